/*
 * Binds SpendingFragment's ten annotated view fields by id to the views of an inflated layout,
 * requiring each view to exist and match its declared class. unbind drops the target first, so a
 * second call throws IllegalStateException, and then nulls every field. Once the fields are
 * cleared, tvExpenses is null, and that is what SpendingFragment's visibility handler checks
 * before it touches any view.
 */
package com.melmevex.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;

public class SpendingFragment_ViewBinding implements Unbinder {
  private SpendingFragment target;

  public SpendingFragment_ViewBinding(SpendingFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_totalIncome, "field 'tvTotalIncome'", TextView.class);
    target.rvExpenses = Utils.findRequiredViewAsType(source, R.id.rv_expenses, "field 'rvExpenses'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llExpense = Utils.findRequiredViewAsType(source, R.id.ll_expense, "field 'llExpense'", LinearLayout.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    // tvExpenses is assigned last; the fragment treats a non-null value as proof that binding has
    // finished.
    target.tvExpenses = Utils.findRequiredViewAsType(source, R.id.tv_expenses, "field 'tvExpenses'", TextView.class);
  }

  @Override
  public void unbind() {
    SpendingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the fragment no longer holds views from the destroyed layout.
    target.imgBack = null;
    target.imgNext = null;
    target.tvDate = null;
    target.tvTotalIncome = null;
    target.rvExpenses = null;
    target.tvTotal = null;
    target.llExpense = null;
    target.llIncome = null;
    target.llFooter = null;
    target.tvExpenses = null;
  }
}
