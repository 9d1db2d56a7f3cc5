/*
 * ButterKnife binding for FragmentEmiCalculator. The constructor looks up each view by resource id
 * in the inflated layout and assigns it to the matching fragment field, and unbind nulls those
 * fields again. Utils.findRequiredViewAsType throws if an id is missing or the view has another
 * type. A layout change that drops or retypes one of these views therefore fails at bind time, and
 * the quoted field name appears in the error. The fragment keeps this object as its Unbinder.
 */
package com.melmevex.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;
import com.google.android.gms.ads.AdView;

public class FragmentEmiCalculator_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being filled. It is set to null in unbind, which is how a second unbind
     * is detected.
     */
    private FragmentEmiCalculator target;

    @UiThread
    public FragmentEmiCalculator_ViewBinding(FragmentEmiCalculator target, View source) {
        this.target = target;

        // The quoted field name passed with each id is used only to describe which binding failed
        // when the view is missing or of the wrong type.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", EditText.class);
        target.edtInterest = Utils.findRequiredViewAsType(source, R.id.edt_interest, "field 'edtInterest'", EditText.class);
        target.edtTenure = Utils.findRequiredViewAsType(source, R.id.edt_tenure, "field 'edtTenure'", EditText.class);
        target.btnCalculate = Utils.findRequiredViewAsType(source, R.id.btn_calculate, "field 'btnCalculate'", Button.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvPayableInterest = Utils.findRequiredViewAsType(source, R.id.tv_payableInterest, "field 'tvPayableInterest'", TextView.class);
        target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
        target.edtPaymentPeryear = Utils.findRequiredViewAsType(source, R.id.edt_payment_peryear, "field 'edtPaymentPeryear'", EditText.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentEmiCalculator target = this.target;
        // A repeated unbind throws instead of doing nothing, so a double release shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer refers to the fragment.
        this.target = null;

        // Nulling drops the fragment's references to the view tree, so the views can be collected
        // while the fragment object lives on.
        target.imgBack = null;
        target.tvPageheader = null;
        target.tvDownload = null;
        target.toolbar = null;
        target.edtAmount = null;
        target.edtInterest = null;
        target.edtTenure = null;
        target.btnCalculate = null;
        target.tvResult = null;
        target.tvTotalAmount = null;
        target.tvPayableInterest = null;
        target.imgDownload = null;
        target.edtPaymentPeryear = null;
        target.adView = null;
    }
}
