/*
 * Builds and shows a loan repayment schedule from four string extras: amount, yearly interest
 * percent, term and payments per year. onCreate parses them and starts calculateData. Its
 * background step works out the fixed instalment and one EMIModel row per period, then
 * onPostExecute fills the list and the three totals on the main thread. The task rewrites P, T and
 * the running totals in place, so once it ends they hold the final balance, the period count and
 * the sums. A shared progress dialog from CustomProgressbar is shown before the work and closed
 * after the list is first laid out.
 */
package com.melmevex.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.R;
import com.melmevex.model.EMIModel;
import com.melmevex.ui.adapters.EMIAdapter;
import com.melmevex.view.CustomProgressbar;
import com.melmevex.view.CustomProgressbarDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class EMIDetailsActivity extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_emi)
    RecyclerView rvEmi;
    @BindView(R.id.tv_totalInterest)
    TextView tvTotalInterest;
    @BindView(R.id.tv_totalPrinciple)
    TextView tvTotalPrinciple;
    @BindView(R.id.tv_totalBalance)
    TextView tvTotalBalance;
    @BindView(R.id.adView)
    AdView adView;
    CustomProgressbarDialog progressbarDialog;

    /**
     * Starts as the loan amount and becomes the balance still owed after each period.
     */
    private Double P = 0.0;
    private Double RATE = 0.0;
    /**
     * Term in years until doInBackground turns it into a count of periods.
     */
    private Double T = 0.0;
    private Double EMI = 0.0;
    private int numberOfPayment = 1;
    private EMIAdapter mAdapter;
    List<EMIModel> list = new ArrayList<>();
    double totalPaid = 0.0;
    double principle = 0.0;
    double totalPrinciple = 0.0;
    double Interest = 0.0;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_emi_calculator_details);
        ButterKnife.bind(this);
        tvPageheader.setText(R.string.emi_calculator);
        imgBack.setVisibility(View.VISIBLE);
        progressbarDialog = new CustomProgressbarDialog(getApplicationContext(), this);
        // Each extra must be present and numeric, otherwise the parse throws and onCreate does not
        // complete.
        P = Double.valueOf(getIntent().getStringExtra("amount"));
        RATE = Double.valueOf(getIntent().getStringExtra("interest"));
        T = Double.valueOf(getIntent().getStringExtra("term"));
        numberOfPayment = Integer.valueOf(getIntent().getStringExtra("numberOfPayment"));
        new calculateData().execute();
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
        }
    }

    private class calculateData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            CustomProgressbar.progressDialog = CustomProgressbar.showProgressDialog(EMIDetailsActivity.this);
            CustomProgressbar.progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Per-period rate as a fraction: the yearly percent divided by payments per year and
            // by 100, e.g. 12 with 12 payments gives 0.01.
            double r = RATE / (numberOfPayment * 100);
            // Years become periods, e.g. 1 year at 12 payments a year gives 12; a fractional count
            // such as 12.5 makes the loop below run 13 times.
            T = T * numberOfPayment;
            // Annuity formula EMI = P*r*(1+r)^n/((1+r)^n-1). For example, P=1000, r=0.01 and n=12
            // give about 88.85. A zero rate, where the formula is 0/0, repays P in T equal parts.
            EMI = r == 0 ? P / T : P * r * (Math.pow((1 + r), T) / (Math.pow((1 + r), T) - 1));
            for (int i = 0; i < T; i++) {
                totalPaid = totalPaid + EMI;
                // Interest for a period is the opening balance times r, e.g. 1000 * 0.01 = 10 in
                // the first period; the rest of the 88.85 instalment, 78.85, reduces the
                // principal.
                Interest += P * r;
                principle = EMI - (P * r);
                totalPrinciple = totalPrinciple + EMI - (P * r);
                System.out.println("EMI PerMonth Serplus>>" + totalPaid);
                System.out.println("Amount>>" + String.valueOf(P));
                System.out.println("Interest >>" + (P * r));
                System.out.println("Total Interest >>" + Interest);
                // The last column is the balance after this payment, the same value the next
                // statement stores into P; in the example it is 921.15.
                list.add(new EMIModel(String.format("%.2f", (P * r)), String.format("%.2f", EMI), String.format("%.2f", principle), String.format("%.2f", (P - EMI + (P * r)))));
                // P is updated only after the row is added, so every P * r above uses the balance
                // at the start of the period.
                P = (P - EMI) + (P * r);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after doInBackground, so the views can be changed here.
            mAdapter = new EMIAdapter(getBaseContext(), list);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rvEmi.setLayoutManager(mLayoutManager);
            rvEmi.setItemAnimator(new DefaultItemAnimator());
            rvEmi.setAdapter(mAdapter);
            tvTotalInterest.setText(String.format("%.2f", Interest));
            // P now holds the balance left after the last period, which is close to zero apart
            // from rounding.
            tvTotalBalance.setText(String.format("%.2f", P));
            tvTotalPrinciple.setText(String.format("%.2f", totalPrinciple));
            // The dialog is closed on the list's first global layout, and the listener then
            // removes itself so this happens only once.
            final ViewTreeObserver observer = rvEmi.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (CustomProgressbar.progressDialog != null && CustomProgressbar.progressDialog.isShowing()) {
                        CustomProgressbar.progressDialog.dismiss();
                    }
                    rvEmi.getViewTreeObserver().removeOnGlobalLayoutListener(this);  // remove listener here
                }
            });


        }
    }
}
