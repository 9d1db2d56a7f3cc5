/*
 * Wraps an Android TextToSpeech engine. InitializeTts creates the engine, and when its onInit
 * reports success it marks the helper ready and attaches a progress listener. play then sets the
 * locale and speaks one utterance, flushing any earlier one. The engine's progress callbacks are
 * turned into one of four state codes, and report posts each code to the main looper. There the
 * listener saved by the latest play call receives it. InitializeTts must have succeeded before
 * play is called, or play throws.
 */
package com.melmevex.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.util.Locale;

/**
 * Reads text aloud through the device's text-to-speech engine and reports the progress of each
 * utterance to a TtsPlaybackListener on the main thread.
 */
public class TTSHelper {

    private static final String TAG = "TTSHelper";

    /**
     * Internal codes passed from the progress callbacks to report, which maps each one to a single
     * listener method. They never leave the class.
     */
    private static final int STATE_SPEAKING = 0;
    private static final int STATE_COMPLETED = 1;
    private static final int STATE_STOPPED = 2;
    private static final int STATE_ERROR = 3;

    private Context context;
    private TextToSpeech textToSpeech;
    /**
     * Set only inside onInit, which runs after the TextToSpeech constructor returns. It stays
     * false between InitializeTts and the engine's callback, so play refuses in that gap and after
     * a failed start.
     */
    private boolean initialized = false;
    /**
     * Replaced by each play call. Callbacks still arriving for an earlier, flushed utterance
     * therefore go to the newest listener.
     */
    private TtsPlaybackListener playbackListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TTSHelper(Context context) {
        this.context = context;
    }

    /**
     * Creates the engine. The callback hears once the engine has started or failed to start.
     */
    public void InitializeTts(final TtsInitializeCallback callback) {
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    initialized = true;
                    // The progress listener is attached only after a successful start, which is
                    // also the only case in which play can run.
                    textToSpeech.setOnUtteranceProgressListener(new PlaybackProgressListener());
                    if (callback != null) {
                        callback.onTTSAvailable(textToSpeech);
                    }
                } else {
                    initialized = false;
                    if (callback != null) {
                        callback.onTTsUnavailable();
                    }
                }
            }
        });
    }

    /**
     * The engine made by InitializeTts, or null before that call.
     */
    public TextToSpeech getTTS() {
        return textToSpeech;
    }

    /**
     * Speaks the text in the given locale, replacing whatever is being spoken. Throws
     * IllegalStateException when the engine has not started or has no voice for the locale.
     */
    public void play(String text, Locale locale, String utteranceId, String label, TtsPlaybackListener listener) {
        if (textToSpeech == null || !initialized) {
            throw new IllegalStateException("Text to speech is not ready");
        }
        // setLanguage answers with a result code. Only the missing-data and not-supported codes
        // are refused, so any other result lets speech go ahead.
        int result = textToSpeech.setLanguage(locale);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            throw new IllegalStateException("Text to speech language not supported: " + locale);
        }
        // Stored before speak, so an early onStart callback already finds this listener.
        playbackListener = listener;
        Log.d(TAG, label + ": " + utteranceId);
        // An ERROR result from speak means the request was not queued, so no progress callback
        // will follow. The error is reported here instead.
        if (textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId) == TextToSpeech.ERROR) {
            report(STATE_ERROR);
        }
    }

    /**
     * Stops the current utterance, if any.
     */
    public void stop() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /**
     * Posts to the main looper so listeners may touch views. The listener is read when the
     * runnable runs, not when the state was reported, so a play call in between redirects reports
     * that are still pending.
     */
    private void report(final int state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TtsPlaybackListener listener = playbackListener;
                if (listener == null) {
                    // Before any play call there is no listener, and the state is dropped.
                    return;
                }
                switch (state) {
                    case STATE_SPEAKING:
                        listener.onSpeaking();
                        break;
                    case STATE_COMPLETED:
                        listener.onCompleted();
                        break;
                    case STATE_STOPPED:
                        listener.onStopped();
                        break;
                    case STATE_ERROR:
                        listener.onError();
                        break;
                }
            }
        });
    }

    private class PlaybackProgressListener extends UtteranceProgressListener {

        @Override
        public void onStart(String utteranceId) {
            report(STATE_SPEAKING);
        }

        @Override
        public void onDone(String utteranceId) {
            report(STATE_COMPLETED);
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {
            report(STATE_STOPPED);
        }

        @Override
        public void onError(String utteranceId) {
            report(STATE_ERROR);
        }

        /**
         * Both onError overloads map to the same state, and the error code is not passed on.
         */
        @Override
        public void onError(String utteranceId, int errorCode) {
            report(STATE_ERROR);
        }
    }

    public interface TtsPlaybackListener {
        void onSpeaking();

        void onCompleted();

        void onStopped();

        void onError();
    }

    public interface TtsInitializeCallback {
        void onTTSAvailable(TextToSpeech textToSpeech);

        void onTTsUnavailable();
    }
}
