/*
 * Lists saved notices, showing title, institution, published date and newspaper, with a filled or
 * empty star. Tapping a row opens DetailsActivity with the notice's fields as extras. Tapping the
 * star reports the id, position and requested state through the AddRemoveFab listener, and setFav
 * removes a row by position. setData replaces or appends rows, and each change triggers a full
 * rebind.
 */
package com.melmevex.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.http.model.NoticeListResponse;
import com.melmevex.ui.activity.DetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.CustomViewHolder> {
    private List<NoticeListResponse.Datum> list = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;

    public FavoriteAdapter(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.career_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        // model and position are final so the click listeners below can capture them. The captured
        // position stays current because every list change in this adapter calls
        // notifyDataSetChanged.
        final NoticeListResponse.Datum model = list.get(position);
        holder.tvTitle.setText(model.getTitle());
        holder.tvSubTitle.setText(model.getInsName());
        holder.tvPublishedDate.setText("Published Date:" + model.getPublishedDate());
        holder.tvPublishedOn.setText("Published On:" + model.getNewspaper());

        // A fav value of 1 gives the filled star; any other value gives the empty one.
        if (model.getFav() == 1) {
            holder.imgFav.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.star_filled));
        } else {
            holder.imgFav.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.star_unfilled));
        }
        holder.llCareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras pass the notice's thumbnail, detail link, id, title, and institution
                // type and name fields under fixed string keys.
                mActivity.startActivity(new Intent(mActivity, DetailsActivity.class)
                        .putExtra("imageLink", model.getThumb())
                        .putExtra("url", model.getDetailLink())
                        .putExtra("id", model.getId())
                        .putExtra("title", model.getTitle())
                        .putExtra("insttype_id", model.getInsTypeId())
                        .putExtra("instnameid", model.getInsId())
                        .putExtra("instypevane", model.getInsType())
                        .putExtra("instvalue", model.getInsName()));
            }
        });
        holder.rl_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fav of 0 requests adding the favourite, and any other value requests removal.
                // setListener must have been called first. Integer.parseInt throws
                // NumberFormatException if the id is not a whole number.
                if (model.getFav() == 0) {
                    mCallback.setFav(Integer.parseInt(model.getId()), position, true);
                } else {
                    mCallback.setFav(Integer.parseInt(model.getId()), position, false);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    /**
     * Removes the row at position whatever fav is, then rebinds all rows so each click listener
     * captures its new position. For example, removing position 2 of 5 moves the former position 3
     * to position 2.
     */
    public void setFav(int position, boolean fav) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * When refresh is true, the caller's items replace the current ones. Otherwise the items are
     * appended.
     */
    public void setData(List<NoticeListResponse.Datum> list, boolean refresh) {
        if (refresh) {
            this.list.clear();
            this.list.addAll(list);
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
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

        LinearLayout llCareer;
        RelativeLayout rl_fav;
        AppCompatImageView imgNotice;
        TextView tvTitle, tvSubTitle, tvPublishedDate, tvPublishedOn;
        AppCompatImageView imgFav;


        public CustomViewHolder(View itemView) {
            super(itemView);
            llCareer = itemView.findViewById(R.id.ll_career);
            rl_fav = itemView.findViewById(R.id.rl_fav);
            imgNotice = itemView.findViewById(R.id.img_notice);
            imgFav = itemView.findViewById(R.id.img_fav);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubTitle = itemView.findViewById(R.id.tv_subTitle);
            tvPublishedDate = itemView.findViewById(R.id.tv_published_date);
            tvPublishedOn = itemView.findViewById(R.id.tv_publishedOn);
        }
    }

    public void setListener(AddRemoveFab mCallback) {
        this.mCallback = mCallback;
    }

    private AddRemoveFab mCallback;

    public interface AddRemoveFab {
        void setFav(int id, int position, boolean fav);
    }

}
