/*
 * Lists audio notices fetched page by page from the server and reads a tapped notice aloud with
 * text-to-speech. onCreate filters cached ads, reads the intent extras, sets up the list and
 * adapter and loads page 1. It then wires pull-to-refresh (back to page 1, replacing the list),
 * paging when the last item scrolls into view, item taps that start speech, and the TTS engine.
 * Every load goes through getNotificationData, whose callbacks update the adapter, the isMore
 * paging gate and the empty-state view. Speech stops whenever the activity pauses or stops.
 */
package com.melmevex.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.model.AudioModel;
import com.melmevex.model.AdsModel;
import com.melmevex.ui.adapters.AudioNoticeAdapter;
import com.melmevex.util.SessionManager;
import com.melmevex.util.TTSHelper;
import com.melmevex.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class AudioNoticeActivity extends BaseActivity implements TTSHelper.TtsPlaybackListener
{


    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.srl_notice)
    SwipeRefreshLayout srlNotice;
    @BindView(R.id.rv_notification)
    RecyclerView rvNotification;
    @BindView(R.id.tv_nocontent)
    TextView tvNocontent;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;
    @BindView(R.id.moreloading)
    ProgressBar moreloading;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Obtained from ttsHelper on the first tap rather than at start-up.
     */
    TextToSpeech tts;
    /**
     * Holds only ads whose location is "appcategory"; it is passed to the adapter with every page
     * of notices.
     */
    private List<AdsModel.Datum> adsList = new ArrayList<>();
    /**
     * Replaced by each successful response's page, not accumulated; whether items pile up is left
     * to the adapter through the isClear flag.
     */
    private List<AudioModel.Datum> noticeList = new ArrayList<>();
    /**
     * One-based page number sent to the server. It is raised before a next-page request and
     * lowered again when that request fails or cannot be sent.
     */
    private int page = 1;
    /**
     * Paging gate: cleared as soon as a next page is requested, so repeated scroll events cannot
     * send duplicates. It is set again when a page brings more than 10 items or when a paging
     * request fails.
     */
    private boolean isMore = false;
    private String from;
    /**
     * Null when the extra is missing or empty; only a non-empty value is sent to the server.
     */
    private String insId;
    private AudioNoticeAdapter mAdapter;
    private TTSHelper ttsHelper;


    @Override
    protected int getLayoutResourceId() {

        return R.layout.layout_career;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Fills every @BindView field; all view access below relies on this having run first.
        ButterKnife.bind(this);
        mContext = getBaseContext();

        // The cached ads JSON is parsed into a list with Gson. Only entries whose location equals
        // "appcategory", ignoring case, are kept. Without cached data, adsList stays empty.
        if (SessionManager.getAdsData() != null)
        {
            String stringadds = SessionManager.getAdsData();
            Type listType = new TypeToken<List<AdsModel.Datum>>() {}.getType();
            List<AdsModel.Datum> addForCategory = new Gson().fromJson(stringadds,listType);
            adsList.clear();
            for (int k = 0; k < addForCategory.size(); k++)
            {
                if (addForCategory.get(k).getLocation().equalsIgnoreCase("appcategory"))
                {
                    adsList.add(addForCategory.get(k));
                }
            }
        }

        from = getIntent().getStringExtra("from");
        insId = getIntent().getStringExtra("insttype_id");
        // An empty extra is treated like a missing one.
        if (insId != null && !insId.isEmpty())
        {
        }
        else
            {
                insId = null;
            }


        imgBack.setVisibility(View.VISIBLE);
        LinearLayoutManager  layoutManager = new LinearLayoutManager(mContext);
        rvNotification.setLayoutManager(layoutManager);
        rvNotification.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new AudioNoticeAdapter(mContext, mActivity);
        tvPageheader.setText("Audio Notices");
        rvNotification.setAdapter(mAdapter);
            // Initial load: isClear true replaces the adapter contents, and the second flag is
            // true here but false on refresh.
            getNotificationData(true, true);

        srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // The spinner is shown for a fixed 2000 ms, independent of when the request
                // actually finishes.
                srlNotice.setRefreshing(true);

                (new Handler()).postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        srlNotice.setRefreshing(false);
                    }
                }, 2000);

                // Restarting at page 1 with isClear true reloads the list from the top instead of
                // adding to it.
                page = 1;
                getNotificationData(true, false);
            }
        });

        rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // Example: page 3 is shown and isMore is true. Reaching the last item shows the
                // footer spinner, clears isMore, sets page to 4 and requests it with isClear
                // false.
                if (Util.isLastItemDisplaying(rvNotification))
                {
                    if (isMore)
                    {
                        moreloading.setVisibility(View.VISIBLE);
                        isMore = false;
                        page = page + 1;
                        getNotificationData(false, false);
                    }
                }


                // While the top item is visible, swipe refresh is re-enabled and a listener that
                // behaves like the one above is installed again, on every scroll event.
                if (Util.isFirstItemDisplaying(rvNotification))
                {
                    srlNotice.setEnabled(true);
                    srlNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
                    {
                        @Override
                        public void onRefresh()
                        {
                            srlNotice.setRefreshing(true);

                            (new Handler()).postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    srlNotice.setRefreshing(false);
                                }
                            }, 2000);

                            page = 1;
                            getNotificationData(true, false);
                        }
                    });
                }
            }
        });

        // Each tap first halts any current utterance. Speech starts only if the tapped notice is
        // marked selected, so a tap on an unselected item just silences playback.
        mAdapter.setListener(new AudioNoticeAdapter.AudioItemClickListener() {
            @Override
            public void onClick(AudioModel.Datum notice, boolean isToBeSpoken) {
                if (tts == null)
                 tts = ttsHelper.getTTS();

                if(tts!=null)
                 tts.stop();

                if (notice.isSelected()) {
                    try {

                        // Speaks the title, a fixed phrase, the notice text and closing phrases as
                        // one utterance in Locale "ne", with this activity receiving the playback
                        // callbacks. Any exception is shown as a long toast.
                        ttsHelper.play(
                                notice.getTitle() + "।" + " अब पुरा सूचना सुन्नुहोस्।"
                                        + notice.getNotice() + "। सूचना समाप्त भयो। " + " धन्यवाद। "
                                , new Locale("ne")
                                , "Test"
                                , "Label"
                                , AudioNoticeActivity.this);
                    } catch (Exception e) {
                        Toast.makeText(AudioNoticeActivity.this, e.toString(), Toast.LENGTH_LONG).show();

                    }
                }
            }
        });


        // A Facebook Audience Network banner of height 90 is placed into banner_container.
        AdView adView=new AdView(this,"YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        bannerContainer.addView(adView);

        ttsHelper = new TTSHelper(this);
         // Both initialization outcomes are only logged; the engine itself is fetched later
         // through getTTS.
         ttsHelper.InitializeTts(new TTSHelper.TtsInitializeCallback() {
            @Override
            public void onTTSAvailable(TextToSpeech textToSpeech) {
                    System.out.println("TTS available..");
            }

            @Override
            public void onTTsUnavailable() {
                System.out.println("TTS unavailabe..");
            }
        });
    }

    /**
     * isClear tells the adapter whether to drop the existing items, and isToShow is passed on to
     * RetroCustomCallback. The request sends api=getaudiolist, the current page, perpage=20 and,
     * when present, insId.
     */
    private void getNotificationData(final boolean isClear, final boolean isToShow) {
        HashMap<String, String> params = new HashMap<>();
        if (Util.checkInternetConnection(this))
        {

            params.put("api", "getaudiolist");
            params.put("page", "" + page);
            params.put("perpage", "20");

            if (insId != null && !insId.isEmpty())
            {
                params.put("insId", insId);
            }

            Call<AudioModel> generalResponseModelCall = mApiInterface.getAudioNotice(params);

            generalResponseModelCall.enqueue(new RetroCustomCallback<AudioModel>(this, isToShow) {
                @Override
                public void onResponseCustom(Call<AudioModel> call, Response<AudioModel> response) {
                    // A non-successful HTTP response skips every list and isMore update, so isMore
                    // stays false and page keeps any value it was raised to.
                    if (response.isSuccessful())
                    {

                        // Only a success value of "1" counts; a null or other value still updates
                        // the empty-state view from the current adapter count.
                        if (response.body().getSuccess() != null && response.body().getSuccess().equalsIgnoreCase("1")) {
                                noticeList = response.body().getData();
                                // Every received notice starts unselected, so nothing is spoken
                                // until a tap marks one.
                                for(int n=0;n<noticeList.size();n++) {
                                    noticeList.get(n).setSelected(false);
                                }
                                // An empty page leaves the adapter untouched, so a refresh that
                                // returns nothing keeps the old items on screen.
                                if (noticeList.size() > 0)
                                {
                                    mAdapter.setData(noticeList, adsList, isClear);
                                }

                                // Paging continues only after a page of more than 10 items. For
                                // example, 20 items set isMore true and 8 items set it false, even
                                // though 20 are requested per page.
                                if(noticeList.size()>10)
                                {
                                    isMore=true;
                                }else
                                {
                                    isMore=false;
                                }

                                if (mAdapter.getItemCount() == 0) {
                                    llNocontent.setVisibility(View.VISIBLE);
                                    rvNotification.setVisibility(View.GONE);
                                } else {
                                    llNocontent.setVisibility(View.GONE);
                                    rvNotification.setVisibility(View.VISIBLE);
                                }

                            }
                            else
                                {
                                if (mAdapter.getItemCount() == 0) {
                                    llNocontent.setVisibility(View.VISIBLE);
                                    rvNotification.setVisibility(View.GONE);
                                } else {
                                    llNocontent.setVisibility(View.GONE);
                                    rvNotification.setVisibility(View.VISIBLE);
                                }
                            }

                    }
                    // The text is set on every response but is visible only while the empty-state
                    // layout is shown.
                    tvNocontent.setText(getResources().getString(R.string.sorry_no_content_here));

                    if (moreloading != null) {
                        moreloading.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailureCustom(Call<AudioModel> call, Throwable throwable) {
                    throwable.printStackTrace();
                    // A next page that failed is asked for again on the next scroll.
                    if (!isClear) {
                        // Example: a failed request for page 4 resets page to 3 and isMore to
                        // true, so the next scroll to the end asks for page 4 again. A failed
                        // refresh leaves page at 1.
                        page = page - 1;
                        isMore = true;
                    }

                    if (moreloading != null) {
                        moreloading.setVisibility(View.GONE);
                    }

                    if (mAdapter.getItemCount() == 0) {
                        llNocontent.setVisibility(View.VISIBLE);
                        rvNotification.setVisibility(View.GONE);
                    } else {
                        llNocontent.setVisibility(View.GONE);
                        rvNotification.setVisibility(View.VISIBLE);
                    }

                }
            });
        } else
        {
            if (moreloading != null) {
                moreloading.setVisibility(View.GONE);
            }
            // Offline, no request is made; the next page is asked for again on the next scroll.
            if (!isClear) {
                page = page - 1;
                isMore = true;
            }
            // Replaces the empty-state message so that an empty list reports no connection rather
            // than no content.
            tvNocontent.setText(getResources().getString(R.string.check_internet));

            if (mAdapter.getItemCount() == 0) {
                llNocontent.setVisibility(View.VISIBLE);
                rvNotification.setVisibility(View.GONE);
            } else {
                llNocontent.setVisibility(View.GONE);
                rvNotification.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Butter Knife routes taps on img_back here, and they leave through the same path as the
     * system back key.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {

        if (view.getId() == R.id.img_back)
        {

            onBackPressed();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

        // Called after finish so the closing activity slides out to the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Speech stops whenever the screen leaves the foreground. The null check covers the time
        // before onCreate has created ttsHelper.
        if (ttsHelper != null) {
            ttsHelper.stop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (ttsHelper != null) {
            ttsHelper.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * All four playback callbacks only print to standard output and do not change any state.
     */
    @Override
    public void onSpeaking() {
        System.out.println("tts Speaking");
    }

    @Override
    public void onCompleted() {
        System.out.println("tts completed");
    }

    @Override
    public void onStopped() {
        System.out.println("tts stopped");
    }

    @Override
    public void onError() {
        System.out.println("tts onError");
    }
}
