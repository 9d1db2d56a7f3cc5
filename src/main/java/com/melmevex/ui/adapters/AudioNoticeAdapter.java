/*
 * Lists audio notices with a play or pause icon and slips ad rows between them at positions 7, 14
 * and so on. getItemCount adds those slots, getItemViewType marks them and onCreateViewHolder
 * inflates the ad layout for them. getRealPosition maps every other position back to an index in
 * the notice list. Tapping a notice makes it the only selected item, or clears it if it was
 * already selected, then reports it through the listener and redraws all rows so the icons follow
 * the selection. setData either replaces or appends notices, and takes a new ad list only while
 * the held one is empty.
 */
package com.melmevex.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.http.model.AudioModel;
import com.melmevex.model.AdsModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AudioNoticeAdapter extends RecyclerView.Adapter<AudioNoticeAdapter.CustomViewHolder> {

    private List<AudioModel.Datum> list = new ArrayList<>();
    private List<AdsModel.Datum> adsList = new ArrayList<>();
    private boolean isPlay = false;

    private Context mContext;
    private AudioNoticeAdapter.AudioItemClickListener mCallback;

    public interface AudioItemClickListener {
        void onClick(AudioModel.Datum model, boolean isPlay);
    }

    public void setListener(AudioNoticeAdapter.AudioItemClickListener mCallback) {
        this.mCallback = mCallback;
    }

    private Activity mActivity;

    public AudioNoticeAdapter(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;

        // Stable ids come from getItemId, which returns the position itself, ad rows included.
        setHasStableIds(true);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        System.out.println("viewtype >>"+viewType);
        // AdviewHolder extends CustomViewHolder, so both branches return the adapter's holder
        // type.
        if (viewType==AD){

            View view = LayoutInflater.from(mContext).inflate(R.layout.adview, parent, false);
            return new AdviewHolder(view);

        }else{

            View view = LayoutInflater.from(mContext).inflate(R.layout.career_item, parent, false);
            return new CustomViewHolder(view);

        }

    }

    private static final int CONTENT = 0;
    private static final int AD = 1;
    /**
     * Every LIST_AD_DELTA-th position from 7 on is an ad row. The same constant drives the count,
     * the view type and the index mapping, so they must change together.
     */
    private static final int LIST_AD_DELTA = 7;

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {

        // Ad rows bind nothing here. Their image is picked once when AdviewHolder is built, so a
        // recycled ad row keeps the ad it first loaded.
        int viewType = getItemViewType(position);

        if(viewType == CONTENT)
        {

            // Example: position 8 follows one ad row, so getRealPosition gives 8 - 8/7 = 7, the
            // eighth notice.
            final AudioModel.Datum model = list.get(getRealPosition(position));

            holder.tvTitle.setText(model.getTitle());
            holder.tvSubTitle.setText(model.getPublisher());
            holder.tvPublishedOn.setVisibility(View.GONE);
            holder.tvPublishedDate.setText("Published Date:"+model.getPublishedDate());
            holder.imgFav.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_play));

            if (model.isSelected()){

                holder.imgFav.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_pause));
            }else {

                holder.imgFav.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_play));
            }

            holder.llCareer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Read before the loop below clears every flag, so a second tap on the playing
                    // row leaves nothing selected.
                    boolean isSelected = model.isSelected();

                    for (int i=0; i < list.size(); i++){

                        list.get(i).setSelected(false);

                    }

                    if (!isSelected){

                        model.setSelected(true);

                    }

                    // The model's selected flag already holds the new state when the listener
                    // runs. setListener must have been called before the first tap.
                    mCallback.onClick(model,isPlay);

                    // A full refresh is needed because one tap can also change the icon of the row
                    // that was selected before.
                    notifyDataSetChanged();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 100L);

                }
            });

        }

        else
        {
            System.out.println("Adview position>>"+position);
        }




    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {

        // one ad slot for every LIST_AD_DELTA - 1 content items, only once the list exceeds LIST_AD_DELTA

        int count;
        // Example: 15 items give 13 / 6 = 2 ad slots, for 17 rows in all. Exactly 7 items give no
        // ad slot.
        if (list.size() > 0 && list.size()>LIST_AD_DELTA)
            count = (list.size() - 2) / (LIST_AD_DELTA - 1);
        else
            count = 0;

        return list.size() + count;

    }

    @Override
    public int getItemViewType(int position) {

        // every non-zero multiple of LIST_AD_DELTA is an ad slot
        if (position > 0 && position % LIST_AD_DELTA == 0) {
            return AD;
        }

        return CONTENT;
    }

    /**
     * When isreflash is true the caller's items replace the current ones; otherwise the items are
     * appended. Ads are taken only while no ads are held.
     */
    public void setData(List<AudioModel.Datum> lst,List<AdsModel.Datum> adslst,boolean isreflash) {

        // A refresh clears the held list before copying the new items in. Either way the items are
        // copied into the adapter's own list, unlike the ad list below.
        if (isreflash){

            this.list.clear();
            this.list.addAll(lst);
        }else{
            this.list.addAll(lst);
        }

        if (adsList.size() == 0){
            // The caller's ad list object itself is kept, and only while no ads are held, so later
            // calls that carry ads leave the current ones in place.
            this.adsList = adslst;
        }

        notifyDataSetChanged();

    }

    /**
     * Example: position 15 sits after ads at 7 and 14, so 15 - 15/7 = 13. Only content positions
     * may reach here, since position 7 would map to 6, the index already shown at position 6.
     */
    private int getRealPosition(int position) {

        // to discover the real 'data' item position we need to subtract
        // ads above from the position

        return position - (position/LIST_AD_DELTA);

    }

    /**
     * Built for ad rows. The superclass constructor still runs its lookups against the ad layout,
     * but only imgAds is used for these rows.
     */
    private class AdviewHolder extends CustomViewHolder {

        ImageView imgAds;

        public AdviewHolder(View view) {

            super(view);

            imgAds = view.findViewById(R.id.img_ads);

            if (adsList.size() > 0){

                // One ad is drawn at random from adsList each time a holder is created. With no
                // ads held, the image view stays as the layout sets it.
                AdsModel.Datum model = adsList.get(new Random().nextInt(adsList.size()));

                if (model.getImagelink() != null && !model.getImagelink().equalsIgnoreCase("")){

                    // Picasso loads the link asynchronously. The view is shown on success and set
                    // to GONE on failure, so a broken link takes up no space.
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

    /**
     * Holds a notice row's views: llCareer is the tap target and imgFav shows the play or pause
     * state.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView imgNotice;
        AppCompatImageView imgFav;
        TextView tvTitle, tvSubTitle,tvPublishedOn,tvPublishedDate;
        LinearLayout llCareer;
        RelativeLayout rl_fav;


        public CustomViewHolder(View view) {

            super(view);


            llCareer = view.findViewById(R.id.ll_career);
            rl_fav = view.findViewById(R.id.rl_fav);
            imgNotice = view.findViewById(R.id.img_notice);
            imgFav = view.findViewById(R.id.img_fav);
            tvTitle = view.findViewById(R.id.tv_title);
            tvSubTitle = view.findViewById(R.id.tv_subTitle);
            tvPublishedDate =(TextView) view.findViewById(R.id.tv_published_date);
            tvPublishedOn = view.findViewById(R.id.tv_publishedOn);

        }
    }
}
