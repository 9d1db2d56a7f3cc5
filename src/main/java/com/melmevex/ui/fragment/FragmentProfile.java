/*
 * Shows the signed-in user's profile: name, email and picture are first filled from
 * SessionManager, then refreshed by two server calls. getProfileData fetches the user by id, saves
 * the details back into the session and updates the header views. getUserFilters fetches the
 * user's notice types and institution ids, caches both, and hands the ids to setInsbyTypes, which
 * groups them by institution type using the cached institution list, shows one count per group and
 * saves one id list per group. Row taps open FilterActivity or SignupActivity, the logout row
 * clears the session and posts an event, and onResume repeats a fetch when a Constants flag asks
 * for it.
 */
package com.melmevex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melmevex.R;
import com.melmevex.base.MasterFragment;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.model.InstitutionsResponse;
import com.melmevex.http.model.ProfileResponse;
import com.melmevex.http.model.UserFilterResponse;
import com.melmevex.model.EventData;
import com.melmevex.ui.activity.FilterActivity;
import com.melmevex.ui.activity.SignupActivity;
import com.melmevex.util.Constants;
import com.melmevex.util.SessionManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Uses mContext, mActivity and mApiInterface from the MasterFragment side; nothing here sets them.
 */
public class FragmentProfile extends MasterFragment {

    /**
     * ButterKnife.bind in onCreateView fills every view field below, and unbind in onDestroyView
     * sets them back to null, so a network reply that arrives later must check a view before using
     * it.
     */
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_emai)
    TextView tvEmai;
    @BindView(R.id.tv_posted)
    TextView tvPosted;
    @BindView(R.id.tv_noticecategory)
    TextView tvNoticecategory;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.ll_posted)
    LinearLayout llPosted;
    @BindView(R.id.img_noticenext)
    ImageView imgNoticenext;
    @BindView(R.id.ll_noticeCategore)
    LinearLayout llNoticeCategore;
    /**
     * Each institution group has an icon, a name, a count and a clickable row; setInsbyTypes
     * writes the counts and onClick maps the row ids to FilterActivity modes.
     */
    @BindView(R.id.img_a)
    ImageView imgA;
    @BindView(R.id.tv_aclass)
    TextView tvAclass;
    @BindView(R.id.tv_acount)
    TextView tvAcount;
    @BindView(R.id.ll_aclass)
    LinearLayout llAclass;
    @BindView(R.id.img_b)
    ImageView imgB;
    @BindView(R.id.tv_bclass)
    TextView tvBclass;
    @BindView(R.id.tv_bcount)
    TextView tvBcount;
    @BindView(R.id.ll_bclass)
    LinearLayout llBclass;
    @BindView(R.id.img_c)
    ImageView imgC;
    @BindView(R.id.tv_cclass)
    TextView tvCclass;
    @BindView(R.id.tv_ccount)
    TextView tvCcount;
    @BindView(R.id.ll_cclass)
    LinearLayout llCclass;
    @BindView(R.id.img_d)
    ImageView imgD;
    @BindView(R.id.tv_dclass)
    TextView tvDclass;
    @BindView(R.id.tv_dcount)
    TextView tvDcount;
    @BindView(R.id.ll_dclass)
    LinearLayout llDclass;
    @BindView(R.id.img_ins)
    ImageView imgIns;
    @BindView(R.id.tv_insname)
    TextView tvInsname;
    @BindView(R.id.tv_inscount)
    TextView tvInscount;
    @BindView(R.id.ll_insurance)
    LinearLayout llInsurance;
    @BindView(R.id.img_merchant)
    ImageView imgMerchant;
    @BindView(R.id.tv_merchantName)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchantcount)
    TextView tvMerchantcount;
    @BindView(R.id.ll_merchant)
    LinearLayout llTvMerchant;
    @BindView(R.id.img_cootporative)
    ImageView imgCootporative;
    @BindView(R.id.tv_coorporativename)
    TextView tvCoorporativename;
    @BindView(R.id.tv_coorporativeCount)
    TextView tvCoorporativeCount;
    @BindView(R.id.ll_coorporative)
    LinearLayout llCoorporative;
    @BindView(R.id.img_intitutiontype)
    ImageView imgIntitutiontype;
    @BindView(R.id.tv_intitutiontType)
    TextView tvIntitutiontType;
    @BindView(R.id.tv_catcount)
    TextView tvCatcount;
    @BindView(R.id.ll_intitutionTypes)
    LinearLayout llIntitutionTypes;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    private Unbinder unbinder;
    /**
     * Read from the session in onCreateView; both requests send it, so it must be set before
     * getProfileData or getUserFilters runs.
     */
    private String userId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root's layout_* attributes are not resolved against container.
        View view = inflater.inflate(R.layout.layout_profile, null, false);
        unbinder = ButterKnife.bind(this, view);

        // Shows a category count from the cached string before any reply arrives. Splitting ""
        // yields one empty piece, so the isEmpty check is what makes an empty cache show 0 rather
        // than 1.
        String userrolestring = SessionManager.getNoticeCategories();
        String[] itemarray = userrolestring.split(",");
        tvCatcount.setText((userrolestring.isEmpty() ? 0 : itemarray.length) + "");
        userId = SessionManager.getUserDetails().get("userId");
        String imageurl = SessionManager.getImageUrl();
        SessionManager.getUserId();

        // Only a non-empty URL is loaded; Picasso shows round_logo while loading and if the load
        // fails.
        if (imageurl != null && !imageurl.equalsIgnoreCase("")) {
            Picasso.with(mContext).load(imageurl).placeholder(R.drawable.round_logo)
                    .error(R.drawable.round_logo)
                    .into(profileImage);
        }
        tvName.setText(SessionManager.getName());
        tvEmai.setText(SessionManager.getEmail());
        // Both requests start together and complete in any order; each callback updates its own
        // views and session entries.
        getProfileData();
        getUserFilters();
        return view;
    }

    /**
     * Asks the server for the user's saved filters. A null notice-type or institution field leaves
     * the matching cache and views unchanged.
     */
    private void getUserFilters() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("api", "getUserFilters");
        mApiInterface.getUserFilter(map).enqueue(new RetroCustomCallback<UserFilterResponse>(mContext, false) {
            @Override
            public void onResponseCustom(Call<UserFilterResponse> call, Response<UserFilterResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getData().getNoticeTypes() != null) {
                        SessionManager.setNoticeCategories(response.body().getData().getNoticeTypes());
                        String userrolestring = response.body().getData().getNoticeTypes();
                        // split drops trailing empty pieces, so "3,4," counts 2. A string with no
                        // commas counts 1; an empty string counts 0.
                        String[] itemarray = userrolestring.split(",");
                        // The reply can arrive after onDestroyView has unbound the views.
                        if (tvCatcount != null)
                            tvCatcount.setText((userrolestring.isEmpty() ? 0 : itemarray.length) + "");
                    }
                    if (response.body().getData().getInsNames() != null) {
                        String insnamesarray = response.body().getData().getInsNames();
                        SessionManager.setInstitutionNames(insnamesarray);
                        // Any exception while parsing the cache or grouping is only printed, so
                        // the screen keeps whatever counts it had before the failing step.
                        try {
                            setInsbyTypes(response.body().getData().getInsNames());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailureCustom(Call<UserFilterResponse> call, Throwable t) {
                // A failed request changes nothing on screen.
                t.printStackTrace();
            }
        });
    }

    //a-9
    //b-10
    //c-20
    //d-21
    private void setInsbyTypes(String insNames) {
        // The cached institution list is the lookup table mapping an institution id to its type
        // code.
        String INSTITUTIONS = SessionManager.getINSTITUTIONS();
        List<InstitutionsResponse.Datum> instiarry = new Gson().fromJson(INSTITUTIONS, new TypeToken<List<InstitutionsResponse.Datum>>() {
        }.getType());
        String[] filtetArray = insNames.split(",");
        // One comma-joined id list and one counter per group; a group with no matches keeps "" and
        // 0.
        String Aclass = "", Bclass = "", Cclass = "", Merchant = "", Dclass = "", AInda = "", Coorporatidve = "";
        int cntA = 0, cntB = 0, cntC = 0, cntD = 0, cntmer = 0, cntAdna = 0, cntCoor = 0;
        // For each filter id, the inner loop finds the first cached institution with that id and a
        // known type code. Example: insNames "5,7,12" with id 5 of type "9", id 7 of type "508"
        // and id 12 of type "20" gives cntA 1 with Aclass "5", cntmer 1 with Merchant "7", and
        // cntC 1 with Cclass "12". An id with no cached match, or matching only unknown types, is
        // not counted anywhere.
        for (int k = 0; k < filtetArray.length; k++) {
            for (int i = 0; i < instiarry.size(); i++) {
                // Ids are compared as strings, ignoring case, so "05" does not match "5".
                if (filtetArray[k].equalsIgnoreCase(instiarry.get(i).getId())) {
                    // Type codes map to groups in this order: "9" A, "10" B, "20" C, "21" D, "22"
                    // coorporative, "33" insurance row, "508" merchant.
                    if (instiarry.get(i).getInstype().equalsIgnoreCase("9")) {
                        cntA++;

                        if (!Aclass.isEmpty()) {
                            Aclass = Aclass + "," + filtetArray[k];
                        } else {
                            Aclass = Aclass + filtetArray[k];
                        }
                    } else if (instiarry.get(i).getInstype().equalsIgnoreCase("10")) {
                        cntB++;

                        if (!Bclass.isEmpty()) {
                            Bclass = Bclass + "," + filtetArray[k];
                        } else {
                            Bclass = Bclass + filtetArray[k];
                        }

                    } else if (instiarry.get(i).getInstype().equalsIgnoreCase("20")) {
                        cntC++;
                        if (!Cclass.isEmpty()) {
                            Cclass = Cclass + "," + filtetArray[k];
                        } else {
                            Cclass = Cclass + filtetArray[k];
                        }
                    } else if (instiarry.get(i).getInstype().equalsIgnoreCase("21")) {
                        cntD++;

                        if (!Dclass.isEmpty()) {
                            Dclass = Dclass + "," + filtetArray[k];
                        } else {
                            Dclass = Dclass + filtetArray[k];
                        }

                    } else if (instiarry.get(i).getInstype().equalsIgnoreCase("22")) {
                        cntCoor++;

                        if (!Coorporatidve.isEmpty()) {
                            Coorporatidve = Coorporatidve + "," + filtetArray[k];
                        } else {
                            Coorporatidve = Coorporatidve + filtetArray[k];
                        }

                    } else if (instiarry.get(i).getInstype().equalsIgnoreCase("33")) {
                        cntAdna++;

                        if (!AInda.isEmpty()) {
                            AInda = AInda + "," + filtetArray[k];
                        } else {
                            AInda = AInda + filtetArray[k];
                        }

                    } else if (instiarry.get(i).getInstype().equalsIgnoreCase("508")) {
                        cntmer++;
                        // Same join as the other branches: first id alone, later ids after a
                        // comma.
                        Merchant = Merchant.isEmpty() ? filtetArray[k] : Merchant + "," + filtetArray[k];
                    } else {
                        // unknown type: keep looking for another matching entry
                        continue;
                    }
                    // Reached only after a known type was counted; stopping here counts each
                    // filter id at most once even if the cache holds several matching entries. A
                    // filter id that appears twice in insNames is still counted twice.
                    break;
                }
            }
        }
        // The insurance row shows the "33" group count.
        tvAcount.setText("" + cntA);
        tvBcount.setText("" + cntB);
        tvCcount.setText("" + cntC);
        tvDcount.setText("" + cntD);
        tvInscount.setText("" + cntAdna);
        tvMerchantcount.setText("" + cntmer);
        tvCoorporativeCount.setText("" + cntCoor);
        // Each saved list replaces the earlier value, so a group that lost all its ids is stored
        // as "".
        SessionManager.setAclassData(Aclass);
        SessionManager.setBclassData(Bclass);
        SessionManager.setCclassData(Cclass);
        SessionManager.setDclassData(Dclass);
        SessionManager.setInsuranceData(AInda);
        SessionManager.setMerchantData(Merchant);
        SessionManager.setCoorporativeData(Coorporatidve);
        System.out.println("Insnames =" + insNames + ", AV>>" + Aclass + ", BV=" + Bclass + ", CV=" + Cclass + "DV = " + Dclass + ", INDB =" + AInda + ", COor =" + Coorporatidve + ", MerV =" + Merchant);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onCreateView.
        unbinder.unbind();
    }

    /**
     * One handler serves every listed view; the view id chooses the target.
     */
    @OnClick({R.id.ll_posted, R.id.tv_update, R.id.ll_noticeCategore, R.id.ll_aclass,
            R.id.ll_bclass, R.id.ll_cclass, R.id.ll_dclass,
            R.id.ll_insurance, R.id.ll_merchant, R.id.ll_coorporative, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                // The "from" extra is the only difference between the FilterActivity launches
                // below; each row sends its own string.
                startActivity(new Intent(mActivity, SignupActivity.class).putExtra("from", "profile"));
                // Called right after startActivity so the slide animation applies to that
                // transition.
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_noticeCategore:
                startActivity(new Intent(mActivity, FilterActivity.class).putExtra("from", "notice_category"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_aclass:
                startActivity(new Intent(mActivity, FilterActivity.class).putExtra("from", "A_class"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_bclass:
                startActivity(new Intent(mActivity, FilterActivity.class).putExtra("from", "B_class"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_cclass:
                startActivity(new Intent(mActivity, FilterActivity.class).putExtra("from", "C_class"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_dclass:
                startActivity(new Intent(mActivity, FilterActivity.class).putExtra("from", "D_class"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_insurance:
                startActivity(new Intent(mActivity, FilterActivity.class).putExtra("from", "insurance"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_merchant:
                startActivity(new Intent(mActivity, FilterActivity.class).putExtra("from", "merchant"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.ll_coorporative:
                startActivity(new Intent(mActivity, FilterActivity.class).putExtra("from", "coorporative"));
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.tv_logout:
                // The session is cleared and the logged-in flag reset before the "logout" event is
                // posted, so any subscriber sees the logged-out state when it reacts.
                SessionManager.logoutUser(mActivity);
                SessionManager.setIsLoggedin(false);
                EventBus.getDefault().post(new EventData("logout", true));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only one refresh runs per resume: when CHANGED_INSTDATA is set, isChangedProfile is left
        // untouched and the profile refresh waits for a later resume.
        if (Constants.CHANGED_INSTDATA) {
            getUserFilters();
        } else if (Constants.isChangedProfile) {
            // Cleared before fetching so later resumes do not fetch again unless the flag is set
            // anew.
            Constants.isChangedProfile = false;
            getProfileData();
        }
    }

    /**
     * Fetches the user record by id and, on success, writes it into the session and the header
     * views.
     */
    private void getProfileData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("api", "userById");
        map.put("userId", userId);
        mApiInterface.getUserData(map).enqueue(new RetroCustomCallback<ProfileResponse>(mContext, false) {
            @Override
            public void onResponseCustom(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                try {
                    // Success needs both an HTTP 2xx and a success field whose string form is "1".
                    // A null body or null success field throws, and the catch below swallows it.
                    if (response.isSuccessful() && response.body().getSuccess().toString().equalsIgnoreCase("1")) {
                        // Only the first element of data is used; an empty list throws and is
                        // caught, leaving the session unchanged.
                        SessionManager.createUserDetails(userId, response.body().getData().get(0).getFullname(), response.body().getData().get(0).getEmail(), response.body().getData().get(0).getUsername(), response.body().getData().get(0).getPhone(), response.body().getData().get(0).getImage());
                        // profileImage may already be null if the view was destroyed before the
                        // reply arrived.
                        if (profileImage != null && response.body().getData().get(0).getImage() != null && !response.body().getData().get(0).getImage().equalsIgnoreCase("")) {
                            Picasso.with(mContext).load(response.body().getData().get(0).getImage()).placeholder(R.drawable.round_logo).error(R.drawable.round_logo)
                                    .into(profileImage);
                        }
                        tvEmai.setText(response.body().getData().get(0).getEmail());
                        tvName.setText(response.body().getData().get(0).getFullname());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureCustom(Call<ProfileResponse> call, Throwable t) {
                // Only logged; the header keeps its session values.
                Log.e("", "onFailureCustom: " + t.toString());
            }
        });
    }
}
