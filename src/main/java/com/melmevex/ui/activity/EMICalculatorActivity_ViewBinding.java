/*
 * Looks up the calculator screen's views under a root view, stores them in the activity's fields,
 * routes clicks on the back icon to the activity's onClick, and undoes all of it in unbind. Every
 * lookup is required, so a layout that lacks one of these ids, or holds a view of another type,
 * fails during construction with the quoted field name in the message. Unbind may run only once,
 * and the bound fields are null afterwards.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;
import com.google.android.gms.ads.AdView;

public class EMICalculatorActivity_ViewBinding implements Unbinder {
  private EMICalculatorActivity target;

  /**
   * Keeps the back icon so unbind can remove its click listener after the activity's field has
   * been cleared.
   */
  private View view7f08007a;

  public EMICalculatorActivity_ViewBinding(EMICalculatorActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity has set its
    // content view; before that the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public EMICalculatorActivity_ViewBinding(final EMICalculatorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f08007a = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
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
  public void unbind() {
    EMICalculatorActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listener's anonymous class holds the activity, so detaching it stops the view from
    // referencing the activity after unbind.
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
  }
}
