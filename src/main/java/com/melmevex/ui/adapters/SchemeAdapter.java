/*
 * Shows a feed of scheme notices, each with a favourite star, and puts an ad row after every seven
 * content rows. getItemCount adds the ad slots, getItemViewType marks every seventh position after
 * the first as an ad, and getRealPosition turns a content position back into a list index, so all
 * three must use the same spacing. Tapping a notice opens DetailsActivity with its fields as
 * extras, and tapping the star asks the AddRemoveFab listener to change the favourite. setFav lets
 * the owner update a star by list index. setData replaces or appends items.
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
import com.melmevex.http.model.ScemeModel;
import com.melmevex.model.AdsModel;
import com.melmevex.ui.activity.DetailsActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SchemeAdapter extends RecyclerView.Adapter<SchemeAdapter.CustomViewHolder>{

    private Context mContext;
    private Activity mActivity;
    private List<ScemeModel.Data> list = new ArrayList<>();
    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int CONTENT = 0;
    private static final int AD = 1;
    private AddRemoveFab mCallback;
    private List<AdsModel.Datum> adsList = new ArrayList<>();
    /**
     * Ad spacing: positions 7, 14, 21 and so on are ads.
     */
    private static final int LIST_AD_DELTA = 7;

    public SchemeAdapter(Context context, Activity mActivity) {
        this.mContext = context;
        this.mActivity = mActivity;
        // Ids equal positions, so with ads mixed in, an id names a row slot, not a notice.
        this.setHasStableIds(true);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        System.out.println("viewtype >>" + viewType);
        // Ad rows get an AdviewHolder, which is a CustomViewHolder, so both kinds fit the
        // adapter's single holder type.
        if (viewType == AD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adview, parent, false);
            return new AdviewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.career_item, parent, false);
            return new CustomViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
       // Ad rows need no binding because AdviewHolder picks its image when it is created.
       if(getItemViewType(position)==CONTENT) {
           // getRealPosition removes the ads above this row; for example, position 15 has ads at 7
           // and 14 above it and reads list index 13.
           final ScemeModel.Data model = list.get(getRealPosition(position));
           holder.tvTitle.setText(model.getTitle());
           holder.tvSubTitle.setText(model.getInsName());
           holder.tvPublishedDate.setText("Published Date:" + model.getPublishedDate());
           holder.tvPublishedOn.setText("Published On:" + model.getNewspaper());
           try {
               if (model.getFav() == 1) {
                   holder.imgFav.setImageDrawable(mContext.getResources().getDrawable(R.drawable.star_filled));
               } else {
                   holder.imgFav.setImageDrawable(mContext.getResources().getDrawable(R.drawable.star_unfilled));
               }
           } catch (Exception e) {
               e.printStackTrace();
           }

           holder.llCareer.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The detail screen receives the notice's fields as extras under these keys.
                   mActivity.startActivity(new Intent(mActivity, DetailsActivity.class)
                           .putExtra("imageLink", model.getThumb())
                           .putExtra("url", model.getDetailLink())
                           .putExtra("id", model.getId())
                           .putExtra("title", model.getTitle())
                           .putExtra("insttype_id", model.getInsTypeId())
                           .putExtra("instnameid", model.getInsId())
                           .putExtra("instypevane",model.getInsType())
                           .putExtra("instvalue",model.getInsName())
                   );
               }
           });

           // The position passed on is the list index worked out at bind time, which is what
           // setFav expects. getId must parse as a decimal int, or parseInt throws
           // NumberFormatException on tap.
           holder.rl_fav.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // A fav value of 0 asks to add a favourite; any other value asks to remove it.
                   if (model.getFav() == 0) {
                       mCallback.setFav(Integer.parseInt(model.getId()), getRealPosition(position), true);
                   } else {
                       mCallback.setFav(Integer.parseInt(model.getId()), getRealPosition(position), false);
                   }
               }
           });
       } else {
          System.out.println("Adview position>>"+position);
       }

    }


    @Override
    public int getItemCount() {
        // No ads for 7 or fewer items. Example: 20 items gives 18/6 = 3 ads and 23 rows.
        int ads = list.size() > 0 ? (list.size() > LIST_AD_DELTA ? (list.size() - 2) / (LIST_AD_DELTA - 1) : 0) : 0;
        // Another example: 8 items gives 6/6 = 1 ad at position 7 and 9 rows, and list index 7
        // sits at position 8.
        return list.size() + ads;
    }

    @Override
    public int getItemViewType(int position) {
       // Position 0 is always content.
       if (position > 0 && position % LIST_AD_DELTA == 0) {
        return AD;
       } else {
           return CONTENT;
       }
    }

    /**
     * The position is a list index, the one given to the listener, not an adapter position.
     */
    public void setFav(int position, boolean isChecked) {
      // The list is indexed directly, so an index outside it throws IndexOutOfBoundsException.
      // Every row is redrawn because each list index sits at a position shifted by the ads above
      // it.
      if(isChecked) {
          list.get(position).setFav(1);
      } else {
          list.get(position).setFav(0);
      }
      notifyDataSetChanged();
    }

    public void setData(List<ScemeModel.Data> list, List<AdsModel.Datum> adsList, boolean isPull) {
        // A pull replaces the items with the caller's; otherwise the new items are appended to
        // the current list.
        if (isPull) {
            // clear and addAll keep this adapter's own list object, so the caller's list is only
            // read.
            this.list.clear();
            this.list.addAll(list);
        } else {
            this.list.addAll(list);
        }
        // The ad list is taken only while the current one is empty, so the first non-empty ad list
        // stays for later pages and pulls.
        if(this.adsList.size()==0) {
            this.adsList = adsList;
        }
        notifyDataSetChanged();
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llCareer;
        RelativeLayout rl_fav;
        AppCompatImageView imgNotice, imgFav;
        TextView tvTitle, tvSubTitle, tvPublishedDate, tvPublishedOn;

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

    // Maps an adapter position to its index in the list, skipping the ad rows
    private int getRealPosition(int position) {
        // Every seventh position is an ad, so position / 7 ads lie before it; for example,
        // position 8 gives 8 - 1 = 7.
        return position - (position / LIST_AD_DELTA);
    }

    private class AdviewHolder extends CustomViewHolder {
        ImageView imgAds;

        public AdviewHolder(View itemView) {
            super(itemView);
            imgAds = itemView.findViewById(R.id.img_ads);
            // One ad is picked at random when the holder is created, so a recycled ad holder keeps
            // showing the same ad. With an empty ad list or an empty link, the image view stays as
            // inflated.
            if (adsList.size() > 0) {
                AdsModel.Datum ads = adsList.get(new Random().nextInt(adsList.size()));
                if (ads.getImagelink() != null && !ads.getImagelink().equalsIgnoreCase("")) {
                    // The image view is shown when Picasso loads the image and hidden when the
                    // load fails.
                    Picasso.with(mContext).load(ads.getImagelink()).into(imgAds, new Callback() {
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

    public void setListener(AddRemoveFab callBack) {
        this.mCallback = callBack;
    }

    public interface AddRemoveFab {
        /**
         * id is the notice id parsed to int, position is the list index, and isFavourite is true
         * when the star should become filled.
         */
        public void setFav(int id, int position, boolean isFavourite);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
}
