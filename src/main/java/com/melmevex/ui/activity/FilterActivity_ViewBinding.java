/*
 * Connects FilterActivity's annotated fields to the views in its window and routes clicks on the
 * back arrow, the select-all row and the download label to FilterActivity.onClick, which tells
 * them apart by view id. The constructor looks up each id and casts where needed. It also keeps
 * the three clickable views so that unbind can null the target's fields and remove the listeners
 * afterwards.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View imgBackView;

  private View rlCheckView;

  private View tvDownloadView;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    // With no explicit source, the activity's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has reset its
    // shared flag from the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_check, "field 'rlCheck' and method 'onClick'");
    target.rlCheck = Utils.castView(view, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    rlCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.toolbar = null;
    target.imgCheck = null;
    target.rlCheck = null;
    target.rvFilter = null;
    target.imgDownload = null;
    target.tvDownload = null;

    // Listeners are removed through the kept views, because the target's fields were nulled just
    // above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlCheckView.setOnClickListener(null);
    rlCheckView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
  }
}
