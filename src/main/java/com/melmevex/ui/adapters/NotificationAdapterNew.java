/*
 * Lists notices with a favourite star and puts an ad row at every seventh position. getItemCount
 * adds one row per ad, and getItemViewType marks positions divisible by 7, other than 0, as ads.
 * getRealPosition subtracts the ad rows before a row to find its notice. Content rows open
 * DetailsActivity when tapped and send star taps to the AddRemoveFab listener with the notice's
 * list index, the same index setFav expects. setData copies items into the held list and takes a
 * new ad list only while the held one is empty. Each ad row picks a random ad when its holder is
 * created.
 */
package com.melmevex.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.http.model.NoticeListResponse;
import com.melmevex.model.AdsModel;
import com.melmevex.ui.activity.DetailsActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NotificationAdapterNew extends RecyclerView.Adapter<NotificationAdapterNew.CustomViewHolder> {

    private static final int CONTENT = 0;
    private static final int AD = 1;
    /**
     * Rows at multiples of this value are ads; it also sets the ad count and the row-to-item
     * mapping.
     */
    private static final int LIST_AD_DELTA = 7;
    private Context mContext;
    private Activity mActivity;
    private AddRemoveFab mCallback;
    private OnItemClicklistener mItemClickCallback;
    private List<NoticeListResponse.Datum> list = new ArrayList<>();
    private List<AdsModel.Datum> adsList = new ArrayList<>();

    public NotificationAdapterNew(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
        // With getItemId returning the position, each row's stable id is just its place in the
        // list.
        setHasStableIds(true);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        CustomViewHolder viewHolder;
        System.out.println("viewtype >>" + viewType);
        if (viewType == AD) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adview, parent, false);
            viewHolder = new AdviewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.career_item, parent, false);
            viewHolder = new CustomViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == CONTENT) {
            // Row 8 maps to notice 8 - 8/7 = 7, because the ad at row 7 sits before it.
            final NoticeListResponse.Datum model = list.get(getRealPosition(position));
            holder.tvTitle.setText(model.getTitle());
            holder.tvSubTitle.setText(model.getInsName());
            holder.tvPublishedDate.setText("Published Date:" + model.getPublishedDate());
            holder.tvPublishedOn.setText("Published On:" + model.getNewspaper());
            // If getting the star drawable throws, the error is printed and the star keeps
            // whatever image it had.
            try {
                if (model.getFav() == 1) {
                    holder.imgFav.setImageDrawable(mContext.getResources().getDrawable(R.drawable.star_filled));
                } else {
                    holder.imgFav.setImageDrawable(mContext.getResources().getDrawable(R.drawable.star_unfilled));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            holder.llCareer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                public void onClick(View v) {
                    if (model.getFav() == 0) {
                        // Sends the list index, not the row: a tap on row 9 reports index 8.
                        mCallback.setFav(Integer.parseInt(model.getId()), getRealPosition(position), true);
                    } else {
                        mCallback.setFav(Integer.parseInt(model.getId()), getRealPosition(position), false);
                    }
                }
            });
        } else if (type == AD) {
            // Ad rows are filled when their holder is created, so binding only logs.
            System.out.println("Adview position>>" + position);
        }
    }

    @Override
    public int getItemCount() {
        int deltaAdSize = 0;
        if (list.size() > 0)
            deltaAdSize = list.size() > LIST_AD_DELTA ? (list.size() - 2) / (LIST_AD_DELTA - 1) : 0;
        return list.size() + deltaAdSize;
    }

    @Override
    public int getItemViewType(int position) {

        // Has no footer type, so every non-ad row is a notice.
        if (position > 0 && position % LIST_AD_DELTA == 0) {
            return AD;
        } else {
            return CONTENT;
        }
    }

    /**
     * position is a list index from getRealPosition and must be in range. Every row is redrawn.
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
     * The caller's items are copied, not held, and a null list makes addAll throw.
     */
    public void setData(List<NoticeListResponse.Datum> list, List<AdsModel.Datum> adsList, boolean isClear) {
        if (isClear) {
            // Empties the held list before taking the caller's items into it.
            this.list.clear();
            this.list.addAll(list);
        } else {
            this.list.addAll(list);
        }
        // Once a non-empty ad list is held, later ad lists are ignored.
        if (this.adsList.size() == 0) {
            this.adsList = adsList;
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // return the currently displayed list position of the content at given `adapterPosition`
    private int getRealPosition(int adapterPosition) {
        return adapterPosition - adapterPosition / LIST_AD_DELTA;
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
     * The ad is chosen once, at holder creation, so a reused ad row keeps its first image, and
     * with no ads held then, nothing loads. The image is shown when the load succeeds and hidden
     * when it fails.
     */
    private class AdviewHolder extends CustomViewHolder {

        ImageView imgAds;

        public AdviewHolder(View view) {
            super(view);
            imgAds = view.findViewById(R.id.img_ads);
            if (adsList.size() > 0) {
                AdsModel.Datum model = adsList.get(new Random().nextInt(adsList.size()));
                if (model.getImagelink() != null && !model.getImagelink().equalsIgnoreCase("")) {
                    Picasso.with(mContext).load(model.getImagelink()).into(imgAds, new Callback() {
                        @Override
                        public void onSuccess() {
                            imgAds.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            imgAds.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }
    }

    public void setItemClickListener(OnItemClicklistener callBack) {
        this.mItemClickCallback = callBack;
    }

    /**
     * Must be set before any star is tapped, since content rows call it with no null check.
     */
    public void setListener(AddRemoveFab callback) {
        this.mCallback = callback;
    }

    /**
     * Receives the notice id, its list index and true to add or false to remove.
     */
    public interface AddRemoveFab {
        void setFav(int id, int position, boolean isAdd);
    }

    public interface OnItemClicklistener {
        void onClick(String value);
    }
}
