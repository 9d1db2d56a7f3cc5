/*
 * Loads one SmsModel from Realm by the string id in the "id" extra and shows its address, date and
 * body. Two editable fields start with its giveFor and giveTo values. When no record matches, the
 * body shows the "no content" string and both fields and the save button are hidden. Save writes
 * the trimmed field texts back onto the same record inside a Realm write transaction, shows
 * "Saved" and closes the screen.
 */
package com.melmevex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.model.SmsModel;
import com.melmevex.util.Util;

import io.realm.Realm;

import javax.annotation.Nullable;

/**
 * Shows one banking SMS, found by its id (the "id" extra), and lets the user keep two notes on it:
 * what it was for (giveFor) and to whom it was given (giveTo), which the SMS list shows.
 */
public class SmsDetailsActivity extends BaseActivity {

    ImageView imgBack;
    TextView tvPageheader;
    TextView tvAddress;
    TextView tvDate;
    TextView tvBody;
    EditText edtGiveFor;
    EditText edtGiveTo;
    Button btnSave;

    /**
     * The Realm record found in onCreate; the save listener changes it in place rather than
     * writing a separate copy back.
     */
    private SmsModel model;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.s_layout_sms_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgBack = findViewById(R.id.img_back);
        tvPageheader = findViewById(R.id.tv_pageheader);
        tvAddress = findViewById(R.id.tv_sms_address);
        tvDate = findViewById(R.id.tv_sms_date);
        tvBody = findViewById(R.id.tv_sms_body);
        edtGiveFor = findViewById(R.id.edt_give_for);
        edtGiveTo = findViewById(R.id.edt_give_to);
        btnSave = findViewById(R.id.btn_save);

        tvPageheader.setText(getString(R.string.banking_sms));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String id = getIntent().getStringExtra("id");
        // Unlike the notes screen, the id is compared as a string, so no parsing is needed and an
        // unknown id simply finds nothing.
        if (id != null) {
            model = MelmeVexApplication.getRealm().where(SmsModel.class).equalTo("id", id).findFirst();
        }
        if (model == null) {
            tvBody.setText(getString(R.string.sorry_no_content_here));
            edtGiveFor.setVisibility(View.GONE);
            edtGiveTo.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            // Returning here skips the listener set-up below, which would otherwise work on a null
            // model.
            return;
        }
        tvAddress.setText(model.getAddress());
        tvDate.setText(model.getDate());
        tvBody.setText(model.getBody());
        edtGiveFor.setText(model.getGiveFor());
        edtGiveTo.setText(model.getGiveTo());

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Realm realm = MelmeVexApplication.getRealm();
                // Realm allows changes to a managed record only inside a write transaction. A new
                // one is begun only when none is open, and the commit below closes whichever one
                // is open.
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                model.setGiveFor(edtGiveFor.getText().toString().trim());
                model.setGiveTo(edtGiveTo.getText().toString().trim());
                realm.commitTransaction();
                Util.toast(SmsDetailsActivity.this, "Saved");
                // Leaves through onBackPressed, so a save also closes with the slide-out exit.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
