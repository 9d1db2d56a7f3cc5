package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

/**
 * Binds the header, the four tabs, the back arrow and the pager of RashifalActivity. All five
 * clickable views go to the single onClick(View), which tells them apart by id.
 */
public class RashifalActivity_ViewBinding implements Unbinder {
  private RashifalActivity target;

  private View view7f0a02ee;

  private View view7f0a0363;

  private View view7f0a0322;

  private View view7f0a0365;

  private View view7f0a0119;

  public RashifalActivity_ViewBinding(RashifalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if the layout lacks one of these ids. A missing id therefore fails
   * when the activity binds, not later on first use.
   */
  public RashifalActivity_ViewBinding(final RashifalActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageHeader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daily, "field 'tvDaily' and method 'onClick'");
    target.tvDaily = Utils.castView(view, R.id.tv_daily, "field 'tvDaily'", TextView.class);
    // Each clickable view is kept in its own field so unbind can detach its listener. The
    // activity's fields are already null by that point.
    view7f0a02ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, and onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weekly, "field 'tvWeekly' and method 'onClick'");
    target.tvWeekly = Utils.castView(view, R.id.tv_weekly, "field 'tvWeekly'", TextView.class);
    view7f0a0363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthly, "field 'tvMonthly' and method 'onClick'");
    target.tvMonthly = Utils.castView(view, R.id.tv_monthly, "field 'tvMonthly'", TextView.class);
    view7f0a0322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yearly, "field 'tvYearly' and method 'onClick'");
    target.tvYearly = Utils.castView(view, R.id.tv_yearly, "field 'tvYearly'", TextView.class);
    view7f0a0365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0a0119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpRashifal = Utils.findRequiredViewAsType(source, R.id.vp_rashifal, "field 'vpRashifal'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RashifalActivity target = this.target;
    // Calling unbind a second time throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The listeners are removed afterwards through the
    // private view fields, which still hold the views.
    target.tvPageHeader = null;
    target.tvDaily = null;
    target.tvWeekly = null;
    target.tvMonthly = null;
    target.tvYearly = null;
    target.imgBack = null;
    target.vpRashifal = null;

    view7f0a02ee.setOnClickListener(null);
    view7f0a02ee = null;
    view7f0a0363.setOnClickListener(null);
    view7f0a0363 = null;
    view7f0a0322.setOnClickListener(null);
    view7f0a0322 = null;
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;
    view7f0a0119.setOnClickListener(null);
    view7f0a0119 = null;
  }
}
