/*
 * Looks up the five views that NewsFragment marks with @BindView and assigns them to its fields,
 * failing at bind time if an id is missing or a view has the wrong type. unbind sets those fields
 * back to null, which is why the fragment's late callbacks check them for null. No listeners are
 * wired here, so unbinding only clears references.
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

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.srfNews = Utils.findRequiredViewAsType(source, R.id.srf_news, "field 'srfNews'", SwipeRefreshLayout.class);
        target.tvNocontent = Utils.findRequiredViewAsType(source, R.id.tv_nocontent, "field 'tvNocontent'", TextView.class);
        target.llNocontent = Utils.findRequiredViewAsType(source, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
        target.moreloading = Utils.findRequiredViewAsType(source, R.id.moreloading, "field 'moreloading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
        // instance itself lives on.
        target.rvNews = null;
        target.srfNews = null;
        target.tvNocontent = null;
        target.llNocontent = null;
        target.moreloading = null;
    }
}
