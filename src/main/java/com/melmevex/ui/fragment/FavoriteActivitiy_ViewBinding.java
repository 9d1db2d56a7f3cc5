/*
 * Fills the view fields of FavoriteActivitiy by id and later clears them, acting as the Unbinder
 * that ButterKnife.bind returns for the activity. The one-argument constructor searches the
 * window's decor view, so the content view has to be set before it runs; unbind may be called only
 * once.
 */
package com.melmevex.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;

public class FavoriteActivitiy_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as spent.
   */
  private FavoriteActivitiy target;

  public FavoriteActivitiy_ViewBinding(FavoriteActivitiy target) {
    // Searches the whole window, so any view in the activity's layout with these ids is found.
    this(target, target.getWindow().getDecorView());
  }

  public FavoriteActivitiy_ViewBinding(FavoriteActivitiy target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message, so every bound field is non-null right after construction.
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
    target.srlNotice = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'srlNotice'", SwipeRefreshLayout.class);
    target.moreloading = Utils.findRequiredViewAsType(source, R.id.moreloading, "field 'moreloading'", ProgressBar.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
    target.tvNocontent = Utils.findRequiredViewAsType(source, R.id.tv_nocontent, "field 'tvNocontent'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FavoriteActivitiy target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotification = null;
    target.srlNotice = null;
    target.moreloading = null;
    target.llNocontent = null;
    target.tvNocontent = null;
    target.imgBack = null;
    target.tvPageheader = null;
    target.imgDownload = null;
    target.tvDownload = null;
    target.toolbar = null;
  }
}
