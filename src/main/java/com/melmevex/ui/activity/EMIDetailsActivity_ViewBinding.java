/*
 * Binds the schedule screen's views found under a root view into EMIDetailsActivity's fields and
 * forwards back-icon clicks to its onClick; unbind clears the fields and the listener. Every
 * lookup is required, so a missing id or a view of another type fails during construction, naming
 * the field.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;
import com.google.android.gms.ads.AdView;

public class EMIDetailsActivity_ViewBinding implements Unbinder {
  private EMIDetailsActivity target;

  /**
   * Kept so unbind can detach the back icon's listener after the target reference is cleared.
   */
  private View view7f08007a;

  public EMIDetailsActivity_ViewBinding(EMIDetailsActivity target) {
    // The decor view root holds these ids only once the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public EMIDetailsActivity_ViewBinding(final EMIDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f08007a = view;
    // Debounced, so a rapid second tap does not call onClick, and with it finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvEmi = Utils.findRequiredViewAsType(source, R.id.rv_emi, "field 'rvEmi'", RecyclerView.class);
    target.tvTotalInterest = Utils.findRequiredViewAsType(source, R.id.tv_totalInterest, "field 'tvTotalInterest'", TextView.class);
    target.tvTotalPrinciple = Utils.findRequiredViewAsType(source, R.id.tv_totalPrinciple, "field 'tvTotalPrinciple'", TextView.class);
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tv_totalBalance, "field 'tvTotalBalance'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    EMIDetailsActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.imgDownload = null;
    target.tvDownload = null;
    target.toolbar = null;
    target.rvEmi = null;
    target.tvTotalInterest = null;
    target.tvTotalPrinciple = null;
    target.tvTotalBalance = null;
    target.adView = null;

    // Removes the listener, whose anonymous class captures the activity, from the retained view.
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
  }
}
