/*
 * Shows one institution's detail screen: its name, a randomly chosen ad, contact details, logo,
 * branch links and a news list, plus tiles that open section screens. onCreate reads the
 * institution values from the intent and filters the cached ads to the bank-details location. It
 * then starts two independent network calls. getInstitutionData fills the logo, description and
 * branch row, while getNewsData fills the news adapter together with the filtered ads. onClick
 * routes each tile to its screen, forwarding the intent values received here.
 */
package com.melmevex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.model.InsDetailsResponse;
import com.melmevex.http.model.NewsResponse;
import com.melmevex.model.AdsModel;
import com.melmevex.ui.adapters.BranchAdapter;
import com.melmevex.ui.adapters.NewsAdapter;
import com.melmevex.util.SessionManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class InstitutionDetalsActivity extends BaseActivity {
    /**
     * These values come from the launching intent in onCreate. Each is null when its extra is
     * absent, and onClick passes them on unchanged to CareerActivity.
     */
    String insName, instypeName, instypeId, insid;
    @BindView(R.id.img_ads)
    ImageView imgAds;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_bankName)
    TextView tvBankName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_branch)
    RecyclerView rvBranch;
    @BindView(R.id.tv_mainOffice)
    TextView tvMainOffice;
    @BindView(R.id.img_latestNotice)
    ImageView imgLatestNotice;
    @BindView(R.id.rl_latestNotices)
    RelativeLayout rlLatestNotices;
    @BindView(R.id.img_meeting)
    ImageView imgMeeting;
    @BindView(R.id.rl_meeting)
    RelativeLayout rlMeeting;
    @BindView(R.id.img_interest)
    ImageView imgInterest;
    @BindView(R.id.rl_interestRates)
    RelativeLayout rlInterestRates;
    @BindView(R.id.img_finaResults)
    ImageView imgFinaResults;
    @BindView(R.id.rl_financialResults)
    RelativeLayout rlFinancialResults;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.img_informations)
    ImageView imgInformations;
    @BindView(R.id.rl_shareNotice)
    RelativeLayout rlShareNotice;
    @BindView(R.id.rl_informations)
    RelativeLayout rlInformations;
    @BindView(R.id.img_loan)
    ImageView imgLoan;
    @BindView(R.id.rl_loanPayments)
    RelativeLayout rlLoanPayments;
    @BindView(R.id.img_career)
    ImageView imgCareer;
    @BindView(R.id.rl_career)
    RelativeLayout rlCareer;
    @BindView(R.id.img_tender)
    ImageView imgTender;
    @BindView(R.id.rl_tender)
    RelativeLayout rlTender;
    @BindView(R.id.ll_audioNotice)
    LinearLayout llAudioNotice;
    @BindView(R.id.ll_newScheme)
    LinearLayout llNewSchecme;
    @BindView(R.id.ll_upcomingEvents)
    LinearLayout llUpcomingEvents;
    @BindView(R.id.tv_newsTitle)
    TextView tvNewsTitle;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    private BranchAdapter branchAdapter;
    /**
     * Holds the ads whose location is appbankdetails. It is filled in onCreate before the news
     * request is sent, and is handed to the news adapter with each news result.
     */
    private List<AdsModel.Datum> adsList = new ArrayList<>();
    /**
     * Replaced by each successful news response rather than appended to.
     */
    private List<NewsResponse.Datum> newsList = new ArrayList<>();
    private NewsAdapter newsAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_institutiondetials;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // insid is the id sent with both API requests and to the section screens; the other three
        // values are only displayed or forwarded.
        instypeId = getIntent().getStringExtra("insttype_id");
        insid = getIntent().getStringExtra("instnameid");
        instypeName = getIntent().getStringExtra("instypevane");
        insName = getIntent().getStringExtra("instvalue");
        tvBankName.setText(insName);
        // Ads are cached as a JSON array in the session. With no cached data the ad image is left
        // as laid out.
        if (SessionManager.getAdsData() != null) {
            String adsData = SessionManager.getAdsData();
            Gson gson = new Gson();
            List<AdsModel.Datum> advt = gson.fromJson(adsData, new TypeToken<List<AdsModel.Datum>>() {
            }.getType());
            adsList.clear();
            // Location matching ignores case, so AppBankDetails also qualifies.
            for (int i = 0; i < advt.size(); i++) {
                if (advt.get(i).getLocation().equalsIgnoreCase("appbankdetails")) {
                    adsList.add(advt.get(i));
                }
            }
            if (adsList.size() > 0) {
                // nextInt(size) returns 0 to size-1; with three matching ads, each has a
                // one-in-three chance of being shown.
                final int index = new Random().nextInt(adsList.size());
                AdsModel.Datum slidImg = adsList.get(index);
                // A null or empty link skips loading, so the ad view keeps its layout visibility.
                if (slidImg.getImagelink() != null && !slidImg.getImagelink().equalsIgnoreCase("")) {
                    // The callback shows the image only once it has loaded and hides it on error,
                    // so a broken link leaves no empty slot.
                    Picasso.with(this).load(slidImg.getImagelink()).into(imgAds, new Callback() {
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
        // The institution request is sent before the news request. Their responses may arrive in
        // either order, because they update different views.
        getInstitutionData();
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached empty and filled only when the news response arrives.
        newsAdapter = new NewsAdapter(this, this, "news");
        rvNews.setAdapter(newsAdapter);
        getNewsData(true, false);
        // For example, an insName of City gives the title City News, and a missing extra gives
        // null News.
        tvNewsTitle.setText(insName+ " News");
    }

    private void getNewsData(boolean isFrstCall, boolean is_loadmore) {
        int page = 0;
        int displ = 100;
        // Asks for page 0 with up to 100 items for this institution; both numbers are sent as
        // strings, here "0" and "100".
        Call<NewsResponse> getNews = mApiInterface.getIntitutaionNews("allNews", page + "", displ + "", insid);
        getNews.enqueue(new RetroCustomCallback<NewsResponse>(this, false) {
            @Override
            public void onResponseCustom(Call<NewsResponse> call, Response<NewsResponse> response) {
                if (response.isSuccessful()) {
                    // Only a success value of 1, compared ignoring case, updates the list. Other
                    // values and unsuccessful HTTP responses leave the news list unchanged, and
                    // failures are only logged.
                    if (response.body().getSuccess() != null && response.body().getSuccess().equalsIgnoreCase("1")) {
                        newsList = response.body().getData();
                        // isFrstCall is passed through unchanged so the adapter can tell a first
                        // load from later ones.
                        newsAdapter.setData(newsList, adsList, isFrstCall);
                    }
                }
            }

            @Override
            public void onFailureCustom(Call<NewsResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Loads the institution record for insid. A success value of 1 fills the branch row, logo and
     * description. Any other success value shows a retry toast, and an unsuccessful HTTP response
     * changes nothing.
     */
    private void getInstitutionData() {
        final Call<InsDetailsResponse> categoryResponseCall = mApiInterface.getInsDetails("insData", insid);
        categoryResponseCall.enqueue(new RetroCustomCallback<InsDetailsResponse>(mContext, true) {
            @Override
            public void onResponseCustom(Call<InsDetailsResponse> call, Response<InsDetailsResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        // The branch row is made visible and given a horizontal list only when
                        // subcats is present; otherwise it keeps its layout visibility.
                        if (response.body().getSubcats() != null) {
                            rvBranch.setVisibility(View.VISIBLE);
                            rvBranch.setLayoutManager(new LinearLayoutManager(InstitutionDetalsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            rvBranch.setItemAnimator(new DefaultItemAnimator());
                            branchAdapter = new BranchAdapter(InstitutionDetalsActivity.this);
                            rvBranch.setAdapter(branchAdapter);
                            branchAdapter.setData(response.body().getSubcats());
                            // Tapping a branch opens WebviewActivity with that branch's link as
                            // url and its link text as title.
                            branchAdapter.setListener(new BranchAdapter.ItemClickListener() {
                                @Override
                                public void onClick(InsDetailsResponse.Subcat subcats) {
                                    startActivity(new Intent(mActivity, WebviewActivity.class).putExtra("url", subcats.getLink()).putExtra("title", subcats.getLinktext()));
                                }
                            });

                        }
                        String logopath = response.body().getData().getLogo();
                        // A null or empty logo path leaves the logo view as laid out.
                        if (logopath != null && !logopath.equalsIgnoreCase("")) {
                            Picasso.with(mContext).load(logopath).into(imgLogo);
                        }
                        String location = response.body().getData().getLocation();
                        String phone = response.body().getData().getPhone();
                        String emailId = response.body().getData().getEmail();
                        String website = response.body().getData().getWebsite();
                        // The four fields are joined with line breaks. String concatenation turns
                        // any null field into the literal text null on its line.
                        tvDesc.setText(location + " \n" + phone + " \n" + emailId + "\n" + website);


                    } else {
                        Toast.makeText(mContext, "Something went wrong! Please try again", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailureCustom(Call<InsDetailsResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Converts pixels to scaled pixels by dividing by the display's scaledDensity; for example, 48
     * px at a scaledDensity of 2.0 gives 24 sp.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    @Override
    public void onBackPressed() {
        // The slide-out-right transition is set after finish so that it applies to this screen's
        // exit.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @OnClick({R.id.img_back, R.id.ll_audioNotice, R.id.ll_newScheme,
            R.id.ll_upcomingEvents, R.id.rl_latestNotices, R.id.rl_meeting,
            R.id.rl_interestRates, R.id.rl_financialResults, R.id.rl_informations, R.id.rl_shareNotice, R.id.rl_loanPayments, R.id.rl_career, R.id.rl_tender})
    public void onClick(View view) {
        // The first three tiles open their own screens and use a slide-left transition. The
        // section tiles all open CareerActivity with from set to insdetails and the same four
        // intent values, and differ only in details_section.
        switch (view.getId()) {
            case R.id.ll_upcomingEvents:
                // In these three launches the insttype_id key carries the institution id insid,
                // not instypeId.
                startActivity(new Intent(mActivity, EventsActivity.class).putExtra("from", "from").putExtra("insttype_id", insid));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            // Routing through onBackPressed gives the back image the same finish and transition as
            // the system back key.
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.ll_audioNotice:
                startActivity(new Intent(mActivity, AudioNoticeActivity.class).putExtra("from", "from").putExtra("insttype_id", insid));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_newScheme:
                startActivity(new Intent(mActivity, ScemeActivity.class).putExtra("from", "from").putExtra("insttype_id", insid));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            // The CareerActivity launches set no custom transition, so they keep the default
            // animation.
            case R.id.rl_latestNotices:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "insdetails")
                        .putExtra("insttype_id", instypeId).putExtra("instnameid", insid)
                        .putExtra("instypevane", instypeName).putExtra("details_section", "latest_notice")
                        .putExtra("instvalue", insName));
                break;
            case R.id.rl_meeting:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "insdetails")
                        .putExtra("insttype_id", instypeId).putExtra("instnameid", insid)
                        .putExtra("instypevane", instypeName).putExtra("details_section", "meeting")
                        .putExtra("instvalue", insName));
                break;
            case R.id.rl_interestRates:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "insdetails")
                        .putExtra("insttype_id", instypeId).putExtra("instnameid", insid)
                        .putExtra("instypevane", instypeName).putExtra("details_section", "Interest_rates")
                        .putExtra("instvalue", insName));
                break;
            case R.id.rl_financialResults:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "insdetails")
                        .putExtra("insttype_id", instypeId).putExtra("instnameid", insid)
                        .putExtra("instypevane", instypeName).putExtra("details_section", "Financial_results")
                        .putExtra("instvalue", insName));
                break;
            case R.id.rl_informations:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "insdetails")
                        .putExtra("insttype_id", instypeId).putExtra("instnameid", insid)
                        .putExtra("instypevane", instypeName).putExtra("details_section", "information")
                        .putExtra("instvalue", insName));
                break;
            case R.id.rl_shareNotice:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "insdetails")
                        .putExtra("insttype_id", instypeId).putExtra("instnameid", insid)
                        .putExtra("instypevane", instypeName).putExtra("details_section", "Share_notice")
                        .putExtra("instvalue", insName));
                break;
            case R.id.rl_loanPayments:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "insdetails")
                        .putExtra("insttype_id", instypeId).putExtra("instnameid", insid)
                        .putExtra("instypevane", instypeName).putExtra("details_section", "loan_payment")
                        .putExtra("instvalue", insName));
                break;
            case R.id.rl_career:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "insdetails")
                        .putExtra("insttype_id", instypeId).putExtra("instnameid", insid)
                        .putExtra("instypevane", instypeName).putExtra("details_section", "Career")
                        .putExtra("instvalue", insName));
                break;
            case R.id.rl_tender:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "insdetails")
                        .putExtra("insttype_id", instypeId).putExtra("instnameid", insid)
                        .putExtra("instypevane", instypeName).putExtra("details_section", "Tender")
                        .putExtra("instvalue", insName));
                break;
        }
    }
}
