/*
 * Logs every uncaught exception of any thread with the thread's name and stack trace, then passes
 * it on to the handler that was the default before init ran; when there was none, the exception is
 * only logged.
 */
package com.dorravan.shopclient.errors;

import android.content.Context;

import com.dorravan.shopclient.utils.LogUtils;

/**
 * Logs an uncaught exception, then hands it to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The previous handler has to be read before this one is installed: in the other order it
        // would be this object, and uncaughtException would call itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtils.e("crash in " + thread.getName() + ": " + android.util.Log.getStackTraceString(ex));
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
