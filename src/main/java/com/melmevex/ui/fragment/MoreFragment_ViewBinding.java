/*
 * Binds views from an inflated layout onto a MoreFragment's fields and routes clicks on three
 * views to that fragment's onClick(View), then undoes both in unbind. The constructor runs when
 * the fragment binds its view, and unbind should run when that view is torn down. The constructor
 * looks up each required view by id and fails at bind time if one is absent or of the wrong type.
 * Only the three clickable views are kept in this object, because unbind must reach them again to
 * detach their listeners.
 */
package com.melmevex.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

public class MoreFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind, which also marks these bindings as cleared.
     */
    private MoreFragment target;

    /**
     * Kept only so unbind can remove the click listener; the fragment itself never gets a field
     * for this view.
     */
    private View rlLogoutView;

    private View tvFinancialinstitutionsView;

    private View tvMeroshareloginView;

    public MoreFragment_ViewBinding(final MoreFragment target, View source) {
        this.target = target;

        View view;
        target.llFinancialIntitutions = Utils.findRequiredViewAsType(source, R.id.ll_financialIntitutions, "field 'llFinancialIntitutions'", LinearLayout.class);
        target.llForexExchageRate = Utils.findRequiredViewAsType(source, R.id.ll_forexExchageRate, "field 'llForexExchageRate'", LinearLayout.class);
        target.llGoldSilverRates = Utils.findRequiredViewAsType(source, R.id.ll_goldSilverRates, "field 'llGoldSilverRates'", LinearLayout.class);
        target.llMeroshareLogin = Utils.findRequiredViewAsType(source, R.id.ll_meroshareLogin, "field 'llMeroshareLogin'", LinearLayout.class);
        target.llAboutus = Utils.findRequiredViewAsType(source, R.id.ll_aboutus, "field 'llAboutus'", LinearLayout.class);
        target.llContactus = Utils.findRequiredViewAsType(source, R.id.ll_contactus, "field 'llContactus'", LinearLayout.class);
        target.llFeatures = Utils.findRequiredViewAsType(source, R.id.ll_features, "field 'llFeatures'", LinearLayout.class);
        target.llFaq = Utils.findRequiredViewAsType(source, R.id.ll_faq, "field 'llFaq'", LinearLayout.class);
        target.llBlog = Utils.findRequiredViewAsType(source, R.id.ll_blog, "field 'llBlog'", LinearLayout.class);
        target.llPrivacypolicy = Utils.findRequiredViewAsType(source, R.id.ll_privacypolicy, "field 'llPrivacypolicy'", LinearLayout.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        // The description string only appears in the error raised when the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onClick'");
        this.rlLogoutView = view;
        // The debouncing wrapper drops a click that comes before the previous one has been
        // released on the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // All three listeners forward to the same target.onClick, which has to tell the views
        // apart by the clicked view it receives.
        view = Utils.findRequiredView(source, R.id.tv_financialinstitutions, "method 'onClick'");
        this.tvFinancialinstitutionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_merosharelogin, "method 'onClick'");
        this.tvMeroshareloginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MoreFragment target = this.target;
        // A second unbind throws instead of passing silently, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the views be collected after the view is destroyed,
        // so the fragment must not touch them after this point.
        target.llFinancialIntitutions = null;
        target.llForexExchageRate = null;
        target.llGoldSilverRates = null;
        target.llMeroshareLogin = null;
        target.llAboutus = null;
        target.llContactus = null;
        target.llFeatures = null;
        target.llFaq = null;
        target.llBlog = null;
        target.llPrivacypolicy = null;
        target.tvLogout = null;

        // Detaching each listener breaks the link from the view back to the fragment that the
        // anonymous listener holds through target.
        this.rlLogoutView.setOnClickListener(null);
        this.rlLogoutView = null;
        this.tvFinancialinstitutionsView.setOnClickListener(null);
        this.tvFinancialinstitutionsView = null;
        this.tvMeroshareloginView.setOnClickListener(null);
        this.tvMeroshareloginView = null;
    }
}
