/*
 * Shows a paged list of server notices mixed with ads taken from session-cached ad data, and sends
 * favourite toggles back to the server. The view first fills from the notices cached in the
 * session, then getNotificationData fetches pages of 30 and hands each result to the adapter.
 * Becoming visible, a swipe, a flag seen in onResume and a "refreshNotice" EventBus event each
 * reset page to 1 and reload. Scrolling to the bottom asks for the next page while isMore holds.
 * Callbacks can arrive after onDestroyView has nulled the bound views, so they check those views
 * for null.
 */
package com.melmevex.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melmevex.R;
import com.melmevex.base.MasterFragment;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.model.NoticeListResponse;
import com.melmevex.http.model.SuccessResponse;
import com.melmevex.model.AdsModel;
import com.melmevex.model.EventData;
import com.melmevex.ui.adapters.NotificationAdapterNew;
import com.melmevex.util.Constants;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationFragment extends MasterFragment {
    @BindView(R.id.rv_notification)
    RecyclerView rvNotification;
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout srlNotice;
    @BindView(R.id.moreloading)
    ProgressBar moreloading;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;

    private NotificationAdapterNew mAdapter;
    /**
     * Holds only ads whose location equals "appcategory", ignoring case; it is filled in
     * onCreateView and filled again in the response handler while it is still empty.
     */
    List<AdsModel.Datum> adsList = new ArrayList<>();
    private List<NoticeListResponse.Datum> noticeList = new ArrayList<>();
    Unbinder unbinder;
    /**
     * One-based page number sent to the server; it is set to 1 before every full reload and
     * stepped back after a failed next-page request.
     */
    private int page = 1;
    /**
     * Allows one more page request on scroll; the last response's size sets it, and it stays
     * cleared while a page request is in flight.
     */
    boolean isMore = false;
    /**
     * When true, requests carry the logged-in user's id; only the EventBus handler changes it.
     */
    private boolean isFilter = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // rvNotification is null until onCreateView binds it, and this hint can arrive before
            // that, so the reload is skipped then.
            if (rvNotification != null) {
                Constants.ISCHANGED = false;
                page = 1;
                getNotificationData(true, true);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_notification, null, false);
        unbinder = ButterKnife.bind(this, rootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvNotification.setLayoutManager(layoutManager);
        rvNotification.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new NotificationAdapterNew(mContext, mActivity);
        Constants.REFRESH_NOTICELIST = false;
        rvNotification.setAdapter(mAdapter);

        if (SessionManager.getAdsData() != null) {
            Gson gson = new Gson();
            String json = SessionManager.getAdsData();

            List<AdsModel.Datum> arrayList = gson.fromJson(json, new TypeToken<List<AdsModel.Datum>>() {
            }.getType());
            adsList.clear();
            for (int i = 0; i < arrayList.size(); i++) {
                // Only "appcategory" ads are kept; the same filter is repeated in the response
                // handler.
                if (arrayList.get(i).getLocation().equalsIgnoreCase("appcategory")) {
                    adsList.add(arrayList.get(i));
                }
            }
        }

        // Show the cached notices until fresh data arrives
        if (!SessionManager.getNoticeData().equalsIgnoreCase("")) {
            // Cached notices are used only when the adapter has nothing yet, so they never
            // overwrite rows that are already loaded.
            if (mAdapter.getItemCount() == 0) {
                Gson gson = new Gson();
                String json = SessionManager.getNoticeData();

                noticeList = gson.fromJson(json, new TypeToken<List<NoticeListResponse.Datum>>() {
                }.getType());
                if (noticeList != null && noticeList.size() > 0) {
                    mAdapter.setData(noticeList, adsList, true);
                }
            }
        }

        srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srlNotice.setRefreshing(true);
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != srlNotice) {
                            srlNotice.setRefreshing(false);
                        }
                    }
                }, 2000);
                page = 1;
                getNotificationData(true, false);
            }
        });


        rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // isMore is cleared before the request, so one scroll to the bottom asks for at
                // most one page until a response or a failure sets it again.
                if (Util.isLastItemDisplaying(rvNotification)) {
                    // Clearing isMore before the request stops repeated scroll events from asking
                    // for the same page twice.
                    if (isMore) {
                        moreloading.setVisibility(View.VISIBLE);
                        isMore = false;
                        // For example, at page 2 this asks for page 3; onFailureCustom steps it
                        // back to 2 if that request fails.
                        page = page + 1;
                        getNotificationData(false, false);
                    }
                }
                if (Util.isFirstItemDisplaying(rvNotification)) {
                    srlNotice.setEnabled(true);
                    // Replaces the listener set in onCreateView with an equivalent one; both guard
                    // against the view being unbound before the 2000 ms delay ends.
                    srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            srlNotice.setRefreshing(true);
                            (new Handler()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != srlNotice) {
                                        srlNotice.setRefreshing(false);
                                    }
                                }
                            }, 2000);
                            page = 1;
                            getNotificationData(true, false);
                        }
                    });
                }
            }
        });

        mAdapter.setListener(new NotificationAdapterNew.AddRemoveFab() {
            @Override
            public void setFav(int noticeId, int position, boolean status) {
                setFavDataToServer(noticeId, position, status);
            }
        });
        return rootView;
    }

    /**
     * Needs a logged-in user with a userId. On an HTTP success it sets Constants.FAVORITE_ADDED
     * and updates the row at position to status; on an HTTP error it shows the server message. A
     * network failure is only logged and leaves the row as it was.
     */
    final void setFavDataToServer(final int noticeId, final int position, final boolean status) {
        Map<String, String> map = new HashMap<>();
        if (SessionManager.getLoginStatus() && SessionManager.getUserDetails().get("userId") != null) {
            map.put("api", "setuserFav");
            map.put("userId", SessionManager.getUserDetails().get("userId"));
            map.put("noticeId", noticeId + "");
            mApiInterface.addRemoveFav(map).enqueue(new RetroCustomCallback<SuccessResponse>(mContext, true) {
                @Override
                public void onResponseCustom(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                    if (response.isSuccessful()) {
                        Constants.FAVORITE_ADDED = true;
                        mAdapter.setFav(position, status);
                    } else {
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailureCustom(Call<SuccessResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(mContext, R.string.please_login_first, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * isClear marks a first-page reload: its non-empty result is saved in the session and passed
     * to the adapter's setData as the clear flag. Paging calls pass false.
     */
    final void getNotificationData(final boolean isClear, final boolean isRefresh) {
        HashMap<String, String> userDetails = SessionManager.getUserDetails();
        String userId = userDetails.get("userId");
        Map<String, String> map = new HashMap<>();
        map.put("api", "userNotices");
        map.put("page", page + "");
        map.put("perpage", "30");

        // The userId is added only when filtering is on, the user is logged in and an id exists;
        // otherwise the request is unfiltered.
        if (isFilter) {
            if (SessionManager.getLoginStatus()) {
                if (userId != null) {
                    map.put("userId", userId);
                }
            }
        }

        // RetroCustomCallback gets true only when the adapter is empty, that is, on the first load
        // but not on a refresh of a filled list or on paging.
        boolean showLoader = true;
        if (mAdapter.getItemCount() == 0) {
            showLoader = true;
        } else {
            showLoader = false;
        }

        mApiInterface.getNotices(map).enqueue(new RetroCustomCallback<NoticeListResponse>(mContext, showLoader) {
            @Override
            public void onResponseCustom(Call<NoticeListResponse> call, Response<NoticeListResponse> response) {
                if (response.isSuccessful() && response.body().getData() != null) {
                    // The body's success field must equal "1"; any other value leaves the list as
                    // it is and only shows a toast.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        noticeList = response.body().getData();
                        // Only a non-empty first page is cached, so an empty refresh keeps the
                        // earlier cache for the next onCreateView.
                        if (isClear) {
                            if (noticeList != null) {
                                if (noticeList.size() > 0) {
                                    Gson gson = new Gson();
                                    String json = gson.toJson(noticeList);
                                    SessionManager.setNoticeData(json);
                                }
                            }
                        }
                        if (noticeList != null) {
                            // An empty next page skips setData, but an empty first page is still
                            // passed with isClear true so the adapter gets the empty result.
                            if (noticeList.size() > 0 || isClear) {
                                // Ads are loaded again here if onCreateView found none, for
                                // example when the session had no ad data at that time.
                                if (adsList.size() == 0) {
                                    if (SessionManager.getAdsData() != null) {
                                        Gson gson = new Gson();
                                        String json = SessionManager.getAdsData();

                                        List<AdsModel.Datum> arrayList = gson.fromJson(json, new TypeToken<List<AdsModel.Datum>>() {
                                        }.getType());
                                        adsList.clear();
                                        for (int i = 0; i < arrayList.size(); i++) {
                                            if (arrayList.get(i).getLocation().equalsIgnoreCase("appcategory")) {
                                                adsList.add(arrayList.get(i));
                                            }
                                        }
                                    }
                                    mAdapter.setData(noticeList, adsList, isClear);
                                } else {
                                    mAdapter.setData(noticeList, adsList, isClear);
                                }
                            }
                        }

                        // The threshold is 10 rows, not the page size of 30: a page of 30 or of 11
                        // allows another request, while a page of 10 stops paging.
                        if (noticeList.size() > 10) {
                            isMore = true;
                        } else {
                            isMore = false;
                        }

                        // The response can arrive after onDestroyView has set this field to null,
                        // hence the check.
                        if (llNocontent != null) {
                            if (mAdapter.getItemCount() == 0) {
                                llNocontent.setVisibility(View.VISIBLE);
                            } else {
                                llNocontent.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "No content found!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // An HTTP error or a body without data stops further paging until a reload
                    // sets isMore again.
                    isMore = false;
                }
                // The paging spinner is hidden on every response path.
                if (moreloading != null) {
                    moreloading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailureCustom(Call<NoticeListResponse> call, Throwable t) {
                t.printStackTrace();
                // A next page that failed is asked for again on the next scroll.
                if (!isClear) {
                    // This undoes the increment made in onScrolled; a failed page 3 sets page back
                    // to 2, so the next scroll asks for 3 again.
                    page--;
                    isMore = true;
                }
                if (moreloading != null) {
                    moreloading.setVisibility(View.GONE);
                }

                // After a failure the empty-state view follows whatever the adapter still holds,
                // such as cached or earlier pages.
                if (llNocontent != null) {
                    if (mAdapter.getItemCount() == 0) {
                        llNocontent.setVisibility(View.VISIBLE);
                    } else {
                        llNocontent.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the four view fields to null, which is why the delayed runnables and the
        // network callbacks check them for null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared in onCreateView and cleared again here, so each time it is set it
        // causes one full reload.
        if (Constants.REFRESH_NOTICELIST) {
            Constants.REFRESH_NOTICELIST = false;
            page = 1;
            getNotificationData(true, true);
        }

        // The guard stops a second registration, which EventBus rejects with an exception, when
        // onResume runs again without an onStop in between.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while the fragment is stopped are not delivered, so a "refreshNotice" sent
        // then is missed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventData(EventData data) {
        // A true status reloads all notices; a false status reloads only the current user's
        // notices by turning isFilter on.
        if (data.getFrom().equalsIgnoreCase("refreshNotice")) {
            if (data.isStatus()) {
                Constants.ISCHANGED = false;
                page = 1;
                isFilter = false;
                getNotificationData(true, true);
            } else {
                Constants.ISCHANGED = false;
                page = 1;
                isFilter = true;
                getNotificationData(true, true);
            }
        }
    }
}
