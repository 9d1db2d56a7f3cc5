/*
 * Shows a list of radio stations and controls playback of one stream. onCreate fills the list from
 * a JSON copy kept by SessionManager and restores the last station from a "name,stream,flag"
 * string. It then fetches the list from the server and caches the result for the next start.
 * Tapping a station or the play button hands its stream URL to RadioManager. Status strings posted
 * on EventBus come back to onEvent, which updates the status text, button icon, adapter and saved
 * flag (1 while playing, 0 otherwise), and events arrive only between onStart and onStop.
 */
package com.melmevex.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.R;
import com.melmevex.http.FNApi;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.ServiceGenerator;
import com.melmevex.http.model.RadioResponse;
import com.melmevex.player.RadioAdapter;
import com.melmevex.player.RadioManager;
import com.melmevex.util.Constants;
import com.melmevex.util.SessionManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class RadioActivity extends AppCompatActivity {
    /**
     * Runs during construction; getApiInterfaceInstance checks the field for null first, so the
     * service is created once and then reused.
     */
    protected FNApi mApiInterface = getApiInterfaceInstance();
    @BindView(R.id.playTrigger)
    ImageButton trigger;
    @BindView(R.id.name)
    TextView textView;

    @BindView(R.id.sub_player)
    View subPlayer;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;

    @BindView(R.id.rv_radio)
    RecyclerView rvRadio;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    String sURL;
    String streamURL;
    /**
     * Replaced wholesale by the cached list in onCreate; the adapter is built from whatever this
     * holds at that point.
     */
    private List<RadioResponse> list = new ArrayList<RadioResponse>();
    private RadioAdapter mAdapter;
    RadioManager radioManager;
    boolean isPlaying = false;
    String playingName = "";
    /**
     * Station last tapped in this activity. It stays null when the station was only restored from
     * the saved string, so onEvent then changes text and icon but neither rewrites the saved state
     * nor marks a row as playing.
     */
    private RadioResponse mResponse;
    boolean isProgressNeeded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        ButterKnife.bind(this);
        rvRadio.setLayoutManager(new LinearLayoutManager(this));
        rvRadio.setItemAnimator(new DefaultItemAnimator());
        // A cached list lets rows show before the network call returns, and its non-empty size
        // later turns off the progress indicator in getRadioList.
        String radioList = SessionManager.getRadioList();
        if (radioList != null && !radioList.isEmpty()) {
            Type type = new TypeToken<List<RadioResponse>>() {
            }.getType();
            list = new Gson().fromJson(radioList, type);
        }
        radioManager = RadioManager.with(this);
        tvPageheader.setText(R.string.radio);
        mAdapter = new RadioAdapter(list);
        String currentPlaying = SessionManager.getCurrentPlaying();
        // The saved format is name,stream,flag; for example "Name,streamUrl,1" gives playingName
        // "Name" and sURL "streamUrl". A string with no comma throws on index 1, the error is
        // ignored, and sURL stays unset.
        if (!currentPlaying.isEmpty()) {
            try {
                sURL = currentPlaying.split(",")[1];
                playingName = currentPlaying.split(",")[0];
                textView.setText(currentPlaying.split(",")[0]);
            } catch (Exception e) {
            }

        }
        mAdapter.setItemListener(new RadioAdapter.OnitemClick() {
            @Override
            public void onClick(RadioResponse response) {
                textView.setText(response.getName());
                subPlayer.setVisibility(View.VISIBLE);
                sURL = response.getStream();
                radioManager.playOrPause(sURL);
                Constants.RADIONAME = response.getName();
                // The flag starts at 0 here; onEvent rewrites it to 1 once a PLAYING status
                // arrives.
                SessionManager.setCurrentPlaying(response.getName() + "," + response.getStream()+",0");
                mResponse = response;
                // Shows the loading text at once; later status events overwrite it.
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("Streaming...");


            }
        });
        // Stays hidden until a station is tapped in this activity; onEvent changes only its text,
        // not its visibility.
        tvStatus.setVisibility(View.GONE);
        rvRadio.setAdapter(mAdapter);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
        });
        // Must run after the adapter exists, because getRadioList reads its item count.
        getRadioList();
    }

    private FNApi getApiInterfaceInstance() {
        if (mApiInterface == null) {
            mApiInterface = ServiceGenerator.createService(FNApi.class, this, this);
        }
        return mApiInterface;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits status events to the period the
        // screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Exceptions from binding are printed rather than thrown, so onResume always
            // completes.
            radioManager.bind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Receives playback status names as plain strings. An unknown string matches no case but still
     * reaches the code below, which keeps the sub player visible and shows the play icon.
     */
    @Subscribe
    public void onEvent(String status) {
        switch (status) {
            case "PlaybackStatus_PLAYING":
                if (mResponse != null) {
                    mAdapter.play(mResponse);
                }
                if (mResponse!=null) {
                    SessionManager.setCurrentPlaying(mResponse.getName() + "," + mResponse.getStream()+",1");
                }
                tvStatus.setText("PLaying");

                break;
            case "PlaybackStatus_LOADING":
                tvStatus.setText("Streaming...");
                break;
            case "PlaybackStatus_ERROR":
                tvStatus.setText("Unable to stream");
                mAdapter.stopRadio();
                if (mResponse!=null) {
                    SessionManager.setCurrentPlaying(mResponse.getName() + "," + mResponse.getStream()+",0");
                }
                break;
            case "PlaybackStatus_PAUSED":
                tvStatus.setText("Paused");
                if (mResponse!=null) {
                    SessionManager.setCurrentPlaying(mResponse.getName() + "," + mResponse.getStream()+",0");
                }
                mAdapter.stopRadio();
                break;
            case "PlaybackStatus_STOPPED":
                tvStatus.setText("Stopped");

                if (mResponse!=null) {
                    SessionManager.setCurrentPlaying(mResponse.getName() + "," + mResponse.getStream()+",0");
                }

                break;
        }
        // For PLAYING this replaces the text set in the switch, so the final text is "Playing...".
        if (status.equalsIgnoreCase("PlaybackStatus_PLAYING")) {
            tvStatus.setText("Playing...");
            subPlayer.setVisibility(View.VISIBLE);
        } else {
            subPlayer.setVisibility(View.VISIBLE);
        }
        // The pause icon appears only for PLAYING; every other status, including unknown ones,
        // shows the play icon.
        trigger.setImageResource(status.equals("PlaybackStatus_PLAYING") ? R.drawable.ic_pause : R.drawable.ic_play);

    }

    @OnClick(R.id.playTrigger)
    public void onClicked() {
        // There is nothing to play until a station has been tapped or restored from the saved
        // string.
        if (TextUtils.isEmpty(sURL)) return;
        radioManager.playOrPause(sURL);
    }

    private void getRadioList() {
        // The progress indicator is requested only when the list is empty, that is, when no cached
        // copy was loaded.
        if (mAdapter.getItemCount() > 0) {
            isProgressNeeded = false;
        } else {
            isProgressNeeded = true;
        }
        // The base URL comes from a system property with a built-in default, and "radio.json" is
        // appended to it.
        mApiInterface.getRadioList(System.getProperty("melmevex.server.url", "https://www.news-app.example/") + "radio.json").enqueue(new RetroCustomCallback<List<RadioResponse>>(this, isProgressNeeded) {
            @Override
            public void onResponseCustom(Call<List<RadioResponse>> call, Response<List<RadioResponse>> response) {
                if (response.isSuccessful()) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            List<RadioResponse> body = response.body();
                            // Stored as JSON so onCreate can rebuild the list with the same Gson
                            // TypeToken on the next start.
                            SessionManager.setRadioList(new Gson().toJson(body));
                            mAdapter.setData(body);
                        }

                    }
                }
            }

            @Override
            public void onFailureCustom(Call<List<RadioResponse>> call, Throwable t) {
                // Failures are only printed; any cached rows stay as they were.
                t.printStackTrace();
            }
        });
    }
}
