/*
 * Shows a checklist where the user picks either notice categories or institutions of one type,
 * then posts the picks to the server as the user's filters. The intent extra "from" picks the
 * mode. onCreate builds categoryList either from nine fixed categories or from the cached
 * institution JSON filtered by a type code, marks rows found in the saved selection, and hands the
 * list to a FilterAdapter. In onClick, the header row toggles every row and the download label
 * reads the adapter's checked ids and calls sendFilterListToServer. Institution picks are stored
 * per type in SessionManager and merged across all types before sending, and every server reply or
 * failure ends with onBackPressed.
 */
package com.melmevex.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.model.InstitutionsResponse;
import com.melmevex.http.model.SuccessResponse;
import com.melmevex.model.FilterModel;
import com.melmevex.util.SessionManager;
import com.melmevex.view.CustomProgressbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class FilterActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    /**
     * Created in setDifferentTypeslist or setCategoryData; onClick and the server callback read
     * the checked ids back from it.
     */
    private FilterAdapter mAdapter;
    /**
     * Filled from the JSON that SessionManager.getINSTITUTIONS returns; in notice-category mode it
     * stays the empty list created here.
     */
    private List<InstitutionsResponse.Datum> instList=new ArrayList<>();
    /**
     * Rows shown in the list, filled once during onCreate and passed to the adapter; each row
     * carries an integer id, a label and a checked flag.
     */
    private List<FilterModel.Datum> categoryList=new ArrayList<>();
    /**
     * Mode key from the intent: "notice_category" or one of the institution type keys matched in
     * setDifferentTypeslist.
     */
    private String from;
    /**
     * Header toggle state; it starts false on every launch, so the first tap on rl_check checks
     * all rows whatever the saved selection already checked.
     */
    private boolean isCheckAll=false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        from=getIntent().getStringExtra("from");
        tvDownload.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        rvFilter.setItemAnimator(new DefaultItemAnimator());
        rvFilter.setLayoutManager(linearLayoutManager);
        imgBack.setVisibility(View.VISIBLE);

        // Only this key, in any letter case, selects the fixed notice-category list, and the
        // select-all row is hidden for it.
        if (from!=null && from.equalsIgnoreCase("notice_category")){
            tvPageheader.setText(R.string.notice_category);
            setCategoryData();
            rlCheck.setVisibility(View.GONE);
        }else {
            rlCheck.setVisibility(View.VISIBLE);
            // Selected ids are matched whole against this comma-separated list.
            String selectInstitutes = SessionManager.getInstitutionNames();
            String institutesList = SessionManager.getINSTITUTIONS();
            Gson gson = new Gson();
            // Gson turns the stored JSON array into the list of institutions that
            // setDifferentTypeslist filters by type.
            instList = gson.fromJson(institutesList, new TypeToken<List<InstitutionsResponse.Datum>>() {
            }.getType());
            // Entries are not trimmed here, unlike in setCategoryData, so a saved entry " 7" does
            // not select id "7".
            setDifferentTypeslist(Arrays.asList(selectInstitutes.split(",")));
        }

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        // The adapter only exists once one of the branches above has built it, so the listener is
        // attached last; its callback swaps the header check icon whenever the adapter reports a
        // check state.
        mAdapter.setListener(new FilterAdapter.ChangeCheckCallback() {
            @Override
            public void setCheck(boolean isCheck) {
                if (isCheck){
                    imgCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                }else {
                    imgCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_uncheck));
                }

            }
        });
    }

    /**
     * Each case keeps only institutions whose instype equals that case's code, ignoring case, and
     * adds one row per match in cached order, with the id parsed by Integer.valueOf and the row
     * checked when its id string is in selectInstitutes. Example: for "A_class" with cached
     * instypes 9, 10, 9, two rows are built, from the first and third entries. The switch on from
     * matches keys case-sensitively, unlike the equalsIgnoreCase checks in getInsData. A value
     * matching no case builds no rows and leaves mAdapter unset.
     */
    private void setDifferentTypeslist(List<String> selectInstitutes) {
        switch (from){
            case "A_class":
                tvPageheader.setText(getResources().getString(R.string.a_class_commercial_bank));
                for (int i = 0; i <instList.size() ; i++) {
                    if (instList.get(i).getInstype().equalsIgnoreCase("9")){
                        if (selectInstitutes.contains(instList.get(i).getId())){
                            categoryList.add(new FilterModel.Datum(Integer.valueOf(instList.get(i).getId()),instList.get(i).getValue(),true));
                        }else {
                            categoryList.add(new FilterModel.Datum(Integer.valueOf(instList.get(i).getId()),instList.get(i).getValue(),false));

                        }
                    }
                }
                mAdapter = new FilterAdapter(mContext, mActivity, categoryList);
                rvFilter.setAdapter(mAdapter);
                break;
            case "B_class":
                tvPageheader.setText(getResources().getString(R.string.b_class_development_bank));
                for (int i = 0; i <instList.size() ; i++) {
                    if (instList.get(i).getInstype().equalsIgnoreCase("10")){
                        if (selectInstitutes.contains(instList.get(i).getId())){
                            categoryList.add(new FilterModel.Datum(Integer.valueOf(instList.get(i).getId()),instList.get(i).getValue(),true));
                        }else {
                            categoryList.add(new FilterModel.Datum(Integer.valueOf(instList.get(i).getId()),instList.get(i).getValue(),false));

                        }
                    }
                }
                mAdapter = new FilterAdapter(mContext, mActivity, categoryList);
                rvFilter.setAdapter(mAdapter);
                break;
            case "C_class":
                tvPageheader.setText(getResources().getString(R.string.c_class_finance_company));
                for (int i = 0; i <instList.size() ; i++) {
                    if (instList.get(i).getInstype().equalsIgnoreCase("20")){
                        if (selectInstitutes.contains(instList.get(i).getId())){
                            categoryList.add(new FilterModel.Datum(Integer.valueOf(instList.get(i).getId()),instList.get(i).getValue(),true));
                        }else {
                            categoryList.add(new FilterModel.Datum(Integer.valueOf(instList.get(i).getId()),instList.get(i).getValue(),false));

                        }
                    }
                }
                mAdapter = new FilterAdapter(mContext, mActivity, categoryList);
                rvFilter.setAdapter(mAdapter);
                break;
            case "D_class":
                tvPageheader.setText(getResources().getString(R.string.d_class_microfinance_company));
                for (int i = 0; i <instList.size() ; i++) {
                    if (instList.get(i).getInstype().equalsIgnoreCase("21")){
                        if (selectInstitutes.contains(instList.get(i).getId())){
                            categoryList.add(new FilterModel.Datum(Integer.valueOf(instList.get(i).getId()),instList.get(i).getValue(),true));
                        }else {
                            categoryList.add(new FilterModel.Datum(Integer.valueOf(instList.get(i).getId()),instList.get(i).getValue(),false));

                        }
                    }
                }
                mAdapter = new FilterAdapter(mContext, mActivity, categoryList);
                rvFilter.setAdapter(mAdapter);
                break;
            case "insurance":
                tvPageheader.setText(getResources().getString(R.string.insurance));
                for (int i = 0; i <instList.size() ; i++) {
                    if (instList.get(i).getInstype().equalsIgnoreCase("33")){
                        if (selectInstitutes.contains(instList.get(i).getId())){
                            categoryList.add(new FilterModel.Datum(Integer.valueOf(instList.get(i).getId()),instList.get(i).getValue(),true));
                        }else {
                            categoryList.add(new FilterModel.Datum(Integer.valueOf(instList.get(i).getId()),instList.get(i).getValue(),false));

                        }
                    }
                }
                mAdapter = new FilterAdapter(mContext, mActivity, categoryList);
                rvFilter.setAdapter(mAdapter);
                break;
            case "coorporative":
                tvPageheader.setText(getResources().getString(R.string.coorporatives));
                for (int i = 0; i <instList.size() ; i++) {
                    if (instList.get(i).getInstype().equalsIgnoreCase("22")){
                        if (selectInstitutes.contains(instList.get(i).getId())){
                            categoryList.add(new FilterModel.Datum(Integer.valueOf(instList.get(i).getId()),instList.get(i).getValue(),true));
                        }else {
                            categoryList.add(new FilterModel.Datum(Integer.valueOf(instList.get(i).getId()),instList.get(i).getValue(),false));

                        }
                    }
                }
                mAdapter = new FilterAdapter(mContext, mActivity, categoryList);
                rvFilter.setAdapter(mAdapter);
                break;
            case "merchant":
                tvPageheader.setText(getResources().getString(R.string.merchant_banker));
                for (int i = 0; i <instList.size() ; i++) {
                    if (instList.get(i).getInstype().equalsIgnoreCase("508")){
                        if (selectInstitutes.contains(instList.get(i).getId())){
                            categoryList.add(new FilterModel.Datum(Integer.valueOf(instList.get(i).getId()),instList.get(i).getValue(),true));
                        }else {
                            categoryList.add(new FilterModel.Datum(Integer.valueOf(instList.get(i).getId()),instList.get(i).getValue(),false));

                        }
                    }
                }
                mAdapter = new FilterAdapter(mContext, mActivity, categoryList);
                rvFilter.setAdapter(mAdapter);
                break;
        }
    }

    /**
     * Adds nine fixed categories with ids 1 to 8 and then 0 last, checks those listed in the saved
     * comma-separated string, and builds the adapter over them.
     */
    private void setCategoryData() {
        tvPageheader.setText(getResources().getString(R.string.notice_category));
        categoryList.add(new FilterModel.Datum(1,getResources().getString(R.string.career),false));
        categoryList.add(new FilterModel.Datum(2,getResources().getString(R.string.tender_bids),false));
        categoryList.add(new FilterModel.Datum(3,getResources().getString(R.string.informations),false));
        categoryList.add(new FilterModel.Datum(4,getResources().getString(R.string.meeting),false));
        categoryList.add(new FilterModel.Datum(5,getResources().getString(R.string.share_notice),false));
        categoryList.add(new FilterModel.Datum(6,getResources().getString(R.string.interest_rates),false));
        categoryList.add(new FilterModel.Datum(7,getResources().getString(R.string.financial_results),false));
        categoryList.add(new FilterModel.Datum(8,getResources().getString(R.string.loan_payments),false));
        categoryList.add(new FilterModel.Datum(0,getResources().getString(R.string.latest_notice),false));

        String selectedCategories = SessionManager.getNoticeCategories();

        // Each saved entry is trimmed and compared as text with each row id, and the break stops
        // at the first row with that id. Example: "2, 0" gives "2" and "0", which checks the row
        // with id 2 and the last row, id 0.
        String[] categorySelect = selectedCategories.split(",");
        for (int i = 0; i < categorySelect.length; i++) {
            categorySelect[i]=categorySelect[i].trim();
            for (int j = 0; j <categoryList.size() ; j++) {

                if (categorySelect[i].equalsIgnoreCase(""+categoryList.get(j).getId())){
                    categoryList.get(j).setCheck(true);
                    break;
                }
            }

        }
// Counts saved entries, not matched rows: as many entries as rows show the all-checked icon even if
// some are duplicates or unknown. isCheckAll stays false here, so the first tap on rl_check still
// checks all.
if (categorySelect.length==categoryList.size()){
    imgCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
}
        tvDownload.setVisibility(View.VISIBLE);
        mAdapter = new FilterAdapter(mContext, mActivity, categoryList);
        rvFilter.setAdapter(mAdapter);
    }



    /**
     * Layout holding the views that FilterActivity_ViewBinding looks up.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_filter;
    }

    @OnClick({R.id.img_back, R.id.rl_check, R.id.tv_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rl_check:
                // isCheckAll flips on each tap and decides the direction; the icon is set here
                // directly, apart from the adapter's setCheck callback.
                if (isCheckAll){
                    mAdapter.checkAll(false);
                    imgCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_uncheck));
                    isCheckAll=false;
                }else {
                    imgCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                    mAdapter.checkAll(true);
                    isCheckAll=true;
                }

                break;
            case R.id.tv_download:
                // The checked ids come back as one string that is posted and also saved, to be
                // read back on a later launch by splitting on commas.
                String selectedIds = mAdapter.getCheckData();
                sendFilterListToServer(selectedIds);
                break;
        }
    }

    /**
     * Posts the userFilters request with the session's user id and either noticeTypes, holding the
     * checked ids as given, or insNames, holding the merged selection of every institution type.
     */
    private void sendFilterListToServer(final String checkData) {
        String userId = SessionManager.getUserDetails().get("userId");
        HashMap<String, String> map = new HashMap<>();
        map.put("api", "userFilters");
        map.put("userId", userId);
        if (from.equalsIgnoreCase("notice_category")){
            map.put("noticeTypes",checkData);
        }else {
            // getInsData saves this type's picks before the request is sent, so they persist even
            // when the request fails; notice categories are saved only after a success reply.
            String selectedData = getInsData(checkData);
            // When no type has any saved picks, the merged string is empty and the literal "1" is
            // sent in its place.
            if (selectedData.isEmpty()){
                map.put("insNames","1");
            }else {
                map.put("insNames",selectedData);
            }
        }
        mApiInterface.addFilterData(map).enqueue(new RetroCustomCallback<SuccessResponse>(mContext, true) {
            @Override
            public void onResponseCustom(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                if (response.isSuccessful()) {
                    // getSuccess is compared as text with "1"; any other value only shows the
                    // server's message.
                    if (response.body().getSuccess().equalsIgnoreCase("1")){
                        if (from.equalsIgnoreCase("notice_category")){
                            // The adapter is read again at reply time, and setCategoryData
                            // restores this string on the next launch.
                            SessionManager.setNoticeCategories(mAdapter.getCheckData());
                        }
                        // Returns to MainActivity with extra from=filter; FLAG_ACTIVITY_CLEAR_TOP
                        // removes activities above an existing MainActivity in the task.
                        startActivity(new Intent(FilterActivity.this,MainActivity.class).putExtra("from","filter").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                        Toast.makeText(mContext,response.body().getMessage(),Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(mContext,response.body().getMessage(),Toast.LENGTH_LONG).show();

                    }

                }
                // Runs for every reply, including non-2xx codes and replies without the success
                // flag, so the screen closes whatever the outcome.
                FilterActivity.this.onBackPressed();
            }

            @Override
            public void onFailureCustom(Call<SuccessResponse> call, Throwable t) {
                t.printStackTrace();
                // A network or conversion failure shows a fixed message and also closes the
                // screen.
                Toast.makeText(mContext,"Some thing went wrong!",Toast.LENGTH_LONG).show();
                FilterActivity.this.onBackPressed();

            }
        });
    }

    /**
     * Saves checkData in the SessionManager slot for the current type, then returns the merged
     * selection of all seven types; saving first is what puts the new picks into the merge. An
     * unknown from value saves nothing and returns an empty string.
     */
    private String getInsData(String checkData) {
        String selectedData = "";
        if (from.equalsIgnoreCase("A_class")){
            SessionManager.setAclassData(checkData);
            selectedData = GetAllData(selectedData);

        }else if (from.equalsIgnoreCase("B_class")){
            SessionManager.setBclassData(checkData);
            selectedData = GetAllData(selectedData);
        }else if (from.equalsIgnoreCase("C_class")){
            SessionManager.setCclassData(checkData);
            selectedData = GetAllData(selectedData);
        }else if (from.equalsIgnoreCase("D_class")){
            SessionManager.setDclassData(checkData);
            selectedData = GetAllData(selectedData);
        }else if (from.equalsIgnoreCase("insurance")){
            SessionManager.setInsuranceData(checkData);
            selectedData = GetAllData(selectedData);
        }else if (from.equalsIgnoreCase("coorporative")){
            SessionManager.setCoorporativeData(checkData);
            selectedData = GetAllData(selectedData);
        }else if (from.equalsIgnoreCase("merchant")){
            SessionManager.setMerchantData(checkData);
            selectedData = GetAllData(selectedData);
        }

        return selectedData;
    }

    /**
     * Starts from the given string, always "" here, appends each non-empty per-type selection
     * followed by a comma in the order A, B, C, D, insurance, coorporative, merchant, then drops
     * the final comma. Example: A "3,5" and C "8" with the rest empty gives "3,5,8," and then
     * "3,5,8". With every slot empty it returns "" unchanged.
     */
    private String GetAllData(String checkData) {
        if (!SessionManager.getAclassData().isEmpty()){
            checkData = checkData +SessionManager.getAclassData() + ",";
        }
        if (!SessionManager.getBclassData().isEmpty()){
            checkData = checkData + SessionManager.getBclassData() + ",";
        }
        if (!SessionManager.getCclassData().isEmpty()){
            checkData = checkData + SessionManager.getCclassData() + ",";
        }
        if (!SessionManager.getDclassData().isEmpty()){
            checkData = checkData + SessionManager.getDclassData() + ",";
        }
        if (!SessionManager.getInsuranceData().isEmpty()){
            checkData = checkData + SessionManager.getInsuranceData() + ",";

        }
        if (!SessionManager.getCoorporativeData().isEmpty()){
            checkData = checkData + SessionManager.getCoorporativeData() + ",";
        }
        if (!SessionManager.getMerchantData().isEmpty()){
            checkData = checkData + SessionManager.getMerchantData() + ",";
        }
        // The index uses the trimmed length, so the final comma is only found when there is no
        // trailing whitespace; every appended part ends in a comma, so the result has none.
        if (checkData != null && checkData.trim().length() > 0 && checkData.charAt(checkData.trim().length() - 1) == ',') {
            checkData = checkData.substring(0, checkData.trim().length() - 1);
        }
        return checkData;
    }



    /**
     * Called directly by both server callbacks as well as by the back arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The progress dialog is a static field of CustomProgressbar; it is dismissed whenever
        // this screen stops, for example after the reply callback starts MainActivity or goes
        // back.
        if (CustomProgressbar.progressDialog != null) {
            CustomProgressbar.progressDialog.dismiss();
        }
    }

}
