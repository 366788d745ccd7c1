/*
 * Helpers for moving between screens and building views: one starts an activity with optional
 * extras and can close the caller, the other inflates a layout from the application context with
 * no parent.
 */
package com.dorravan.shopclient.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dorravan.shopclient.application.ShopAppLication;

public class UIUtils {

    /**
     * Opens cls with the bundle as extras; with finish set, the calling activity closes.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        // Finishing needs an Activity, so with any other Context the flag has no effect and only
        // the new activity starts.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static View inflate(int layoutId) {
        return LayoutInflater.from(ShopAppLication.getContext()).inflate(layoutId, null);
    }
}
