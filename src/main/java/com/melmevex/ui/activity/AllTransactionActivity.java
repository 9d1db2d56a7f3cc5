/*
 * Shows every credit and payment log entry for one credit profile, with totals and a net due or
 * advance amount. onCreate reads the profile id, attaches an AllTransactionAdapter to the
 * RecyclerView, hides the per-customer actions and sets Constants.CURRENCY from the stored
 * profile. onResume, and a RESULT_OK for ADD_CUSTOMER, call getRealmData. That method loads the
 * profile's customers and hands them to displayAmountOfCusomer. There the profile's log rows are
 * summed, the matching customers get their last date and balance, and adapter rows and summary
 * labels are built.
 */
package com.melmevex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.model.AllTransactionModel;
import com.melmevex.model.CreditLogTransactionModel;
import com.melmevex.model.CreditProfileModel;
import com.melmevex.model.CustomerModel;
import com.melmevex.ui.adapters.AllTransactionAdapter;
import com.melmevex.util.Constants;
import com.melmevex.util.RealmOperations;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class AllTransactionActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.img_transaction)
    ImageView imgTransaction;

    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view_menu)
    View viewMenu;
    @BindView(R.id.rv_transaction)
    RecyclerView rvTransaction;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.view_category)
    View viewCategory;
    @BindView(R.id.tv_creditAmount)
    TextView tvCreditAmount;
    @BindView(R.id.tv_payments)
    TextView tvPayments;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_noTransaction)
    TextView tvNoTransaction;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv_give_credit)
    TextView tvGiveCredit;
    @BindView(R.id.tv_acceptPayment)
    TextView tvAcceptPayment;
    /**
     * Profile id from the "id" extra, defaulting to 1; it scopes both the customer and the log
     * queries.
     */
    private int profileId;
    /**
     * Replaced with a fresh query result on every refresh.
     */
    private List<CustomerModel> list = new ArrayList<>();
    private AllTransactionAdapter mAdapter;
    /**
     * Request code checked in onActivityResult to decide whether to reload.
     */
    private final int ADD_CUSTOMER = 10001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        profileId = getIntent().getIntExtra("id", 1);
        tvPageheader.setText(getString(R.string.my_credit_tracker));
        imgTransaction.setVisibility(View.VISIBLE);

        rvTransaction.setLayoutManager(new LinearLayoutManager(this));
        rvTransaction.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new AllTransactionAdapter(this);
        rvTransaction.setAdapter(mAdapter);
        initViews();
        CreditProfileModel model = MelmeVexApplication.getRealm().where(CreditProfileModel.class).equalTo("id", profileId).findFirst();
        // Overrides the my_credit_tracker header set a few lines above, so this is the text that
        // stays.
        tvPageheader.setText("Transaction List");
        // The net amount line reads this currency, while the total and credit labels read the
        // session currency.
        Constants.CURRENCY = model.getCurrncy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen becomes visible, so changes saved on other screens show up
        // on return.
        getRealmData();
    }

    private void initViews() {
        tvEdit.setVisibility(View.GONE);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AllTransactionActivity.this, AddProfileActivity.class).putExtra("profileId", profileId).putExtra("for", "update"));
            }
        });
        // initViews runs after onCreate has made imgTransaction visible, so it ends up hidden.
        imgTransaction.setVisibility(View.GONE);
        imgCall.setVisibility(View.GONE);
        imgDownload.setVisibility(View.GONE);
        tvAcceptPayment.setVisibility(View.GONE);
        tvGiveCredit.setVisibility(View.GONE);

    }

    private void getRealmData() {
        list = RealmOperations.getCustomer(profileId);
        displayAmountOfCusomer(list);
        // The adapter count reflects the rows just built from log entries, so the empty label
        // follows transactions, not the number of customers.
        if (mAdapter.getItemCount() == 0)
            tvNoTransaction.setVisibility(View.VISIBLE);
        else
            tvNoTransaction.setVisibility(View.GONE);
    }

    private void displayAmountOfCusomer(List<CustomerModel> list) {
        int creditAmount = 0, paymentAmount = 0, paymentItems = 0, creditItems = 0;
        // All log rows for this profile, read in query order; every later total and row comes from
        // this list.
        List<CreditLogTransactionModel> dataList = MelmeVexApplication.getRealm().where(CreditLogTransactionModel.class).equalTo("profile_id", profileId).findAll();
        List<AllTransactionModel> transactionList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Realm realm = MelmeVexApplication.getRealm();
            // Opens a write transaction only when none is active, so the customer setters below
            // run inside one.
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            // Any entry with credit above zero counts as a credit; every other entry counts as a
            // payment. For example, credit 500, payment 200 and an all-zero entry give 1 credit of
            // 500 and 2 payments totalling 200.
            if (dataList.get(i).getCredit() > 0) {
                creditItems = creditItems + 1;
                creditAmount = creditAmount + (dataList.get(i).getCredit());
            } else {
                paymentItems = paymentItems + 1;
                paymentAmount = paymentAmount + (dataList.get(i).getPayment());
            }
            // Stops at the first customer with a matching id, so each entry yields at most one
            // row; entries with no matching customer still count in the totals but add no row.
            for (int j = 0; j < list.size(); j++) {
                if (dataList.get(i).getCustomerId() == list.get(j).getId()) {


                    // Overwritten by each matching entry, so a customer ends up with the date of
                    // its last entry in query order, stored as the raw date value.
                    list.get(j).setLastdate(String.valueOf(dataList.get(i).getDate()));
                    // balance of this single transaction: credits negative, payments positive
                    int lastBalance;
                    if (dataList.get(i).getCredit() > 0) {
                        lastBalance = 0 - (dataList.get(i).getCredit());
                    } else {
                        lastBalance = dataList.get(i).getPayment();
                    }

                    list.get(j).setLastbalance(lastBalance);
                    AllTransactionModel model = new AllTransactionModel();
                    model.setName(list.get(j).getName());
                    model.setAddress(list.get(j).getAddress());
                    model.setContact(list.get(j).getContact());
                    model.setLastbalance(lastBalance);
                    // The row shows the date formatted by Util.getConvertedDate, unlike the raw
                    // value stored on the customer.
                    model.setLastdate(Util.getConvertedDate(dataList.get(i).getDate()));
                    transactionList.add(model);
                    break;
                }
            }

            // Commits once per log entry, so each iteration opens and closes its own write.
            realm.commitTransaction();
        }
        // The total label shows the payment sum in the session currency.
        tvTotalAmount.setText(SessionManager.getCurrency() + " " + paymentAmount);
        tvCreditAmount.setText(SessionManager.getCurrency() + " " + creditAmount);
        tvPayments.setText(paymentItems + " " + getResources().getString(R.string.payments));
        tvCredit.setText(creditItems + " " + getResources().getString(R.string.credits));
        mAdapter.setData(transactionList);
        // Net amount: payments 200 against credits 500 shows 300 in orange as due; when the two
        // are equal, only the text is set to 0, and the color and type label are left unchanged.
        if (paymentAmount > creditAmount) {
            tvAmount.setText(Constants.CURRENCY + " " + (paymentAmount - creditAmount));
            tvAmount.setTextColor(ContextCompat.getColor(AllTransactionActivity.this, R.color.colorPrimary));
            tvType.setText(getResources().getString(R.string.advanced));
        } else if (creditAmount > paymentAmount) {
            tvAmount.setText(Constants.CURRENCY + " " + (creditAmount - paymentAmount));
            tvAmount.setTextColor(ContextCompat.getColor(AllTransactionActivity.this, R.color.colorOrange));
            tvType.setText(getResources().getString(R.string.due));
        } else
            tvAmount.setText(Constants.CURRENCY + " 0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the customer-adding request returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_CUSTOMER) {
            getRealmData();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_all_transaction;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out-right animation as the screen closes.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
