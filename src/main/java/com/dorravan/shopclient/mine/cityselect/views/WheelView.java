package com.dorravan.shopclient.mine.cityselect.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel of the city picker, as the wheel listeners name it.
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
