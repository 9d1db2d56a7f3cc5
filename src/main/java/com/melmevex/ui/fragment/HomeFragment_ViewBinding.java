/*
 * Connects a HomeFragment to the views of its inflated layout and later undoes that link. The
 * constructor looks up each required view under source by resource id and stores typed references
 * in the fragment's fields. It also attaches a debouncing click listener to 28 views, each
 * forwarding to the fragment's single onClick(View). Those 28 views are also kept in this object's
 * own fields so that unbind() can detach their listeners, and unbind() then clears both the
 * fragment's fields and these. The constructor runs once after the layout exists, and unbind()
 * succeeds at most once afterward.
 */
package com.melmevex.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

/**
 * Implements Unbinder so the owner can hold this object and call unbind() when its view is torn
 * down, without knowing which views were bound.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() and null afterward, which is how unbind() detects a
   * second call.
   */
  private HomeFragment target;

  /**
   * Each ...View field holds the same view object its listener was set on. unbind() needs this
   * reference after the fragment's own field is cleared, and some clickable views have no fragment
   * field at all.
   */
  private View llNewSchemeView;

  private View llUpcomingEventsView;

  private View llHoroscopeView;

  private View llFinancialTrackerView;

  private View llSmsTrackerView;

  private View llCredittrackerView;

  private View llEmiCalculatorView;

  private View rlCareerView;

  private View rlTenderView;

  private View rlShareNoticeView;

  private View rlInterestRatesView;

  private View rlFinancialResultsView;

  private View rlLoanPaymentsView;

  private View rlInformationsView;

  private View rlMeetingView;

  private View rlLatestNoticesView;

  private View tvViewAllView;

  /**
   * From here on the views are click-only: the fragment gets no field for them, so these fields
   * are the only references to them that this binding keeps.
   */
  private View sharePriceView;

  private View radioView;

  private View dropUpView;

  private View audioNoticeView;

  private View goldSilverRatesView;

  private View investmentOppertunitiesView;

  private View ipoFpoResultView;

  private View panSearchView;

  private View forexExchangeRateView;

  private View branchFinderView;

  private View meroshareLoginView;

  /**
   * source is the root that is searched. Every lookup is required, so a layout missing any of
   * these ids, or holding one with the wrong view class, makes construction throw rather than
   * leave a field null.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Scratch reference reused by every block: each block assigns it, stores it and wraps it
    // before moving on. The listeners never read it, so reassigning it does not affect earlier
    // listeners.
    View view;
    // The description string is used only in the exception message when the id is not found,
    // naming both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.ll_newScheme, "field 'llNewScheme' and method 'onClick'");
    // castView checks that the found view is a LinearLayout; the same object then sits in the
    // fragment field and in llNewSchemeView.
    target.llNewScheme = Utils.castView(view, R.id.ll_newScheme, "field 'llNewScheme'", LinearLayout.class);
    llNewSchemeView = view;
    // DebouncingOnClickListener calls doClick for a click and ignores further clicks until its
    // posted re-enable runs on the main thread, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures the constructor parameter target, not this.target, so it keeps a
        // strong reference to the fragment until unbind() removes it. The clicked view is passed
        // on unchanged and is the only thing onClick receives to tell the 28 views apart.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upcomingEvents, "field 'llUpcomingEvents' and method 'onClick'");
    target.llUpcomingEvents = Utils.castView(view, R.id.ll_upcomingEvents, "field 'llUpcomingEvents'", LinearLayout.class);
    llUpcomingEventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_horoscope, "field 'llHoroscope' and method 'onClick'");
    target.llHoroscope = Utils.castView(view, R.id.ll_horoscope, "field 'llHoroscope'", LinearLayout.class);
    llHoroscopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_financialTracker, "field 'llFinancialTracker' and method 'onClick'");
    target.llFinancialTracker = Utils.castView(view, R.id.ll_financialTracker, "field 'llFinancialTracker'", LinearLayout.class);
    llFinancialTrackerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_smsTracker, "field 'llSmsTracker' and method 'onClick'");
    target.llSmsTracker = Utils.castView(view, R.id.ll_smsTracker, "field 'llSmsTracker'", LinearLayout.class);
    llSmsTrackerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credittracker, "field 'llCredittracker' and method 'onClick'");
    target.llCredittracker = Utils.castView(view, R.id.ll_credittracker, "field 'llCredittracker'", LinearLayout.class);
    llCredittrackerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_emiCalculator, "field 'llEmiCalculator' and method 'onClick'");
    target.llEmiCalculator = Utils.castView(view, R.id.ll_emiCalculator, "field 'llEmiCalculator'", LinearLayout.class);
    llEmiCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // the fragment keeps but that get no listener here.
    target.imgCareer = Utils.findRequiredViewAsType(source, R.id.img_career, "field 'imgCareer'", ImageView.class);
    // Same pattern for each rl_ entry down to rl_latestNotices: an ImageView is bound as a plain
    // field, then the RelativeLayout is found once and used for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_career, "field 'rlCareer' and method 'onClick'");
    target.rlCareer = Utils.castView(view, R.id.rl_career, "field 'rlCareer'", RelativeLayout.class);
    rlCareerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgTender = Utils.findRequiredViewAsType(source, R.id.img_tender, "field 'imgTender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tender, "field 'rlTender' and method 'onClick'");
    target.rlTender = Utils.castView(view, R.id.rl_tender, "field 'rlTender'", RelativeLayout.class);
    rlTenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shareNotice, "field 'rlShareNotice' and method 'onClick'");
    target.rlShareNotice = Utils.castView(view, R.id.rl_shareNotice, "field 'rlShareNotice'", RelativeLayout.class);
    rlShareNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgInterest = Utils.findRequiredViewAsType(source, R.id.img_interest, "field 'imgInterest'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_interestRates, "field 'rlInterestRates' and method 'onClick'");
    target.rlInterestRates = Utils.castView(view, R.id.rl_interestRates, "field 'rlInterestRates'", RelativeLayout.class);
    rlInterestRatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgFinaResults = Utils.findRequiredViewAsType(source, R.id.img_finaResults, "field 'imgFinaResults'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_financialResults, "field 'rlFinancialResults' and method 'onClick'");
    target.rlFinancialResults = Utils.castView(view, R.id.rl_financialResults, "field 'rlFinancialResults'", RelativeLayout.class);
    rlFinancialResultsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgLoan = Utils.findRequiredViewAsType(source, R.id.img_loan, "field 'imgLoan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_loanPayments, "field 'rlLoanPayments' and method 'onClick'");
    target.rlLoanPayments = Utils.castView(view, R.id.rl_loanPayments, "field 'rlLoanPayments'", RelativeLayout.class);
    rlLoanPaymentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgInformations = Utils.findRequiredViewAsType(source, R.id.img_informations, "field 'imgInformations'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_informations, "field 'rlInformations' and method 'onClick'");
    target.rlInformations = Utils.castView(view, R.id.rl_informations, "field 'rlInformations'", RelativeLayout.class);
    rlInformationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgMeeting = Utils.findRequiredViewAsType(source, R.id.img_meeting, "field 'imgMeeting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_meeting, "field 'rlMeeting' and method 'onClick'");
    target.rlMeeting = Utils.castView(view, R.id.rl_meeting, "field 'rlMeeting'", RelativeLayout.class);
    rlMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgLatestNotice = Utils.findRequiredViewAsType(source, R.id.img_latestNotice, "field 'imgLatestNotice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_latestNotices, "field 'rlLatestNotices' and method 'onClick'");
    target.rlLatestNotices = Utils.castView(view, R.id.rl_latestNotices, "field 'rlLatestNotices'", RelativeLayout.class);
    rlLatestNoticesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // A TextView rather than a layout, but bound the same way, and its clicks reach the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_viewAll, "field 'tvViewAll' and method 'onClick'");
    target.tvViewAll = Utils.castView(view, R.id.tv_viewAll, "field 'tvViewAll'", TextView.class);
    tvViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four views are stored for the fragment's use but get no click listener. They therefore
    // have no ...View field, and unbind() only clears the fragment side for them.
    target.imgAds = Utils.findRequiredViewAsType(source, R.id.img_ads, "field 'imgAds'", ImageView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottomMenu, "field 'llBottomMenu'", LinearLayout.class);
    // imgDropUp is looked up by img_dropUp and has no listener here. The clickable ll_drop_up
    // below is a separate lookup with no fragment field.
    target.imgDropUp = Utils.findRequiredViewAsType(source, R.id.img_dropUp, "field 'imgDropUp'", ImageView.class);
    // The description names only the method because this view is not stored in the fragment. A
    // missing ll_sharePrice still makes construction throw.
    view = Utils.findRequiredView(source, R.id.ll_sharePrice, "method 'onClick'");
    sharePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_radio, "method 'onClick'");
    radioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a listener is attached here. Taps on this view reach onClick, and the fragment can
    // still reach the nearby image through its imgDropUp field.
    view = Utils.findRequiredView(source, R.id.ll_drop_up, "method 'onClick'");
    dropUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audioNotice, "method 'onClick'");
    audioNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goldSilverRates, "method 'onClick'");
    goldSilverRatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_investmentOppertunities, "method 'onClick'");
    investmentOppertunitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ipofpoResult, "method 'onClick'");
    ipoFpoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_panSearch, "method 'onClick'");
    panSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forexExchageRate, "method 'onClick'");
    forexExchangeRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_branchFinder, "method 'onClick'");
    branchFinderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last of the click-only bindings. At this point all 28 ...View fields are non-null, because
    // any failed lookup would already have thrown.
    view = Utils.findRequiredView(source, R.id.ll_meroshareLogin, "method 'onClick'");
    meroshareLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears references in two passes: first the fragment's view fields, then each listener together
   * with this binding's own reference to its view.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target null and throws, so the owner must call unbind() exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so if a later step throws, the binding still counts as
    // released and a retry throws here.
    this.target = null;

    // Drops the fragment's references to the views so it no longer holds them after its view is
    // gone. Fragment code that reads these fields after unbind() sees null.
    target.llNewScheme = null;
    target.llUpcomingEvents = null;
    target.llHoroscope = null;
    target.llFinancialTracker = null;
    target.llSmsTracker = null;
    target.llCredittracker = null;
    target.llEmiCalculator = null;
    target.imgCareer = null;
    target.rlCareer = null;
    target.imgTender = null;
    target.rlTender = null;
    target.imgShare = null;
    target.rlShareNotice = null;
    target.imgInterest = null;
    target.rlInterestRates = null;
    target.imgFinaResults = null;
    target.rlFinancialResults = null;
    target.imgLoan = null;
    target.rlLoanPayments = null;
    target.imgInformations = null;
    target.rlInformations = null;
    target.imgMeeting = null;
    target.rlMeeting = null;
    target.imgLatestNotice = null;
    target.rlLatestNotices = null;
    target.tvViewAll = null;
    target.imgAds = null;
    target.rvNews = null;
    target.llBottomMenu = null;
    target.imgDropUp = null;

    // Removing each listener matters because it captured the fragment; leaving it would keep the
    // fragment reachable from the view. None of these fields can be null here, since the
    // constructor either set all of them or threw.
    llNewSchemeView.setOnClickListener(null);
    llNewSchemeView = null;
    llUpcomingEventsView.setOnClickListener(null);
    llUpcomingEventsView = null;
    llHoroscopeView.setOnClickListener(null);
    llHoroscopeView = null;
    llFinancialTrackerView.setOnClickListener(null);
    llFinancialTrackerView = null;
    llSmsTrackerView.setOnClickListener(null);
    llSmsTrackerView = null;
    llCredittrackerView.setOnClickListener(null);
    llCredittrackerView = null;
    llEmiCalculatorView.setOnClickListener(null);
    llEmiCalculatorView = null;
    rlCareerView.setOnClickListener(null);
    rlCareerView = null;
    rlTenderView.setOnClickListener(null);
    rlTenderView = null;
    rlShareNoticeView.setOnClickListener(null);
    rlShareNoticeView = null;
    rlInterestRatesView.setOnClickListener(null);
    rlInterestRatesView = null;
    rlFinancialResultsView.setOnClickListener(null);
    rlFinancialResultsView = null;
    rlLoanPaymentsView.setOnClickListener(null);
    rlLoanPaymentsView = null;
    rlInformationsView.setOnClickListener(null);
    rlInformationsView = null;
    rlMeetingView.setOnClickListener(null);
    rlMeetingView = null;
    rlLatestNoticesView.setOnClickListener(null);
    rlLatestNoticesView = null;
    tvViewAllView.setOnClickListener(null);
    tvViewAllView = null;
    // Click-only views are released the same way, and this is the only place their listeners are
    // removed.
    sharePriceView.setOnClickListener(null);
    sharePriceView = null;
    radioView.setOnClickListener(null);
    radioView = null;
    dropUpView.setOnClickListener(null);
    dropUpView = null;
    audioNoticeView.setOnClickListener(null);
    audioNoticeView = null;
    goldSilverRatesView.setOnClickListener(null);
    goldSilverRatesView = null;
    investmentOppertunitiesView.setOnClickListener(null);
    investmentOppertunitiesView = null;
    ipoFpoResultView.setOnClickListener(null);
    ipoFpoResultView = null;
    panSearchView.setOnClickListener(null);
    panSearchView = null;
    forexExchangeRateView.setOnClickListener(null);
    forexExchangeRateView = null;
    branchFinderView.setOnClickListener(null);
    branchFinderView = null;
    // Last of the 28 pairs. Afterwards the binding holds no view or fragment references, and any
    // further unbind() call throws at the check above.
    meroshareLoginView.setOnClickListener(null);
    meroshareLoginView = null;
  }
}
