/*
 * Collects loan amount, interest rate, term and payments per year, validates them, and opens
 * EMIDetailsActivity with the four trimmed strings as extras, so the calculation itself happens
 * there. A banner ad is loaded when the screen starts, and the back icon closes the screen with a
 * slide animation.
 */
package com.melmevex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.R;
import com.melmevex.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import javax.annotation.Nullable;

public class EMICalculatorActivity extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_amount)
    EditText edtAmount;
    @BindView(R.id.edt_interest)
    EditText edtInterest;
    @BindView(R.id.edt_tenure)
    EditText edtTenure;
    @BindView(R.id.btn_calculate)
    Button btnCalculate;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.edt_payment_peryear)
    EditText edtPaymentPeryear;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.tv_payableInterest)
    TextView tvPayableInterest;
    @BindView(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    /**
     * These hold the last parsed inputs. Each calculate tap overwrites P, RATE and N whenever the
     * first three fields are numbers.
     */
    private Double P = 00.0;
    private Double RATE = 00.0;
    private Double N = 00.0;
    private Double EMI = 00.0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_emi_calculator);
        ButterKnife.bind(this);
        tvPageheader.setText(R.string.emi_calculator);
        imgBack.setVisibility(View.VISIBLE);
        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in order. Only the first empty one, or one that is not a
                // number (a lone "."), gets an error, and the others are not checked on that tap.
                if (!Util.isNumber(edtAmount, false)) {
                    edtAmount.setError("Amount required!");
                } else if (!Util.isNumber(edtInterest, false)) {
                    edtInterest.setError("Interest required!");
                } else if (!Util.isNumber(edtTenure, false)) {
                    edtTenure.setError("Term required!");
                } else if (edtPaymentPeryear.getText().toString().trim().isEmpty()) {
                    edtPaymentPeryear.setError("Number of payments required!");
                } else if (Util.isNumber(edtPaymentPeryear, true) && Integer.valueOf(edtPaymentPeryear.getText().toString().trim()) <= 12 && Integer.valueOf(edtPaymentPeryear.getText().toString().trim()) > 0) {
                    // The values are passed unparsed, as the trimmed text of each field.
                    startActivity(new Intent(EMICalculatorActivity.this, EMIDetailsActivity.class).putExtra("amount", edtAmount.getText().toString().trim()).putExtra("interest", edtInterest.getText().toString().trim()).putExtra("term", edtTenure.getText().toString().trim()).putExtra("numberOfPayment", edtPaymentPeryear.getText().toString().trim()));
                } else {
                    edtPaymentPeryear.setError("Please enter less than or equal to 12 or grater than 0 on number of payment.");
                }
                // Runs after the chain on every tap, even when the details screen was just started
                // or the payments field got an error. For example, amount "100000", interest "10"
                // and tenure "5" set P=100000.0, RATE=10.0 and N=5.0.
                if (Util.isNumber(edtAmount, false) && Util.isNumber(edtInterest, false) && Util.isNumber(edtTenure, false)) {
                    P = Double.valueOf(edtAmount.getText().toString().trim());
                    RATE = Double.valueOf(edtInterest.getText().toString().trim());
                    N = Double.valueOf(edtTenure.getText().toString().trim());
                }
            }
        });

        // Initialize the Mobile Ads SDK with an AdMob App ID.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Only the back icon is bound here; the calculate button uses the listener set up in onCreate.
     */
    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                // Called after finish so the slide animation applies to this screen's exit.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
        }
    }
}
