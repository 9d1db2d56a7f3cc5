/*
 * Links ContactActivity's annotated fields to views found under a root view and sends back and
 * submit clicks to the activity's onClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view, so the content view must already be set. Each lookup
 * expects the id to be present with the field's type and throws if it is not. The two clickable
 * views are kept separately so unbind can detach their listeners.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

public class ContactActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value means the bindings have already been cleared.
   */
  private ContactActivity target;

  private View imgBackView;

  private View btnSubmitView;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Searches the whole window so that every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click source, so it is looked up once and reused for
    // the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Rapid repeated taps are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.edtYourName = Utils.findRequiredViewAsType(source, R.id.edt_yourName, "field 'edtYourName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtContactNo = Utils.findRequiredViewAsType(source, R.id.edt_contactNo, "field 'edtContactNo'", EditText.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
    // Submit is wired the same way, so a double tap cannot launch the email app twice.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.edtYourName = null;
    target.edtEmail = null;
    target.edtContactNo = null;
    target.edtMessage = null;
    target.btnSubmit = null;
    target.tvDetails = null;

    // Removing the listeners stops later clicks from calling onClick on an activity that is
    // already unbound.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
