/*
 * Shows the "more" screen. onCreateView inflates and binds the layout and labels the logout row as
 * sign in or log out from SessionManager. setUserVisibleHint refreshes that label whenever the
 * fragment becomes visible with its views bound. onClick opens FinancialInstitutionsActivity,
 * opens the share login web page, or logs out and posts a logout EventData on the default
 * EventBus. onDestroyView releases the bindings, so bound fields are usable only between those two
 * callbacks.
 */
package com.melmevex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melmevex.R;
import com.melmevex.base.MasterFragment;
import com.melmevex.model.EventData;
import com.melmevex.ui.activity.FinancialInstitutionsActivity;
import com.melmevex.util.SessionManager;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

public class MoreFragment extends MasterFragment {

    /**
     * Holds the handle returned by ButterKnife.bind in onCreateView. onDestroyView calls it to
     * release the bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_financialIntitutions)
    LinearLayout llFinancialIntitutions;
    @BindView(R.id.ll_meroshareLogin)
    LinearLayout llMeroshareLogin;
    @BindView(R.id.ll_forexExchageRate)
    LinearLayout llForexExchageRate;
    @BindView(R.id.ll_goldSilverRates)
    LinearLayout llGoldSilverRates;
    @BindView(R.id.ll_aboutus)
    LinearLayout llAboutus;
    @BindView(R.id.ll_blog)
    LinearLayout llBlog;
    @BindView(R.id.ll_privacypolicy)
    LinearLayout llPrivacypolicy;
    @BindView(R.id.ll_features)
    LinearLayout llFeatures;
    @BindView(R.id.ll_faq)
    LinearLayout llFaq;
    @BindView(R.id.ll_contactus)
    LinearLayout llContactus;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    private Context mContext;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // tvLogout is null before onCreateView and after onDestroyView; onCreateView sets the label.
        if (isVisibleToUser && tvLogout != null) {
            if (!SessionManager.isLoggedIn()) {
                tvLogout.setText(getResources().getString(R.string.sign_in));
            } else {
                tvLogout.setText(getResources().getString(R.string.log_out));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's layout params are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.layout_more, null, false);
        unbinder = ButterKnife.bind(this, view);
        if (!SessionManager.isLoggedIn()) {
            tvLogout.setText(getResources().getString(R.string.sign_in));
        } else {
            tvLogout.setText(getResources().getString(R.string.log_out));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only these three ids reach this handler; the other bound rows get no click handling here.
     */
    @OnClick({R.id.tv_merosharelogin, R.id.tv_financialinstitutions, R.id.rl_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_financialinstitutions:
                Intent intent = new Intent(mActivity, FinancialInstitutionsActivity.class);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.tv_merosharelogin:
                Uri webpage = Uri.parse("https://meroshare.cdsc.com.np/");
                Intent intentWb = new Intent(Intent.ACTION_VIEW, webpage);
                // resolveActivity returns null when no installed app can show the page. In that
                // case the tap is ignored instead of raising ActivityNotFoundException.
                if (intentWb.resolveActivity(mActivity.getPackageManager()) != null) {
                    startActivity(intentWb);
                }

                break;
            case R.id.rl_logout:
                if (SessionManager.isLoggedIn()) {
                    SessionManager.logoutUser(mActivity);
                    SessionManager.setIsLoggedin(false);
                }
                // Posted even when nobody was logged in, so subscribers also receive the event
                // when the row is tapped as sign in.
                EventBus.getDefault().post(new EventData("logout", true));
                break;
        }
    }
}
