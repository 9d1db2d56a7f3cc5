/*
 * Shows a list of horoscope entries for one period ("daily", "weekly", "monthly" or "yearly"),
 * taken from the "type" argument. When the view is built, it first fills the adapter from a JSON
 * copy kept in SessionManager. It then requests fresh data through mApiInterface.getRashifal. A
 * good response replaces the list, sets the validity date and is written back to the matching
 * SessionManager slot for next time. Pull-to-refresh repeats the request, and every network
 * outcome ends by showing either the list or the empty-content layout, depending on whether the
 * adapter holds any items.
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
import com.melmevex.http.model.RashifalResponse;
import com.melmevex.ui.adapters.RashifalAdapter;
import com.melmevex.util.SessionManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class RashifalFragment extends MasterFragment {


    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    Unbinder unbinder;
    @BindView(R.id.srf_news)
    SwipeRefreshLayout srfNews;
    @BindView(R.id.tv_nocontent)
    TextView tvNocontent;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;

    @BindView(R.id.moreloading)
    ProgressBar moreloading;
    @BindView(R.id.tv_date)
    TextView tvDate;

    private RashifalAdapter mAdapter;
    /**
     * Last list shown, from the cache or the latest good response; the fallback branch re-shows it
     * when the server returns nothing usable.
     */
    private List<RashifalResponse.Rashi> newsList = new ArrayList<>();
    private int page = 1;
    private boolean isMore = false;
    LinearLayoutManager lm;

    /**
     * Period key sent to the server and used to pick the cache slot; it is compared
     * case-insensitively, and any value other than the four known keys skips both cache reading
     * and cache writing.
     */
    private String type = "daily";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the "daily" default with the argument, so the fragment must be created with a
        // "type" entry, as newInstance does.
        type = getArguments().getString("type");

        System.out.println("Rashifal Type >>" + type);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_rashifal_fragment, null, false);
        unbinder = ButterKnife.bind(this, root);
        lm = new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(lm);
        rvNews.setItemAnimator(new DefaultItemAnimator());
        // The adapter must exist before getTypeWiseNews runs, because that method reads its item
        // count.
        mAdapter = new RashifalAdapter(mContext, mActivity);
        rvNews.setAdapter(mAdapter);

        // show cached data first, then refresh from the server
        getTypeWiseNews();

        // The request is asynchronous, so the cached list stays on screen until the response
        // arrives and replaces it.
        getRashifaldata();

        srfNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srfNews.setRefreshing(true);
                // The spinner is cleared after 2000 ms whatever the request does; the null check
                // covers the view having been unbound by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (srfNews != null)
                            srfNews.setRefreshing(false);
                    }
                }, 2000);

                page = 1;
                getRashifaldata();
            }
        });

        return root;
    }

    /**
     * Parses the cached JSON list for the current period only while the adapter is empty, so a
     * list already shown is not overwritten by the cache; an empty stored string means nothing is
     * cached. Inside each branch the local Type named type shadows the period field.
     */
    private void getTypeWiseNews() {
        if (type.equalsIgnoreCase("daily")) {

            if (!SessionManager.getDailyRashifal().equalsIgnoreCase("")) {
                if (mAdapter.getItemCount() == 0) {
                    String json = SessionManager.getDailyRashifal();
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<RashifalResponse.Rashi>>() {
                    }.getType();
                    newsList = gson.fromJson(json, type);
                }
                // This is reached even when parsing was skipped, in which case the current
                // newsList is pushed to the adapter again.
                if (newsList.size() > 0) {
                    mAdapter.setData(newsList);
                }
            }
        } else if (type.equalsIgnoreCase("weekly")) {
            if (!SessionManager.getWeeklyRashifal().equalsIgnoreCase("")) {
                if (mAdapter.getItemCount() == 0) {
                    String json = SessionManager.getWeeklyRashifal();
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<RashifalResponse.Rashi>>() {
                    }.getType();
                    newsList = gson.fromJson(json, type);
                }
                if (newsList.size() > 0) {
                    mAdapter.setData(newsList);
                }
            }

        } else if (type.equalsIgnoreCase("monthly")) {
            if (!SessionManager.getMonthlyRashifal().equalsIgnoreCase("")) {
                if (mAdapter.getItemCount() == 0) {
                    String json = SessionManager.getMonthlyRashifal();
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<RashifalResponse.Rashi>>() {
                    }.getType();
                    newsList = gson.fromJson(json, type);
                }
                if (newsList.size() > 0) {
                    mAdapter.setData(newsList);
                }
            }
        } else if (type.equalsIgnoreCase("yearly")) {
            if (!SessionManager.getYearlyRashifal().equalsIgnoreCase("")) {
                if (mAdapter.getItemCount() == 0) {
                    String json = SessionManager.getYearlyRashifal();
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<RashifalResponse.Rashi>>() {
                    }.getType();
                    newsList = gson.fromJson(json, type);
                }
                if (newsList.size() > 0) {
                    mAdapter.setData(newsList);
                }
            }
        }
    }

    private void getRashifaldata() {
        // The callback can run after the view was unbound, hence the null checks on every bound
        // view below; mAdapter is not cleared by unbinding.
        mApiInterface.getRashifal("getRashifal", type).enqueue(new RetroCustomCallback<RashifalResponse>(getContext(), true) {

            @Override
            public void onResponseCustom(Call<RashifalResponse> call, Response<RashifalResponse> response) {

                if (response.isSuccessful()) {

                    // Only "1" with at least one data entry counts as success; a null or other
                    // value, or an empty data list, falls to the branch that re-shows whatever
                    // newsList already holds.
                    if (response.body().getSuccess() != null && response.body().getSuccess().equalsIgnoreCase("1")
                            && response.body().getData().size() > 0) {

                        // Only the first entry of data is used.
                        newsList = response.body().getData().get(0).getRashi();
                        if (tvDate != null)
                            tvDate.setText(response.body().getData().get(0).getValidity());

                        // The list is cached as JSON only when it is non-empty, so an empty reply
                        // never wipes an earlier cached copy.
                        if (newsList.size() > 0) {

                            mAdapter.setData(newsList);
                            if (type.equalsIgnoreCase("daily")) {
                                SessionManager.setDailyRashifal(new Gson().toJson(newsList));
                            } else if (type.equalsIgnoreCase("weekly")) {
                                SessionManager.setWeeklyRashifal(new Gson().toJson(newsList));
                            } else if (type.equalsIgnoreCase("monthly")) {
                                SessionManager.setMonthlyRashifal(new Gson().toJson(newsList));
                            } else if (type.equalsIgnoreCase("yearly")) {
                                SessionManager.setYearlyRashifal(new Gson().toJson(newsList));
                            }
                        }

                        // Visibility follows the adapter, not newsList: for example, an empty
                        // reply after a cached list of 12 leaves the adapter unchanged, so the 12
                        // items stay visible.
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

                        // Falls back to the last list held, so a failed or empty reply keeps any
                        // cached data on screen.
                        mAdapter.setData(newsList);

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

            }

            @Override
            public void onFailureCustom(Call<RashifalResponse> call, Throwable t) {

                // On failure, the loading bar is hidden, and the same list-or-empty choice is made
                // from the adapter's current items.
                t.printStackTrace();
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
        // Nulls the bound view fields; the callbacks above rely on their null checks after this
        // point.
        unbinder.unbind();
    }

    /**
     * Builds a separate fragment that carries the period under "type"; the instance this is called
     * on is not changed.
     */
    public Fragment newInstance(String type) {
        Fragment fragment = new RashifalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


}
