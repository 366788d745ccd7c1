/*
 * Coupon screen that only supplies its layout, activity_clip_coupons. Its data and view setup
 * methods are empty.
 */
package com.dorravan.shopclient.scanbarcode.activity;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;

/**
 * 抵用卷
 */
public class ClipCoupons extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_clip_coupons;
    }
}
