/*
 * Shows a paged list of schemes fetched from the server, mixed with "apphome" ads from the
 * session, and lets a logged-in user toggle favourites. getSchemeData requests the page currently
 * held in page. Pull-to-refresh resets it to 1, and reaching the last row asks for the next page
 * when the last response was full. isMore works as a latch: it is cleared before a next-page
 * request and set again only by a full page or a failed next page, so repeated scroll events
 * cannot start two requests. Favourite taps from the adapter go to the server, and the row changes
 * only after the server accepts.
 */
package com.melmevex.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.melmevex.http.model.ScemeModel;
import com.melmevex.http.model.SuccessResponse;
import com.melmevex.model.AdsModel;
import com.melmevex.ui.adapters.SchemeAdapter;
import com.melmevex.util.Constants;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class ScemeActivity extends BaseActivity {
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
    private SchemeAdapter mAdapter;
    private List<ScemeModel.Data> schemeList = new ArrayList<>();
    /**
     * One-based page number sent with every scheme request.
     */
    private int page = 1;
    /**
     * Stays false until a response arrives, so scrolling before the first load requests nothing.
     */
    private boolean isMore = false;
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout srlNotice;
    @BindView(R.id.moreloading)
    ProgressBar moreloading;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;
    private String from, insId;

    private List<AdsModel.Datum> adsList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = getBaseContext();
        tvDownload.setVisibility(View.GONE);
        from = getIntent().getStringExtra("from");
        insId = getIntent().getStringExtra("insttype_id");
        // A missing id and an empty id are both turned into null before being sent.
        if (insId == null || insId.isEmpty()) {
            insId = null;
        }
        imgBack.setVisibility(View.VISIBLE);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvNotification.setLayoutManager(mLinearLayoutManager);
        rvNotification.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new SchemeAdapter(mContext, mActivity);
        rvNotification.setAdapter(mAdapter);
        tvPageheader.setText(getResources().getString(R.string.new_scheme));
        // The stored ads JSON is parsed with Gson, and only entries whose location is "apphome" in
        // any letter case are kept.
        if (SessionManager.getAdsData() != null) {
            String adsData = SessionManager.getAdsData();
            List<AdsModel.Datum> values = new Gson().fromJson(adsData, new TypeToken<List<AdsModel.Datum>>() {}.getType());
            adsList.clear();
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i).getLocation().equalsIgnoreCase("apphome")) {
                    adsList.add(values.get(i));
                }
            }
        }
        // The first load replaces any adapter content and shows the request loader.
        getSchemeData(true, true);

        srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped after 2 s by the timer, whether or not the request has
                // finished.
                srlNotice.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srlNotice.setRefreshing(false);
                    }
                }, 2000);
                // Must be reset before the call, since getSchemeData sends the current page.
                page = 1;
                getSchemeData(true, false);
            }
        });
        rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Fires on every scroll event while the last row is visible; the isMore check
                // below limits it to one request.
                if (Util.isLastItemDisplaying(rvNotification)) {
                    if (isMore) {
                        moreloading.setVisibility(View.VISIBLE);
                        isMore = false;
                        // page is incremented before the request; the failure callback rolls it
                        // back.
                        page++;
                        getSchemeData(false, false);
                    }
                }
                // Each scroll with the first row visible re-enables refresh and installs a fresh
                // listener that behaves the same as the first one.
                if (Util.isFirstItemDisplaying(rvNotification)) {
                    srlNotice.setEnabled(true);
                    // Replaces the listener set above.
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
                            getSchemeData(true, false);
                        }
                    });
                }
            }
        });
        // The adapter reports the scheme id, row position and new state; these are forwarded
        // unchanged.
        mAdapter.setListener(new SchemeAdapter.AddRemoveFab() {
            @Override
            public void setFav(int noticeId, int position, boolean status) {
                setFavDataToServer(noticeId, position, status);
            }
        });
    }

    /**
     * Needs both a logged-in flag and a non-empty stored userId; otherwise the user only sees a
     * login toast.
     */
    private void setFavDataToServer(int noticeId, final int position, final boolean status) {
        String userId = SessionManager.getUserDetails().get("userId");
        boolean isLogin = SessionManager.getLoginStatus();
        System.out.println("UserId >>" + userId + ", Status>>" + isLogin);
        if (isLogin && userId != null && !userId.equalsIgnoreCase("")) {
            HashMap<String, String> mapParams = new HashMap<>();
            mapParams.put("api", "setuserFav");
            mapParams.put("userId", SessionManager.getUserDetails().get("userId"));
            mapParams.put("noticeId", "" + noticeId);
            mApiInterface.addRemoveFav(mapParams)
                    .enqueue(new RetroCustomCallback<SuccessResponse>(mContext, true) {
                        @Override
                        public void onResponseCustom(Call<SuccessResponse> call,
                                                     Response<SuccessResponse> response) {
                            if (response.isSuccessful()) {
                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                // Sets a shared static flag in Constants, alongside the row update
                                // below.
                                Constants.FAVORITE_ADDED = true;
                                // The row's favourite state changes only after a successful
                                // response, so a failed call leaves the old state on screen.
                                mAdapter.setFav(position, status);
                            } else {
                                Toast.makeText(mContext, response.message(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailureCustom(Call<SuccessResponse> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
        } else {
            Toast.makeText(mContext, R.string.please_login_first, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * isClearData goes to the adapter's setData and also decides whether a failure rolls page
     * back; isLoaderVisible controls the callback's loader.
     */
    private void getSchemeData(boolean isClearData, boolean isLoaderVisible) {
        mApiInterface.getScheme("allscheme", "" + page, insId)
                .enqueue(new RetroCustomCallback<ScemeModel>(this, isLoaderVisible) {
                    @Override
                    public void onResponseCustom(Call<ScemeModel> call,
                                                 Response<ScemeModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess() != null &&
                                    response.body().getSuccess().equalsIgnoreCase("1")) {
                                // schemeList holds only the latest page, not the accumulated list.
                                schemeList = response.body().getData();
                                // An empty page leaves the adapter as it was, so earlier pages
                                // stay visible.
                                if (schemeList.size() > 0) {
                                    mAdapter.setData(schemeList, adsList, isClearData);
                                }
                                // A page counts as full only with more than 7 items. Eight items
                                // set isMore and allow another page, while exactly 7 stop paging.
                                if (schemeList.size() > 7) {
                                    isMore = true;
                                } else {
                                    isMore = false;
                                }
                                if (mAdapter.getItemCount() == 0) {
                                    llNocontent.setVisibility(View.VISIBLE);
                                    rvNotification.setVisibility(View.GONE);
                                } else {
                                    llNocontent.setVisibility(View.GONE);
                                    rvNotification.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // A success value other than "1" keeps the current rows and only
                                // updates the empty state.
                                if (mAdapter.getItemCount() == 0) {
                                    llNocontent.setVisibility(View.VISIBLE);
                                    rvNotification.setVisibility(View.GONE);
                                } else {
                                    llNocontent.setVisibility(View.GONE);
                                    rvNotification.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Runs for every response, including HTTP errors. An error changes only
                        // this spinner, and isMore stays false until a refresh succeeds.
                        if (moreloading != null) {
                            moreloading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailureCustom(Call<ScemeModel> call, Throwable t) {
                        t.printStackTrace();
                        // A next page that failed is asked for again on the next scroll.
                        if (!isClearData) {
                            // For example, a failed request for page 3 sets page back to 2, and
                            // the next scroll asks for 3 again.
                            page--;
                            isMore = true;
                        }
                        if (moreloading != null) {
                            moreloading.setVisibility(View.GONE);
                        }
                        // With no rows at all, the no-content view replaces the list, so the user
                        // is not left with an empty list.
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

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Besides the default back handling, the activity is finished and the right-slide
        // animation overrides the default transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_news;
    }
}
