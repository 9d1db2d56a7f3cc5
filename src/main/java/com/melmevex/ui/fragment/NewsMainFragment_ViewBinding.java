/*
 * Binds NewsMainFragment's tab TextViews, ViewPager and HorizontalScrollView from the inflated
 * layout. Each of the five tabs gets a debouncing click listener that forwards to the fragment's
 * onClick. The tab views are also kept in this class's own fields, so unbind can remove their
 * listeners after the fragment's fields are nulled. unbind may run only once per binding.
 */
package com.melmevex.ui.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

public class NewsMainFragment_ViewBinding implements Unbinder
{
    private NewsMainFragment target;

    /**
     * Kept separately from the fragment's fields so the listeners can still be detached after
     * those fields are set to null.
     */
    private View viewMelmeVex;
    private View viewFintech;
    private View viewFinancialLiteracy;
    private View viewVideos;
    private View viewSharebazar;

    public NewsMainFragment_ViewBinding(final NewsMainFragment target, View source)
    {
        this.target = target;

        View view;
        // Looks up the view and then casts it, so a missing id and a wrong type each fail with a
        // message naming both the field and the onClick method.
        view = Utils.findRequiredView(source, R.id.tv_melmeVex, "field 'tvMelmeVex' and method 'onClick'");
        target.tvMelmeVex = Utils.castView(view, R.id.tv_melmeVex, "field 'tvMelmeVex'", TextView.class);
        viewMelmeVex = view;
        // ButterKnife's debouncing listener drops a click that arrives before the reset posted by
        // the previous click has run, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_financialLiteracy, "field 'tvFinancialLiteracy' and method 'onClick'");
        target.tvFinancialLiteracy = Utils.castView(view, R.id.tv_financialLiteracy, "field 'tvFinancialLiteracy'", TextView.class);
        viewFinancialLiteracy = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // The ViewPager has no click handler, so it is looked up and cast in one call.
        target.vpNews = Utils.findRequiredViewAsType(source, R.id.vp_newsmain, "field 'vpNews'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_videos, "field 'tvVideos' and method 'onClick'");
        target.tvVideos = Utils.castView(view, R.id.tv_videos, "field 'tvVideos'", TextView.class);
        viewVideos = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sharebazar, "field 'tvSharebazar' and method 'onClick'");
        target.tvSharebazar = Utils.castView(view, R.id.tv_sharebazar, "field 'tvSharebazar'", TextView.class);
        viewSharebazar = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fintech, "field 'tvFintech' and method 'onClick'");
        target.tvFintech = Utils.castView(view, R.id.tv_fintech, "field 'tvFintech'", TextView.class);
        viewFintech = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // Like the ViewPager, the scroll view is bound only as a field.
        target.hsvNews = Utils.findRequiredViewAsType(source, R.id.hsv_news, "field 'hsvNews'", HorizontalScrollView.class);
    }

    @Override
    public void unbind()
    {
        NewsMainFragment target = this.target;
        if (target == null)
        {
            // Thrown on a second unbind, which would otherwise detach listeners from views already
            // released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMelmeVex = null;
        target.tvFinancialLiteracy = null;
        target.vpNews = null;
        target.tvVideos = null;
        target.tvSharebazar = null;
        target.tvFintech = null;
        target.hsvNews = null;

        // Each tab's listener is removed so a later click no longer calls into the fragment.
        viewMelmeVex.setOnClickListener(null);
        viewMelmeVex = null;
        viewFinancialLiteracy.setOnClickListener(null);
        viewFinancialLiteracy = null;
        viewVideos.setOnClickListener(null);
        viewVideos = null;
        viewSharebazar.setOnClickListener(null);
        viewSharebazar = null;
        viewFintech.setOnClickListener(null);
        viewFintech = null;
    }
}
