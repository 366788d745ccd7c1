/*
 * Shows six fixed food pictures in a swipeable pager. initData turns the static drawable-id array
 * into a list, wraps it in a PhotoViewPagerAdapter and sets that adapter on mFoodPhotoViewPager.
 * The pager must already be bound from the layout that getLayoutView returns, and initView has
 * nothing to set up.
 */
package com.dorravan.shopclient.login.activity;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.local.viewpager.PhotoViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.photo_viewpager)
    ViewPager mFoodPhotoViewPager;

    private List<Integer> mFoodImages;
    private PhotoViewPagerAdapter mPhotoViewPagerAdapter;

    private final static int[] image = new int[]{
            R.mipmap.fine_food,
            R.mipmap.fine_food1,
            R.mipmap.fine_food2,
            R.mipmap.fine_food3,
            R.mipmap.fine_food4,
            R.mipmap.fine_food5,
    };


    @Override
    protected int getLayoutView() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Rebuilt from the static array on every call, so it holds the six ids in array order.
        mFoodImages = new ArrayList<>();
        for (int i = 0; i < image.length; i++) {
            mFoodImages.add(image[i]);
        }

        // The adapter is created only on the first call; a later initData call refreshes the
        // existing adapter instead of making a new one.
        if (mPhotoViewPagerAdapter == null) {
            mPhotoViewPagerAdapter = new PhotoViewPagerAdapter(this, mFoodImages);
        } else {
            mPhotoViewPagerAdapter.notifyDataSetChanged();
        }
        mFoodPhotoViewPager.setAdapter(mPhotoViewPagerAdapter);
    }
}
