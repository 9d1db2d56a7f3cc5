/*
 * Binds the calculator screen's tab layout, view pager, back image and header text onto the
 * activity's fields. No click handlers are wired, so unbind only clears the fields and the target.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;
import com.google.android.material.tabs.TabLayout;

public class ShareCalculator_ViewBinding implements Unbinder {
  private ShareCalculator target;

  public ShareCalculator_ViewBinding(ShareCalculator target) {
    // The decor view is the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public ShareCalculator_ViewBinding(ShareCalculator target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpMainpage = Utils.findRequiredViewAsType(source, R.id.vp_mainpage, "field 'vpMainpage'", ViewPager.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareCalculator target = this.target;
    // A null target means unbind already ran; calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpMainpage = null;
    target.imgBack = null;
    target.tvPageheader = null;
  }
}
