/*
 * One screen handles both creating an account and editing the stored profile, chosen by the "from"
 * extra equal to "profile". In profile mode it prefills fields from the session, hides the
 * password rows and locks the email. Submitting validates the form and posts a field map to the
 * signup endpoint. If a photo was picked, a second multipart request uploads it using the user id
 * that the first call settled. The image picker's result arrives in onActivityResult and is held
 * in fileUri until submit.
 */
package com.melmevex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.model.SuccessResponse;
import com.melmevex.util.Constants;
import com.melmevex.util.ImageSelectorActivity;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class SignupActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_signin)
    TextView tvSignin;
    @BindView(R.id.edt_fullname)
    EditText edtFullname;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.ll_repassword)
    LinearLayout llRepassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_repassword)
    EditText edtRepassword;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_forgetpwd)
    TextView tvForgetpwd;
    @BindView(R.id.ll_signup)
    RelativeLayout llSignup;

    @BindView(R.id.til_pwd)
    TextInputLayout tilPwd;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.tv_add_image)
    TextView tvAddImage;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    /**
     * Mode flag read from the launching intent; "profile" in any case selects update mode, and
     * anything else, including null, means signup.
     */
    private String from;
    @BindView(R.id.fl_image)
    FrameLayout flImage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * In profile mode it comes from the session; after a successful signup it is taken from the
     * response. uploadImage sends it in both cases.
     */
    private String userId;

    /**
     * Null until the picker returns an image; a non-null value makes submit go on to the image
     * upload.
     */
    private Uri fileUri=null;
    private boolean isImageUpload = false;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_signup;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvPageheader.setText(getResources().getString(R.string.sign_up));
        imgBack.setVisibility(View.VISIBLE);
        from = getIntent().getStringExtra("from");
        if (from != null && from.equalsIgnoreCase("profile")) {
            setupContent();
            tvForgetpwd.setVisibility(View.VISIBLE);
            tvAddImage.setText(getResources().getString(R.string.edit_image));
        } else {
            // Signup mode needs an editable email and both password rows, which the layout may
            // otherwise hide.
            edtEmail.setEnabled(true);
            llRepassword.setVisibility(View.VISIBLE);
            llPassword.setVisibility(View.VISIBLE);
            tvAddImage.setText(getResources().getString(R.string.add_image));
        }

    }

    /**
     * Fills the form from session keys "userId", "name", "email" and "Phonenumber" and switches
     * the header and button to update wording. Hiding the password rows matters because isValid
     * skips password checks in this mode.
     */
    private void setupContent() {
        llPassword.setVisibility(View.GONE);
        llRepassword.setVisibility(View.GONE);
        edtEmail.setEnabled(false);
        Map<String, String> profile = SessionManager.getUserDetails();
        userId = profile.get("userId");
        String fullName = profile.get("name");
        String userName = profile.get("username");
        String email = profile.get("email");
        String mobileNumber = profile.get("Phonenumber");

        tvPageheader.setText(R.string.profile_update);
        tvSignin.setText(R.string.update);

        edtFullname.setText(fullName);
        edtEmail.setText(email);
        edtMobile.setText(mobileNumber);
        // The remote photo is loaded only for a non-empty link; the round logo shows while loading
        // and if the load fails.
        if (profile.get("image_link") != null && !profile.get("image_link").equalsIgnoreCase("")) {
            Picasso.with(mContext).load(profile.get("image_link")).placeholder(R.drawable.round_logo).error(R.drawable.round_logo).into(imgProfile);
        }
    }

    private void userSignup(String logintype) {

        if (isValid()) {
            HashMap<String, String> inputs = new HashMap<String, String>();
            // Updates go to "updateUser" and carry the stored userId; new accounts use "signup"
            // with no id.
            if (from != null && from.equalsIgnoreCase("profile")) {
                inputs.put("api", "updateUser");
                inputs.put("userId", userId);
            } else {
                inputs.put("api", "signup");
            }

            inputs.put("phone", edtMobile.getText().toString().trim());
            inputs.put("email", edtEmail.getText().toString().trim());
            inputs.put("fullname", edtFullname.getText().toString().trim());
            // The email is sent as the username as well, which is why it is locked in profile
            // mode.
            inputs.put("username", edtEmail.getText().toString().trim());
            // In profile mode the password row is hidden, so this sends whatever the hidden field
            // holds, usually an empty string.
            inputs.put("password", edtPassword.getText().toString().trim());
            inputs.put("logintype", "1");

            if (fileUri != null) {
                MelmeVexApplication.prepareFilePart("logo", fileUri);
            }

            mApiInterface.signUp(inputs).enqueue(new RetroCustomCallback<SuccessResponse>(mContext, true) {
                @Override
                public void onResponseCustom(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                    if (response.isSuccessful()) {
                        // The server signals success with the string "1"; any other value shows
                        // its message and keeps the screen open.
                        if (response.body().getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            Constants.isChangedProfile=true;
                            if (from != null && from.equalsIgnoreCase("profile")) {
                                // The session copy is rewritten from the form, with the email used
                                // for both username and email and an empty final value.
                                SessionManager.createUserDetails(userId, edtFullname.getText().toString().trim(), edtEmail.getText().toString().trim(), edtEmail.getText().toString().trim(), edtMobile.getText().toString().trim(), "");
                            } else {
                                // A new account's id comes only from this response, and the image
                                // upload that follows depends on it.
                                userId = response.body().getUserid();
                            }
                            // The upload runs only after the account call succeeds, so it always
                            // has a user id; without a picked image the screen closes at once.
                            if (fileUri != null) {
                                isImageUpload = true;
                                uploadImage();
                            } else {
                                onBackPressed();
                            }

                        } else {
                            Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                }

                @Override
                public void onFailureCustom(Call<SuccessResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Sends a multipart request made of two plain-text parts, the action name and the user id,
     * plus an optional file part named "pimage[]". When fileUri is null, the file part is null.
     */
    private void uploadImage() {
        HashMap<String, String> data = new HashMap<String, String>();
        MultipartBody.Part body = null;
        if (fileUri != null) {
            body=MelmeVexApplication.prepareFilePart("pimage[]", fileUri);
        }
        mApiInterface.updateImage(RequestBody.create(MediaType.parse("text/plain"), "updateImage"), RequestBody.create(MediaType.parse("text/plain"), userId), body)
                .enqueue(new RetroCustomCallback<SuccessResponse>(mContext, true) {
                    @Override
                    public void onResponseCustom(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess().equalsIgnoreCase("1")) {
                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                onBackPressed();
                                // A non-empty image URL from the server replaces the one stored in
                                // the session.
                                if (response.body().getImage() != null && !response.body().getImage().equalsIgnoreCase("")) {
                                    SessionManager.setImageUrl(response.body().getImage());
                                }
                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        // This runs for every response, successful or not, so the screen closes
                        // once the upload attempt finishes.
                        onBackPressed();

                    }

                    @Override
                    public void onFailureCustom(Call<SuccessResponse> call, Throwable t) {
                        t.printStackTrace();
                        onBackPressed();

                    }
                });

    }

    /**
     * In profile mode only name, mobile and email must be non-blank. A signup also needs both
     * password fields, a valid email and matching passwords. The checks run in order and stop at
     * the first failure. Values are trimmed first, so "abc " and "abc" match.
     */
    private boolean isValid() {
        if (from != null && from.equalsIgnoreCase("profile")) {
            if (edtFullname.getText().toString().trim().isEmpty() || edtMobile.getText().toString().trim().isEmpty() || edtEmail.getText().toString().trim().isEmpty()) {
                Toast.makeText(mContext, R.string.all_fileld_required, Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }

        if (edtFullname.getText().toString().trim().isEmpty() || edtMobile.getText().toString().trim().isEmpty() || edtEmail.getText().toString().trim().isEmpty() || edtPassword.getText().toString().trim().isEmpty() || edtRepassword.getText().toString().trim().isEmpty()) {
            Toast.makeText(mContext, R.string.all_fileld_required, Toast.LENGTH_LONG).show();
            return false;
        } else if (!Util.isValidEmail(edtEmail.getText().toString().trim())) {
            Toast.makeText(mContext, getResources().getString(R.string.email_not_valid), Toast.LENGTH_LONG).show();
            edtEmail.setError(getResources().getString(R.string.email_not_valid));
            return false;
        } else if (!edtPassword.getText().toString().trim().equals(edtRepassword.getText().toString().trim())) {
            Toast.makeText(mContext, R.string.password_not_matched, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }


    /**
     * The frame and the profile image both open the same square-crop picker; its result comes back
     * through onActivityResult.
     */
    @OnClick({R.id.fl_image, R.id.img_back, R.id.tv_forgetpwd, R.id.ll_signup, R.id.img_profile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_forgetpwd:
                startActivity(new Intent(mActivity, ForgotPasswordActivity.class).putExtra("from", "profile"));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                break;
            case R.id.fl_image:
                ImageSelectorActivity.openImageSelector(this, ImageSelectorActivity.ImageCropType.SQUAR);
                break;
            case R.id.ll_signup:
                // The argument is fixed at "1"; the request's login type is also set to "1" inside
                // userSignup.
                userSignup("1");
                break;
            case R.id.img_profile:
                ImageSelectorActivity.openImageSelector(this, ImageSelectorActivity.ImageCropType.SQUAR);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the image selector is handled; other request codes and
        // cancels leave fileUri unchanged.
        if (requestCode == ImageSelectorActivity.REQUEST_CODE_SELECTOR && resultCode == Activity.RESULT_OK) {
            Uri uri = (Uri) data.getExtras().get("image");
            System.out.println("Received uris is == " + uri);
            if (uri != null) {
                // ImageView skips reloading when given the URI it already shows, so clearing it
                // first forces a redraw even when the same URI comes back.
                imgProfile.setImageURI(null);
                imgProfile.setImageURI(uri);
                fileUri = uri;
            }
        }
    }
}
