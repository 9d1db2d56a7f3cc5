/*
 * Lists institution search results as single-line rows and hands a tapped result to the registered
 * OnItemClickListener. setData swaps in the caller's list and rebinds every row; the list object
 * is kept by reference.
 */
package com.melmevex.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.http.model.InstitutionsResponse;

import java.util.ArrayList;
import java.util.List;

public class InstitutionSearchAdapter extends RecyclerView.Adapter<InstitutionSearchAdapter.CustomViewHolder> {

    private Context mContext;
    private List<InstitutionsResponse.Datum> list = new ArrayList<>();

    public InstitutionSearchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.spinner_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        final InstitutionsResponse.Datum model = list.get(position);
        holder.tvTitle.setText(model.getValue());
        // The listener is set on each bind, so a recycled row reports the model bound to it now.
        // setListener must have been called before any tap, since mCallback is used without a null
        // check.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.onClick(model);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout viewBackground, viewForeground;
        TextView tvTitle;


        public CustomViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.title);

        }
    }

    public void setData(List<InstitutionsResponse.Datum> list) {

        // A null list here makes the next getItemCount call fail, since it reads the size
        // directly.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener mCallback) {
        this.mCallback = mCallback;
    }

    private OnItemClickListener mCallback;

    /**
     * Receives the full datum of the tapped row, not its position.
     */
    public interface OnItemClickListener {
        void onClick(InstitutionsResponse.Datum datum);
    }
}
