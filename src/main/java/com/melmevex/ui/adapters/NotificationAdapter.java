/*
 * Lists notices with title, institution, publish date, newspaper and a favourite star. Tapping a
 * row opens DetailsActivity with the notice's links, ids and names. Tapping the star only asks the
 * AddRemoveFab listener to add or remove the favourite, passing the notice id and row position.
 * The star itself changes only when setFav is called with that position, which updates the stored
 * flag and redraws. setData copies items into the adapter's own list.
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

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.CustomViewHolder> {

    private Context mContext;
    private Activity mActivity;
    private AddRemoveFab mCallback;
    private List<NoticeListResponse.Datum> list = new ArrayList<>();

    public NotificationAdapter(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.career_item, null, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        final NoticeListResponse.Datum model = list.get(position);
        holder.tvTitle.setText(model.getTitle());
        holder.tvSubTitle.setText(model.getInsName());
        // The labels are joined to the values with no space between them.
        holder.tvPublishedDate.setText("Published Date:" + model.getPublishedDate());
        holder.tvPublishedOn.setText("Published On:" + model.getNewspaper());
        // A value of 1 shows a filled star, and any other value shows an unfilled one.
        if (model.getFav() == 1) {
            holder.imgFav.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.star_filled));
        } else {
            holder.imgFav.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.star_unfilled));
        }
        holder.llCareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the notice's thumbnail and detail link along with the ids and names of
                // its institution and institution type.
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
        // A flag of 0 asks to add the favourite, and any other value asks to remove it. The id
        // must parse as a decimal integer, or parseInt throws NumberFormatException.
        holder.rl_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getFav() == 0) {
                    mCallback.setFav(Integer.parseInt(model.getId()), position, true);
                } else {
                    mCallback.setFav(Integer.parseInt(model.getId()), position, false);
                }
            }
        });
    }

    /**
     * Must be set before a star can be tapped, because the click calls mCallback with no null
     * check.
     */
    public void setListener(AddRemoveFab callback) {
        this.mCallback = callback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * position indexes the held list and must be in range, or get throws. Every row is redrawn,
     * not just the changed one.
     */
    public void setFav(int position, boolean isFav) {
        if (isFav) {
            list.get(position).setFav(1);
        } else {
            list.get(position).setFav(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Items are copied into the held list, so later changes to the caller's list do not reach the
     * rows. A null list makes addAll throw.
     */
    public void setData(List<NoticeListResponse.Datum> list, boolean isClear) {
        if (isClear) {
            // Empties the held list before taking the caller's items into it.
            this.list.clear();
            this.list.addAll(list);
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llCareer;
        RelativeLayout rl_fav;
        AppCompatImageView imgNotice, imgFav;
        TextView tvTitle, tvSubTitle, tvPublishedDate, tvPublishedOn;

        public CustomViewHolder(View view) {
            super(view);
            llCareer = view.findViewById(R.id.ll_career);
            rl_fav = view.findViewById(R.id.rl_fav);
            imgNotice = view.findViewById(R.id.img_notice);
            imgFav = view.findViewById(R.id.img_fav);
            tvTitle = view.findViewById(R.id.tv_title);
            tvSubTitle = view.findViewById(R.id.tv_subTitle);
            tvPublishedDate = view.findViewById(R.id.tv_published_date);
            tvPublishedOn = view.findViewById(R.id.tv_publishedOn);
        }
    }

    /**
     * Receives the notice id, its list position and true to add or false to remove.
     */
    public interface AddRemoveFab {
        void setFav(int id, int position, boolean isAdd);
    }
}
