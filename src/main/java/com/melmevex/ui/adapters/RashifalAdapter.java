/*
 * Shows one row per RashifalResponse entry, with a title, a description and an image that Picasso
 * loads from the entry's image string. setData replaces the list and redraws it. Both item ids and
 * view types are the row position.
 */
package com.melmevex.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.http.model.RashifalResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RashifalAdapter extends RecyclerView.Adapter<RashifalAdapter.CustomViewHolder>{

    private Context mContext;
    private Activity mActivity;
    private List<RashifalResponse.Rashi> list = new ArrayList<>();

    public RashifalAdapter(Context context, Activity mActivity) {
        this.mContext = context;
        this.mActivity = mActivity;
        // Stable ids are on and getItemId returns the position, so an id names a row slot, not a
        // particular entry.
        this.setHasStableIds(true);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rashifal_litem, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        // A final local, so every bound value comes from the same entry at this position.
        final RashifalResponse.Rashi model = list.get(position);

        holder.tvTitle.setText(model.getTitle());
        holder.tvDesc.setText(model.getDesc());
        // A null or empty image string skips the load and empties the view, so a recycled row
        // shows no other row's image.
        if (model.getImage()!=null && !model.getImage().isEmpty()) {
            Picasso.with(mContext).load(model.getImage()).into(holder.imgLogo);
        } else {
            Picasso.with(mContext).cancelRequest(holder.imgLogo);
            holder.imgLogo.setImageDrawable(null);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the given list reference and redraws; an empty list shows no rows.
     */
    public void setData(List<RashifalResponse.Rashi> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLogo;
        TextView tvTitle, tvDesc;
        public CustomViewHolder(View itemView) {
            super(itemView);
            imgLogo = itemView.findViewById(R.id.img_logo);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);

        }
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position it
        // was created for.
        return position;
    }
}
