/*
 * Lets the user add a new income or expense record, or edit one loaded by id, on a form with an
 * expense/income tab pair, a date picker, a category spinner, an amount and notes. onCreate reads
 * the "from", "type" and "id" extras and sets today's converted date. It then wires the listeners
 * through clickAction and picks a tab, which calls setUpSpinner. setUpSpinner rebuilds the
 * category list for the current type and, in update mode, refills the form from the stored record.
 * The fields type, from, id and mYear/mMonth/mDay are shared state: tab clicks change type, the
 * picker changes the date, and the save button reads them all to build the record it stores
 * through Util.
 */
package com.melmevex.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.model.Category;
import com.melmevex.model.Expenses;
import com.melmevex.util.Util;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.DatePicker.DatePickerDialog;
import com.hornet.dateconverter.Model;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

public class AddIncomeExpensesActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener{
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
    @BindView(R.id.ll_expense)
    LinearLayout llExpense;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.tv_chooseDate)
    TextView tvChooseDate;
    @BindView(R.id.img_cal)
    ImageView imgCal;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_chooseCategory)
    TextView tvChooseCategory;
    @BindView(R.id.img_drop)
    ImageView imgDrop;
    @BindView(R.id.edt_amount)
    EditText edtAmount;
    @BindView(R.id.edt_extraNotes)
    EditText edtExtraNotes;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_expenses)
    TextView tvExpenses;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.img_expenses)
    ImageView imgExpenses;
    @BindView(R.id.img_income)
    ImageView imgIncome;
    @BindView(R.id.rl_choose)
    RelativeLayout rlChoose;
    @BindView(R.id.spinner)
    Spinner spinner;

    Realm realm;
    /**
     * Current tab, "exp" or "income". onCreate and the tab clicks set it, and setUpSpinner, the
     * category dialog and the save button read it.
     */
    String type = "exp";
    /**
     * Taken from the intent. "update" makes setUpSpinner load record id into the form and makes
     * save update that record instead of adding one.
     */
    String from = "income";
    Expenses expenses;
    /**
     * Id of the record to edit; getIntExtra gives 0 when the extra is absent.
     */
    int id;
    DatePickerDialog dpd;
    /**
     * Date stored with the record, with a 1-based month. onCreate sets it from today, setUpSpinner
     * from the stored record in update mode, and onDateSet from the picker.
     */
    private int mYear, mMonth, mDay;
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_add_expincome);
        ButterKnife.bind(this);
        realm=MelmeVexApplication.getRealm();
        tvPageheader.setText(getString(R.string.my_money_manager));
        from=getIntent().getStringExtra("from");
        type=getIntent().getStringExtra("type");
        id=getIntent().getIntExtra("id",0);
      // The picker is created before the date conversion so the max date can be set on it below;
      // this activity receives the chosen date in onDateSet.
      dpd = DatePickerDialog.newInstance(this);


        dpd.setThemeDark(true);
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, so one is added before the converter call; for example
        // Calendar month 0 is passed as 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        int date = calendar.get(Calendar.DATE);
        System.out.println("year>>"+year+", Month>>"+month+",day>>"+date);
        DateConverter dateConverter=new DateConverter();
       try{
           Model model= dateConverter.getNepaliDate(year,month,date);
           mDay=model.getDay();
           // One is added to the converted month, as onDateSet also does, so mMonth and tvDate
           // hold a 1-based month.
           mMonth=model.getMonth()+1;
           mYear=model.getYear();
           tvDate.setText(model.getYear()+"-"+mMonth+"-"+model.getDay());
           // Today's converted date becomes the picker's upper limit. If the conversion throws,
           // the catch only logs, so tvDate and mYear/mMonth/mDay are not set here and the picker
           // gets no max date.
           dpd.setMaxDate(model);
       }
       catch (Exception e){
           e.printStackTrace();
       }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddIncomeExpensesActivity.this.onBackPressed();
            }
        });
        imgBack.setVisibility(View.VISIBLE);
        clickAction();
        // Without a "from" extra the expense tab is always selected
        if(from!=null && (from.equalsIgnoreCase("income") || (expenses!=null && expenses.getType().equalsIgnoreCase("income")) ||(type!=null && type.equalsIgnoreCase("income")))){
            llIncome.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            tvIncome.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            imgIncome.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_income_white));

            llExpense.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangle_border_green));
            tvExpenses.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            imgExpenses.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_income));
            // type must be set before setUpSpinner, which chooses the category list from it.
            type="income";
            setUpSpinner();
        }
        else {
            llExpense.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            tvExpenses.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            imgExpenses.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_income_white));

            llIncome.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangle_border_green));
            tvIncome.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            imgIncome.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_income));
            type="exp";
            setUpSpinner();

        }
    }
    /**
     * Rebuilds the spinner from the stored categories of the current type plus a final add entry,
     * and sets the selection listener again. It runs on create, on each tab click and after a
     * category is saved, so a newly saved name shows up.
     */
    private void setUpSpinner(){
        List<Category> list=MelmeVexApplication.getRealm().where(Category.class).findAll();
        List<Category> expList=new ArrayList<>();
        List<Category> incomeList=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            // Any category whose type is not "income", ignoring case, is treated as an expense.
            if(list.get(i).getType().equalsIgnoreCase("income"))
                incomeList.add(list.get(i));
            else
                expList.add(list.get(i));
        }
        final List<String> names=new ArrayList<>();
        if(type == "exp")
        for(int i=0;i<expList.size();i++){
            names.add(expList.get(i).getCatname());
        }
        else
            for(int i=0;i<incomeList.size();i++){
                names.add(incomeList.get(i).getCatname());
            }
        // The add entry is the last item; both this listener and the save check recognise it only
        // by its final position.
        names.add("+Add Category");
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(AddIncomeExpensesActivity.this,
                android.R.layout.simple_spinner_dropdown_item, names);
        spinner.setAdapter(stringArrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing the last entry opens the category dialog. When this type has no
                // categories, the add entry sits at index 0, so the spinner's first reported
                // selection opens the dialog at once.
                if (i == (names.size()-1)) {
                    showAddDialog("add");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        }
        );
        // In update mode the record is fetched by id, and its date, amount, note and category are
        // copied into the form. This runs on every call, so it also refills the amount and notes
        // that a tab switch has just cleared.
        if(from.equalsIgnoreCase("update"))
        {
            expenses= MelmeVexApplication.getRealm().where(Expenses.class).equalTo("id",id).findFirst();
            mYear=expenses.getYear();
            mMonth=expenses.getMolnth();
            mDay=expenses.getDay();
            tvDate.setText(expenses.getYear()+"-"+expenses.getMolnth()+"-"+expenses.getDay());
            edtAmount.setText(""+expenses.getAmount());
            edtExtraNotes.setText(""+expenses.getNote());
            // Selects the first entry whose text equals the stored category; if no name of this
            // type matches, the spinner keeps its current position.
            for(int i=0;i<names.size();i++){
                if(names.get(i).equals(expenses.getCategory())){
                    spinner.setSelection(i);
                    break;
                }


            }

        }
    }
    /**
     * Shows a dialog for naming a new category of the current type. A blank name only shows a
     * toast and leaves the dialog open. Otherwise the trimmed name is saved through
     * Util.saveCategory, the spinner is rebuilt so the name appears, and the dialog closes.
     */
    private void showAddDialog(final String flag) {
        final Dialog dialog = new Dialog(AddIncomeExpensesActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_category_dialog);
        dialog.setCancelable(true);
        final EditText edtCategory = dialog.findViewById(R.id.edt_category);
        Button btnSave = dialog.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (edtCategory.getText().toString().trim().isEmpty()) {
                    Util.toast(AddIncomeExpensesActivity.this, getString(R.string.category_field_required));
                } else {


                    // Only "exp" saves an expense category; any other type saves an income one.
                    if(type.equalsIgnoreCase("exp"))
                        Util.saveCategory(new Category(edtCategory.getText().toString().trim(),"exp"));
                    else
                        Util.saveCategory(new Category(edtCategory.getText().toString().trim(),"income"));
                    setUpSpinner();
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }
    /**
     * Wires the two tabs, the save button and the date row. Each tab restyles both tabs, sets
     * type, and then rebuilds the spinner for that type.
     */
    private void clickAction(){
        llIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Amount and notes are cleared only when switching from the other type; tapping
                // the tab already shown keeps them.
                if(!type.equalsIgnoreCase("income")){
                    edtAmount.setText("");
                    edtExtraNotes.setText("");

                }
                llIncome.setBackgroundColor(ContextCompat.getColor(AddIncomeExpensesActivity.this, R.color.colorPrimary));
                tvIncome.setTextColor(ContextCompat.getColor(AddIncomeExpensesActivity.this, R.color.white_color));
                imgIncome.setImageDrawable(ContextCompat.getDrawable(AddIncomeExpensesActivity.this, R.drawable.ic_income_white));

                llExpense.setBackground(ContextCompat.getDrawable(AddIncomeExpensesActivity.this, R.drawable.rectangle_border_green));
                tvExpenses.setTextColor(ContextCompat.getColor(AddIncomeExpensesActivity.this, R.color.colorPrimary));
                imgExpenses.setImageDrawable(ContextCompat.getDrawable(AddIncomeExpensesActivity.this, R.drawable.ic_income));
                type="income";
                setUpSpinner();
            }
        });
        llExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!type.equalsIgnoreCase("exp")) {
                    edtAmount.setText("");
                    edtExtraNotes.setText("");


                }
                llExpense.setBackgroundColor(ContextCompat.getColor(AddIncomeExpensesActivity.this, R.color.colorPrimary));
                tvExpenses.setTextColor(ContextCompat.getColor(AddIncomeExpensesActivity.this, R.color.white_color));
                imgExpenses.setImageDrawable(ContextCompat.getDrawable(AddIncomeExpensesActivity.this, R.drawable.ic_income_white));

                llIncome.setBackground(ContextCompat.getDrawable(AddIncomeExpensesActivity.this, R.drawable.rectangle_border_green));
                tvIncome.setTextColor(ContextCompat.getColor(AddIncomeExpensesActivity.this, R.color.colorPrimary));
                imgIncome.setImageDrawable(ContextCompat.getDrawable(AddIncomeExpensesActivity.this, R.drawable.ic_income));
                type="exp";
                setUpSpinner();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in the order date, amount, category. The first one that fails shows
                // its toast and stops the save.
                if(tvDate.getText().toString().trim().isEmpty())
                {Util.toast(AddIncomeExpensesActivity.this,getString(R.string.please_choose_date));}
                // An amount that is empty or not a number, such as a lone ".", is refused.
                else if(!Util.isNumber(edtAmount, false))
                {Util.toast(AddIncomeExpensesActivity.this,getString(R.string.please_enter_amount));}
                else if(spinner.getSelectedItemPosition()==spinner.getCount()-1)
                {Util.toast(AddIncomeExpensesActivity.this,getString(R.string.category_field_required));}
                else
                {
                    // The date comes from mYear/mMonth/mDay, not from tvDate's text. The amount is
                    // parsed only after the number check has passed, and the category is the
                    // spinner's visible text.
                    Expenses exp=new Expenses();
                    exp.setYear(mYear);
                    exp.setMolnth(mMonth);
                    exp.setDay(mDay);
                    exp.setAmount(Double.parseDouble(edtAmount.getText().toString().trim()));
                    exp.setNote(edtExtraNotes.getText().toString().trim());
                    System.out.println("Category>>"+spinner.getSelectedItem());
                    exp.setCategory(spinner.getSelectedItem().toString());
                    // Any type other than "exp" is stored as income.
                    if(type.equalsIgnoreCase("exp"))
                        exp.setType("exp");
                    else
                        exp.setType("income");
                    // Update mode reuses the loaded id so Util.updateExp targets that same record;
                    // otherwise a new record goes through Util.saveExpenses.
                    if(from.equalsIgnoreCase("update")) {
                        exp.setId(id);
                        Util.updateExp(exp,"update");
                    }
                    else
                    {
                        Util.saveExpenses(exp);
                    }
                    // Leaves the screen after either store call.
                    AddIncomeExpensesActivity.this.onBackPressed();
                }
            }
        });
        rlChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker created in onCreate, limited by the max date set there; the
                // result arrives in onDateSet.
                dpd.show(getSupportFragmentManager(), "Datepickerdialog");
            }
        });


    }
    /**
     * Receives the picker's date with a 0-based month. For example, monthOfYear 3 and dayOfMonth 9
     * become mMonth 4, mDay 9 and text ending in "-4-9", the same 1-based form that onCreate uses.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        monthOfYear = monthOfYear + 1;
        tvDate.setText(year+"-"+monthOfYear+"-"+dayOfMonth);
        mYear=year;
        mMonth=monthOfYear;
        mDay=dayOfMonth;

    }
}
