/*
 * Shows one month of income and expense records stored in Realm with their totals, and lets the
 * user step the month label back and forward, add a record, or edit or delete one through a
 * dialog. Every refresh goes through getDbData, which reads the month and year held in Constants,
 * queries Realm, feeds the adapter and rewrites both totals. It runs on view creation, on resume,
 * when the tab becomes visible, after a delete, and 100 ms after a month change. View fields are
 * bound by ButterKnife in onCreateView and cleared in onDestroyView, so any path that touches them
 * needs the view to exist.
 */
package com.melmevex.ui.fragment;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.melmevex.ui.adapters.TransactionAdapter;
import com.melmevex.util.Constants;
import com.melmevex.util.Util;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class TransactionFragment extends Fragment {

    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expenses)
    TextView tvExpenses;
    @BindView(R.id.rl_amount)
    RelativeLayout rlAmount;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_transaction)
    RecyclerView rvTransaction;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    Unbinder unbinder;

    /**
     * Holds the latest Realm query result; getDbData replaces it on each refresh and hands it to
     * the adapter.
     */
    List<Expenses> list = new ArrayList<>();
    private TransactionAdapter mAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // views are only bound once onCreateView has run
            if (tvExpenses != null) {
                // Resets the label from the month and year in Constants before reloading, so the
                // header and the list are derived from the same pair.
                tvDate.setText(Util.getTodayDate(Constants.MONTH, Constants.YEAR));
                getDbData();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_transaction, container, false);
        // Binding must come before any use of the annotated fields below; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add screen with "from" set to "exp"; the edit dialog's update button
                // sends "update" with an id and type instead.
                startActivity(new Intent(getContext(), AddIncomeExpensesActivity.class).putExtra("from", "exp"));
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        rvTransaction.setLayoutManager(lm);
        rvTransaction.setItemAnimator(new DefaultItemAnimator());
        // The adapter must exist before getDbData below, which calls setData on it.
        mAdapter = new TransactionAdapter(getContext());
        rvTransaction.setAdapter(mAdapter);

        getDbData();
        // Tapping a row opens the edit and delete dialog for that record.
        mAdapter.setListener(new TransactionAdapter.ItemClickListener() {
            @Override
            public void onClick(Expenses expenses) {
                showEditDialog(expenses);
            }
        });
        tvDate.setText(Util.getTodayDate(Constants.MONTH, Constants.YEAR));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Only the current Constants month and year are passed; the label text comes
                    // from Util.getPrevDate, and any exception it throws is printed while the
                    // reload below still runs.
                    int month = Constants.MONTH;
                    System.out.println("Month = " + month);
                    tvDate.setText(Util.getPrevDate(month, Constants.YEAR));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reloads 100 ms later rather than at once; getDbData reads Constants.MONTH and
                // Constants.YEAR when it runs, so the list follows whatever values they hold at
                // that moment.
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
            public void onClick(View view) {
                try {

                    int month = Constants.MONTH;
                    System.out.println("Month = " + month);

                    // Same flow as the back button, but moves the label through Util.getNextDate.
                    tvDate.setText(Util.getNextDate(month, Constants.YEAR));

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

        return view;
    }

    /**
     * Builds a title-less, full-width, cancelable dialog showing the record's date, category,
     * amount and note, with close, delete and update actions; the captured model must still be a
     * managed Realm object when delete is pressed.
     */
    private void showEditDialog(Expenses model) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.edit_dialog);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        Button btnUpdate = dialog.findViewById(R.id.btn_update);
        Button btnDelete = dialog.findViewById(R.id.btn_delete);
        TextView date = dialog.findViewById(R.id.tv_date);
        TextView title = dialog.findViewById(R.id.tv_title);
        TextView amount = dialog.findViewById(R.id.tv_amount);
        TextView note = dialog.findViewById(R.id.tv_notes);
        ImageView imgClose = dialog.findViewById(R.id.img_close);

        // Each label is bolded through Html.fromHtml; the date parts are joined as stored, with
        // '-' between year, month and day.
        date.setText(Html.fromHtml("<b>Date :</b> " + model.getYear() + "-" + model.getMolnth() + "-" + model.getDay()));
        title.setText(Html.fromHtml("<b>Category :</b> " + model.getCategory()));
        amount.setText(Html.fromHtml("<b>Amount :</b> NRs." + model.getAmount()));
        note.setText(Html.fromHtml("<b>Note :</b> " + model.getNote()));

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Realm realm = MelmeVexApplication.getRealm();
                // Realm rejects a nested beginTransaction, so one is opened only if none is
                // active; the commit below closes whichever transaction is open.
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                model.deleteFromRealm();
                realm.commitTransaction();
                dialog.dismiss();
                // Reloading after the commit removes the deleted record from the list and from
                // both totals.
                getDbData();
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first; the add screen gets the record's id and type with
                // "from" set to "update", and onResume reloads when the user returns.
                dialog.dismiss();
                startActivity(new Intent(getContext(), AddIncomeExpensesActivity.class).putExtra("id", model.getId()).putExtra("from", "update").putExtra("type", model.getType()));
            }
        });


        dialog.show();
    }

    /**
     * Queries records whose year equals Constants.YEAR and month equals Constants.MONTH, sorted by
     * day, passes them to the adapter, then sums their amounts by type.
     */
    private void getDbData() {
        int month = Constants.MONTH;
        Realm realm = MelmeVexApplication.getRealm();
        list = realm.where(Expenses.class).equalTo("year", Constants.YEAR).and().equalTo("month", month).sort("day").findAll();
        mAdapter.setData(list);

        double incomeAmt = 0, expensesAmt = 0;
        for (int i = 0; i < list.size(); i++) {
            // A type equal to "exp" in any case counts as expense and every other type as income;
            // for amounts exp 200, income 500, exp 50 the labels read "Rs.500.0" and "Rs.250.0".
            if (list.get(i).getType().equalsIgnoreCase("exp")) {
                expensesAmt = expensesAmt + list.get(i).getAmount();
            } else {
                incomeAmt = incomeAmt + list.get(i).getAmount();
            }
        }
        tvIncome.setText("Rs." + incomeAmt);
        tvExpenses.setText("Rs." + expensesAmt);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; visibility callbacks arriving after this are skipped
        // by the null check in setUserVisibleHint.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment resumes, which refreshes the list after the add or update
        // screen closes.
        getDbData();
    }
}
