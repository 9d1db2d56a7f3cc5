/*
 * Shows the user's favourite notices in a paged list with pull-to-refresh and loading more at the
 * bottom. onCreate wires the views, queues a page-1 request, and fills the adapter from the JSON
 * cached in SessionManager so rows appear before the reply lands. getNotificationData shares page,
 * isMore and noticeList with the scroll and refresh listeners: a refresh resets page to 1 and
 * passes isClear true, while scrolling to the end raises page and passes isClear false. A row's
 * favourite toggle goes through setFavDataToServer, which changes the row only after the server
 * accepts the request.
 */
package com.melmevex.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;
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

public class FavoriteActivitiy extends BaseActivity {

    Unbinder unbinder;
    private FavoriteAdapter mAdapter;
    /**
     * Holds the cached list or the latest single page from a successful reply; each reply replaces
     * it rather than adding to it, so it holds one page, not every shown row.
     */
    private List<NoticeListResponse.Datum> noticeList = new ArrayList<>();
    /**
     * 1-based page number sent with every request; reset to 1 before each full reload and stepped
     * back by one when a next-page request fails.
     */
    private int page = 1;
    /**
     * True only after a successful reply of more than 10 rows; the scroll listener needs it to ask
     * for another page and clears it, so one reach of the bottom sends one request.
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
    @BindView(R.id.tv_nocontent)
    TextView tvNocontent;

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

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_favorite;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field is null until this call, so no view may be touched before it; the
        // binding throws if any listed id is missing from the window.
        unbinder = ButterKnife.bind(this);
        RecyclerView.LayoutManager linearManager = new LinearLayoutManager(this);
        rvNotification.setLayoutManager(linearManager);
        rvNotification.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new FavoriteAdapter(this, this);

        imgBack.setVisibility(View.VISIBLE);
        tvPageheader.setText(getResources().getString(R.string.favourite));

        rvNotification.setAdapter(mAdapter);

        // The request is only queued here and its reply is handled later on the main thread, so
        // the cached rows set below show first and page 1 from the server then replaces them.
        getNotificationData(true, true);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // An empty string in the session store means nothing is cached; otherwise it holds the
        // last non-empty page 1 saved by getNotificationData, as a JSON array of Datum.
        if (!SessionManager.getFavData().equalsIgnoreCase("")) {
            if (mAdapter.getItemCount() == 0) {
                String json = SessionManager.getFavData();
                Gson gson = new Gson();
                Type type = new TypeToken<List<NoticeListResponse.Datum>>() {
                }.getType();
                noticeList = gson.fromJson(json, type);
            }

            // The null check covers a parse that yields no list.
            if (noticeList != null && noticeList.size() > 0) {
                mAdapter.setData(noticeList, true);
            }
        }

        // The spinner turns off after a fixed 2000 ms whatever the request does; the reload itself
        // starts again at page 1 and replaces the rows.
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

                // While the first row is visible, swipe is re-enabled and a listener that does the
                // same as the one set above is installed again on each such scroll event.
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

        // Favourite toggles from a row arrive here with the notice id, the row position and the
        // wanted state.
        mAdapter.setListener(new FavoriteAdapter.AddRemoveFab() {
            @Override
            public void setFav(int postId, int pos, boolean fav) {
                setFavDataToServer(postId, pos, fav);
            }
        });

    }

    /**
     * Add/remove notice to/from favorite list
     */
    private void setFavDataToServer(int postId, int pos, boolean isAdd) {
        // A logged-out user gets no request, only a login prompt. The request carries only the
        // user and notice ids, and isAdd is applied only to the local row.
        if (SessionManager.getLoginStatus() && SessionManager.getUserDetails().get("userId") != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("api", "setuserFav");
            map.put("userId", SessionManager.getUserDetails().get("userId"));
            map.put("noticeId", "" + postId);

            mApiInterface.addRemoveFav(map).enqueue(new RetroCustomCallback<SuccessResponse>(mContext, true) {
                @Override
                public void onResponseCustom(@NonNull Call<SuccessResponse> call, @NonNull Response<SuccessResponse> response) {
                    if (response.isSuccessful()) {
                        // Process-wide flag raised on each accepted change and never cleared here;
                        // other screens can read it to learn that favourites changed.
                        Constants.FAVORITE_ADDED = true;
                        // The row changes only after the server accepts; on a failed call or a
                        // non-2xx reply it keeps its old state.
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
        // Up to 30 rows per page are asked for, though isMore is decided by a 10-row threshold
        // below.
        para.put("perpage", "30");
        // Without a login or a stored user id the request still goes out, with userId "0".
        if (SessionManager.getLoginStatus() && userId != null) {
            para.put("userId", userId);
        } else {
            para.put("userId", "0");
        }

        // pro is true only when the adapter holds no rows at call time, and it is handed to
        // RetroCustomCallback.
        boolean pro = false;
        if (mAdapter.getItemCount() == 0) {
            pro = true;
        }
        mApiInterface.getNotices(para).enqueue(new RetroCustomCallback<NoticeListResponse>(mContext, pro) {
            @Override
            public void onResponseCustom(@NonNull Call<NoticeListResponse> call, @NonNull Response<NoticeListResponse> response) {
                if (response.isSuccessful()) {
                    // Only a body whose success field equals "1", in any case, touches the list;
                    // other replies fall through to hiding the loader and the empty-view check.
                    if (response.body().getSuccess() != null && response.body().getSuccess().equalsIgnoreCase("1")) {
                        noticeList = response.body().getData();
                        // Only a non-empty page 1 overwrites the cache, so an empty reload keeps
                        // the old JSON for the next start.
                        if (isClear && noticeList.size() > 0) {
                            Gson gson = new Gson();
                            String json = gson.toJson(noticeList);
                            SessionManager.setFavData(json);
                        }

                        // An empty later page leaves the rows already shown; an empty first page
                        // empties the list.
                        if (noticeList.size() > 0 || isClear) {
                            mAdapter.setData(noticeList, isClear);
                        }

                        // Example: a page of 11 rows sets isMore and allows one more page on the
                        // next scroll to the end; a page of 10 or fewer stops further requests.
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

                // Each view field is null-checked because unbind in onDestroy nulls them and a
                // reply can still arrive after that.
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
                    // Example: page 3 fails, page goes back to 2 and isMore is set, so the next
                    // scroll to the bottom asks for page 3 again. Full reloads keep page at 1.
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
    public void onDestroy() {
        super.onDestroy();
        // After this every view field is null; a request still in flight reaches them only through
        // the null checks in its callbacks.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared flag is cleared before reloading, so one request runs each time it is raised;
        // onResume also runs right after onCreate, so a flag already set then gives a second
        // page-1 load.
        if (Constants.REFRESH_NOTICELIST) {
            Constants.REFRESH_NOTICELIST = false;
            page = 1;
            getNotificationData(true, true);
        }
    }

}
