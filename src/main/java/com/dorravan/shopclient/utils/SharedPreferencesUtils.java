/*
 * Every method fetches the same private preferences file from the application context, so callers
 * need no Context of their own.
 */
package com.dorravan.shopclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorravan.shopclient.application.ShopAppLication;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "shop_client";

    /**
     * Looked up on each call; Android caches the instance per file name, so repeated lookups
     * return the same object.
     */
    private static SharedPreferences prefs() {
        return ShopAppLication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        // apply() writes to disk in the background; a read right afterwards already sees the new
        // value in memory.
        prefs().edit().putString(key, value).apply();
    }

    public static String getStringData(String key) {
        // Returns null when the key was never saved.
        return prefs().getString(key, null);
    }

    public static String getStringData(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
