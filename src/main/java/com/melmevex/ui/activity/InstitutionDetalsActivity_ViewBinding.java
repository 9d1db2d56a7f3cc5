/*
 * Connects the institution-details screen's views to fields on the activity using ButterKnife
 * lookups, and routes the taps from thirteen of those views to the activity's single
 * onClick(View). The constructor runs once, assigns every field in a fixed order and attaches a
 * debouncing listener to each clickable view. It also keeps its own reference to each clickable
 * view. unbind() clears the activity's fields and then uses those retained references to remove
 * the listeners. After unbind() the object is spent, and calling unbind() again throws.
 */
package com.melmevex.ui.activity;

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
 * Holds the activity while bindings are live; one instance serves one bind/unbind cycle.
 */
public class InstitutionDetalsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), and unbind() uses null here to detect a second
     * call.
     */
    private InstitutionDetalsActivity target;

    /**
     * This and the other view* fields keep the clickable views alive in this object, because
     * unbind() nulls the activity's copies before it detaches the listeners.
     */
    private View viewRlCareer;

    private View viewRlTender;

    private View viewRlShareNotice;

    private View viewRlInterestRates;

    private View viewRlFinancialResults;

    private View viewRlLoanPayments;

    private View viewRlInformations;

    private View viewRlMeeting;

    private View viewRlLatestNotices;

    private View viewImgBack;

    private View viewLlAudioNotice;

    private View viewLlNewScheme;

    private View viewLlUpcomingEvents;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup below fails.
     */
    public InstitutionDetalsActivity_ViewBinding(InstitutionDetalsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so a layout missing any of these ids or using another widget class
     * makes construction throw, leaving the binding half-applied.
     */
    public InstitutionDetalsActivity_ViewBinding(final InstitutionDetalsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, and
        // the quoted description appears in the error message.
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.imgCareer = Utils.findRequiredViewAsType(source, R.id.img_career, "field 'imgCareer'", ImageView.class);
        // Clickable views are found once and then cast, because the same instance is needed for
        // the field, the retained reference and the listener.
        view = Utils.findRequiredView(source, R.id.rl_career, "field 'rlCareer' and method 'onClick'");
        target.rlCareer = Utils.castView(view, R.id.rl_career, "field 'rlCareer'", RelativeLayout.class);
        // Retained so unbind() can call setOnClickListener(null) on this exact view.
        viewRlCareer = view;
        // All thirteen listeners forward to the same target.onClick, so that method has to tell
        // the views apart, typically by v.getId(); the debouncing base class filters rapid repeat
        // taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Captures the final target parameter, so the listener keeps the activity
                // reachable until unbind() removes it.
                target.onClick(v);
            }
        });
        target.imgTender = Utils.findRequiredViewAsType(source, R.id.img_tender, "field 'imgTender'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_tender, "field 'rlTender' and method 'onClick'");
        target.rlTender = Utils.castView(view, R.id.rl_tender, "field 'rlTender'", RelativeLayout.class);
        viewRlTender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_shareNotice, "field 'rlShareNotice' and method 'onClick'");
        target.rlShareNotice = Utils.castView(view, R.id.rl_shareNotice, "field 'rlShareNotice'", RelativeLayout.class);
        viewRlShareNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgInterest = Utils.findRequiredViewAsType(source, R.id.img_interest, "field 'imgInterest'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_interestRates, "field 'rlInterestRates' and method 'onClick'");
        target.rlInterestRates = Utils.castView(view, R.id.rl_interestRates, "field 'rlInterestRates'", RelativeLayout.class);
        viewRlInterestRates = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgFinaResults = Utils.findRequiredViewAsType(source, R.id.img_finaResults, "field 'imgFinaResults'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_financialResults, "field 'rlFinancialResults' and method 'onClick'");
        target.rlFinancialResults = Utils.castView(view, R.id.rl_financialResults, "field 'rlFinancialResults'", RelativeLayout.class);
        viewRlFinancialResults = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgLoan = Utils.findRequiredViewAsType(source, R.id.img_loan, "field 'imgLoan'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_loanPayments, "field 'rlLoanPayments' and method 'onClick'");
        target.rlLoanPayments = Utils.castView(view, R.id.rl_loanPayments, "field 'rlLoanPayments'", RelativeLayout.class);
        viewRlLoanPayments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgInformations = Utils.findRequiredViewAsType(source, R.id.img_informations, "field 'imgInformations'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_informations, "field 'rlInformations' and method 'onClick'");
        target.rlInformations = Utils.castView(view, R.id.rl_informations, "field 'rlInformations'", RelativeLayout.class);
        viewRlInformations = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgMeeting = Utils.findRequiredViewAsType(source, R.id.img_meeting, "field 'imgMeeting'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_meeting, "field 'rlMeeting' and method 'onClick'");
        target.rlMeeting = Utils.castView(view, R.id.rl_meeting, "field 'rlMeeting'", RelativeLayout.class);
        viewRlMeeting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgLatestNotice = Utils.findRequiredViewAsType(source, R.id.img_latestNotice, "field 'imgLatestNotice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_latestNotices, "field 'rlLatestNotices' and method 'onClick'");
        target.rlLatestNotices = Utils.castView(view, R.id.rl_latestNotices, "field 'rlLatestNotices'", RelativeLayout.class);
        viewRlLatestNotices = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back image is wired like the other tiles: its tap goes to onClick(View), not to a
        // separate back handler.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These text, layout and list views are bound as fields only and get no click listener, so
        // they need no retained reference.
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
        target.tvMainOffice = Utils.findRequiredViewAsType(source, R.id.tv_mainOffice, "field 'tvMainOffice'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
        target.imgAds = Utils.findRequiredViewAsType(source, R.id.img_ads, "field 'imgAds'", ImageView.class);
        target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_newsTitle, "field 'tvNewsTitle'", TextView.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_audioNotice, "field 'llAudioNotice' and method 'onClick'");
        target.llAudioNotice = Utils.castView(view, R.id.ll_audioNotice, "field 'llAudioNotice'", LinearLayout.class);
        viewLlAudioNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The description and the target field use the spelling llNewSchecme while the id is
        // ll_newScheme, so a lookup error names that field spelling.
        view = Utils.findRequiredView(source, R.id.ll_newScheme, "field 'llNewSchecme' and method 'onClick'");
        target.llNewSchecme = Utils.castView(view, R.id.ll_newScheme, "field 'llNewSchecme'", LinearLayout.class);
        viewLlNewScheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_upcomingEvents, "field 'llUpcomingEvents' and method 'onClick'");
        target.llUpcomingEvents = Utils.castView(view, R.id.ll_upcomingEvents, "field 'llUpcomingEvents'", LinearLayout.class);
        viewLlUpcomingEvents = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last required lookup; a missing rv_branch throws only after all the listeners above
        // are already attached.
        target.rvBranch = Utils.findRequiredViewAsType(source, R.id.rv_branch, "field 'rvBranch'", RecyclerView.class);
    }

    /**
     * Releases every reference between the activity and its views; it must run at most once per
     * binding.
     */
    @Override
    public void unbind() {
        InstitutionDetalsActivity target = this.target;
        // A second call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field writes so that a repeat call is detected even if a later step
        // throws.
        this.target = null;

        // Nulling the fields drops the activity's references to the views; code that reads them
        // after unbind() will get null.
        target.imgLogo = null;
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
        target.imgBack = null;
        target.tvBankName = null;
        target.tvMainOffice = null;
        target.tvDesc = null;
        target.rlView = null;
        target.llDetails = null;
        target.imgAds = null;
        target.tvNewsTitle = null;
        target.rvNews = null;
        target.llAudioNotice = null;
        target.llNewSchecme = null;
        target.llUpcomingEvents = null;
        target.rvBranch = null;

        // Listeners are detached through the retained references, because the activity's fields
        // are already null at this point; this breaks the view-to-activity link that each listener
        // holds.
        viewRlCareer.setOnClickListener(null);
        viewRlCareer = null;
        viewRlTender.setOnClickListener(null);
        viewRlTender = null;
        viewRlShareNotice.setOnClickListener(null);
        viewRlShareNotice = null;
        viewRlInterestRates.setOnClickListener(null);
        viewRlInterestRates = null;
        viewRlFinancialResults.setOnClickListener(null);
        viewRlFinancialResults = null;
        viewRlLoanPayments.setOnClickListener(null);
        viewRlLoanPayments = null;
        viewRlInformations.setOnClickListener(null);
        viewRlInformations = null;
        viewRlMeeting.setOnClickListener(null);
        viewRlMeeting = null;
        viewRlLatestNotices.setOnClickListener(null);
        viewRlLatestNotices = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewLlAudioNotice.setOnClickListener(null);
        viewLlAudioNotice = null;
        viewLlNewScheme.setOnClickListener(null);
        viewLlNewScheme = null;
        viewLlUpcomingEvents.setOnClickListener(null);
        viewLlUpcomingEvents = null;
    }
}
