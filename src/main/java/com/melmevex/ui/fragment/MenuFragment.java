/*
 * Builds the app's menu screen: a list of rows that open web pages, other activities, external
 * apps or a share sheet, plus a daily reminder switch, a date search and a collapsible "more"
 * section. onCreateView binds the views and sets the sign-in or log-out label. It also builds a
 * date picker capped at today's date, filters the cached ads, and restores the reminder switch and
 * time from LocalData. A single click handler dispatches on the view id. Most screens get a
 * randomly chosen ad image link through the "ads" extra. Reminder changes are written to LocalData
 * first and then passed to NotificationScheduler.
 */
package com.melmevex.ui.fragment;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melmevex.R;
import com.melmevex.base.MasterFragment;
import com.melmevex.model.AdsModel;
import com.melmevex.model.EventData;
import com.melmevex.reminder.AlarmReceiver;
import com.melmevex.reminder.LocalData;
import com.melmevex.reminder.NotificationScheduler;
import com.melmevex.ui.activity.CareerActivity;
import com.melmevex.ui.activity.ContactActivity;
import com.melmevex.ui.activity.FAQActivity;
import com.melmevex.ui.activity.FeaturesActivity;
import com.melmevex.ui.activity.FinancialInstitutionsActivity;
import com.melmevex.ui.activity.NewsActivity;
import com.melmevex.ui.activity.WebviewActivity;
import com.melmevex.util.SessionManager;
import com.melmevex.util.TTSHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.DatePicker.DatePickerDialog;
import com.hornet.dateconverter.Model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment for the menu screen; it registers itself as the date picker's listener so onDateSet can
 * fill the search field, and its text-to-speech playback callbacks only print the event name.
 */
public class MenuFragment extends MasterFragment implements TTSHelper.TtsPlaybackListener, DatePickerDialog.OnDateSetListener {
    /**
     * ButterKnife fills these view fields during bind in onCreateView; they refer to live views
     * only until unbind runs in onDestroyView.
     */
    @BindView(R.id.ll_aboutus)
    LinearLayout llAboutus;
    @BindView(R.id.tv_aboutus)
    TextView tvAboutus;
    @BindView(R.id.ll_blog)
    LinearLayout llBlog;
    @BindView(R.id.tv_blog)
    TextView tvBlog;
    @BindView(R.id.ll_brokerOffice)
    LinearLayout llBrokerOffice;
    @BindView(R.id.tv_brokerOffice)
    TextView tvBrokerOffice;
    @BindView(R.id.ll_contactus)
    LinearLayout llContactus;
    @BindView(R.id.tv_contactUs)
    TextView tvContactUs;
    @BindView(R.id.ll_faq)
    LinearLayout llFaq;
    @BindView(R.id.tv_faqs)
    TextView tvFaqs;
    @BindView(R.id.ll_favourite)
    LinearLayout llFavourite;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;
    @BindView(R.id.ll_features)
    LinearLayout llFeatures;
    @BindView(R.id.tv_features)
    TextView tvFeatures;
    @BindView(R.id.ll_financialIntitutions)
    LinearLayout llFinancialIntitutions;
    @BindView(R.id.tv_financialinstitutions)
    TextView tvFinancialinstitutions;
    @BindView(R.id.ll_financialNews)
    LinearLayout llFinancialNews;
    @BindView(R.id.tv_financialNews)
    TextView tvFinancialNews;
    @BindView(R.id.ll_forexExchageRate)
    LinearLayout llForexExchageRate;
    @BindView(R.id.tv_forexexchangeRates)
    TextView tvForexexchangeRates;
    @BindView(R.id.ll_goldSilverRates)
    LinearLayout llGoldSilverRates;
    @BindView(R.id.tv_goldsilverRates)
    TextView tvGoldsilverRates;
    @BindView(R.id.ll_how_to_use)
    LinearLayout llHowToUse;
    @BindView(R.id.tv_how_to_use)
    TextView tvHowToUse;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_pansearch)
    LinearLayout llPansearch;
    @BindView(R.id.tv_pansearch)
    TextView tvPansearch;
    @BindView(R.id.ll_privacypolicy)
    LinearLayout llPrivacypolicy;
    @BindView(R.id.tv_tc)
    TextView tvTc;
    @BindView(R.id.ll_rateUs)
    LinearLayout llRateUs;
    @BindView(R.id.tv_rateus)
    TextView tvRateus;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_sharePrice)
    LinearLayout llSharePrice;
    @BindView(R.id.tv_sharePrice)
    TextView tvSharePrice;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_meroshareLogin)
    LinearLayout llMeroshareLogin;
    @BindView(R.id.tv_merosharelogin)
    TextView tvMerosharelogin;
    @BindView(R.id.ll_ipofpoResult)
    LinearLayout llIpofpoResult;
    @BindView(R.id.tv_iporesult)
    TextView tvIporesult;
    @BindView(R.id.tv_searchText)
    TextView tvSearchText;
    @BindView(R.id.tv_searchbyDate)
    TextView tvSearchbyDate;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_menu, null, false);
        // Binding must happen before any bound field is touched below (tvLogout, reminderSwitch,
        // tvTime, ll_set_time), otherwise those fields are still null.
        unbinder = ButterKnife.bind(this, view);

        // The label offers sign-in when no user is logged in and log-out otherwise;
        // setUserVisibleHint repeats this check when the page is shown again.
        if (!SessionManager.isLoggedIn()) {
            tvLogout.setText(getResources().getString(R.string.sign_in));
        } else tvLogout.setText(getResources().getString(R.string.log_out));

        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so March reads as 2 and becomes 3 here, the 1-based month
        // the converter expects.
        int month = now.get(Calendar.MONTH) + 1; // Note: zero based!
        int year = now.get(Calendar.YEAR);
        int day = now.get(Calendar.DAY_OF_MONTH);
        System.out.println("year>>" + year + ", Month>>" + month + ",day>>" + day);

        // Today's Gregorian date converted by DateConverter.getNepaliDate; it becomes the picker's
        // max date, so no day after today can be picked.
        Model nepDate = new DateConverter().getNepaliDate(year, month, day);
        // A new dialog is created each time the view is created, with this fragment as listener,
        // so onDateSet receives the chosen date.
        dpd = DatePickerDialog.newInstance(this);
        dpd.setThemeDark(true);
        dpd.setMaxDate(nepDate);


        //initiate adslist
        if (SessionManager.getAdsData() != null) {
            // The session holds the ads as a JSON array string; Gson turns it into a list of
            // AdsModel.Datum through the TypeToken for the generic type.
            String adsString = SessionManager.getAdsData();
            Gson gson = new Gson();
            List<AdsModel.Datum> allAdsList = gson.fromJson(adsString, new TypeToken<List<AdsModel.Datum>>() {
            }.getType());
            // adsList is a field that outlives the view, so it is cleared first; otherwise each
            // recreation of the view would append the same ads again.
            adsList.clear();
            for (int i = 0; i < allAdsList.size(); i++) {
                // Only ads whose location equals "appinner", ignoring case, are kept; these are
                // the ones passed on to the opened screens.
                if (allAdsList.get(i).getLocation().equalsIgnoreCase("appinner")) {
                    adsList.add(allAdsList.get(i));
                }

            }
        }

        //reminder
        localData = new LocalData(getContext());
        myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The stored reminder time is read once here for display; later changes go through
        // LocalData directly.
        hour = localData.get_hour();
        min = localData.get_min();
        // For a stored 7:05 in the evening (hour 19, min 5), getFormatedTime gives "07:05 PM" in
        // an English locale.
        tvTime.setText(getFormatedTime(hour, min));

        //button flag
        reminderSwitch.setChecked(localData.getReminderStatus());
        // The time row is dimmed to 40% opacity while reminders are off, matching the alpha the
        // listener applies.
        if (!localData.getReminderStatus()) ll_set_time.setAlpha(.4f);

        reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The new status is saved first; the time row's click handler reads it to decide
                // whether the picker may open.
                localData.setReminderStatus(isChecked);

                if (isChecked) {
                    Log.d(TAG, "onCheckedChanged: true");
                    // The reminder is scheduled with the hour and minute saved in LocalData, not
                    // with the hour and min fields, which are only read once in onCreateView.
                    NotificationScheduler.setReminder(getContext(), AlarmReceiver.class, localData.get_hour(), localData.get_min());
                    ll_set_time.setAlpha(1f);
                } else {
                    Log.d(TAG, "onCheckedChanged: false");
                    // Turning the switch off cancels the alarm for AlarmReceiver and dims the time
                    // row again.
                    NotificationScheduler.cancelReminder(getContext(), AlarmReceiver.class);
                    ll_set_time.setAlpha(.4f);

                }
            }
        });

        ll_set_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the time row are ignored while reminders are off, so the picker only
                // opens when scheduling is active.
                if (localData.getReminderStatus()) {
                    showTimePickerDialog(localData.get_hour(), localData.get_min());
                }
            }
        });
        return view;
    }

    /**
     * Opens a time picker preset to the given time; on confirmation it saves the new time, updates
     * the label and reschedules the reminder.
     */
    private void showTimePickerDialog(int hour, int min) {

        getLayoutInflater();


        // The final false argument puts the dialog in 12-hour mode, matching the "hh:mm a" label
        // format.
        new TimePickerDialog(getContext(), R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Log.d(TAG, "onTimeSet: hour " + hourOfDay);
                Log.d(TAG, "onTimeSet: min " + minute);

                // Hour and minute are saved before scheduling, because the scheduler call below
                // reads them back from LocalData.
                localData.set_hour(hourOfDay);
                localData.set_min(minute);
                tvTime.setText(getFormatedTime(hourOfDay, minute));

                // Reached only while reminders are on, since the dialog opens only then; the new
                // time replaces the earlier schedule through NotificationScheduler.
                NotificationScheduler.setReminder(getContext(), AlarmReceiver.class, localData.get_hour(), localData.get_min());

            }
        }, hour, min, false).show();
    }

    // Returns String like "12:30 PM"
    @SuppressLint("SimpleDateFormat")
    public String getFormatedTime(int hour, int min) {
        // The parts are joined without padding, e.g. 9 and 5 give "9:5"; the HH:mm parser still
        // reads this as 09:05.
        String sDateTime = hour + ":" + min;
        String myFormat = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", getCurrentLocale());
            Date dateObj = sdf.parse(sDateTime);
            // The same formatter is reused with a 12-hour pattern, so 14:30 is printed as "02:30
            // PM"; the AM/PM marker follows the current locale.
            sdf.applyPattern("hh:mm a");
            myFormat = sdf.format(dateObj);
            return myFormat;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return myFormat;
    }

    public Locale getCurrentLocale() {
        // From API 24 the configuration holds a LocaleList and its first entry is the primary
        // locale; older versions expose a single locale field.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getResources().getConfiguration().getLocales().get(0);
        } else {
            return getResources().getConfiguration().locale;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields no longer point at live views, so nothing may use
        // them once the view is destroyed.
        unbinder.unbind();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!SessionManager.isLoggedIn()) {
                tvLogout.setText(getResources().getString(R.string.sign_in));
            } else tvLogout.setText(getResources().getString(R.string.log_out));
        }
    }
    /**
     * One handler serves every listed id; ButterKnife attaches it to each of these views during
     * bind.
     */
    @OnClick({R.id.tv_share, R.id.tv_rateus, R.id.tv_brokerOffice, R.id.tv_favorite, R.id.ll_more, R.id.img_more, R.id.tv_financialNews, R.id.rl_logout,
            R.id.tv_financialinstitutions, R.id.ll_privacypolicy, R.id.tv_merosharelogin, R.id.tv_forexexchangeRates, R.id.tv_goldsilverRates, R.id.tv_aboutus, R.id.tv_contactUs, R.id.tv_faqs, R.id.tv_features,
            R.id.tv_iporesult, R.id.tv_pansearch, R.id.ll_meroshareLogin, R.id.tv_blog, R.id.tv_tc, R.id.tv_searchbyDate, R.id.tv_searchText, R.id.tv_how_to_use, R.id.tv_sharePrice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_logout:
                // The session is cleared and the logged-in flag reset before the event is posted,
                // so subscribers that check SessionManager already see the logged-out state.
                SessionManager.logoutUser(mActivity);
                SessionManager.setIsLoggedin(false);
                //change activity ui
                EventBus.getDefault().post(new EventData("logout", true));
                break;
            case R.id.img_more:
            case R.id.ll_more:
                // isMoreShown toggles the extra section: the first tap shows it with a collapse
                // arrow, the next hides it with GONE, so it takes no space, and restores the
                // expand arrow.
                if (!isMoreShown) {
                    isMoreShown = true;
                    imgMore.setImageDrawable(getResources().getDrawable(R.drawable.ic_expand_less_black));
                    llMoreWrapper.setVisibility(View.VISIBLE);
                } else {
                    isMoreShown = false;
                    imgMore.setImageDrawable(getResources().getDrawable(R.drawable.ic_expand));
                    llMoreWrapper.setVisibility(View.GONE);
                }
                break;

            case R.id.ll_privacypolicy:
                // An ad is picked at random when any exist: with 3 ads nextInt(3) yields index 0,
                // 1 or 2; with a single ad index 0 is used. The same pick precedes each screen
                // that receives an "ads" extra.
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1) {
                        adpos = 0;
                    } else {
                        adpos = new Random().nextInt(n);
                    }
                }
                // WebviewActivity receives the page through the "url" extra and the toolbar text
                // through "title".
                Intent privacyIntent = new Intent(mActivity, WebviewActivity.class).
                        putExtra("url", "https://www.market-bulletin.example/company.html?app=1")
                        .putExtra("title", "T & C and Privacy Policy");
                if (adsList.size() > 0) {
                    // The "ads" extra is added only when an ad exists, because adpos is only
                    // meaningful after the pick above.
                    privacyIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                }
                startActivity(privacyIntent);
                // The slide animation is applied right after startActivity so it covers the
                // transition just started.
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.tv_how_to_use:
                //Create the intent to start the video activity.
                final Intent videoClient = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("vnd.youtube:pCJGkwy0r48"));

                //Create an alternate intent for the browser.
                final Intent browserClient = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=pCJGkwy0r48"));

                // The video app is tried first through its own URI scheme; if no activity handles
                // it, ActivityNotFoundException is caught and the same video opens in a browser.
                try {
                    //Attempt to start the video player first.
                    startActivity(videoClient);
                } catch (ActivityNotFoundException ex) {
                    //If we didn't find it, see if we can use a browser.
                    startActivity(browserClient);
                }
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;

            case R.id.tv_pansearch:

                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1) {
                        adpos = 0;
                    } else {
                        adpos = new Random().nextInt(n);
                    }
                }
                // Same pattern as the other web pages, but this case starts the screen without the
                // slide transition.
                Intent panIntent = new Intent(mActivity, WebviewActivity.class).putExtra("url", "https://www.market-bulletin.example/pan-search/?fbclid=IwAR2Yn3IBNORvP0rf70xr-7NEbYjl4xJQSjENyYPDpWjxd7WGJXkYqppLPsI")
                        .putExtra("title", "PAN Search");
                if (adsList.size() > 0) {
                    panIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                }
                startActivity(panIntent);
                break;

            case R.id.tv_searchText:
                // The picker is shown through the child fragment manager under a fixed tag; the
                // chosen date arrives in onDateSet.
                dpd.show(getChildFragmentManager(), "Datepickerdialog");
                break;

            case R.id.tv_searchbyDate:
                // An empty search field means no date was picked yet, so the user gets a toast
                // instead of the search screen.
                if (tvSearchText.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mActivity, "Please choose date first", Toast.LENGTH_LONG).show();
                } else if (!tvSearchText.getText().toString().trim().equalsIgnoreCase("")) {
                    // CareerActivity is told through the "from" extra that this is a date search
                    // and gets the trimmed date text, e.g. "2080-1-5".
                    startActivity(new Intent(mActivity, CareerActivity.class).putExtra("from", "search_by_date").putExtra("date", tvSearchText.getText().toString().trim()));
                    mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;


            case R.id.tv_merosharelogin:
                String url = "https://meroshare.cdsc.com.np/";
                Uri webpage = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                // The browser intent is started only when some activity can resolve it; otherwise
                // the tap does nothing.
                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;

            case R.id.tv_iporesult:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1) {
                        adpos = 0;
                    } else {
                        adpos = new Random().nextInt(n);
                    }
                }
                Intent ipoIntent = new Intent(mActivity, WebviewActivity.class).putExtra("url", "https://www.market-bulletin.example/ipo-result-of-nepal.php?app=1")
                        .putExtra("title", "IPO/FPO Result");
                if (adsList.size() > 0) {
                    ipoIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                }
                startActivity(ipoIntent);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;


            case R.id.tv_sharePrice:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1) {
                        adpos = 0;
                    } else {
                        adpos = new Random().nextInt(n);
                    }
                }
                Intent sharePriceIntent = new Intent(mActivity, WebviewActivity.class).
                        putExtra("url", "https://www.market-bulletin.example/nepalstock.php?app=1")
                        .putExtra("title", "Today's Share Price");
                if (adsList.size() > 0) {
                    sharePriceIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                }
                startActivity(sharePriceIntent);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.tv_goldsilverRates:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1) {
                        adpos = 0;
                    } else {
                        adpos = new Random().nextInt(n);
                    }
                }
                Intent goldIntent = new Intent(mActivity, WebviewActivity.class).putExtra("url", "https://www.market-bulletin.example/gold.php?app=1")
                        .putExtra("title", "Gold / Silver rates");
                if (adsList.size() > 0) {
                    goldIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                }
                startActivity(goldIntent);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;

            // Forex rates use the same web page pattern but without the slide transition.
            case R.id.tv_forexexchangeRates:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1) {
                        adpos = 0;
                    } else {
                        adpos = new Random().nextInt(n);
                    }
                }
                Intent forexIntent = new Intent(mActivity, WebviewActivity.class).putExtra("url", "https://www.market-bulletin.example/exchange-rate.php?app=1")
                        .putExtra("title", "Forex / Exchange rates");
                if (adsList.size() > 0) {
                    forexIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                }
                startActivity(forexIntent);
                break;

            case R.id.tv_blog:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1) {
                        adpos = 0;
                    } else {
                        adpos = new Random().nextInt(n);
                    }
                }

                Intent blogIntent = new Intent(mActivity, WebviewActivity.class)
                        .putExtra("title", "Blog")
                        .putExtra("url", "https://www.market-bulletin.example/blog/");
                if (adsList.size() > 0) {
                    blogIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                }
                startActivity(blogIntent);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.tv_aboutus:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1) {
                        adpos = 0;
                    } else {
                        adpos = new Random().nextInt(n);
                    }
                }
                Intent aboutIntent = new Intent(mActivity, WebviewActivity.class).putExtra("url", "https://www.market-bulletin.example/about-us.html?app=1")
                        .putExtra("title", "About Us");
                if (adsList.size() > 0) {
                    aboutIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                }
                startActivity(aboutIntent);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;

            // Broker office opens in WebviewActivity with the optional ad, also without a
            // transition.
            case R.id.tv_brokerOffice:

                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1) {
                        adpos = 0;
                    } else {
                        adpos = new Random().nextInt(n);
                    }
                }
                Intent brokerIntent = new Intent(mActivity, WebviewActivity.class).putExtra("url", "https://www.market-bulletin.example/brokers.html?app=1")
                        .putExtra("title", "Broker Office");
                if (adsList.size() > 0) {
                    brokerIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                }
                startActivity(brokerIntent);
                break;
            case R.id.tv_contactUs:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1) {
                        adpos = 0;
                    } else {
                        adpos = new Random().nextInt(n);
                    }
                }

                // ContactActivity receives only a title and the optional ad, with no url extra.
                Intent contactIntent = new Intent(mActivity, ContactActivity.class)
                        .putExtra("title", "Contact Us");
                if (adsList.size() > 0) {
                    contactIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                }
                startActivity(contactIntent);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                break;
            case R.id.tv_financialinstitutions:

                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1) {
                        adpos = 0;
                    } else {
                        adpos = new Random().nextInt(n);
                    }
                }
                // FinancialInstitutionsActivity receives only the optional ad extra, with no
                // title.
                Intent institutionsIntent = new Intent(mActivity, FinancialInstitutionsActivity.class);
                if (adsList.size() > 0) {
                    try {
                        institutionsIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                startActivity(institutionsIntent);
                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                break;
            case R.id.tv_favorite:
                // Favorites and, below, news open without any extras or ad.
                startActivity(new Intent(getActivity(), FavoriteActivitiy.class));
                break;
            case R.id.tv_faqs:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1) {
                        adpos = 0;
                    } else {
                        adpos = new Random().nextInt(n);
                    }
                }
                Intent faqIntent = new Intent(mActivity, FAQActivity.class)
                        .putExtra("title", "FAQs");
                if (adsList.size() > 0) {
                    faqIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                }
                startActivity(faqIntent);

                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.tv_features:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1) {
                        adpos = 0;
                    } else {
                        adpos = new Random().nextInt(n);
                    }
                }
                Intent featuresIntent = new Intent(mActivity, FeaturesActivity.class)
                        .putExtra("title", "Features");
                if (adsList.size() > 0) {
                    featuresIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                }
                startActivity(featuresIntent);

                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.tv_financialNews:

                startActivity(new Intent(getContext(), NewsActivity.class));
                break;
            case R.id.tv_tc:
                if (adsList.size() > 0) {
                    int n = adsList.size();
                    if (n == 1) {
                        adpos = 0;
                    } else {
                        adpos = new Random().nextInt(n);
                    }
                }
                Intent tcIntent = new Intent(mActivity, WebviewActivity.
                        class).putExtra("title", "T & C and Privacy Policy")
                        .putExtra("url", "https://www.market-bulletin.example/terms-and-conditions.html?app=1");
                if (adsList.size() > 0) {
                    tcIntent.putExtra("ads", adsList.get(adpos).getImagelink());
                }
                startActivity(tcIntent);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.tv_rateus:
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // To count with Play market backstack, After pressing back button,
                // to taken back to our application, we need to add following flags to intent.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                }
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.tv_share:

                // A fixed promotional message followed by a store link built from this app's
                // package name.
                String sharePath = "\"वित्तीय रुपमा साक्षर बनौं, \n आजै Market Bulletin मोबाईल एप्स Download गरौँ ।\" \n " + "\n Play store: https://play.google.com/store/apps/details?id=" + getActivity().getApplicationContext().getPackageName();
                Intent Sharingintent = new Intent(Intent.ACTION_SEND);
                Sharingintent.setType("text/plain");
                Sharingintent.putExtra(Intent.EXTRA_SUBJECT, "Share using...");
                Sharingintent.putExtra(Intent.EXTRA_TEXT, sharePath);
                // A chooser is always shown, so the user picks the sharing app each time, titled
                // with the share_using string.
                startActivity(Intent.createChooser(Sharingintent, getResources().getString(R.string.share_using)));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
        }

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        tvSearchText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
    }

    @Override
    public void onSpeaking() {
        System.out.println("Speaking");
    }

    @Override
    public void onCompleted() {
        System.out.println("completed");

    }

    @Override
    public void onStopped() {
        System.out.println("stopped");
    }

    @Override
    public void onError() {
        System.out.println("Error");

    }


    /**
     * Created in onCreateView, with today's converted date as its upper limit.
     */
    DatePickerDialog dpd;
    private Context mContext;
    ClipboardManager myClipboard;
    /**
     * Persistent store for the reminder status, hour and minute; both listeners read and write it
     * directly.
     */
    LocalData localData;
    @BindView(R.id.timerSwitch)
    SwitchCompat reminderSwitch;
    @BindView(R.id.tv_reminder_time_desc)
    TextView tvTime;

    @BindView(R.id.ll_set_time)
    LinearLayout ll_set_time;

    /**
     * Set once in onCreateView from LocalData for the initial label; the picker and switch read
     * LocalData, not these fields.
     */
    int hour, min;

    /**
     * Log tag used by the reminder switch and time picker messages.
     */
    String TAG = "RemindMe";
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.ll_moreWrapper)
    LinearLayout llMoreWrapper;
    /**
     * Ads filtered to the "appinner" location in onCreateView; an empty list means no screen gets
     * an "ads" extra.
     */
    List<AdsModel.Datum> adsList = new ArrayList<>();
    /**
     * Index into adsList of the ad for the screen being opened; every case reassigns it before
     * reading it, and reads it only when adsList is non-empty.
     */
    int adpos = 1;

    /**
     * Whether the extra menu section is expanded; it starts collapsed and flips on each tap of the
     * more row or its arrow.
     */
    boolean isMoreShown = false;

}
