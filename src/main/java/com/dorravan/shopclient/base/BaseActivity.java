package com.dorravan.shopclient.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.dorravan.shopclient.application.ShopAppLication;

/**
 * Base of the app's screens: sets the layout of getLayoutView(), binds its views, then calls
 * initView() and initData().
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutView());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Screens of the phone and password flows list themselves in the application.
        ((ShopAppLication) getApplication()).modifyPasswordActivities.remove(this);
        super.onDestroy();
    }

    protected abstract int getLayoutView();

    protected abstract void initView();

    protected abstract void initData();
}
