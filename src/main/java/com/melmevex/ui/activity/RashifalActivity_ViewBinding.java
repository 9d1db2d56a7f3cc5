/*
 * Wires RashifalActivity's annotated views and its click handler. The constructor finds each
 * required view by id and assigns it to the activity field. For the four tab labels and the back
 * arrow it also keeps the view and sets a debouncing listener that passes the clicked view to
 * onClick. unbind clears target first, so a second call throws IllegalStateException, then nulls
 * every field and removes the five listeners.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

public class RashifalActivity_ViewBinding implements Unbinder {
  private RashifalActivity target;

  private View tvDailyView;

  private View tvWeeklyView;

  private View tvMonthlyView;

  private View tvYearlyView;

  private View imgBackView;

  public RashifalActivity_ViewBinding(RashifalActivity target) {
    // With only the activity given, the decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public RashifalActivity_ViewBinding(final RashifalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error message.
    target.tvPageHeader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daily, "field 'tvDaily' and method 'onClick'");
    // The view is first fetched as a plain View, because it also receives a click listener, and is
    // then cast for the field.
    target.tvDaily = Utils.castView(view, R.id.tv_daily, "field 'tvDaily'", TextView.class);
    tvDailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClick switches on the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weekly, "field 'tvWeekly' and method 'onClick'");
    target.tvWeekly = Utils.castView(view, R.id.tv_weekly, "field 'tvWeekly'", TextView.class);
    tvWeeklyView = view;
    // Same routing as for tvDaily; each label passes itself so onClick can tell the labels apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthly, "field 'tvMonthly' and method 'onClick'");
    target.tvMonthly = Utils.castView(view, R.id.tv_monthly, "field 'tvMonthly'", TextView.class);
    tvMonthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yearly, "field 'tvYearly' and method 'onClick'");
    target.tvYearly = Utils.castView(view, R.id.tv_yearly, "field 'tvYearly'", TextView.class);
    tvYearlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The back arrow also goes through onClick, which calls onBackPressed for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The pager has no click handler, so no view reference is kept for unbind to detach.
    target.vpRashifal = Utils.findRequiredViewAsType(source, R.id.vp_rashifal, "field 'vpRashifal'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RashifalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageHeader = null;
    target.tvDaily = null;
    target.tvWeekly = null;
    target.tvMonthly = null;
    target.tvYearly = null;
    target.imgBack = null;
    target.vpRashifal = null;

    // Each stored view loses its listener, so it no longer holds the activity, and the reference
    // is then dropped.
    tvDailyView.setOnClickListener(null);
    tvDailyView = null;
    tvWeeklyView.setOnClickListener(null);
    tvWeeklyView = null;
    tvMonthlyView.setOnClickListener(null);
    tvMonthlyView = null;
    tvYearlyView.setOnClickListener(null);
    tvYearlyView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
