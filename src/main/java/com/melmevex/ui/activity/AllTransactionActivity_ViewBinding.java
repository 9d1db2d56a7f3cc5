/*
 * Connects the views of an AllTransactionActivity layout to that activity's fields and later
 * clears them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor accepts any root view, looks up each id through Butter Knife's Utils
 * helpers and writes the result into the matching field of the target. unbind reverses this once:
 * it drops the stored target and then nulls every bound field.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;

public class AllTransactionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private AllTransactionActivity target;

  public AllTransactionActivity_ViewBinding(AllTransactionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set and must contain every id looked up below, or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public AllTransactionActivity_ViewBinding(AllTransactionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.imgTransaction = Utils.findRequiredViewAsType(source, R.id.img_transaction, "field 'imgTransaction'", ImageView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // The untyped lookup stores a plain View, so any view class with this id is accepted; it still
    // throws if the id is missing.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.tvPayments = Utils.findRequiredViewAsType(source, R.id.tv_payments, "field 'tvPayments'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.tvCreditAmount = Utils.findRequiredViewAsType(source, R.id.tv_creditAmount, "field 'tvCreditAmount'", TextView.class);
    target.viewCategory = Utils.findRequiredView(source, R.id.view_category, "field 'viewCategory'");
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.viewMenu = Utils.findRequiredView(source, R.id.view_menu, "field 'viewMenu'");
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'rvTransaction'", RecyclerView.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'imgCall'", ImageView.class);
    target.tvAcceptPayment = Utils.findRequiredViewAsType(source, R.id.tv_acceptPayment, "field 'tvAcceptPayment'", TextView.class);
    target.tvGiveCredit = Utils.findRequiredViewAsType(source, R.id.tv_give_credit, "field 'tvGiveCredit'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.tvNoTransaction = Utils.findRequiredViewAsType(source, R.id.tv_noTransaction, "field 'tvNoTransaction'", TextView.class);
  }

  @Override
  public void unbind() {
    AllTransactionActivity target = this.target;
    // A second unbind, or one after the target was cleared, ends here with an exception instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding no longer holds the
    // activity even though the fields are reset after it.
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.tvEdit = null;
    target.imgTransaction = null;
    target.linearLayout2 = null;
    target.textView2 = null;
    target.view4 = null;
    target.tvAmount = null;
    target.tvType = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
    target.tvPayments = null;
    target.tvTotalAmount = null;
    target.tvCredit = null;
    target.tvCreditAmount = null;
    target.viewCategory = null;
    target.llMenu = null;
    target.viewMenu = null;
    target.rvTransaction = null;
    target.imgCall = null;
    target.tvAcceptPayment = null;
    target.tvGiveCredit = null;
    target.imgDownload = null;
    target.tvNoTransaction = null;
  }
}
