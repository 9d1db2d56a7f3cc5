/*
 * Acts as a small template page. onCreate binds the header, back button and ad image, and sets the
 * title from the extra or from getDefaultTitle. It then calls showContent before handling the ad.
 * Subclasses change the page by overriding getLayoutResourceId, getDefaultTitle and showContent,
 * and their layout must provide every view looked up here.
 */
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
 * Lists what the app offers, under the "title" extra, with the "ads" extra shown as an image below.
 * AboutActivity and FAQActivity are the same page with other content.
 */
public class FeaturesActivity extends BaseActivity {

    ImageView imgBack;
    TextView tvPageheader;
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
        imgAds = findViewById(R.id.img_ads);

        String title = getIntent().getStringExtra("title");
        tvPageheader.setText(title != null ? title : getDefaultTitle());
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Runs inside onCreate, so an override must not rely on anything a subclass sets up after
        // super.onCreate returns.
        showContent();

        // The "ads" extra is an image link; without one the ad view stays hidden.
        String ads = getIntent().getStringExtra("ads");
        // An empty string is treated like a missing extra, since Picasso rejects an empty path.
        if (ads != null && !ads.isEmpty()) {
            imgAds.setVisibility(View.VISIBLE);
            Picasso.with(this).load(ads).into(imgAds);
        } else {
            imgAds.setVisibility(View.GONE);
        }
    }

    /**
     * Header text used when no "title" extra is passed; subclasses return their own.
     */
    protected String getDefaultTitle() {
        return "Features";
    }

    protected void showContent() {
        ((TextView) findViewById(R.id.tv_content)).setText(getFeaturesText());
    }

    /**
     * Only the app name comes from resources; the rest of the list is fixed in code, with each
     * bullet separated by a blank line.
     */
    private String getFeaturesText() {
        return getString(R.string.app_name) + " offers:\n\n"
                + "\u2022 Latest notices of banks and financial institutions, by category, by institution and by Nepali date, with push messages for new ones.\n\n"
                + "\u2022 Favourite notices, and your own notice categories and followed institutions after signing in.\n\n"
                + "\u2022 Financial news, share market news, financial literacy articles and videos.\n\n"
                + "\u2022 Financial institutions: contacts, branches, news, events, new schemes and audio notices.\n\n"
                + "\u2022 Quick pages: IPO/FPO results, today's share price, gold and silver rates and exchange rates.\n\n"
                + "\u2022 EMI calculator with a payment schedule, and a share calculator for buying, selling and IPO.\n\n"
                + "\u2022 My money manager: monthly income and expenses, categories, PDF reports and a daily reminder.\n\n"
                + "\u2022 My credit tracker: customers, payments and credits, balances and PDF statements.\n\n"
                + "\u2022 Banking SMS: bank messages grouped by sender, with your own notes.\n\n"
                + "\u2022 My notes, horoscope and radio.";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() after the default back handling closes the page even if that handling did not,
        // and the slide animation then replaces the default exit.
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
