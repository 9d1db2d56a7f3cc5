package com.melmevex.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays one radio stream at a time through MediaPlayer. The instance is shared and holds the
 * application context, so playback goes on after the radio screen closes. Every change of state
 * is posted on EventBus as a PlaybackStatus string.
 */
public class RadioManager {

    private static RadioManager instance = null;

    private final Context context;
    private MediaPlayer mediaPlayer;
    private String streamUrl;
    private boolean prepared = false;
    private String status = null;

    private RadioManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static RadioManager with(Context context) {
        if (instance == null) {
            instance = new RadioManager(context);
        }
        return instance;
    }

    /**
     * Posts the current status again, so a screen that has just come back shows it. Nothing is
     * posted before the first playback.
     */
    public void bind() {
        if (status != null) {
            EventBus.getDefault().post(status);
        }
    }

    /**
     * For the stream already loaded, pauses it while playing and resumes it while paused. Any
     * other URL stops the current stream and starts loading the new one.
     */
    public void playOrPause(String url) {
        if (mediaPlayer != null && url.equals(streamUrl)) {
            if (!prepared) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                setStatus(PlaybackStatus.PAUSED);
            } else {
                mediaPlayer.start();
                setStatus(PlaybackStatus.PLAYING);
            }
            return;
        }
        play(url);
    }

    private void play(String url) {
        release();
        streamUrl = url;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
                setStatus(PlaybackStatus.PLAYING);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                setStatus(PlaybackStatus.ERROR);
                return true;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                setStatus(PlaybackStatus.STOPPED);
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            setStatus(PlaybackStatus.LOADING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            setStatus(PlaybackStatus.ERROR);
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        streamUrl = null;
    }

    /**
     * The status reaches EventBus from the main looper, after the caller's own screen changes, so
     * the screen ends on the state the player has reached.
     */
    private void setStatus(final String newStatus) {
        status = newStatus;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(newStatus);
            }
        });
    }
}
