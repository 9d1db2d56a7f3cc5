/*
 * Connects the view fields of AudioNoticeActivity to the views of its layout with ButterKnife, and
 * sends back-button clicks to its onClick. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it on the target. unbind later nulls those fields and
 * detaches the click listener, and it may run only once per binding.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

public class AudioNoticeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and a second unbind call detects
   * that null.
   */
  private AudioNoticeActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on the back image.
   */
  private View imgBackView;

  public AudioNoticeActivity_ViewBinding(AudioNoticeActivity target) {
    // Binding from the activity alone searches its whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AudioNoticeActivity_ViewBinding(final AudioNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names both the field
    // and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
    target.moreloading = Utils.findRequiredViewAsType(source, R.id.moreloading, "field 'moreloading'", ProgressBar.class);
    target.srlNotice = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'srlNotice'", SwipeRefreshLayout.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
    target.tvNocontent = Utils.findRequiredViewAsType(source, R.id.tv_nocontent, "field 'tvNocontent'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioNoticeActivity target = this.target;
    // A second call finds target already cleared and fails instead of writing to an activity whose
    // bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.toolbar = null;
    target.rvNotification = null;
    target.moreloading = null;
    target.srlNotice = null;
    target.llNocontent = null;
    target.tvDownload = null;
    target.bannerContainer = null;
    target.tvNocontent = null;

    // Removing the listener drops the reference it holds to the activity through the anonymous
    // class.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
