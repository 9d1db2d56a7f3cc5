/*
 * Binds VideoFragment's list, refresh layout, empty-state views and load-more spinner from the
 * inflated layout, and nulls them on unbind. Each lookup is required and type-checked, so a layout
 * missing one of these ids fails during binding rather than later; unbind works once and throws on
 * a second call.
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

public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which clears it before nulling the fields.
   */
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail, naming the quoted field.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.srfNews = Utils.findRequiredViewAsType(source, R.id.srf_news, "field 'srfNews'", SwipeRefreshLayout.class);
    target.tvNocontent = Utils.findRequiredViewAsType(source, R.id.tv_nocontent, "field 'tvNocontent'", TextView.class);
    target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
    target.moreloading = Utils.findRequiredViewAsType(source, R.id.moreloading, "field 'moreloading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.srfNews = null;
    target.tvNocontent = null;
    target.llNocontent = null;
    target.moreloading = null;
  }
}
