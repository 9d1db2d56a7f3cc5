/*
 * Binds the four list-related view fields of FavoriteFragment from the inflated fragment view and
 * clears them again in unbind. Only a constructor that takes an explicit root exists, matching
 * ButterKnife.bind(this, view) in onCreateView; each lookup throws if an id is missing, and a
 * second unbind throws.
 */
package com.melmevex.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
    target.srlNotice = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'srlNotice'", SwipeRefreshLayout.class);
    target.moreloading = Utils.findRequiredViewAsType(source, R.id.moreloading, "field 'moreloading'", ProgressBar.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind fail fast.
    this.target = null;

    target.rvNotification = null;
    target.srlNotice = null;
    target.moreloading = null;
    target.llNocontent = null;
  }
}
