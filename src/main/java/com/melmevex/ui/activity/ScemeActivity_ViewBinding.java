/*
 * Binds the scheme screen's views by id onto the activity's fields and forwards clicks on the back
 * image to the activity's onClick. The one-argument constructor uses the window's decor view as
 * the search root, so the activity's content must already be set. unbind reverses the work: it
 * clears every bound field and detaches the click listener. The target reference doubles as a
 * flag, so unbind may run only once.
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

public class ScemeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * released.
   */
  private ScemeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view after the target's fields
   * are cleared.
   */
  private View imgBackView;

  public ScemeActivity_ViewBinding(ScemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScemeActivity_ViewBinding(final ScemeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before handing the clicked
    // view to the activity.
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
  }

  @Override
  public void unbind() {
    ScemeActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing, because target is already
    // null.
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

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity alive.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
