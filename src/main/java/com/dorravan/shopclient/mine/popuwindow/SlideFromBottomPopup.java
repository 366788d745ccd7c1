/*
 * A bottom sheet for choosing how many draws to run. The base constructor inflates the layout
 * through getPopupView, which stores it in popupView, and only after that does this constructor
 * wire the draw button. A valid count closes the sheet and hands the count to a new AwardPopup,
 * which is then shown.
 */
package com.dorravan.shopclient.mine.popuwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;

/**
 * The draw sheet of a points lucky draw: the user picks how many draws, then AwardPopup runs them
 * and shows the result.
 */
public class SlideFromBottomPopup extends BasePopubWindow {
    /**
     * Assigned from inside the super constructor, so it must have no initializer. An initializer
     * would run after super() returns and overwrite the inflated view with null.
     */
    private View popupView;

    public SlideFromBottomPopup(final Activity context) {
        super(context);
        popupView.findViewById(R.id.bt_award_draw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = ((EditText) popupView.findViewById(R.id.et_award_count)).getText().toString().trim();
                // Accepts one to three digits with no leading zero, so 1 to 999. For example, 0,
                // 012 and 1000 are each refused with the prompt.
                if (!count.matches("[1-9]\\d{0,2}")) {
                    new SVProgressHUD(context).showErrorWithStatus("请输入抽奖次数");
                    return;
                }
                dismiss();
                AwardPopup awardPopup = new AwardPopup(context);
                awardPopup.setNum(count);
                awardPopup.award();
            }
        });
    }

    @Override
    public View getPopupView() {
        popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_slide_from_bottom, null);
        return popupView;
    }

    @Override
    protected View getClickToDismissView() {
        // Called by the base constructor after getPopupView has run, so popupView is already set
        // here.
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    protected Animation getShowAnimation() {
        // Slides the sheet from 500 pixels below its place up to its place over 200 ms.
        return getTranslateAnimation(500, 0, 200);
    }
}
