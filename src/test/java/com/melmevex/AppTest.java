package com.melmevex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: the server stand-in runs on 127.0.0.1 for the whole run, and
 * the setting {@code melmevex.server.url} points the app at it before any app class is loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class AppTest {

    static {
        // The app runs on Android's VM: Retrofit then hands its replies to the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        if (System.getProperty("melmevex.server.url") == null) {
            try {
                System.setProperty("melmevex.server.url", ApiServer.start(0).url());
            } catch (java.io.IOException e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    /**
     * ButterKnife's clicks pass only while a static flag is on, which a message posted at each click
     * turns on again; a test that ended before that message ran would leave it off for the next test.
     */
    @Before
    public void allowClicks() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds, as the app's server replies arrive. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Sets the Nepali date picker shown by the activity to a year, month (1-12) and day, then taps OK. */
    protected static void pickDate(FragmentActivity activity, int year, int month, int day) {
        pickDate(activity.getSupportFragmentManager(), year, month, day);
    }

    protected static void pickDate(FragmentManager fm, int year, int month, int day) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) fm.findFragmentByTag("Datepickerdialog")).getDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collectPickers(dialog.getWindow().getDecorView(), pickers);
        pickers.get(0).setValue(year);
        pickers.get(1).setValue(month);
        pickers.get(2).setValue(day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collectPickers(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }
}
