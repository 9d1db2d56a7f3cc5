/*
 * Shows a paged news list in a RecyclerView, first from a JSON copy cached in SessionManager and
 * then from the API. Ads whose location is "apphome" are handed to the adapter along with each
 * batch of news. The fields page and isMore are shared by the scroll listener, the refresh
 * listener and the request callback. Scrolling to the last item loads the next page and appends
 * it, while pull-to-refresh resets page to 1 and replaces the list. A successful first-page load
 * is written back to the cache, and the empty-state layout is shown or hidden from the adapter's
 * item count after each response.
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

import androidx.fragment.app.Fragment;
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
import com.melmevex.http.model.NewsResponse;
import com.melmevex.model.AdsModel;
import com.melmevex.ui.adapters.NewsAdapter;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class NewsLiteracyFragment extends MasterFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, once per view.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;
    LinearLayoutManager lm;
    private NewsAdapter mAdapter;
    @BindView(R.id.srf_news)
    SwipeRefreshLayout srfNews;
    @BindView(R.id.tv_nocontent)
    TextView tvNocontent;
    /**
     * Holds only the latest page received, since each response replaces it rather than adding to
     * it; it also takes the cached list at start.
     */
    private List<NewsResponse.Datum> newsList = new ArrayList<>();
    /**
     * 1-based page number sent to the API: raised before each next-page request, reset to 1 on
     * refresh, and lowered again when a next-page request fails.
     */
    private int page = 1;
    /**
     * Gate for the next-page load: set true only by a response with more than 7 items or by a
     * failed next-page request.
     */
    private boolean isMore = false;
    @BindView(R.id.moreloading)
    ProgressBar moreloading;
    /**
     * Ads whose location is "apphome", passed to every adapter.setData call.
     */
    private List<AdsModel.Datum> adsList = new ArrayList<>();
    private String newsType = "0";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the Bundle built by newInstance; without arguments getArguments() returns null and
        // this line throws.
        newsType = getArguments().getString("newType");
        System.out.println("News Type >>" + newsType);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_news_type_fragment, null, false);
        // Fills the @BindView fields, so it has to run before any of them is touched below.
        unbinder = ButterKnife.bind(this, view);
        lm = new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(lm);
        rvNews.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new NewsAdapter(mContext, mActivity,"newsType");
        rvNews.setAdapter(mAdapter);
        // The cached first page, when present, fills the list at once so the screen is not empty
        // while the request is in flight.
        if (!SessionManager.getLateracyData().equalsIgnoreCase("")) {
            // The cache is parsed only while the adapter shows nothing.
            if (mAdapter.getItemCount() == 0) {
                String json = SessionManager.getLateracyData();
                newsList = new Gson().fromJson(json, new TypeToken<List<NewsResponse.Datum>>() {
                }.getType());
            }

            // An empty cached list leaves the adapter untouched; ads are read further down, so
            // this call gets adsList as it is at this point.
            if (newsList.size() > 0) {
                mAdapter.setData(newsList, adsList, true);
            }
        }

        if (SessionManager.getAdsData() != null) {
            String json = SessionManager.getAdsData();
            List<AdsModel.Datum> datumList = new Gson().fromJson(json, new TypeToken<List<AdsModel.Datum>>() {
            }.getType());
            // The list is cleared first because the field outlives the view, so rebuilding the
            // view would otherwise add the same ads twice.
            adsList.clear();
            for (int i = 0; i < datumList.size(); i++) {
                if (datumList.get(i).getLocation().equalsIgnoreCase("apphome")) {
                    adsList.add(datumList.get(i));
                }
            }

        }


        // First load with isClear true: its items replace the adapter content and are written to
        // the cache.
        getNewsData(true, true);
        srfNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden after a fixed 2000 ms whatever the request does; the null
                // check covers a view unbound before the delay ends.
                srfNews.setRefreshing(true);
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (srfNews != null)
                            srfNews.setRefreshing(false);
                    }
                }, 2000);
                // Page is reset before the call so the request asks for page 1 and the result
                // replaces the list and the cache.
                page = 1;
                getNewsData(true, false);
            }
        });

        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // isMore is cleared before the request so further scroll events do not fire
                // duplicate page loads; it is set again only by a response or a failed page.
                if (Util.isLastItemDisplaying(rvNews) && isMore) {
                    // The footer spinner is hidden in both the response and the failure path.
                    moreloading.setVisibility(View.VISIBLE);
                    isMore = false;
                    // For example, after page 1 has been shown this requests "2", and its items
                    // are appended because isClear is false.
                    page++;
                    getNewsData(false, false);
                }
                // Reinstalls the refresh listener on every scroll event at the top; its effect
                // matches the one set above, null check on the view for the delayed hide included.
                if (Util.isFirstItemDisplaying(rvNews)) {
                    // The refresh gesture is enabled whenever the first item is visible.
                    srfNews.setEnabled(true);
                    srfNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            srfNews.setRefreshing(true);
                            (new Handler()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (srfNews != null)
                                        srfNews.setRefreshing(false);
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
     * Requests the current page with a page size of "20". isClear decides whether the adapter
     * replaces or appends and whether the result is cached. View fields are null-checked because
     * the response can arrive after onDestroyView has unbound them.
     */
    private void getNewsData(boolean isClear, boolean shouldShowLoding) {
        mApiInterface.getNewsByType("allNews", page + "", "20", "1")
                .enqueue(new RetroCustomCallback<NewsResponse>(getContext(), false) {
                    @Override
                    public void onResponseCustom(Call<NewsResponse> call, Response<NewsResponse> response) {
                        if (response.isSuccessful()) {

                            // Only a success value of "1", in any case, counts as data; any other
                            // value just refreshes the empty state.
                            if (response.body().getSuccess() != null && response.body().getSuccess().equalsIgnoreCase("1")) {

                                newsList = response.body().getData();
                                // A page with no items changes neither the adapter nor the cache.
                                if (newsList.size() > 0) {
                                    mAdapter.setData(newsList, adsList, isClear);
                                    if (isClear)
                                        SessionManager.setLateracyData(new Gson().toJson(newsList));
                                }

                                // More than 7 items allows another page: a full page of 20 sets
                                // isMore true, while 5 items stops paging.
                                if (newsList.size() > 7) {
                                    isMore = true;
                                } else {
                                    isMore = false;
                                }

                                // Visibility follows the adapter's total count, not this page, so
                                // an empty later page keeps the earlier items on screen.
                                if (mAdapter.getItemCount() == 0) {
                                    if (llNocontent != null)
                                        llNocontent.setVisibility(View.VISIBLE);
                                    if (rvNews != null)
                                        rvNews.setVisibility(View.GONE);
                                } else {
                                    if (llNocontent != null)
                                        llNocontent.setVisibility(View.GONE);
                                    if (rvNews != null)
                                        rvNews.setVisibility(View.VISIBLE);
                                }

                            } else {
                                if (mAdapter.getItemCount() == 0) {
                                    if (llNocontent != null)
                                        llNocontent.setVisibility(View.VISIBLE);
                                    if (rvNews != null)
                                        rvNews.setVisibility(View.GONE);
                                } else {
                                    if (llNocontent != null)
                                        llNocontent.setVisibility(View.GONE);
                                    if (rvNews != null)
                                        rvNews.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                        // Runs for every response, including unsuccessful HTTP codes, so the
                        // footer spinner never stays up.
                        if (moreloading != null)
                            moreloading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailureCustom(Call<NewsResponse> call, Throwable t) {
                        t.printStackTrace();
                        // A next page that failed is asked for again on the next scroll.
                        if (!isClear) {
                            // For example, if page 3 fails, page goes back to 2 and the next
                            // scroll raises it to 3 again.
                            page--;
                            isMore = true;
                        }
                        if (moreloading != null)
                            moreloading.setVisibility(View.GONE);
                        // The same empty-state rule as the response path: no items means the
                        // placeholder is shown and the list is hidden.
                        if (mAdapter.getItemCount() == 0) {
                            if (llNocontent != null)
                                llNocontent.setVisibility(View.VISIBLE);
                            if (rvNews != null)
                                rvNews.setVisibility(View.GONE);
                        } else {
                            if (llNocontent != null)
                                llNocontent.setVisibility(View.GONE);
                            if (rvNews != null)
                                rvNews.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the later null checks in the callbacks depend on this.
        unbinder.unbind();
    }

    /**
     * Returns a new fragment, not this instance, carrying the "newType" argument that onCreate
     * reads.
     */
    public Fragment newInstance(String newstype) {
        Fragment fragment = new NewsLiteracyFragment();
        Bundle args = new Bundle();
        args.putString("newType", newstype);
        fragment.setArguments(args);
        return fragment;
    }
}
