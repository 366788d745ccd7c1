/*
 * Turns a map of names to drawable ids into grid cells, each a TextView with the name as its text
 * and the drawable above it. The entries are copied into a list once, in the constructor.
 * Positions therefore follow the map's iteration order at that moment, and entries added to the
 * map later are not shown.
 */
package com.dorravan.shopclient.mine.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The share grid: one cell a platform, its icon above its name.
 */
public class ShareButtonAdapter extends BaseAdapter {
    private final Context context;
    private final List<Map.Entry<String, Integer>> items;

    public ShareButtonAdapter(Context context, Map<String, Integer> map) {
        this.context = context;
        this.items = new ArrayList<>(map.entrySet());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, so gravity, text and drawable are set again, since it may
        // still show another entry.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setText(items.get(position).getKey());
        cell.setCompoundDrawablesWithIntrinsicBounds(0, items.get(position).getValue(), 0, 0);
        return cell;
    }
}
