/*
 * Turns the forgot-password layout into a screen where the user enters a verification code and is
 * logged in with it. onCreate reads the "from" and "email" extras, hides the password row and
 * turns the email field into the code input. The reset button and the resend link both call
 * resetPassword, and the resend flag decides which "api" action the request map names. A resend
 * asks the server to send the code again. A reset sends the typed code as the token and, on
 * success, stores the returned session and user details and opens the main screen. onClick sets
 * the flag just before each call, and the response callback reads it again to decide whether to
 * log in.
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
import com.melmevex.http.model.LoginResponse;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;

import java.util.HashMap;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class CodeToLoginActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.tv_resend)
    TextView tvResend;

    private String from;
    /**
     * Address passed in from the previous screen and sent with both kinds of request, so the user
     * never retypes it here.
     */
    private String email;
    /**
     * Picks the request that resetPassword builds, and whether a successful reply logs the user
     * in.
     */
    private boolean resend = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        tvPageheader.setText(R.string.code_verification);
        imgBack.setVisibility(View.VISIBLE);

        from = getIntent().getStringExtra("from");
        email = getIntent().getStringExtra("email");

        // The password row has no part in code entry, so it is hidden and the email row is
        // relabelled below to take the code.
        tvPassword.setVisibility(View.GONE);
        edtPassword.setVisibility(View.GONE);

        edtEmail.setHint(getResources().getString(R.string.code));
        tvResend.setVisibility(View.VISIBLE);
        tvEmail.setText(R.string.enter_verification_code);
    }

    /**
     * Every click sets resend before calling resetPassword, so the flag always matches the button
     * pressed last.
     */
    @OnClick({R.id.img_back, R.id.btn_reset, R.id.tv_resend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_resend:
                resend = true;
                resetPassword();
                break;
            case R.id.btn_reset:
                resend = false;
                resetPassword();
                break;
        }
    }

    private void resetPassword() {
        // Connectivity is checked first; when offline, no request map is built and only a toast is
        // shown.
        if (Util.checkInternetConnection(mContext)) {

            HashMap<String, String> param = new HashMap<>();

            // A resend needs only the stored email and ignores the typed code, so it works while
            // the field is still empty.
            if (resend) {
                param.put("api", "forgetPassword");
                param.put("email", email);
            } else {
                // Input that is blank or only whitespace stops here with a toast and no network
                // call, because the text is trimmed first.
                if (edtEmail.getText().toString().trim().equalsIgnoreCase("") || edtEmail.getText().toString().trim().isEmpty()) {
                    Util.toast(mContext, getString(R.string.please_enter_verification));
                    return;
                } else {
                    param.put("api", "resetPassword");
                    param.put("email", email);
                    param.put("token", edtEmail.getText().toString().trim());
                }
            }

            // Both kinds of request use the same endpoint; the "api" entry in the map selects the
            // server action.
            mApiInterface.resetPassword(param).enqueue(new RetroCustomCallback<LoginResponse>(mContext, true) {
                @Override
                public void onResponseCustom(Call<LoginResponse> call, Response<LoginResponse> response) {
                    // Success means the string "1", compared ignoring case; any other value,
                    // including null, goes to the else branch, which shows the server's message.
                    if (response.body().getSuccess() != null && response.body().getSuccess().equalsIgnoreCase("1")) {
                        Util.toast(mContext, response.body().getMessage());
                        // Only the code-verification reply carries login data; a successful resend
                        // just shows the message and stays on this screen.
                        if (!resend) {
                            // The session flags, token and profile are saved before MainActivity
                            // starts, so the next screen finds a logged-in session.
                            SessionManager.setIsLoggedin(true);
                            SessionManager.setLoginStatus(true);
                            SessionManager.saveLoginToken(response.body().getData().getToken());
                            SessionManager.createUserDetails(response.body().getData().getId(),
                                    response.body().getData().getFullName(),
                                    response.body().getData().getEmail(),
                                    response.body().getData().getUsername(),
                                    response.body().getData().getPhone(),
                                    response.body().getData().getImage());

                            // CLEAR_TOP removes activities above an existing MainActivity, and
                            // finish() removes this screen so Back cannot return to code entry.
                            startActivity(new Intent(mActivity, MainActivity.class).putExtra("from", "reset").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            finish();
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

                        }
                    } else {
                        Util.toast(mContext, response.body().getMessage());
                    }
                }

                @Override
                public void onFailureCustom(Call<LoginResponse> call, Throwable t) {
                    // Failures are only printed to the stack trace; the user sees no message from
                    // this path.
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
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected int getLayoutResourceId() {
        // Reuses the forgot-password layout, which onCreate relabels.
        return R.layout.layout_forgot_password;
    }
}
