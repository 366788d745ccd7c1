/*
 * Shows one picture a page, loaded by LoadImagUtil from the list given to the constructor. The
 * adapter keeps that list itself, so the caller's edits show once notifyDataSetChanged is called.
 * Each page is an ImageView that is also its own key: instantiateItem adds it and destroyItem
 * removes it.
 */
package com.dorravan.shopclient.local.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorravan.shopclient.utils.LoadImagUtil;

import java.util.List;

/**
 * Pages of pictures by URL or local path; after a removal every page is drawn again.
 */
public class PreviewAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> pics;

    public PreviewAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that every page is stale. After notifyDataSetChanged all
        // pages are built again, so a removed picture does not stay on screen.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LoadImagUtil.displayImage(pics.get(position), image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
