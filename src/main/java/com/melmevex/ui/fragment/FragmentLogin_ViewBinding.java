/*
 * ButterKnife binding for FragmentLogin. The constructor fills nine view fields from the inflated
 * layout and gives four of them a click listener that forwards to target.onClick; unbind nulls the
 * fields and removes those listeners. The four clickable views are also kept in private fields,
 * because unbind still needs them after the fragment's own fields have been cleared. A missing or
 * mistyped view throws during construction, and the error names both the field and the onClick
 * method.
 */
package com.melmevex.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmevex.R;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentLogin_ViewBinding implements Unbinder {
    private FragmentLogin target;

    /**
     * Set in the constructor and read only in unbind, so the listeners can be detached without
     * going through the fragment.
     */
    private View tvForgetpwdView;
    private View llLoginFbView;
    private View rlCreateAccountView;
    private View rlSigninView;

    @UiThread
    public FragmentLogin_ViewBinding(final FragmentLogin target, View source) {
        this.target = target;

        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
        View view;
        // For clickable views, the lookup and the cast are split so the same View can be stored,
        // cast into the fragment field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onClick'");
        target.tvForgetpwd = Utils.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'", TextView.class);
        tvForgetpwdView = view;
        // The debouncing listener calls doClick, which hands the clicked view to the fragment's
        // shared onClick; that method then switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // tvSignin and the other views without a handler are bound by type only and get no
        // listener.
        target.tvSignin = Utils.findRequiredViewAsType(source, R.id.tv_signin, "field 'tvSignin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_loginfb, "field 'llLoginFb' and method 'onClick'");
        target.llLoginFb = Utils.castView(view, R.id.rl_loginfb, "field 'llLoginFb'", RelativeLayout.class);
        llLoginFbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imgCreate = Utils.findRequiredViewAsType(source, R.id.img_create, "field 'imgCreate'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_createAccount, "field 'rlCreateAccount' and method 'onClick'");
        target.rlCreateAccount = Utils.castView(view, R.id.rl_createAccount, "field 'rlCreateAccount'", RelativeLayout.class);
        rlCreateAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_signin, "field 'rlSignin' and method 'onClick'");
        target.rlSignin = Utils.castView(view, R.id.rl_signin, "field 'rlSignin'", RelativeLayout.class);
        rlSigninView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", TextInputEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentLogin target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImage = null;
        target.edtEmail = null;
        target.tvForgetpwd = null;
        target.tvSignin = null;
        target.llLoginFb = null;
        target.imgCreate = null;
        target.rlCreateAccount = null;
        target.rlSignin = null;
        target.edtPassword = null;

        // Clearing each listener removes its reference to target, so views that outlive the
        // binding no longer keep the fragment reachable.
        tvForgetpwdView.setOnClickListener(null);
        tvForgetpwdView = null;
        llLoginFbView.setOnClickListener(null);
        llLoginFbView = null;
        rlCreateAccountView.setOnClickListener(null);
        rlCreateAccountView = null;
        rlSigninView.setOnClickListener(null);
        rlSigninView = null;
    }
}
