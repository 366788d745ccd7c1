/*
 * Reuses AlertDialog's message line for two lines of points text, the cost above the balance, and
 * gives the two buttons fixed labels.
 */
package com.dorravan.shopclient.ui.dialog;

import android.content.Context;
import android.view.View;

/**
 * Confirms a coupon exchange: the coupon's cost in points against the user's balance.
 */
public class VocherAlertDialog extends AlertDialog {
    /**
     * Both start empty, so whichever setter runs first still builds a two-line message; the other
     * line fills in when its own setter runs.
     */
    private String pay = "";
    private String total = "";

    public VocherAlertDialog(Context context) {
        super(context);
    }

    /**
     * Overridden only to narrow the return type, so a chain can go on to call the subclass
     * setters.
     */
    @Override
    public VocherAlertDialog builder() {
        super.builder();
        return this;
    }

    /**
     * Must come after builder(), because setMsg writes into the view that builder() creates.
     */
    public VocherAlertDialog setPay(String points) {
        pay = "兑换需要: " + points + "积分";
        setMsg(pay + "\n" + total);
        return this;
    }

    public VocherAlertDialog setTotal(String points) {
        total = "当前积分: " + points;
        setMsg(pay + "\n" + total);
        return this;
    }

    public VocherAlertDialog setPositiveButton(View.OnClickListener listener) {
        setPositiveButton("确定", listener);
        return this;
    }

    public VocherAlertDialog setNegativeButton(View.OnClickListener listener) {
        setNegativeButton("取消", listener);
        return this;
    }
}
