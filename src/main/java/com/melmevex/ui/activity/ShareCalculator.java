package com.melmevex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.ui.adapters.ViewpagerAdapter;
import com.melmevex.ui.fragment.FragmentShareCalculator;
import com.google.android.material.tabs.TabLayout;

import javax.annotation.Nullable;

/**
 * Share calculator with two tabs of FragmentShareCalculator: the secondary market (buying and
 * selling, type "secondary") and IPO (type "ipo").
 */
public class ShareCalculator extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_mainpage)
    ViewPager vpMainpage;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.s_layout_share_calculator;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvPageheader.setText("Share Calculator");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // newInstance is an instance method that builds a new fragment carrying the "type"
        // argument the fragment reads in onCreate.
        ViewpagerAdapter adapter = new ViewpagerAdapter(getSupportFragmentManager());
        adapter.addFragement(new FragmentShareCalculator().newInstance("secondary"));
        adapter.addFragement(new FragmentShareCalculator().newInstance("ipo"));
        vpMainpage.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpMainpage);
        // The adapter has no page titles, so the tab texts are set here.
        tabLayout.getTabAt(0).setText("Secondary Market");
        tabLayout.getTabAt(1).setText("IPO");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
