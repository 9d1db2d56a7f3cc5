/*
 * Implements ButterKnife's Unbinder for AddProfileActivity: it looks up each of the activity's
 * fifteen bound views by id under a root view and assigns it to the matching field. unbind later
 * clears them all. The target is kept only so unbind can reach the fields, and clearing it makes a
 * second unbind fail.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmevex.R;

public class AddProfileActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how a repeated unbind is detected.
   */
  private AddProfileActivity target;

  @UiThread
  public AddProfileActivity_ViewBinding(AddProfileActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProfileActivity_ViewBinding(AddProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field, so a layout change that drops a view fails at bind time.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgPersonal = Utils.findRequiredViewAsType(source, R.id.img_personal, "field 'imgPersonal'", ImageView.class);
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    target.clPersonal = Utils.findRequiredViewAsType(source, R.id.cl_personal, "field 'clPersonal'", ConstraintLayout.class);
    target.imgBusiness = Utils.findRequiredViewAsType(source, R.id.img_business, "field 'imgBusiness'", ImageView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.clBusiness = Utils.findRequiredViewAsType(source, R.id.cl_business, "field 'clBusiness'", ConstraintLayout.class);
    target.edtFullname = Utils.findRequiredViewAsType(source, R.id.edt_fullname, "field 'edtFullname'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.spnChooseCurrency = Utils.findRequiredViewAsType(source, R.id.spn_choose_currency, "field 'spnChooseCurrency'", Spinner.class);
    target.imgDrop = Utils.findRequiredViewAsType(source, R.id.img_drop, "field 'imgDrop'", ImageView.class);
    target.llChooseCurrency = Utils.findRequiredViewAsType(source, R.id.ll_chooseCurrency, "field 'llChooseCurrency'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProfileActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding no longer refers to the
    // activity.
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.tvSave = null;
    target.toolbar = null;
    target.imgPersonal = null;
    target.tvPersonal = null;
    target.clPersonal = null;
    target.imgBusiness = null;
    target.tvBusiness = null;
    target.clBusiness = null;
    target.edtFullname = null;
    target.llName = null;
    target.spnChooseCurrency = null;
    target.imgDrop = null;
    target.llChooseCurrency = null;
  }
}
