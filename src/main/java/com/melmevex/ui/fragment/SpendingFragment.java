/*
 * Shows one month's expense records from Realm in a list, along with that month's expense total,
 * income total and their difference. getDbData reads the period from Constants.MONTH and
 * Constants.YEAR on every call. It runs when the view is created, on resume, when the fragment
 * becomes visible to the user, and 100 ms after the back or next arrow updates the date label.
 * Taps on the income and expense rows open AddIncomeExpensesActivity with "from" set to "income"
 * or "exp", the same type values the queries filter on.
 */
package com.melmevex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.model.Expenses;
import com.melmevex.ui.activity.AddIncomeExpensesActivity;
import com.melmevex.ui.adapters.ExpensesAdapter;
import com.melmevex.util.Constants;
import com.melmevex.util.Util;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

public class SpendingFragment extends Fragment {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_totalIncome)
    TextView tvTotalIncome;
    @BindView(R.id.rv_expenses)
    RecyclerView rvExpenses;
    @BindView(R.id.tv_expenses)
    TextView tvExpenses;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_expense)
    LinearLayout llExpense;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    Unbinder unbinder;


    private Context mContext;
    /**
     * Holds the latest expense query result, sorted by category; getExpenses reads it.
     */
    private List<Expenses> list = new ArrayList<>();
    private ExpensesAdapter mAdapter;
    /**
     * Set in onCreateView before the first getDbData call; every later caller runs only once the
     * view exists.
     */
    private Realm realm;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This callback can arrive before the view exists; a non-null tvExpenses shows that
        // onCreateView has bound the views.
        if (isVisibleToUser) {

            if (tvExpenses != null) {
                tvDate.setText(Util.getTodayDate(Constants.MONTH, Constants.YEAR));
                getDbData();
            }

        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_spending, container, false);
        unbinder = ButterKnife.bind(this, root);
        mContext = getContext();
        llIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AddIncomeExpensesActivity.class).putExtra("from", "income"));
            }
        });
        realm = MelmeVexApplication.getRealm();
        clickAction();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        tvDate.setText(Util.getTodayDate(Constants.MONTH, Constants.YEAR));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvExpenses.setLayoutManager(layoutManager);
        rvExpenses.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ExpensesAdapter(getContext());
        rvExpenses.setAdapter(mAdapter);
        getDbData();
        return root;
    }

    /**
     * Both sums use plain double addition and are shown by string concatenation. For example,
     * expenses of 120.5 and 80 show "200.5", income of 500 shows "500.0", and the difference shows
     * "299.5".
     */
    private void getDbData() {
        int month = Constants.MONTH;
        int year = Constants.YEAR;
        list = realm.where(Expenses.class).equalTo("year", year).and().equalTo("month", month).
                and().equalTo("type", "exp").findAll().sort("category");
        mAdapter.setData(list);
        double expenses = 0;
        for (int i = 0; i < list.size(); i++) {
            double amount = list.get(i).getAmount();
            expenses = expenses + amount;
        }
        tvExpenses.setText(expenses + "");

        // This local list shadows the field, so the field keeps only the expense results.
        RealmResults<Expenses> list = realm.where(Expenses.class).equalTo("year", year).and().equalTo("month", month).
                and().equalTo("type", "income").findAll();
        double income = 0;
        for (int i = 0; i < list.size(); i++) {
            double amount = list.get(i).getAmount();
            income += amount;
        }
        tvTotalIncome.setText(income + "");
        double totalAmount = income - expenses;

        tvTotal.setText(totalAmount + "");
    }

    /**
     * Inside a Realm write transaction, adds the amount of every entry in list whose category
     * matches, ignoring case, onto the given record. For example, entries food 50 and Food 30 with
     * a record of 20 leave it at 100. A transaction is begun only if none is open, and it is then
     * committed.
     */
    private Expenses getExpenses(Expenses expenses) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        expenses.setAmount(expenses.getAmount());

        if (list != null) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCategory().equalsIgnoreCase(expenses.getCategory())) {
                        expenses.setAmount(list.get(i).getAmount() + expenses.getAmount());
                    }
                }
            }
        }
        realm.commitTransaction();
        return expenses;
    }

    private void clickAction() {
        llExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AddIncomeExpensesActivity.class).putExtra("from", "exp"));
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A failing date update is caught and logged, so the reload below is still
                    // scheduled.
                    tvDate.setText(Util.getPrevDate(Constants.MONTH, Constants.YEAR));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDbData();
                    }
                }, 100);
            }
        });
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    tvDate.setText(Util.getNextDate(Constants.MONTH, Constants.YEAR));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDbData();
                    }
                }, 100);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; after this, the tvExpenses check in setUserVisibleHint skips any
        // reload.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDbData();
    }
}
