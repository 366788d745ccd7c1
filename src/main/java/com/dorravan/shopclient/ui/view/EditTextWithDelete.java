/*
 * Handles a touch itself only when the finger lifts over the right compound drawable; every other
 * touch goes to EditText as usual.
 */
package com.dorravan.shopclient.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A text field whose right-hand icon, when one is set, clears it.
 */
public class EditTextWithDelete extends EditText {

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable; the whole strip to the right of the text area, right
        // padding included, counts as the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
