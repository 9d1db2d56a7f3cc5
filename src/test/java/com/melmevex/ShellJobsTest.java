/*
 * Robolectric tests for MainActivity's shell: bottom-bar pages, drawer, menu and home tiles, date
 * search, outside links and the home banner ad. Each test starts MainActivity, clicks views
 * through tap and reads the Intent that the click started, and check compares that Intent's
 * component and exact extras. Ads are read from the SessionManager cache, so a test writes that
 * cache before it starts the activity. The events list holds only what the EventBus delivered
 * while a test had this instance registered. AppTest supplies pickDate(fm, year, month, day) and
 * idleUntil.
 */
package com.melmevex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.melmevex.model.CreditProfileModel;
import com.melmevex.model.EventData;
import com.melmevex.ui.activity.*;
import com.melmevex.ui.fragment.FavoriteActivitiy;
import com.melmevex.ui.fragment.HomeFragment;
import com.melmevex.ui.fragment.MenuFragment;
import com.melmevex.util.SessionManager;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A2-A6 and A11: the shell's pages, drawer, menu and home tiles, date search, outside links, home. */
public class ShellJobsTest extends AppTest {

    /**
     * The property is read when the class loads; if it is unset, Java string concatenation yields
     * "nullimages/". Ad URLs built from it are compared exactly against the "ads" extras.
     */
    private static final String IMAGES = System.getProperty("melmevex.server.url") + "images/";
    private static final String INNER = IMAGES + "ad-inner.png";
    private static final String HOME = IMAGES + "ad-home.png";
    /**
     * The expected link bases: drawer items use P, menu items use M and home tiles use N, as the
     * table in drawerMenuAndHomeItemsOpenTheirScreens shows.
     */
    private static final String P = "https://www.portal-site.example/";
    private static final String M = "https://www.market-bulletin.example/";
    private static final String N = "https://www.noticeportal.example/";
    /**
     * Appended unchanged to each base, so the PAN links carry no "?app=1", unlike most of the menu
     * and home links.
     */
    private static final String PAN = "pan-search/?fbclid=IwAR2Yn3IBNORvP0rf70xr-7NEbYjl4xJQSjENyYPDpWjxd7WGJXkYqppLPsI";

    /**
     * Filled by onEvent, which EventBus calls on the posting thread by default.
     */
    private final List<EventData> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventData event) {
        events.add(event);
    }

    @Test
    public void bottomBarSwitchesTheSixPages() {
        // With null, no "from" extra is put, so the activity opens on its default page.
        MainActivity a = start(null);
        View bar = a.findViewById(R.id.ll_footer);
        ViewPager pager = a.findViewById(R.id.vp_mainpage);
        TextView header = a.findViewById(R.id.tv_pageheader);
        // tabs[i] must show page pages[i]; for example, rl_notification shows page 1 and rl_home,
        // tapped last, brings the pager back to page 0.
        int[] tabs = {R.id.rl_notification, R.id.rl_more, R.id.tl_filter, R.id.tl_news, R.id.tl_menu, R.id.rl_home};
        int[] pages = {1, 2, 3, 4, 5, 0};
        // Only the first four tabs have a known header; the guard below skips the check for the
        // menu and home tabs.
        String[] headers = {"Notices", "Favorites", "Sign In", "Latest news"};
        int dark = a.getColor(R.color.colorPrimaryDark);
        for (int i = 0; i < tabs.length; i++) {
            // A tab switch starts no activity, so tap must return null.
            assertNull(tap(a, bar, tabs[i]));
            assertEquals(pages[i], pager.getCurrentItem());
            for (int tab : tabs) {
                // Exactly the tapped tab must have the dark colour. The cast assumes each tab
                // background is a ColorDrawable; any other drawable fails with ClassCastException.
                int color = ((ColorDrawable) bar.findViewById(tab).getBackground()).getColor();
                assertEquals(tab == tabs[i], color == dark);
            }
            if (i < headers.length) assertEquals(headers[i], header.getText().toString());
            // The filter spinner is visible only on the notification page, which is i == 0.
            assertEquals(i == 0, a.findViewById(R.id.spn_filter).getVisibility() == View.VISIBLE);
        }
        // The loop ends on rl_home, so the home toolbar is expected here.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_hometoolbar).getVisibility());
        tap(a, bar, R.id.tl_menu);
        assertEquals(View.GONE, a.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void filterStartShowsTheUsersOwnNotices() {
        // Registered before the activity starts so events posted during creation are caught; the
        // finally block unregisters so no later test keeps this subscriber.
        EventBus.getDefault().register(this);
        try {
            MainActivity a = start("filter");
            // Runs the work the activity posted to the main looper, including the EventBus posts.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_mainpage)).getCurrentItem());
            // The "filter" start must open the notices page with the spinner on its second entry.
            assertEquals(1, ((Spinner) a.findViewById(R.id.spn_filter)).getSelectedItemPosition());
            EventData last = null;
            // Keeps the last "refreshNotice" event; if none arrived, last stays null and the next
            // line fails with NullPointerException.
            for (EventData e : events) if ("refreshNotice".equals(e.getFrom())) last = e;
            assertFalse(last.isStatus());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void drawerMenuAndHomeItemsOpenTheirScreens() {
        // One ad of each kind: every item that passes an ad passes that one.
        SessionManager.setAdsData("[{\"location\":\"appinner\",\"imagelink\":\"" + INNER + "\"},"
                + "{\"location\":\"apphome\",\"imagelink\":\"" + HOME + "\"}]");
        // Started after the ads cache is written, so the items read the two ads above.
        MainActivity a = start(null);
        View d = drawer(a), m = page(a, MenuFragment.class), h = page(a, HomeFragment.class);
        // Each row holds a root view, a view id, the expected activity and then key/value extras;
        // a three-entry row expects an Intent with no extras at all.
        Object[][] items = {
                {a.findViewById(R.id.toolbar), R.id.img_search, SearchInstitutionActivity.class},
                {d, R.id.tv_features, FeaturesActivity.class, "title", "Features", "ads", INNER},
                {d, R.id.tv_my_moneymanager, MoneyManagerActivity.class},
                {d, R.id.tv_iporesult, WebviewActivity.class, "url", P + "ipo-result-of-nepal.php", "title", "IPO/FPO Result", "ads", INNER},
                {d, R.id.tv_sharePrice, WebviewActivity.class, "url", P + "nepalstock.php", "title", "Today's Share Price", "ads", INNER},
                {d, R.id.tv_emicalculator, EMICalculatorActivity.class, "ads", INNER},
                {d, R.id.tv_rashifal, RashifalActivity.class},
                {d, R.id.tv_blog, WebviewActivity.class, "url", P + "blog/", "title", "Blog", "ads", INNER},
                {d, R.id.tv_faqs, FAQActivity.class, "title", "FAQs", "ads", INNER},
                {d, R.id.tv_tc, WebviewActivity.class, "url", P + "terms-and-conditions.html", "title", "T & C and Privacy Policy", "ads", INNER},
                {d, R.id.ll_privacypolicy, WebviewActivity.class, "url", P + "company.html", "title", "T & C and Privacy Policy", "ads", INNER},
                {d, R.id.tv_aboutus, AboutActivity.class, "title", "About Us", "ads", INNER},
                {d, R.id.tv_contactUs, ContactActivity.class, "title", "Contact Us", "ads", INNER},
                {d, R.id.tv_goldsilverRates, WebviewActivity.class, "url", P + "gold.html", "title", "Gold / Silver rates", "ads", INNER},
                {d, R.id.tv_forexexchangeRates, WebviewActivity.class, "url", P + "exchange-rate.php", "title", "Forex / Exchange rates", "ads", INNER},
                {d, R.id.tv_financialinstitutions, FinancialInstitutionsActivity.class, "ads", INNER},
                {d, R.id.tv_pansearch, WebviewActivity.class, "url", P + PAN, "title", "PAN Search", "ads", INNER},
                {d, R.id.ll_note, NotesActivity.class},
                // First of the menu's items: its ad index has not been set by another item yet.
                {m, R.id.tv_financialinstitutions, FinancialInstitutionsActivity.class, "ads", INNER},
                {m, R.id.ll_privacypolicy, WebviewActivity.class, "url", M + "company.html?app=1", "title", "T & C and Privacy Policy", "ads", INNER},
                {m, R.id.tv_pansearch, WebviewActivity.class, "url", M + PAN, "title", "PAN Search", "ads", INNER},
                {m, R.id.tv_iporesult, WebviewActivity.class, "url", M + "ipo-result-of-nepal.php?app=1", "title", "IPO/FPO Result", "ads", INNER},
                {m, R.id.tv_sharePrice, WebviewActivity.class, "url", M + "nepalstock.php?app=1", "title", "Today's Share Price", "ads", INNER},
                {m, R.id.tv_goldsilverRates, WebviewActivity.class, "url", M + "gold.php?app=1", "title", "Gold / Silver rates", "ads", INNER},
                {m, R.id.tv_forexexchangeRates, WebviewActivity.class, "url", M + "exchange-rate.php?app=1", "title", "Forex / Exchange rates", "ads", INNER},
                {m, R.id.tv_blog, WebviewActivity.class, "url", M + "blog/", "title", "Blog", "ads", INNER},
                {m, R.id.tv_aboutus, WebviewActivity.class, "url", M + "about-us.html?app=1", "title", "About Us", "ads", INNER},
                {m, R.id.tv_brokerOffice, WebviewActivity.class, "url", M + "brokers.html?app=1", "title", "Broker Office", "ads", INNER},
                {m, R.id.tv_contactUs, ContactActivity.class, "title", "Contact Us", "ads", INNER},
                {m, R.id.tv_favorite, FavoriteActivitiy.class},
                {m, R.id.tv_faqs, FAQActivity.class, "title", "FAQs", "ads", INNER},
                {m, R.id.tv_features, FeaturesActivity.class, "title", "Features", "ads", INNER},
                {m, R.id.tv_financialNews, NewsActivity.class},
                {m, R.id.tv_tc, WebviewActivity.class, "url", M + "terms-and-conditions.html?app=1", "title", "T & C and Privacy Policy", "ads", INNER},
                {h, R.id.rl_tender, CareerActivity.class, "from", "Tender"},
                {h, R.id.rl_meeting, CareerActivity.class, "from", "meeting"},
                {h, R.id.rl_shareNotice, CareerActivity.class, "from", "Share_notice"},
                {h, R.id.rl_financialResults, CareerActivity.class, "from", "Financial_results"},
                {h, R.id.rl_loanPayments, CareerActivity.class, "from", "loan_payment"},
                {h, R.id.rl_interestRates, CareerActivity.class, "from", "Interest_rates"},
                {h, R.id.rl_latestNotices, CareerActivity.class, "from", "latest_notice"},
                {h, R.id.rl_career, CareerActivity.class, "from", "Career"},
                {h, R.id.rl_informations, CareerActivity.class, "from", "information"},
                {h, R.id.ll_ipofpoResult, WebviewActivity.class, "url", N + "ipo-result-of-nepal.php?app=1", "title", "IPO/FPO Result", "ads", HOME},
                {h, R.id.ll_forexExchageRate, WebviewActivity.class, "url", N + "exchange-rate.php?app=1", "title", "Exchange Rate", "ads", HOME},
                {h, R.id.ll_goldSilverRates, WebviewActivity.class, "url", N + "gold.php?app=1", "title", "Gold / Silver rates", "ads", HOME},
                {h, R.id.ll_sharePrice, WebviewActivity.class, "url", N + "nepalstock.php?app=1", "title", "Today's Share Price", "ads", HOME},
                {h, R.id.ll_investmentOppertunities, WebviewActivity.class, "url", N + "investment-opportunity/?app=1", "title", "Investment Opportunity", "ads", HOME},
                {h, R.id.ll_branchFinder, WebviewActivity.class, "url", N + "filter-bank-by-location/?app=1", "title", "Branch Finder", "ads", HOME},
                {h, R.id.ll_panSearch, WebviewActivity.class, "url", N + PAN, "title", "PAN Search", "ads", HOME},
                {h, R.id.ll_audioNotice, AudioNoticeActivity.class},
                {h, R.id.ll_newScheme, ScemeActivity.class},
                {h, R.id.ll_upcomingEvents, EventsActivity.class},
                {h, R.id.ll_horoscope, RashifalActivity.class},
                {h, R.id.ll_emiCalculator, ShareCalculator.class},
                {h, R.id.ll_financialTracker, MoneyManagerActivity.class},
                {h, R.id.ll_radio, RadioActivity.class},
                {h, R.id.ll_credittracker, AddProfileActivity.class},
        };
        // Ends up as the drawer's IPO/FPO Intent, the first WebviewActivity row, which is reopened
        // at the end of the test.
        Intent first = null;
        for (Object[] item : items) {
            Intent intent = tap(a, (View) item[0], (Integer) item[1]);
            // For a three-entry row copyOfRange gives an empty array, so check then requires an
            // empty extras set.
            check(intent, (Class<?>) item[2], Arrays.copyOfRange(item, 3, item.length));
            if (first == null && item[2] == WebviewActivity.class) first = intent;
        }

        // The credit tracker opens the transactions once a profile exists, which becomes the current one.
        Realm realm = MelmeVexApplication.getRealm();
        // The profile must be written only after the loop, whose last row expects
        // AddProfileActivity while no profile exists.
        realm.beginTransaction();
        CreditProfileModel profile = new CreditProfileModel("personal", "Ram", "NPR");
        profile.setId(7);
        realm.copyToRealm(profile);
        realm.commitTransaction();
        check(tap(a, h, R.id.ll_credittracker), MainTransactionActivity.class);
        // Id 7 is the one set on the profile above.
        assertEquals(7, SessionManager.getCreditProfileId());

        // The "more" button only shows the extra menu wrapper; it starts nothing.
        assertNull(tap(a, m, R.id.img_more));
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_moreWrapper).getVisibility());

        // Built from the stored Intent so its "title" and "ads" extras drive the header and the ad
        // view.
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, first).setup().get();
        assertEquals("IPO/FPO Result", ((TextView) web.findViewById(R.id.tv_pageheader)).getText().toString());
        assertEquals(View.VISIBLE, web.findViewById(R.id.img_ads).getVisibility());
    }

    @Test
    public void searchNoticesByAPickedNepaliDate() {
        MainActivity a = start(null);
        View d = drawer(a);
        // Searching before any date is picked starts nothing and shows the toast below.
        assertNull(tap(a, d, R.id.tv_searchbyDate));
        assertEquals("Please choose date first", ShadowToast.getTextOfLatestToast());
        // Picks 1 Baishakh 2080 through the activity's own FragmentManager; the expected "date"
        // extra has no zero padding: "2080-1-1".
        pickDate(a, d, a.getSupportFragmentManager(), 2080);
        check(tap(a, d, R.id.tv_searchbyDate), CareerActivity.class, "from", "search_by_date", "date", "2080-1-1");

        // The menu holds its own date picker, so it is opened on the fragment's child
        // FragmentManager, with a different year to tell the two apart.
        Fragment menu = fragment(a, MenuFragment.class);
        pickDate(a, menu.getView(), menu.getChildFragmentManager(), 2079);
        check(tap(a, menu.getView(), R.id.tv_searchbyDate), CareerActivity.class, "from", "search_by_date", "date", "2079-1-1");
    }

    @Test
    public void shareRateVideoAndMeroshareHandOnTheirIntents() {
        MainActivity a = start(null);
        View d = drawer(a), m = page(a, MenuFragment.class), h = page(a, HomeFragment.class);
        // The Play Store link built from the package name, which the shared text must end with.
        String store = "https://play.google.com/store/apps/details?id=" + a.getPackageName();
        // The drawer and the menu must hand on the same share, rate, video and Meroshare Intents.
        for (View root : new View[]{d, m}) {
            Intent chooser = tap(a, root, R.id.tv_share);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the actual ACTION_SEND Intent in EXTRA_INTENT.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Play store: " + store));

            Intent rate = tap(a, root, R.id.tv_rateus);
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("market://details?id=" + a.getPackageName(), rate.getDataString());
            // Masking checks only that these three flags are set; other flags are allowed.
            int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
            assertEquals(flags, rate.getFlags() & flags);

            assertEquals("vnd.youtube:pCJGkwy0r48", tap(a, root, R.id.tv_how_to_use).getDataString());
            // No browser: Meroshare is not opened.
            assertNull(tap(a, root, R.id.tv_merosharelogin));
        }
        // The home tile behaves the same as the drawer and menu item when nothing resolves the
        // link.
        assertNull(tap(a, h, R.id.ll_meroshareLogin));

        // Registers a browser for the Meroshare VIEW Intent so the package manager resolves it;
        // from here on, the taps start that Intent.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://meroshare.cdsc.com.np/"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(view, browser);
        for (View root : new View[]{d, m}) {
            // Only the data URI is compared, not the action or flags.
            assertEquals(view.getDataString(), tap(a, root, R.id.tv_merosharelogin).getDataString());
        }
        assertEquals(view.getDataString(), tap(a, h, R.id.ll_meroshareLogin).getDataString());
    }

    @Test
    public void homeShowsTheBannerAdAndTogglesTheBottomMenu() throws Exception {
        // Picasso keeps one instance whose threads end with the test that made it: a fresh one is made.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        // setAccessible lets the reflection write the field whatever its declared access; setting
        // it to null leaves the next Picasso call to build a new instance.
        singleton.setAccessible(true);
        singleton.set(null, null);
        // MainActivity finds an ads cache and fetches nothing; HomeFragment then finds none (as when
        // MainActivity's reply is still on its way) and fetches the ads itself.
        SessionManager.setAdsData("[]");
        // Only onCreate runs here, while the cache still holds "[]".
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // Cleared between create and start, so HomeFragment, built in the later steps, finds no
        // cache.
        SessionManager.setAdsData(null);
        // Finishes the lifecycle in the same order that setup() uses.
        MainActivity a = controller.start().postCreate(null).resume().visible().get();
        View h = page(a, HomeFragment.class);
        ImageView banner = h.findViewById(R.id.img_ads);
        assertBannerShown(banner);
        // The cache holds the whole list, so the drawer and menu find their "appinner" ads.
        assertTrue(SessionManager.getAdsData().contains("\"appinner\""));
        // A later start shows a banner ad from the cache.
        assertBannerShown(page(start(null), HomeFragment.class).findViewById(R.id.img_ads));

        // The test does not assume the initial state: the first tap must change the visibility and
        // the second must restore it.
        View bottom = h.findViewById(R.id.ll_bottomMenu);
        int shown = bottom.getVisibility();
        tap(a, h, R.id.ll_drop_up);
        assertNotEquals(shown, bottom.getVisibility());
        tap(a, h, R.id.ll_drop_up);
        assertEquals(shown, bottom.getVisibility());

        tap(a, h, R.id.tv_viewAll);
        // "View all" must switch to the news page, index 4, with its header.
        assertEquals(4, ((ViewPager) a.findViewById(R.id.vp_mainpage)).getCurrentItem());
        assertEquals("Latest news", ((TextView) a.findViewById(R.id.tv_pageheader)).getText().toString());
    }

    /**
     * Polls through idleUntil until Picasso has set its drawable on the banner, then requires the
     * banner to be visible.
     */
    private static void assertBannerShown(ImageView banner) {
        // Picasso hands its result over after a delay on its own looper: the clock is moved on.
        idleUntil(() -> {
            // Each poll moves the main looper's clock 300 ms on, so delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Drawable image = banner.getDrawable();
            // The drawable is matched by its simple class name only.
            return image != null && image.getClass().getSimpleName().equals("PicassoDrawable");
        });
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    /**
     * from is put as the "from" extra when non-null; setup() runs create through visible.
     */
    private static MainActivity start(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (from != null) intent.putExtra("from", from);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Takes child 1 of the DrawerLayout; by that layout's rule, child 0 is the main content and
     * the later children are drawers.
     */
    private static View drawer(MainActivity a) {
        return ((ViewGroup) a.findViewById(R.id.drawerlayout)).getChildAt(1);
    }

    /**
     * Searches only the activity's top-level fragments and returns the first instance of cls; if
     * none is found, it fails with the class name.
     */
    private static Fragment fragment(MainActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        throw new AssertionError(cls.getSimpleName());
    }

    private static View page(MainActivity a, Class<?> cls) {
        return fragment(a, cls).getView();
    }

    /** Taps the view with the id under root; returns the Intent the tap started, or null. */
    private static Intent tap(Activity a, View root, int id) {
        // Idling lets posted work, such as fragment transactions or delayed starts, run before the
        // started Intent is read.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pops the oldest unread started Intent, so an Intent left unread by an earlier click
        // would be returned here instead of null.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The Intent opens cls with exactly the given extras (key, value, key, value, ...). */
    private static void check(Intent intent, Class<?> cls, Object... extras) {
        // A null intent fails here with NullPointerException, so a check always needs a started
        // activity.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // An Intent without extras counts as an empty Bundle, so rows with no extras compare empty
        // key sets.
        Bundle bundle = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        HashSet<String> keys = new HashSet<>();
        // Extras come in key/value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            keys.add((String) extras[i]);
            // Values are read with getString, so each expected extra must be a String extra.
            assertEquals(cls.getSimpleName() + " " + extras[i], extras[i + 1], bundle.getString((String) extras[i]));
        }
        // Comparing the full key set fails on any extra that the row does not list.
        assertEquals(cls.getSimpleName(), keys, bundle.keySet());
    }

    /** Opens the picker from tv_searchText, sets the 1st of Baishakh of the year and confirms. */
    private static void pickDate(Activity a, View root, FragmentManager fm, int year) {
        // Tapping the date field opens a picker but starts no activity.
        assertNull(tap(a, root, R.id.tv_searchText));
        pickDate(fm, year, 1, 1);
    }
}
