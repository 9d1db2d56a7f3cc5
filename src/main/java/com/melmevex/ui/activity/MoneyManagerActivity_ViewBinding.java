/*
 * Finds the seven toolbar, tab and pager views of MoneyManagerActivity by resource id in a source
 * view hierarchy, assigns them to the activity's fields, and clears those fields on unbind. Each
 * lookup throws if its view is missing or of the wrong class. A second unbind throws.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;
import com.google.android.material.tabs.TabLayout;

public class MoneyManagerActivity_ViewBinding implements Unbinder {
  private MoneyManagerActivity target;

  @UiThread
  public MoneyManagerActivity_ViewBinding(MoneyManagerActivity target) {
    // The window decor view is used as the search root, so the activity's layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyManagerActivity_ViewBinding(MoneyManagerActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpMainpage = Utils.findRequiredViewAsType(source, R.id.vp_mainpage, "field 'vpMainpage'", ViewPager.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyManagerActivity target = this.target;
    // The activity is nulled before the fields are cleared, so a repeated unbind fails on this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views after unbind.
    target.tabLayout = null;
    target.vpMainpage = null;
    target.imgBack = null;
    target.tvPageheader = null;
    target.imgDownload = null;
    target.tvDownload = null;
    target.toolbar = null;
  }
}
