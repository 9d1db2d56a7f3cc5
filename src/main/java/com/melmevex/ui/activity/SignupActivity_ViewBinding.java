/*
 * Wires SignupActivity's views into its fields when constructed, and takes them apart again in
 * unbind(). Each required view is looked up by id in the source view and cast to its field's type.
 * The clickable views also get a debounced listener that passes the clicked view to
 * target.onClick, so the activity tells them apart by id. Those views are also kept in fields of
 * this class, because unbind() still needs them to remove the listeners after the activity's own
 * fields have been cleared.
 */
package com.melmevex.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of SignupActivity's layout to its fields and routes the clicks of img_back,
 * tv_forgetpwd, ll_signup, img_profile and fl_image to onClick; unbind() undoes this exactly once.
 */
public class SignupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a second unbind() call is detected.
   */
  private SignupActivity target;

  /**
   * Kept only so that unbind() can detach this view's listener; the activity's own imgBack field
   * is nulled before that happens.
   */
  private View imgBackView;

  private View tvForgetpwdView;

  private View llSignupView;

  private View imgProfileView;

  private View flImageView;

  public SignupActivity_ViewBinding(SignupActivity target) {
    // Binds against the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names this description when the id is
    // not found in source. A layout without img_back therefore fails at bind time, not later with
    // a NullPointerException.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView throws when the found view is not an ImageView, again naming the field in its
    // message.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops further clicks until its reset is posted back on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvSignin = Utils.findRequiredViewAsType(source, R.id.tv_signin, "field 'tvSignin'", TextView.class);
    target.edtFullname = Utils.findRequiredViewAsType(source, R.id.edt_fullname, "field 'edtFullname'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.llRepassword = Utils.findRequiredViewAsType(source, R.id.ll_repassword, "field 'llRepassword'", LinearLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtRepassword = Utils.findRequiredViewAsType(source, R.id.edt_repassword, "field 'edtRepassword'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onClick'");
    target.tvForgetpwd = Utils.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'", TextView.class);
    tvForgetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signup, "field 'llSignup' and method 'onClick'");
    // ll_signup is cast to RelativeLayout, so the field's declared type must stay compatible with
    // the element used in the layout.
    target.llSignup = Utils.castView(view, R.id.ll_signup, "field 'llSignup'", RelativeLayout.class);
    llSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tilPwd = Utils.findRequiredViewAsType(source, R.id.til_pwd, "field 'tilPwd'", TextInputLayout.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.tvAddImage = Utils.findRequiredViewAsType(source, R.id.tv_add_image, "field 'tvAddImage'", TextView.class);
    target.tvPageheader = Utils.findRequiredViewAsType(source, R.id.tv_pageheader, "field 'tvPageheader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'onClick'");
    target.imgProfile = Utils.castView(view, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    imgProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_image, "field 'flImage' and method 'onClick'");
    target.flImage = Utils.castView(view, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    flImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SignupActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds the activity once
    // unbind() has run.
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy; activity code that
    // reads them after unbind() gets null.
    target.imgBack = null;
    target.tvSignin = null;
    target.edtFullname = null;
    target.llPassword = null;
    target.edtEmail = null;
    target.llRepassword = null;
    target.edtPassword = null;
    target.edtRepassword = null;
    target.edtMobile = null;
    target.tvForgetpwd = null;
    target.llSignup = null;
    target.tilPwd = null;
    target.tvDownload = null;
    target.imgDownload = null;
    target.tvAddImage = null;
    target.tvPageheader = null;
    target.imgProfile = null;
    target.flImage = null;
    target.toolbar = null;

    // Removing each listener also ends that listener's hold on target, since every listener set
    // above captures it in order to call onClick.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvForgetpwdView.setOnClickListener(null);
    tvForgetpwdView = null;
    llSignupView.setOnClickListener(null);
    llSignupView = null;
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    flImageView.setOnClickListener(null);
    flImageView = null;
  }
}
