/*
 * Lists institutions that were stored as JSON in the session, sorted by display value, and narrows
 * the list as the user types. The parsed and sorted list lives in a local that both the query
 * listener and the initial fill read, and neither of them changes it. Each filter pass builds a
 * fresh list for the adapter. Tapping an entry that has a non-empty id opens the institution
 * detail screen.
 */
package com.melmevex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.http.model.InstitutionsResponse;
import com.melmevex.ui.adapters.InstitutionSearchAdapter;
import com.melmevex.util.SessionManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

public class SearchInstitutionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edt_search)
    SearchView edtSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;

    InstitutionSearchAdapter searchAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_search_institution;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Replaces whatever context the base class set with the base context, which the rest of
        // this screen uses for non-UI work.
        mContext = getBaseContext();

        imgBack.setVisibility(View.VISIBLE);

        searchAdapter = new InstitutionSearchAdapter(this);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
        rvSearch.setAdapter(searchAdapter);

        String data = SessionManager.getINSTITUTIONS();
        Gson gson = new Gson();
        Type type = new TypeToken<List<InstitutionsResponse.Datum>>(){}.getType();
        // Gson builds an ArrayList for a List type token, so the generic result can be assigned to
        // an ArrayList here.
        ArrayList<InstitutionsResponse.Datum> instList = gson.fromJson(data, type);

        // Case-insensitive order, so "alpha" sorts before "Beta" even though 'B' comes before 'a'
        // in plain string order.
        Collections.sort(instList, new Comparator<InstitutionsResponse.Datum>() {
            @Override
            public int compare(InstitutionsResponse.Datum inst1, InstitutionsResponse.Datum inst2)
            {
                return  inst1.getValue().compareToIgnoreCase(inst2.getValue());
            }
        });


        edtSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // filtering happens only on text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Clearing the query shows the full sorted list again.
                if (s.isEmpty()) {
                    searchAdapter.setData(instList);
                } else {
                    // The match is a case-insensitive substring test: "uni" matches "State
                    // University" because both sides are lowercased first.
                    String searchPhrase = s.toLowerCase();
                    ArrayList<InstitutionsResponse.Datum> objResponse = new ArrayList<>();
                    for (InstitutionsResponse.Datum inst : instList) {
                        if (inst.getValue().toLowerCase().contains(searchPhrase)) {
                            objResponse.add(inst);
                        }
                    }

                    searchAdapter.setData(objResponse);
                }
                // Returning true tells the SearchView this listener handled the change.
                return true;
            }
        });

        searchAdapter.setListener(new InstitutionSearchAdapter.OnItemClickListener() {
            @Override
            public void onClick(InstitutionsResponse.Datum inst) {
                // Entries with a null or empty id are ignored, so tapping them does nothing.
                if(inst.getId()!=null&&!inst.getId().equalsIgnoreCase("")) {
                    // The institution's value is sent under both the "instypevane" and the
                    // "instvalue" key.
                    startActivity(new Intent(mActivity, InstitutionDetalsActivity.class).putExtra("from", "home_search").putExtra("instnameid", inst.getId()).putExtra("instypevane", inst.getValue()).putExtra("instvalue", inst.getValue()));
                }
            }
        });


        // The query starts empty, so the adapter is filled with the full list before the user
        // types anything.
        if (edtSearch.getQuery().toString().isEmpty()) {

            searchAdapter.setData(instList);
        }

        // This replaces the debouncing listener that ButterKnife.bind attached, so clicks on the
        // back image now reach onClick directly.
        imgBack.setOnClickListener(this);

        edtSearch.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view empties the list rather than restoring it.
                ArrayList<InstitutionsResponse.Datum> objResponse= new ArrayList<>();
                searchAdapter.setData(objResponse);
                return false;
            }
        });

    }


    @OnClick(R.id.img_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The base class is called first, and finish and the slide-out transition follow, so going
        // back always plays the right-slide animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
