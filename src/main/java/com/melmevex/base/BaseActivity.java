/*
 * Base class for activities. Each subclass supplies a layout id, which onCreate sets as the
 * content view. onCreate then stores the activity in static context and activity fields shared by
 * all screens, so these fields always point at the most recently created activity. A static API
 * interface is built through ServiceGenerator when the class is loaded, and the application
 * instance is fetched the same way.
 */
package com.melmevex.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melmevex.MelmeVexApplication;
import com.melmevex.http.FNApi;
import com.melmevex.http.ServiceGenerator;
import com.melmevex.util.Util;

import javax.annotation.Nullable;

@SuppressLint("Registered")
public abstract class BaseActivity extends AppCompatActivity {

    static public Context mContext;
    public static Activity mActivity;

    /**
     * This runs at class initialisation, before any onCreate has set mContext or mActivity.
     */
    protected static FNApi mApiInterface = getApiInterfaceInstance();

    protected static MelmeVexApplication mApp = MelmeVexApplication.getInstance();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());
        // These fields are static, so every new activity overwrites them, and toast and other
        // readers see the last-created activity.
        mContext = BaseActivity.this;
        mActivity = BaseActivity.this;
    }

    protected abstract int getLayoutResourceId();

    protected void openFragmentNoHistory(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.commit();
    }

    /**
     * Uses the static context, meaning the last-created activity, which is not necessarily this
     * one.
     */
    public void toast(String message) {
        Util.toast(BaseActivity.mContext, message);
    }

    /**
     * Runs only on KitKat and above. The window may extend past the screen bounds, and content is
     * laid out behind the navigation bar in sticky immersive mode. The second
     * setSystemUiVisibility replaces the flags set by the first.
     */
    public void makeFullScreenActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    // lay out behind the nav bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    /**
     * Builds the service only while the static field is null. Every later call returns that same
     * object.
     */
    private static FNApi getApiInterfaceInstance() {
        if (mApiInterface == null)
            mApiInterface = ServiceGenerator
                    .createService(FNApi.class, mContext, mActivity);
        return mApiInterface;
    }

}
