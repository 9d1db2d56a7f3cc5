/*
 * Shows the credit profiles stored in the app's Realm database and lets the user add one or move
 * on. getRealmData queries every CreditProfileModel row and puts a new layout manager and
 * ProfileListAdapter on the list each time it runs. onCreate calls it once, and onActivityResult
 * calls it again when AddProfileActivity returns RESULT_OK for ADD_PROFILE. The add image opens
 * AddProfileActivity for a result with "for" set to "profile". The OK image opens
 * MainTransactionActivity without finishing this screen.
 */
package com.melmevex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.model.CreditProfileModel;
import com.melmevex.ui.adapters.ProfileListAdapter;

import io.realm.Realm;
import io.realm.RealmResults;

public class CreditLogProfileActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.img_ok)
    ImageView imgOk;
    @BindView(R.id.linearLayout2)
    RelativeLayout linearLayout2;
    @BindView(R.id.rv_profile)
    RecyclerView rvProfile;

    private ProfileListAdapter mAdapter;
    /**
     * Request code that links AddProfileActivity's result to the reload; any other code, or a
     * cancelled result, leaves the list as it is.
     */
    private int ADD_PROFILE = 10002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        getRealmData();

        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivityForResult(new Intent(CreditLogProfileActivity.this, AddProfileActivity.class).putExtra("for", "profile"), ADD_PROFILE);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });

        imgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(CreditLogProfileActivity.this, MainTransactionActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
    }

    private void getRealmData() {
        // Uses the Realm instance supplied by the application.
        Realm realm = MelmeVexApplication.getRealm();

        // Returns every stored profile with no filter or sort.
        RealmResults<CreditProfileModel> profiles = realm.where(CreditProfileModel.class).findAll();

        // Runs on every reload, so the layout manager and adapter are replaced rather than
        // updated.
        rvProfile.setLayoutManager(new LinearLayoutManager(this));
        rvProfile.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ProfileListAdapter(CreditLogProfileActivity.this);
        rvProfile.setAdapter(mAdapter);
        mAdapter.setData(profiles);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed closes the screen, and the slide-right animation is then applied to
        // the exit.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold: the result has to be OK and the request code has to match
        // ADD_PROFILE.
        if (resultCode == RESULT_OK && requestCode == ADD_PROFILE) {
            getRealmData();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_profile_list;
    }
}
