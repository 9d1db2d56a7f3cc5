/*
 * Lets the user browse, add, rename and delete expense and income categories stored in Realm.
 * onCreateView binds the views, wires the tab and add-button handlers, sets up the list and loads
 * it through getDbData. getDbData reads every Category and shows only those matching the type
 * field. Tapping a row stores it in model and opens the edit dialog; its update button reuses the
 * add dialog in update mode to rename that same model, so model must be set before
 * showAddDialog("update") runs. Each add, rename, delete or tab switch ends with getDbData
 * redrawing the list.
 */
package com.melmevex.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.model.Category;
import com.melmevex.ui.adapters.CategoryAdapter;
import com.melmevex.util.Util;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class CategoriesFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.img_expenses)
    ImageView imgExpenses;
    @BindView(R.id.tv_expenses)
    TextView tvExpenses;
    @BindView(R.id.ll_expense)
    LinearLayout llExpense;
    @BindView(R.id.img_income)
    ImageView imgIncome;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;

    private CategoryAdapter mAdapter;
    Realm realm;
    /**
     * The current tab: "exp" for expenses or "income" for income. It decides which categories
     * getDbData shows and which type new categories get.
     */
    private String type = "exp";
    private List<Category> list = new ArrayList<>();
    /**
     * The category last tapped in the list, shared by the edit dialog's delete button and the add
     * dialog's update mode.
     */
    Category model;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_categories,container,false);
        // Views must be bound before clickAction attaches listeners to them.
        unbinder = ButterKnife.bind(this,view);
        clickAction();
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCategory.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CategoryAdapter(getContext(),"list");
        realm = MelmeVexApplication.getRealm();
        rvCategory.setAdapter(mAdapter);
        mAdapter.setListener(new CategoryAdapter.ItemClickListener() {
            @Override
            public void onClick(Category model) {
                CategoriesFragment.this.model = model;
                showEditDialog(CategoriesFragment.this.model);
            }
        });
        getDbData();
        return view;
    }

    private void getDbData(){
        if(realm == null){
            realm = MelmeVexApplication.getRealm();
        }
        // Every category is read, then split in memory. A type of exactly "exp", in any case, goes
        // to expenses, and every other type goes to income.
        list = realm.where(Category.class).findAll();
        List<Category> exptList = new ArrayList<>();
        List<Category> incomeList = new ArrayList<>();
        for(int i=0 ; i<list.size();i++){
            if(list.get(i).getType().equalsIgnoreCase("exp")){
                exptList.add(list.get(i));
            }else{
                incomeList.add(list.get(i));
            }
        }

        // For example, after the income tab is tapped, type is "income" and only the non-exp
        // categories reach the adapter.
        if(type.equalsIgnoreCase("exp")) {
            mAdapter.setData(exptList);
        }else {
            mAdapter.setData(incomeList);
        }
    }

    /**
     * Offers update or delete for the tapped category. model is assigned again here so both
     * buttons act on it.
     */
    private void showEditDialog(Category model){
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.category_edit_dialog);
        this.model = model;
        dialog.setCancelable(true);
        Button btnUpdate = dialog.findViewById(R.id.btn_update);
        Button btnDelete = dialog.findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Realm realm  = MelmeVexApplication.getRealm();
                // A transaction is begun only if none is already open, since a Realm write such as
                // deleteFromRealm needs one. The commit below then closes it.
                if(!realm.isInTransaction()){
                    realm.beginTransaction();
                }
                CategoriesFragment.this.model.deleteFromRealm();
                realm.commitTransaction();
                dialog.dismiss();
                // Reloading after the commit removes the deleted row from the list.
                getDbData();
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The edit dialog closes first, and the add dialog opens in update mode, reading
                // the current name from model.
                showAddDialog("update");
            }
        });
        dialog.show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each tab handler restyles the chosen tab as filled with white text and the other as bordered
     * with primary-colored text, then switches type and reloads.
     */
    private void clickAction(){
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddDialog("add");
            }
        });

        llIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llIncome.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                tvIncome.setTextColor(ContextCompat.getColor(getContext(),R.color.white_color));
                imgIncome.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_income_white));
                llExpense.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.rectangle_border_green));
                tvExpenses.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                imgExpenses.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_income));
                type = "income";
                getDbData();
            }
        });

        llExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llExpense.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                tvExpenses.setTextColor(ContextCompat.getColor(getContext(),R.color.white_color));
                imgExpenses.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_income_white));
                llIncome.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.rectangle_border_green));
                tvIncome.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                imgIncome.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_income));
                type = "exp";
                getDbData();
            }
        });
    }


    /**
     * Mode "update" pre-fills the name of model and renames it on save. Any other mode creates a
     * new category of the current type.
     */
    private void showAddDialog(String mode){
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_category_dialog);
        dialog.setCancelable(true);
        EditText edtCategory = dialog.findViewById(R.id.edt_category);
        Button btnAdd = dialog.findViewById(R.id.btn_save);
        if(mode.equalsIgnoreCase("update")){
            edtCategory.setText(model.getCatname());
        }
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A name that is empty after trimming is rejected with a toast, and the dialog
                // stays open.
                if(!edtCategory.getText().toString().trim().isEmpty()){
                    if(mode.equalsIgnoreCase("update")){
                        if(realm == null){
                            realm = MelmeVexApplication.getRealm();
                        }
                        if(!realm.isInTransaction()){
                            realm.beginTransaction();
                        }
                        // The name is changed while the transaction is open. copyToRealmOrUpdate
                        // then writes model back, and the commit saves it.
                        model.setCatname(edtCategory.getText().toString().trim());
                        realm.copyToRealmOrUpdate(model);
                        realm.commitTransaction();
                        dialog.dismiss();
                        getDbData();
                    }else {
                        if (type.equalsIgnoreCase("exp")) {
                            // New categories take their type from the selected tab, so a name
                            // added on the income tab is saved as income.
                            Util.saveCategory(new Category(edtCategory.getText().toString().trim(), "exp"));
                        }else {
                            Util.saveCategory(new Category(edtCategory.getText().toString().trim(), "income"));
                        }
                        getDbData();

                        dialog.dismiss();
                    }

                }else {
                    Util.toast(getContext(), getString(R.string.category_field_required));
                }
            }
        });

        dialog.show();
    }
}
