/*
 * ButterKnife binding for ProfileListActivity. The constructor finds each view in the root, casts
 * it into the activity's field and wires img_back to the activity's onClick. unbind clears those
 * fields and removes that click listener.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

public class ProfileListActivity_ViewBinding implements Unbinder {
  private ProfileListActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View imgBackView;

  public ProfileListActivity_ViewBinding(ProfileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileListActivity_ViewBinding(final ProfileListActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both for the field and for the click binding.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, then forwards the click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", RelativeLayout.class);
    target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rv_profile, "field 'rvProfile'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfileListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.imgAdd = null;
    target.linearLayout2 = null;
    target.rvProfile = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
