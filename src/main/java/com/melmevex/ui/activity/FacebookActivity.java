package com.melmevex.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.ImageRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the Facebook login. On success it finishes with result code 1001 (RESULT_FACEBOOK) and
 * the extras MainActivity reads: "fbid", "profilepic", "name", "fbtoken" and "email". On cancel
 * or error it finishes with RESULT_CANCELED.
 */
public class FacebookActivity extends AppCompatActivity {

    public static final int RESULT_FACEBOOK = 1001;

    private CallbackManager callbackManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        returnProfile(object, loginResult);
                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,first_name,last_name,email");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        cancel();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        exception.printStackTrace();
                        cancel();
                    }
                });
        // After a recreation the login is already running, so it is not started again.
        if (savedInstanceState == null) {
            // Logging out first makes every attempt a fresh login.
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        }
    }

    /**
     * A failed Graph request gives no object; that ends like a cancel.
     */
    private void returnProfile(JSONObject object, LoginResult loginResult) {
        if (object == null) {
            cancel();
            return;
        }
        try {
            String fbid = object.getString("id");
            String name = object.optString("first_name") + " " + object.optString("last_name");
            Intent data = new Intent();
            data.putExtra("fbid", fbid);
            data.putExtra("profilepic", ImageRequest.getProfilePictureUri(fbid, 400, 400).toString());
            data.putExtra("name", name.trim());
            // The stand-in AccessToken offers no getter, so its text form is sent as the token.
            data.putExtra("fbtoken", String.valueOf(loginResult.getAccessToken()));
            data.putExtra("email", object.optString("email"));
            setResult(RESULT_FACEBOOK, data);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
            cancel();
        }
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
