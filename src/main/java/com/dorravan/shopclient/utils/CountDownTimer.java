/*
 * Runs a self-reposting Runnable on the main looper. start() resets the counter and runs the first
 * tick at once, each later tick reports the count and schedules the next one, and the tick that
 * finds zero calls onFinish and stops.
 */
package com.dorravan.shopclient.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down from a number of seconds: onTick gets the seconds left every interval (ms),
 * onFinish comes at zero.
 */
public abstract class CountDownTimer {
    private final long seconds;
    private final long intervalMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With seconds=3, the calls are onTick(3) at once, onTick(2) and onTick(1) one and two
            // intervals later, then onFinish after three intervals.
            if (left <= 0) {
                onFinish();
                return;
            }
            onTick(left);
            left--;
            handler.postDelayed(this, intervalMillis);
        }
    };

    public CountDownTimer(long seconds, long intervalMillis) {
        this.seconds = seconds;
        this.intervalMillis = intervalMillis;
    }

    public final CountDownTimer start() {
        // Removes any pending tick, so a restart does not leave two chains counting.
        handler.removeCallbacks(tick);
        left = seconds;
        // The first tick runs directly on the calling thread, not through the handler.
        tick.run();
        return this;
    }

    public final void cancel() {
        handler.removeCallbacks(tick);
    }

    public abstract void onTick(long secondsUntilFinished);

    public abstract void onFinish();
}
