/*
 * Shows four RashifalFragment pages (daily, weekly, monthly, yearly) in a ViewPager under a row of
 * four tab labels. Swiping fires onPageSelected and tapping a label calls onClick, and both end in
 * setAcive. setAcive moves the pager and paints the matching label orange while the other labels
 * return to the background colour. Page indexes 0 to 3 must stay in the order the fragments are
 * added.
 */
package com.melmevex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.ui.fragment.RashifalFragment;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class RashifalActivity extends BaseActivity {

    @BindView(R.id.tv_pageheader)
    TextView tvPageHeader;

    @BindView(R.id.tv_daily)
    TextView tvDaily;

    @BindView(R.id.tv_weekly)
    TextView tvWeekly;

    @BindView(R.id.tv_monthly)
    TextView tvMonthly;

    @BindView(R.id.tv_yearly)
    TextView tvYearly;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.vp_rashifal)
    ViewPager vpRashifal;

    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        imgBack.setVisibility(View.VISIBLE);
        tvPageHeader.setText("आर्थिक राशिफल");

        setUpViewpager();

    }

    /**
     * Supplies this screen's layout id through the BaseActivity hook.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_rashifal;
    }

    private void setUpViewpager() {

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of these calls fixes the page indexes: daily 0, weekly 1, monthly 2, yearly 3,
        // matching setAcive and onClick.
        viewPagerAdapter.addFragement(new RashifalFragment().newInstance("daily"));
        viewPagerAdapter.addFragement(new RashifalFragment().newInstance("weekly"));
        viewPagerAdapter.addFragement(new RashifalFragment().newInstance("monthly"));
        viewPagerAdapter.addFragement(new RashifalFragment().newInstance("yearly"));

        vpRashifal.setAdapter(viewPagerAdapter);
        // A limit of 3 keeps all four pages alive from any current page, so switching tabs does
        // not recreate them.
        vpRashifal.setOffscreenPageLimit(3);
        vpRashifal.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the same highlighting path as label taps.
                setAcive(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }

    /**
     * Resets all four labels first, so at most one is highlighted afterwards. A position outside 0
     * to 3 leaves none highlighted and the page unchanged. For example, setAcive(2) shows the
     * monthly page and colours tvMonthly.
     */
    private void setAcive(int position) {
        tvDaily.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBack));
        tvWeekly.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBack));
        tvMonthly.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBack));
        tvYearly.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBack));

        if (position == 0) {
            vpRashifal.setCurrentItem(0);
            tvDaily.setBackgroundColor(ContextCompat.getColor(this, R.color.colorOrange));
        } else if (position == 1) {
            vpRashifal.setCurrentItem(1);
            tvWeekly.setBackgroundColor(ContextCompat.getColor(this, R.color.colorOrange));
        } else if (position == 2) {
            vpRashifal.setCurrentItem(2);
            tvMonthly.setBackgroundColor(ContextCompat.getColor(this, R.color.colorOrange));
        } else if (position == 3) {
            vpRashifal.setCurrentItem(3);
            tvYearly.setBackgroundColor(ContextCompat.getColor(this, R.color.colorOrange));
        }
    }

    @OnClick({R.id.tv_daily, R.id.tv_weekly, R.id.tv_monthly, R.id.tv_yearly, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_daily:
                setAcive(0);
                break;
            case R.id.tv_weekly:
                setAcive(1);
                break;
            case R.id.tv_monthly:
                setAcive(2);
                break;
            case R.id.tv_yearly:
                setAcive(3);
                break;
            case R.id.img_back:
                // The back arrow is the last case, so the missing break has no effect.
                onBackPressed();
        }
    }


    /**
     * Serves pages from a list filled before the adapter is attached to the pager; getCount is the
     * list size, four here.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {


        List<Fragment> fragmentList = new ArrayList<>();


        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // The pager passes only indexes below getCount, so the lookup stays in range.
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }


        public void addFragement(Fragment fragment) {
            fragmentList.add(fragment);
        }
    }
}
