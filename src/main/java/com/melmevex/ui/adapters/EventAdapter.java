/*
 * Shows event rows in a RecyclerView with an ad row at every seventh adapter position after the
 * first. getItemCount adds the ad slots to the event count, getItemViewType marks positions 7, 14,
 * 21 and so on as ads, and getRealPosition turns any other position back into an index into the
 * event list. setData fills both lists and triggers a full rebind. Ad holders pick a random ad
 * image when they are created, while event rows are filled on each bind.
 */
package com.melmevex.ui.adapters;

import android.app.Activity;
import android.content.Context;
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
import com.melmevex.http.model.EventsModel;
import com.melmevex.model.AdsModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.CustomViewHolder> {
    private static final int CONTENT = 0;
    private static final int AD = 1;
    /**
     * Spacing of ad slots: any position that is a positive multiple of this value holds an ad.
     */
    private static final int LIST_AD_DELTA = 7;
    private List<EventsModel.Data> list = new ArrayList<>();
    private List<AdsModel.Datum> adsList = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;

    public EventAdapter(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        // Stable ids are declared, and getItemId supplies each row's adapter position as its id.
        setHasStableIds(true);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        System.out.println("viewtype >>" + viewType);
        // The ad layout gets an AdviewHolder, which loads its image in its constructor; every
        // other type gets the event layout.
        if (viewType == AD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adview, parent, false);
            return new AdviewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.event_category, parent, false);
            return new CustomViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // Ad positions are left as inflated. Their image was chosen when the holder was built, so
        // a recycled ad holder keeps the same ad.
        if (getItemViewType(position) == CONTENT) {
            // getRealPosition takes out the ad slots before this position, e.g. position 9 maps to
            // event index 8.
            EventsModel.Data data = list.get(getRealPosition(position));
            holder.tvTitle.setText(data.getEventName());
            holder.tvSubTitle.setText(data.getInsName());
            holder.tvPublishedDate.setText("Event Date:" + data.getEventDate());
            holder.tvEventDesc.setText(data.getEventLocation());
        }
    }

    @Override
    public int getItemCount() {
        // one ad slot for every six items after the first seven
        int ads = list.size() > 0 && list.size() > LIST_AD_DELTA ? (list.size() - 2) / (LIST_AD_DELTA - 1) : 0;
        return (list.size() + ads);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is excluded so the list always starts with an event, even though 0 % 7 is 0.
        if (position > 0 && position % LIST_AD_DELTA == 0) {
            return AD;
        } else {
            return CONTENT;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * When refresh is true, the caller's items replace the current ones; the adapter keeps its own
     * list either way. Otherwise the new items are appended.
     */
    public void setData(List<EventsModel.Data> list, List<AdsModel.Datum> adsList, boolean refresh) {
        if (refresh) {
            this.list.clear();
            this.list.addAll(list);
        } else {
            this.list.addAll(list);
        }
        // An ad list is adopted only while the held one is empty, so once ads are held, later
        // lists passed here are not used. The caller's list object itself is kept, not copied.
        if (this.adsList.size() == 0) {
            this.adsList = adsList;
        }
        notifyDataSetChanged();
    }

    // maps an adapter position to the index in list, skipping ad slots
    private int getRealPosition(int position) {
        // Integer division counts the ad slots at or before this position, e.g. position 15 gives
        // 15 - 2 = 13. The result is meaningful only for content positions.
        return position - position / LIST_AD_DELTA;
    }

    /**
     * Picks a random entry from adsList at construction time, so ads that arrive after a holder is
     * built do not appear in that holder.
     */
    private class AdviewHolder extends CustomViewHolder {

        ImageView imgAds;

        public AdviewHolder(View itemView) {
            super(itemView);
            imgAds = itemView.findViewById(R.id.img_ads);
            if (adsList.size() > 0) {
                AdsModel.Datum datum = adsList.get(new Random().nextInt(adsList.size()));
                // Entries whose image link is null or empty are skipped, leaving the ad image view
                // as inflated.
                if (datum.getImagelink() != null && !datum.getImagelink().equalsIgnoreCase("")) {
                    // Picasso shows the image view when the load succeeds and removes it from the
                    // layout when it fails.
                    Picasso.with(mContext).load(datum.getImagelink()).into(imgAds, new Callback() {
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

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llCareer;
        RelativeLayout rl_fav;
        AppCompatImageView imgNotice;
        TextView tvTitle, tvSubTitle, tvPublishedDate, tvEventDesc;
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
            tvEventDesc = itemView.findViewById(R.id.tv_eventDesc);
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
