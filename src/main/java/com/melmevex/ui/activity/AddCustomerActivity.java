/*
 * Reads the extras in onCreate, fills the fields from the stored customer when editing, and saves
 * in one Realm transaction on the shared realm from MelmeVexApplication. Only the name is checked.
 * Contact and address are trimmed and stored as entered. An update whose customer id is not found
 * falls through to creating a new customer under profileId.
 */
package com.melmevex.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.model.CustomerModel;
import com.melmevex.util.RealmOperations;
import com.melmevex.util.Util;

import io.realm.Realm;

import javax.annotation.Nullable;

/**
 * Adds a customer to the credit profile of the "profileId" extra, or, with "for" = "update",
 * edits the customer of the "customer_id" extra. Saving returns RESULT_OK. A name is required;
 * contact and address may be empty.
 */
public class AddCustomerActivity extends BaseActivity {

    ImageView imgBack;
    TextView tvPageheader;
    TextView tvSave;
    EditText edtName;
    EditText edtContact;
    EditText edtAddress;

    private int profileId;
    private int customerId;
    private String from;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.s_layout_add_customer;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgBack = findViewById(R.id.img_back);
        tvPageheader = findViewById(R.id.tv_pageheader);
        tvSave = findViewById(R.id.tv_save);
        edtName = findViewById(R.id.edt_customer_name);
        edtContact = findViewById(R.id.edt_customer_contact);
        edtAddress = findViewById(R.id.edt_customer_address);

        // Without the extra, a new customer goes into profile 1.
        profileId = getIntent().getIntExtra("profileId", 1);
        // Defaults to 0 when absent; if no customer has that id, the form starts empty and saving
        // adds a new customer.
        customerId = getIntent().getIntExtra("customer_id", 0);
        from = getIntent().getStringExtra("for");

        if (isUpdate()) {
            tvPageheader.setText("Edit customer");
            CustomerModel model = MelmeVexApplication.getRealm().where(CustomerModel.class)
                    .equalTo("id", customerId).findFirst();
            // A missing customer leaves the fields empty rather than closing the page.
            if (model != null) {
                edtName.setText(model.getName());
                edtContact.setText(model.getContact());
                edtAddress.setText(model.getAddress());
            }
        } else {
            tvPageheader.setText("Add customer");
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCustomer();
            }
        });
    }

    private boolean isUpdate() {
        // Case is ignored, so "Update" or "UPDATE" also selects edit mode.
        return from != null && from.equalsIgnoreCase("update");
    }

    private void saveCustomer() {
        // Trimming first means a name made only of spaces counts as empty.
        String name = edtName.getText().toString().trim();
        if (name.isEmpty()) {
            Util.toast(this, "Please provide customer name.");
            edtName.setError("Please provide customer name.");
            return;
        }
        String contact = edtContact.getText().toString().trim();
        String address = edtAddress.getText().toString().trim();

        Realm realm = MelmeVexApplication.getRealm();
        // A transaction already open on this thread is joined rather than begun again, because
        // beginning a second one on the same thread throws.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        CustomerModel model = null;
        if (isUpdate()) {
            // The stored customer is edited in place, so its profile and balance stay as they are.
            model = realm.where(CustomerModel.class).equalTo("id", customerId).findFirst();
        }
        if (model != null) {
            model.setName(name);
            model.setContact(contact);
            model.setAddress(address);
        } else {
            // A new customer takes the current maximum id plus one, or 1 for an empty table.
            CustomerModel customer = new CustomerModel();
            customer.setId(RealmOperations.nextId(realm, CustomerModel.class));
            customer.setProfile_id(profileId);
            customer.setName(name);
            customer.setContact(contact);
            customer.setAddress(address);
            realm.copyToRealm(customer);
        }
        // This commit also ends any transaction that was open before this method ran, along with
        // its changes.
        realm.commitTransaction();

        // The caller gets RESULT_OK only after the commit; leaving by the back button gives the
        // default canceled result.
        setResult(Activity.RESULT_OK);
        finish();
        // Must come after finish() so the slide animation replaces the default closing one.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
