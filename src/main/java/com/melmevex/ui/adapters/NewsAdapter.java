/*
 * Lists news items in a RecyclerView, with an ad row at every seventh position and a footer row
 * after the items. getItemCount sizes the rows from the item count, and getItemViewType picks ad,
 * footer or content for each position. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only content rows, using getRealPosition to map a row back to its item by
 * subtracting the ad rows before it. setData replaces or appends items and takes a new ad list
 * only while the held one is empty. Tapping an item opens its link in WebviewActivity, while the
 * footer's link reports to the listener set by setListener.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.http.model.NewsResponse;
import com.melmevex.model.AdsModel;
import com.melmevex.ui.activity.WebviewActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.CustomViewHolder> {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int CONTENT = 0;
    private static final int AD = 1;
    private static final int MORE = 2;
    /**
     * Rows at multiples of this value are ads; it also divides positions in getRealPosition and
     * getItemCount.
     */
    private static final int LIST_AD_DELTA = 7;

    private Context mContext;
    private Activity mActivity;
    /**
     * Stays null until setListener is called, and the footer link calls it without a check.
     */
    private OnItemClickListener mCallback;

    private List<NewsResponse.Datum> list = new ArrayList<>();
    private List<AdsModel.Datum> adsList = new ArrayList<>();
    /**
     * Only the value "home" makes the footer's link visible; the constructor always overwrites
     * this default.
     */
    private String type = "news";

    public NewsAdapter(Context context, Activity activity, String type) {
        this.mContext = context;
        this.mActivity = activity;
        this.type = type;
        // With getItemId returning the position, each row's stable id is simply its place in the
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
        } else if (viewType == MORE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false);
            viewHolder = new FooterViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.news_item, parent, false);
            viewHolder = new CustomViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        // This local int shadows the type field and holds the view type, not the screen type.
        int type = getItemViewType(position);
        if (type == CONTENT) {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white_color));
            // Row 9 maps to item 9 - 9/7 = 8, because the ad at row 7 sits before it.
            final NewsResponse.Datum model = list.get(getRealPosition(position));
            holder.tvPublisher.setText(model.getPublisher());
            holder.tvNewTitle.setText(model.getHeading());
            holder.tvTime.setText(model.getPubdate());
            // An image is requested only for a non-empty link; otherwise the view is emptied and
            // its pending load cancelled, so a recycled row shows no other item's image.
            if (model.getImglink() != null && !model.getImglink().equalsIgnoreCase("")) {
                Picasso.with(mContext).load(model.getImglink()).into(holder.imgNews);
            } else {
                Picasso.with(mContext).cancelRequest(holder.imgNews);
                holder.imgNews.setImageDrawable(null);
            }
            if (model.getLogolink() != null && !model.getLogolink().equalsIgnoreCase("")) {
                try {
                    Picasso.with(mContext).load(model.getLogolink()).into(holder.imgLogo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Picasso.with(mContext).cancelRequest(holder.imgLogo);
                holder.imgLogo.setImageDrawable(null);
            }

            // The listener holds this row's item and is replaced on each bind, so a recycled row
            // opens the item it currently shows.
            holder.llNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivity(new Intent(mActivity, WebviewActivity.class)
                            .putExtra("url", model.getLink())
                            .putExtra("title", model.getHeading()));
                }
            });
        } else {
            // Ad and footer rows are filled when their holder is created, so binding only logs
            // here.
            System.out.println("Adview position>>" + position);
        }
    }

    @Override
    public int getItemCount() {
        int deltaAdSize = 0;
        // The footer takes a place like one more item, so ads are counted once the list has seven
        // items: 7 items give 1 ad and 9 rows, 20 items 3 ads and 24 rows, both with the footer
        // last. An empty list has no footer either.
        if (list.size() > 0) deltaAdSize = list.size() >= LIST_AD_DELTA ? (list.size() - 1) / (LIST_AD_DELTA - 1) : 0;
        return list.size() + deltaAdSize + (list.size() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {

        // The ad test runs before the footer test. With 7 items there are 9 rows: rows 0–6 are
        // items, row 7 is an ad, and row 8 is the footer.
        if (position > 0 && position % LIST_AD_DELTA == 0) {
            return AD;
        } else if (position == getItemCount() - 1) {
            return MORE;
        } else {
            return CONTENT;
        }
    }

    /**
     * With isClear the adapter keeps the caller's list object, so later appends go into that same
     * list. Otherwise the items are appended, and a null list makes addAll throw.
     */
    public void setData(List<NewsResponse.Datum> list, List<AdsModel.Datum> adsList, boolean isClear) {
        if (isClear) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        // Once a non-empty ad list is held, ad lists passed later are ignored.
        if (this.adsList.size() == 0) {
            this.adsList = adsList;
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Must match the stable ids enabled in the constructor; an id is the row position, not
        // anything about the item.
        return position;
    }

    // return the currently displayed list position of the content at given `adapterPosition`
    private int getRealPosition(int adapterPosition) {
        return adapterPosition - adapterPosition / LIST_AD_DELTA;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tvPublisher;
        TextView tvNewTitle;
        TextView tvTime;
        ImageView imgNews;
        ImageView imgLogo;
        LinearLayout llNews;
        CardView cardView;

        public CustomViewHolder(View view) {
            super(view);
            llNews = view.findViewById(R.id.ll_content);
            imgNews = view.findViewById(R.id.img_news);
            imgLogo = view.findViewById(R.id.img_logo);
            tvPublisher = view.findViewById(R.id.tv_publisher);
            tvNewTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            cardView = view.findViewById(R.id.cv_news);
        }
    }

    /**
     * An ad is picked at random once, when the holder is created, not on each bind, so a reused ad
     * row keeps its first image. If no ads are held at that moment, nothing is loaded. The image
     * is shown when the load succeeds and hidden when it fails.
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

    /**
     * The link's visibility and click are set once, at creation, from the type field. Clicking
     * calls mCallback, so setListener must run before the link can be tapped.
     */
    private class FooterViewHolder extends CustomViewHolder {

        TextView tvViewAll;

        public FooterViewHolder(View view) {
            super(view);
            tvViewAll = view.findViewById(R.id.tv_viewAll);
            if (type.equalsIgnoreCase("home")) {
                tvViewAll.setVisibility(View.VISIBLE);
            } else {
                tvViewAll.setVisibility(View.GONE);
            }
            tvViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onItemClick();
                }
            });
        }
    }

    public void setListener(OnItemClickListener callback) {
        this.mCallback = callback;
    }

    /**
     * Has no arguments; it only signals that the footer link was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }
}
