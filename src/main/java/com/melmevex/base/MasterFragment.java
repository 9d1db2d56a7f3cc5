/*
 * Base fragment that, in onCreate, stores its context and host activity in static fields and keeps
 * the host's support FragmentManager for swapping fragments into the fl_profile container.
 * openFragment records the swap on the back stack and openFragmentNoHistory does not. Both commit
 * with state loss allowed, so they do not throw after the host has saved its state. The API
 * interface is built once, at class load, through ServiceGenerator.
 */
package com.melmevex.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melmevex.R;
import com.melmevex.http.FNApi;
import com.melmevex.http.ServiceGenerator;
import com.melmevex.util.TTSHelper;

import javax.annotation.Nullable;

public class MasterFragment extends Fragment {

    public static Context mContext;
    public static Activity mActivity;
    public FragmentManager mFragmentManager;
    public FragmentTransaction mFragmentTransaction;

    TTSHelper ttsHelper;

    protected static FNApi mApiInterface = getApiInterfaceInstance();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These fields are static and overwritten by each fragment as it is created.
        mContext = getContext();
        mActivity = getActivity();
        // The fragment is attached by onCreate, so the host activity is available here. Both open
        // methods need this manager, so they must be called after onCreate.
        mFragmentManager = getActivity().getSupportFragmentManager();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Adds no view of its own. The default returns null unless a layout id was passed to the
        // Fragment constructor.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Shows a short toast
     *
     * @param string String to show
     */
    public void showToast(final String string) {
        // Uses the static context, which belongs to the most recently created fragment.
        Toast.makeText(mContext, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces whatever fl_profile holds without a back stack entry, so Back does not return to
     * the previous fragment.
     */
    protected void openFragmentNoHistory(Fragment fragment) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.fl_profile, fragment);
        mFragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out_anim);
        mFragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * The replace is recorded on the back stack with a null name, so Back restores the previous
     * fragment.
     */
    protected void openFragment(Fragment fragment) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.replace(R.id.fl_profile, fragment);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * At class load, no onCreate has set mContext or mActivity yet when this first builds the
     * service.
     */
    private static FNApi getApiInterfaceInstance() {
        if (mApiInterface == null)
            mApiInterface = ServiceGenerator
                    .createService(FNApi.class, mContext, mActivity);
        return mApiInterface;
    }
}
