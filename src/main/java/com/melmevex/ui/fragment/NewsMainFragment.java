/*
 * Hosts five news pages in a ViewPager under a horizontally scrollable row of five tab TextViews.
 * A tap on a tab and a swipe both go through setAcive, which resets every tab background,
 * highlights one and selects the matching page. Each page change also scrolls the tab row back or
 * forward by a fixed amount, depending on whether the new page index is lower than the last one.
 * Tab positions are fixed by the order in which setUpViewpager adds the fragments.
 */
package com.melmevex.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melmevex.R;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class NewsMainFragment extends Fragment
{
    Unbinder unbinder;
    @BindView(R.id.tv_melmeVex)
    TextView tvMelmeVex;
    @BindView(R.id.tv_financialLiteracy)
    TextView tvFinancialLiteracy;
    @BindView(R.id.vp_newsmain)
    ViewPager vpNews;
    ViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.tv_videos)
    TextView tvVideos;
    @BindView(R.id.tv_sharebazar)
    TextView tvSharebazar;
    @BindView(R.id.tv_fintech)
    TextView tvFintech;
    @BindView(R.id.hsv_news)
    HorizontalScrollView hsvNews;
    /**
     * Index of the last selected page, compared with the new one to choose the scroll direction of
     * the tab row.
     */
    int oldpos = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.layout_news_main, null, false);
        unbinder = ButterKnife.bind(this, view);
        setUpViewpager();
        return view;
    }

    /**
     * The numbers passed here must match the order pages are added in setUpViewpager: 0
     * tv_melmeVex, 1 tv_sharebazar, 2 tv_financialLiteracy, 3 tv_fintech, 4 tv_videos.
     */
    @OnClick({R.id.tv_melmeVex, R.id.tv_financialLiteracy, R.id.tv_videos, R.id.tv_fintech, R.id.tv_sharebazar})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_financialLiteracy:
                // setCurrentItem inside setAcive fires onPageSelected, which calls setAcive again
                // with the same index; ViewPager does not report an unchanged item again, so this
                // stops there.
                setAcive(2);
                break;
            case R.id.tv_melmeVex:
                setAcive(0);
                break;
            case R.id.tv_videos:
                setAcive(4);
                break;
            case R.id.tv_sharebazar:
                setAcive(1);
                break;
            case R.id.tv_fintech:
                setAcive(3);
                break;


        }
    }

    private void setUpViewpager()
    {
        // The child fragment manager is used because the pages live inside this fragment.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of these calls fixes page indices 0 to 4, which onClick and setAcive rely on.
        viewPagerAdapter.addFragement(new NewsFragment().newInstance("0")); // Financial Notices
        viewPagerAdapter.addFragement(new NewsFragment().newInstance("3")); // Share Bazar
        viewPagerAdapter.addFragement(new NewsLiteracyFragment().newInstance("1")); // Financial Literacy
        viewPagerAdapter.addFragement(new NewsFragment().newInstance("2")); // Fintech
        viewPagerAdapter.addFragement(new VideoFragment());
        vpNews.setAdapter(viewPagerAdapter);
        vpNews.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                setAcive(position);

                // Converts 72 dp to pixels; with a density of 2.0 that is 144, so the row moves
                // −144 when going back and +216 (144 + 72) when going forward or reselecting.
                float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
                if (position < oldpos)
                    hsvNews.smoothScrollBy(-((int) pixels), 0);
                else
                    hsvNews.smoothScrollBy(((int) pixels) + 72, 0);
                // Stored after the scroll so the next selection compares against this page.
                oldpos = position;

            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

    }

    /**
     * Resets all five tabs to colorBack, then highlights one and selects its page; an index
     * outside 0–4 leaves every tab reset and the page unchanged.
     */
    private void setAcive(int position)
    {
        tvFinancialLiteracy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBack));
        tvVideos.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBack));
        tvSharebazar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBack));
        tvFintech.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBack));
        tvMelmeVex.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBack));
        if (position == 0)
        {
            vpNews.setCurrentItem(0);
            tvMelmeVex.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
        }
        else if (position == 1)
        {
            vpNews.setCurrentItem(1);
            tvSharebazar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
        }
        else if (position == 2)
        {
            vpNews.setCurrentItem(2);
            tvFinancialLiteracy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
        }
        else if (position == 3)
        {
            vpNews.setCurrentItem(3);
            tvFintech.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
        }
        else if (position == 4)
        {
            vpNews.setCurrentItem(4);
            tvVideos.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound views and click listeners when the view is destroyed.
        unbinder.unbind();
    }

    /**
     * Serves pre-built fragment instances from a list; getItem returns the stored instance for a
     * position instead of creating a new one.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter
    {
        List<Fragment> fragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragmentList.get(position);
        }

        public void addFragement(Fragment fragment)
        {
            // The pages are all added in setUpViewpager before setAdapter, so the list order is
            // the page order.
            fragmentList.add(fragment);
        }

        @Override
        public int getCount()
        {
            return fragmentList.size();
        }
    }
}
