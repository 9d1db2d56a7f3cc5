/*
 * Finds each required view of a FilterReportActivity by its id, casts it to the field's type and
 * stores it in that field of the activity. The constructor does all lookups at once, and unbind
 * later drops every reference. No click listeners are attached here, so the view fields are the
 * only link between this object and the activity. Calls must come in the order bind, then unbind
 * once.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;

public class FilterReportActivity_ViewBinding implements Unbinder {
  private FilterReportActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup below fails.
   */
  public FilterReportActivity_ViewBinding(FilterReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches below source by resource id; the quoted text names the field in the
   * exception thrown when a view is missing or has the wrong type, so a layout change surfaces
   * here at bind time rather than later as a null view.
   */
  public FilterReportActivity_ViewBinding(FilterReportActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.imgTransaction = Utils.findRequiredViewAsType(source, R.id.img_transaction, "field 'imgTransaction'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spnChooseType = Utils.findRequiredViewAsType(source, R.id.spn_choose_type, "field 'spnChooseType'", Spinner.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    // imgTypeView is looked up without a type check and stored as a plain View, so any view type
    // with this id is accepted.
    target.imgTypeView = Utils.findRequiredView(source, R.id.img_typeView, "field 'imgTypeView'");
    target.tvChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_chooseDate, "field 'tvChooseDate'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvDateFrom = Utils.findRequiredViewAsType(source, R.id.tv_dateFrom, "field 'tvDateFrom'", TextView.class);
    target.imgFromDrop = Utils.findRequiredViewAsType(source, R.id.img_fromDrop, "field 'imgFromDrop'", ImageView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_toDate, "field 'tvToDate'", TextView.class);
    target.imgToDrop = Utils.findRequiredViewAsType(source, R.id.img_toDrop, "field 'imgToDrop'", ImageView.class);
    // Like imgTypeView, imgChooseDateView is stored as a plain View with no cast.
    target.imgChooseDateView = Utils.findRequiredView(source, R.id.img_chooseDateView, "field 'imgChooseDateView'");
    target.tvExportReport = Utils.findRequiredViewAsType(source, R.id.tv_exportReport, "field 'tvExportReport'", TextView.class);
    target.tvPdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tvPdf'", TextView.class);
    target.tvFilterByDate = Utils.findRequiredViewAsType(source, R.id.tv_filterByDate, "field 'tvFilterByDate'", TextView.class);
    target.clDate = Utils.findRequiredViewAsType(source, R.id.cl_date, "field 'clDate'", ConstraintLayout.class);
    target.chkApplydateFilter = Utils.findRequiredViewAsType(source, R.id.chk_applydateFilter, "field 'chkApplydateFilter'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FilterReportActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently,
    // while the local copy still lets the fields be nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding its views after unbind; any later use of
    // these fields throws a NullPointerException.
    target.imgBack = null;
    target.tvPageheader = null;
    target.tvSave = null;
    target.imgTransaction = null;
    target.toolbar = null;
    target.spnChooseType = null;
    target.imgType = null;
    target.imgTypeView = null;
    target.tvChooseDate = null;
    target.tvFrom = null;
    target.tvDateFrom = null;
    target.imgFromDrop = null;
    target.tvTo = null;
    target.tvToDate = null;
    target.imgToDrop = null;
    target.imgChooseDateView = null;
    target.tvExportReport = null;
    target.tvPdf = null;
    target.tvFilterByDate = null;
    target.clDate = null;
    target.chkApplydateFilter = null;
  }
}
