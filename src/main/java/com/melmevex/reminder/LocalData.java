/*
 * Wraps a private SharedPreferences file that holds the daily reminder's on/off flag, hour and
 * minute. Each getter returns its default when the key has never been written, and each setter
 * writes one key with apply().
 */
package com.melmevex.reminder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Daily reminder settings: on/off, hour and minute. Off at 20:00 until the user changes them.
 */
public class LocalData {

    private static final String APP_SHARED_PREFS = "reminder_prefs";

    private static final String REMINDER_STATUS = "reminderStatus";
    private static final String HOUR = "hour";
    private static final String MIN = "min";

    private SharedPreferences appSharedPrefs;

    public LocalData(Context context) {
        this.appSharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
    }

    public boolean getReminderStatus() {
        return appSharedPrefs.getBoolean(REMINDER_STATUS, false);
    }

    /**
     * apply() returns at once and writes to disk in the background, but a read straight after
     * still sees the new value.
     */
    public void setReminderStatus(boolean status) {
        appSharedPrefs.edit().putBoolean(REMINDER_STATUS, status).apply();
    }

    /**
     * The value is returned as stored, with no range check here.
     */
    public int get_hour() {
        return appSharedPrefs.getInt(HOUR, 20);
    }

    public void set_hour(int h) {
        appSharedPrefs.edit().putInt(HOUR, h).apply();
    }

    public int get_min() {
        return appSharedPrefs.getInt(MIN, 0);
    }

    public void set_min(int m) {
        appSharedPrefs.edit().putInt(MIN, m).apply();
    }
}
