/*
 * Connects a MenuFragment to the views inside its inflated layout. The constructor looks up each
 * view by resource id and casts it into the matching fragment field. For 26 of those views it also
 * installs a debouncing click listener that forwards to the fragment's single onClick method, and
 * it keeps the view in a private field here. Construction comes first and unbind at most once
 * afterwards: unbind nulls every fragment field the constructor filled, removes all 26 listeners
 * and drops its reference to the fragment, and a second call throws.
 */
package com.melmevex.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

/**
 * Implements Unbinder so the owner can hold this binding as a plain handle and release it without
 * knowing its concrete type.
 */
public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private MenuFragment target;

  /**
   * This field and the 25 View fields below each keep a view that was given a click listener, in
   * the same order. Unbind can then clear each listener without looking the view up again. None of
   * them is read anywhere else.
   */
  private View tvSearchTextView;

  private View tvSearchbyDateView;

  private View tvFinancialinstitutionsView;

  private View tvSharePriceView;

  private View tvFavoriteView;

  private View tvIporesultView;

  private View tvGoldsilverRatesView;

  /**
   * Holds the tv_merosharelogin view that is also assigned to the fragment field tvMerosharelogin.
   * Fields here are linked to views only by assignment, so the two names need not match.
   */
  private View tvMerosharesloginView;

  /**
   * The login entry's LinearLayout row is clickable as well as its text. A tap on either reaches
   * onClick, which receives whichever view was tapped and can tell them apart by id.
   */
  private View llMeroshareLoginView;

  private View tvForexexchangeRatesView;

  private View tvBrokerOfficeView;

  private View tvPansearchView;

  private View tvFinancialNewsView;

  private View llMoreView;

  private View tvAboutusView;

  private View tvBlogView;

  private View tvTcView;

  private View llPrivacypolicyView;

  private View tvRateusView;

  private View tvShareView;

  private View tvHowToUseView;

  private View rlLogoutView;

  private View imgMoreView;

  private View tvFeaturesView;

  private View tvFaqsView;

  private View tvContactUsView;

  /**
   * The source must be the root of an already inflated layout that holds every id used below.
   * findRequiredView throws IllegalStateException as soon as an id is missing, and castView throws
   * when a view has a different class. The quoted description strings only feed those error
   * messages.
   */
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    // Reused for each lookup whose result must be both cast into a fragment field and given a
    // listener. Views that only fill a field go through findRequiredViewAsType and never pass
    // through this variable.
    View view;
    // Each clickable entry follows two steps. The raw View is found first and then cast to
    // TextView for the field, while the uncast reference is the one stored below and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_searchText, "field 'tvSearchText' and method 'onClick'");
    target.tvSearchText = Utils.castView(view, R.id.tv_searchText, "field 'tvSearchText'", TextView.class);
    tvSearchTextView = view;
    // DebouncingOnClickListener ignores a click while an earlier click is still waiting for its
    // re-enable to run on the main thread. The flag it checks is shared by all such listeners, so
    // a near-simultaneous tap on a second menu view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view itself, so the fragment's one onClick must branch
        // on the view's id to serve all 26 entries.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_searchbyDate, "field 'tvSearchbyDate' and method 'onClick'");
    target.tvSearchbyDate = Utils.castView(view, R.id.tv_searchbyDate, "field 'tvSearchbyDate'", TextView.class);
    tvSearchbyDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_financialinstitutions, "field 'tvFinancialinstitutions' and method 'onClick'");
    target.tvFinancialinstitutions = Utils.castView(view, R.id.tv_financialinstitutions, "field 'tvFinancialinstitutions'", TextView.class);
    tvFinancialinstitutionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Containers bound this way are only stored in the fragment and get no listener here. Unbind
    // therefore only has to null the field for them.
    target.llFinancialIntitutions = Utils.findRequiredViewAsType(source, R.id.ll_financialIntitutions, "field 'llFinancialIntitutions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sharePrice, "field 'tvSharePrice' and method 'onClick'");
    target.tvSharePrice = Utils.castView(view, R.id.tv_sharePrice, "field 'tvSharePrice'", TextView.class);
    tvSharePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llSharePrice = Utils.findRequiredViewAsType(source, R.id.ll_sharePrice, "field 'llSharePrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite' and method 'onClick'");
    target.tvFavorite = Utils.castView(view, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    tvFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llFavourite = Utils.findRequiredViewAsType(source, R.id.ll_favourite, "field 'llFavourite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_iporesult, "field 'tvIporesult' and method 'onClick'");
    target.tvIporesult = Utils.castView(view, R.id.tv_iporesult, "field 'tvIporesult'", TextView.class);
    tvIporesultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llIpofpoResult = Utils.findRequiredViewAsType(source, R.id.ll_ipofpoResult, "field 'llIpofpoResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goldsilverRates, "field 'tvGoldsilverRates' and method 'onClick'");
    target.tvGoldsilverRates = Utils.castView(view, R.id.tv_goldsilverRates, "field 'tvGoldsilverRates'", TextView.class);
    tvGoldsilverRatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llGoldSilverRates = Utils.findRequiredViewAsType(source, R.id.ll_goldSilverRates, "field 'llGoldSilverRates'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_merosharelogin, "field 'tvMerosharelogin' and method 'onClick'");
    target.tvMerosharelogin = Utils.castView(view, R.id.tv_merosharelogin, "field 'tvMerosharelogin'", TextView.class);
    tvMerosharesloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The whole login row is bound as a clickable LinearLayout in addition to the text above it.
    // Unbind detaches both listeners.
    view = Utils.findRequiredView(source, R.id.ll_meroshareLogin, "field 'llMeroshareLogin' and method 'onClick'");
    target.llMeroshareLogin = Utils.castView(view, R.id.ll_meroshareLogin, "field 'llMeroshareLogin'", LinearLayout.class);
    llMeroshareLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forexexchangeRates, "field 'tvForexexchangeRates' and method 'onClick'");
    target.tvForexexchangeRates = Utils.castView(view, R.id.tv_forexexchangeRates, "field 'tvForexexchangeRates'", TextView.class);
    tvForexexchangeRatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llForexExchageRate = Utils.findRequiredViewAsType(source, R.id.ll_forexExchageRate, "field 'llForexExchageRate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_brokerOffice, "field 'tvBrokerOffice' and method 'onClick'");
    target.tvBrokerOffice = Utils.castView(view, R.id.tv_brokerOffice, "field 'tvBrokerOffice'", TextView.class);
    tvBrokerOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llBrokerOffice = Utils.findRequiredViewAsType(source, R.id.ll_brokerOffice, "field 'llBrokerOffice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pansearch, "field 'tvPansearch' and method 'onClick'");
    target.tvPansearch = Utils.castView(view, R.id.tv_pansearch, "field 'tvPansearch'", TextView.class);
    tvPansearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llPansearch = Utils.findRequiredViewAsType(source, R.id.ll_pansearch, "field 'llPansearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_financialNews, "field 'tvFinancialNews' and method 'onClick'");
    target.tvFinancialNews = Utils.castView(view, R.id.tv_financialNews, "field 'tvFinancialNews'", TextView.class);
    tvFinancialNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llFinancialNews = Utils.findRequiredViewAsType(source, R.id.ll_financialNews, "field 'llFinancialNews'", LinearLayout.class);
    // tvMore gets no listener. Clicks for that entry come through the llMore row bound next, and
    // through imgMore further down.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutus, "field 'tvAboutus' and method 'onClick'");
    target.tvAboutus = Utils.castView(view, R.id.tv_aboutus, "field 'tvAboutus'", TextView.class);
    tvAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llAboutus = Utils.findRequiredViewAsType(source, R.id.ll_aboutus, "field 'llAboutus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_blog, "field 'tvBlog' and method 'onClick'");
    target.tvBlog = Utils.castView(view, R.id.tv_blog, "field 'tvBlog'", TextView.class);
    tvBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llBlog = Utils.findRequiredViewAsType(source, R.id.ll_blog, "field 'llBlog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tc, "field 'tvTc' and method 'onClick'");
    target.tvTc = Utils.castView(view, R.id.tv_tc, "field 'tvTc'", TextView.class);
    tvTcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Privacy policy is bound only through its container row, with no separate text field. For
    // this entry, onClick sees the LinearLayout's id.
    view = Utils.findRequiredView(source, R.id.ll_privacypolicy, "field 'llPrivacypolicy' and method 'onClick'");
    target.llPrivacypolicy = Utils.castView(view, R.id.ll_privacypolicy, "field 'llPrivacypolicy'", LinearLayout.class);
    llPrivacypolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rateus, "field 'tvRateus' and method 'onClick'");
    target.tvRateus = Utils.castView(view, R.id.tv_rateus, "field 'tvRateus'", TextView.class);
    tvRateusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llRateUs = Utils.findRequiredViewAsType(source, R.id.ll_rateUs, "field 'llRateUs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_how_to_use, "field 'tvHowToUse' and method 'onClick'");
    target.tvHowToUse = Utils.castView(view, R.id.tv_how_to_use, "field 'tvHowToUse'", TextView.class);
    tvHowToUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llHowToUse = Utils.findRequiredViewAsType(source, R.id.ll_how_to_use, "field 'llHowToUse'", LinearLayout.class);
    // llMoreWrapper and tvLogout are plain field bindings. Clicks for the logout entry are wired
    // on rlLogout below instead.
    target.llMoreWrapper = Utils.findRequiredViewAsType(source, R.id.ll_moreWrapper, "field 'llMoreWrapper'", LinearLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onClick'");
    target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // imgMore is another click target for the same handler. onClick distinguishes it from llMore
    // by id.
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_features, "field 'tvFeatures' and method 'onClick'");
    target.tvFeatures = Utils.castView(view, R.id.tv_features, "field 'tvFeatures'", TextView.class);
    tvFeaturesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llFeatures = Utils.findRequiredViewAsType(source, R.id.ll_features, "field 'llFeatures'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_faqs, "field 'tvFaqs' and method 'onClick'");
    target.tvFaqs = Utils.castView(view, R.id.tv_faqs, "field 'tvFaqs'", TextView.class);
    tvFaqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llFaq = Utils.findRequiredViewAsType(source, R.id.ll_faq, "field 'llFaq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contactUs, "field 'tvContactUs' and method 'onClick'");
    target.tvContactUs = Utils.castView(view, R.id.tv_contactUs, "field 'tvContactUs'", TextView.class);
    tvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llContactus = Utils.findRequiredViewAsType(source, R.id.ll_contactus, "field 'llContactus'", LinearLayout.class);
    // The reminder controls are bound as fields only, so any change or click handling for them
    // must be set up by the fragment itself. Two field names differ from their ids: reminderSwitch
    // comes from timerSwitch and tvTime from tv_reminder_time_desc.
    target.ll_set_time = Utils.findRequiredViewAsType(source, R.id.ll_set_time, "field 'll_set_time'", LinearLayout.class);
    target.reminderSwitch = Utils.findRequiredViewAsType(source, R.id.timerSwitch, "field 'reminderSwitch'", SwitchCompat.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_reminder_time_desc, "field 'tvTime'", TextView.class);
  }

  /**
   * Releases everything the constructor set up, so nothing here keeps the fragment or its views
   * reachable after this returns.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the fragment fields can still be reached
    // after this.target becomes null.
    MenuFragment target = this.target;
    // A null target means unbind already ran. A second call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so an exception later in this method still leaves the binding
    // marked as released.
    this.target = null;

    // Nulls the same 49 fragment fields the constructor assigned, in the same order. Fragment code
    // that reads them after this point sees null.
    target.tvSearchText = null;
    target.tvSearchbyDate = null;
    target.tvFinancialinstitutions = null;
    target.llFinancialIntitutions = null;
    target.tvSharePrice = null;
    target.llSharePrice = null;
    target.tvFavorite = null;
    target.llFavourite = null;
    target.tvIporesult = null;
    target.llIpofpoResult = null;
    target.tvGoldsilverRates = null;
    target.llGoldSilverRates = null;
    target.tvMerosharelogin = null;
    target.llMeroshareLogin = null;
    target.tvForexexchangeRates = null;
    target.llForexExchageRate = null;
    target.tvBrokerOffice = null;
    target.llBrokerOffice = null;
    target.tvPansearch = null;
    target.llPansearch = null;
    target.tvFinancialNews = null;
    target.llFinancialNews = null;
    target.tvMore = null;
    target.llMore = null;
    target.tvAboutus = null;
    target.llAboutus = null;
    target.tvBlog = null;
    target.llBlog = null;
    target.tvTc = null;
    target.llPrivacypolicy = null;
    target.tvRateus = null;
    target.llRateUs = null;
    target.tvShare = null;
    target.llShare = null;
    target.tvHowToUse = null;
    target.llHowToUse = null;
    target.llMoreWrapper = null;
    target.tvLogout = null;
    target.rlLogout = null;
    target.imgMore = null;
    target.tvFeatures = null;
    target.llFeatures = null;
    target.tvFaqs = null;
    target.llFaq = null;
    target.tvContactUs = null;
    target.llContactus = null;
    target.ll_set_time = null;
    target.reminderSwitch = null;
    target.tvTime = null;

    // Removing each listener drops the anonymous listener and the fragment reference it captured.
    // The stored view itself is then released.
    tvSearchTextView.setOnClickListener(null);
    tvSearchTextView = null;
    tvSearchbyDateView.setOnClickListener(null);
    tvSearchbyDateView = null;
    tvFinancialinstitutionsView.setOnClickListener(null);
    tvFinancialinstitutionsView = null;
    tvSharePriceView.setOnClickListener(null);
    tvSharePriceView = null;
    tvFavoriteView.setOnClickListener(null);
    tvFavoriteView = null;
    tvIporesultView.setOnClickListener(null);
    tvIporesultView = null;
    tvGoldsilverRatesView.setOnClickListener(null);
    tvGoldsilverRatesView = null;
    tvMerosharesloginView.setOnClickListener(null);
    tvMerosharesloginView = null;
    llMeroshareLoginView.setOnClickListener(null);
    llMeroshareLoginView = null;
    tvForexexchangeRatesView.setOnClickListener(null);
    tvForexexchangeRatesView = null;
    tvBrokerOfficeView.setOnClickListener(null);
    tvBrokerOfficeView = null;
    tvPansearchView.setOnClickListener(null);
    tvPansearchView = null;
    tvFinancialNewsView.setOnClickListener(null);
    tvFinancialNewsView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    tvAboutusView.setOnClickListener(null);
    tvAboutusView = null;
    tvBlogView.setOnClickListener(null);
    tvBlogView = null;
    tvTcView.setOnClickListener(null);
    tvTcView = null;
    llPrivacypolicyView.setOnClickListener(null);
    llPrivacypolicyView = null;
    tvRateusView.setOnClickListener(null);
    tvRateusView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvHowToUseView.setOnClickListener(null);
    tvHowToUseView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    tvFeaturesView.setOnClickListener(null);
    tvFeaturesView = null;
    tvFaqsView.setOnClickListener(null);
    tvFaqsView = null;
    tvContactUsView.setOnClickListener(null);
    tvContactUsView = null;
  }
}
