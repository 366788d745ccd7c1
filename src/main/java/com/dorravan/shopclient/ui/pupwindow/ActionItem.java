package com.dorravan.shopclient.ui.pupwindow;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One entry of the title bar's menu: its icon and title.
 */
public class ActionItem {
    public final Drawable mDrawable;
    public final CharSequence mTitle;

    public ActionItem(Context context, CharSequence title, int drawableId) {
        this.mTitle = title;
        this.mDrawable = context.getResources().getDrawable(drawableId, context.getTheme());
    }
}
