/*
 * Lists videos in a RecyclerView with an ad row at every seventh adapter position, and opens a
 * tapped video either in a player screen or through a listener. setData loads or appends video
 * records and keeps the first non-empty ad list it is given. getItemCount, getItemViewType and
 * getRealPosition must agree on the same spacing so each content position maps to a video index.
 * Ad rows get an AdviewHolder that picks and loads its image when created, while onBindViewHolder
 * fills only content rows.
 */
package com.melmevex.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.http.model.VideoResponse;
import com.melmevex.model.AdsModel;
import com.melmevex.ui.activity.YoutubePlayer;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.CustomViewHolder> {

    private List<VideoResponse.Datum> list = new ArrayList<>();
    private List<AdsModel.Datum> adsList = new ArrayList<>();
    private Context mContext ;
    private Activity mActivity;
    private VideoClickListener mCallback;
    /**
     * Compared case-insensitively with "youtubePlayer" in watchYoutubeVideo to choose between the
     * listener and starting the player activity. A null value takes the activity path.
     */
    private String from;
    private static final int CONTENT=0;
    private static final int AD=1;
    /**
     * Positions 7, 14, 21 and so on are ad slots, and getRealPosition subtracts one index for each
     * slot passed.
     */
    private static final int LIST_AD_DELTA =7;

    public VideoAdapter(Context mContext, Activity mActivity, String from){
        this.mContext = mContext;
        this.mActivity =mActivity;
        this.from = from;
        setHasStableIds(true);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==AD){
            View view = LayoutInflater.from(mContext).inflate(R.layout.adview, parent, false);
            return new AdviewHolder(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.video_item, parent, false);
            return new CustomViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
         if(getItemViewType(position) == CONTENT) {
             // Needed because list holds only videos. For example, adapter position 8 is list
             // index 8 - 8/7 = 7.
             final VideoResponse.Datum model = list.get(getRealPosition(position));
             holder.tvTitle.setText(model.getTitle());
             // A missing or empty link cancels any pending load and clears the image, so a
             // recycled row does not keep the previous video's picture.
             if (model.getImghd() != null && !model.getImghd().equalsIgnoreCase("")) {
                 try {
                     Picasso.with(mContext).load(model.getImghd()).into(holder.imgBanner);

                 } catch (Exception e) {
                     e.printStackTrace();
                 }
             } else {
                 Picasso.with(mContext).cancelRequest(holder.imgBanner);
                 holder.imgBanner.setImageDrawable(null);
             }
             holder.rlVideo.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     watchYoutubeVideo(model.getVideoid());
                 }
             });
         }else {
             System.out.println("Adview position>>"+position);
         }

    }



    /**
     * When from is youtubePlayer, the listener from setListener must already be set, since it is
     * called directly.
     */
    public void watchYoutubeVideo(String videoId){
        if(from != null && from.equalsIgnoreCase("youtubePlayer")){
            mCallback.onclickVideo(videoId);
        }else {
            mContext.startActivity(new Intent(mContext, YoutubePlayer.class)
                    .putExtra("id", videoId));
        }

    }

    // One ad slot is added for every LIST_AD_DELTA - 1 videos after the first LIST_AD_DELTA
    @Override
    public int getItemCount() {
        int adCount=0;
        if(list.size() > 0) {
            if (list.size() > LIST_AD_DELTA) {
                // For example, 8 videos give (8-2)/6 = 1 ad and 9 rows, with the ad at position 7.
                // 14 videos give 2 ads and 16 rows, with ads at 7 and 14, and position 15 maps to
                // video 13. Up to 7 videos get no ad.
                adCount = (list.size() - 2) / (LIST_AD_DELTA - 1);
            }
        }
        return list.size() + adCount;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout rlVideo;
        ImageView imgBanner;
        TextView tvTitle;

        public CustomViewHolder(View itemView) {
            super(itemView);
            rlVideo = itemView.findViewById(R.id.rl_video);
            imgBanner = itemView.findViewById(R.id.img_banner);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    @Override
    public int getItemViewType(int position) {
       // Position 0 is excluded, so the first row is always a video.
       if(position >0 && position % LIST_AD_DELTA == 0) {
            return AD;
        }

        return CONTENT;
    }

    public void setData(List<VideoResponse.Datum> list,List<AdsModel.Datum> adsList, boolean replace){
        if(replace) {
            // With replace, the given list itself is stored. Otherwise the new videos are appended
            // to the current list.
            this.list = list;
        }else {
            this.list.addAll(list);
        }
        // Ads are taken only while none are held, so later calls keep the existing ad set.
        if(this.adsList.size() == 0) {
            this.adsList = adsList;
        }
        notifyDataSetChanged();
    }

    // Maps an adapter position to the video index by skipping the ad slots before it
    private int getRealPosition(int position) {
        return position - (position / LIST_AD_DELTA );
    }

    public void setListener( VideoClickListener mCallback){
        this.mCallback = mCallback;
    }

    public interface VideoClickListener{
        void onclickVideo(String id);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class AdviewHolder extends CustomViewHolder{

        ImageView imgAds;

        public AdviewHolder(View itemView) {
            super(itemView);
            imgAds = itemView.findViewById(R.id.img_ads);
            if(adsList.size() >0) {
                // The ad is picked at random once, when the holder is built. Ad rows are not
                // rebound, so a recycled ad view keeps the same ad. If no ads are held at that
                // moment, no image is loaded.
                AdsModel.Datum datum = adsList.get(new Random().nextInt(adsList.size()));
                if (datum.getImagelink() != null && !datum.getImagelink().equalsIgnoreCase("")) {
                    // The image is shown only after a successful load and hidden on failure, so a
                    // broken link leaves no empty ad frame.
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
}
