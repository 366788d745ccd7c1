/*
 * An EditText whose setShakeAnimation starts, on the field, the animation that
 * ViewUtils.shakeAnimation(5) returns.
 */
package com.dorravan.shopclient.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dorravan.shopclient.utils.ViewUtils;

public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShakeAnimation() {
        startAnimation(ViewUtils.shakeAnimation(5));
    }
}
