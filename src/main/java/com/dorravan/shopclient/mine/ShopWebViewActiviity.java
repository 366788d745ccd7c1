/*
 * Shows a web page whose toolbar title and address arrive as the intent extras "loadName" and
 * "loadUrl". initView opens a loading overlay and reads the extras. initData then sets up the web
 * view and loads the address that initView saved, so it depends on initView having run first. The
 * overlay closes when a page finishes loading. While the page has history, Back moves back through
 * it instead of leaving the screen.
 */
package com.dorravan.shopclient.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.LogUtils;

public class ShopWebViewActiviity extends BaseActivity {
    @BindView(R.id.toolbar_left_ib)
    ImageButton mToolbarLeftButton;
    @BindView(R.id.toolbar_center_tv)
    TextView mToolbarCenterText;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightText;
    @BindView(R.id.hotActivity_webView)
    WebView mHotActivityWebView;
    /**
     * Set only from the "loadUrl" extra; it stays null when the intent carries no extras.
     */
    private String loadUrl;
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_shop_webview;
    }

    @Override
    protected void initView() {
        mSVProgressHUD = new SVProgressHUD(this);
        // Shown before the extras are checked, so the overlay appears even when there is nothing
        // to load. Only onPageFinished closes it.
        mSVProgressHUD.showInfoWithStatus(getString(R.string.beingLoaded), SVProgressHUD.SVProgressHUDMaskType.Black);
        Bundle mBundleExtras = getIntent().getExtras();
        // Without extras, the title stays empty and the right toolbar text stays visible, because
        // both are set only after this check.
        if (mBundleExtras == null) return;
        String loadName = mBundleExtras.getString("loadName");
        mToolbarCenterText.setText(loadName);
        loadUrl = mBundleExtras.getString("loadUrl");
        LogUtils.e("webView:" + loadName + "......" + loadUrl);
        mToolbarRightText.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        mHotActivityWebView.setVerticalFadingEdgeEnabled(true);
        mHotActivityWebView.setVerticalScrollBarEnabled(true);
        // Scripts are turned on so pages that build their content with JavaScript display
        // properly.
        mHotActivityWebView.getSettings().setJavaScriptEnabled(true);
        mHotActivityWebView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码
        // Loads whatever the "loadUrl" extra held in initView.
        mHotActivityWebView.loadUrl(loadUrl);
        //设置Web视图
        mHotActivityWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every page that finishes, including pages reached by links or by
                // goBack, so dismiss may be called more than once.
                mSVProgressHUD.dismiss();
                super.onPageFinished(view, url);
            }
        });
        //监听返回键判断是否可以回退
        mHotActivityWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed, on its press alone, only while the WebView has history to
                // return to. Otherwise false lets the activity handle the key as usual.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN
                        && mHotActivityWebView.canGoBack()) {
                    mHotActivityWebView.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.toolbar_left_ib})
    public void onClick(View view) {
        // The only id routed here is the left toolbar button, which closes the screen.
        switch (view.getId()) {
            case R.id.toolbar_left_ib:
                finish();
                break;
        }
    }
}
