package com.melmevex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.squareup.picasso.Picasso;

import javax.annotation.Nullable;

/**
 * A short text about the app, under the "title" extra, with the "ads" extra shown as an image below.
 */
public class AboutActivity extends BaseActivity {

    ImageView imgBack;
    TextView tvPageheader;
    TextView tvContent;
    ImageView imgAds;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.s_layout_text_page;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgBack = findViewById(R.id.img_back);
        tvPageheader = findViewById(R.id.tv_pageheader);
        tvContent = findViewById(R.id.tv_content);
        imgAds = findViewById(R.id.img_ads);

        String title = getIntent().getStringExtra("title");
        tvPageheader.setText(title != null ? title : "About");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvContent.setText(getAboutText());

        // The "ads" extra is an image link; without one the ad view stays hidden.
        String ads = getIntent().getStringExtra("ads");
        if (ads != null && !ads.isEmpty()) {
            imgAds.setVisibility(View.VISIBLE);
            Picasso.with(this).load(ads).into(imgAds);
        } else {
            imgAds.setVisibility(View.GONE);
        }
    }

    private String getAboutText() {
        return getString(R.string.app_name) + " brings the notices, news and events of banks and "
                + "financial institutions together in one app, so that you can follow the "
                + "institutions and notice categories that matter to you.\n\n"
                + "It also helps you manage your own money: a money manager for income and "
                + "expenses, a credit tracker for your customers, banking SMS, notes, and EMI and "
                + "share calculators. The money manager, credit tracker, SMS and notes are kept "
                + "on this phone only.";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
