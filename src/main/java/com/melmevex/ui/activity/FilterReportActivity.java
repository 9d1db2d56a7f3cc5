/*
 * Builds PDF reports from local Realm data in one of two modes chosen by the "from" extra: an
 * income and expense report over Expenses entries, or a credit report over one customer's
 * CreditLogTransactionModel entries. The user either ticks the date filter and picks from and to
 * dates with a converted-calendar picker, or picks a preset period from the spinner. The PDF
 * button then sends control to getDateBetweenData or getSpecificData. Each of these resolves a
 * date range, queries Realm and passes the results to generatePdf or generateMoneyManagerReport.
 * Those two write an A4 table with totals into a Report folder and open it in PdfViewerActivity.
 * getDate must run in onCreate before any date field is tapped, because it creates the shared
 * picker and sets today, which the presets count back from.
 */
package com.melmevex.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.model.CreditLogTransactionModel;
import com.melmevex.model.CustomerModel;
import com.melmevex.model.Expenses;
import com.melmevex.model.Expenses1;
import com.melmevex.util.Util;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.DatePicker.DatePickerDialog;
import com.hornet.dateconverter.Model;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class FilterReportActivity extends BaseActivity {

    /**
     * Tells the shared picker which field to write. The two date fields' click handlers set it to
     * "fromDate" or "toDate", and any value other than "fromDate" sends the picked date to the
     * to-date field.
     */
    private String type = "fromDate";

    /**
     * A single picker instance, built in getDate, serves both date fields, so it must exist before
     * either field is tapped.
     */
    private DatePickerDialog dpd;
    /**
     * Read from the "customerId" extra, and 0 when that extra is absent. It selects the customer
     * whose contact is shown and whose credit entries are queried.
     */
    private int customerId = 0;
    private String customerName = "";
    /**
     * The customer's contact, printed on the Phone line of the credit report. It stays empty in
     * money manager mode.
     */
    private String number = "";
    /**
     * Rebuilt by each generatePdf run as the text that follows "Final balance:". It is left empty
     * when there are no entries.
     */
    private String balance = "";
    /**
     * Replaced in getDate by the converted current date, parsed as a yyyy-MM-dd value. The spinner
     * presets in getSpecificData count days back from this value.
     */
    private Date today = new Date();
    /**
     * Only "money_manager", in any letter case, selects the expense report. A null or any other
     * value selects the credit report for customerId.
     */
    private String from = "";

    @BindView(R.id.cl_date)
    ConstraintLayout clDate;
    @BindView(R.id.tv_exportReport)
    TextView tvExportReport;
    @BindView(R.id.tv_filterByDate)
    TextView tvFilterByDate;
    @BindView(R.id.chk_applydateFilter)
    CheckBox chkApplydateFilter;
    @BindView(R.id.tv_chooseDate)
    TextView tvChooseDate;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.spn_choose_type)
    Spinner spnChooseType;
    @BindView(R.id.img_chooseDateView)
    View imgChooseDateView;
    @BindView(R.id.img_typeView)
    View imgTypeView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_transaction)
    ImageView imgTransaction;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_dateFrom)
    TextView tvDateFrom;
    @BindView(R.id.tv_toDate)
    TextView tvToDate;
    @BindView(R.id.tv_pdf)
    TextView tvPdf;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.img_fromDrop)
    ImageView imgFromDrop;
    @BindView(R.id.img_toDrop)
    ImageView imgToDrop;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Orders rows by their year-month-day text parsed as a date, so unpadded values keep calendar
     * order. For example, month 10 comes after month 9, which a plain string compare would
     * reverse. generateMoneyManagerReport sorts its rows with this comparator.
     */
    static final Comparator<Expenses1> soryByDate = new Comparator<Expenses1>() {
        // One formatter is kept in the comparator object and reused by every compare call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        @Override
        public int compare(Expenses1 e1, Expenses1 e2) {
            Date d1 = null, d2 = null;
            try {
                d1 = sdf.parse(e1.getDate());
                d2 = sdf.parse(e2.getDate());
            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }
            return d1.compareTo(d2);
        }
    };

    /**
     * Compares two rows exactly the way soryByDate does, by their parsed year-month-day text.
     */
    static final Comparator<Expenses1> creditManager = new Comparator<Expenses1>() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        @Override
        public int compare(Expenses1 e1, Expenses1 e2) {
            Date d1 = null, d2 = null;
            try {
                d1 = sdf.parse(e1.getDate());
                d2 = sdf.parse(e2.getDate());
            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }
            return d1.compareTo(d2);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // customerName also starts the credit report's file name and fills its Name line and
        // document title.
        customerId = getIntent().getIntExtra("customerId", 0);
        customerName = getIntent().getStringExtra("customerName");
        from = getIntent().getStringExtra("from");

        tvSave.setVisibility(View.GONE);

        // The same mode test on from is repeated in both data methods, so all of them must agree
        // on the "money_manager" text.
        if (from != null && from.equalsIgnoreCase("money_manager")) {
            tvPageheader.setText("My Financial Tracker");
        } else {
            // In credit mode, the customer's contact is read once here so that generatePdf can
            // print it later.
            CustomerModel realmResult = MelmeVexApplication.getRealm().where(CustomerModel.class).equalTo("id", customerId).findFirst();
            tvPageheader.setText("My Credit Tracker");

            if (realmResult.getContact() != null)
                number = realmResult.getContact();
            else
                number = "";

        }
        // Must run before the listeners below are used, because it creates dpd and sets today.
        getDate();

        tvDateFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // type is set after show() because the picked date arrives later through
                // onDateSet, which reads type only at that point.
                dpd.show(getSupportFragmentManager(), "Datepickerdialog");
                type = "fromDate";
            }
        });

        tvToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dpd.show(getSupportFragmentManager(), "Datepickerdialog");
                type = "toDate";
            }
        });
        // The date fields are shown only while the box is checked. The same checked state later
        // decides which range the PDF button uses.
        chkApplydateFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    clDate.setVisibility(View.VISIBLE);
                } else {
                    clDate.setVisibility(View.GONE);
                }
            }
        });

        tvPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked uses the two picked dates, and unchecked uses the spinner preset. Either
                // path ends by writing and opening a PDF.
                if (chkApplydateFilter.isChecked()) {
                    getDateBetweenData();
                } else {
                    getSpecificData();
                }
            }

        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    private void getDate() {
        //calculate current date
        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, so one is added here to hand the converter a 1-based month.
        int month = now.get(Calendar.MONTH) + 1;
        int year = now.get(Calendar.YEAR);
        int day = now.get(Calendar.DAY_OF_MONTH);
        int day1;


        try {
            DateConverter dateConverter = new DateConverter();
            // The converted day, month and year replace the Gregorian values. One is added to
            // getMonth(), as onDateSet does to monthOfYear, before the value is shown.
            Model model = dateConverter.getNepaliDate(year, month, day);
            day1 = model.getDay();
            month = model.getMonth() + 1;
            year = model.getYear();

            // Both fields start at the converted current date, so an unchanged range covers that
            // one day.
            tvDateFrom.setText(year + "-" + month + "-" + day1);
            tvToDate.setText(year + "-" + month + "-" + day1);

            String date = year + "-" + month + "-" + day1;

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // SimpleDateFormat reads unpadded fields such as a one-digit month, so today ends
                // up holding the converted date as a Date.
                today = formatter.parse(date);

                System.out.println(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        //setup date picker
        dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is 0-based, hence the +1. The text is written
                        // unpadded, in the same form getDate uses.
                        if (type.equalsIgnoreCase("fromDate")) {
                            tvDateFrom.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        } else {

                            tvToDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }

                    }
                }
        );

        dpd.setThemeDark(true);
    }

    private void getDateBetweenData() {
        // Both fields hold year-month-day text written either by getDate or by the picker.
        String fromDate = tvDateFrom.getText().toString().trim();
        String toDate = tvToDate.getText().toString().trim();

        Date date1 = new Date();
        Date date2 = new Date();

        // The parts are parsed as numbers for the expense query, which stores year, month and day
        // as separate fields. Text without three numeric parts throws at this point.
        int fromYear = Integer.parseInt(fromDate.split("-")[0]);
        int fromMonth = Integer.parseInt(fromDate.split("-")[1]);
        int fromDay = Integer.parseInt(fromDate.split("-")[2]);

        int toYear = Integer.parseInt(toDate.split("-")[0]);
        int toMonth = Integer.parseInt(toDate.split("-")[1]);
        int toDay = Integer.parseInt(toDate.split("-")[2]);

        List<CreditLogTransactionModel> models = null;
        List<Expenses> expenses = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The parsed Dates are used only by the credit query. If parsing fails, each keeps the
            // current moment it was created with.
            date1 = sdf.parse(fromDate);
            System.out.println(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            date2 = sdf.parse(toDate);
            System.out.println(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (from != null && from.equalsIgnoreCase("money_manager")) {
            expenses = getExpensesBetween(fromYear, fromMonth, fromDay, toYear, toMonth, toDay);


            // The console lines below only trace the same entries after the report has been
            // written and the viewer started.
            generateMoneyManagerReport(expenses);
            for (int i = 0; i < expenses.size(); i++) {
                System.out.println("Get date between data date=" + expenses.get(i).getDay() + ", amount=" + expenses.get(i).getAmount() + ", payment=" + expenses.get(i).getCategory());
            }
        } else {
            // Credit entries store a real Date, so this range is compared as whole dates and
            // crosses month and year edges correctly, as the expense branch above does.
            models = MelmeVexApplication.getRealm().where(CreditLogTransactionModel.class)
                    .equalTo("customerId", customerId).between("date", date1, date2)
                    .findAll();


            generatePdf(models);
            for (int i = 0; i < models.size(); i++) {
                System.out.println("Get date between data date=" + Util.getConvertedDate(models.get(i).getDate()) + ", amount=" + models.get(i).getCredit() + ", payment=" + models.get(i).getPayment());
            }
        }

    }

    private void getSpecificData() {
        List<CreditLogTransactionModel> models;
        Date date1 = new Date();
        Date date2 = new Date();


        //calculate current date
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // This month value is 0-based. It gets +1 only when passed to the converter.
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        int day1;
        int month1 = 0;


        // The converted month1 and year give "This Month" for expenses; the other ranges come
        // from today.
        try {
            DateConverter dateConverter = new DateConverter();
            // Only month1 and year are used afterwards. If the conversion throws, month1 stays 0
            // and year keeps the Gregorian year.
            Model model = dateConverter.getNepaliDate(year, month + 1, day);
            day1 = model.getDay();
            month1 = model.getMonth() + 1;
            year = model.getYear();

        } catch (Exception e) {
        }


        // Default bounds wide enough to cover any stored entry. They stay in place for "All" and
        // for any spinner text not matched below.
        String dateFromCurrentDate = "1990-01-01";
        String currentDate = "3000-12-12";
        if (!spnChooseType.getSelectedItem().toString().equalsIgnoreCase("All")) {
            if (spnChooseType.getSelectedItem().toString().equalsIgnoreCase("Today")) {
                // Every bound is a zero-padded yyyy-MM-dd string counted back from today. Today
                // uses 0 for both ends and Yesterday uses 1 for both. Last Week runs from 7 days
                // back to today, and This Month from 30 days back to today.
                dateFromCurrentDate = getCalculatedDate("yyyy-MM-dd", 0);
                currentDate = getCalculatedDate("yyyy-MM-dd", 0);
            } else if (spnChooseType.getSelectedItem().toString().equalsIgnoreCase("Yesterday")) {
                dateFromCurrentDate = getCalculatedDate("yyyy-MM-dd", 1);
                currentDate = getCalculatedDate("yyyy-MM-dd", 1);
            } else if (spnChooseType.getSelectedItem().toString().equalsIgnoreCase("Last Week")) {
                dateFromCurrentDate = getCalculatedDate("yyyy-MM-dd", 7);
                currentDate = getCalculatedDate("yyyy-MM-dd", 0);
            } else if (spnChooseType.getSelectedItem().toString().equalsIgnoreCase("This Month")) {
                dateFromCurrentDate = getCalculatedDate("yyyy-MM-dd", 30);
                currentDate = getCalculatedDate("yyyy-MM-dd", 0);
            } else {
                dateFromCurrentDate = "1990-01-01";
                currentDate = "3000-12-12";
            }
        } else {
            dateFromCurrentDate = "1990-01-01";
            currentDate = "3000-12-12";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Parse failures leave date1 or date2 at the current moment, which then becomes a
            // bound of the credit query.
            date1 = sdf.parse(dateFromCurrentDate);
            System.out.println(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            date2 = sdf.parse(currentDate);
            System.out.println(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (from != null && from.equalsIgnoreCase("money_manager")) {
            List<Expenses> expenses = new ArrayList<>();
            // Each bound string is split into numbers for getExpensesBetween. parseInt reads
            // padded parts such as "05" as 5.
            int fromYear = Integer.parseInt(dateFromCurrentDate.split("-")[0]);
            int fromMonth = Integer.parseInt(dateFromCurrentDate.split("-")[1]);
            int fromDay = Integer.parseInt(dateFromCurrentDate.split("-")[2]);

            int toYear = Integer.parseInt(currentDate.split("-")[0]);
            int toMonth = Integer.parseInt(currentDate.split("-")[1]);
            int toDay = Integer.parseInt(currentDate.split("-")[2]);

            if (spnChooseType.getSelectedItem().toString().equalsIgnoreCase("All")) {
                // "All" returns every expense with no date check at all.
                expenses = MelmeVexApplication.getRealm().where(Expenses.class).findAll();

            } else {
                // For expenses, "This Month" is the current Nepali month, so it differs from the
                // 30-day window used for credit entries.
                if (spnChooseType.getSelectedItem().toString().equalsIgnoreCase("This Month")) {
                    // Each between call has equal lower and upper bounds, so it matches exactly
                    // that year and month1.
                    expenses = MelmeVexApplication.getRealm().where(Expenses.class)
                            .between("year", year, year)
                            .between("month", month1, month1)
                            .findAll();
                } else {
                    expenses = getExpensesBetween(fromYear, fromMonth, fromDay, toYear, toMonth, toDay);
                }
            }
            generateMoneyManagerReport(expenses);

        } else {
            // "All" ignores the date bounds and takes every entry for this customer.
            if (spnChooseType.getSelectedItem().toString().equalsIgnoreCase("All")) {
                models = MelmeVexApplication.getRealm().where(CreditLogTransactionModel.class)
                        .equalTo("customerId", customerId)
                        .findAll();
            } else {
                // Realm's between treats date1 and date2 as inclusive bounds on the stored Date.
                models = MelmeVexApplication.getRealm().where(CreditLogTransactionModel.class)
                        .equalTo("customerId", customerId)
                        .between("date", date1, date2)
                        .findAll();

            }
            generatePdf(models);
        }
    }

    /**
     * Expenses from the from-date to the to-date, both included, compared as whole dates.
     */
    private List<Expenses> getExpensesBetween(int fromYear, int fromMonth, int fromDay, int toYear, int toMonth, int toDay) {
        List<Expenses> expenses = new ArrayList<>();
        // Realm narrows the scan to the years in range. The exact day bounds are then checked in
        // Java below.
        for (Expenses expense : MelmeVexApplication.getRealm().where(Expenses.class).between("year", fromYear, toYear).findAll()) {
            // Packs the date as year*10000 + month*100 + day so that a single integer comparison
            // orders whole dates. Month 3, day 15 contributes 315, so any day of month 3 ranks
            // below any day of month 4 in the same year. This holds while months and days stay
            // below 100.
            int date = expense.getYear() * 10000 + expense.getMolnth() * 100 + expense.getDay();
            if (date >= fromYear * 10000 + fromMonth * 100 + fromDay && date <= toYear * 10000 + toMonth * 100 + toDay)
                expenses.add(expense);
        }
        return expenses;
    }

    public String getCalculatedDate(String dateFormat, int days) {
        // Returns today moved back by the given number of days and formatted with dateFormat. A
        // value of 0 gives today itself. Calendar carries the subtraction across month and year
        // ends, so 1 on a month's first day gives the last day of the previous month.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat(dateFormat);
        cal.setTime(today);
        cal.add(Calendar.DAY_OF_YEAR, -days);
        String newDate = s.format(new Date(cal.getTimeInMillis()));
        return newDate;
    }

    public void generatePdf(List<CreditLogTransactionModel> models) {
        Realm realm = MelmeVexApplication.getRealm();
        if (!realm.isInTransaction())
            realm.beginTransaction();

        // copyFromRealm returns a detached list that Collections.sort can reorder without changing
        // the stored data.
        List<CreditLogTransactionModel> realmResults = realm.copyFromRealm(models);
        realm.commitTransaction();
        // Oldest entry first, so the serial numbers follow time order.
        Collections.sort(realmResults, new Comparator<CreditLogTransactionModel>() {
            @Override
            public int compare(CreditLogTransactionModel o1, CreditLogTransactionModel o2) {
                return o1.getDate().compareTo(o2.getDate());
            }
        });

        String fileName = "";
        //get current date time with Calendar()
        Calendar cal = Calendar.getInstance();
        System.out.println("Current time => " + cal.getTime());

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String formatedDate = formatter.format(cal.getTime());
        // The name is customerName followed by the current time to the minute. Two reports for the
        // same customer made in the same minute therefore get the same file name.
        fileName = customerName + formatedDate + "_fn.pdf";


        //Declare fonts here
        Font Textfont = new Font(Font.TIMES_ROMAN, 12, Font.BOLD);

        try {
            //setup doc
            Document document = new Document(PageSize.A4, 20f, 60f, 10f, 10f);
            document.addCreator("Financial Notices");
            document.addAuthor("Alex Morgan");
            document.addTitle("Report Generate for " + customerName);

            //create directory
            File path = new File(Util.getStoragePath(), "Report");
            if (!path.exists())
                path.mkdirs();
            File file = new File(path, fileName);

            // The writer ties the document to the file stream. Content can only be added after
            // open().
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();

            //Add Phrases here:
            Phrase phrase = new Phrase("\nName: " + customerName, Textfont);
            Paragraph paragraph = new Paragraph();
            paragraph.setSpacingAfter(10f);
            // The Name line is added as a bare phrase with a leading newline. The empty paragraph
            // made just above it is replaced before it is ever used.
            document.add(phrase);

            phrase = new Phrase("Phone: " + number, Textfont);
            paragraph = new Paragraph();
            paragraph.add(phrase);
            document.add(paragraph);


            paragraph.setSpacingAfter(20f);
            // The table has five columns. Header cells use the bold font, while data cells added
            // as plain strings get the table's default font.
            PdfPTable header_table = new PdfPTable(5);
            header_table.getDefaultCell().setFixedHeight(30f);
            header_table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            Phrase sNo = new Phrase("S.N", Textfont);
            Phrase date = new Phrase("Date", Textfont);
            Phrase payment = new Phrase("Payment", Textfont);
            Phrase credit = new Phrase("Credit", Textfont);
            Phrase note = new Phrase("Note", Textfont);

            header_table.addCell(sNo);
            header_table.addCell(date);
            header_table.addCell(payment);
            header_table.addCell(credit);
            header_table.addCell(note);


            int totalPayment = 0;
            int totalCredit = 0;
            balance = "";

            //Add data here:
            for (int i = 0; i < realmResults.size(); i++) {
                // i + 1 is evaluated before the string join, so the first row shows "1".
                String sN = i + 1 + "";
                String date1 = Util.getConvertedDate(realmResults.get(i).getDate());
                String payment1 = realmResults.get(i).getPayment() + "";
                String credit1 = realmResults.get(i).getCredit() + "";
                String note1 = realmResults.get(i).getNotes() + "";

                header_table.addCell(sN);
                header_table.addCell(date1);
                header_table.addCell(payment1);
                header_table.addCell(credit1);
                header_table.addCell(note1);

                // Integer sums of every entry's payment and credit. They feed both the totals row
                // and the balance text.
                totalPayment = totalPayment + realmResults.get(i).getPayment();
                totalCredit = totalCredit + realmResults.get(i).getCredit();

                // The totals row is added only after the last data row, so an empty result gives a
                // header-only table and an empty balance.
                if (i == realmResults.size() - 1) {
                    Phrase ttl = new Phrase("Total", Textfont);
                    Phrase totalPayment1 = new Phrase(totalPayment + "", Textfont);
                    Phrase totalCredit1 = new Phrase(totalCredit + "", Textfont);

                    header_table.addCell(ttl);
                    // Totals row has five cells to keep the grid aligned.
                    header_table.addCell("");
                    header_table.addCell(totalPayment1);
                    header_table.addCell(totalCredit1);
                    header_table.addCell("");

                    // Both branches compute payment total minus credit total, and only the label
                    // differs. Payment 800 and credit 500 give "300 Advanced". Payment 500 and
                    // credit 800 give "-300 Due", and equal totals give "0 Due".
                    if (totalPayment > totalCredit) {
                        int balance1 = totalPayment - totalCredit;
                        balance = balance1 + " Advanced";
                    } else {
                        int balance1 = totalPayment - totalCredit;
                        balance = balance1 + " Due";
                    }
                }
            }

            //phrase for final balance

            phrase = new Phrase("Final balance: " + balance, Textfont);
            paragraph = new Paragraph();
            paragraph.add(phrase);
            document.add(paragraph);


            paragraph.setSpacingAfter(20f);
            // These two newlines separate the balance line from the table that follows.
            phrase = new Phrase("\n\n", Textfont);
            phrase.add(new Paragraph());
            document.add(phrase);

            paragraph.setSpacingAfter(20f);
            header_table.setSpacingAfter(20f);
            document.add(header_table);

            document.addCreationDate();

            //close document
            document.close();
            //Open Again:
            // The viewer is opened only after close(), when the file is fully written. Document or
            // file errors are only logged, and nothing opens then.
            startActivity(new Intent(FilterReportActivity.this, PdfViewerActivity.class)
                    .putExtra("url", path + "/" + fileName)
                    .putExtra("directory", path + ""));

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, replacing the closing animation with a slide to
        // the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Asks any app that handles application/pdf to show the given Uri. If no such app exists, a
     * short toast is shown instead of letting the exception escape.
     */
    private void viewPdf(Uri path) {
        System.out.println("Path=" + path);
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(path, "application/pdf");
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(target);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(FilterReportActivity.this, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

    private void generateMoneyManagerReport(List<Expenses> entries) {

        // Money manager reports use a fixed prefix plus the time to the minute, so two reports
        // made in the same minute get the same name.
        String fileName = "FinanceTracker_";
        //get current date time with Calendar()
        Calendar cal = Calendar.getInstance();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String formatedDate = formatter.format(cal.getTime());
        fileName = fileName + formatedDate + "_fn.pdf";


        //Declare fonts here
        Font Textfont = new Font(Font.TIMES_ROMAN, 12, Font.BOLD);

        try {
            //setup doc
            Document document = new Document(PageSize.A4, 20f, 60f, 10f, 10f);
            document.addCreator("Financial Notices");
            document.addAuthor("Alex Morgan");
            document.addTitle("My Finance Tracker");

            //create directory
            File path = new File(Util.getStoragePath(), "Report");
            if (!path.exists())
                path.mkdirs();
            File file = new File(path, fileName);

            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();

            //Add Phrases here:
            Phrase phrase = new Phrase("My Finance Tracker", Textfont);
            Paragraph paragraph = new Paragraph();
            paragraph.setSpacingAfter(10f);
            // The heading is a bare phrase. The empty paragraph added after it makes the following
            // content start on a new line.
            document.add(phrase);

            paragraph = new Paragraph();
            document.add(paragraph);


            paragraph.setSpacingAfter(20f);
            // Same five-column layout as the credit report. Here the columns are date, category,
            // income, expense and note.
            PdfPTable header_table = new PdfPTable(5);
            header_table.getDefaultCell().setFixedHeight(30f);
            header_table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            Phrase date = new Phrase("Date", Textfont);
            Phrase title = new Phrase("title", Textfont);
            Phrase income = new Phrase("Income", Textfont);
            Phrase expenses = new Phrase("Expenses", Textfont);
            Phrase note = new Phrase("Note", Textfont);

            header_table.addCell(date);
            header_table.addCell(title);
            header_table.addCell(income);
            header_table.addCell(expenses);
            header_table.addCell(note);


            Realm realm = MelmeVexApplication.getRealm();

            // Totals are doubles, so they print in Java's double form, such as 1200.0.
            double totalIncome = 0;
            double totalExpenses = 0;
            List<Expenses1> rows = new ArrayList<>();
            //Add data here:
            for (int i = 0; i < entries.size(); i++) {
                Expenses entry = entries.get(i);
                // Each Realm entry is copied into an Expenses1 row with unpadded year-month-day
                // text. soryByDate then parses that text to order the rows.
                String date1 = entry.getYear() + "-" + entry.getMolnth() + "-" + entry.getDay();

                Expenses1 expense = new Expenses1();

                expense.setId(entry.getId());
                expense.setDate(date1);
                expense.setAmount(entry.getAmount());
                expense.setNote(entry.getNote());
                expense.setType(entry.getType());
                expense.setCategory(entry.getCategory());
                rows.add(expense);
            }

            Collections.sort(rows, soryByDate);
            for (int i = 0; i < rows.size(); i++) {
                Expenses1 model = rows.get(i);
                String date1 = model.getDate();
                String title1 = model.getCategory();
                String incomeAmount = "";
                String expenseAmount = "";
                // Only the type "income", in any letter case, fills the Income column. Every other
                // type is counted as an expense.
                if (model.getType().equalsIgnoreCase("income")) {
                    incomeAmount = model.getAmount() + "";
                    totalIncome = totalIncome + model.getAmount();
                } else {
                    expenseAmount = model.getAmount() + "";
                    totalExpenses = totalExpenses + model.getAmount();
                }
                String note1 = model.getNote();

                header_table.addCell(date1);
                header_table.addCell(title1);
                header_table.addCell(incomeAmount);
                header_table.addCell(expenseAmount);
                header_table.addCell(note1);


                // The totals row is added after the last entry only. An empty list therefore gives
                // a header-only table, while the final balance below still prints as 0.0.
                if (i == rows.size() - 1) {
                    Phrase ttl = new Phrase("Total", Textfont);
                    Phrase expensesTotal = new Phrase(totalExpenses + "", Textfont);
                    Phrase incomeTotal = new Phrase(totalIncome + "", Textfont);
                    // The fifth cell shows net income minus expenses. For example, income 1200.0 and
                    // expenses 450.5 give 749.5.
                    Phrase finalBalance = new Phrase(totalIncome - totalExpenses + "", Textfont);

                    header_table.addCell(ttl);
                    header_table.addCell("");
                    header_table.addCell(incomeTotal);
                    header_table.addCell(expensesTotal);
                    header_table.addCell(finalBalance);
                }
            }

            //phrase for final balance
            phrase = new Phrase("Final balance: " + (totalIncome - totalExpenses), Textfont);
            paragraph = new Paragraph();
            paragraph.add(phrase);
            document.add(paragraph);


            paragraph.setSpacingAfter(20f);
            phrase = new Phrase("\n\n", Textfont);
            phrase.add(new Paragraph());
            document.add(phrase);

            paragraph.setSpacingAfter(20f);
            header_table.setSpacingAfter(20f);
            document.add(header_table);

            document.addCreationDate();

            //close document
            document.close();
            //Open Again:
            // The "from" extra tells the viewer this report came from the money manager. The
            // credit report sends no such extra.
            startActivity(new Intent(FilterReportActivity.this, PdfViewerActivity.class)
                    .putExtra("url", path + "/" + fileName)
                    .putExtra("from", "moneyManager")
                    .putExtra("directory", path + ""));

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        // Supplies the layout that holds the views bound by the @BindView fields above.
        return R.layout.layout_filter_report;
    }
}
