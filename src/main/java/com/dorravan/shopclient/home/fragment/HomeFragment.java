/*
 * Shows a web page in a WebView with JavaScript on and the cache off, and sends every link the
 * page tries to open to HomeDetailActivity instead of following it. initView finds the WebView,
 * and initData then sets it up and loads the address from getUrl().
 */
package com.dorravan.shopclient.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseFragment;
import com.dorravan.shopclient.home.activity.HomeDetailActivity;

/**
 * 首页的Fragment: the home page in a WebView; a link opens in HomeDetailActivity, where the
 * page's JSInterface bridge is.
 */
public class HomeFragment extends BaseFragment {
    protected WebView webView;

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_web, null);
        webView = (WebView) view.findViewById(R.id.wv_fragment);
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network, so the page is never drawn from a
        // cached copy.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
                intent.putExtra("path", url);
                // Returning true keeps the WebView on its current page, and the link's URL travels
                // in the "path" extra.
                startActivity(intent);
                return true;
            }
        });
        webView.loadUrl(getUrl());
    }

    /**
     * Protected, so a subclass can load another page with the same setup.
     */
    protected String getUrl() {
        return ConnectConstants.getHomeWebUrl();
    }
}
