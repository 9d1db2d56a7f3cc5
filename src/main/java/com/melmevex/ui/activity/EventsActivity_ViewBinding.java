/*
 * Looks up each required view by id, casts it to the type of the matching EventsActivity field and
 * stores it there. It also attaches a debouncing click listener to img_back that forwards to
 * target.onClick. That view is kept in imgBackView as well, so unbind can detach the listener
 * after nulling every bound field. A missing or wrongly typed view makes construction throw, with
 * the description string naming the field.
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

/**
 * Binds the views of EventsActivity's layout to its fields and wires the back button to onClick;
 * unbind() undoes this exactly once.
 */
public class EventsActivity_ViewBinding implements Unbinder {
  private EventsActivity target;

  /**
   * Kept apart from target.imgBack because unbind nulls the target's fields before it removes the
   * listener.
   */
  private View imgBackView;

  public EventsActivity_ViewBinding(EventsActivity target) {
    // Binds against the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EventsActivity_ViewBinding(final EventsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
    target.srlNotice = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'srlNotice'", SwipeRefreshLayout.class);
    target.moreloading = Utils.findRequiredViewAsType(source, R.id.moreloading, "field 'moreloading'", ProgressBar.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EventsActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked as used even if a later step fails.
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.tvDownload = null;
    target.toolbar = null;
    target.rvNotification = null;
    target.srlNotice = null;
    target.moreloading = null;
    target.llNocontent = null;

    // The anonymous listener holds the activity, so removing it drops the view's last reference
    // back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
