/*
 * Shows each InsDetailsResponse.Subcat's link text as a tappable title and hands the tapped item
 * to the listener set through setListener. setData swaps in the caller's list and redraws all
 * rows.
 */
package com.melmevex.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.http.model.InsDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.CustomViewHolder> {

    private List<InsDetailsResponse.Subcat> list = new ArrayList<>();
    private Context mContext;
    private BranchAdapter.ItemClickListener mCallback;

    public interface ItemClickListener {
        void onClick(InsDetailsResponse.Subcat model);
    }

    public void setListener(BranchAdapter.ItemClickListener mCallback) {
        this.mCallback = mCallback;
    }


    public BranchAdapter(Context mContext) {

        this.mContext = mContext;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_branch, null, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        final InsDetailsResponse.Subcat model = list.get(position);

        holder.tvTitle.setText(model.getLinktext());

        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Looks the item up, at tap time, by the position captured when the row was bound.
                // setListener must be called before any title is tapped, since mCallback is
                // invoked directly.
                mCallback.onClick(list.get(position));

            }
        });
    }

    @Override
    public int getItemCount() {

        return list.size();

    }

    public void setData(List<InsDetailsResponse.Subcat> lst) {

        // Stores the caller's list itself, so changes made to it later show on the next rebind.
        // getItemCount follows its size.
        this.list = lst;

        notifyDataSetChanged();

    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        public CustomViewHolder(View view) {

            super(view);

            tvTitle = view.findViewById(R.id.title);

        }


    }
}
