/*
 * Pages through six fixed drawable images in a ViewPager. initData copies the image ids into
 * mFoodImages, builds a PhotoViewPagerAdapter over that list the first time (or notifies the
 * adapter it already has), and attaches it to the pager bound from the layout.
 */
package com.dorravan.shopclient.local.activity;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.local.viewpager.PhotoViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity{
    @BindView(R.id.photo_viewpager)
    ViewPager mFoodPhotoViewPager;
    @Override
    protected int getLayoutView() {
        return R.layout.activity_photo_view;
    }

   /**
    * Fixed resource ids, one per page, in page order.
    */
   private static final int[] image = {
            R.mipmap.fine_food,
            R.mipmap.fine_food1,
            R.mipmap.fine_food2,
            R.mipmap.fine_food3,
            R.mipmap.fine_food4,
            R.mipmap.fine_food5,
    };
    private List<Integer> mFoodImages;
 private    PhotoViewPagerAdapter mPhotoViewPagerAdapter;
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A new list is built on each call, so an existing adapter keeps its earlier list and the
        // notify branch does not give it the new one.
        mFoodImages = new ArrayList<>();
        for (int i = 0; i < image.length; i++) {
            mFoodImages.add(image[i]);
        }
        if(mPhotoViewPagerAdapter == null){
            mPhotoViewPagerAdapter = new PhotoViewPagerAdapter(this,mFoodImages);
        } else {
            mPhotoViewPagerAdapter.notifyDataSetChanged();
        }

        // Set in both branches, so the pager always ends up with the current adapter.
        mFoodPhotoViewPager.setAdapter(mPhotoViewPagerAdapter);
    }
}
