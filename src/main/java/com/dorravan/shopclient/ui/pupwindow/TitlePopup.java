/*
 * A PopupWindow whose content is a vertical LinearLayout of text rows built in code. addAction
 * appends the item to a list and adds a matching row that captures its index, so rows and list
 * entries stay in step as long as items are only added. setItemOnClickListener may be called
 * before or after addAction, because each row reads the listener field when it is tapped.
 */
package com.dorravan.shopclient.ui.pupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The title bar's drop-down menu: a list of ActionItems under the anchor; a tap hands the item and
 * its position to the listener and closes the menu.
 */
public class TitlePopup extends PopupWindow {
    private final Context context;
    private final LinearLayout list;
    private final List<ActionItem> items = new ArrayList<>();
    private OnItemOnClickListener listener;

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }

    public TitlePopup(Context context, int width, int height) {
        super(context);
        this.context = context;
        setWidth(width);
        setHeight(height);
        // Focusable and outside-touchable, so a tap outside the popup or the back key closes it;
        // the background set next lets outside touches reach the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xEE333333));
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
    }

    public void addAction(ActionItem item) {
        // The index the item is about to get, captured for this row: the first item gets 0, the
        // third gets 2.
        final int position = items.size();
        items.add(item);
        TextView row = new TextView(context);
        row.setText(item.mTitle);
        row.setTextColor(0xFFFFFFFF);
        row.setPadding(24, 16, 24, 16);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setCompoundDrawablePadding(12);
        // setCompoundDrawables draws nothing without bounds, so the bounds are fixed at 48 by 48
        // pixels. The Drawable belongs to the item, so adding the same item twice shares one
        // Drawable.
        item.mDrawable.setBounds(0, 0, 48, 48);
        row.setCompoundDrawables(item.mDrawable, null, null, null);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, so the listener can open another popup or screen without this one
                // still showing.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(items.get(position), position);
                }
            }
        });
        list.addView(row);
    }

    public void setItemOnClickListener(OnItemOnClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
