package com.dorravan.shopclient.mine.popuwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

/**
 * A popup over the whole screen. The subclass's view comes from getPopupView(), which runs before
 * the subclass's own constructor body; a tap on getClickToDismissView() closes it.
 */
public abstract class BasePopubWindow extends PopupWindow implements BasePopub {
    protected Activity mContext;
    protected Animation curAnima;

    public BasePopubWindow(Activity context) {
        super(context);
        mContext = context;
        setContentView(getPopupView());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        View dismiss = getClickToDismissView();
        if (dismiss != null) {
            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    protected abstract Animation getShowAnimation();

    protected abstract View getClickToDismissView();

    @Override
    public View getAnimaView() {
        return getContentView();
    }

    public void showPopupWindow() {
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        Animation animation = curAnima != null ? curAnima : getShowAnimation();
        View animaView = getAnimaView();
        if (animation != null && animaView != null) {
            animaView.startAnimation(animation);
        }
    }

    /** Shows the popup; a subclass then asks for the draw's result. */
    public void award() {
        showPopupWindow();
    }

    /** A slide from fromY to toY pixels over the duration in ms. */
    protected Animation getTranslateAnimation(int fromY, int toY, int duration) {
        Animation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(duration);
        return animation;
    }
}
