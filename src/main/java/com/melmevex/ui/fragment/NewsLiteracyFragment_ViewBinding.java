/*
 * Binds the five view fields of NewsLiteracyFragment from the inflated layout by id, and sets them
 * back to null on unbind.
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

public class NewsLiteracyFragment_ViewBinding implements Unbinder
{
    private NewsLiteracyFragment target;

    public NewsLiteracyFragment_ViewBinding(NewsLiteracyFragment target, View view)
    {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type; the field name in
        // the message identifies which one.
        target.rvNews = Utils.findRequiredViewAsType(view, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.srfNews = Utils.findRequiredViewAsType(view, R.id.srf_news, "field 'srfNews'", SwipeRefreshLayout.class);
        target.tvNocontent = Utils.findRequiredViewAsType(view, R.id.tv_nocontent, "field 'tvNocontent'", TextView.class);
        target.llNocontent = Utils.findRequiredViewAsType(view, R.id.ll_nocontent, "field 'llNocontent'", LinearLayout.class);
        target.moreloading = Utils.findRequiredViewAsType(view, R.id.moreloading, "field 'moreloading'", ProgressBar.class);
    }

    @Override
    public void unbind()
    {
        NewsLiteracyFragment target = this.target;
        // A second unbind without a new bind throws, so each binding is released exactly once.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so this binding no longer refers to
        // the fragment.
        this.target = null;

        target.rvNews = null;
        target.srfNews = null;
        target.tvNocontent = null;
        target.llNocontent = null;
        target.moreloading = null;
    }
}
