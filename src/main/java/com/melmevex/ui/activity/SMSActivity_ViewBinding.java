/*
 * Binds SMSActivity's view fields to the views in its layout, routes back-button taps to its
 * onClick, and undoes both in unbind. Each binding object serves one target, and unbind may run
 * only once.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

public class SMSActivity_ViewBinding implements Unbinder {
  private SMSActivity target;

  private View imgBackView;

  public SMSActivity_ViewBinding(SMSActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SMSActivity_ViewBinding(final SMSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so unbind can detach the click listener after the target's fields are cleared.
    imgBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one.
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
    target.rvSms = Utils.findRequiredViewAsType(source, R.id.rv_sms, "field 'rvSms'", RecyclerView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    SMSActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.imgDownload = null;
    target.tvDownload = null;
    target.toolbar = null;
    target.rvSms = null;
    target.tvNote = null;
    target.coordinateLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
