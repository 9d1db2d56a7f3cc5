/*
 * Binds the activity's view fields and later clears them, in the form the ButterKnife library uses
 * for a class with @BindView fields. The constructor looks up the view for each of the 21 fields
 * by id under a root view and stores it in the activity's field. unbind sets every one of those
 * fields to null. The binding keeps a reference to the activity until unbind, and each instance
 * can be unbound only once.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;

public class AddIncomeExpensesActivity_ViewBinding implements Unbinder {
  private AddIncomeExpensesActivity target;

  @UiThread
  public AddIncomeExpensesActivity_ViewBinding(AddIncomeExpensesActivity target) {
    // Without a given root, the activity window's decor view is searched, so the content view must
    // already be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIncomeExpensesActivity_ViewBinding(AddIncomeExpensesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is not found or the view is not
    // of the given class, so a layout missing any of these ids cannot be bound.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llExpense = Utils.findRequiredViewAsType(source, R.id.ll_expense, "field 'llExpense'", LinearLayout.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    target.tvChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_chooseDate, "field 'tvChooseDate'", TextView.class);
    target.imgCal = Utils.findRequiredViewAsType(source, R.id.img_cal, "field 'imgCal'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvChooseCategory = Utils.findRequiredViewAsType(source, R.id.tv_chooseCategory, "field 'tvChooseCategory'", TextView.class);
    target.imgDrop = Utils.findRequiredViewAsType(source, R.id.img_drop, "field 'imgDrop'", ImageView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", EditText.class);
    target.edtExtraNotes = Utils.findRequiredViewAsType(source, R.id.edt_extraNotes, "field 'edtExtraNotes'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.tvExpenses = Utils.findRequiredViewAsType(source, R.id.tv_expenses, "field 'tvExpenses'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.imgExpenses = Utils.findRequiredViewAsType(source, R.id.img_expenses, "field 'imgExpenses'", ImageView.class);
    target.imgIncome = Utils.findRequiredViewAsType(source, R.id.img_income, "field 'imgIncome'", ImageView.class);
    target.rlChoose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rlChoose'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    AddIncomeExpensesActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so activity code must not
    // use them after this.
    target.imgBack = null;
    target.tvPageheader = null;
    target.imgDownload = null;
    target.tvDownload = null;
    target.toolbar = null;
    target.llExpense = null;
    target.llIncome = null;
    target.tvChooseDate = null;
    target.imgCal = null;
    target.tvDate = null;
    target.tvChooseCategory = null;
    target.imgDrop = null;
    target.edtAmount = null;
    target.edtExtraNotes = null;
    target.btnSave = null;
    target.tvExpenses = null;
    target.tvIncome = null;
    target.imgExpenses = null;
    target.imgIncome = null;
    target.rlChoose = null;
    target.spinner = null;
  }
}
