package com.melmevex.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.squareup.picasso.Picasso;

import javax.annotation.Nullable;

/**
 * Shows the web page of the "url" extra under a header with the "title" extra. An "ads" extra (an
 * image link) is shown below the page, and the "detail" text of a push message above it. Opened
 * from a push ("from" = "fcm"), Back returns to MainActivity, since the push cleared the task.
 */
public class WebviewActivity extends BaseActivity {

    ImageView imgBack;
    TextView tvPageheader;
    TextView tvDetail;
    ProgressBar pbLoading;
    WebView wvPage;
    ImageView imgAds;

    private String from;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.s_layout_webview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgBack = findViewById(R.id.img_back);
        tvPageheader = findViewById(R.id.tv_pageheader);
        tvDetail = findViewById(R.id.tv_detail);
        pbLoading = findViewById(R.id.pb_loading);
        wvPage = findViewById(R.id.wv_page);
        imgAds = findViewById(R.id.img_ads);

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String ads = getIntent().getStringExtra("ads");
        String detail = getIntent().getStringExtra("detail");
        from = getIntent().getStringExtra("from");

        tvPageheader.setText(title != null ? title : getString(R.string.app_name));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (detail != null && !detail.isEmpty()) {
            tvDetail.setText(detail);
            tvDetail.setVisibility(View.VISIBLE);
        }

        if (ads != null && !ads.isEmpty()) {
            imgAds.setVisibility(View.VISIBLE);
            Picasso.with(this).load(ads).into(imgAds);
        } else {
            imgAds.setVisibility(View.GONE);
        }

        WebSettings settings = wvPage.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this screen rather than in another app.
        wvPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbLoading.setVisibility(View.GONE);
            }
        });
        if (url != null && !url.isEmpty()) {
            wvPage.loadUrl(url);
        } else {
            wvPage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages opened inside the WebView before leaving the screen.
        if (wvPage != null && wvPage.canGoBack()) {
            wvPage.goBack();
            return;
        }
        super.onBackPressed();
        if (from != null && from.equalsIgnoreCase("fcm")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
