/*
 * Connects RashifalFragment's annotated view fields to the views of an inflated layout, and later
 * clears them. The constructor looks up each id in the source view as a required view of the
 * stated class. unbind drops the target and sets every field back to null, which is why the
 * fragment's delayed and network callbacks check views for null.
 */
package com.melmevex.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;

public class RashifalFragment_ViewBinding implements Unbinder {
  private RashifalFragment target;

  public RashifalFragment_ViewBinding(RashifalFragment target, View source) {
    this.target = target;

    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.srfNews = Utils.findRequiredViewAsType(source, R.id.srf_news, "field 'srfNews'", SwipeRefreshLayout.class);
    target.tvNocontent = Utils.findRequiredViewAsType(source, R.id.tv_nocontent, "field 'tvNocontent'", TextView.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
    target.moreloading = Utils.findRequiredViewAsType(source, R.id.moreloading, "field 'moreloading'", ProgressBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RashifalFragment target = this.target;
    // Makes a second unbind fail loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.srfNews = null;
    target.tvNocontent = null;
    target.llNocontent = null;
    target.moreloading = null;
    target.tvDate = null;
  }
}
