/*
 * Shows a paged list of videos fetched from the API, with pull-to-refresh and load-more on scroll,
 * passing ads filtered to the home location to the adapter alongside the videos. On view creation
 * it first shows the page cached as JSON in SessionManager, then requests a fresh page, and a
 * successful load made with isClear replaces that cache. The page counter, the isMore gate and the
 * adapter's item count together decide when another page is asked for and whether the empty-state
 * view or the list is shown. The context, activity and API interface it uses come from its base
 * class.
 */
package com.melmevex.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melmevex.R;
import com.melmevex.base.MasterFragment;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.model.VideoResponse;
import com.melmevex.model.AdsModel;
import com.melmevex.ui.adapters.VideoAdapter;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class VideoFragment extends MasterFragment {
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.srf_news)
    SwipeRefreshLayout srfNews;
    @BindView(R.id.tv_nocontent)
    TextView tvNocontent;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;
    Unbinder unbinder;
    @BindView(R.id.moreloading)
    ProgressBar moreloading;
    private VideoAdapter mAdapter;
    /**
     * Holds only the most recent response page, since each response replaces it; it is not the
     * full list the adapter shows.
     */
    private List<VideoResponse.Datum> newsList = new ArrayList<>();
    LinearLayoutManager lm;
    /**
     * Page number sent with each request; reset to 1 on refresh, raised by one on load-more, and
     * lowered again if that load-more fails.
     */
    private int page = 1;
    /**
     * Gate for load-more: it is cleared before a page request so scrolling cannot fire a duplicate
     * request, and set again only when a response returns more than 7 items or the page fails.
     */
    private boolean isMore = false;
    /**
     * Ads passed with every setData call; filled in onCreateView from cached data.
     */
    private List<AdsModel.Datum> adsList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_news_type_fragment, null, false);
        unbinder = ButterKnife.bind(this, view);
        lm = new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(lm);
        rvNews.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new VideoAdapter(mContext, mActivity, "fragment");
        rvNews.setAdapter(mAdapter);
        // Cached videos are used only when the saved string is non-empty and the adapter is still
        // empty; ads are not parsed until below, so they are shown with the ads list as it stands.
        if (!SessionManager.getVideoData().equalsIgnoreCase("")) {
            if (mAdapter.getItemCount() == 0) {
                String savedData = SessionManager.getVideoData();
                Gson gson = new Gson();
                // Gson needs the TypeToken to rebuild a List of Datum rather than a list of
                // generic maps.
                newsList = gson.fromJson(savedData, new TypeToken<List<VideoResponse.Datum>>() {
                }.getType());
            }
            if (newsList.size() > 0) {
                mAdapter.setData(newsList, adsList, true);
            }
        }

        // Only ads whose location equals "apphome", ignoring case, are kept; the field outlives
        // the view, so it is cleared first to keep a recreated view from adding them twice.
        if (SessionManager.getAdsData() != null) {
            final String savedData = SessionManager.getAdsData();
            Gson gson = new Gson();
            List<AdsModel.Datum> list = gson.fromJson(savedData, new TypeToken<List<AdsModel.Datum>>() {
            }.getType());
            adsList.clear();

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getLocation().equalsIgnoreCase("apphome")) {
                    adsList.add(list.get(i));
                }
            }
        }

        // Initial load with isClear set, so results replace the adapter contents and are cached.
        getNewsData(true, true);
        srfNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden after a fixed 2 seconds regardless of when the response
                // arrives; the null check covers the view having been unbound meanwhile.
                srfNews.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (srfNews != null) {
                            srfNews.setRefreshing(false);
                        }
                    }
                }, 2000);
                // Refresh restarts from page 1 and replaces the adapter contents.
                page = 1;
                getNewsData(true, false);
            }
        });
        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load-more fires at most once per page: isMore is cleared before the request and
                // only a response or a failure sets it again; e.g. page 1 returning 20 items sets
                // isMore, so reaching the last item requests page 2.
                if (Util.isLastItemDisplaying(rvNews)) {
                    if (isMore) {
                        moreloading.setVisibility(View.VISIBLE);
                        isMore = false;
                        page = page + 1;
                        getNewsData(false, false);
                    }
                }
                if (Util.isFirstItemDisplaying(rvNews)) {
                    srfNews.setEnabled(true);
                    // Replaces the refresh listener each time the top item is visible.
                    srfNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            srfNews.setRefreshing(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (srfNews != null) {
                                        srfNews.setRefreshing(false);
                                    }
                                }
                            }, 2000);
                            page = 1;
                            getNewsData(true, false);
                        }
                    });
                }
            }
        });
        return view;
    }

    /**
     * Requests the current page with a page size of 20; isClear decides whether the adapter
     * replaces its contents and whether the page is cached. Callbacks arrive asynchronously, so
     * they null-check bound views in case the view was destroyed first.
     */
    private void getNewsData(final boolean isClear, final boolean showLoading) {
        mApiInterface.getVideo("allVideos", "" + page, "20").enqueue(new RetroCustomCallback<VideoResponse>(getContext(), false) {
            @Override
            public void onResponseCustom(Call<VideoResponse> call, Response<VideoResponse> response) {
                if (response.isSuccessful()) {
                    // Only a success value of "1" counts as data; any other value leaves the
                    // adapter as is and only updates which of the list or empty-state view is
                    // visible.
                    if (response.body().getSuccess() != null && response.body().getSuccess().equalsIgnoreCase("1")) {
                        newsList = response.body().getData();
                        // An empty page leaves the adapter untouched, so earlier pages stay
                        // visible.
                        if (newsList.size() > 0) {
                            mAdapter.setData(newsList, adsList, isClear);
                            // Only loads made with isClear are written to the cache, so appended
                            // pages never overwrite it.
                            if (isClear) {
                                Gson gson = new Gson();
                                String json = gson.toJson(newsList);
                                SessionManager.setVideoData(json);
                            }

                        }
                        // More pages are assumed only when this page held more than 7 items; e.g.
                        // 20 items sets isMore, while 5 items stops further load-more requests.
                        if (newsList.size() > 7) {
                            isMore = true;
                        } else {
                            isMore = false;
                        }
                        // With nothing in the adapter the empty-state layout replaces the list;
                        // otherwise the list is shown.
                        if (mAdapter.getItemCount() == 0) {
                            if (llNocontent != null) {
                                llNocontent.setVisibility(View.VISIBLE);
                            }
                            if (rvNews != null) {
                                rvNews.setVisibility(View.GONE);
                            }

                        } else {
                            if (llNocontent != null) {
                                llNocontent.setVisibility(View.GONE);
                            }
                            if (rvNews != null) {
                                rvNews.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        if (mAdapter.getItemCount() == 0) {
                            if (llNocontent != null) {
                                llNocontent.setVisibility(View.VISIBLE);
                            }
                            if (rvNews != null) {
                                rvNews.setVisibility(View.GONE);
                            }

                        } else {
                            if (llNocontent != null) {
                                llNocontent.setVisibility(View.GONE);
                            }
                            if (rvNews != null) {
                                rvNews.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }
                // The load-more spinner is hidden after every response, successful or not.
                if (moreloading != null) {
                    moreloading.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailureCustom(Call<VideoResponse> call, Throwable t) {
                t.printStackTrace();
                // A next page that failed is asked for again on the next scroll.
                if (!isClear) {
                    page--;
                    isMore = true;
                }
                if (moreloading != null) {
                    moreloading.setVisibility(View.GONE);
                }
                // Visibility follows what the adapter already holds, so a failed refresh keeps
                // earlier content on screen.
                if (mAdapter.getItemCount() == 0) {
                    if (llNocontent != null) {
                        llNocontent.setVisibility(View.VISIBLE);
                    }
                    if (rvNews != null) {
                        rvNews.setVisibility(View.GONE);
                    }

                } else {
                    if (llNocontent != null) {
                        llNocontent.setVisibility(View.GONE);
                    }
                    if (rvNews != null) {
                        rvNews.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, and the null checks in the delayed runnable and
        // network callbacks skip their view updates.
        unbinder.unbind();
    }
}
