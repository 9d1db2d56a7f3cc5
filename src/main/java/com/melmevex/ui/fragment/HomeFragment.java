/*
 * Builds the home screen: a grid of shortcut tiles, a short news list and one banner ad, filled
 * from JSON cached in SessionManager, with network calls through mApiInterface when a cache entry
 * is missing. Ads whose location is "apphome" are gathered into adsList; one is shown in imgAds on
 * creation, and a random one is later passed as the "ads" extra to the web-view screens opened
 * from tiles. News is requested every time the fragment is reported visible. The adapter's item
 * click and the "view all" link both post the same EventData on the default EventBus. Butter Knife
 * binds the views in onCreateView and unbinds them in onDestroyView, so bound fields are only
 * usable between those two calls.
 */
package com.melmevex.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.base.MasterFragment;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.model.InstitutionsResponse;
import com.melmevex.http.model.InstitutionsTypeResponse;
import com.melmevex.http.model.NewsResponse;
import com.melmevex.model.AdsModel;
import com.melmevex.model.CreditProfileModel;
import com.melmevex.model.EventData;
import com.melmevex.ui.activity.AddProfileActivity;
import com.melmevex.ui.activity.AudioNoticeActivity;
import com.melmevex.ui.activity.CareerActivity;
import com.melmevex.ui.activity.EventsActivity;
import com.melmevex.ui.activity.MainActivity;
import com.melmevex.ui.activity.MainTransactionActivity;
import com.melmevex.ui.activity.MoneyManagerActivity;
import com.melmevex.ui.activity.RadioActivity;
import com.melmevex.ui.activity.RashifalActivity;
import com.melmevex.ui.activity.SMSCategoryActivity;
import com.melmevex.ui.activity.ScemeActivity;
import com.melmevex.ui.activity.ShareCalculator;
import com.melmevex.ui.activity.WebviewActivity;
import com.melmevex.ui.adapters.NewsAdapter;
import com.melmevex.util.SessionManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * mApiInterface and mActivity are not declared here and are inherited; every network call and
 * every screen launch below goes through them.
 */
public class HomeFragment extends MasterFragment {

    @BindView(R.id.tv_viewAll)
    TextView tvViewAll;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.ll_bottomMenu)
    LinearLayout llBottomMenu;
    @BindView(R.id.img_dropUp)
    ImageView imgDropUp;
    @BindView(R.id.img_ads)
    ImageView imgAds;
    /**
     * Assigned only in getInstitutionTypes after a successful reply, so it stays null when the
     * institution types came from the cache.
     */
    ArrayAdapter<String> adapterInsType;
    ArrayAdapter<String> adapterInsts;
    @BindView(R.id.img_tender)
    ImageView imgTender;
    @BindView(R.id.img_meeting)
    ImageView imgMeeting;
    @BindView(R.id.img_finaResults)
    ImageView imgFinaResults;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_loan)
    ImageView imgLoan;
    @BindView(R.id.img_interest)
    ImageView imgInterest;
    @BindView(R.id.img_latestNotice)
    ImageView imgLatestNotice;
    @BindView(R.id.img_career)
    ImageView imgCareer;
    @BindView(R.id.img_informations)
    ImageView imgInformations;
    @BindView(R.id.ll_smsTracker)
    LinearLayout llSmsTracker;
    @BindView(R.id.ll_newScheme)
    LinearLayout llNewScheme;
    @BindView(R.id.ll_upcomingEvents)
    LinearLayout llUpcomingEvents;
    @BindView(R.id.ll_horoscope)
    LinearLayout llHoroscope;
    @BindView(R.id.ll_credittracker)
    LinearLayout llCredittracker;
    @BindView(R.id.ll_emiCalculator)
    LinearLayout llEmiCalculator;
    @BindView(R.id.ll_financialTracker)
    LinearLayout llFinancialTracker;
    @BindView(R.id.rl_tender)
    RelativeLayout rlTender;
    @BindView(R.id.rl_meeting)
    RelativeLayout rlMeeting;
    @BindView(R.id.rl_shareNotice)
    RelativeLayout rlShareNotice;
    @BindView(R.id.rl_financialResults)
    RelativeLayout rlFinancialResults;
    @BindView(R.id.rl_loanPayments)
    RelativeLayout rlLoanPayments;
    @BindView(R.id.rl_interestRates)
    RelativeLayout rlInterestRates;
    @BindView(R.id.rl_latestNotices)
    RelativeLayout rlLatestNotices;
    @BindView(R.id.rl_career)
    RelativeLayout rlCareer;
    @BindView(R.id.rl_informations)
    RelativeLayout rlInformations;
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Replaced wholesale, either by Gson parsing the cached JSON or by a network reply; Gson
     * returns null for a null string, so this can become null when nothing is cached.
     */
    private List<InstitutionsResponse.Datum> instList = new ArrayList<InstitutionsResponse.Datum>();
    /**
     * Holds only ads whose location matches "apphome"; onClick picks from it for web-view tiles
     * and getNews hands it to NewsAdapter together with the news items.
     */
    private List<AdsModel.Datum> adsList = new ArrayList<AdsModel.Datum>();
    private List<InstitutionsResponse.Datum> filterInstList = new ArrayList<InstitutionsResponse.Datum>();
    private List<InstitutionsTypeResponse.Datum> insTypelist = new ArrayList<InstitutionsTypeResponse.Datum>();
    List<String> institutions = new ArrayList<String>();
    /**
     * Display strings for institution types; on the cached path index 0 is a "Select Institution
     * Type" prompt, so type i sits at index i + 1.
     */
    List<String> typesList = new ArrayList<String>();
    /**
     * Replaced by each successful news reply; a reply with no items leaves the previous list in
     * place.
     */
    List<NewsResponse.Datum> newsList = new ArrayList<NewsResponse.Datum>();
    private NewsAdapter newsAdapter;
    /**
     * Index into adsList for the ad extra. Every tile handler that reads it first reassigns it
     * when adsList is non-empty and reads it only in that case, so the starting value is never
     * used as an index.
     */
    int adpos = 1;

    /**
     * Called by the host when this page's visibility changes. Each time it becomes visible, the
     * news list is requested again with isClear true, which also makes the reply be written to the
     * news cache.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getNews(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the inflater ignores the container's layout parameters, and the view is
        // attached later by the fragment machinery rather than here.
        View view = inflater.inflate(R.layout.layout_home, null, false);
        // Must run before any bound field is touched; rvNews and imgAds are used further down in
        // this method.
        unbinder = ButterKnife.bind(this, view);

        mContext = getContext();

        // Institutions come from the cache only; a null cache makes instList null here, and the
        // fetch below is triggered by the types cache, not by this one.
        String inst = SessionManager.getINSTITUTIONS();
        instList = new Gson().fromJson(inst, new TypeToken<List<InstitutionsResponse.Datum>>() {
        }.getType());

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(manager);
        rvNews.setItemAnimator(new DefaultItemAnimator());

        // The adapter is set before any data exists; news arrives later through getNews, which
        // calls setData on this same instance.
        newsAdapter = new NewsAdapter(mContext,mActivity,"home");
        rvNews.setAdapter(newsAdapter);

        String inst_Types = SessionManager.getInsTypes();
        insTypelist = new Gson().fromJson(inst_Types, new TypeToken<List<InstitutionsTypeResponse.Datum>>() {
        }.getType());

        // The types cache alone decides the path: when it is present nothing is fetched, and when
        // it is absent both institutions and types are requested, whatever the institutions cache
        // holds.
        if (insTypelist != null) {
            // The prompt is added first so the spinner's first entry is not a real type; the
            // network path in getInstitutionTypes adds no prompt.
            typesList.add("Select Institution Type");

            for (int i = 0; i < insTypelist.size(); i++) {
                typesList.add(insTypelist.get(i).getValue());
            }
        } else {
            getInstitutions();
            getInstitutionTypes();
        }
        // A cached ads list means no ads request is made; getAds writes this cache, so after one
        // successful call later views take this branch.
        String adsdata = SessionManager.getAdsData();
        if (adsdata != null) {
            List<AdsModel.Datum> data = new Gson().fromJson(adsdata, new TypeToken<List<AdsModel.Datum>>() {
            }.getType());
            // Cleared first because the fragment instance can outlive its view, and onCreateView
            // then runs again on the same adsList.
            adsList.clear();
            for (int i = 0; i < data.size(); i++) {
                // Case-insensitive match, so a location of "AppHome" or "APPHOME" is kept too; ads
                // for other locations are dropped here but stay in the cache.
                if (data.get(i).getLocation().equalsIgnoreCase("apphome"))
                    adsList.add(data.get(i));
            }
            if (adsList.size() > 0) {
                // One ad is drawn uniformly: with three matching ads nextInt(3) returns 0, 1 or 2,
                // so a different banner can appear on each creation.
                Random random = new Random();
                AdsModel.Datum datum = adsList.get(random.nextInt(adsList.size()));
                // Ads with a null or empty image link are skipped, leaving imgAds in its
                // layout-defined visibility, and so are loads while the fragment has no activity,
                // since Picasso needs a context.
                if (datum.getImagelink() != null && !datum.getImagelink().equalsIgnoreCase("") && getActivity() != null) {
                    Picasso.with(getActivity()).load(datum.getImagelink()).into(imgAds, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The load finishes asynchronously, and by then onDestroyView may have
                            // unbound the view and nulled imgAds, hence the check before changing
                            // visibility.
                            if (imgAds != null) {
                                imgAds.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError() {
                            if (imgAds != null) {
                                imgAds.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        } else {
            getAds();
        }

        // A tap on a news item has the same effect as the "view all" link in onClick: both post
        // EventData with "active4" and true.
        newsAdapter.setListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                EventBus.getDefault().post(new EventData("active4",true));
            }
        });

        return view;
    }

    /**
     * Unlike the cached path, this appends to adsList without clearing it first. The whole list
     * is cached, as MainActivity does, since other screens read other locations from it.
     */
    private void getAds() {
        mApiInterface.getAdsDataApi("getAds").enqueue(new RetroCustomCallback<AdsModel>(getContext(), false) {
            @Override
            public void onResponseCustom(Call<AdsModel> call, Response<AdsModel> response) {
                // An HTTP error reply has no body, so it is checked first, as in the other
                // callbacks in this class.
                if (response.isSuccessful() && response.body().getSuccess().equalsIgnoreCase("1")) {
                    // Unlike the cache path, this loop runs on the response's own list, so data
                    // holds every location and only matching entries reach adsList.
                    List<AdsModel.Datum> data = response.body().getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getLocation().equalsIgnoreCase("apphome"))
                            adsList.add(data.get(i));
                    }
                    // The random pick runs on adsList after appending, so an ad present before
                    // this call can also be chosen.
                    if (adsList.size() > 0) {
                        Random random = new Random();
                        AdsModel.Datum datum = adsList.get(random.nextInt(adsList.size()));
                        // The same null/empty link and context checks as in onCreateView decide
                        // whether the banner is loaded at all.
                        if (datum.getImagelink() != null && !datum.getImagelink().equalsIgnoreCase("") && getContext() != null) {
                            Picasso.with(getContext()).load(datum.getImagelink()).into(imgAds, new Callback() {
                                @Override
                                public void onSuccess() {
                                    if (imgAds != null) {
                                        imgAds.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onError() {
                                    if (imgAds != null) {
                                        imgAds.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }

                    // Written only after a successful reply; a failed request leaves the ads cache
                    // empty, so the next view creation calls getAds again.
                    SessionManager.setAdsData(new Gson().toJson(data));
                    System.out.println("Ads Call>>" + new Gson().toJson(adsList));
                }
            }

            @Override
            public void onFailureCustom(Call<AdsModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void getNews(boolean isClear) {
        // The three string arguments are passed as they are; the reply's items go to the adapter,
        // and isClear is captured by the anonymous callback for use when the reply arrives.
        mApiInterface.getNews("allNews", "1", "5").enqueue(new RetroCustomCallback<NewsResponse>(getContext(), false) {
            @Override
            public void onResponseCustom(Call<NewsResponse> call, Response<NewsResponse> response) {
                if (response.isSuccessful()) {
                    // An HTTP error reply has no body, which is why isSuccessful is tested before
                    // the body is read.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        newsList = response.body().getData();
                        if (newsList.size() > 0) {
                            // adsList is passed with the news, so ads collected before this reply
                            // arrives are available to the adapter; ads that arrive later are not
                            // sent until the next news call.
                            newsAdapter.setData(newsList, adsList, isClear);
                            // Only a call with isClear true overwrites the cached news JSON; a
                            // call with false would update the adapter without touching the cache.
                            if(isClear) {
                                SessionManager.setNewsData(new Gson().toJson(newsList));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailureCustom(Call<NewsResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Butter Knife's unbinder sets the bound view fields back to null, which is what the null
        // checks on imgAds in the Picasso callbacks guard against.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_upcomingEvents, R.id.rl_tender, R.id.rl_meeting, R.id.rl_shareNotice, R.id.rl_financialResults, R.id.tv_viewAll, R.id.ll_emiCalculator, R.id.ll_credittracker, R.id.ll_radio,
            R.id.ll_horoscope, R.id.ll_financialTracker, R.id.rl_loanPayments, R.id.rl_interestRates, R.id.rl_latestNotices, R.id.rl_informations, R.id.rl_career,
            R.id.ll_audioNotice, R.id.ll_forexExchageRate, R.id.ll_goldSilverRates, R.id.ll_sharePrice, R.id.ll_panSearch, R.id.ll_meroshareLogin,
            R.id.ll_newScheme, R.id.ll_investmentOppertunities, R.id.ll_ipofpoResult, R.id.ll_branchFinder, R.id.ll_drop_up, R.id.ll_smsTracker})
    public void onClick(View view) {
        // Each case opens one screen with the same slide animation; many tiles open CareerActivity
        // and differ only in the "from" extra.
        switch (view.getId()) {
            case R.id.tv_viewAll:
                // Posts the same event as a news item click; whatever subscribes to it reacts to
                // both identically.
                EventBus.getDefault().post(new EventData("active4",true));
                break;
            case R.id.rl_tender:
                // The "from" value is the only difference between the CareerActivity tiles, so a
                // new tile of this kind needs only a new string here.
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "Tender"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_ipofpoResult:
                // Ad choice shared by the web tiles: with one ad adpos is 0, otherwise it is
                // nextInt(n), e.g. 0 to 3 for four ads; with no ads adpos keeps its last value and
                // the ad extra is skipped below.
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1)
                        adpos = 0;
                    else {
                        Random r = new Random();
                        adpos = r.nextInt(n);
                    }
                }
                // WebviewActivity receives the page address as "url", the header text as "title"
                // and, when any ad is loaded, an image link as "ads".
                Intent intenttrd = new Intent(mActivity, WebviewActivity.class);
                intenttrd.putExtra("url", "https://www.noticeportal.example/ipo-result-of-nepal.php?app=1");
                intenttrd.putExtra("title", "IPO/FPO Result");
                // Guarded by the same size test as the choice above, so adpos is always a valid
                // index when read here.
                if (adsList.size() > 0)
                    intenttrd.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(intenttrd);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.rl_meeting:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "meeting"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.rl_shareNotice:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "Share_notice"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.rl_financialResults:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "Financial_results"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_audioNotice:
                startActivity(new Intent(getContext(), AudioNoticeActivity.class));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_forexExchageRate:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1)
                        adpos = 0;
                    else {
                        Random r = new Random();
                        adpos = r.nextInt(n);
                    }
                }
                Intent intentf = new Intent(mActivity, WebviewActivity.class);
                intentf.putExtra("url", "https://www.noticeportal.example/exchange-rate.php?app=1");
                intentf.putExtra("title", "Exchange Rate");
                if (adsList.size() > 0)
                    intentf.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(intentf);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_goldSilverRates:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1)
                        adpos = 0;
                    else {
                        Random r = new Random();
                        adpos = r.nextInt(n);
                    }
                }
                Intent intentg = new Intent(mActivity, WebviewActivity.class);
                intentg.putExtra("url", "https://www.noticeportal.example/gold.php?app=1");
                intentg.putExtra("title", "Gold / Silver rates");
                if (adsList.size() > 0)
                    intentg.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(intentg);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_sharePrice:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1)
                        adpos = 0;
                    else {
                        Random r = new Random();
                        adpos = r.nextInt(n);
                    }
                }
                Intent intents = new Intent(mActivity, WebviewActivity.class);
                intents.putExtra("url", "https://www.noticeportal.example/nepalstock.php?app=1");
                intents.putExtra("title", "Today's Share Price");
                if (adsList.size() > 0)
                    intents.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(intents);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_investmentOppertunities:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1)
                        adpos = 0;
                    else {
                        Random r = new Random();
                        adpos = r.nextInt(n);
                    }
                }
                Intent intenti = new Intent(mActivity, WebviewActivity.class);
                intenti.putExtra("url", "https://www.noticeportal.example/investment-opportunity/?app=1");
                intenti.putExtra("title", "Investment Opportunity");
                if (adsList.size() > 0)
                    intenti.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(intenti);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_branchFinder:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1)
                        adpos = 0;
                    else {
                        Random r = new Random();
                        adpos = r.nextInt(n);
                    }
                }
                Intent intentb = new Intent(mActivity, WebviewActivity.class);
                intentb.putExtra("url", "https://www.noticeportal.example/filter-bank-by-location/?app=1");
                intentb.putExtra("title", "Branch Finder");
                if (adsList.size() > 0)
                    intentb.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(intentb);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_newScheme:
                startActivity(new Intent(mActivity, ScemeActivity.class));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_upcomingEvents:
                startActivity(new Intent(mActivity, EventsActivity.class));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_horoscope:
                startActivity(new Intent(mActivity, RashifalActivity.class));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_credittracker:
                // Opens transactions when at least one credit profile is stored in Realm,
                // otherwise the add-profile screen.
                if (MelmeVexApplication.getRealm().where(CreditProfileModel.class).findAll().size() > 0) {
                    // When the stored profile id equals 1 it is replaced by the first stored
                    // profile's id, e.g. a first profile with id 7 makes the stored id 7; any
                    // other stored id is kept.
                    if (SessionManager.getCreditProfileId() == 1) {
                        CreditProfileModel profileModel = MelmeVexApplication.getRealm().where(CreditProfileModel.class).findFirst();
                        SessionManager.setCreditProfileId(profileModel.getId());
                    }
                    startActivity(new Intent(mActivity, MainTransactionActivity.class));
                } else
                    startActivity(new Intent(mActivity, AddProfileActivity.class));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_emiCalculator:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1)
                        adpos = 0;
                    else {
                        Random r = new Random();
                        adpos = r.nextInt(n);
                    }
                }
                startActivity(new Intent(getContext(), ShareCalculator.class));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;

            case R.id.ll_smsTracker:
                // The inbox needs READ_SMS; without it the three SMS permissions are asked under
                // MainActivity's REQUEST_READ_SMS_PERMISSION, and the next tap opens the screen.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS}, MainActivity.REQUEST_READ_SMS_PERMISSION);
                    // Breaking here means this tap only asks for the permissions; the SMS screen
                    // opens on a later tap once READ_SMS is granted.
                    break;
                }
                startActivity(new Intent(mActivity, SMSCategoryActivity.class));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;

            case R.id.ll_financialTracker:
                startActivity(new Intent(mActivity, MoneyManagerActivity.class));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;

            case R.id.ll_radio:
                startActivity(new Intent(getContext(), RadioActivity.class));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;

            case R.id.rl_loanPayments:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "loan_payment"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;

            case R.id.rl_interestRates:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "Interest_rates"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.rl_latestNotices:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "latest_notice"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.rl_career:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "Career"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.rl_informations:
                startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "information"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_meroshareLogin:
                // Opened as an external link through ACTION_VIEW rather than in WebviewActivity,
                // so no ad extra and no slide animation apply.
                Uri uri = Uri.parse("https://meroshare.cdsc.com.np/");
                Intent meroshareIntent = new Intent(Intent.ACTION_VIEW, uri);
                // resolveActivity returns null when no installed app can handle the link, and
                // skipping startActivity then avoids an ActivityNotFoundException; the tap simply
                // does nothing.
                if (meroshareIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                    startActivity(meroshareIntent);
                }
                break;
            case R.id.ll_panSearch:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1)
                        adpos = 0;
                    else {
                        Random r = new Random();
                        adpos = r.nextInt(n);
                    }
                }
                Intent intentp = new Intent(mActivity, WebviewActivity.class);
                intentp.putExtra("url", "https://www.noticeportal.example/pan-search/?fbclid=IwAR2Yn3IBNORvP0rf70xr-7NEbYjl4xJQSjENyYPDpWjxd7WGJXkYqppLPsI");
                intentp.putExtra("title", "PAN Search");
                if (adsList.size() > 0)
                    intentp.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(intentp);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_drop_up:
                // Toggles the bottom menu between shown and hidden and swaps the arrow icon to
                // match, so the icon always reflects the menu's current state.
                if (llBottomMenu.getVisibility() == View.VISIBLE) {
                    llBottomMenu.setVisibility(View.GONE);
                    imgDropUp.setImageDrawable(getResources().getDrawable(R.drawable.ic_bottom_double));
                } else {
                    llBottomMenu.setVisibility(View.VISIBLE);
                    imgDropUp.setImageDrawable(getResources().getDrawable(R.drawable.ic_double_up));
                }
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
        }
    }

    private void getInstitutions() {

        // Both the api name and the page size travel in the request map; only one request is made,
        // with perpage set to 500, and no further pages are fetched.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("api", "allInstitutions");
        map.put("perpage", "500");

        mApiInterface.getInstitutions(map).enqueue(new RetroCustomCallback<InstitutionsResponse>(mContext, false) {
            @Override
            public void onResponseCustom(Call<InstitutionsResponse> call, Response<InstitutionsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        // Replaces the list and caches it, so the next view creation reads
                        // institutions from the cache.
                        instList = response.body().getData();
                        SessionManager.setINSTITUTIONS(new Gson().toJson(instList));
                    }
                }
            }

            @Override
            public void onFailureCustom(Call<InstitutionsResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    private void getInstitutionTypes() {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("api", "allInsType");

        mApiInterface.getInstitutionsTypes(map).enqueue(new RetroCustomCallback<InstitutionsTypeResponse>(mContext, false) {
            @Override
            public void onResponseCustom(Call<InstitutionsTypeResponse> call, Response<InstitutionsTypeResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        // The received types are appended to typesList after whatever it already
                        // holds, with no prompt entry in front.
                        insTypelist = response.body().getData();
                        SessionManager.setInsTypes(new Gson().toJson(insTypelist));
                        for (int i = 0; i < insTypelist.size(); i++) {
                            typesList.add(insTypelist.get(i).getValue());
                        }
                        // The adapter wraps typesList itself rather than a copy, so later changes
                        // to typesList show through it once it is notified.
                        adapterInsType = new ArrayAdapter<String>(mActivity,
                                R.layout.spinner_item, typesList);

                    }
                }
            }

            @Override
            public void onFailureCustom(Call<InstitutionsTypeResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only delegates; SMS permission results are requested under MainActivity's request code
        // and are not handled in this class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // EventBus throws when the same subscriber is registered twice, so registration
            // happens only when not already registered; any other exception from register is
            // printed and ignored.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Registration is paired with onResume and removal with onStop, so the fragment receives
        // no events while stopped and registers again on the next resume.
        EventBus.getDefault().unregister(this);
    }
}
