package com.melmevex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melmevex.R;
import com.melmevex.base.MasterFragment;
import com.melmevex.model.EventData;
import com.melmevex.util.SessionManager;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Page 3 of MainActivity. Shows FragmentProfile in fl_profile when the user is logged in, else
 * FragmentLogin, and swaps them on the "login" and "logout" events. The login state is checked
 * again on every resume, so a login made on another screen also shows the profile.
 */
public class FragmentFilter extends MasterFragment {

    @BindView(R.id.fl_profile)
    FrameLayout flProfile;
    private Unbinder unbinder;
    /**
     * The child fragment now in fl_profile; it receives the activity results forwarded here.
     */
    private Fragment currentFragment;
    private boolean showingProfile;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.s_fragment_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        showChild(SessionManager.isLoggedIn());
        return view;
    }

    /**
     * Puts FragmentProfile (loggedIn) or FragmentLogin into fl_profile without a back stack entry.
     */
    private void showChild(boolean loggedIn) {
        showingProfile = loggedIn;
        if (loggedIn) {
            currentFragment = new FragmentProfile();
        } else {
            currentFragment = new FragmentLogin();
        }
        openFragmentNoHistory(currentFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SessionManager.isLoggedIn() != showingProfile) {
            showChild(SessionManager.isLoggedIn());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventData(EventData eventData) {
        if (eventData.getFrom() == null) {
            return;
        }
        if (eventData.getFrom().equalsIgnoreCase("login") && eventData.isStatus()) {
            showChild(true);
        } else if (eventData.getFrom().equalsIgnoreCase("logout") && eventData.isStatus()) {
            showChild(false);
        }
    }

    /**
     * MainActivity forwards the Facebook result (code 1001) here; it goes on to the child shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
