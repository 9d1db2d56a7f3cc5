/*
 * Runs the app's main screen: a six-page pager driven by a bottom tab bar, a side drawer of links
 * to other screens and web pages, and toolbars that change with the page. onCreate restores cached
 * ads, registers the Firebase messaging token with the server, refreshes the cached institution
 * data, builds the pager and wires the page and notice-filter listeners; the other methods react
 * to clicks, EventBus messages, picked dates and activity results. Pager positions are shared by
 * setUpViewAdapter, setActive, the page listener, getMessage and onActivityResult, so they have to
 * stay in step. Server lists are written as JSON through SessionManager and read back later: by
 * onCreate for ads, and by the search dialog for institutions and their types.
 */
package com.melmevex.ui.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.internal.ImageRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.model.InstitutionsResponse;
import com.melmevex.http.model.InstitutionsTypeResponse;
import com.melmevex.http.model.SuccessResponse;
import com.melmevex.model.AdsModel;
import com.melmevex.model.EventData;
import com.melmevex.ui.adapters.InstitutionSearchAdapter;
import com.melmevex.ui.adapters.ViewpagerAdapter;
import com.melmevex.ui.fragment.FavoriteFragment;
import com.melmevex.ui.fragment.FragmentFilter;
import com.melmevex.ui.fragment.FragmentLogin;
import com.melmevex.ui.fragment.HomeFragment;
import com.melmevex.ui.fragment.MenuFragment;
import com.melmevex.ui.fragment.NewsMainFragment;
import com.melmevex.ui.fragment.NotificationFragment;
import com.melmevex.util.Constants;
import com.melmevex.util.SessionManager;
import com.melmevex.view.NonSwipableViewPager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.DatePicker.DatePickerDialog;
import com.hornet.dateconverter.Model;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Shown and hidden together with spnFilter wherever the toolbar state is set, so the arrow
     * appears only when the notice filter does.
     */
    @BindView(R.id.imgDrop)
    ImageView imgDrop;
    /**
     * Date picker created in onCreate with this activity as its listener; onCreate caps it at
     * today's converted date, and onDateSet writes the picked date into tvSearchText.
     */
    DatePickerDialog dpd;
    /**
     * Holds the six pager fragments in the order setUpViewAdapter adds them; onActivityResult asks
     * it for the page-3 fragment to forward a login result.
     */
    ViewpagerAdapter vpAdapter;
    @BindView(R.id.vp_mainpage)
    NonSwipableViewPager vpMainpage;
    /**
     * Launch reason read from the "from" extra: "filter" opens the notices page with the second
     * filter entry chosen, "reset" moves to page 3, and null or any other value leaves the pager
     * on page 0.
     */
    private String from;
    private String id;
    /**
     * Created in onCreate and handed to the Facebook LoginManager in setUpFbLogin, where the login
     * callback is registered on it.
     */
    private CallbackManager callbackManager;
    /**
     * Facebook profile values, filled in by the Graph callback in setUpFbLogin just before they
     * are posted on EventBus.
     */
    String name;
    String email;
    String fbToken;
    private String fbid;
    /**
     * Locked closed in onCreate, so a swipe can't open it; it opens only through openDrawer from
     * the two menu icons.
     */
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    /**
     * Latest institution-type list from getInstitutionTypes; the same list is also stored as JSON
     * in SessionManager.
     */
    List<InstitutionsTypeResponse.Datum> insTypsList = new ArrayList<>();
    /**
     * Ads whose location is appinner, loaded from the SessionManager cache in onCreate. When it
     * isn't empty, drawer links pick one entry and pass its image link as the "ads" extra.
     */
    List<AdsModel.Datum> adsList = new ArrayList<>();
    /**
     * Latest institution list from getInstitutions; it is cached as JSON for the search dialog to
     * read back.
     */
    List<InstitutionsResponse.Datum> insList = new ArrayList<>();
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.rl_hometoolbar)
    RelativeLayout rlHometoolbar;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.img_menu1)
    ImageView imgMenu1;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rl_othertoolbar)
    RelativeLayout rlOthertoolbar;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.tv_how_to_use)
    TextView tvHowToUse;
    @BindView(R.id.ll_how_to_use)
    LinearLayout llHowToUse;
    @BindView(R.id.tv_aboutus)
    TextView tvAboutus;
    @BindView(R.id.tv_contactUs)
    TextView tvContactUs;
    @BindView(R.id.tv_forexexchangeRates)
    TextView tvForexexchangeRates;
    @BindView(R.id.tv_goldsilverRates)
    TextView tvGoldsilverRates;
    @BindView(R.id.tv_financialinstitutions)
    TextView tvFinancialinstitutions;
    @BindView(R.id.tv_pansearch)
    TextView tvPansearch;
    @BindView(R.id.tv_iporesult)
    TextView tvIporesult;
    @BindView(R.id.tv_merosharelogin)
    TextView tvMerosharelogin;
    @BindView(R.id.tv_sharePrice)
    TextView tvSharePrice;
    @BindView(R.id.tv_emicalculator)
    TextView tvEmicalculator;
    @BindView(R.id.tv_rashifal)
    TextView tvRashifal;
    @BindView(R.id.tv_blog)
    TextView tvBlog;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_rateus)
    TextView tvRateus;
    @BindView(R.id.tv_faqs)
    TextView tvFaqs;
    @BindView(R.id.tv_my_moneymanager)
    TextView tvMyMoneymanager;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_tc)
    TextView tvTc;
    @BindView(R.id.tv_features)
    TextView tvFeatures;
    @BindView(R.id.tv_searchText)
    TextView tvSearchText;
    @BindView(R.id.tv_searchbyDate)
    TextView tvSearchbyDate;
    @BindView(R.id.ll_aboutus)
    LinearLayout llAboutus;
    @BindView(R.id.ll_contactus)
    LinearLayout llContactus;
    @BindView(R.id.ll_forexExchageRate)
    LinearLayout llForexExchageRate;
    @BindView(R.id.ll_goldSilverRates)
    LinearLayout llGoldSilverRates;
    @BindView(R.id.ll_financialIntitutions)
    LinearLayout llFinancialIntitutions;
    @BindView(R.id.ll_pansearch)
    LinearLayout llPansearch;
    @BindView(R.id.ll_ipofpoResult)
    LinearLayout llIpofpoResult;
    @BindView(R.id.ll_meroshareLogin)
    LinearLayout llMeroshareLogin;
    @BindView(R.id.ll_sharePrice)
    LinearLayout llSharePrice;
    @BindView(R.id.ll_emiCalculator)
    LinearLayout llEmiCalculator;
    @BindView(R.id.ll_rashifal)
    LinearLayout llRashifal;
    @BindView(R.id.ll_blog)
    LinearLayout llBlog;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_rateUs)
    LinearLayout llRateUs;
    @BindView(R.id.ll_faq)
    LinearLayout llFaq;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.tl_filter)
    RelativeLayout tlFilter;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rl_notification)
    RelativeLayout rlNotification;
    @BindView(R.id.tl_menu)
    RelativeLayout tlMenu;
    @BindView(R.id.ll_privacypolicy)
    LinearLayout llPrivacypolicy;
    @BindView(R.id.ll_features)
    LinearLayout llFeatures;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.tl_news)
    RelativeLayout tlNews;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.spn_filter)
    Spinner spnFilter;
    /**
     * Institutions of the type chosen in the dialog, in the same order as the name spinner entries
     * after its prompt, so name spinner position p maps to entry p − 1.
     */
    private List<InstitutionsResponse.Datum> filterInstList = new ArrayList<>();
    /**
     * Result adapter for the dialog's free-text search; showFilterDialog creates a fresh one each
     * time it builds the dialog.
     */
    private InstitutionSearchAdapter searchAdapter;
    ArrayAdapter<String> adapterInsts, adapterInsType;
    /**
     * Types read back from the cache by showFilterDialog; because type spinner position 0 is a
     * prompt, spinner position p maps to entry p − 1.
     */
    private List<InstitutionsTypeResponse.Datum> insTypelist = new ArrayList<>();
    /**
     * Every cached institution; it feeds both the per-type name list and the free-text search.
     */
    private List<InstitutionsResponse.Datum> instList = new ArrayList<>();
    /**
     * Labels for the name spinner: a prompt first, then the names matching the chosen type.
     */
    List<String> institutions = new ArrayList<>();
    /**
     * Labels for the type spinner: a prompt first, then each type's value.
     */
    List<String> typesList = new ArrayList<>();
    /**
     * Index into adsList of the ad attached to the next screen opened from the drawer. Handlers
     * pick it again just before use, and it is read only when adsList isn't empty.
     */
    int adpos = 1;
    /**
     * Looked up by id instead of bound; onPageSelected hides it only for page 5.
     */
    private Toolbar mainToolbar;

    /**
     * Root reference of the default Firebase Realtime Database, taken after FirebaseApp has been
     * initialized.
     */
    DatabaseReference database;


    /**
     * Request code checked in onRequestPermissionsResult; a full grant under this code only prints
     * a line.
     */
    public final static int REQUEST_READ_SMS_PERMISSION = 3004;


    /**
     * Counts the request as granted only when the first three results are all granted, so the
     * request has to ask for at least three permissions. Any denial shows a toast whatever the
     * request code is, while a full grant prints a line and does so only for
     * REQUEST_READ_SMS_PERMISSION.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            if (REQUEST_READ_SMS_PERMISSION == requestCode) {
                System.out.println("REQUEST_READ_SMS_PERMISSION Permission Granted");
            }
        } else {
            toast("Permission denied");
        }
    }

    /**
     * Layout id handed to BaseActivity for this screen; the views bound below come from it.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }


    /**
     * Setup order matters here: views are bound before any is touched, the pager adapter is set
     * before any setCurrentItem, and the page listener is attached after the "filter" branch,
     * which is why that branch sets the toolbars by hand.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialized before the FirebaseDatabase and FirebaseInstanceId calls below, which rely
        // on a default Firebase app.
        FirebaseApp.initializeApp(this);
        // Fills every @BindView field and connects the @OnClick handler; none of those fields may
        // be used before this call.
        ButterKnife.bind(this);
        callbackManager = CallbackManager.Factory.create();

        database = FirebaseDatabase.getInstance().getReference();

        from = getIntent().getStringExtra("from");
        // Because this activity is passed as the listener, onDateSet receives whatever date the
        // user picks.
        dpd = DatePickerDialog.newInstance(this);
        dpd.setThemeDark(true);
        // Lock mode blocks only user gestures; the openDrawer and closeDrawer calls in this class
        // still work.
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainToolbar = findViewById(R.id.toolbar);

        String token = null;
        System.out.println("Firebase token1>>" + token);

        System.out.println("Firebase Token =" + SessionManager.getFirbaseToken());

        // With no stored token, a new instance-ID token is fetched asynchronously, saved, and only
        // then sent, because sendFcmToServer reads the token from SessionManager. Only a success
        // listener is attached, so a failed fetch stores and sends nothing. With a stored token,
        // it is sent again only when getRefreshTokenSecond returns true.
        if (SessionManager.getFirbaseToken() == null || SessionManager.getFirbaseToken().isEmpty()) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            String newToken = instanceIdResult.getToken();
                            SessionManager.setFirbaseToken(newToken);
                            sendFcmToServer();
                        }
                    });
        } else {
            if (SessionManager.getRefreshTokenSecond()) {
                sendFcmToServer();
            }
        }

        // Calendar.MONTH counts from 0, so 1 is added before conversion; January comes back as 0
        // and is passed as 1.
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        int day = calendar.get(Calendar.DATE);
        System.out.println("year>>" + year + ", Month>>" + month + ",day>>" + day);
        DateConverter dc = new DateConverter();
        Model nepaliDate = null;
        // Today's date converted to the Nepali calendar becomes the picker's upper limit, so later
        // dates can't be chosen. If the conversion throws, the stack trace is printed and
        // setMaxDate is skipped.
        try {
            nepaliDate = dc.getNepaliDate(year, month, day);
            dpd.setMaxDate(nepaliDate);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Cached ads are the JSON written by getAds; only entries whose location equals appinner,
        // ignoring case, are kept for the drawer links.
        if (SessionManager.getAdsData() != null) {
            String adsJson = SessionManager.getAdsData();
            Type adsListType = new TypeToken<List<AdsModel.Datum>>() {
            }.getType();
            List<AdsModel.Datum> datumList = new Gson().fromJson(adsJson, adsListType);

            adsList.clear();
            for (int i = 0; i < datumList.size(); i++) {
                if (datumList.get(i).getLocation().equalsIgnoreCase("appinner")) {
                    adsList.add(datumList.get(i));
                }
            }
        }


        // The institution and type lists are refreshed only when SessionManager holds a non-empty
        // institution-names value. Both requests run independently and just overwrite their caches
        // when they succeed.
        if (!SessionManager.getInstitutionNames().equalsIgnoreCase("")) {
            getInstitutions();
            getInstitutionTypes();
        }

        // Ads are requested only when nothing is cached. The response goes into the cache, not
        // into adsList, so new ads reach the drawer links on a later onCreate.
        if (SessionManager.getAdsData() == null) {
            getAds();
        }

        // The adapter has to be set before the setCurrentItem calls below can select a page.
        setUpViewAdapter();

        // This runs before the page listener exists, so the notices toolbar state that
        // onPageSelected would set for page 1 is applied here directly. setActive repeats the page
        // move and also highlights the notifications tab.
        if (from != null && from.equalsIgnoreCase("filter")) {
            vpMainpage.setCurrentItem(1);
            setActive(1);
            rlHometoolbar.setVisibility(View.GONE);
            rlOthertoolbar.setVisibility(View.VISIBLE);
            tvPageheader.setText(getResources().getString(R.string.notices));
            tvFilter.setVisibility(View.GONE);
            mainToolbar.setVisibility(View.VISIBLE);
            spnFilter.setVisibility(View.VISIBLE);
            imgDrop.setVisibility(View.VISIBLE);
        }
        // The drawer's last entry reads log out or sign in according to
        // SessionManager.getLoginStatus; getMessage relabels it on later login and logout events.
        if (SessionManager.getLoginStatus()) {
            tvLogout.setText(getResources().getString(R.string.log_out));
        } else {
            tvLogout.setText(getResources().getString(R.string.sign_in));
        }
        // Logs a Base64 SHA-1 digest of each signing certificate, the key-hash form Facebook login
        // setup asks for; "SHA" is the Java Cryptography Architecture name for SHA-1. Any failure,
        // the package lookup included, is only logged.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.i("Main Activity", "printHashKey() Hash Key: " + new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (final NoSuchAlgorithmException e) {
            Log.e("MaainActivity", "printHashKey()", e);
        } catch (final Exception e) {
            Log.e("MainActivity", "printHashKey()", e);
        }
        vpMainpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps the toolbars in step with the shown page: page 0 shows the home toolbar, pages
            // 1 to 4 show the other toolbar with their own header, and page 5 hides every toolbar.
            // Only page 1 shows the notice filter spinner and its arrow.
            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    rlHometoolbar.setVisibility(View.VISIBLE);
                    rlOthertoolbar.setVisibility(View.GONE);
                    mainToolbar.setVisibility(View.VISIBLE);
                    spnFilter.setVisibility(View.GONE);
                    imgDrop.setVisibility(View.GONE);
                } else if (i == 1) {
                    rlHometoolbar.setVisibility(View.GONE);
                    rlOthertoolbar.setVisibility(View.VISIBLE);
                    tvPageheader.setText(getResources().getString(R.string.notices));
                    tvFilter.setVisibility(View.GONE);
                    mainToolbar.setVisibility(View.VISIBLE);
                    spnFilter.setVisibility(View.VISIBLE);
                    imgDrop.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    rlHometoolbar.setVisibility(View.GONE);
                    rlOthertoolbar.setVisibility(View.VISIBLE);
                    tvPageheader.setText(getResources().getString(R.string.favorites));
                    tvFilter.setVisibility(View.GONE);
                    mainToolbar.setVisibility(View.VISIBLE);
                    spnFilter.setVisibility(View.GONE);
                    imgDrop.setVisibility(View.GONE);
                } else if (i == 3) {
                    rlHometoolbar.setVisibility(View.GONE);
                    rlOthertoolbar.setVisibility(View.VISIBLE);
                    mainToolbar.setVisibility(View.VISIBLE);
                    spnFilter.setVisibility(View.GONE);
                    imgDrop.setVisibility(View.GONE);
                    // The header follows SessionManager.isLoggedIn, which is a different check
                    // from the getLoginStatus used for the drawer label.
                    if (SessionManager.isLoggedIn()) {
                        tvPageheader.setText(getResources().getString(R.string.profile));
                    } else {
                        tvPageheader.setText(getResources().getString(R.string.sign_in));
                    }
                } else if (i == 4) {
                    rlHometoolbar.setVisibility(View.GONE);
                    rlOthertoolbar.setVisibility(View.VISIBLE);
                    tvPageheader.setText(getResources().getString(R.string.latest_news));
                    mainToolbar.setVisibility(View.VISIBLE);
                    spnFilter.setVisibility(View.GONE);
                    imgDrop.setVisibility(View.GONE);
                } else if (i == 5) {
                    rlHometoolbar.setVisibility(View.GONE);
                    rlOthertoolbar.setVisibility(View.GONE);
                    mainToolbar.setVisibility(View.GONE);
                    spnFilter.setVisibility(View.GONE);
                    imgDrop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Only the pager moves here. The listener above now updates the toolbars, but setActive
        // isn't called, so the bottom tab highlight stays as it was.
        if (from != null && from.equalsIgnoreCase("reset")) {
            vpMainpage.setCurrentItem(3);
        }

        // The first filter entry posts refreshNotice with true and any other entry posts it with
        // false, to every EventData subscriber.
        spnFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if (pos == 0) {
                    EventBus.getDefault().post(new EventData("refreshNotice", true));
                } else {
                    EventBus.getDefault().post(new EventData("refreshNotice", false));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // On the "filter" path the user's own notices (position 1) are selected once the items
        // are there.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity,
                R.layout.spinner_item, getResources().getStringArray(R.array.filter_notice_array));
        spnFilter.setAdapter(adapter);
        if (from != null && from.equalsIgnoreCase("filter")) {
            spnFilter.setSelection(1);
        }

        AppRater.app_launched(this);

    }

    /**
     * Fetches all ads with the getAds action and, when success equals "1", stores them as JSON in
     * SessionManager. Failures are only printed and leave the cache empty, so the next onCreate
     * asks again.
     */
    private void getAds() {
        mApiInterface.getAdsDataApi("getAds").enqueue(new RetroCustomCallback<AdsModel>(this, false) {
            @Override
            public void onResponseCustom(Call<AdsModel> call, Response<AdsModel> response) {

                // An HTTP error response has a null body, so isSuccessful() is checked first.
                if (response.isSuccessful() && response.body().getSuccess().equalsIgnoreCase("1")) {

                    // This local list shadows the field of the same name, so adsList itself isn't
                    // changed by the response.
                    List<AdsModel.Datum> adsList = response.body().getData();

                    SessionManager.setAdsData(new Gson().toJson(adsList));
                    System.out.println("Ads Call>>" + new Gson().toJson(adsList));
                }
            }

            @Override
            public void onFailureCustom(Call<AdsModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * A single handler for every bound view id, dispatched on the id. Drawer entries that open
     * another screen mostly pick a random ad first, start the screen and then close the drawer;
     * tab entries go through setActive, which moves the pager and closes the drawer.
     */
    @OnClick({R.id.rl_home, R.id.rl_notification, R.id.rl_more, R.id.tv_share, R.id.ll_note, R.id.tv_rateus,
            R.id.tl_news, R.id.tl_filter, R.id.tl_menu, R.id.rl_logout, R.id.img_menu, R.id.tv_financialinstitutions,
            R.id.ll_privacypolicy, R.id.tv_merosharelogin, R.id.tv_forexexchangeRates, R.id.tv_goldsilverRates,
            R.id.tv_aboutus, R.id.tv_contactUs, R.id.tv_faqs, R.id.tv_features, R.id.tv_iporesult, R.id.tv_pansearch,
            R.id.tv_blog, R.id.tv_tc, R.id.tv_emicalculator, R.id.tv_my_moneymanager, R.id.img_search,
            R.id.tv_rashifal, R.id.img_menu1, R.id.tv_searchbyDate, R.id.tv_searchText, R.id.tv_filter,
            R.id.tv_how_to_use, R.id.tv_sharePrice})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both menu icons open the drawer in code, which works despite the lock set in
            // onCreate.
            case R.id.img_menu:
                drawerlayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.img_menu1:
                drawerlayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.img_search:
                startActivity(new Intent(MainActivity.this, SearchInstitutionActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.tv_features:
                // With n cached ads, adpos becomes 0 when n is 1 and otherwise a uniform index
                // from 0 to n − 1; with three ads it is 0, 1 or 2. nextInt(1) would also return 0,
                // so the single-ad branch gives the same result. An empty list leaves adpos
                // unchanged, and no "ads" extra is added below.
                if (adsList.size() > 0) {
                    int pos = adsList.size();
                    if (pos == 1) {
                        adpos = 0;
                    } else {
                        Random rand = new Random();
                        adpos = rand.nextInt(pos);
                    }
                }
                // FeaturesActivity gets a fixed title and, when an ad was picked, that ad's image
                // link.
                Intent intent = new Intent(mActivity, FeaturesActivity.class);
                intent.putExtra("title", "Features");
                if (adsList.size() > 0)
                    intent.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(intent);
                // The drawer closes 100 ms later through a Handler on the main thread, after
                // startActivity has been called rather than before it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);
                break;
            case R.id.tv_my_moneymanager:
                // The money manager entry closes the drawer at once and passes no ad.
                drawerlayout.closeDrawer(Gravity.LEFT);
                Intent moneyIntent = new Intent(this, MoneyManagerActivity.class);
                startActivity(moneyIntent);
                break;
            // Bottom tabs map to pages as: filter tab 3, news 4, menu 5, more 2, home 0,
            // notifications 1. setActive both highlights the tab and moves the pager.
            case R.id.tl_filter:
                setActive(3);
                break;
            case R.id.tl_news:
                setActive(4);
                break;
            case R.id.tv_filter:
                // Raises the static Constants.ISCHANGED flag before showing notices; setActive
                // already moves to page 1, so the following setCurrentItem repeats the same page.
                Constants.ISCHANGED = true;
                setActive(1);
                vpMainpage.setCurrentItem(1);
                break;
            case R.id.tl_menu:
                setActive(5);
                break;
            case R.id.rl_more:
                setActive(2);
                break;
            case R.id.rl_home:
                setActive(0);
                break;
            case R.id.rl_notification:
                setActive(1);
                break;
            case R.id.tv_how_to_use:
                // The app-specific video URI is tried first; ActivityNotFoundException means no
                // app handles it, and the same video opens as a web page instead. Either way the
                // drawer then closes at once.
                Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + "pCJGkwy0r48"));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=pCJGkwy0r48"));
                try {
                    startActivity(youtubeIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(webIntent);
                }
                drawerlayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.tv_iporesult:
                // Same ad pick as the other drawer links, followed by a WebviewActivity with a
                // url, a title and the optional ad.
                if (adsList.size() > 0) {
                    int pos = adsList.size();
                    if (pos == 1) {
                        adpos = 0;
                    } else {
                        Random rand = new Random();
                        adpos = rand.nextInt(pos);
                    }
                }
                Intent ipoIntent = new Intent(mActivity, WebviewActivity.class);
                ipoIntent.putExtra("url", "https://www.portal-site.example/ipo-result-of-nepal.php");
                ipoIntent.putExtra("title", "IPO/FPO Result");
                if (adsList.size() > 0)
                    ipoIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(ipoIntent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);
                break;
            case R.id.tv_merosharelogin:
                // The external login page opens only when resolveActivity finds an app to handle
                // it; without one nothing starts, but the drawer still closes.
                Uri webpage = Uri.parse("https://meroshare.cdsc.com.np/");
                Intent meroshareIntent = new Intent(Intent.ACTION_VIEW, webpage);
                if (meroshareIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                    startActivity(meroshareIntent);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);
                break;
            case R.id.tv_sharePrice:
                if (adsList.size() > 0) {
                    int pos = adsList.size();
                    if (pos == 1) {
                        adpos = 0;
                    } else {
                        Random rand = new Random();
                        adpos = rand.nextInt(pos);
                    }
                }
                // Same pattern as the results page: an ad pick, then a WebviewActivity with a url,
                // a title and the optional ad.
                Intent sharePriceIntent = new Intent(mActivity, WebviewActivity.class);
                sharePriceIntent.putExtra("url", "https://www.portal-site.example/nepalstock.php");
                sharePriceIntent.putExtra("title", "Today's Share Price");
                if (adsList.size() > 0)
                    sharePriceIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(sharePriceIntent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);
                break;
            case R.id.tv_emicalculator:
                if (adsList.size() > 0) {
                    int pos = adsList.size();
                    if (pos == 1) {
                        adpos = 0;
                    } else {
                        Random rand = new Random();
                        adpos = rand.nextInt(pos);
                    }
                }
                // The EMI calculator receives only the optional ad and slides in with the
                // left-slide animations.
                Intent emiIntent = new Intent(mActivity, EMICalculatorActivity.class);
                if (adsList.size() > 0)
                    emiIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(emiIntent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);
                break;
            case R.id.tv_rashifal:
                // Rashifal opens without an ad and closes the drawer straight away instead of
                // after a delay.
                Intent rashifalIntent = new Intent(this, RashifalActivity.class);
                startActivity(rashifalIntent);
                drawerlayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.tv_blog:
                if (adsList.size() > 0) {
                    int pos = adsList.size();
                    if (pos == 1) {
                        adpos = 0;
                    } else {
                        Random rand = new Random();
                        adpos = rand.nextInt(pos);
                    }
                }
                Intent blogIntent = new Intent(mActivity, WebviewActivity.class);
                blogIntent.putExtra("title", "Blog");
                blogIntent.putExtra("url", "https://www.portal-site.example/blog/");
                if (adsList.size() > 0)
                    blogIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(blogIntent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);
                break;
            case R.id.tv_faqs:
                if (adsList.size() > 0) {
                    int pos = adsList.size();
                    if (pos == 1) {
                        adpos = 0;
                    } else {
                        Random rand = new Random();
                        adpos = rand.nextInt(pos);
                    }
                }
                Intent faqIntent = new Intent(mActivity, FAQActivity.class);
                faqIntent.putExtra("title", "FAQs");
                if (adsList.size() > 0)
                    faqIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(faqIntent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);
                break;
            case R.id.tv_tc:
                if (adsList.size() > 0) {
                    int pos = adsList.size();
                    if (pos == 1) {
                        adpos = 0;
                    } else {
                        Random rand = new Random();
                        adpos = rand.nextInt(pos);
                    }
                }
                // The terms entry and the privacy entry share one title but load different urls.
                Intent tcIntent = new Intent(mActivity, WebviewActivity.class);
                tcIntent.putExtra("title", "T & C and Privacy Policy");
                tcIntent.putExtra("url", "https://www.portal-site.example/terms-and-conditions.html");
                if (adsList.size() > 0)
                    tcIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(tcIntent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);

                break;
            case R.id.ll_privacypolicy:

                if (adsList.size() > 0) {
                    int pos = adsList.size();
                    if (pos == 1) {
                        adpos = 0;
                    } else {
                        Random rand = new Random();
                        adpos = rand.nextInt(pos);
                    }
                }

                Intent privacyIntent = new Intent(mActivity, WebviewActivity.class);
                privacyIntent.putExtra("url", "https://www.portal-site.example/company.html");
                privacyIntent.putExtra("title", "T & C and Privacy Policy");
                if (adsList.size() > 0)
                    privacyIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(privacyIntent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);

                break;
            case R.id.tv_aboutus:
                if (adsList.size() > 0) {
                    int pos = adsList.size();
                    if (pos == 1) {
                        adpos = 0;
                    } else {
                        Random rand = new Random();
                        adpos = rand.nextInt(pos);
                    }
                }
                Intent aboutIntent = new Intent(mActivity, AboutActivity.class);
                aboutIntent.putExtra("title", "About Us");
                if (adsList.size() > 0)
                    aboutIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(aboutIntent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);

                break;
            case R.id.tv_contactUs:
                if (adsList.size() > 0) {
                    int pos = adsList.size();
                    if (pos == 1) {
                        adpos = 0;
                    } else {
                        Random rand = new Random();
                        adpos = rand.nextInt(pos);
                    }
                }
                Intent contactIntent = new Intent(mActivity, ContactActivity.class);
                contactIntent.putExtra("title", "Contact Us");
                if (adsList.size() > 0)
                    contactIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(contactIntent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);

                break;
            case R.id.tv_goldsilverRates:
                if (adsList.size() > 0) {
                    int pos = adsList.size();
                    if (pos == 1) {
                        adpos = 0;
                    } else {
                        Random rand = new Random();
                        adpos = rand.nextInt(pos);
                    }
                }
                Intent goldIntent = new Intent(mActivity, WebviewActivity.class);
                goldIntent.putExtra("url", "https://www.portal-site.example/gold.html");
                goldIntent.putExtra("title", "Gold / Silver rates");
                if (adsList.size() > 0)
                    goldIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(goldIntent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);

                break;
            case R.id.tv_forexexchangeRates:
                if (adsList.size() > 0) {
                    int pos = adsList.size();
                    if (pos == 1) {
                        adpos = 0;
                    } else {
                        Random rand = new Random();
                        adpos = rand.nextInt(pos);
                    }
                }
                Intent forexIntent = new Intent(mActivity, WebviewActivity.class);
                forexIntent.putExtra("url", "https://www.portal-site.example/exchange-rate.php");
                forexIntent.putExtra("title", "Forex / Exchange rates");
                if (adsList.size() > 0)
                    forexIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(forexIntent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);

                break;
            case R.id.tv_financialinstitutions:
                if (adsList.size() > 0) {
                    int pos = adsList.size();
                    if (pos == 1) {
                        adpos = 0;
                    } else {
                        Random rand = new Random();
                        adpos = rand.nextInt(pos);
                    }
                }
                Intent institutionsIntent = new Intent(mActivity, FinancialInstitutionsActivity.class);
                // Any exception while adding the ad extra is printed, and the screen still opens
                // without the ad.
                if (adsList.size() > 0) {
                    try {
                        institutionsIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                startActivity(institutionsIntent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);

                break;
            case R.id.tv_pansearch:
                if (adsList.size() > 0) {
                    int pos = adsList.size();
                    if (pos == 1) {
                        adpos = 0;
                    } else {
                        Random rand = new Random();
                        adpos = rand.nextInt(pos);
                    }
                }
                Intent panIntent = new Intent(mActivity, WebviewActivity.class);
                panIntent.putExtra("url", "https://www.portal-site.example/pan-search/?fbclid=IwAR2Yn3IBNORvP0rf70xr-7NEbYjl4xJQSjENyYPDpWjxd7WGJXkYqppLPsI");
                panIntent.putExtra("title", "PAN Search");
                if (adsList.size() > 0)
                    panIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                startActivity(panIntent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);

                break;
            case R.id.ll_note:

                // Notes open without an ad pick; the drawer closes after the usual 100 ms.
                Intent notesIntent = new Intent(this, NotesActivity.class);
                startActivity(notesIntent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                }, 100);

                break;
            case R.id.rl_logout:
                // Clears the session through SessionManager, marks the user logged out, and posts
                // logout. getMessage receives that event synchronously while this activity is
                // registered, and moves to the sign-in page.
                drawerlayout.closeDrawer(Gravity.LEFT);
                SessionManager.logoutUser(mActivity);
                SessionManager.setIsLoggedin(false);
                EventBus.getDefault().post(new EventData("logout", true));
                break;
            case R.id.tv_searchText:
                // Opens the date picker; the chosen date comes back through onDateSet.
                dpd.show(getSupportFragmentManager(), "Datepickerdialog");
                break;
            case R.id.tv_searchbyDate:
                // Search by date needs a date in tvSearchText first. The trimmed text, in the
                // year-month-day form onDateSet writes, goes to CareerActivity as the "date" extra
                // with from set to search_by_date.
                if (tvSearchText.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, "Please choose date first", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(new Intent(mActivity, CareerActivity.class)
                            .putExtra("from", "search_by_date")
                            .putExtra("date", tvSearchText.getText().toString().trim()));
                    mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawerlayout.closeDrawer(Gravity.LEFT);
                        }
                    }, 100);
                }
                break;
            case R.id.tv_share:
                // The shared text is an escaped message followed by the store listing built from
                // this app's package name.
                String msg = "\"\u0935\u093f\u0924\u094d\u0924\u0940\u092f \u0930\u0941\u092a\u092e\u093e \u0938\u093e\u0915\u094d\u0937\u0930 \u092c\u0928\u094c\u0902, \n " +
                        "\u0906\u091c\u0948 Money Alerts \u092e\u094b\u092c\u093e\u0908\u0932 \u090f\u092a\u094d\u0938 Download \u0917\u0930\u094c\u0901 \u0964\" \n \n Play store: https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Share using...");
                share.putExtra(Intent.EXTRA_TEXT, msg);
                startActivity(Intent.createChooser(share, getResources().getString(R.string.share_using)));
                drawerlayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.tv_rateus:
                String appPackage = getPackageName();
                // The market URI opens the installed store app. NO_HISTORY drops the store screen
                // once the user leaves it, and NEW_DOCUMENT with MULTIPLE_TASK open it as a
                // separate task. With no store app, ActivityNotFoundException falls back to the
                // web listing.
                Uri link = Uri.parse("market://details?id=" + appPackage);
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, link);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                drawerlayout.closeDrawer(Gravity.LEFT);
                break;
        }
    }

    /**
     * Resets all six tab backgrounds to colorPrimary, moves the pager, closes the drawer and then
     * marks the matching tab with colorPrimaryDark; a position outside 0 to 5 leaves every tab
     * unmarked. The pager move triggers onPageSelected, and with it the toolbar update, only when
     * the page actually changes.
     */
    public void setActive(int position) {

        rlHome.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tlFilter.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        rlNotification.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        rlMore.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tlNews.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tlMenu.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        vpMainpage.setCurrentItem(position);

        drawerlayout.closeDrawer(Gravity.LEFT);

        if (position == 0) {
            rlHome.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if (position == 1) {
            rlNotification.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if (position == 2) {
            rlMore.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if (position == 3) {
            tlFilter.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if (position == 4) {
            tlNews.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if (position == 5) {
            tlMenu.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Registration here pairs with unregistering in onStop, so getMessage receives events only
     * between onResume and onStop. The isRegistered check matters because EventBus throws when the
     * same subscriber registers twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * After a stop, events posted to EventData subscribers don't reach this activity until
     * onResume registers it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts on EventData by its from value, ignoring case; events with a null from are ignored, and
     * logout and login need a true status. On logout the pager goes to 1 and setActive(3) then
     * moves it on, so it ends on page 3 with the sign-in label. On login only the header and the
     * drawer label change, and active4 highlights the news tab and shows page 4.
     */
    @Subscribe
    public void getMessage(EventData event) {
        if (event.getFrom() != null) {
            if (event.getFrom().equalsIgnoreCase("logout") && event.isStatus()) {
                vpMainpage.setCurrentItem(1);
                setActive(3);
                tvLogout.setText(getResources().getString(R.string.sign_in));
            } else if (event.getFrom().equalsIgnoreCase("login") && event.isStatus()) {
                tvPageheader.setText(getResources().getString(R.string.profile));
                tvLogout.setText(getResources().getString(R.string.log_out));

            } else if (event.getFrom().equalsIgnoreCase("active4")) {
                setActive(4);
            }
        }
    }

    /**
     * Handles only FacebookActivity's result code: the profile extras are reposted on EventBus
     * with source facebook, the pager moves to page 3, and the same result goes to the page-3
     * fragment's onActivityResult. data is read without a null check, so a result with this code
     * has to carry an Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == FacebookActivity.RESULT_FACEBOOK) {
            String fbid = data.getStringExtra("fbid");
            String profilePic = data.getStringExtra("profilepic");
            String fbName = data.getStringExtra("name");
            String fbAccessToken = data.getStringExtra("fbtoken");
            String email = data.getStringExtra("email");

            System.out.println("Fbiname>>" + fbName);

            EventBus.getDefault().post(new EventData(fbName, fbid, profilePic, fbAccessToken, email, "facebook"));

            vpMainpage.setCurrentItem(3);
            Fragment fragment = vpAdapter.getItem(3);
            new FragmentLogin().newInstance(data);

            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }


    /**
     * The picker's month is taken as counting from 0, so 1 is added; no zero padding is applied,
     * so month index 3 with day 5 gives text that ends in -4-5 after the year.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        monthOfYear += 1;
        tvSearchText.setText(year + "-" + monthOfYear + "-" + dayOfMonth);

    }

    /**
     * Builds a search dialog over the cached institution data: a type spinner with a name spinner
     * that follows it, a free-text search with its own result list, and a search button. It reads
     * only the SessionManager JSON written by getInstitutions and getInstitutionTypes, so it has
     * no types to offer until those calls have succeeded at least once.
     */
    private void showFilterDialog() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_home_search_dialog);
        dialog.setCancelable(true);
        // ADJUST_RESIZE shrinks the dialog window when the keyboard appears, and the layout call
        // makes it full width with content height.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Button btnSearch = dialog.findViewById(R.id.btn_search);

        Spinner spnType = dialog.findViewById(R.id.spn_type);
        Spinner spnName = dialog.findViewById(R.id.spn_name);

        TextView tvTypes = dialog.findViewById(R.id.tv_types);

        ImageView img_close = dialog.findViewById(R.id.img_close);
        SearchView edtSearch = dialog.findViewById(R.id.edt_search);
        RecyclerView rvSearch = dialog.findViewById(R.id.rv_search);
        searchAdapter = new InstitutionSearchAdapter(this);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
        rvSearch.setAdapter(searchAdapter);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Both lists are read back from the JSON caches, replacing whatever the fields held
        // before.
        String instJson = SessionManager.getINSTITUTIONS();
        Type instListType = new TypeToken<List<InstitutionsResponse.Datum>>() {
        }.getType();
        instList = new Gson().fromJson(instJson, instListType);

        String insTypesJson = SessionManager.getInsTypes();
        Type insTypeListType = new TypeToken<List<InstitutionsTypeResponse.Datum>>() {
        }.getType();
        insTypelist = new Gson().fromJson(insTypesJson, insTypeListType);


        // Position 0 of the type spinner is a prompt, so the real type at spinner position p is
        // entry p − 1; position 2, for example, selects entry 1. tvTypes starts with the prompt
        // text.
        if (insTypelist != null) {
            typesList.add("Select Institution Type");
            for (int i = 0; i < insTypelist.size(); i++) {
                typesList.add(insTypelist.get(i).getValue());
            }
            adapterInsType = new ArrayAdapter<String>(mActivity,
                    R.layout.spinner_item, typesList);
            spnType.setAdapter(adapterInsType);
            tvTypes.setText(spnType.getSelectedItem().toString());

        }

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search needs a real type. If a real name is picked as well, its id and value
                // come from filterInstList at position − 1 and InstitutionDetalsActivity opens;
                // otherwise CareerActivity opens with the name fields left null. Both screens
                // receive the type's id and value.
                if (spnType.getSelectedItemPosition() != 0) {
                    String instNameid = null;
                    String instValue = null;
                    if (filterInstList.size() > 0 && spnName.getSelectedItemPosition() > 0) {
                        instNameid = filterInstList.get(spnName.getSelectedItemPosition() - 1).getId() + "";
                        instValue = filterInstList.get(spnName.getSelectedItemPosition() - 1).getValue() + "";
                    }

                    if (instNameid == null || instNameid.equalsIgnoreCase("")) {
                        startActivity(new Intent(BaseActivity.mActivity, CareerActivity.class)
                                .putExtra("from", "home_search")
                                .putExtra("insttype_id", insTypelist.get(spnType.getSelectedItemPosition() - 1).getId())
                                .putExtra("instnameid", instNameid)
                                .putExtra("instypevane", insTypelist.get(spnType.getSelectedItemPosition() - 1).getValue())
                                .putExtra("instvalue", instValue));
                    } else {
                        startActivity(new Intent(BaseActivity.mActivity, InstitutionDetalsActivity.class)
                                .putExtra("from", "home_search")
                                .putExtra("insttype_id", insTypelist.get(spnType.getSelectedItemPosition() - 1).getId())
                                .putExtra("instnameid", instNameid)
                                .putExtra("instypevane", insTypelist.get(spnType.getSelectedItemPosition() - 1).getValue())
                                .putExtra("instvalue", instValue));
                    }
                    BaseActivity.mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    dialog.dismiss();
                } else {
                    Toast.makeText(MainActivity.this, "Please select institution type for search!!!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Returning false on submit leaves the SearchView's default submit handling in place;
        // results are already updated as the user types.
        edtSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // Case-insensitive substring match over every cached institution, whatever the type
            // spinner shows. An empty query matches all of them, since every string contains the
            // empty string.
            @Override
            public boolean onQueryTextChange(String query) {
                String lowerQuery = query.toLowerCase();
                final List<InstitutionsResponse.Datum> filteredModelList = new ArrayList<>();
                for (InstitutionsResponse.Datum model : instList) {
                    if (model.getValue().toLowerCase().contains(lowerQuery)) {
                        filteredModelList.add(model);
                    }
                }
                searchAdapter.setData(filteredModelList);
                return true;
            }
        });
        // A tapped result opens its details only when its id isn't empty. The type extra carries
        // the institution's own value, and no insttype_id is sent.
        searchAdapter.setListener(new InstitutionSearchAdapter.OnItemClickListener() {
            @Override
            public void onClick(InstitutionsResponse.Datum datum) {
                if (datum.getId() != null && !datum.getId().equalsIgnoreCase("")) {
                    startActivity(new Intent(BaseActivity.mActivity, InstitutionDetalsActivity.class)
                            .putExtra("from", "home_search")
                            .putExtra("instnameid", datum.getId())
                            .putExtra("instypevane", datum.getValue())
                            .putExtra("instvalue", datum.getValue()));
                    dialog.dismiss();
                }
            }
        });

        // A Spinner reports its first selection after layout, so position 0 fills the name spinner
        // with just its prompt before the user touches anything.
        spinnerListner(spnType, tvTypes, spnName);

        // Closing the search empties the result list; returning false keeps the SearchView's own
        // close behaviour.
        edtSearch.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                final List<InstitutionsResponse.Datum> filteredModelList = new ArrayList<>();
                searchAdapter.setData(filteredModelList);
                return false;
            }
        });

        dialog.show();

    }

    /**
     * Links the name spinner to the type spinner: each type change rebuilds institutions from
     * instList and puts a new adapter on spnName, which resets the name selection to its prompt.
     */
    private void spinnerListner(Spinner spnType, TextView tvTypes, Spinner spnName) {
        spnType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 is the type prompt, so only the name prompt is left; tvTypes is
                // updated in this branch alone.
                if (pos == 0) {
                    institutions.clear();
                    institutions.add(getString(R.string.select_int_name));
                    System.out.println("inst1>>" + new Gson().toJson(institutions));
                    tvTypes.setText(spnType.getSelectedItem().toString());
                } else {
                    institutions.clear();
                    filterInstList.clear();
                    institutions.add(getString(R.string.select_int_name));
                    // Keeps institutions whose getInstype equals the chosen type's id, ignoring
                    // case; with the type at spinner position 2, for example, entries matching the
                    // id of insTypelist entry 1 are listed. An exception stops the scan, keeping
                    // whatever was added before it.
                    try {
                        for (int i = 0; i < instList.size(); i++) {
                            if (insTypelist.get(pos - 1).getId().equalsIgnoreCase(instList.get(i).getInstype())) {
                                institutions.add(instList.get(i).getValue());
                                filterInstList.add(instList.get(i));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    System.out.println("inst1>>" + new Gson().toJson(institutions));
                }
                adapterInsts = new ArrayAdapter<String>(BaseActivity.mActivity,
                        R.layout.spinner_item, institutions);
                spnName.setAdapter(adapterInsts);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                institutions.add(getString(R.string.select_int_name));
                adapterInsts = new ArrayAdapter<String>(BaseActivity.mActivity,
                        R.layout.spinner_item, institutions);
                spnName.setAdapter(adapterInsType);
            }
        });

        spnName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                String name = spnName.getSelectedItem() + "";
                if (instList != null && instList.size() > 0) {
                    filterInstList.add(instList.get(pos));
                    String value = instList.get(pos).getValue();

                    System.out.println("Name >>" + value);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Sends the stored token with the registerDevice action; only a response whose success is "1"
     * calls SessionManager.setSecondTime(true). An HTTP error or any other success value changes
     * nothing, and failures are only printed.
     */
    private void sendFcmToServer() {

        mApiInterface.registerFcmToken("registerDevice", SessionManager.getFirbaseToken()).enqueue(new RetroCustomCallback<SuccessResponse>(mContext, false) {
            @Override
            public void onResponseCustom(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                if (response.isSuccessful()) {
                    System.out.println("Fcm token response>>" + response.body().toString());
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        SessionManager.setSecondTime(true);
                    }
                }
            }

            @Override
            public void onFailureCustom(Call<SuccessResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Requests every institution type with api set to allInsType; on success "1" the list is kept
     * in insTypsList and cached as JSON for showFilterDialog.
     */
    private void getInstitutionTypes() {
        HashMap<String, String> map = new HashMap<>();
        map.put("api", "allInsType");
        mApiInterface.getInstitutionsTypes(map).enqueue(new RetroCustomCallback<InstitutionsTypeResponse>(mContext, false) {
            @Override
            public void onResponseCustom(Call<InstitutionsTypeResponse> call, Response<InstitutionsTypeResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        insTypsList = response.body().getData();
                        SessionManager.setInsTypes(new Gson().toJson(insTypsList));
                    }
                }
            }

            @Override
            public void onFailureCustom(Call<InstitutionsTypeResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * A single request asking for up to 500 institutions per page; no further pages are fetched,
     * and success "1" replaces insList and its JSON cache.
     */
    private void getInstitutions() {
        HashMap<String, String> map = new HashMap<>();
        map.put("api", "allInstitutions");
        map.put("perpage", "500");
        mApiInterface.getInstitutions(map).enqueue(new RetroCustomCallback<InstitutionsResponse>(mContext, false) {
            @Override
            public void onResponseCustom(Call<InstitutionsResponse> call, Response<InstitutionsResponse> response) {
                if (response.isSuccessful() && response.body().getSuccess().equalsIgnoreCase("1")) {
                    insList = response.body().getData();
                    SessionManager.setINSTITUTIONS(new Gson().toJson(insList));
                }
            }

            @Override
            public void onFailureCustom(Call<InstitutionsResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Runs a Facebook read-permission login for public_profile and email. Any existing session is
     * logged out first, the login is started, and the callback on callbackManager turns a success
     * into a Graph me request. Cancel and error only print.
     */
    private void setUpFbLogin() {
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile", "email"));

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        if (loginResult != null) {
                            GraphRequest request = GraphRequest.newMeRequest(
                                    loginResult.getAccessToken(),
                                    new GraphRequest.GraphJSONObjectCallback() {
                                        @Override
                                        public void onCompleted(JSONObject object, GraphResponse response) {

                                            System.out.println("fbresponse>>" + new Gson().toJson(object));
                                            try {
                                                // getString throws JSONException when a field is
                                                // missing; that is printed, and no event is posted
                                                // or page change made.
                                                name = object.getString("first_name") + " " + object.getString("last_name");
                                                email = object.getString("email");
                                                fbToken = loginResult.getAccessToken() + toString();
                                                fbid = object.getString("id");

                                                // The picture URI comes from the current Profile at
                                                // 400 by 400 pixels, not from the picture field in
                                                // the Graph response.
                                                Uri profilePicLink = ImageRequest.getProfilePictureUri(Profile.getCurrentProfile().getId(), 400, 400);

                                                vpMainpage.setCurrentItem(3);
                                                EventBus.getDefault().post(new EventData(name, fbid, profilePicLink.toString(), fbToken, email, "facebook"));


                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                            Bundle parameters = new Bundle();
                            // Asks for the fields the callback reads, plus gender and a large
                            // picture.
                            parameters.putString("fields", "first_name, last_name, email, gender,picture.type(large) ");
                            request.setParameters(parameters);
                            request.executeAsync();
                        }
                    }

                    @Override
                    public void onCancel() {
                        System.out.println("error");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        exception.printStackTrace();
                    }
                });

    }

    /**
     * Add order fixes the page numbers used across this class: 0 home, 1 notifications, 2
     * favorites, 3 the filter fragment shown under the profile or sign-in header, 4 news, 5 menu.
     * Reordering means updating setActive, onPageSelected, getMessage and onActivityResult too. An
     * offscreen limit of 6 covers the other five pages, so no page is torn down while the user
     * switches tabs.
     */
    private void setUpViewAdapter() {
        vpAdapter = new ViewpagerAdapter(getSupportFragmentManager());
        vpAdapter.addFragement(new HomeFragment());
        vpAdapter.addFragement(new NotificationFragment());
        vpAdapter.addFragement(new FavoriteFragment());
        vpAdapter.addFragement(new FragmentFilter());
        vpAdapter.addFragement(new NewsMainFragment());
        vpAdapter.addFragement(new MenuFragment());
        vpMainpage.setAdapter(vpAdapter);
        vpMainpage.setOffscreenPageLimit(6);
    }

    /**
     * Sets the page-4 toolbar state directly. When the pager is already on page 4, no
     * page-selected callback runs, so without these lines the toolbars could stay as another page
     * left them.
     */
    public void showNewsTab() {
        setActive(4);
        rlHometoolbar.setVisibility(View.GONE);
        rlOthertoolbar.setVisibility(View.VISIBLE);
        tvPageheader.setText(getResources().getString(R.string.latest_news));
        mainToolbar.setVisibility(View.VISIBLE);
        spnFilter.setVisibility(View.GONE);
        imgDrop.setVisibility(View.GONE);
    }
}
