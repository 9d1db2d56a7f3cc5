/*
 * A screen with a header and a profile list whose only wired action is the back button, which
 * leaves the screen with a slide-right animation.
 */
package com.melmevex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;

import javax.annotation.Nullable;

public class ProfileListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.linearLayout2)
    RelativeLayout linearLayout2;
    @BindView(R.id.rv_profile)
    RecyclerView rvProfile;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_profile_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Sets the mContext field inherited from BaseActivity to the base context.
        mContext = getBaseContext();
        imgBack.setVisibility(View.VISIBLE);
        // This replaces the debouncing listener that ButterKnife.bind attached to the same view,
        // so back clicks reach onClick without the debounce.
        imgBack.setOnClickListener(this);
    }

    @Override
    @OnClick(R.id.img_back)
    public void onClick(View view) {
        // Only img_back is handled; clicks from any other id fall through the switch with no
        // effect.
        switch (view.getId()) {

            case R.id.img_back:
                onBackPressed();
                break;


        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

    }

}
