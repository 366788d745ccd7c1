/*
 * Backs a photo grid: the constructor appends an empty-string entry to the caller's list to act as
 * a camera cell. getView draws that entry with the camera icon and any other entry as a loaded
 * image. getCount caps the grid at nine cells, so the camera cell shows only while fewer than nine
 * photos are present.
 */
package com.dorravan.shopclient.local.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.utils.LoadImagUtil;
import com.dorravan.shopclient.utils.LogUtils;

import java.util.List;

public class CommentsAdapter extends BaseAdapter {
    private Context context;
    private List<String> pics;

    public CommentsAdapter(Context context, List<String> pics) {
        this.context = context;

        // Adds the camera entry only when the list has fewer than ten items and doesn't already
        // end with one, so reusing the same list adds no second entry. For example, three photos
        // become four items, and an empty list becomes just the camera cell. The caller's list
        // itself is changed.
        if (pics.size() < 10 && (pics.isEmpty() || !"".equals(pics.get(pics.size() - 1)))) {
            pics.add("");
        }

        this.pics = pics;
    }

    @Override
    public int getCount() {
        // The grid holds nine cells at most: nine photos leave no room for the camera cell.
        return Math.min(pics.size(), 9);
    }

    @Override
    public Object getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Recycled rows carry their Holder as the tag, so the image view is not looked up again.
        if (convertView != null) {
            holder = (Holder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_images_gv_comments, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }

        if (position > 8) {
            for (int j = 9; j < pics.size(); j++) {
                pics.remove(j);
                LogUtils.e("" + pics.size());
            }
        } else if ("".equals(pics.get(position))) {
            holder.image.setImageResource(R.mipmap.camera);
        } else {
            LoadImagUtil.displayImage(pics.get(position), holder.image);
        }

        return convertView;
    }

    class Holder {
        ImageView image;

        public Holder(View view) {
            image = (ImageView) view.findViewById(R.id.item_image_gv);
            view.setTag(this);
        }
    }
}
