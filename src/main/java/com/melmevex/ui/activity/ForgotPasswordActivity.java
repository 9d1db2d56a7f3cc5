/*
 * Runs a password reset or change, chosen by the "from" extra. "login" asks for an email and
 * requests a reset code; any other value hides the email field and shows two password fields for
 * changing the signed-in user's password. onClick sets the resend flag and calls resetPassword,
 * which reads from and resend to build a parameter map whose "api" entry names the server action,
 * then posts it through forgotPassword. On success, login mode opens CodeToLoginActivity and other
 * modes go back.
 */
package com.melmevex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.model.SuccessResponse;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;

import java.util.HashMap;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.edt_confirmPwd)
    EditText edtConfirmPwd;
    @BindView(R.id.tv_confirmPwd)
    TextView tvConfirmPwd;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    /**
     * from selects the mode; email is the address passed in by the caller and is what resend
     * sends.
     */
    private String from, email;
    /**
     * Set by onClick just before each resetPassword call, which reads it to choose the request.
     */
    private boolean resend = false;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_forgot_password;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvPageheader.setText("Forgot Password!");
        imgBack.setVisibility(View.VISIBLE);

        from = getIntent().getStringExtra("from");
        email = getIntent().getStringExtra("email");

        // The starting intent must carry a "from" extra; getStringExtra returns null without it
        // and this call throws.
        if (from.equalsIgnoreCase("login")) {
            tvPassword.setVisibility(View.GONE);
            edtPassword.setVisibility(View.GONE);
        } else {
            tvPassword.setVisibility(View.VISIBLE);
            edtPassword.setVisibility(View.VISIBLE);
            tvPageheader.setText("Change Password");
            tvEmail.setVisibility(View.GONE);
            edtEmail.setVisibility(View.GONE);
            edtConfirmPwd.setVisibility(View.VISIBLE);
            tvConfirmPwd.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.img_back, R.id.btn_reset, R.id.tv_resend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // In code mode the reset button sends nothing.
                if (!from.equalsIgnoreCase("code")) {
                    resend = false;
                    resetPassword();
                }
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_resend:
                // Resend always sends forgetPassword with the email extra, whatever the fields
                // hold.
                resend = true;

                resetPassword();
                break;
        }
    }

    private void resetPassword() {
        // When offline nothing is validated or sent; only a toast appears.
        if (Util.checkInternetConnection(mContext)) {

            HashMap<String, String> params = new HashMap<>();

            // A fresh submit outside login mode takes the password branch; a resend or a
            // login-mode submit takes the email branch below.
            if (!resend && !from.equalsIgnoreCase("login")) {
                if (from.equalsIgnoreCase("code")) {
                    if (edtEmail.getText().toString().trim().isEmpty()) {
                        Util.toast(mContext, getResources().getString(R.string.please_enter_code));
                        return;
                    } else {
                        params.put("api","resetPassword");
                        params.put("email", email);
                        params.put("token", edtEmail.getText().toString().trim());
                    }
                } else {
                    // Both passwords must be non-empty and equal after trimming: "abc " and "abc"
                    // match, "abc" and "abd" do not.
                    if (edtConfirmPwd.getText().toString().trim().isEmpty() || edtPassword.getText().toString().trim().isEmpty()) {
                        Util.toast(mContext, getResources().getString(R.string.enter_pasword));
                        return;
                    } else if (!edtConfirmPwd.getText().toString().trim().equals(edtPassword.getText().toString().trim())) {
                        Util.toast(mContext, getResources().getString(R.string.password_not_matched));
                        return;
                    } else {
                        params.put("api","updateUser");
                        params.put("password", edtPassword.getText().toString().trim());
                        // The user id is read from the saved session, so a user must be signed in
                        // for this request.
                        params.put("userId",SessionManager.getUserDetails().get("userId"));
                    }
                }
            } else {
                if (resend) {
                    // Uses the email extra rather than the field, so a resend needs that extra to
                    // be set.
                    params.put("api","forgetPassword");
                    params.put("email", email);
                } else {
                    if (!resend) {
                        if (edtEmail.getText().toString().trim().isEmpty()) {
                            Util.toast(mContext, getResources().getString(R.string.email_required));
                            return;
                        }else{
                            if (!resend) {
                                // Login mode requires a non-empty email that passes
                                // Util.isValidEmail before anything is sent.
                                if (!Util.isValidEmail(edtEmail.getText().toString().trim())) {
                                    Util.toast(mContext, getResources().getString(R.string.email_not_valid));
                                    return;
                                }else{
                                    params.put("api","forgetPassword");
                                    params.put("email", edtEmail.getText().toString().trim());
                                }
                            }
                        }
                    }
                }
            }

            mApiInterface.forgotPassword(params).enqueue(new RetroCustomCallback<SuccessResponse>(mContext, true) {
                @Override
                public void onResponseCustom(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                    // Success means the success field equals "1" ignoring case; any other value,
                    // or none, shows the server's message instead.
                    if (response.body().getSuccess() != null && response.body().getSuccess().equalsIgnoreCase("1")) {
                        Util.toast(mContext, response.body().getMessage());
                        Util.toast(mContext, response.body().getMessage());

                        if(from.equalsIgnoreCase("login")){
                            // Passes the typed email on with from set to "code"; this activity is
                            // not finished, so it stays below the new screen.
                            startActivity(new Intent(mActivity, CodeToLoginActivity.class)
                                    .putExtra("from", "code")
                                    .putExtra("email", edtEmail.getText().toString().trim())
                            );
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                        }else {
                            onBackPressed();
                        }

                    } else {
                        Util.toast(mContext, response.body().getMessage());
                    }
                }

                @Override
                public void onFailureCustom(Call<SuccessResponse> call, Throwable t) {
                    // Failures only print a stack trace; no message reaches the user here.
                    t.printStackTrace();
                }
            });
        } else {
            Util.toast(mContext, getString(R.string.sorry_no_internet));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the screen and sets a slide-right transition for leaving it.
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
