/*
 * Shows institution groups as expandable headers, each with a nested RecyclerView of its children
 * fed by InstitutionsChildAdapter. A model's shown flag decides whether its child list is visible
 * and which arrow icon is drawn. A header tap changes those flags and rebinds all rows. The flags
 * live in the list passed to the constructor, which is kept by reference.
 */
package com.melmevex.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.model.InstitutionsModel;

import java.util.ArrayList;
import java.util.List;

public class FinancialInstitutionsAdapter extends RecyclerView.Adapter<FinancialInstitutionsAdapter.CustomViewHolder> {

    private List<InstitutionsModel> list = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;

    public FinancialInstitutionsAdapter(Context mContext, Activity mActivity, List<InstitutionsModel> list) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.list = list;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.institutions_item_layout, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {
        final InstitutionsModel model = list.get(position);
        holder.tvTitle.setText(model.getValue());

        // A fresh child adapter and layout manager are made on every bind, so a recycled holder
        // always shows the children of the model now bound to it.
        InstitutionsChildAdapter adapter = new InstitutionsChildAdapter(mContext, mActivity, model.getChild());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        holder.rvChild.setLayoutManager(layoutManager);
        holder.rvChild.setItemAnimator(new DefaultItemAnimator());
        holder.rvChild.setAdapter(adapter);

        if (model.isShown()) {
            holder.rvChild.setVisibility(View.VISIBLE);
            holder.imgDrop.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_up));
        } else {
            holder.rvChild.setVisibility(View.GONE);
            holder.imgDrop.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_drop));
        }

        // Scrolls the nested list back to its first child on each bind.
        holder.rvChild.smoothScrollToPosition(0);

        holder.rl_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping an open header closes only that group. Tapping a closed one closes every
                // group and then opens it, so after that tap exactly one group is open. For
                // example, with row 1 open, tapping row 3 leaves only row 3 open, and tapping row
                // 3 again leaves none open.
                if (model.isShown()) {
                    list.get(position).setShown(false);
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setShown(false);
                    }
                    list.get(position).setShown(true);
                }
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * These overrides keep RecyclerView's defaults: no item ids and a single view type, 0.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RecyclerView rvChild;
        private RelativeLayout rl_header;
        private AppCompatImageView imgDrop;
        public CustomViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rvChild = itemView.findViewById(R.id.rv_child);
            rl_header = itemView.findViewById(R.id.rl_header);
            imgDrop = itemView.findViewById(R.id.img_drop);
        }
    }
}
