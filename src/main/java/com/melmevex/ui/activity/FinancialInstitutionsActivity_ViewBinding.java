/*
 * Binds the four views of FinancialInstitutionsActivity and routes clicks on the back image to the
 * activity's onClick. unbind clears the fields and detaches that listener, and a second unbind
 * throws.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

public class FinancialInstitutionsActivity_ViewBinding implements Unbinder {
  private FinancialInstitutionsActivity target;

  /**
   * Held so that unbind can remove the click listener set on this view.
   */
  private View imgBackView;

  public FinancialInstitutionsActivity_ViewBinding(FinancialInstitutionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinancialInstitutionsActivity_ViewBinding(final FinancialInstitutionsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvInstitutions = Utils.findRequiredViewAsType(source, R.id.rv_institutions, "field 'rvInstitutions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FinancialInstitutionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.toolbar = null;
    target.rvInstitutions = null;

    // Removing the listener stops the view from keeping a reference to the activity after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
