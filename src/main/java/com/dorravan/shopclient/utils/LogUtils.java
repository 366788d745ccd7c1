package com.dorravan.shopclient.utils;

import android.util.Log;

/**
 * App log: messages at or above the set level are written under the app's tag, with the calling
 * class's name in front.
 */
public class LogUtils {
    private static String appTag = "ShopClient";
    private static boolean fullClassName = false;
    private static int logLevel = Log.VERBOSE;

    public static void setAppTAG(String tag) {
        appTag = tag;
    }

    public static void setFullClassName(boolean full) {
        fullClassName = full;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void e(String msg) {
        if (logLevel <= Log.ERROR) {
            Log.e(appTag, caller() + msg);
        }
    }

    private static String caller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) {
            return "";
        }
        String name = trace[2].getClassName();
        return (fullClassName ? name : name.substring(name.lastIndexOf('.') + 1)) + ": ";
    }
}
