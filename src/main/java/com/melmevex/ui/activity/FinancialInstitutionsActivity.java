/*
 * Shows financial institutions grouped by institution type. Two JSON lists saved in SessionManager
 * are read back with Gson, and each institution is nested under the type whose id matches its
 * instype. The resulting groups go to FinancialInstitutionsAdapter in a vertical RecyclerView. The
 * back image and system back both close the screen with a slide-out animation.
 */
package com.melmevex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.http.model.InstitutionsResponse;
import com.melmevex.http.model.InstitutionsTypeResponse;
import com.melmevex.model.InstitutionsModel;
import com.melmevex.ui.adapters.FinancialInstitutionsAdapter;
import com.melmevex.util.SessionManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FinancialInstitutionsActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_institutions)
    RecyclerView rvInstitutions;

    private FinancialInstitutionsAdapter mAdapter;
    private List<InstitutionsResponse.Datum> instList = new ArrayList<>();
    private List<InstitutionsTypeResponse.Datum> insTypelist = new ArrayList<>();
    private List<InstitutionsModel> list = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_financial_institutions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they stay null until this runs, so it must come before the
        // header and back image are touched.
        ButterKnife.bind(this);
        tvPageheader.setText(getResources().getString(R.string.financial_institutions));
        imgBack.setVisibility(View.VISIBLE);

        String data = SessionManager.getINSTITUTIONS();//Getting inst from local storage
         // Gson returns null for a null or empty string, so both stored lists must be present for
         // the loops below.
         instList = new Gson().fromJson(data, new TypeToken<List<InstitutionsResponse.Datum>>(){}.getType());

        data = SessionManager.getInsTypes();
        insTypelist = new Gson().fromJson(data, new TypeToken<List<InstitutionsTypeResponse.Datum>>(){}.getType());

        // For each type, every institution is scanned and kept when its instype equals the type
        // id, ignoring case. With types "A" and "B" and institutions typed "a", "B" and "C", A
        // gets the first, B the second, and the third appears in no group. The cost is types times
        // institutions.
        for (int i=0;i<insTypelist.size();i++){
            List<InstitutionsModel.InstChild> childs = new ArrayList<>();
            for (int j=0;j<instList.size();j++){
                if (insTypelist.get(i).getId().equalsIgnoreCase(instList.get(j).getInstype())) {
                    childs.add(new InstitutionsModel.InstChild(instList.get(j).getId(),instList.get(j).getValue(),
                            instList.get(j).getInstype()));
                }
            }
            // Every group is created with false as its last argument.
            InstitutionsModel model = new InstitutionsModel(insTypelist.get(i).getId(),insTypelist.get(i).getValue(),
                    childs,false);
            list.add(model);
        }
        // Writes the whole nested list as JSON to standard output.
        System.out.println("InstNestedList >>"+ new Gson().toJson(list));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvInstitutions.setLayoutManager(layoutManager);
        rvInstitutions.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new FinancialInstitutionsAdapter(mContext, mActivity, list);
        rvInstitutions.setAdapter(mAdapter);
        rvInstitutions.smoothScrollToPosition(0);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The slide transition is set after finish so that the closing animation uses it.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
