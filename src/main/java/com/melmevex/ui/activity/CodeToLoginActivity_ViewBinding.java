/*
 * Links CodeToLoginActivity's annotated view fields to views found under a root view and sends
 * three views' clicks to the activity's onClick. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. Each lookup expects the id to be
 * present with the field's type and throws at bind time if it is not. The clickable views are also
 * kept in their own fields so unbind can detach their listeners after it has cleared the
 * activity's fields. unbind can run only once.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

public class CodeToLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value means the bindings have already been cleared.
   */
  private CodeToLoginActivity target;

  /**
   * Kept apart from the activity's fields so the listener can still be removed after those fields
   * are set to null.
   */
  private View imgBackView;

  private View btnResetView;

  private View tvResendView;

  @UiThread
  public CodeToLoginActivity_ViewBinding(CodeToLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeToLoginActivity_ViewBinding(final CodeToLoginActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, stored in the typed field, and then given the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops clicks that come in too close together, so a quick double tap
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that take no clicks are looked up and cast in a single call.
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onClick'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeToLoginActivity target = this.target;
    // A second unbind fails here instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.imgDownload = null;
    target.tvDownload = null;
    target.toolbar = null;
    target.tvEmail = null;
    target.edtEmail = null;
    target.tvPassword = null;
    target.edtPassword = null;
    target.btnReset = null;
    target.tvResend = null;

    // Removing the listeners means a later click can no longer call onClick on an activity that is
    // already unbound.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    tvResendView.setOnClickListener(null);
    tvResendView = null;
  }
}
