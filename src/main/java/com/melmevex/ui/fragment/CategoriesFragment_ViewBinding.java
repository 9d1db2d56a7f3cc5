/*
 * Connects CategoriesFragment's view fields to the views of its inflated layout and later releases
 * them. The constructor looks up each view by id as its expected type and assigns it to the
 * fragment. unbind is reached through the Unbinder the fragment keeps and calls in onDestroyView;
 * it drops the link and sets every bound field back to null.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails with an error naming the
    // field given in the description string.
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.imgExpenses = Utils.findRequiredViewAsType(source, R.id.img_expenses, "field 'imgExpenses'", ImageView.class);
    target.tvExpenses = Utils.findRequiredViewAsType(source, R.id.tv_expenses, "field 'tvExpenses'", TextView.class);
    target.llExpense = Utils.findRequiredViewAsType(source, R.id.ll_expense, "field 'llExpense'", LinearLayout.class);
    target.imgIncome = Utils.findRequiredViewAsType(source, R.id.img_income, "field 'imgIncome'", ImageView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    // unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.fab = null;
    target.imgExpenses = null;
    target.tvExpenses = null;
    target.llExpense = null;
    target.imgIncome = null;
    target.tvIncome = null;
    target.llIncome = null;
  }
}
