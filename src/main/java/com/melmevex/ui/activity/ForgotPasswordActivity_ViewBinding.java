/*
 * Connects a ForgotPasswordActivity's views to its fields and click handler through ButterKnife,
 * and undoes that wiring on unbind. The constructor looks up each required view by id in the
 * source view and casts it into the activity's field. For the back image, the reset button and the
 * resend text it also installs a debounced click listener that forwards to the activity's single
 * onClick. Those three views are kept here so unbind can detach their listeners after nulling
 * every bound field. unbind may run only once per binding.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * These views are kept only so unbind can clear the click listeners installed on them; the
   * matching activity fields are nulled separately.
   */
  private View imgBackView;

  private View btnResetView;

  private View tvResendView;

  /**
   * Binds against the window's decor view, so every id is searched across the activity's whole
   * content hierarchy.
   */
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message; the
    // same view is then cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap does not call
    // onClick twice; all three listeners route to the same onClick, which tells them apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, failing if the view is
    // missing or is of another type.
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onClick'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvConfirmPwd = Utils.findRequiredViewAsType(source, R.id.tv_confirmPwd, "field 'tvConfirmPwd'", TextView.class);
    target.edtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edt_confirmPwd, "field 'edtConfirmPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPageheader = null;
    target.imgDownload = null;
    target.tvDownload = null;
    target.toolbar = null;
    target.tvEmail = null;
    target.edtEmail = null;
    target.btnReset = null;
    target.tvPassword = null;
    target.edtPassword = null;
    target.tvResend = null;
    target.tvConfirmPwd = null;
    target.edtConfirmPwd = null;

    // Detaching the listeners drops the anonymous classes' captured references to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    tvResendView.setOnClickListener(null);
    tvResendView = null;
  }
}
