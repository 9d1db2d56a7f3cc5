/*
 * Lists stored SMS messages whose "address" matches the intent extra, newest first, read from the
 * app's Realm instance. The query runs in onResume, so the list is rebuilt each time the screen
 * comes back to the front, such as after returning from SmsDetailsActivity. A row tap opens that
 * screen with the message id. When nothing matches, a note view is shown instead of rows.
 */
package com.melmevex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.melmevex.ui.adapters.SMSAdapter;

import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

public class SMSActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.rv_sms)
    RecyclerView rvSms;
    SMSAdapter mAdapter;
    @BindView(R.id.tv_note)
    TextView tvNote;
    /**
     * Stays this empty list when no address was passed, so the screen then shows the note.
     */
    List<SmsModel> lstSms=new ArrayList<>();
    private String address="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = getBaseContext();
        imgBack.setVisibility(View.VISIBLE);
        tvPageheader.setText(getResources().getString(R.string.banking_sms));
        // Setting this listener after ButterKnife.bind replaces the one bound for the @OnClick
        // annotation; either way a tap reaches onClick.
        imgBack.setOnClickListener(this);
        rvSms.setLayoutManager(new LinearLayoutManager(this));
        rvSms.setItemAnimator(new DefaultItemAnimator());
        // Null when the extra is missing; getSmsData checks for that before querying.
        address = getIntent().getStringExtra("address");
        mAdapter = new SMSAdapter(this);
        rvSms.setAdapter(mAdapter);
        mAdapter.setListener(new SMSAdapter.OnItemClickListener() {
            @Override
            public void onClick(SmsModel model) {
                // Only the message id is passed, as the "id" extra.
                startActivity(new Intent(SMSActivity.this, SmsDetailsActivity.class).putExtra("id",model.getId()));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_sms;
    }

    @Override
    @OnClick(R.id.img_back)
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        getSmsData();
    }

    private void getSmsData() {
        if (address!=null && !address.isEmpty()) {
           // Sorting by dateMills descending puts the newest message first; the result replaces
           // lstSms on every resume.
           lstSms=MelmeVexApplication.getRealm().where(SmsModel.class).equalTo("address",address).
                   sort("dateMills", Sort.DESCENDING).findAll();
        }
        // Called even without an address, so the adapter always reflects the current lstSms.
        mAdapter.setData(lstSms);
        if (mAdapter.getItemCount()>0)
        {
            tvNote.setVisibility(View.GONE);
        }
        else {
            tvNote.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Slides to the right, the reverse of the left slide used when a row opens the details
        // screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Formats a millisecond timestamp with a SimpleDateFormat pattern in the default time zone and
     * locale, building a new formatter on each call.
     */
    public static String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }
}
