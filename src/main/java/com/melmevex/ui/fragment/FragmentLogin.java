/*
 * Login screen. A sign-in tap checks the username and password, then posts them with "api"="login"
 * through mApiInterface. On a success value of "1", it saves the login flags, token and user
 * details in SessionManager and posts EventData("login", true) on the EventBus. Other taps open
 * the signup, forgot-password or Facebook activity. fbLogin and uploadImage form a second chain: a
 * signup with Facebook data, then an optional image upload, with each finishing path posting the
 * same login event. The fragment is subscribed to the EventBus only between onResume and onStop.
 */
package com.melmevex.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.CallbackManager;
import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.base.MasterFragment;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.model.LoginResponse;
import com.melmevex.http.model.SuccessResponse;
import com.melmevex.model.EventData;
import com.melmevex.ui.activity.FacebookActivity;
import com.melmevex.ui.activity.ForgotPasswordActivity;
import com.melmevex.ui.activity.SignupActivity;
import com.melmevex.util.Constants;
import com.melmevex.util.SessionManager;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class FragmentLogin extends MasterFragment {

    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.tv_forgetpwd)
    TextView tvForgetpwd;
    @BindView(R.id.tv_signin)
    TextView tvSignin;
    @BindView(R.id.rl_loginfb)
    RelativeLayout llLoginFb;
    @BindView(R.id.img_create)
    ImageView imgCreate;
    @BindView(R.id.rl_createAccount)
    RelativeLayout rlCreateAccount;
    @BindView(R.id.rl_signin)
    RelativeLayout rlSignin;
    @BindView(R.id.edt_password)
    TextInputEditText edtPassword;
    private Unbinder unbinder;
    private CallbackManager callbackManager;
    /**
     * Taken from the application singleton when the field is initialised. It is used only to build
     * the multipart image part in uploadImage.
     */
    private MelmeVexApplication mApp = MelmeVexApplication.getInstance();
    private String id, email, name, fbToken;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_login, null, false);
        // Kept so onDestroyView can release the views while the fragment object may survive, for
        // example on the back stack.
        unbinder = ButterKnife.bind(this, view);
        callbackManager = CallbackManager.Factory.create();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance; here the name is
        // only printed.
        if (getArguments() != null) {
            System.out.println("Name>> fb oncreate" + getArguments().getString("name"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves four views. The generated binding wraps each view in a
     * DebouncingOnClickListener, which drops a rapid repeat click, so a double tap does not send
     * two login requests.
     */
    @OnClick({R.id.rl_signin, R.id.rl_createAccount, R.id.rl_loginfb, R.id.tv_forgetpwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_signin:
                // Username is checked before password, so with both empty only the username toast
                // and error appear. Both checks trim, so a field holding only spaces counts as
                // empty.
                if (edtEmail.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mContext, getResources().getString(R.string.username_required), Toast.LENGTH_LONG).show();
                    edtEmail.setError(getResources().getString(R.string.username_required));
                } else if (edtPassword.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mContext, getResources().getString(R.string.password_required), Toast.LENGTH_LONG).show();
                    edtPassword.setError(getResources().getString(R.string.password_required));
                } else {
                    userLogin("normal");
                }
                break;
            case R.id.rl_createAccount:
                mActivity.startActivity(new Intent(mActivity, SignupActivity.class));
                break;
            case R.id.tv_forgetpwd:
                startActivity(new Intent(mActivity, ForgotPasswordActivity.class).putExtra("from", "login"));
                // Sets the animations for the activity transition just started; it has to follow
                // startActivity to apply to it.
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                break;
            case R.id.rl_loginfb:
                startActivity(new Intent(getActivity(), FacebookActivity.class));
                break;
        }
    }

    private void userLogin(String from) {

        HashMap<String, String> map = new HashMap<>();
        // Both branches put the same three entries, so the value of from does not change the
        // request. The username and password are sent trimmed.
        if (from.equalsIgnoreCase("facebook")) {
            map.put("api", "login");
            map.put("username", edtEmail.getText().toString().trim());
            map.put("password", edtPassword.getText().toString().trim());
        } else {
            map.put("api", "login");
            map.put("username", edtEmail.getText().toString().trim());
            map.put("password", edtPassword.getText().toString().trim());
        }
        // The body is examined only for an HTTP 2xx response. Any other status shows nothing and
        // posts no event.
        mApiInterface.callApi(map).enqueue(new RetroCustomCallback<LoginResponse>(mContext, true) {
            @Override
            public void onResponseCustom(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    // The session is fully written before the login event is posted, so a
                    // subscriber reacting to that event can already read the token and user
                    // details.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        SessionManager.setIsLoggedin(true);
                        SessionManager.setLoginStatus(true);
                        SessionManager.saveLoginToken(response.body().getData().getToken());
                        SessionManager.createUserDetails(response.body().getData().getId(), response.body().getData().getFullName(), response.body().getData().getEmail(), response.body().getData().getUsername(),
                                response.body().getData().getPhone(), response.body().getData().getImage());
                        Toast.makeText(mContext, "Login success", Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post(new EventData("login", true));
                    } else {
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailureCustom(Call<LoginResponse> call, Throwable t) {
                // Network failures are only printed; the user gets no toast and no login event.
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("Result called fragment login ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering an already registered subscriber makes EventBus throw. onResume can run
        // again after onPause without an onStop in between, so the guard is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onResume, so events posted while the fragment is stopped
        // are not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventData(EventData eventData) {
        if (eventData.getFrom().equalsIgnoreCase("facebook")) {
            System.out.println("Result called fragment ");
        }
    }


    /**
     * Registers the Facebook user with api "signup" and logintype "2", using the name, email,
     * Facebook id and image carried by eventData.
     */
    private void fbLogin(EventData eventData) {

        HashMap<String, String> map = new HashMap<>();
        final String fullname = eventData.getName();
        System.out.println("Fullname>>" + fullname);
        map.put("api", "signup");
        map.put("logintype", "2");
        map.put("email", eventData.getEmail());
        map.put("fullname", fullname);
        map.put("facebookid", eventData.getFbid());
        mApiInterface.callApi(map).enqueue(new RetroCustomCallback<LoginResponse>(mContext, true) {
            @Override
            public void onResponseCustom(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        String UserId = response.body().getData().getId();
                        Constants.isChangedProfile = true;
                        // This value decides how login finishes. With an image, uploadImage posts
                        // the login event when it completes; with no image, the event is posted
                        // here.
                        String profile_image = eventData.getImage();
                        SessionManager.setLoginStatus(true);
                        SessionManager.setIsLoggedin(true);
                        // The email fills both the email and username slots, and the phone is
                        // stored as an empty string.
                        SessionManager.createUserDetails(UserId, fullname, eventData.getEmail(), eventData.getEmail(), "", eventData.getImage());
                        if (profile_image != null) {
                            uploadImage(eventData.getImage());
                        } else {
                            Toast.makeText(mContext, R.string.login_success, Toast.LENGTH_LONG).show();
                            EventBus.getDefault().post(new EventData("login", true));
                        }

                    } else {
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailureCustom(Call<LoginResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });


    }

    /**
     * Sends the "updateImage" action and the stored userId as text/plain parts, plus the image as
     * part "pimage[]". body stays null when imageuri is null.
     */
    private void uploadImage(String imageuri) {
        MultipartBody.Part body = null;
        if (imageuri != null) {
            body = mApp.prepareFilePart("pimage[]", Uri.parse(imageuri));
        }

        // userId is read from SessionManager, so createUserDetails must already have run, as it
        // does in fbLogin before this call.
        mApiInterface.updateImage(RequestBody.create(MediaType.parse("text/plain"), "updateImage"), RequestBody.create(MediaType.parse("text/plain"), SessionManager.getUserDetails().get("userId")), body).enqueue(new RetroCustomCallback<SuccessResponse>(mContext, true) {
            @Override
            public void onResponseCustom(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        // The stored image URL is replaced only when the server returns a
                        // non-empty one.
                        if (response.body().getImage() != null && !response.body().getImage().equalsIgnoreCase("")) {
                            SessionManager.setImageUrl(response.body().getImage());
                        }
                        Toast.makeText(mContext, R.string.login_success, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }

                    // Posted for any 2xx reply, whether or not success is "1", so a rejected
                    // upload still ends the login that fbLogin already saved.
                    EventBus.getDefault().post(new EventData("login", true));
                }
            }

            @Override
            public void onFailureCustom(Call<SuccessResponse> call, Throwable t) {
                t.printStackTrace();
                // A failed upload also completes the login, since the session was saved before the
                // upload began.
                EventBus.getDefault().post(new EventData("login", true));
            }
        });
    }

    /**
     * Copies five intent extras into the arguments bundle. A missing extra is stored as null. The
     * extra "profilepic" is stored under "profilePic", while the other keys are kept as they are.
     */
    public static FragmentLogin newInstance(Intent intent) {
        Bundle bundle = new Bundle();
        String fbId = intent.getStringExtra("fbid");
        String profilePic = intent.getStringExtra("profilepic");
        String name = intent.getStringExtra("name");
        String fbToken = intent.getStringExtra("fbtoken");
        String email = intent.getStringExtra("email");

        bundle.putString("fbid", fbId);
        bundle.putString("profilePic", profilePic);
        bundle.putString("name", name);
        bundle.putString("fbtoken", fbToken);
        bundle.putString("email", email);

        FragmentLogin fragment = new FragmentLogin();
        fragment.setArguments(bundle);
        return fragment;
    }

}
