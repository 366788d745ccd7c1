/*
 * Shows one drawable resource a page, from the list of ids given to the constructor. Each page is
 * a new ImageView that serves as its own key: instantiateItem adds it to the container,
 * isViewFromObject compares by identity, and destroyItem removes it.
 */
package com.dorravan.shopclient.local.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages of full-screen pictures, one drawable id a page.
 */
public class PhotoViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<Integer> images;

    public PhotoViewPagerAdapter(Context context, List<Integer> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * Without an override of getItemPosition, ViewPager keeps the pages it has already built when
     * the list changes.
     */
    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageResource(images.get(position));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
