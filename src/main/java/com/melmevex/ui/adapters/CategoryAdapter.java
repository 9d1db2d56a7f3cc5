/*
 * Shows each Category's name as a tappable title and passes the tapped Category to the listener
 * set through setListener. The constructor stores the type string alongside the context. setData
 * swaps in the caller's list and redraws every row.
 */
package com.melmevex.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CustomViewHolder> {

    private List<Category> list = new ArrayList<>();
    private Context mContext;
    private CategoryAdapter.ItemClickListener mCallback;
    private String type;

    public interface ItemClickListener {
        void onClick(Category model);
    }

    public void setListener(CategoryAdapter.ItemClickListener mCallback) {
        this.mCallback = mCallback;
    }


    public CategoryAdapter(Context mContext, String type) {

        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.category_item, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {

        final Category model = list.get(position);

        holder.tvTitle.setText(model.getCatname());

        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is final so the anonymous listener can capture it. The item is read at
                // tap time from whatever list is held then. setListener must have been called
                // before the first tap.
                mCallback.onClick(list.get(position));

            }
        });

    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    public void setData(List<Category> lst) {

        // Replaces the list reference rather than copying it, so the adapter shows the caller's
        // own list.
        this.list = lst;

        notifyDataSetChanged();

    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        public CustomViewHolder(View view) {

            super(view);

            tvTitle = view.findViewById(R.id.tv_title);

        }

    }
}
