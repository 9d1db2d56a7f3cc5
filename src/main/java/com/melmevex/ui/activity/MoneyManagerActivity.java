/*
 * Hosts a money manager screen whose ViewPager shows spending, transaction and category pages as
 * tabs, and whose toolbar opens a daily reminder dialog and a report filter screen. onCreate binds
 * the views and builds the pager. It also records the current Nepali month and year in Constants
 * and seeds default categories into Realm when none exist. The reminder dialog keeps its on/off
 * state and time in LocalData and schedules or cancels an AlarmReceiver alarm through
 * NotificationScheduler as the switch or the time changes. generatePDF writes every Expenses
 * record into an A4 table with income and expense totals, then opens the file in
 * PdfViewerActivity.
 */
package com.melmevex.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.model.Category;
import com.melmevex.model.Expenses;
import com.melmevex.reminder.AlarmReceiver;
import com.melmevex.reminder.LocalData;
import com.melmevex.reminder.NotificationScheduler;
import com.melmevex.ui.fragment.CategoriesFragment;
import com.melmevex.ui.fragment.SpendingFragment;
import com.melmevex.ui.fragment.TransactionFragment;
import com.melmevex.util.Constants;
import com.melmevex.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MoneyManagerActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_mainpage)
    ViewPager vpMainpage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_download)
    TextView tvDownload;
        /**
         * Created anew each time the reminder dialog opens; the switch, time row and time picker
         * listeners all read and write through this instance.
         */
        LocalData localData;
    /**
     * Points at the time label of the most recently shown reminder dialog, so a time picked later
     * updates that dialog's text.
     */
    TextView tvTime;
    private String from = "exp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        tvPageheader.setText(getString(R.string.my_money_manager));
        imgBack.setVisibility(View.VISIBLE);
        imgDownload.setVisibility(View.VISIBLE);
        // The pager needs its adapter before setupWithViewPager, so the tab layout can build one
        // tab per page title.
        setUpViewPager();
        tabLayout.setupWithViewPager(vpMainpage);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showtimerDialog();
            }
        });
        tvDownload.setVisibility(View.VISIBLE);
        tvDownload.setText(getResources().getString(R.string.export_pdf));

        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra tells FilterReportActivity which screen opened it.
                startActivity(new Intent(MoneyManagerActivity.this, FilterReportActivity.class).putExtra("from", "money_manager"));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        // Current month and year in the Nepali calendar
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence month + 1 for the converter; for example March is
        // 2 here and is passed as 3.
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        try {
            Model m = new DateConverter().getNepaliDate(year, month + 1, day);
            // The converter's month is stored plus one; any failure during conversion is
            // swallowed, leaving Constants.MONTH and Constants.YEAR at their previous values.
            Constants.MONTH = m.getMonth() + 1;
            Constants.YEAR = m.getYear();
        } catch (Exception e) {

        }
        Realm realm;
        realm = MelmeVexApplication.getRealm();

        // Seed default categories on first start
        RealmQuery<Category> userQuery = realm.where(Category.class);
        // Seeding runs only while the Category table is empty, so the seven defaults are added
        // once: five with type exp and two with type income.
        if (userQuery.findAll().size() == 0) {
            Category category = new Category("Shopping", "exp");
            Util.saveCategory(category);
            category = new Category("Clothes", "exp");
            Util.saveCategory(category);
            category = new Category("Eating Out", "exp");
            Util.saveCategory(category);
            category = new Category("Gifts", "exp");
            Util.saveCategory(category);
            category = new Category("Fuel", "exp");
            Util.saveCategory(category);
            category = new Category("Salary", "income");
            Util.saveCategory(category);
            category = new Category("Other", "income");
            Util.saveCategory(category);
        }
    }

    private void showtimerDialog() {
        Dialog dialog = new Dialog(this);
        // The no-title feature must be requested before setContentView; the window is then
        // stretched to full width.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.timer_alert_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        tvTime = dialog.findViewById(R.id.tv_reminder_time_desc);
        SwitchCompat timerSwitch = dialog.findViewById(R.id.timerSwitch);
        LinearLayout ll_set_time = dialog.findViewById(R.id.ll_set_time);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        localData = new LocalData(this);
        int hour = localData.get_hour();
        int min = localData.get_min();
        // Shows the saved reminder time in 12-hour form; for example, hour 18 and minute 5 become
        // "06:05 PM" in an English locale.
        tvTime.setText(getFormatedTime(hour,min));
        timerSwitch.setChecked(localData.getReminderStatus());
        // With the reminder off, the time row is dimmed to 0.4 alpha, and its click handler below
        // ignores taps.
        if (!localData.getReminderStatus()){
            ll_set_time.setAlpha(0.4f);
        }

        timerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new status is saved before scheduling, so the time row's click check sees it
                // at once. Turning the switch on re-arms the alarm at the stored time; turning it
                // off cancels the alarm and dims the row.
                localData.setReminderStatus(isChecked);
                if (isChecked){
                    Log.d("TAG", "onCheckedChanged: true");
                    NotificationScheduler.setReminder(MoneyManagerActivity.this, AlarmReceiver.class, localData.get_hour(), localData.get_min());
                    ll_set_time.setAlpha(1.0f);
                }else{
                    Log.d("TAG", "onCheckedChanged: false");
                    NotificationScheduler.cancelReminder(MoneyManagerActivity.this, AlarmReceiver.class);
                    ll_set_time.setAlpha(0.4f);
                }
            }
        });
        ll_set_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time can be changed only while the reminder is on.
                if (localData.getReminderStatus()){
                    showTimePickerDialog(localData.get_hour(), localData.get_min());
                }
            }
        });

        dialog.show();
    }

    private void showTimePickerDialog(int hour, int min) {
        TimePickerDialog.OnTimeSetListener dialoglisterner=new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The picked time is saved first because setReminder below reads it back from
                // LocalData; each pick re-arms the alarm at the new time.
                localData.set_hour(hourOfDay);
                localData.set_min(minute);
                tvTime.setText(getFormatedTime(hourOfDay,minute));
                NotificationScheduler.setReminder(MoneyManagerActivity.this, AlarmReceiver.class, localData.get_hour(), localData.get_min());

            }
        };
        // The final false selects the 12-hour picker mode, matching the label format.
        TimePickerDialog timedialog = new TimePickerDialog(this, R.style.DialogTheme, dialoglisterner, hour, min, false);
        timedialog.show();
    }

    public Locale getCurrentLocale(){
        // From API 24 the configuration holds a list of locales; the first entry is the primary
        // one, while older versions expose a single locale field.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return getResources().getConfiguration().getLocales().get(0);
        } else{
            return getResources().getConfiguration().locale;
        }
    }
    public String getFormatedTime(int hour, int min){
        // Builds text such as "9:5" without zero padding; parsing with "HH:mm" still reads it as
        // 09:05.
        String time = hour+":"+min;
        SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm", getCurrentLocale());
        Date _24HourDt = null;
        String string="";
        try {
            _24HourDt = _24HourSDF.parse(time);
            // The same formatter is switched to a 12-hour pattern to reformat the parsed time; if
            // parsing fails, the method returns an empty string.
            _24HourSDF.applyPattern("hh:mm a");
            string = _24HourSDF.format(_24HourDt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return string;
    }

    private void generatePDF() {
        // The name is unique only to the minute, so two reports made in the same minute get the
        // same file name.
        String fileName = "FinanceTracker_" + (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(Calendar.getInstance().getTime()) + "_fn.pdf";
        Font bold = new Font(Font.TIMES_ROMAN, 12, Font.BOLD);
        Font normal = new Font(Font.TIMES_ROMAN, 10, Font.ITALIC);
        Document document = null;
        File file;
        try {
            // A4 page with left, right, top and bottom margins of 20, 60, 10 and 10 points.
            document = new Document(PageSize.A4, 20, 60, 10, 10);
            document.addCreator("Financial Notices");
            document.addAuthor("Sample Author");
            document.addTitle("My Finance Tracker");
            // Reports go into a Report folder under the app storage path, created on demand.
            file = new File(Util.getStoragePath(), "Report");

            if (!file.exists()) {
                file.mkdirs();
            }
            File reportFile = new File(file, fileName);
            // The writer must be attached before open(); everything added afterwards is written to
            // reportFile.
            PdfWriter.getInstance(document, new FileOutputStream(reportFile));
            document.open();

            Phrase name = new Phrase("My Finance Tracker", bold);
            Paragraph to = new Paragraph();
            to.setSpacingAfter(10);
            document.add(name);

            Paragraph space = new Paragraph();
            document.add(space);
            space.setSpacingAfter(20);
            // Five columns: every row below adds exactly five cells in the heading order, which
            // keeps the columns aligned.
            PdfPTable table = new PdfPTable(5);
            table.getDefaultCell().setFixedHeight(30);
            table.getDefaultCell().setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            Phrase dateHeading = new Phrase("Date", bold);
            Phrase titleHeading = new Phrase("title", bold);
            Phrase incomeHeading = new Phrase("Income", bold);
            Phrase expensesHeading = new Phrase("Expenses", bold);
            Phrase noteHeading = new Phrase("Note", bold);
            table.addCell(dateHeading);
            table.addCell(titleHeading);
            table.addCell(incomeHeading);
            table.addCell(expensesHeading);
            table.addCell(noteHeading);
            Realm realm = MelmeVexApplication.getRealm();

            List<Expenses> expensesList = new ArrayList<>();
            // Every Expenses record is read in query order; the empty list created above is
            // replaced, not filled.
            expensesList = realm.where(Expenses.class).findAll();
            // Totals are ints, so each addition is truncated when amounts carry fractions; for
            // example, 12.75 then 3.5 give 12 and then 15.
            int income = 0;
            int expenses = 0;
            for (int i = 0; i < expensesList.size(); i++) {
                Expenses expense = expensesList.get(i);
                // The date cell joins the stored year, month and day as year-month--day.
                String date = "" + expense.getYear() +"-"+expense.getMolnth()+"--"+expense.getDay();
                String title = expense.getCategory();
                String inc = "";
                String exp = "";
                // The type check ignores case; every other type, including exp, counts as an
                // expense.
                if (expense.getType().equalsIgnoreCase("income")) {
                    income = (int) (income + expense.getAmount());
                    inc = inc + expense.getAmount();

                } else {
                    exp = exp + expense.getAmount();
                    expenses = (int) (expenses + expense.getAmount());

                }
                String note = expense.getNote();
                table.addCell(date);
                table.addCell(title);
                table.addCell(inc);
                table.addCell(exp);
                table.addCell(note);
                // Totals row after the last entry
                if (i == expensesList.size() - 1) {
                    Phrase totalLabel = new Phrase("Total", bold);
                    Phrase expensesTotal;
                    expensesTotal = new Phrase("" + expenses, bold);

                    Phrase incomeTotal;
                    incomeTotal = new Phrase("" + income, bold);
                    Phrase netProfit = new Phrase("" + (income - expenses), bold);

                    table.addCell(totalLabel);
                    table.addCell("");
                    table.addCell(incomeTotal);
                    table.addCell(expensesTotal);

                    table.addCell(netProfit);
                }

            }
            // The same net figure as the totals row; its paragraph is added before the table, so
            // it appears above it.
            int totalProfit = income - expenses;
            Phrase profit = new Phrase("Final balance: " + totalProfit, bold);
            Paragraph paragraph = new Paragraph();
            paragraph.add(profit);
            document.add(paragraph);
            paragraph.setSpacingAfter(20);

            Phrase sign = new Phrase("\n" + "\n", bold);
            Paragraph sigs = new Paragraph();
            sign.add(sigs);
            // The phrase of two line breaks adds blank lines between the balance line and the
            // table.
            document.add(sign);
            paragraph.setSpacingAfter(20);
            table.setSpacingAfter(20);
            // The table is added last, so it appears below the balance line and the blank lines.
            document.add(table);

            document.addCreationDate();
            // close() finishes writing the file, which must happen before the viewer is started.
            document.close();

            new File(file.getAbsolutePath() + "/" + fileName);
            // The viewer gets the full file path, the folder and a marker for the calling screen.
            // If either caught exception occurs, the stack trace is printed and no viewer opens.
            startActivity(new Intent(this, PdfViewerActivity.class).putExtra("url", file + "/" + fileName).putExtra("from", "moneyManager").putExtra("directory", file + ""));
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setUpViewPager() {
        // The order of the addFragment calls sets the tab order: Spending, Transaction,
        // Categories.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new SpendingFragment(), "Spending");
        pagerAdapter.addFragment(new TransactionFragment(), "Transaction");
        pagerAdapter.addFragment(new CategoriesFragment(),"Categories");
        vpMainpage.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_my_moneymanager;
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment always grows together, so
     * one index gives both a page and its tab title.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
