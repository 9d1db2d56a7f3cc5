/*
 * Collects a loan amount, interest rate, term and payments per year, checks them in a fixed order,
 * and on success opens EMIDetailsActivity with the four trimmed values as string extras.
 * ButterKnife fills the view fields in onCreateView and clears them in onDestroy. All of the work
 * happens in the calculate button's click handler, which shows at most one field error per tap.
 * After those checks, it also parses the first three fields into P, RATE and N.
 */
package com.melmevex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melmevex.R;
import com.melmevex.ui.activity.EMIDetailsActivity;
import com.melmevex.util.Util;
import com.google.android.gms.ads.AdView;

public class FragmentEmiCalculator extends Fragment {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.tv_download)
    TextView tvDownload;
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
    @BindView(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_payableInterest)
    TextView tvPayableInterest;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.edt_payment_peryear)
    EditText edtPaymentPeryear;
    @BindView(R.id.adView)
    AdView adView;

    private Unbinder unbinder;

    /**
     * P, RATE and N are written only in the click handler, and only after amount, interest and
     * term all pass Util.isNumber.
     */
    private Double P = 0.0, RATE = 0.0, N = 0.0, EMI = 0.0;

    public FragmentEmiCalculator() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE shrinks the host activity's window when the keyboard opens, so the lower
        // fields and the calculate button can still be reached; it sets the activity's window, not
        // a setting local to this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_emi_calculator, null, false);

        //bind butter knife
        ButterKnife.bind(this, view);
        // This Unbinder is the one released in onDestroy.
        unbinder = ButterKnife.bind(this, view);

        tvPageheader.setText(R.string.emi_calculator);
        imgBack.setVisibility(View.VISIBLE);
        // The checks stop at the first failure from top to bottom, so with amount and term both
        // empty only the amount error shows.
        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field that is empty or not a number (a lone ".") gets its "required" error.
                if (!Util.isNumber(edtAmount, false)) {
                    edtAmount.setError("Amount required!");
                } else if (!Util.isNumber(edtInterest, false)) {
                    edtInterest.setError("Interest required!");
                } else if (!Util.isNumber(edtTenure, false)) {
                    edtTenure.setError("Term required!");
                } else if (edtPaymentPeryear.getText().toString().trim().isEmpty()) {
                    edtPaymentPeryear.setError("Number of payments required!");
                } else if (Util.isNumber(edtPaymentPeryear, true) && Integer.valueOf(edtPaymentPeryear.getText().toString().trim()) <= 12
                        && Integer.valueOf(edtPaymentPeryear.getText().toString().trim()) > 0) {
                    // Values are sent as the trimmed strings under the keys "amount", "interest",
                    // "term" and "numberOfPayment". Anything that reads these extras must use the
                    // same keys.
                    startActivity(new Intent(getContext(), EMIDetailsActivity.class)
                            .putExtra("amount", edtAmount.getText().toString().trim())
                            .putExtra("interest", edtInterest.getText().toString().trim())
                            .putExtra("term", edtTenure.getText().toString().trim())
                            .putExtra("numberOfPayment", edtPaymentPeryear.getText().toString().trim()));
                } else {
                    // Reached only when all four fields are filled but payments per year is not a
                    // whole number, or is 0, negative, or above 12.
                    edtPaymentPeryear.setError("Please enter less than or equal to 12 or grater than 0 on number of payment.");

                }

                // Runs on every tap after the branch above, even when the payments field failed,
                // so P, RATE and N change whenever the first three fields are numeric.
                if (Util.isNumber(edtAmount, false) && Util.isNumber(edtInterest, false) && Util.isNumber(edtTenure, false)) {
                    P = Double.valueOf(edtAmount.getText().toString().trim());
                    RATE = Double.valueOf(edtInterest.getText().toString().trim());
                    N = Double.valueOf(edtTenure.getText().toString().trim());
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls every bound view field, and a second call throws IllegalStateException.
        unbinder.unbind();
    }
}
