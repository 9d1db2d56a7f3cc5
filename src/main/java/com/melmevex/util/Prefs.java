package com.melmevex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static wrapper around the app's main SharedPreferences file. It is a different file from the
 * "dataPref" store that SessionManager opens itself, so a key written here is not seen there.
 * initPrefs must run first (MelmeVexApplication.onCreate).
 */
public class Prefs {

    private static SharedPreferences preferences;

    public static void initPrefs(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }
}
