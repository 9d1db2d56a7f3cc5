/*
 * Lists the customers of one credit profile, shows each customer's balance and last transaction
 * date, and narrows the list as the user types in the search box. Each time the screen resumes, it
 * loads the profile's customers from Realm and sums that profile's transactions per customer. It
 * writes the sums back onto the Realm objects and hands the list to the adapter. The list, the
 * adapter and profileId are shared by the resume reload, the search watcher and the click
 * handlers. Those handlers open the add, edit, per-customer and all-transactions screens.
 */
package com.melmevex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.model.CreditLogTransactionModel;
import com.melmevex.model.CreditProfileModel;
import com.melmevex.model.CustomerModel;
import com.melmevex.ui.adapters.CustomerAdapter;
import com.melmevex.util.Constants;
import com.melmevex.util.RealmOperations;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

public class MainTransactionActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_transaction)
    ImageView imgTransaction;
    @BindView(R.id.img_switch)
    ImageView imgSwitch;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.rv_profileFilter)
    RecyclerView rvProfileFilter;
    @BindView(R.id.rv_profiles)
    RecyclerView rvProfiles;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_noTransaction)
    TextView tvNoTransaction;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.tv_profileName)
    TextView tvProfileName;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.editText)
    EditText editText;

    /**
     * Full customer set from the last reload; the search watcher filters from this list, and
     * filterList is rebuilt on each non-empty query.
     */
    private List<CustomerModel> list = new ArrayList<>();
    private List<CustomerModel> filterList = new ArrayList<>();
    /**
     * Request code that matches the AddCustomerActivity result in onActivityResult.
     */
    private final int ADD_CUSTOMER = 10001;
    private CustomerAdapter mAdapter;
    /**
     * Profile whose customers, transactions and edit screens this activity works on; it is passed
     * on to every screen launched from here.
     */
    private int profileId;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_main_transaction;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field is null until this call, so it has to come before any listener
        // setup below.
        ButterKnife.bind(this);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The intent value (default 1) is replaced on the next line, so the session's credit
        // profile id is the one used everywhere.
        profileId = getIntent().getIntExtra("id", 1);
        profileId = SessionManager.getCreditProfileId();
        tvPageheader.setText(getString(R.string.my_credit_tracker));
        imgTransaction.setVisibility(View.VISIBLE);

        rvProfiles.setLayoutManager(new LinearLayoutManager(this));
        rvProfiles.setItemAnimator(new DefaultItemAnimator());

        // Created before initViews() and the text watcher, both of which call into mAdapter.
        mAdapter = new CustomerAdapter(this);
        rvProfiles.setAdapter(mAdapter);

        initViews();
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Case-sensitive substring match on the name: typing "an" keeps "Dan" but not
                // "Anna".
                if (s.length() > 0) {
                    filterList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getName().contains(s)) {
                            filterList.add(list.get(i));
                        }
                    }
                    mAdapter.setData(filterList);
                } else {
                    // Clearing the box shows the full list again without reloading from Realm.
                    mAdapter.setData(list);
                }
                // Shows the empty label when the current view, filtered or not, has no rows.
                if (mAdapter.getItemCount() == 0) {
                    tvNoTransaction.setVisibility(View.VISIBLE);
                } else {
                    tvNoTransaction.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Looks up the profile row by id; its name fills the header and its currency goes into a
        // static field.
        CreditProfileModel model = MelmeVexApplication.getRealm()
                .where(CreditProfileModel.class).equalTo("id", profileId).findFirst();
        tvProfileName.setText(model.getName());
        // Shared static currency, so it follows whichever profile this screen opened last.
        Constants.CURRENCY = model.getCurrncy();
        // A customer tap opens that customer's transactions and passes both the customer id and
        // the profile id.
        mAdapter.setListener(new CustomerAdapter.OnItemClickListener() {
            @Override
            public void onclick(int id) {
                startActivity(new Intent(MainTransactionActivity.this, PersonalTransaction.class)
                        .putExtra("id", id)
                        .putExtra("profileId", profileId));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        imgTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainTransactionActivity.this, AllTransactionActivity.class)
                        .putExtra("id", profileId));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        imgSwitch.setVisibility(View.VISIBLE);
        imgSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainTransactionActivity.this, CreditLogProfileActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means changes made on screens opened from this one show up on return.
        getRealmData();
    }

    private void initViews() {
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MainTransactionActivity.this, AddCustomerActivity.class)
                                .putExtra("profileId", profileId),
                        ADD_CUSTOMER);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainTransactionActivity.this, AddProfileActivity.class)
                        .putExtra("profileId", profileId)
                        .putExtra("for", "update"));
            }
        });
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainTransactionActivity.this, AddProfileActivity.class)
                        .putExtra("profileId", profileId)
                        .putExtra("for", "update"));
            }
        });
    }

    private void getRealmData() {
        // Replaces list, so an active search filter is not reapplied; displayAmountOfCusomer then
        // shows the full list.
        list = RealmOperations.getCustomer(profileId);
        displayAmountOfCusomer(list);
        // Runs after displayAmountOfCusomer has set the adapter data, so the count reflects the
        // fresh list.
        if (mAdapter.getItemCount() == 0) {
            tvNoTransaction.setVisibility(View.VISIBLE);
        } else {
            tvNoTransaction.setVisibility(View.GONE);
        }
    }

    /**
     * Balance per customer is the sum of payment minus credit over that profile's transactions
     * that carry the customer's id; for example, payments of 500 and 0 with credits of 0 and 200
     * give 300. It scans every transaction for each customer.
     */
    private void displayAmountOfCusomer(List<CustomerModel> list) {
        List<CreditLogTransactionModel> modelList = MelmeVexApplication.getRealm().where(CreditLogTransactionModel.class)
                .equalTo("profile_id", profileId).findAll();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                int result = 0;
                Date lastDate = null;
                for (int j = 0; j < modelList.size(); j++) {
                    if (list.get(i).getId() == modelList.get(j).getCustomerId()) {
                        result = result + modelList.get(j).getPayment() - modelList.get(j).getCredit();
                        // Keeps the newest transaction date seen for this customer.
                        if (lastDate == null || modelList.get(j).getDate().after(lastDate))
                            lastDate = modelList.get(j).getDate();
                        System.out.println("Result =" + result);
                    }
                }
                // Realm objects can only be changed inside a write transaction, so one is opened
                // if none is active and committed after each customer.
                Realm realm = MelmeVexApplication.getRealm();
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                list.get(i).setLastbalance(result);
                // A customer with no transactions gets balance 0 but keeps their previous last
                // date.
                if (lastDate != null) {
                    list.get(i).setLastdate(Util.getConvertedDate(lastDate));
                }
                realm.commitTransaction();

            }
        }
        // Runs even when the list is empty, so the adapter is cleared in that case.
        mAdapter.setData(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when AddCustomerActivity reports success for this request code.
        if (resultCode == RESULT_OK && requestCode == ADD_CUSTOMER) {
            getRealmData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slide animations run right on leaving, opposite to the left-slide used when screens
        // open.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
