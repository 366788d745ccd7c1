/*
 * A BaseActivity subclass whose setup hooks are empty and whose getLayoutView returns 0 rather
 * than a layout id.
 */
package com.dorravan.shopclient.local.activity;

import com.dorravan.shopclient.base.BaseActivity;

public class LocalListActivity extends BaseActivity {
    @Override
    protected int getLayoutView() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
