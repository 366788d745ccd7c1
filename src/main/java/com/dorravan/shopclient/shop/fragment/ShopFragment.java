package com.dorravan.shopclient.shop.fragment;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.home.fragment.HomeFragment;

/**
 * 商城的Fragment: the shop's page, shown as the home page is.
 */
public class ShopFragment extends HomeFragment {

    @Override
    protected String getUrl() {
        return ConnectConstants.shopWebUrl();
    }
}
