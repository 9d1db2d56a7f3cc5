/*
 * Shows the institution types stored in the session as a vertical list. onCreate binds the views,
 * hides the download label, sets the header text and prepares the RecyclerView. setUpRV then
 * parses the stored JSON into InstitutionsTypeResponse.Datum items and attaches an
 * InstitutionCategoryAdapter over them.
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

import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.http.model.InstitutionsTypeResponse;
import com.melmevex.ui.adapters.InstitutionCategoryAdapter;
import com.melmevex.util.SessionManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class InstitutionCategoryActivity extends BaseActivity {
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
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    private InstitutionCategoryAdapter mAdapter;
    private boolean isCheckAll = false;
    /**
     * This list is replaced wholesale by the parsed session data in setUpRV; the initial empty
     * list is not reused.
     */
    private List<InstitutionsTypeResponse.Datum> insTypelist = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_instution_category;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the view calls below, which use the annotated fields.
        ButterKnife.bind(this);
        tvDownload.setVisibility(View.GONE);
        tvPageheader.setText("Institutions Types");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvCategory.setLayoutManager(linearLayoutManager);
        rvCategory.setItemAnimator(new DefaultItemAnimator());
        setUpRV();
    }

    private void setUpRV() {

        // The session value holds a JSON array, and Gson needs the TypeToken to rebuild the
        // generic List element type.
        String insTypeData = SessionManager.getInsTypes();
        Gson gson = new Gson();
        insTypelist = gson.fromJson(insTypeData, new TypeToken<List<InstitutionsTypeResponse.Datum>>() {
        }.getType());
        // With an empty array no adapter is set, so the list stays blank.
        if (insTypelist.size() > 0) {
            mAdapter = new InstitutionCategoryAdapter(mContext, insTypelist);
            rvCategory.setAdapter(mAdapter);
        }

    }
}
