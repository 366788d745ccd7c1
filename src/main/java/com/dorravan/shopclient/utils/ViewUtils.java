/*
 * View helpers: one sets a button's background and enabled state together, the other builds a
 * sideways shake animation.
 */
package com.dorravan.shopclient.utils;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

public class ViewUtils {

    public static void buttonBackgroundAndEnable(Button button, int backgroundRes, boolean enable) {
        button.setBackgroundResource(backgroundRes);
        button.setEnabled(enable);
    }

    /**
     * A sideways shake of the given number of cycles.
     */
    public static Animation shakeAnimation(int counts) {
        // The view swings between -10 and +10 pixels on x, and CycleInterpolator fits counts
        // swings into the fixed 1000 ms, so counts 5 gives five swings of 200 ms each.
        Animation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(counts));
        shake.setDuration(1000);
        return shake;
    }
}
