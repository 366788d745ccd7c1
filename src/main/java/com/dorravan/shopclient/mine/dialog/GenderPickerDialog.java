/*
 * Builds a titled dialog in code, with one radio button per gender inside a group. The button
 * whose text equals preset starts checked. A click on either button closes the dialog and passes
 * that button's own text to the listener. Each click handler captures its loop value, so the two
 * buttons report different choices.
 */
package com.dorravan.shopclient.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Picks 男 or 女, starting from the given choice; the pick is handed to the listener.
 */
public class GenderPickerDialog extends Dialog {

    public interface onGenderPickedListener {
        void onPicked(String selectGender);
    }

    public GenderPickerDialog(Context context, String preset, final onGenderPickedListener listener) {
        super(context);
        setTitle("选择性别");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RadioGroup group = new RadioGroup(context);
        for (final String gender : new String[]{"男", "女"}) {
            RadioButton button = new RadioButton(context);
            button.setText(gender);
            group.addView(button);
            // equals is called on the literal, so a null preset can't throw. A preset that matches
            // neither string leaves both buttons unchecked.
            button.setChecked(gender.equals(preset));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before the callback, so the listener runs with the dialog already
                    // closed and may open another screen.
                    dismiss();
                    listener.onPicked(gender);
                }
            });
        }
        root.addView(group);
        setContentView(root);
    }
}
