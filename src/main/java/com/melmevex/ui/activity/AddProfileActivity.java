/*
 * Lets the user create a credit profile, or edit an existing one, by choosing a personal or
 * business type, entering a name and picking a currency from a spinner. onCreate binds the views,
 * sets up the listeners through initViews and, when the "for" extra is "update", loads the profile
 * with the given id from Realm and fills in the form. The save listener checks the name and builds
 * a CreditProfileModel. It then updates or inserts that profile through RealmOperations and stores
 * its id and currency in SessionManager. Finally it either returns RESULT_OK to the caller or
 * opens MainTransactionActivity. accountType is shared by the two type toggles, the update prefill
 * and the save step.
 */
package com.melmevex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.model.CreditProfileModel;
import com.melmevex.util.Constants;
import com.melmevex.util.RealmOperations;
import com.melmevex.util.SessionManager;

public class AddProfileActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_personal)
    ImageView imgPersonal;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.cl_personal)
    ConstraintLayout clPersonal;
    @BindView(R.id.img_business)
    ImageView imgBusiness;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.cl_business)
    ConstraintLayout clBusiness;
    @BindView(R.id.edt_fullname)
    EditText edtFullname;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.spn_choose_currency)
    Spinner spnChooseCurrency;
    @BindView(R.id.img_drop)
    ImageView imgDrop;
    @BindView(R.id.ll_chooseCurrency)
    LinearLayout llChooseCurrency;
    /**
     * accountType holds the selected profile type and starts as "personal"; from holds the "for"
     * extra, which decides both update versus insert and where the screen goes after saving.
     */
    String accountType = "personal", from;
    /**
     * Id of the profile being edited, taken from the "profileId" extra; only the update path reads
     * it.
     */
    int profileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; initViews and the prefill below dereference them, so binding
        // must come first.
        ButterKnife.bind(this);
        initViews();
        from = getIntent().getStringExtra("for");
        // Falls back to 1 when the caller passes no "profileId".
        profileId = getIntent().getIntExtra("profileId", 1);
        // The match ignores case; a missing or different "for" value leaves the form at its layout
        // defaults and makes save insert a new profile.
        if (from != null && from.equalsIgnoreCase("update")) {
            CreditProfileModel model = MelmeVexApplication.getRealm().where(CreditProfileModel.class).equalTo("id", profileId).findFirst();
            // Constants.CURRENCY is global static state, overwritten here with the stored
            // profile's currency as soon as the edit screen opens.
            Constants.CURRENCY = model.getCurrncy();
            edtFullname.setText(model.getName());

            // Applies the same styling as the clBusiness and clPersonal listeners so the toggle
            // shows the stored type; any type other than "business" (ignoring case) is shown as
            // personal.
            if (model.getType().equalsIgnoreCase("business")) {
                tvBusiness.setTextColor(getResources().getColor(R.color.colorOrange));
                clBusiness.setBackground(ContextCompat.getDrawable(AddProfileActivity.this, R.drawable.rectangle_orange_radius));
                imgBusiness.setColorFilter(ContextCompat.getColor(this, R.color.colorOrange), PorterDuff.Mode.MULTIPLY);

                tvPersonal.setTextColor(getResources().getColor(R.color.colorSecondaryText));
                clPersonal.setBackground(getResources().getDrawable(R.drawable.rectangle_inactive_profile));
                imgPersonal.setColorFilter(ContextCompat.getColor(this, R.color.colorSecondaryText), PorterDuff.Mode.MULTIPLY);
                accountType = "business";
            } else {
                tvPersonal.setTextColor(getResources().getColor(R.color.colorPrimary));
                clPersonal.setBackground(ContextCompat.getDrawable(AddProfileActivity.this, R.drawable.rectangle_green_radius));
                imgPersonal.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

                tvBusiness.setTextColor(getResources().getColor(R.color.colorSecondaryText));
                clBusiness.setBackground(getResources().getDrawable(R.drawable.rectangle_inactive_profile));
                imgBusiness.setColorFilter(ContextCompat.getColor(this, R.color.colorSecondaryText), PorterDuff.Mode.MULTIPLY);
                accountType = "personal";
            }
            edtFullname.setText(model.getName());

            // Maps the stored currency code to a spinner position: "NRS" goes to 0, "INR" to 1 and
            // any other code to 2.
            if (model.getCurrncy().equalsIgnoreCase("NRS")) {
                spnChooseCurrency.setSelection(0);
            } else if (model.getCurrncy().equalsIgnoreCase("INR")) {
                spnChooseCurrency.setSelection(1);
            } else {
                spnChooseCurrency.setSelection(2);
            }

        }
    }

    /**
     * Wires the back, save and type-toggle listeners; called from onCreate right after binding.
     */
    private void initViews() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is trimmed first, so a name of only spaces is rejected with a toast and
                // nothing is saved.
                if (edtFullname.getText().toString().trim().isEmpty()) {
                    toast("Please provide personal/personal name.");
                } else {
                    // The currency stored is the text of the spinner's selected item, and the name
                    // is stored trimmed.
                    CreditProfileModel model = new CreditProfileModel(accountType, edtFullname.getText().toString().trim(), spnChooseCurrency.getSelectedItem().toString());
                    int id = 0;
                    // On update the model takes the existing profileId so that record is
                    // overwritten; on insert the id comes from the value saveCreditProfile
                    // returns.
                    if (from != null && from.equalsIgnoreCase("update")) {
                        model.setId(profileId);
                        id = profileId;
                        RealmOperations.updateCreditProfile(model);
                    } else {
                        id = RealmOperations.saveCreditProfile(model);
                    }
                    // Later screens read the active profile id and currency from the session, so
                    // both are stored before leaving.
                    SessionManager.setCreditProfileId(id);
                    SessionManager.setCurrency(spnChooseCurrency.getSelectedItem().toString());
                    // When opened with "profile", the screen reports RESULT_OK to its caller and
                    // closes; in every other case it opens MainTransactionActivity with the id and
                    // finishes, so back navigation skips this form.
                    if (from != null && from.equalsIgnoreCase("profile")) {
                        Intent returnIntent = new Intent();
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } else {
                        startActivity(new Intent(AddProfileActivity.this, MainTransactionActivity.class).putExtra("id", id));
                        finish();
                    }

                }


            }
        });
        // Highlights personal in the primary color, greys out business and records the choice for
        // the next save.
        clPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvPersonal.setTextColor(getResources().getColor(R.color.colorPrimary));
                clPersonal.setBackground(ContextCompat.getDrawable(AddProfileActivity.this, R.drawable.rectangle_green_radius));
                imgPersonal.setColorFilter(ContextCompat.getColor(AddProfileActivity.this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

                tvBusiness.setTextColor(getResources().getColor(R.color.colorSecondaryText));
                clBusiness.setBackground(getResources().getDrawable(R.drawable.rectangle_inactive_profile));
                imgBusiness.setColorFilter(ContextCompat.getColor(AddProfileActivity.this, R.color.colorSecondaryText), PorterDuff.Mode.MULTIPLY);
                accountType = "personal";
            }
        });
        // Mirror of the personal toggle, using the orange style and setting accountType to
        // "business".
        clBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvBusiness.setTextColor(getResources().getColor(R.color.colorOrange));
                clBusiness.setBackground(ContextCompat.getDrawable(AddProfileActivity.this, R.drawable.rectangle_orange_radius));
                imgBusiness.setColorFilter(ContextCompat.getColor(AddProfileActivity.this, R.color.colorOrange), PorterDuff.Mode.MULTIPLY);

                tvPersonal.setTextColor(getResources().getColor(R.color.colorSecondaryText));
                clPersonal.setBackground(getResources().getDrawable(R.drawable.rectangle_inactive_profile));
                imgPersonal.setColorFilter(ContextCompat.getColor(AddProfileActivity.this, R.color.colorSecondaryText), PorterDuff.Mode.MULTIPLY);
                accountType = "business";
            }
        });

    }

    /**
     * BaseActivity uses this id as the screen's layout.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.mycredit_tracker_layout;
    }

    @Override
    public void onBackPressed() {
        // The slide-out-right animation is applied after the default back handling finishes the
        // screen.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
