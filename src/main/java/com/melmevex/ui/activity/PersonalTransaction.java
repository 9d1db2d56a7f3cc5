/*
 * Shows one customer's ledger of payments and credits stored in Realm, with totals and a running
 * balance, and lets the user add, edit or delete entries through one reusable dialog. onCreate
 * loads the customer and wires the views, then getRealmData fills the list and the summary. Each
 * save or delete in showTransactionDialog calls getRealmData again, so the list and totals are
 * rebuilt from the stored rows. The dialog's mode string decides its header, which fields are
 * prefilled, and whether it saves a new row or overwrites an existing one. Returning from the
 * customer editor with RESULT_OK reloads the name and phone number.
 */
package com.melmevex.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.melmevex.model.CreditLogTransactionModel;
import com.melmevex.model.CustomerModel;
import com.melmevex.ui.adapters.CreditLogAdapter;
import com.melmevex.util.Constants;
import com.melmevex.util.RealmOperations;
import com.melmevex.util.Util;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.DatePicker.DatePickerDialog;
import com.hornet.dateconverter.Model;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

public class PersonalTransaction extends BaseActivity{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.img_transaction)
    ImageView imgTransaction;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.tv_payments)
    TextView tvPayments;
    @BindView(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.tv_creditAmount)
    TextView tvCreditAmount;
    @BindView(R.id.view_category)
    View viewCategory;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.view_menu)
    View viewMenu;
    @BindView(R.id.rv_transaction)
    RecyclerView rvTransaction;
    @BindView(R.id.img_call)
    ImageView imgCall;
    /**
     * Profile the customer belongs to, read from the "profileId" extra with a default of 1, and
     * set on each transaction saved from the dialog.
     */
    private int profileId;
    @BindView(R.id.tv_acceptPayment)
    TextView tvAcceptPayment;
    @BindView(R.id.tv_give_credit)
    TextView tvGiveCredit;
    /**
     * Realm id of the customer whose ledger is shown, read from the "id" extra with a default of
     * 1, and used to filter both the customer query and the transaction query.
     */
    private int customerId;
    /**
     * Replaced in getRealmData by the sorted query results before it is ever handed to the
     * adapter.
     */
    private List<CreditLogTransactionModel> list = new ArrayList<>();
    CreditLogAdapter mAdapter;
    /**
     * A new date picker is built in each showTransactionDialog call, and the date field's click
     * handler shows the one built last.
     */
    private DatePickerDialog dpd;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    /**
     * The row last tapped in the list; the dialog's delete button removes this row, not the
     * dialog's model argument.
     */
    private CreditLogTransactionModel creditModel;
    /**
     * Request code that onActivityResult matches to pick out the customer editor's result.
     */
    private final int ADD_CUSTOMER = 10001;
    /**
     * Initial value until getCustomer overwrites it with the stored contact.
     */
    private String phoneNumber = "980000000";
    private String customerName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Order matters: getCustomer reads customerId, getRealmData calls mAdapter, which
        // initViews creates, and the item listener can only be attached once that adapter exists.
        customerId = getIntent().getIntExtra("id", 1);
        getCustomer();
        profileId = getIntent().getIntExtra("profileId", 1);
        initViews();
        getRealmData();
        mAdapter.setListener(new CreditLogAdapter.OnItemClickListener() {
            @Override
            public void onClick(CreditLogTransactionModel creditModel) {
                // Kept in the field so the dialog's delete button knows which row to remove.
                PersonalTransaction.this.creditModel = creditModel;
                showTransactionDialog("update", creditModel);
            }
        });
    }

    /**
     * Loads the customer by id and copies its name into the header, and its name and contact into
     * the fields used by the report and call buttons. A CustomerModel with customerId must exist,
     * since findFirst returns null when no row matches.
     */
    private void getCustomer() {
        CustomerModel customerModel = MelmeVexApplication.getRealm().where(CustomerModel.class).equalTo("id",customerId).findFirst();
        tvPageheader.setText(customerModel.getName());
        customerName = customerModel.getName();
        phoneNumber = customerModel.getContact();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_personal_transaction;
    }

    private void initViews() {
        rvTransaction.setLayoutManager(new LinearLayoutManager(this));
        rvTransaction.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CreditLogAdapter(this);
        rvTransaction.setAdapter(mAdapter);
        // Both ledger buttons open the same dialog with no model, and the mode string alone
        // decides whether a payment or a credit is saved.
        tvAcceptPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTransactionDialog("acceptPayment", null);
            }
        });
        tvGiveCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTransactionDialog("creditAmount", null);
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer editor in update mode for this customer; its result comes
                // back to onActivityResult under ADD_CUSTOMER.
                startActivityForResult(new Intent(PersonalTransaction.this, AddCustomerActivity.class)
                        .putExtra("profileId",profileId)
                        .putExtra("for","update")
                        .putExtra("customer_id",customerId),ADD_CUSTOMER);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills the dialer with the number and the user still places the
                // call, so no call permission is needed here.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(dialIntent);
            }
        });
        imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the report screen the customer id and the name that getCustomer stored.
                startActivity(new Intent(PersonalTransaction.this, FilterReportActivity.class)
                .putExtra("customerId",customerId)
                .putExtra("customerName",customerName));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
    }


    /**
     * Rebuilds the ledger from all of this customer's rows, newest date first, then counts and
     * sums payments and credits separately before handing the rows to the adapter.
     */
    private void getRealmData() {
        list = MelmeVexApplication.getRealm().where(CreditLogTransactionModel.class)
                .equalTo("customerId",customerId).findAll().sort("date", Sort.DESCENDING);
        int paymentCount = 0, creditCount = 0, paymentAmount = 0, creditAmount = 0;
        for (int i = 0; i < list.size(); i++) {
            // A row counts as a payment when its payment is positive and as a credit when its
            // credit is positive, so a row with both positive adds to both totals and a row with
            // neither adds to none.
            if (list.get(i).getPayment()>0) {
                paymentCount = paymentCount + 1;
                paymentAmount = paymentAmount + list.get(i).getPayment();
            }
            if (list.get(i).getCredit()>0) {
                creditCount = creditCount + 1;
                creditAmount = creditAmount + list.get(i).getCredit();
            }
        }
        tvPayments.setText(paymentCount+" "+ getResources().getString(R.string.payments));
        tvCredit.setText(creditCount+" "+getResources().getString(R.string.credits) );
        tvTotalAmount.setText(Constants.CURRENCY+" "+paymentAmount);
        tvCreditAmount.setText(Constants.CURRENCY+" "+creditAmount);

        // The balance is the larger side minus the smaller: payments of 500 against credits of 800
        // show 300 marked due in orange, while 800 against 500 show 300 marked advanced in the
        // primary colour.
        if (paymentAmount>creditAmount) {
            tvAmount.setText(Constants.CURRENCY+" "+(paymentAmount-creditAmount));
            tvAmount.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
            tvType.setText(getResources().getString(R.string.advanced));
        } else if (creditAmount >paymentAmount) {
            tvAmount.setText(Constants.CURRENCY+" "+(creditAmount -paymentAmount));
            tvAmount.setTextColor(ContextCompat.getColor(this,R.color.colorOrange));
            tvType.setText(getResources().getString(R.string.due));

        } else {
            // When the two sides are equal, only the amount is set to 0; tvType and the text
            // colour keep whatever an earlier call gave them.
            tvAmount.setText(Constants.CURRENCY+" "+"0");
        }

        // Done last, so the adapter receives the freshly sorted results.
        mAdapter.setData(list);
    }

    /**
     * Builds a fresh dialog on every call. Type "update" prefills it from model and overwrites
     * that row on save, "acceptPayment" saves a new payment, and any other value saves a new
     * credit.
     */
    private void showTransactionDialog(String type, final CreditLogTransactionModel model) {
        final Dialog dialog = new Dialog(PersonalTransaction.this);
        // The transparent window background lets the layout's own shape show; the window is then
        // made full width, with its height wrapping the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_accept_payment);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        // Not cancelable, so back presses and outside taps do nothing; only cancel, save or delete
        // close it.
        dialog.setCancelable(false);
        final EditText edtDate = dialog.findViewById(R.id.edt_date);
        final EditText edtAmount = dialog.findViewById(R.id.edt_amount);
        final EditText edtNotes = dialog.findViewById(R.id.edt_note);
        final ImageView imgDelete=dialog.findViewById(R.id.img_delete);
        TextView tvHeader = dialog.findViewById(R.id.tv_header);
        Button btnSave = dialog.findViewById(R.id.btn_save);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);

        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added before the Gregorian date goes to the
        // converter.
        int cmonth=now.get(Calendar.MONTH)+1;
        int cyear=now.get(Calendar.YEAR);
        int cdayofMonth=now.get(Calendar.DAY_OF_MONTH);
        // Default the date field to today's date in the Nepali calendar
        try {
            Model nepaliToday = new DateConverter().getNepaliDate(cyear, cmonth, cdayofMonth);
            nepaliToday.getDay();
            nepaliToday.getYear();
            // The converter's month is shown with 1 added, so today's Nepali date appears as
            // year-month-day with a one-based month.
            int todaymonth=nepaliToday.getMonth()+1;
            dpd = DatePickerDialog.newInstance(
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog view, int year,int monthOfYear, int dayOfMonth) {

                        String date = "You picked the following date: "+dayOfMonth+"/"+(++monthOfYear)+"/"+year;
                            // The ++ on the line above has already made the picker's zero-based
                            // month one-based, so picking month index 4 writes year-5-day here.
                            edtDate.setText(year+"-"+(monthOfYear)+"-"+dayOfMonth);
                        }
                    });
            // Dates after today cannot be picked.
            dpd.setMaxDate(nepaliToday);
            dpd.setThemeDark(true);
            edtDate.setText( nepaliToday.getYear() + "-" + todaymonth + "-" + nepaliToday.getDay());
        } catch (Exception e) {
            e.printStackTrace();
        }
        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dpd.show(getSupportFragmentManager(), "Datepickerdialog");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // In update mode the amount comes from whichever side is set: the credit if it is above
        // zero, otherwise the payment.
        if (type.equalsIgnoreCase("update")){
            if (model!=null) {
                edtDate.setText(Util.getConvertedDate(model.getDate()));
                edtNotes.setText(model.getNotes());
                if (model.getCredit()>0) {
                    edtAmount.setText(model.getCredit() + "");
                } else {
                    edtAmount.setText(model.getPayment() + "");
                }
            }
            tvHeader.setText(getResources().getString(R.string.update));
            // The delete button is made visible only in update mode.
            imgDelete.setVisibility(View.VISIBLE);
        } else if (type.equalsIgnoreCase("acceptPayment")) {
            tvHeader.setText(getResources().getString(R.string.accept_payment));
        } else {
            tvHeader.setText(getResources().getString(R.string.give_credit));
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty or blank text is rejected here; Integer.parseInt below throws
                // NumberFormatException for any other text that is not an integer.
                if (edtAmount.getText().toString().trim().isEmpty()) {
                    Util.toast(PersonalTransaction.this, getString(R.string.amount_required));
                } else {
                    CreditLogTransactionModel transactionModel = new CreditLogTransactionModel();
                    // The typed date string goes through Util.convertedDate before it is stored.
                    transactionModel.setDate(Util.convertedDate(edtDate.getText().toString().trim()));
                    transactionModel.setCustomerId(customerId);
                    transactionModel.setProfile_id(profileId);
                    transactionModel.setNotes(edtNotes.getText().toString().trim());
                    // New rows take their type from the dialog mode. Updated rows keep the stored
                    // id and type, and the amount goes to payment or credit according to that
                    // stored type.
                    if (!type.equalsIgnoreCase("update")) {
                        if (type.equalsIgnoreCase("acceptPayment")) {
                            transactionModel.setType("payment");
                            transactionModel.setPayment(Integer.parseInt(edtAmount.getText().toString().trim()));
                        } else {
                            transactionModel.setType("credit");
                            transactionModel.setCredit(Integer.parseInt(edtAmount.getText().toString().trim()));
                        }
                        RealmOperations.saveTransaction(transactionModel);
                    } else {
                        transactionModel.setId(model.getId());
                        transactionModel.setType(model.getType());
                        if (model.getType().equalsIgnoreCase("payment")) {
                            transactionModel.setPayment(Integer.parseInt(edtAmount.getText().toString().trim()));
                        } else {
                            transactionModel.setCredit(Integer.parseInt(edtAmount.getText().toString().trim()));
                        }
                        RealmOperations.updateTransaction(transactionModel);
                    }
                    // The ledger is reloaded before the dialog is dismissed, so the list and
                    // totals show the change.
                    getRealmData();
                    dialog.dismiss();
                }
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Realm realm = MelmeVexApplication.getRealm();
                // A transaction is opened only when none is already open; the commit below then
                // closes whichever one is open after the delete.
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                // creditModel is the row last tapped in the list, set by the listener attached in
                // onCreate.
                creditModel.deleteFromRealm();
                realm.commitTransaction();
                dialog.dismiss();
                getRealmData();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-right animation mirrors the slide-left animation used when this screen opens
        // other screens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The header name and the dial number are reloaded only when the editor reports success
        // for this request code.
        if (resultCode==RESULT_OK && requestCode==ADD_CUSTOMER) {
            getCustomer();
        }
    }
}
