package com.dorravan.shopclient.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirms a coupon exchange: the coupon's cost in points against the user's balance.
 */
public class VocherAlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView pay;
    private TextView total;
    private Button positive;
    private Button negative;

    public VocherAlertDialog(Context context) {
        this.context = context;
    }

    public VocherAlertDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(30, 30, 30, 30);
        pay = new TextView(context);
        total = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        positive = new Button(context);
        positive.setText("确定");
        negative = new Button(context);
        negative.setText("取消");
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(pay);
        root.addView(total);
        root.addView(buttons);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        return this;
    }

    public VocherAlertDialog setPay(String points) {
        pay.setText("兑换需要: " + points + "积分");
        return this;
    }

    public VocherAlertDialog setTotal(String points) {
        total.setText("当前积分: " + points);
        return this;
    }

    public VocherAlertDialog setPositiveButton(View.OnClickListener listener) {
        setButton(positive, listener);
        return this;
    }

    public VocherAlertDialog setNegativeButton(View.OnClickListener listener) {
        setButton(negative, listener);
        return this;
    }

    private void setButton(Button button, final View.OnClickListener listener) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
