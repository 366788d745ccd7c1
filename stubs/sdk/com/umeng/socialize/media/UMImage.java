// Stand-in for the Umeng social SDK (sign-in and share service, not to be had here): only the members the app calls.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
