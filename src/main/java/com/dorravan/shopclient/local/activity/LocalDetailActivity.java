/*
 * Shows the web page named by the "path" extra in a WebView with JavaScript, a wide viewport and
 * zoom enabled. The page's title and load progress drive the toolbar text and a progress bar.
 * Links leading outside the app's own pages open in an external viewer. Links to its own pages are
 * reloaded in place with the stored user id appended as a user_id query parameter. Page script can
 * call the JsOperator bridge to return a coupon id, preview an image or open login. The back key
 * and toolbar back button step back through web history before closing the screen.
 */
package com.dorravan.shopclient.local.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.login.activity.LoginActivity;
import com.dorravan.shopclient.net.utils.L;

import java.util.ArrayList;

/**
 * 在WebView中展示由"path"传入的网页
 */

public class LocalDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.wv_home_detail)
    WebView wvHomeDetail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Holds the "path" extra. It is loaded as given, and user_id is added only for links followed
     * from the page.
     */
    private String url = "";
    @BindView(R.id.toolbar_center_tv)
    TextView tv_Title;
    @BindView(R.id.toolbar_left_ib)
    ImageButton ib_Back;
    @BindView(R.id.toolbar_close)
    ImageButton ib_close;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_home_detail;
    }

    boolean flag = true;

    @Override
    protected void initView() {
        // Both toolbar buttons go to onClick, which tells them apart by view id.
        ib_Back.setOnClickListener(this);
        ib_close.setOnClickListener(this);
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initData() {
        ib_close.setVisibility(View.VISIBLE);
        url = getIntent().getStringExtra("path");
        final WebSettings setting = wvHomeDetail.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setSupportZoom(true);
        // Only methods of JsOperator marked @JavascriptInterface are callable from page script, as
        // JSInterface.methodName(...).
        wvHomeDetail.addJavascriptInterface(new JsOperator(this),"JSInterface");
        wvHomeDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar title follows the page's own title.
                tv_Title.setText(title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100. For example, 40 shows the bar at 40, and 100 hides
                // it.
                progressBar.setMax(100);
                if(newProgress==100){
                    progressBar.setVisibility(View.GONE);
                }else{
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
        });
        wvHomeDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.toLowerCase().startsWith("http://") && url.toLowerCase().startsWith("https://")) {

                }
                // Other sites open outside the app, away from the page bridge and the user id.
                if (!ConnectConstants.isOwnPage(url)) {
                    // Returning true stops the WebView from loading the external link itself.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                String userIdQuery;
                // Picks the separator from whether a query already exists. "page?a=1" becomes
                // "page?a=1&user_id=<id>", while "page" becomes "page?user_id=<id>".
                if(url.contains("?")){
                    userIdQuery="&user_id="+SharePrefrenceUnion.getUserId();
                }else{
                   userIdQuery="?user_id="+SharePrefrenceUnion.getUserId();
                }
                L.debug=true;
                L.e("url", "数据" + url+userIdQuery);
                // The link is loaded with the user id added, and true is returned so the WebView
                // does not also load the bare link.
                view.loadUrl(url + userIdQuery);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });

        wvHomeDetail.loadUrl(url);
    }

    // 点击webview的back键返回上一网页，而不是返回整个Activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wvHomeDetail.canGoBack()) {
            wvHomeDetail.goBack();// 返回上一页面
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The toolbar back button behaves like the back key: it goes back in web history, and
        // closes only when there is none. The close button always closes.
        switch (v.getId()) {
            case R.id.toolbar_left_ib:
                if (wvHomeDetail.canGoBack()) {
                   wvHomeDetail.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.toolbar_close:
                finish();
                break;
        }
    }
    /**
     * Bridge object exposed to page script. Its context is this activity, and it uses the
     * activity's intent, result and startActivity.
     */
    class JsOperator {
        private Context context;
        public JsOperator(Context context) {
            this.context = context;
        }
        @JavascriptInterface
        public void selectCoupon(String couponId) {
            Intent intent = getIntent();
            Bundle b = new Bundle();
            b.putString("couponId", couponId);
            intent.putExtras(b);
            setResult(RESULT_OK, intent);
            finish();
        }
        @JavascriptInterface
        public void promptInfo(String message) {
        }
        @JavascriptInterface
        public void bigQrCode(String img_url) {
            ArrayList<String> resultList = new ArrayList<>();
            resultList.add(img_url);
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putStringArrayListExtra("resultList", resultList);
            intent.putExtra("from","code");
            intent.putExtra("position", 0);
            startActivity(intent);
        }
        @JavascriptInterface
        public void isLogin() {
            startActivity(new Intent(context, LoginActivity.class));
        }
        @JavascriptInterface
        public void fullLook(String[] img_url) {
            ArrayList<String> resultList = new ArrayList<>();
            resultList.add(img_url[0]);
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putStringArrayListExtra("resultList", resultList);
            intent.putExtra("from","code");
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

}
