/*
 * Assigns CreditLogProfileActivity's six view fields from a root view, with no click wiring
 * because the activity adds its own listeners in onCreate. Each lookup expects the id to be
 * present with the given type and throws if it is not. unbind clears the target and every field,
 * and a second call throws.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;

public class CreditLogProfileActivity_ViewBinding implements Unbinder {
  private CreditLogProfileActivity target;

  @UiThread
  public CreditLogProfileActivity_ViewBinding(CreditLogProfileActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditLogProfileActivity_ViewBinding(CreditLogProfileActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.imgOk = Utils.findRequiredViewAsType(source, R.id.img_ok, "field 'imgOk'", ImageView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", RelativeLayout.class);
    target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rv_profile, "field 'rvProfile'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditLogProfileActivity target = this.target;
    // A null target means the bindings are already cleared, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.imgAdd = null;
    target.imgOk = null;
    target.linearLayout2 = null;
    target.rvProfile = null;
  }
}
