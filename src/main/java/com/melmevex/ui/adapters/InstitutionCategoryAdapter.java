/*
 * Lists institution types, one row per entry, with its value as the name and its id in the count
 * view. The list passed in is kept by reference and there is no setter, so changes to it appear
 * only when the host notifies this adapter.
 */
package com.melmevex.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.http.model.InstitutionsTypeResponse;

import java.util.List;

public class InstitutionCategoryAdapter extends RecyclerView.Adapter<InstitutionCategoryAdapter.CustomViewHolder> {

    private Context mContext;
    private List<InstitutionsTypeResponse.Datum> list;

    public InstitutionCategoryAdapter(Context mContext, List<InstitutionsTypeResponse.Datum> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.instype_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        InstitutionsTypeResponse.Datum datum = list.get(position);
        holder.tvInstypeName.setText(datum.getValue());
        // The count view is filled from getId, not from any count field of the datum.
        holder.tvCount.setText(datum.getId());
    }

    @Override
    public int getItemCount() {
        // The constructor's list must not be null, since its size is read here.
        return list.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView tvInstypeName, tvCount;

        public CustomViewHolder(View itemView) {
            super(itemView);
            tvInstypeName = itemView.findViewById(R.id.tv_instypename);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
