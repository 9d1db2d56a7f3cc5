/*
 * Binds MainActivity's layout views to the activity's own fields and routes clicks on 34 of them
 * to one shared handler, using the Butter Knife Unbinder contract. The constructor looks up each
 * required view under a root view, casts it to the field's declared type, and stores it on the
 * activity. For clickable views it also keeps the view in a private field and attaches a
 * debouncing listener that calls MainActivity.onClick. unbind() later reverses both steps: it
 * nulls the activity's 64 view fields and then detaches and forgets each stored click view. The
 * constructor must run once before unbind, and unbind may run only once.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;
import com.melmevex.view.NonSwipableViewPager;

/**
 * One instance serves one activity: it is built in the constructor and emptied by unbind(), with
 * no way to rebind it.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(); a null value is how a second unbind()
   * call is detected and rejected.
   */
  private MainActivity target;

  /**
   * Each "...ClickView" field holds the same view that was assigned to the activity, but as a
   * plain View. It exists only so unbind() can remove the listener, even after the activity's own
   * field has been nulled.
   */
  private View rlHomeClickView;

  private View tlFilterClickView;

  private View rlNotificationClickView;

  private View rlMoreClickView;

  private View imgMenuClickView;

  private View tvFinancialinstitutionsClickView;

  private View tvMeroshareloginClickView;

  private View llPrivacypolicyClickView;

  private View rlLogoutClickView;

  private View tvSearchTextClickView;

  private View tvSearchbyDateClickView;

  private View tvForexexchangeRatesClickView;

  private View tvGoldsilverRatesClickView;

  private View tvAboutusClickView;

  private View tvContactUsClickView;

  private View tvFeaturesClickView;

  private View tvFaqsClickView;

  private View tvBlogClickView;

  private View tvTcClickView;

  private View tvEmicalculatorClickView;

  private View imgMenu1ClickView;

  private View tvFilterClickView;

  private View tvRateusClickView;

  private View tvShareClickView;

  private View tvHowToUseClickView;

  private View tvSharePriceClickView;

  private View tlNewsClickView;

  private View tvPansearchClickView;

  private View imgSearchClickView;

  private View tvRashifalClickView;

  private View tvMyMoneymanagerClickView;

  private View llNoteClickView;

  private View tvIporesultClickView;

  /**
   * Last of the 34 click-view fields; each one is assigned once in the constructor and cleared
   * once in unbind().
   */
  private View tlMenuClickView;

  /**
   * Uses the window's decor view as the lookup root, so every bound ID must be in the activity's
   * inflated content; calling this before the content view is set makes the first required lookup
   * fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view ID that is absent under source makes Butter Knife throw at once, and so does a view
   * whose class does not match the field type, so a layout edit that drops or retypes a view fails
   * here, not later at first use. Its message names the field through the quoted description
   * string.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused scratch variable. It holds the raw view between the lookup, the typed cast and the
    // listener setup for each clickable entry.
    View view;
    // Bound as the custom NonSwipableViewPager type, so a plain ViewPager in the layout under this
    // ID fails the type check.
    target.vpMainpage = Utils.findRequiredViewAsType(source, R.id.vp_mainpage, "field 'vpMainpage'", NonSwipableViewPager.class);
    // Clickable entries use two steps: findRequiredView fetches the untyped View, and castView
    // checks it against RelativeLayout. This lets the same object serve both as the typed field
    // and as the untyped click view.
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onClick'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    // Kept so unbind() can later call setOnClickListener(null) on this exact view.
    rlHomeClickView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the library re-enables
    // clicks. Two fast taps, even on two different bound views, therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter, not the field, so the listener keeps the
        // activity reachable until unbind() detaches it. onClick receives the tapped view and must
        // tell the cases apart by its ID, because all 34 listeners call this same method.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tl_filter, "field 'tlFilter' and method 'onClick'");
    target.tlFilter = Utils.castView(view, R.id.tl_filter, "field 'tlFilter'", RelativeLayout.class);
    tlFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notification, "field 'rlNotification' and method 'onClick'");
    target.rlNotification = Utils.castView(view, R.id.rl_notification, "field 'rlNotification'", RelativeLayout.class);
    rlNotificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling take one combined lookup-and-cast call and get no entry in a
    // ClickView field.
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.rlOthertoolbar = Utils.findRequiredViewAsType(source, R.id.rl_othertoolbar, "field 'rlOthertoolbar'", RelativeLayout.class);
    // First of two menu icons; imgMenu1 further down is a separate view that goes to the same
    // onClick, so the handler needs the view ID to tell them apart.
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'imgMenu' and method 'onClick'");
    target.imgMenu = Utils.castView(view, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    imgMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Logo and home toolbar are only stored for the activity to show or hide; no listener is
    // attached here.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.rlHometoolbar = Utils.findRequiredViewAsType(source, R.id.rl_hometoolbar, "field 'rlHometoolbar'", RelativeLayout.class);
    // From here on, many drawer items come in pairs: a clickable TextView bound with a listener,
    // and a LinearLayout row bound as a plain field with no listener here.
    view = Utils.findRequiredView(source, R.id.tv_financialinstitutions, "field 'tvFinancialinstitutions' and method 'onClick'");
    target.tvFinancialinstitutions = Utils.castView(view, R.id.tv_financialinstitutions, "field 'tvFinancialinstitutions'", TextView.class);
    tvFinancialinstitutionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three rows are bound without listeners; only the matching TextViews above and below
    // forward taps to onClick.
    target.llFinancialIntitutions = Utils.findRequiredViewAsType(source, R.id.ll_financialIntitutions, "field 'llFinancialIntitutions'", LinearLayout.class);
    target.llForexExchageRate = Utils.findRequiredViewAsType(source, R.id.ll_forexExchageRate, "field 'llForexExchageRate'", LinearLayout.class);
    target.llGoldSilverRates = Utils.findRequiredViewAsType(source, R.id.ll_goldSilverRates, "field 'llGoldSilverRates'", LinearLayout.class);
    // Another clickable TextView whose row, llMeroshareLogin on the next bound line, gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_merosharelogin, "field 'tvMerosharelogin' and method 'onClick'");
    target.tvMerosharelogin = Utils.castView(view, R.id.tv_merosharelogin, "field 'tvMerosharelogin'", TextView.class);
    tvMeroshareloginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMeroshareLogin = Utils.findRequiredViewAsType(source, R.id.ll_meroshareLogin, "field 'llMeroshareLogin'", LinearLayout.class);
    target.llAboutus = Utils.findRequiredViewAsType(source, R.id.ll_aboutus, "field 'llAboutus'", LinearLayout.class);
    target.llContactus = Utils.findRequiredViewAsType(source, R.id.ll_contactus, "field 'llContactus'", LinearLayout.class);
    target.llFeatures = Utils.findRequiredViewAsType(source, R.id.ll_features, "field 'llFeatures'", LinearLayout.class);
    target.llFaq = Utils.findRequiredViewAsType(source, R.id.ll_faq, "field 'llFaq'", LinearLayout.class);
    target.llBlog = Utils.findRequiredViewAsType(source, R.id.ll_blog, "field 'llBlog'", LinearLayout.class);
    // Unlike most drawer items, the LinearLayout container itself is the clickable view here, so
    // onClick sees the ID ll_privacypolicy, not a TextView ID.
    view = Utils.findRequiredView(source, R.id.ll_privacypolicy, "field 'llPrivacypolicy' and method 'onClick'");
    target.llPrivacypolicy = Utils.castView(view, R.id.ll_privacypolicy, "field 'llPrivacypolicy'", LinearLayout.class);
    llPrivacypolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The logout text is stored only as a field; taps are handled through its parent rlLogout,
    // which is bound just below with a listener.
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onClick'");
    target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    rlLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The drawer is bound as the androidx DrawerLayout class, so a layout that uses another drawer
    // class under this ID fails the type check.
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    // The two search entries, by text and by date, are separate views with separate IDs but share
    // the single onClick handler.
    view = Utils.findRequiredView(source, R.id.tv_searchText, "field 'tvSearchText' and method 'onClick'");
    target.tvSearchText = Utils.castView(view, R.id.tv_searchText, "field 'tvSearchText'", TextView.class);
    tvSearchTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_searchbyDate, "field 'tvSearchbyDate' and method 'onClick'");
    target.tvSearchbyDate = Utils.castView(view, R.id.tv_searchbyDate, "field 'tvSearchbyDate'", TextView.class);
    tvSearchbyDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forexexchangeRates, "field 'tvForexexchangeRates' and method 'onClick'");
    target.tvForexexchangeRates = Utils.castView(view, R.id.tv_forexexchangeRates, "field 'tvForexexchangeRates'", TextView.class);
    tvForexexchangeRatesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goldsilverRates, "field 'tvGoldsilverRates' and method 'onClick'");
    target.tvGoldsilverRates = Utils.castView(view, R.id.tv_goldsilverRates, "field 'tvGoldsilverRates'", TextView.class);
    tvGoldsilverRatesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutus, "field 'tvAboutus' and method 'onClick'");
    target.tvAboutus = Utils.castView(view, R.id.tv_aboutus, "field 'tvAboutus'", TextView.class);
    tvAboutusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ID uses mixed case (tv_contactUs) while the neighbouring IDs are lower case; the R.id
    // name must match the layout exactly or the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_contactUs, "field 'tvContactUs' and method 'onClick'");
    target.tvContactUs = Utils.castView(view, R.id.tv_contactUs, "field 'tvContactUs'", TextView.class);
    tvContactUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_features, "field 'tvFeatures' and method 'onClick'");
    target.tvFeatures = Utils.castView(view, R.id.tv_features, "field 'tvFeatures'", TextView.class);
    tvFeaturesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faqs, "field 'tvFaqs' and method 'onClick'");
    target.tvFaqs = Utils.castView(view, R.id.tv_faqs, "field 'tvFaqs'", TextView.class);
    tvFaqsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blog, "field 'tvBlog' and method 'onClick'");
    target.tvBlog = Utils.castView(view, R.id.tv_blog, "field 'tvBlog'", TextView.class);
    tvBlogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound and wired like the other drawer TextViews; onClick tells it apart only by R.id.tv_tc.
    view = Utils.findRequiredView(source, R.id.tv_tc, "field 'tvTc' and method 'onClick'");
    target.tvTc = Utils.castView(view, R.id.tv_tc, "field 'tvTc'", TextView.class);
    tvTcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emicalculator, "field 'tvEmicalculator' and method 'onClick'");
    target.tvEmicalculator = Utils.castView(view, R.id.tv_emicalculator, "field 'tvEmicalculator'", TextView.class);
    tvEmicalculatorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The EMI calculator row is field-only; its TextView above carries the listener.
    target.llEmiCalculator = Utils.findRequiredViewAsType(source, R.id.ll_emiCalculator, "field 'llEmiCalculator'", LinearLayout.class);
    // Second menu icon, wired exactly like imgMenu; both register with the same onClick.
    view = Utils.findRequiredView(source, R.id.img_menu1, "field 'imgMenu1' and method 'onClick'");
    target.imgMenu1 = Utils.castView(view, R.id.img_menu1, "field 'imgMenu1'", ImageView.class);
    imgMenu1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvFilter (a TextView) and tlFilter (a RelativeLayout, bound earlier) are distinct views with
    // distinct IDs, and both are clickable.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rateus, "field 'tvRateus' and method 'onClick'");
    target.tvRateus = Utils.castView(view, R.id.tv_rateus, "field 'tvRateus'", TextView.class);
    tvRateusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rate-us and share rows are field-only; their TextViews carry the clicks.
    target.llRateUs = Utils.findRequiredViewAsType(source, R.id.ll_rateUs, "field 'llRateUs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_how_to_use, "field 'tvHowToUse' and method 'onClick'");
    target.tvHowToUse = Utils.castView(view, R.id.tv_how_to_use, "field 'tvHowToUse'", TextView.class);
    tvHowToUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHowToUse = Utils.findRequiredViewAsType(source, R.id.ll_how_to_use, "field 'llHowToUse'", LinearLayout.class);
    // The share-price entry is wired here, but its row llSharePrice is bound later, after
    // imgSearch, so the binding order does not follow the row layout.
    view = Utils.findRequiredView(source, R.id.tv_sharePrice, "field 'tvSharePrice' and method 'onClick'");
    target.tvSharePrice = Utils.castView(view, R.id.tv_sharePrice, "field 'tvSharePrice'", TextView.class);
    tvSharePriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Another RelativeLayout tab like rlHome and tlFilter; the cast rejects a different container
    // type under this ID.
    view = Utils.findRequiredView(source, R.id.tl_news, "field 'tlNews' and method 'onClick'");
    target.tlNews = Utils.castView(view, R.id.tl_news, "field 'tlNews'", RelativeLayout.class);
    tlNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pansearch, "field 'tvPansearch' and method 'onClick'");
    target.tvPansearch = Utils.castView(view, R.id.tv_pansearch, "field 'tvPansearch'", TextView.class);
    tvPansearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPansearch = Utils.findRequiredViewAsType(source, R.id.ll_pansearch, "field 'llPansearch'", LinearLayout.class);
    // The search icon is clickable on its own, separate from the tvSearchText entry bound earlier.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSharePrice = Utils.findRequiredViewAsType(source, R.id.ll_sharePrice, "field 'llSharePrice'", LinearLayout.class);
    // The rashifal entry follows the same text-plus-row pattern; llRashifal right after it has no
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_rashifal, "field 'tvRashifal' and method 'onClick'");
    target.tvRashifal = Utils.castView(view, R.id.tv_rashifal, "field 'tvRashifal'", TextView.class);
    tvRashifalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRashifal = Utils.findRequiredViewAsType(source, R.id.ll_rashifal, "field 'llRashifal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_moneymanager, "field 'tvMyMoneymanager' and method 'onClick'");
    target.tvMyMoneymanager = Utils.castView(view, R.id.tv_my_moneymanager, "field 'tvMyMoneymanager'", TextView.class);
    tvMyMoneymanagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ll_money row pairs with the tv_my_moneymanager text bound just above; only the text is
    // clickable.
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    // tvNotes is a field only; the surrounding llNote container below is the clickable view, as
    // with llPrivacypolicy.
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_note, "field 'llNote' and method 'onClick'");
    target.llNote = Utils.castView(view, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    llNoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The IPO result text is clickable; the llIpofpoResult row bound after it is not.
    view = Utils.findRequiredView(source, R.id.tv_iporesult, "field 'tvIporesult' and method 'onClick'");
    target.tvIporesult = Utils.castView(view, R.id.tv_iporesult, "field 'tvIporesult'", TextView.class);
    tvIporesultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llIpofpoResult = Utils.findRequiredViewAsType(source, R.id.ll_ipofpoResult, "field 'llIpofpoResult'", LinearLayout.class);
    // Last clickable binding; tl_menu joins the other RelativeLayout tabs that go to the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.tl_menu, "field 'tlMenu' and method 'onClick'");
    target.tlMenu = Utils.castView(view, R.id.tl_menu, "field 'tlMenu'", RelativeLayout.class);
    tlMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The spinner and drop-down image are bound as plain fields; no selection or click listener is
    // attached here.
    target.spnFilter = Utils.findRequiredViewAsType(source, R.id.spn_filter, "field 'spnFilter'", Spinner.class);
    target.imgDrop = Utils.findRequiredViewAsType(source, R.id.imgDrop, "field 'imgDrop'", ImageView.class);
  }

  /**
   * Calling this releases the views and listeners so the binding no longer holds them. After it
   * runs, the activity's bound fields are null, so any later access to them throws
   * NullPointerException.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call, or a call on a binding whose target was already cleared, fails here rather
    // than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so even if a later step throws, another unbind()
    // call is still rejected by the check above.
    this.target = null;

    // Clears all 64 view fields on the activity in declaration order. A field added to the
    // constructor must also be added here, or the activity keeps that view after unbind.
    target.vpMainpage = null;
    target.rlHome = null;
    target.tlFilter = null;
    target.rlNotification = null;
    target.rlMore = null;
    target.llFooter = null;
    target.container = null;
    target.tvPageheader = null;
    target.rlOthertoolbar = null;
    target.imgMenu = null;
    target.imgLogo = null;
    target.rlHometoolbar = null;
    target.tvFinancialinstitutions = null;
    target.llFinancialIntitutions = null;
    target.llForexExchageRate = null;
    target.llGoldSilverRates = null;
    target.tvMerosharelogin = null;
    target.llMeroshareLogin = null;
    target.llAboutus = null;
    target.llContactus = null;
    target.llFeatures = null;
    target.llFaq = null;
    target.llBlog = null;
    target.llPrivacypolicy = null;
    target.tvLogout = null;
    target.rlLogout = null;
    target.drawerlayout = null;
    target.tvSearchText = null;
    target.tvSearchbyDate = null;
    target.tvForexexchangeRates = null;
    target.tvGoldsilverRates = null;
    target.tvAboutus = null;
    target.tvContactUs = null;
    target.tvFeatures = null;
    target.tvFaqs = null;
    target.tvBlog = null;
    target.tvTc = null;
    target.tvEmicalculator = null;
    target.llEmiCalculator = null;
    target.imgMenu1 = null;
    target.tvFilter = null;
    target.tvRateus = null;
    target.llRateUs = null;
    target.tvShare = null;
    target.llShare = null;
    target.tvHowToUse = null;
    target.llHowToUse = null;
    target.tvSharePrice = null;
    target.tlNews = null;
    target.tvPansearch = null;
    target.llPansearch = null;
    target.imgSearch = null;
    target.llSharePrice = null;
    target.tvRashifal = null;
    target.llRashifal = null;
    target.tvMyMoneymanager = null;
    target.llMoney = null;
    target.tvNotes = null;
    target.llNote = null;
    target.tvIporesult = null;
    target.llIpofpoResult = null;
    target.tlMenu = null;
    target.spnFilter = null;
    target.imgDrop = null;

    // Removing each listener drops the anonymous class and, with it, its captured reference to the
    // activity. Nulling the field afterwards releases the view from this binding. Each of the 34
    // click views is cleared in the same two steps.
    rlHomeClickView.setOnClickListener(null);
    rlHomeClickView = null;
    tlFilterClickView.setOnClickListener(null);
    tlFilterClickView = null;
    rlNotificationClickView.setOnClickListener(null);
    rlNotificationClickView = null;
    rlMoreClickView.setOnClickListener(null);
    rlMoreClickView = null;
    imgMenuClickView.setOnClickListener(null);
    imgMenuClickView = null;
    tvFinancialinstitutionsClickView.setOnClickListener(null);
    tvFinancialinstitutionsClickView = null;
    tvMeroshareloginClickView.setOnClickListener(null);
    tvMeroshareloginClickView = null;
    llPrivacypolicyClickView.setOnClickListener(null);
    llPrivacypolicyClickView = null;
    rlLogoutClickView.setOnClickListener(null);
    rlLogoutClickView = null;
    tvSearchTextClickView.setOnClickListener(null);
    tvSearchTextClickView = null;
    tvSearchbyDateClickView.setOnClickListener(null);
    tvSearchbyDateClickView = null;
    tvForexexchangeRatesClickView.setOnClickListener(null);
    tvForexexchangeRatesClickView = null;
    tvGoldsilverRatesClickView.setOnClickListener(null);
    tvGoldsilverRatesClickView = null;
    tvAboutusClickView.setOnClickListener(null);
    tvAboutusClickView = null;
    tvContactUsClickView.setOnClickListener(null);
    tvContactUsClickView = null;
    tvFeaturesClickView.setOnClickListener(null);
    tvFeaturesClickView = null;
    tvFaqsClickView.setOnClickListener(null);
    tvFaqsClickView = null;
    tvBlogClickView.setOnClickListener(null);
    tvBlogClickView = null;
    tvTcClickView.setOnClickListener(null);
    tvTcClickView = null;
    tvEmicalculatorClickView.setOnClickListener(null);
    tvEmicalculatorClickView = null;
    imgMenu1ClickView.setOnClickListener(null);
    imgMenu1ClickView = null;
    tvFilterClickView.setOnClickListener(null);
    tvFilterClickView = null;
    tvRateusClickView.setOnClickListener(null);
    tvRateusClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
    tvHowToUseClickView.setOnClickListener(null);
    tvHowToUseClickView = null;
    tvSharePriceClickView.setOnClickListener(null);
    tvSharePriceClickView = null;
    tlNewsClickView.setOnClickListener(null);
    tlNewsClickView = null;
    tvPansearchClickView.setOnClickListener(null);
    tvPansearchClickView = null;
    imgSearchClickView.setOnClickListener(null);
    imgSearchClickView = null;
    tvRashifalClickView.setOnClickListener(null);
    tvRashifalClickView = null;
    tvMyMoneymanagerClickView.setOnClickListener(null);
    tvMyMoneymanagerClickView = null;
    llNoteClickView.setOnClickListener(null);
    llNoteClickView = null;
    tvIporesultClickView.setOnClickListener(null);
    tvIporesultClickView = null;
    // The last pair matches the last clickable binding in the constructor. Every ClickView field
    // is set in the constructor, so none is null here on a first unbind().
    tlMenuClickView.setOnClickListener(null);
    tlMenuClickView = null;
  }
}
