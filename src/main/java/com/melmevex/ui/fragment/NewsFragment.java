/*
 * Shows one type of news, chosen by the "newType" argument, as a paged list with pull-to-refresh,
 * and mixes in ads whose location is "apphome". When the view is created, any cached JSON for
 * types "0", "2" or "3" is shown at once, then page 1 is requested from the API. A page-1 response
 * replaces the adapter contents and overwrites that type's cache. Scrolling to the last item asks
 * for the next page, gated by isMore. The fields page, isMore and newsList are shared by the
 * scroll listener and the response callbacks, and a failed next page puts page back.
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

public class NewsFragment extends MasterFragment {
    Unbinder unbinder;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.srf_news)
    SwipeRefreshLayout srfNews;
    @BindView(R.id.tv_nocontent)
    TextView tvNocontent;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;
    LinearLayoutManager lm;
    @BindView(R.id.moreloading)
    ProgressBar moreloading;
    private NewsAdapter mAdapter;

    /**
     * Holds only the latest batch, whether from the cache or from the most recent response, not
     * everything shown in the adapter.
     */
    private List<NewsResponse.Datum> newsList = new ArrayList<>();

    /**
     * One-based page index sent to the API; refresh resets it to 1, and a failed next page steps
     * it back.
     */
    private int page = 1;
    /**
     * Set only after a response with more than 7 items or a failed page, and cleared before the
     * next page request, so scrolling starts at most one load at a time.
     */
    private boolean isMore = false;
    /**
     * Only ads whose location equals "apphome" (case ignored); it is handed to the adapter with
     * every batch.
     */
    private List<AdsModel.Datum> adsList = new ArrayList<>();
    private String newsType = "0";

    /**
     * Instance method that returns a fresh fragment, with the type stored under "newType" for
     * onCreate to read back; the arguments are restored with the fragment when it is recreated.
     */
    public Fragment newInstance(String news_type) {
        Fragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("newType", news_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been built through newInstance; without arguments
        // getArguments() returns null and this line throws.
        newsType = getArguments().getString("newType");
        System.out.println("News Type >>" + newsType);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_news_type_fragment, null, false);
        unbinder = ButterKnife.bind(this, view);

        lm = new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(lm);
        rvNews.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new NewsAdapter(mContext, mActivity, "newsType");
        rvNews.setAdapter(mAdapter);
        // Cached items are shown before the network call, so the list is not blank while page 1
        // loads.
        getTypeWiseNews();

        // adsList is cleared before filtering because the field outlives the view, and recreating
        // the view would otherwise add the same ads twice.
        if (SessionManager.getAdsData() != null) {
            String json = SessionManager.getAdsData();
            List<AdsModel.Datum> data = new Gson().fromJson(json, new TypeToken<List<AdsModel.Datum>>() {
            }.getType());
            adsList.clear();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getLocation().equalsIgnoreCase("apphome")) {
                    adsList.add(data.get(i));
                }
            }
        }

        // First load: isClear is true, so page 1 replaces whatever the cache put in the adapter.
        getNewsData(true, true);
        srfNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srfNews.setRefreshing(true);
                // The spinner is hidden after a fixed 2 seconds, whether or not the response has
                // arrived; the null check covers a view already destroyed, since unbind sets
                // srfNews to null.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (srfNews != null)
                            srfNews.setRefreshing(false);
                    }
                }, 2000);
                // Resetting page makes the refresh fetch page 1, which replaces the list and
                // rewrites the cache.
                page = 1;
                getNewsData(true, false);
            }
        });

        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: page 1 returns 20 items, so isMore is true; reaching the end clears
                // isMore, asks for page 2 and shows moreloading; if page 2 returns 5 items, isMore
                // stays false and no further load starts.
                if (Util.isLastItemDisplaying(rvNews)) {//last item
                    if (isMore) {
                        moreloading.setVisibility(View.VISIBLE);
                        isMore = false;
                        page += 1;
                        getNewsData(false, false);
                    }
                }

                // At the top of the list, swipe is enabled again and an equivalent refresh
                // listener replaces the current one.
                if (Util.isFirstItemDisplaying(rvNews)) {
                    srfNews.setEnabled(true);
                    srfNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            srfNews.setRefreshing(true);
                            new Handler().postDelayed(new Runnable() {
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
     * Each of types "0", "2" and "3" has its own cache, and an empty string means nothing is
     * cached; any other type shows nothing until the network answers. The cache is parsed only
     * while the adapter is empty; otherwise the in-memory newsList is passed again with the clear
     * flag set.
     */
    private void getTypeWiseNews() {
        if (newsType.equalsIgnoreCase("0")) {
            if (!SessionManager.getNewsData().equalsIgnoreCase("")) {
                if (mAdapter.getItemCount() == 0) {
                    String json = SessionManager.getNewsData();
                    newsList = new Gson().fromJson(json, new TypeToken<List<NewsResponse.Datum>>() {
                    }.getType());
                }
                if (newsList.size() > 0) {
                    mAdapter.setData(newsList, adsList, true);

                }
            }
        } else if (newsType.equalsIgnoreCase("2")) {
            if (!SessionManager.getFintechData().equalsIgnoreCase("")) {
                if (mAdapter.getItemCount() == 0) {
                    String json = SessionManager.getFintechData();
                    newsList = new Gson().fromJson(json, new TypeToken<List<NewsResponse.Datum>>() {
                    }.getType());
                }
                if (newsList.size() > 0) {
                    mAdapter.setData(newsList, adsList, true);
                }
            }
        } else if (newsType.equalsIgnoreCase("3")) {
            if (!SessionManager.getShareBazarData().equalsIgnoreCase("")) {
                if (mAdapter.getItemCount() == 0) {
                    String json = SessionManager.getShareBazarData();
                    newsList = new Gson().fromJson(json, new TypeToken<List<NewsResponse.Datum>>() {
                    }.getType());
                }
                if (newsList.size() > 0) {
                    mAdapter.setData(newsList, adsList, true);
                }
            }
        }

    }

    /**
     * isClear marks a first-page load, which replaces the adapter contents and the cache; false
     * appends a further page. The call sends the page number as text with a page size of "20".
     */
    private void getNewsData(final boolean isClear, boolean showLoading) {
        mApiInterface.getNewsByType("allNews", page + "", "20", newsType).enqueue(new RetroCustomCallback<NewsResponse>(getContext(), false) {
            @Override
            public void onResponseCustom(Call<NewsResponse> call, Response<NewsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess() != null && response.body().getSuccess().equalsIgnoreCase("1")) {
                        // newsList now holds only this page, so the cache written below keeps just
                        // the first page.
                        newsList = response.body().getData();
                        if (newsList.size() > 0) {
                            mAdapter.setData(newsList, adsList, isClear);
                            // Only first-page loads are cached, so the next start shows the newest
                            // page 1 for this type.
                            if (isClear) {
                                if (newsType.equalsIgnoreCase("0")) {
                                    SessionManager.setNewsData(new Gson().toJson(newsList));
                                } else if (newsType.equalsIgnoreCase("2")) {
                                    SessionManager.setFintechData(new Gson().toJson(newsList));
                                } else if (newsType.equalsIgnoreCase("3")) {
                                    SessionManager.setShareBazarData(new Gson().toJson(newsList));
                                }
                            }
                        }
                        // The threshold of 7 sits below the page size of 20: a page of 8 to 20
                        // items allows one more request. A page that comes back empty leaves the
                        // adapter unchanged and stops paging.
                        if (newsList.size() > 7) {
                            isMore = true;
                        } else {
                            isMore = false;
                        }
                        // The null checks guard against a response that lands after onDestroyView
                        // has cleared the bound views.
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
                        // A reply whose success flag is not "1" leaves isMore as it was, which is
                        // false during a next-page load, so paging stops.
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
                // Also reached on a non-2xx HTTP response, where isMore is left unchanged and only
                // the loading bar is hidden.
                if (moreloading != null)
                    moreloading.setVisibility(View.GONE);
            }

            @Override
            public void onFailureCustom(Call<NewsResponse> call, Throwable t) {
                t.printStackTrace();
                // A next page that failed is asked for again on the next scroll.
                if (!isClear) {
                    // Example: page 3 fails, so page returns to 2 and the next scroll asks for 3
                    // again. A failed refresh keeps page at 1.
                    page--;
                    isMore = true;
                }

                if (moreloading != null)
                    moreloading.setVisibility(View.GONE);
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
        // After this the bound views are null, which is why the callbacks and delayed runnables
        // above check them before use.
        unbinder.unbind();
    }
}
