/*
 * Computes share trade amounts from three number fields and writes them into result text views,
 * recalculating on every edit, radio change and button press. The 'type' argument picks the mode
 * once in onCreate: 'secondary' (any case) runs calculateData, which adds broker commission, a
 * flat 25 fee, a 0.015% fee and a capital gain tax, and any other value runs setUpIpo, which shows
 * only price times quantity. The two enum fields hold the radio selections that calculateData
 * reads, and numberIn turns each field into a double. Views exist only between onCreateView and
 * onDestroyView, where ButterKnife binds and unbinds them.
 */
package com.melmevex.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melmevex.R;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

public class FragmentShareCalculator extends Fragment {
    Unbinder unbinder;
    Activity mActivity;
    /**
     * Default mode only; onCreate replaces it with the 'type' argument.
     */
    String type = "secondary";
    Context mContext;
    @BindView(R.id.rbg_interested)
    RadioGroup rbgInterested;
    @BindView(R.id.rgb_shareType)
    RadioGroup rgbShareType;
    @BindView(R.id.rb_buying)
    RadioButton rbBuying;
    @BindView(R.id.rb_selling)
    RadioButton rbSelling;
    @BindView(R.id.rb_individual)
    RadioButton rbIndividual;
    @BindView(R.id.rb_institual)
    RadioButton rbInstititual;
    @BindView(R.id.edt_noOfShares)
    EditText edtNoOfShares;
    @BindView(R.id.edt_buyingPrice)
    EditText edtBuyingPrice;
    @BindView(R.id.edt_sellingPrice)
    EditText edtSellingPrice;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_sellingPrice)
    LinearLayout llSellingPrice;
    @BindView(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_brokerCommission)
    TextView tvBrokerCommission;
    @BindView(R.id.tv_dmatFee)
    TextView tvDmatFee;
    @BindView(R.id.tv_sebonFee)
    TextView tvSebonFee;
    @BindView(R.id.tv_amountPayable)
    TextView tvAmountPayable;
    @BindView(R.id.tv_perShareValue)
    TextView tvPerShareValue;
    @BindView(R.id.ll_capitalGain)
    LinearLayout llCapiatGain;
    @BindView(R.id.ll_secondaryView)
    LinearLayout llsecondaryView;
    @BindView(R.id.tv_capitalGain)
    TextView tvCapitalGain;
    @BindView(R.id.tv_amount_payreceive)
    TextView tvAmountPayReceivable;
    @BindView(R.id.tv_shareValue)
    TextView tv_shareValue;
    @BindView(R.id.btn_calculate)
    Button btnCalculate;

    /**
     * These stand until a radio listener fires, so before any radio is touched calculateData
     * treats the trade as a sale by an individual.
     */
    InterestType interestType = InterestType.SELLING;
    ShareType shareType = ShareType.INDIVIDUAL;

    enum ShareType {
        INDIVIDUAL,
        INSTITITUAL
    }

    enum InterestType {
        SELLING,
        BUYING
    }


    /**
     * Builds a separate fragment whose arguments carry the mode string that onCreate reads; the
     * instance it is called on is not changed.
     */
    public Fragment newInstance(String type) {
        FragmentShareCalculator fragment = new FragmentShareCalculator();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resize mode makes the window resize for the soft keyboard rather than have the keyboard
        // cover the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Requires arguments holding 'type', as newInstance sets them; whatever is stored replaces
        // the field default.
        type = getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_calculator, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        mActivity = getActivity();
        // Results are computed on each keystroke but stay hidden until the calculate button is
        // pressed; the other listeners never make this block visible.
        llResult.setVisibility(View.GONE);
        // Each watcher recalculates after every edit, so the result views stay current while
        // typing.
        edtNoOfShares.addTextChangedListener(new CustomTextWatcher(edtNoOfShares));
        edtBuyingPrice.addTextChangedListener(new CustomTextWatcher(edtBuyingPrice));
        edtSellingPrice.addTextChangedListener(new CustomTextWatcher(edtSellingPrice));

        // The secondary-only layout block is shown just in secondary mode, and every handler below
        // repeats this choice.
        if (type.equalsIgnoreCase("secondary")) {
            llsecondaryView.setVisibility(View.VISIBLE);
        } else {
            llsecondaryView.setVisibility(View.GONE);
        }
        rbgInterested.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the selling button, including -1 when the group is cleared,
                // counts as buying.
                if (checkedId == R.id.rb_selling) {
                    interestType = InterestType.SELLING;
                    llSellingPrice.setVisibility(View.VISIBLE);
                } else {
                    interestType = InterestType.BUYING;
                    llSellingPrice.setVisibility(View.GONE);
                }
                if (type.equalsIgnoreCase("secondary")) {
                    calculateData();
                    llsecondaryView.setVisibility(View.VISIBLE);
                } else {
                    llsecondaryView.setVisibility(View.GONE);
                    setUpIpo();
                }
                hideKeyboard();
            }
        });
        rgbShareType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the individual button selects the institutional tax rate.
                if (checkedId == R.id.rb_individual) {
                    shareType = ShareType.INDIVIDUAL;
                } else {
                    shareType = ShareType.INSTITITUAL;
                }
                if (type.equalsIgnoreCase("secondary")) {
                    calculateData();
                    llsecondaryView.setVisibility(View.VISIBLE);
                } else {
                    llsecondaryView.setVisibility(View.GONE);
                    setUpIpo();
                }
                hideKeyboard();
            }
        });
        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llResult.setVisibility(View.VISIBLE);
                if (type.equalsIgnoreCase("secondary")) {
                    calculateData();
                    llsecondaryView.setVisibility(View.VISIBLE);
                } else {
                    llsecondaryView.setVisibility(View.GONE);
                    setUpIpo();
                }
                llResult.setVisibility(View.VISIBLE);
                hideKeyboard();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the views must not be touched after this, and a second
        // unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setUpIpo() {
        // Empty fields, and text that is not yet a number such as a lone ".", count as 0.
        double buyingPrice = numberIn(edtBuyingPrice);
        double no_of_shares = numberIn(edtNoOfShares);
        double amount = buyingPrice * no_of_shares;
        tvAmountPayReceivable.setText("Amount Payable");
        tvTotalAmount.setText(formatDecimal(amount));
        // No fees are added in this mode, so the per-share value equals the entered price.
        tvPerShareValue.setText(formatDecimal(amount / no_of_shares));
        tvAmountPayable.setText(formatDecimal(amount));

    }

    /**
     * Computes both sides of a round trip, then shows the sale side or the purchase side per
     * interestType. Example for 100 shares bought at 100 and sold at 120: amounts 10000 and 12000,
     * commissions 60 and 72, flat fees 25 each, 0.015% fees 1.5 and 1.8, so the net gain is
     * 1814.7.
     */
    private void calculateData() {
        double buyingPrice = numberIn(edtBuyingPrice);
        double sellingPrice = numberIn(edtSellingPrice);
        double no_of_shares = numberIn(edtNoOfShares);

        double buyingAmount = buyingPrice * no_of_shares;
        double sellingAmount = sellingPrice * no_of_shares;
        double buyingBrokerCommission = getBrokerCommission(buyingAmount);
        double sellingBrokerCommission = getBrokerCommission(sellingAmount);
        // One flat 25 is charged per side, so the net gain subtracts it twice.
        double dmatFee = 25;
        // 0.015% of each side's amount, e.g. 10000 gives 1.5.
        double bsebonFee = buyingAmount * 0.00015;
        double ssebonFee = sellingAmount * 0.00015;
        double capitalGain = 0;
        // Tax applies only when the gain net of commissions and fees is positive. A net loss or
        // no gain leaves capitalGain at 0, and the capital gain row stays hidden.
        if (sellingAmount - buyingAmount - buyingBrokerCommission - sellingBrokerCommission - dmatFee - dmatFee - bsebonFee - ssebonFee > 0) {
            // Tax rate is 5% for individual and 10% for institutional; in the example an
            // individual owes 1814.7 * 0.05 = 90.735.
            if (shareType == ShareType.INDIVIDUAL) {
                capitalGain = (sellingAmount - buyingAmount - buyingBrokerCommission - sellingBrokerCommission - dmatFee - dmatFee - bsebonFee - ssebonFee) * 0.05;
            } else {
                capitalGain = (sellingAmount - buyingAmount - buyingBrokerCommission - sellingBrokerCommission - dmatFee - dmatFee - bsebonFee - ssebonFee) * 0.1;
            }
        }

        // Selling shows the sale side: profit/loss is the net gain after tax (1723.965 in the
        // example), and the amount receivable is the sale minus only sale-side charges and tax
        // (12000 - 72 - 25 - 1.8 - 90.735 = 11810.465).
        if (interestType == InterestType.SELLING) {
            if (capitalGain > 0) {
                llCapiatGain.setVisibility(View.VISIBLE);
                tvCapitalGain.setText(formatDecimal(capitalGain));
            } else {
                llCapiatGain.setVisibility(View.GONE);
            }
            llSellingPrice.setVisibility(View.VISIBLE);

            tvTotalAmount.setText(formatDecimal(sellingAmount));
            tvBrokerCommission.setText(formatDecimal(sellingBrokerCommission));
            // The flat fee uses Java's double-to-string form, so it reads "Rs. 25.0", unlike the
            // values from formatDecimal.
            tvDmatFee.setText("Rs. " + dmatFee);
            tvSebonFee.setText(formatDecimal(ssebonFee));
            tvAmountPayReceivable.setText("Amount Receivable");
            tv_shareValue.setText("Profit/loss");
            tvPerShareValue.setText(formatDecimal(sellingAmount - buyingAmount - buyingBrokerCommission - sellingBrokerCommission - dmatFee - dmatFee - bsebonFee - ssebonFee - capitalGain));
            tvAmountPayable.setText(formatDecimal(sellingAmount - sellingBrokerCommission - dmatFee - capitalGain - ssebonFee));
        } else {
            // Buying shows the purchase side only: the payable is the amount plus its commission
            // and fees (10000 + 60 + 25 + 1.5 = 10086.5), and the per-share value divides that by
            // the share count, 100.865.
            llSellingPrice.setVisibility(View.GONE);
            llCapiatGain.setVisibility(View.GONE);
            tvAmountPayReceivable.setText("Amount Payable");
            tv_shareValue.setText("Per Share Vallue");
            llCapiatGain.setVisibility(View.GONE);
            tvTotalAmount.setText(formatDecimal(buyingAmount));
            tvBrokerCommission.setText(formatDecimal(buyingBrokerCommission));
            tvDmatFee.setText("Rs. " + dmatFee);
            tvSebonFee.setText(formatDecimal(bsebonFee));
            tvPerShareValue.setText(formatDecimal((buyingAmount + buyingBrokerCommission + dmatFee + bsebonFee) / no_of_shares));
            tvAmountPayable.setText(formatDecimal(buyingAmount + buyingBrokerCommission + dmatFee + bsebonFee));
        }

    }

    /**
     * The number in a field: empty text, or text that does not parse (a lone "." while a price
     * is typed), counts as 0.
     */
    private double numberIn(EditText field) {
        try {
            // Double.valueOf also accepts forms such as "1e3"; only a NumberFormatException is
            // mapped to 0.
            return Double.valueOf(field.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Closes the soft keyboard for whatever view in the activity holds focus.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        // mActivity is set in onCreateView, so this must run after the view is created.
        View view = mActivity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, a new unattached View gives the call a view to read a window
            // token from.
            view = new View(mActivity);
        }
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }

    /**
     * Picks one rate by the amount's band and returns amount times rate; each band includes its
     * upper bound, so 50000 gets 0.6% (300) and 50000.01 gets 0.55%. Zero and negative amounts
     * fall in the first band.
     */
    private Double getBrokerCommission(double price) {
        double commission = 0;
        if (price <= 50000) {
            commission = 0.006;
        } else if (price > 50000 && price <= 500000) {
            commission = 0.0055;
        } else if (price > 500000 && price <= 2000000) {
            commission = 0.005;

        } else if (price > 2000000 && price <= 10000000) {
            commission = 0.0045;
        } else if (price > 10000000) {
            commission = 0.004;
        }
        return price * commission;
    }

    /**
     * Shared by all three fields; the EditText it holds is not read, since each edit reruns the
     * whole calculation from every field.
     */
    private class CustomTextWatcher implements TextWatcher {
        private EditText mEditText;

        public CustomTextWatcher(EditText e) {
            mEditText = e;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Runs after the text has changed, so numberIn sees the new contents.
         */
        public void afterTextChanged(Editable s) {
            if (type.equalsIgnoreCase("secondary")) {
                calculateData();
                llsecondaryView.setVisibility(View.VISIBLE);
            } else {
                llsecondaryView.setVisibility(View.GONE);
                setUpIpo();
            }
        }
    }

    /**
     * Formats with thousands grouping and two decimals, e.g. 1234.5 gives "Rs. 1,234.50", rounding
     * half-even as DecimalFormat does by default. Exactly zero is spelled out because the pattern
     * has no required integer digit and would print ".00".
     */
    String formatDecimal(double data) {
        DecimalFormat format = new DecimalFormat("#,###,###.00");
        String price = format.format(data);
        return "Rs. " + (data == 0 ? "0.00" : price);
    }

}
