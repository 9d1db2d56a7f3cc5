/*
 * Shows a paged news feed from the API, and passes the ads stored in the session to the adapter
 * with every page. onCreate binds the views, sets up the list and adapter, loads the ads and asks
 * for page 1. A swipe refresh resets page to 1, and scrolling to the last row asks for the next
 * page. The getNewsData callback updates the adapter, decides isMore and swaps between the list
 * and the no-content view. The listeners and the callback share page and isMore, and the listeners
 * change page before calling getNewsData, which reads it when it builds the request.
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
import com.melmevex.http.model.NewsResponse;
import com.melmevex.model.AdsModel;
import com.melmevex.ui.adapters.NewsAdapter;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_notification)
    RecyclerView rvNotification;
    @BindView(R.id.moreloading)
    ProgressBar moreloading;
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout srlNotice;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    private List<NewsResponse.Datum> newsList = new ArrayList<>();
    private NewsAdapter mAdapter;
    /**
     * The 1-based page number, sent to the API as a string. The scroll listener raises it, a
     * refresh resets it to 1, and a failed next-page request lowers it again.
     */
    private int page = 1;
    /**
     * True only after a successful page with more than 7 items, e.g. a full page of 10. A page of
     * 5 sets it false and stops further scroll loads.
     */
    private boolean isMore = false;
    /**
     * The ads filtered from the session data in onCreate, handed to the adapter with every page of
     * news.
     */
    private List<AdsModel.Datum> adsList = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_news;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // mContext must be set before the layout manager and adapter below, which are built with
        // it.
        mContext = getBaseContext();

        // The news screen hides the download label and shows the back arrow, whose click goes to
        // onClick.
        tvDownload.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvNotification.setLayoutManager(linearLayoutManager);
        rvNotification.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new NewsAdapter(mContext, mActivity, "news");
        rvNotification.setAdapter(mAdapter);

        tvPageheader.setText(R.string.newa);

        // Keep only the ads meant for the home location
        if (SessionManager.getAdsData() != null) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AdsModel.Datum>>() {
            }.getType();
            // The session holds the ads as a JSON array, which is parsed into AdsModel.Datum
            // objects through the TypeToken's generic list type.
            List<AdsModel.Datum> modalResponses = gson.fromJson(SessionManager.getAdsData(), listType);
            adsList.clear();
            for (int i = 0; i < modalResponses.size(); i++) {
                if (modalResponses.get(i).getLocation().equalsIgnoreCase("apphome"))
                    adsList.add(modalResponses.get(i));
            }
        }

        // First load: isClear is true and flag true is passed on to RetroCustomCallback, while
        // refreshes pass false.
        getNewsData(true,true);

        srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is shown, then a Handler on the main thread turns it off after 2000
                // ms, whatever the request's outcome.
                srlNotice.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srlNotice.setRefreshing(false);
                    }
                }, 2000);
                // Resetting page before the call makes the request ask for page 1. isClear true
                // also keeps a failure from lowering page.
                page = 1;
                getNewsData(true,false);
            }
        });
        rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // isMore gates the request, so one scroll to the bottom triggers at most one load
                // until a response or a failure sets it again.
                if (Util.isLastItemDisplaying(rvNotification) && isMore) {
                    moreloading.setVisibility(View.VISIBLE);
                    isMore = false;
                    // page is raised before the call because getNewsData reads it when it builds
                    // the request: from page 2 this asks for "3".
                    page++;
                    getNewsData(false,false);
                }
                // While the first row is visible, the swipe layout is enabled and given a listener
                // with the same refresh steps as the one set in onCreate, which it replaces.
                if (Util.isFirstItemDisplaying(rvNotification)) {
                    srlNotice.setEnabled(true);

                    srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            srlNotice.setRefreshing(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    srlNotice.setRefreshing(false);
                                }
                            }, 2000);
                            page = 1;
                            getNewsData(true,false);
                        }
                    });
                }
            }
        });

    }

    /**
     * Requests the current page of "allNews" with a page size of "10". isClear is passed to the
     * adapter and decides whether a failure rolls page back, and flag goes to RetroCustomCallback.
     */
    private void getNewsData(boolean isClear,boolean flag) {
        mApiInterface.getNews("allNews", page + "", "10").enqueue(new RetroCustomCallback<NewsResponse>(this,flag) {
            @Override
            public void onResponseCustom(Call<NewsResponse> call, Response<NewsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A page counts only when the HTTP call succeeded, the body is present and its
                    // success field equals "1", ignoring case.
                    if (response.body().getSuccess() != null && response.body().getSuccess().equalsIgnoreCase("1")) {
                        // newsList holds only this page, not the running list. An empty page
                        // leaves the adapter's rows unchanged.
                        newsList = response.body().getData();
                        if (newsList.size() > 0)
                            mAdapter.setData(newsList, adsList, isClear);

                        // Seven is the threshold against the requested size of 10, so pages of 8
                        // to 10 items allow another load.
                        if (newsList.size() > 7)
                            isMore = true;
                        else
                            isMore = false;

                        // The empty view depends on the adapter's total rows, so an empty later
                        // page still keeps the list visible.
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
                } else {
                    // An HTTP error or a missing body stops paging and leaves the visible rows and
                    // the empty view as they were.
                    isMore = false;
                }
                if (moreloading != null)
                    moreloading.setVisibility(View.GONE);
            }

            @Override
            public void onFailureCustom(Call<NewsResponse> call, Throwable t) {
                t.printStackTrace();
                // A next page that failed is asked for again on the next scroll.
                if (!isClear) {
                    page--;
                    isMore = true;
                }
                if (moreloading != null)
                    moreloading.setVisibility(View.GONE);

                // The same list-or-empty toggle as on success, decided by the rows the adapter
                // already holds.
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


    /**
     * Only the back arrow is bound here. It goes through onBackPressed so that the exit animation
     * applies.
     */
    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default handling, finish closes the screen, and the slide-out-right animation
        // is then applied to the exit transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
