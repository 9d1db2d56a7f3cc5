/*
 * Contact form screen that checks four text fields and passes the assembled message to an email
 * app. onCreate sets the header from the "title" extra and fills the details text from an HTML
 * string resource. Clicks on back and submit both reach onClick. Submit checks the name, email,
 * contact number and message fields in that order and stops at the first blank one. Otherwise it
 * builds a mailto intent whose body lists all four values.
 */
package com.melmevex.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;

import javax.annotation.Nullable;

public class ContactActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.edt_yourName)
    EditText edtYourName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_contactNo)
    EditText edtContactNo;
    @BindView(R.id.edt_message)
    EditText edtMessage;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_details)
    TextView tvDetails;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Replaces the mContext value inherited from BaseActivity with the base context.
        mContext = getBaseContext();
        Intent intent = getIntent();

        imgBack.setVisibility(View.VISIBLE);
        String pagetitle = intent.getStringExtra("title");
        tvPageheader.setText(pagetitle);

        // ButterKnife.bind has already set a debouncing listener on this view; this call replaces
        // it, so Back clicks reach onClick directly with no debouncing.
        imgBack.setOnClickListener(ContactActivity.this);

        String text = String.format(getString(R.string.triumph_media_pvt_ltd_nayabazar_16), "");
        // Html.fromHtml renders the markup in the resource, so its tags show up as formatting
        // rather than as literal text.
        tvDetails.setText(Html.fromHtml(text));


    }

    /**
     * Reached both through the View.OnClickListener interface and through the click binding set up
     * by ButterKnife.
     */
    @Override
    @OnClick({R.id.img_back, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.btn_submit:
                // Only the first blank field is reported; for example, with both name and email
                // empty, only the name error appears. Trimming makes a field of spaces count as
                // blank.
                if (edtYourName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ContactActivity.this,R.string.full_name_required,Toast.LENGTH_LONG).show();
                    // The inline error stays on the field as well as the toast, so the user can
                    // see which field needs input after the toast is gone.
                    edtYourName.setError(getResources().getString(R.string.full_name_required));
                } else if (edtEmail.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ContactActivity.this,R.string.email_required,Toast.LENGTH_LONG).show();
                    edtEmail.setError(getResources().getString(R.string.email_required));
                } else if (edtContactNo.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ContactActivity.this,R.string.contact_required,Toast.LENGTH_LONG).show();
                    edtContactNo.setError(getResources().getString(R.string.contact_required));
                } else if (edtMessage.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ContactActivity.this,R.string.message_required,Toast.LENGTH_LONG).show();
                    edtMessage.setError(getResources().getString(R.string.message_required));
                } else {

                    // One line per field; each newline is followed by a space, so every line after
                    // the first starts indented.
                    String contactDetails = "Full Name: " + edtYourName.getText().toString().trim() +
                            "\n Email: " + edtEmail.getText().toString().trim() +
                            "\n Contact: " + edtContactNo.getText().toString().trim() +
                            "\n Message: " + edtMessage.getText().toString().trim();
                    // SENDTO with a mailto URI limits the choice to email apps; setData after
                    // setType clears the type, so the match is made on the URI alone.
                    Intent email = new Intent(Intent.ACTION_SENDTO);
                    email.setType("text/plain");
                    email.putExtra(Intent.EXTRA_SUBJECT, "Suggestion for Financialn Notices");
                    email.putExtra(Intent.EXTRA_TEXT, contactDetails);
                    email.setData(Uri.parse("mailto:default@recipient.com"));
                    // NEW_TASK starts the email app in a task of its own.
                    email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A device with no email app is told so instead of crashing.
                    try {
                        startActivity(email);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ContactActivity.this, R.string.no_email_app, Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Plays the right-hand slide animation as the screen closes.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_contact;
    }
}
