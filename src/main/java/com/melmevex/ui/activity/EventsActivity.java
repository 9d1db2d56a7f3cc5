/*
 * Shows upcoming events as a paged, refreshable list, with ads from the session mixed in through
 * EventAdapter. onCreate reads the insttype_id extra, keeps the cached ads whose location is
 * apphome, and requests page 1. Swipe-to-refresh resets to page 1 and replaces the content, while
 * the scroll listener asks for the next page once the last item shows. page and isMore are shared
 * by these paths and by getEventData's callbacks. Those callbacks decide whether more pages exist,
 * hide the footer spinner, and choose between the list and the empty view by the adapter's item
 * count.
 */
package com.melmevex.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.model.EventsModel;
import com.melmevex.model.AdsModel;
import com.melmevex.ui.adapters.EventAdapter;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class EventsActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_notification)
    RecyclerView rvNotification;
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout srlNotice;
    @BindView(R.id.moreloading)
    ProgressBar moreloading;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;
    private String from;
    private String insId;

    private EventAdapter mAdapter;
    private List<EventsModel.Data> eventList = new ArrayList<>();
    /**
     * A 1-based page number sent with each request; it is raised before a next-page load and
     * lowered again if that load fails.
     */
    private int page = 1;
    /**
     * True when the last page returned suggests that another page exists.
     */
    private boolean isMore = false;
    private List<AdsModel.Datum> adsList = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_news;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = getBaseContext();

        tvDownload.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);

        from = getIntent().getStringExtra("from");
        insId = getIntent().getStringExtra("insttype_id");
        // A missing id and an empty id are both sent as null.
        if (insId == null || insId.isEmpty()) {
            insId = null;
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvNotification.setLayoutManager(layoutManager);
        rvNotification.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new EventAdapter(mContext, mActivity);
        rvNotification.setAdapter(mAdapter);
        tvPageheader.setText(getResources().getString(R.string.upcoming_events));
        if (SessionManager.getAdsData() != null) {
            String adsData = SessionManager.getAdsData();
            // The anonymous TypeToken subclass keeps the list's element type, so Gson builds
            // AdsModel.Datum objects rather than maps.
            ArrayList<AdsModel.Datum> arrayList = new Gson().fromJson(adsData, new TypeToken<ArrayList<AdsModel.Datum>>() {
            }.getType());
            adsList.clear();
            for (int i = 0; i < arrayList.size(); i++) {
                // The location match ignores case, so AppHome is kept as well.
                if (arrayList.get(i).getLocation().equalsIgnoreCase("apphome")) {
                    adsList.add(arrayList.get(i));
                }
            }
        }
        // First load: isClear is true so the adapter replaces its content, and isShow is true for
        // the callback.
        getEventData(true, true);

        srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The indicator is turned off after 2000 ms whether or not the request has
                // finished.
                srlNotice.setRefreshing(true);
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srlNotice.setRefreshing(false);
                    }
                }, 2000);
                // Back to the first page; isClear true makes the adapter drop older pages.
                page = 1;
                getEventData(true, false);

            }
        });

        rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (Util.isLastItemDisplaying(rvNotification)) {
                    // isMore is cleared before the request so further scroll events at the bottom
                    // don't start a duplicate load. Only a response with more than 7 items, or a
                    // failed load, sets it again.
                    if (isMore) {
                        moreloading.setVisibility(View.VISIBLE);
                        isMore = false;
                        page = page + 1;
                        getEventData(false, false);
                    }
                }
                // Whenever a scroll leaves the first item showing, refresh is re-enabled and its
                // listener is replaced by one that does the same as the one set above.
                if (Util.isFirstItemDisplaying(rvNotification)) {
                    srlNotice.setEnabled(true);
                    srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            srlNotice.setRefreshing(true);
                            (new Handler()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    srlNotice.setRefreshing(false);
                                }
                            }, 2000);
                            page = 1;
                            getEventData(true, false);

                        }
                    });
                }
            }
        });
    }

    private void getEventData(boolean isClear, boolean isShow) {
        // page goes as a string, e.g. "2", together with insId, which may be null.
        mApiInterface.getEvents("getEvent", page + "", insId).enqueue(new RetroCustomCallback<EventsModel>(this, isShow) {

            @Override
            public void onResponseCustom(Call<EventsModel> call, Response<EventsModel> response) {

                if (response.isSuccessful()) {
                    // Only a success flag of "1", case ignored, updates the list; any other value
                    // just updates which view is shown.
                    if (response.body().getSuccess() != null && response.body().getSuccess().equalsIgnoreCase("1")) {
                        // eventList holds only the latest page. The adapter accumulates pages when
                        // isClear is false.
                        eventList = response.body().getData();

                        // An empty page is never passed to the adapter, so a refresh that returns
                        // no events keeps the rows already shown.
                        if (eventList.size() > 0) {
                            mAdapter.setData(eventList, adsList, isClear);
                        }
                        // More than 7 events is taken to mean another page exists: 8 keeps paging
                        // on, and 7 or fewer stops it.
                        if (eventList.size() > 7) {
                            isMore = true;
                        } else {
                            isMore = false;
                        }
                        // The empty view is chosen from the adapter's count, not from this page,
                        // so an empty later page still shows the list.
                        if (mAdapter.getItemCount() == 0) {
                            llNocontent.setVisibility(View.VISIBLE);
                            rvNotification.setVisibility(View.GONE);
                        } else {
                            llNocontent.setVisibility(View.GONE);
                            rvNotification.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mAdapter.getItemCount() == 0) {
                            llNocontent.setVisibility(View.VISIBLE);
                            rvNotification.setVisibility(View.GONE);
                        } else {
                            llNocontent.setVisibility(View.GONE);
                            rvNotification.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Reached for every response, including an unsuccessful HTTP status, which leaves
                // the list and isMore as they were.
                if (moreloading != null) {
                    moreloading.setVisibility(View.GONE);
                }

            }


            @Override
            public void onFailureCustom(Call<EventsModel> call, Throwable t) {
                t.printStackTrace();
                // A next page that failed is asked for again on the next scroll.
                if (!isClear) {
                    page = page - 1;
                    isMore = true;
                }
                if (moreloading != null) {
                    moreloading.setVisibility(View.GONE);
                }

                // Same visibility rule as on success, so a failed load over existing rows keeps
                // them visible.
                if (mAdapter.getItemCount() == 0) {
                    llNocontent.setVisibility(View.VISIBLE);
                    rvNotification.setVisibility(View.GONE);
                } else {
                    llNocontent.setVisibility(View.GONE);
                    rvNotification.setVisibility(View.VISIBLE);
                }
            }

        });
    }


    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The back icon takes the same path as the system back button, so both play the
                // slide-out animation.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The slide animation is set right after finishing, since overridePendingTransition has to
        // follow finish to apply to this exit.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

}
