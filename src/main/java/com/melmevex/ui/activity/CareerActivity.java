/*
 * Shows a paged, pull-to-refresh list of notices fetched from the server, with a banner ad below
 * it. The intent extras decide whether the list is narrowed by notice type, by institution or by a
 * chosen date. onCreate reads the extras, picks the header and numeric type through one of the two
 * filter methods, keeps the stored ads whose location is appcategory, sets up the list and asks
 * for page 1. getNotificationData builds each request from the shared fields from, type, page,
 * date and the institution ids. Its callback feeds the adapter and sets isMore, which the scroll
 * listener reads before fetching the next page. Favourite taps from the adapter go to
 * setFavDataToServer, which updates the row once the server accepts.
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

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.model.NoticeListResponse;
import com.melmevex.http.model.SuccessResponse;
import com.melmevex.model.AdsModel;
import com.melmevex.ui.adapters.NotificationAdapterNew;
import com.melmevex.util.Constants;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class CareerActivity extends BaseActivity {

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
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;

    /**
     * Receives each page of notices together with adsList, and reports favourite taps back through
     * its listener.
     */
    private NotificationAdapterNew mAdapter;

    /**
     * Filled from the intent extras in onCreate. from selects the query mode, and detailsSection
     * selects the type when from is insdetails.
     */
    private String instname, date, from, instypename, instNameId, insTypeId, detailsSection;

    @BindView(R.id.tv_nocontent)
    TextView tvNocontent;

    /**
     * Holds only the stored ads whose location is appcategory. They are handed to the adapter with
     * every page.
     */
    private List<AdsModel.Datum> adsList=new ArrayList<>();
    /**
     * Holds only the page most recently returned, not every row on screen. Each successful
     * response replaces it.
     */
    private List<NoticeListResponse.Datum> noticeList = new ArrayList<>();
    /**
     * page is the 1-based page number sent to the server. type is the notice type id sent as
     * noticeType, and it stays 0 unless a filter method matches.
     */
    private int page = 1, type = 0;
    /**
     * True only while the last page was large enough to expect another. The scroll listener clears
     * it before each request, so one burst of scrolling asks for a page only once.
     */
    private boolean isMore = false;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_career;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // mContext is the base context, used for toasts and handed to the adapter alongside
        // mActivity from the base class.
        mContext = getBaseContext();

        tvDownload.setVisibility(View.GONE);

        from = getIntent().getStringExtra("from");
        insTypeId = getIntent().getStringExtra("insttype_id");
        instNameId = getIntent().getStringExtra("instnameid");
        instypename = getIntent().getStringExtra("instypevane");
        instname = getIntent().getStringExtra("instvalue");
        detailsSection = getIntent().getStringExtra("details_section");
        // A missing from, or from equal to search_by_date, selects date mode. insdetails takes its
        // type from detailsSection plus the institution name, and every other value uses from
        // itself.
        if (from != null && !from.equalsIgnoreCase("search_by_date")) {

            if(from!=null && from.equalsIgnoreCase("insdetails")){
                filterNoticeByDetails();
            }else {
                filterNotificationByType();
            }
        } else {

            // In date mode the header shows the date exactly as given in the extra, and type is
            // left unset.
            date = getIntent().getStringExtra("date");
            tvPageheader.setText("Filter by date(" + date + ")");
        }

        // Stored ads are kept as a JSON array. The TypeToken gives Gson the generic list type, so
        // each element becomes an AdsModel.Datum.
        if (SessionManager.getAdsData() != null) {
            String adsdata = SessionManager.getAdsData();
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AdsModel.Datum>>() {}.getType();
            List<AdsModel.Datum> allAds = gson.fromJson(adsdata, listType);
            // Cleared first, so the list holds only this load's matches.
            adsList.clear();
            for (int i = 0; i < allAds.size(); i++) {

                if (allAds.get(i).getLocation().equalsIgnoreCase("appcategory")) {
                    adsList.add(allAds.get(i));
                }
            }

        }
        imgBack.setVisibility(View.VISIBLE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvNotification.setLayoutManager(mLayoutManager);
        rvNotification.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new NotificationAdapterNew(mContext, mActivity);
        rvNotification.setAdapter(mAdapter);
        // First load: isRefresh is true and the blocking progress indicator is shown.
        getNotificationData(true, true);

        srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The timer clears the spinner after 2000 ms, whether or not the reload response
                // has arrived.
                srlNotice.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srlNotice.setRefreshing(false);
                    }
                }, 2000);

                // Resets to the first page and reloads without the blocking indicator, passing
                // isRefresh true as the first load does.
                page = 1;
                getNotificationData(true, false);
            }
        });

        rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page only when the last row is visible and the previous response
                // allowed more. For example, page 2 returned 20 rows, so isMore is true. Reaching
                // the bottom sets isMore false and page to 3, and shows the footer spinner until
                // the callback hides it.
                if (Util.isLastItemDisplaying(rvNotification) && isMore) {
                    moreloading.setVisibility(View.VISIBLE);
                    isMore = false;
                    page++;
                    getNotificationData(false, false);
                }
                // Each scroll that shows the first item re-enables the swipe and replaces the
                // listener set above.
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
                            getNotificationData(true, false);
                        }
                    });
                }
            }
        });

        // The adapter reports a favourite toggle with the notice id, its row position and the new
        // state.
        mAdapter.setListener(new NotificationAdapterNew.AddRemoveFab() {
            @Override
            public void setFav(int cat_id, int position, boolean isFav) {
                setFavDataToServer(cat_id, position, isFav);

            }
        });

        // The banner is created with a fixed placement id at 90 dp height and added to the
        // container below the list.
        AdView adView = new AdView(this, "362545340987784_362545390987779", AdSize.BANNER_HEIGHT_90);
        bannerContainer.addView(adView);
    }

    /**
     * Sends a favourite toggle for notice cat_id and, once the server accepts it, marks row
     * position with isFav in the adapter. It needs a logged-in session with a non-empty userId.
     * Otherwise it shows only the please-login toast and makes no request.
     */
    private void setFavDataToServer(int cat_id, int position, boolean isFav) {

        String userId = SessionManager.getUserDetails().get("userId");
        boolean isLoggedIn = SessionManager.getLoginStatus();

        System.out.println("UserId >>" + userId + ", Status>>" + isLoggedIn);
        if (isLoggedIn && userId != null && !userId.equalsIgnoreCase("")) {
            HashMap<String, String> mparams = new HashMap<>();
            mparams.put("api", "setuserFav");
            mparams.put("userId", SessionManager.getUserDetails().get("userId"));
            mparams.put("noticeId", String.valueOf(cat_id));

            // Passes true in the slot where getNotificationData passes its isProgress flag.
            mApiInterface.addRemoveFav(mparams).enqueue(new RetroCustomCallback<SuccessResponse>(mContext, true) {
                @Override
                public void onResponseCustom(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                    if (response.isSuccessful()) {
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        // A shared flag in Constants, set on every accepted change. This class
                        // only writes it.
                        Constants.FAVORITE_ADDED = true;
                        // The row changes only after the server accepts, so a rejected call leaves
                        // it as it was.
                        mAdapter.setFav(position, isFav);
                    } else {
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailureCustom(Call<SuccessResponse> call, Throwable t) {
                    // A network failure is only logged: the row keeps its state and no message is
                    // shown.
                    t.printStackTrace();

                }
            });
        } else {
            Toast.makeText(mContext, R.string.please_login_first, Toast.LENGTH_LONG).show();
        }
    }

    /*
    *
    * "career"- NoticeType id -1
        "Tender"--- NoticeType id -2
        "information"--- NoticeType id -3
        "meeting"--- NoticeType id -4
        "Share_notice"--- NoticeType id -5
        "Interest_rates"--- NoticeType id -6
        "Financial_results"--- NoticeType id -7
        "loan_payment"--- NoticeType id -8
        "latest_notice"--- NoticeType id -0

    *
    * */

    private void filterNoticeByDetails() {

        // Maps detailsSection to the same type ids as filterNotificationByType, but prefixes the
        // header with the institution name. For example, Tender gives the header "name - Tender"
        // and type 2. A null or unknown section leaves both type and the header unchanged, so type
        // stays 0.
        if (detailsSection != null) {
            if (detailsSection.equalsIgnoreCase("Career")) {
                tvPageheader.setText(instname +" - Career");
                type = 1;

            } else if (detailsSection.equalsIgnoreCase("Tender")) {
                tvPageheader.setText(instname +" - Tender");
                type = 2;

            } else if (detailsSection.equalsIgnoreCase("information")) {
                tvPageheader.setText(instname +" - Informations");
                type = 3;

            } else if (detailsSection.equalsIgnoreCase("meeting")) {
                tvPageheader.setText(instname +" - Meeting");
                type = 4;

            } else if (detailsSection.equalsIgnoreCase("Share_notice")) {
                tvPageheader.setText(instname +" - Share Notices");
                type = 5;

            } else if (detailsSection.equalsIgnoreCase("Interest_rates")) {
                tvPageheader.setText(instname +" - Interest Rates");
                type = 6;

            } else if (detailsSection.equalsIgnoreCase("Financial_results")) {
                tvPageheader.setText(instname +" - Financial Results");
                type = 7;

            } else if (detailsSection.equalsIgnoreCase("loan_payment")) {
                tvPageheader.setText(instname +" - Loan Payment");
                type = 8;

            } else if (detailsSection.equalsIgnoreCase("latest_notice")) {
                tvPageheader.setText(instname+" - Latest Notice");
                type = 0;

            }
        }
    }

    /**
     * Maps from, ignoring case, to a header from the string resources and a type id; for example,
     * Share_notice sets type 5. home_search sets no type, because its request sends no noticeType.
     */
    private void filterNotificationByType() {
        if (from != null) {
            if (from.equalsIgnoreCase("Career")) {
                tvPageheader.setText(getResources().getString(R.string.career));
                type = 1;

            } else if (from.equalsIgnoreCase("Tender")) {
                tvPageheader.setText(getResources().getString(R.string.tender_bids));
                type = 2;

            } else if (from.equalsIgnoreCase("information")) {
                tvPageheader.setText(getResources().getString(R.string.informations));
                type = 3;

            } else if (from.equalsIgnoreCase("meeting")) {
                tvPageheader.setText(getResources().getString(R.string.meeting));
                type = 4;

            } else if (from.equalsIgnoreCase("Share_notice")) {
                tvPageheader.setText(getResources().getString(R.string.share_notice));
                type = 5;

            } else if (from.equalsIgnoreCase("Interest_rates")) {
                tvPageheader.setText(getResources().getString(R.string.interest_rates));
                type = 6;

            } else if (from.equalsIgnoreCase("Financial_results")) {
                tvPageheader.setText(getResources().getString(R.string.financial_results));
                type = 7;

            } else if (from.equalsIgnoreCase("loan_payment")) {
                tvPageheader.setText(getResources().getString(R.string.loan_payments));
                type = 8;

            } else if (from.equalsIgnoreCase("latest_notice")) {
                tvPageheader.setText(getResources().getString(R.string.latest_notice));
                type = 0;

            } else if (from.equalsIgnoreCase("home_search")) {

                // The page is titled with the institution name, falling back to the institution
                // type name when the name is null or empty.
                if (instname != null && !instname.isEmpty()) {
                    tvPageheader.setText(instname);
                } else {
                    tvPageheader.setText(instypename);
                }
            }
        }
    }

    /**
     * Builds the request parameters from the current mode and page and sends them. isRefresh is
     * passed to the adapter and also decides whether a failure rolls the page back. isProgress
     * decides whether the callback shows a blocking indicator. Date mode calls noticesByDate with
     * the date and page. home_search calls allNotices with the institution ids and no noticeType.
     * insdetails sends noticeType plus the ids, and every other type sends only noticeType.
     */
    private void getNotificationData(boolean isRefresh, boolean isProgress) {

        // params put in map
        HashMap<String, String> mparams = new HashMap<>();

        if (Util.checkInternetConnection(this)) {

            if (from != null && !from.equalsIgnoreCase("search_by_date")) {

                mparams.put("api", "allNotices");
                mparams.put("page", page + "");
                // Each page asks for 20 notices; the callback treats more than 10 returned as a
                // sign that more pages exist.
                mparams.put("perpage", "20");

                if (!from.equalsIgnoreCase("home_search")) {
                    mparams.put("noticeType", type + "");

                    if(from!=null && from.equalsIgnoreCase("insdetails")){
                        // An empty insId is left out, while insType is sent whenever it is
                        // non-null, even if empty.
                        if (instNameId != null && !instNameId.equalsIgnoreCase("")) {
                            mparams.put("insId", instNameId);
                        }
                        if (insTypeId != null) {
                            mparams.put("insType", insTypeId);
                        }
                    }

                } else {
                    if (instNameId != null && !instNameId.equalsIgnoreCase("")) {
                        mparams.put("insId", instNameId);
                    }
                    if (insTypeId != null) {
                        mparams.put("insType", insTypeId);
                    }
                }

            } else {

                mparams.put("api", "noticesByDate");
                mparams.put("perpage", "20");
                mparams.put("date", date);
                mparams.put("page", page + "");
            }

            // userId is added only when it is present and the session is marked logged in.
            String userId = SessionManager.getUserDetails().get("userId");
            if (userId != null) {
                if (SessionManager.getLoginStatus()) {
                    mparams.put("userId", userId);
                }
            }

            mApiInterface.getNotices(mparams).enqueue(new RetroCustomCallback<NoticeListResponse>(this, isProgress) {
                @Override
                public void onResponseCustom(Call<NoticeListResponse> call, Response<NoticeListResponse> response) {
                    // An unsuccessful HTTP status, or a body without data, goes to the outer else.
                    // That branch stops paging but leaves page where it is.
                    if (response.isSuccessful() && response.body().getData() != null) {
                        // success must be the string 1. Any other value shows the server's message
                        // and keeps whatever the adapter already holds.
                        if (response.body().getSuccess() != null && response.body().getSuccess().equalsIgnoreCase("1")) {
                            noticeList = response.body().getData();
                            if (noticeList.size() > 0) {
                                // An empty page is not passed on, so the rows already held remain
                                // and the empty-state choice below is based on them.
                                mAdapter.setData(noticeList, adsList, isRefresh);
                            }

                            // For example, 20 rows set isMore true, and the next bottom scroll
                            // asks for page+1. Ten rows or fewer stop paging.
                            if (noticeList.size() > 10) {
                                isMore = true;
                            } else {
                                isMore = false;
                            }

                            // The empty panel replaces the list only when the adapter reports zero
                            // items, counting rows from earlier pages.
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
                            Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        isMore = false;
                    }
                    // Restores the no-content text after any response, undoing the connection
                    // message an earlier offline attempt may have set.
                    tvNocontent.setText(getResources().getString(R.string.sorry_no_content_here));
                    if (moreloading != null) {
                        // Hides the footer spinner that the scroll listener showed before
                        // requesting a next page.
                        moreloading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailureCustom(Call<NoticeListResponse> call, Throwable t) {
                    t.printStackTrace();
                    // A next page that failed is asked for again on the next scroll.
                    if (!isRefresh) {
                        // For example, page had gone to 4 for the scroll request. The failure sets
                        // it back to 3 and sets isMore, so the next bottom scroll asks for 4
                        // again.
                        page--;
                        isMore = true;
                    }
                    if (moreloading != null) {
                        moreloading.setVisibility(View.GONE);
                    }
                    // On failure the panel choice rests only on rows already in the adapter.
                    if (mAdapter.getItemCount() == 0) {
                        llNocontent.setVisibility(View.VISIBLE);
                        rvNotification.setVisibility(View.GONE);
                    } else {
                        llNocontent.setVisibility(View.GONE);
                        rvNotification.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // No request is sent, so the footer spinner is hidden here instead of in a callback.
            if (moreloading != null) {
                moreloading.setVisibility(View.GONE);
            }
            // Offline: no request is made and the empty-state text switches to the connection
            // message. A next page is asked for again on the next scroll.
            if (!isRefresh) {
                page--;
                isMore = true;
            }
            // If the empty panel shows, it now reads the connection message instead of the
            // no-content text.
            tvNocontent.setText(getResources().getString(R.string.check_internet));
            if (mAdapter.getItemCount() == 0) {
                llNocontent.setVisibility(View.VISIBLE);
                rvNotification.setVisibility(View.GONE);
            } else {
                llNocontent.setVisibility(View.GONE);
                rvNotification.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        // The binding routes only the back image to this method.
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes and plays a slide-out-to-the-right animation in place of the default
        // transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
