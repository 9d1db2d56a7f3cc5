/*
 * Shows the user's favourite notices inside a fragment, with the same caching, paging and
 * favourite-toggle logic as FavoriteActivitiy. onCreateView only fills the list from the
 * SessionManager cache and wires the listeners. Server loads start from setUserVisibleHint when
 * the fragment becomes visible, from pull-to-refresh, from a scroll to the end, or from onResume
 * when Constants.REFRESH_NOTICELIST is set. page, isMore and noticeList are shared between those
 * entry points and the reply callbacks.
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
import com.melmevex.ui.adapters.FavoriteAdapter;
import com.melmevex.util.Constants;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class FavoriteFragment extends MasterFragment {

    Unbinder unbinder;
    private FavoriteAdapter mAdapter;
    /**
     * Holds the cached list or the latest single page from the server; each reply replaces it.
     */
    private List<NoticeListResponse.Datum> noticeList = new ArrayList<>();
    /**
     * Page number sent with each request; 1 after any reload, one lower after a failed next page.
     */
    private int page = 1;
    /**
     * Set only when a successful reply has more than 10 rows; the scroll listener uses it up on
     * each next-page request.
     */
    private boolean isMore = false;
    private List<AdsModel.Datum> adsList = new ArrayList<>();

    @BindView(R.id.rv_notification)
    RecyclerView rvNotification;
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout srlNotice;
    @BindView(R.id.moreloading)
    ProgressBar moreloading;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Each time the fragment becomes visible, it restarts at page 1 and replaces the list. The
        // hint can arrive before onCreateView has made the adapter, so the reload runs only once
        // the list exists.
        if (visible && rvNotification != null) {
            page = 1;
            getNotificationData(true, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the returned view is attached by the fragment's container.
        View view = inflater.inflate(R.layout.layout_notification, null, false);
        // Fills the four view fields from this view; they stay non-null until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        RecyclerView.LayoutManager linearManager = new LinearLayoutManager(mContext);
        rvNotification.setLayoutManager(linearManager);
        rvNotification.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new FavoriteAdapter(mContext, mActivity);
        rvNotification.setAdapter(mAdapter);

        // JSON from the last non-empty page 1 is shown at once; an empty string means no cache,
        // and a parse that gives null is skipped below.
        if (!SessionManager.getFavData().equalsIgnoreCase("")) {
            if (mAdapter.getItemCount() == 0) {
                String json = SessionManager.getFavData();
                Gson gson = new Gson();
                Type type = new TypeToken<List<NoticeListResponse.Datum>>() {
                }.getType();
                noticeList = gson.fromJson(json, type);
            }

            if (noticeList != null && noticeList.size() > 0) {
                mAdapter.setData(noticeList, true);
            }
        }

        // The spinner clears after 2000 ms whatever the reply does; the reload restarts at page 1
        // with isClear true.
        srlNotice.setOnRefreshListener(() -> {
            srlNotice.setRefreshing(true);
            (new Handler()).postDelayed(() -> {
                if (srlNotice != null) srlNotice.setRefreshing(false);
            }, 2000L);

            page = 1;
            getNotificationData(true, false);
        });

        rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reaching the bottom while isMore is set asks for the next page. isMore is
                // cleared until the reply arrives.
                if (Util.isLastItemDisplaying(rvNotification)) {
                    if (isMore) {
                        moreloading.setVisibility(View.VISIBLE);
                        isMore = false;
                        page = page + 1;
                        getNotificationData(false, false);
                    }
                }

                // While the first row is visible, swipe is re-enabled and a listener matching the
                // one above is installed again on each such scroll event.
                if (Util.isFirstItemDisplaying(rvNotification)) {
                    srlNotice.setEnabled(true);
                    srlNotice.setOnRefreshListener(() -> {
                        srlNotice.setRefreshing(true);
                        (new Handler()).postDelayed(() -> {
                            if (srlNotice != null) srlNotice.setRefreshing(false);
                        }, 2000L);
                        page = 1;
                        getNotificationData(true, false);
                    });
                }
            }
        });

        // Row toggles arrive here with the notice id, the row position and the wanted state.
        mAdapter.setListener(new FavoriteAdapter.AddRemoveFab() {
            @Override
            public void setFav(int postId, int pos, boolean fav) {
                setFavDataToServer(postId, pos, fav);
            }
        });

        return view;
    }

    /**
     * Add/remove notice to/from favorite list
     */
    private void setFavDataToServer(int postId, int pos, boolean isAdd) {
        // Logged out means no request, only a login prompt. The request carries no add/remove flag;
        // isAdd only updates the local row.
        if (SessionManager.getLoginStatus() && SessionManager.getUserDetails().get("userId") != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("api", "setuserFav");
            map.put("userId", SessionManager.getUserDetails().get("userId"));
            map.put("noticeId", "" + postId);

            mApiInterface.addRemoveFav(map).enqueue(new RetroCustomCallback<SuccessResponse>(mContext, true) {
                @Override
                public void onResponseCustom(@NonNull Call<SuccessResponse> call, @NonNull Response<SuccessResponse> response) {
                    if (response.isSuccessful()) {
                        // Process-wide flag raised on each accepted change and not cleared here.
                        Constants.FAVORITE_ADDED = true;
                        // The row changes only after the server accepts; a failed call leaves it
                        // as it was.
                        mAdapter.setFav(pos, isAdd);
                    }
                }

                @Override
                public void onFailureCustom(@NonNull Call<SuccessResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(mContext, R.string.please_login_first, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Get notice list from server
     */
    private void getNotificationData(boolean isClear, boolean isShowProgress) {
        String userId = SessionManager.getUserDetails().get("userId");
        HashMap<String, String> para = new HashMap<>();
        para.put("api", "getuserFav");
        para.put("page", page + "");
        // Up to 30 rows per page are asked for, while isMore uses a 10-row threshold.
        para.put("perpage", "30");
        // A logged-out user or a missing user id still sends the request, with userId "0".
        if (SessionManager.getLoginStatus() && userId != null) {
            para.put("userId", userId);
        } else {
            para.put("userId", "0");
        }

        boolean pro = false;
        // pro is true only when the adapter is empty at call time.
        if (mAdapter.getItemCount() == 0) {
            pro = true;
        }
        mApiInterface.getNotices(para).enqueue(new RetroCustomCallback<NoticeListResponse>(mContext, pro) {
            @Override
            public void onResponseCustom(@NonNull Call<NoticeListResponse> call, @NonNull Response<NoticeListResponse> response) {
                if (response.isSuccessful()) {
                    // Replies whose success field is not "1" leave the list alone and only reach
                    // the loader and empty-view handling.
                    if (response.body().getSuccess() != null && response.body().getSuccess().equalsIgnoreCase("1")) {
                        noticeList = response.body().getData();
                        // Only a non-empty page 1 is cached, so an empty reload keeps the previous
                        // JSON.
                        if (isClear && noticeList.size() > 0) {
                            Gson gson = new Gson();
                            String json = gson.toJson(noticeList);
                            SessionManager.setFavData(json);
                        }

                        // Example: a later page with 0 rows is skipped and the shown rows stay;
                        // page 1 with 0 rows is still passed, so the list becomes empty.
                        if (noticeList.size() > 0 || isClear) {
                            mAdapter.setData(noticeList, isClear);
                        }

                        // Example: 11 rows set isMore and let the next scroll to the end ask for
                        // another page; 10 or fewer stop paging.
                        if (noticeList.size() > 10) {
                            isMore = true;
                        } else {
                            isMore = false;
                        }
                        if (llNocontent != null) {
                            if (mAdapter.getItemCount() == 0) {
                                llNocontent.setVisibility(View.VISIBLE);
                            } else {
                                llNocontent.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // View fields are null-checked because onDestroyView unbinds them while a reply
                // can still be on its way.
                if (moreloading != null) {
                    moreloading.setVisibility(View.GONE);
                }

                if (llNocontent != null) {
                    if (mAdapter.getItemCount() == 0) {
                        llNocontent.setVisibility(View.VISIBLE);
                    } else {
                        llNocontent.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailureCustom(@NonNull Call<NoticeListResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                // A next page that failed is asked for again on the next scroll.
                if (!isClear) {
                    // Example: page 3 fails, page drops back to 2 and isMore is set, so the next
                    // scroll to the bottom asks for page 3 again.
                    page--;
                    isMore = true;
                }
                if (llNocontent != null) {
                    if (mAdapter.getItemCount() == 0) {
                        llNocontent.setVisibility(View.VISIBLE);
                    } else {
                        llNocontent.setVisibility(View.GONE);
                    }
                }

                if (moreloading != null) {
                    moreloading.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields become null here while the fragment may live on, which is why
        // setUserVisibleHint and the reply callbacks check for null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constants.REFRESH_NOTICELIST) {
            // The flag is cleared first, so each time it is raised causes one page-1 reload.
            Constants.REFRESH_NOTICELIST = false;
            page = 1;
            getNotificationData(true, true);
        }
    }

}
