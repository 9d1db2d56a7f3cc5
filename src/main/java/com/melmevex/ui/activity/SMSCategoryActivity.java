/*
 * Lists stored SMS records, one row per sender, and copies inbox messages from the system SMS
 * provider into Realm. onCreate shows what Realm already holds, then 100 ms later reads the inbox
 * on the main thread and refreshes the list. The first import reads the whole inbox; later ones
 * read back from the newest stored message. Only messages whose sender passes a filter are saved.
 * The list is read again on each onResume, and tapping a row opens SMSActivity for that sender.
 */
package com.melmevex.ui.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.model.SmsModel;
import com.melmevex.ui.adapters.SMSCategoryAdapter;
import com.melmevex.util.RealmOperations;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.realm.Realm;
import io.realm.Sort;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

public class SMSCategoryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_sms)
    RecyclerView rvSms;
    SMSCategoryAdapter mAdapter;
    private KProgressHUD mProgress;
    @BindView(R.id.tv_note)
    TextView tvNote;
    /**
     * Holds the Realm query result; getAllSmsFromProvider returns this, not the messages it read.
     */
    List<SmsModel> lstSms = new ArrayList<>();
    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = getBaseContext();
        imgBack.setVisibility(View.VISIBLE);
        tvPageheader.setText(getResources().getString(R.string.banking_sms));
        imgBack.setOnClickListener(this);
        rvSms.setLayoutManager(new LinearLayoutManager(this));
        rvSms.setItemAnimator(new DefaultItemAnimator());
        mProgress = new KProgressHUD(this);
        mAdapter = new SMSCategoryAdapter(this);
        rvSms.setAdapter(mAdapter);
        // Passes the tapped row's sender address to SMSActivity as the "address" extra.
        mAdapter.setListener(new SMSCategoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(SmsModel model) {
                startActivity(new Intent(SMSCategoryActivity.this, SMSActivity.class)
                .putExtra("address",model.getAddress()));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        // The HUD shown here is dismissed inside getAllSmsFromProvider once the import ends or
        // fails.
        mProgress.show();
        // The posted runnable runs on the main thread only after onCreate returns, so the HUD
        // appears before the provider read blocks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getAllSmsFromProvider();
                getSmsData();
            }
        }, 100);
        // Shows rows that are already stored while the import is still pending.
        getSmsData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the list is read more than once at startup.
        getSmsData();
    }

    private void getSmsData() {
        // One row per sender address, drawn from records ordered newest first.
        lstSms = MelmeVexApplication.getRealm().where(SmsModel.class)
                .sort("dateMills", Sort.DESCENDING).distinct("address").findAll();
        mAdapter.setData(lstSms);
        // The empty-state note shows only when the distinct-sender query yields no rows.
        if (mAdapter.getItemCount() > 0) {
            tvNote.setVisibility(View.GONE);
        } else {
            tvNote.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_sms;
    }

    /**
     * This list is not cleared inside getAllSmsFromProvider, so each call appends to what earlier
     * calls added.
     */
    List<SmsModel> smsList = new ArrayList<>();

    public List<SmsModel> getAllSmsFromProvider() {
        Realm mRealm = MelmeVexApplication.getRealm();
        Long mStartDate = new Date().getTime();
        Long mEndDate = new Date().getTime();
        // Get Content Resolver object, which will deal with Content Provider
        ContentResolver cr = mActivity.getContentResolver();
        Cursor c = null;
        // Chooses the read window: no stored records means a full inbox read, otherwise a
        // time-bounded one.
        if (mRealm.where(SmsModel.class).findAll().size() > 0) {
            try {
                SmsModel smsModel = mRealm.where(SmsModel.class)
                        .sort("dateMills", Sort.DESCENDING).findFirst();
                // The newest stored record's timestamp anchors the re-read window
                // (432000000 ms = 5 × 86400000 ms).
                Long lastDate = smsModel.getDateMills();
                System.out.println("Last date=" + lastDate);
                // Re-read the last five days so nothing near the newest stored message is missed
                String strDate = "date>=" + (lastDate - 432000000);
                // Fetch Inbox SMS Message from Built-in Content Provider
                c = cr.query(Telephony.Sms.Inbox.CONTENT_URI,
                        new String[]{"_id", "thread_id", "address", "person", "date", "body"},
                        strDate, null, "date DESC");
            } catch (Exception e) {
                // A failure here leaves c null, so the import is skipped.
                System.out.println("Last date=" + e.toString());
                e.printStackTrace();
            }
        } else {
            // Fetch All SMS Message from Built-in Content Provider
            c = cr.query(Telephony.Sms.Inbox.CONTENT_URI,
                    new String[]{"_id", "thread_id", "address", "person", "date", "body"},
                    null, null, "date DESC");
            Cursor cursor = cr.query(Telephony.Sms.Inbox.CONTENT_URI,
                    new String[]{"_id", "thread_id", "address", "person", "date", "body"},
                    null, null, "date DESC");
        }
        if (c != null) {
            // The count is taken once, and the loop advances the cursor exactly that many times.
            int totalSMS = c.getCount();
            try {
                if (c.moveToFirst()) {
                    for (int i = 0; i < totalSMS; i++) {
                        // Indices follow the projection order: 0 _id, 1 thread_id, 2 address, 3
                        // person, 4 date, 5 body.
                        String name = c.getString(2);
                        try {
                            // If the lookup throws here, name keeps the raw address set just
                            // above.
                            name = getContactName(SMSCategoryActivity.this, c.getString(2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The date column is parsed twice: once formatted for display and once as
                        // millis, which getSmsData sorts by.
                        SmsModel smsModel = new SmsModel(c.getString(0), c.getString(1),
                                name, c.getString(3),
                                getDate(Long.valueOf(c.getString(4)), "yyyy MMM dd hh:mm a"),
                                Long.valueOf(c.getString(4)), c.getString(5));
                        // A message is kept if its resolved name contains an underscore or its raw
                        // address is shorter than 7 characters. A 5-character sender is kept,
                        // while a 12-character number is kept only if its contact name has an
                        // underscore.
                        if (name.contains("_") || c.getString(2).length() < 7) {
                            smsList.add(smsModel);
                        }
                        c.moveToNext();
                    }
                    // Saving happens only after the whole cursor is read, so an exception inside
                    // the loop saves nothing from this call.
                    RealmOperations.saveSms(smsList);
                    mProgress.dismiss();
                    c.close();

                } else {
                    mProgress.dismiss();
                    // Thrown for an empty inbox and caught just below, where it is only logged.
                    throw new RuntimeException("You have no SMS in Inbox");
                }
            } catch (Exception e) {
                mProgress.dismiss();
                e.printStackTrace();
            }
        } else {
            mProgress.dismiss();
        }
        return lstSms;
    }

    /**
     * Formats with the default locale and time zone; the pattern used above gives a 12-hour time
     * with an AM/PM marker.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Returns the contact's display name, or the number itself when no contact matches or the
     * lookup throws.
     */
    private String getContactName(Context context, String phoneNumber) {
        String contactName = "";
        try {
            ContentResolver cr = context.getContentResolver();
            String[] projection = new String[]{
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts._ID
            };
            // PhoneLookup matches the URL-encoded number against stored contact numbers.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            Cursor cursor = context.getContentResolver().query(uri,
                    projection, null, null, null);
            if (cursor.moveToFirst()) {
                // The contact id is used only to open the photo stream, which is closed without
                // being read.
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                Uri my_contact_Uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                        Long.parseLong(contactId));
                InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(cr, my_contact_Uri);
                if (photo != null)
                    photo.close();
            } else {
                contactName = phoneNumber;
            }
            cursor.close();
        } catch (Exception e) {
            System.out.println("Contact error>>" + e.toString());
            contactName = phoneNumber;
        }
        return contactName;
    }

    /**
     * Opens and closes the default Realm instance in the background, then reloads the list on the
     * main thread in onPostExecute.
     */
    class getAllSms extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            Realm realm = Realm.getDefaultInstance();
            if (realm != null) {
                realm.close();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getSmsData();
        }
    }
}
