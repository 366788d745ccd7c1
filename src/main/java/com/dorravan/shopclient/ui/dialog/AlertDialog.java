/*
 * Builds a plain Dialog in code: a vertical layout with a title line, a message line and a row of
 * two buttons. builder() must be called first, because it creates every view and the Dialog
 * itself; without it, the setters and show() throw NullPointerException. The setters return this
 * so calls can chain, and show() displays whatever was configured.
 */
package com.dorravan.shopclient.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

/**
 * A question box: builder() starts it, then a title, a message and up to two buttons; a button
 * runs its listener and closes the box.
 */
public class AlertDialog implements Serializable {
    /**
     * The Context and views are transient, so serialization keeps none of them; a deserialized
     * instance has null here and cannot be built or shown.
     */
    private final transient Context context;
    private transient Dialog dialog;
    private transient TextView title;
    private transient TextView msg;
    private transient Button negative;
    private transient Button positive;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The padding is in raw pixels, not dp, so it looks smaller on dense screens.
        root.setPadding(30, 30, 30, 30);
        title = new TextView(context);
        // The title stays hidden until setTitle runs, so a dialog without a title leaves no title
        // line.
        title.setVisibility(View.GONE);
        msg = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        negative = new Button(context);
        // Both buttons start hidden; only a button given text through a setter appears.
        negative.setVisibility(View.GONE);
        positive = new Button(context);
        positive.setVisibility(View.GONE);
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(title);
        root.addView(msg);
        root.addView(buttons);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        return this;
    }

    public AlertDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Unlike setTitle, this leaves visibility alone, because the message view is never hidden.
     */
    public AlertDialog setMsg(String text) {
        msg.setText(text);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negative, text, listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positive, text, listener);
        return this;
    }

    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the button then only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismissal runs after the listener, so the listener still sees the dialog open.
                dialog.dismiss();
            }
        });
    }

    /**
     * The same Dialog is reused, so calling this again after a button has closed the box shows the
     * same views again.
     */
    public void show() {
        dialog.show();
    }
}
