/*
 * Logs network messages at error level, under a fixed tag or a given one, but only while the
 * public static debug flag is true; the flag starts false.
 */
package com.dorravan.shopclient.net.utils;

import android.util.Log;

/**
 * Network log: prints only while debug is set.
 */
public class L {
    /**
     * Public and mutable, so any code can switch network logging on or off at run time.
     */
    public static boolean debug = false;
    private static final String TAG = "ShopClientNet";

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }
}
