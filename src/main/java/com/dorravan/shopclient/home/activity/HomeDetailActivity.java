/*
 * Shows a shop web page in a WebView, adding the logged-in user id to every in-app URL, and lets
 * the page's JavaScript open native screens for login, image preview, local and Alipay payment,
 * dialing, reviews and session storage. initData builds the URL from the "path" extra, configures
 * the WebView and its clients, then refresh either loads the page or shows the offline panel.
 * onPageFinished records in a static flag whether the order-done page is showing; the back key,
 * back button and close button read that flag and ask before leaving. Screens started with request
 * code 200 (login and evaluate) make the page reload when they return.
 */
package com.dorravan.shopclient.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.home.bean.CommentImageInfo;
import com.dorravan.shopclient.home.bean.ShopImageInfo;
import com.dorravan.shopclient.local.activity.EvaluateActivity;
import com.dorravan.shopclient.local.activity.ImagePreviewActivity;
import com.dorravan.shopclient.local.activity.LocalPayOrderActivity;
import com.dorravan.shopclient.login.activity.LoginActivity;
import com.dorravan.shopclient.mine.activity.BindTelActivity;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.pay.alipay.AliPay;
import com.dorravan.shopclient.scanbarcode.bean.AliPayInfo;
import com.dorravan.shopclient.ui.dialog.AlertDialog;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.MobileUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class HomeDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.wv_home_detail)
    WebView wvHomeDetail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar_center_tv)
    TextView tv_Title;
    @BindView(R.id.toolbar_left_ib)
    ImageButton ib_Back;
    @BindView(R.id.toolbar_close)
    ImageButton ib_close;
    @BindView(R.id.fl_exception)
    FrameLayout mFlException;
    @BindView(R.id.bt_exceptioninfo)
    Button bt_exceptioninfo;
    private AlertDialog        alertDialog;
    private boolean flag;
    /**
     * The URL refresh loads; starts empty and is replaced in initData by the "path" extra with the
     * user id added.
     */
    private String            url  = "";
    private Context           context;
    private SVProgressHUD     svProgressHUD;
    // true while the order-done page is shown; leaving then asks for confirmation
    private static boolean isOrderDonePage = false;

    /**
     * context is the activity itself, so the dialogs and intents built from it are tied to this
     * screen.
     */
    public HomeDetailActivity() {
        this.flag = false;
        this.context = this;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected void initView() {
        // This dialog instance is built once here and reused by the page's bindPhone call.
        this.alertDialog = new AlertDialog(this.context);
        this.ib_Back.setOnClickListener(this);
        this.ib_close.setOnClickListener(this);
        this.bt_exceptioninfo.setOnClickListener(this);
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initData() {
        this.ib_close.setVisibility(View.VISIBLE);
        // The "path" extra is required: if it is absent the contains check below throws
        // NullPointerException.
        this.url = this.getIntent().getStringExtra("path");
        // A user_id=null placeholder is replaced in place; otherwise the id is appended with & or
        // ? depending on whether a query exists. With user id 42: "a?user_id=null" becomes
        // "a?user_id=42", "a?x=1" becomes "a?x=1&user_id=42", and "a" becomes "a?user_id=42".
        if (this.url.contains("?user_id=null")) {
            this.url = this.url.replace("?user_id=null", "?user_id=" + SharePrefrenceUnion.getUserId());
        } else if (this.url.contains("&user_id=null")) {
            this.url = this.url.replace("&user_id=null", "&user_id=" + SharePrefrenceUnion.getUserId());
        } else if (this.url.contains("?")) {
            this.url += "&user_id=" + SharePrefrenceUnion.getUserId();
        } else {
            this.url += ("?user_id=" + SharePrefrenceUnion.getUserId());
        }
        this.svProgressHUD = new SVProgressHUD(this);
        WebSettings setting = this.wvHomeDetail.getSettings();
        // No-cache mode makes each load go to the network rather than a cached copy.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setDatabaseEnabled(true);// 是否开启数据存储的功能
        setting.setAppCacheEnabled(true);// 是否开启缓存功能
        setting.setJavaScriptEnabled(true);//是否开启javascript功能
        setting.setUseWideViewPort(true);
        setting.setSupportZoom(true);
        // Every @JavascriptInterface method of JsOperator becomes callable from page scripts as
        // JSInterface.methodName.
        this.wvHomeDetail.addJavascriptInterface(new JsOperator(HomeDetailActivity.this), "JSInterface");
        this.wvHomeDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
               // The toolbar follows the page title as soon as the WebView reports it.
               tv_Title.setText(title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is shown while loading and hidden at exactly 100; for example 60 shows
                // it at 60 percent, and 100 hides it.
                HomeDetailActivity.this.progressBar.setMax(100);
                if (newProgress == 100) {
                    HomeDetailActivity.this.progressBar.setVisibility(View.GONE);
                } else {
                    HomeDetailActivity.this.progressBar.setVisibility(View.VISIBLE);
                }
                HomeDetailActivity.this.progressBar.setProgress(newProgress);
            }
        });
        this.wvHomeDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The URL is lowercased first, so the order-done query matches in any letter case;
                // every other page clears the flag, so it is true only while that page is the one
                // last finished.
                if (url.toLowerCase().contains("m=default&c=flow&a=done")) {
                    isOrderDonePage=true;

                }else{
                    isOrderDonePage=false;
                }
                // The title is read again when the page finishes, in case no title event arrived.
                tv_Title.setText(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                    // Other sites open outside the app, away from the page bridge and the user id.
                    if (!ConnectConstants.isOwnPage(url)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                    // Same user id rule as initData, applied to each in-app link. Loading the
                    // rewritten URL here and returning true stops the WebView from also loading
                    // the unmodified link.
                    String loadUrl = "";
                    if (url.contains("?user_id=null")) {
                        loadUrl = url.replace("?user_id=null", "?user_id=" + SharePrefrenceUnion.getUserId());
                    } else if (url.contains("&user_id=null")) {
                        loadUrl = url.replace("&user_id=null", "&user_id=" + SharePrefrenceUnion.getUserId());
                    } else if (url.contains("?")) {
                        loadUrl = url + "&user_id=" + SharePrefrenceUnion.getUserId();
                    } else {
                        loadUrl = url + "?user_id=" + SharePrefrenceUnion.getUserId();
                    }
                    view.loadUrl(loadUrl);
                    return true;
                } else {
                    // Any other scheme goes to the default WebViewClient handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });
        refresh();
    }

    /**
     * Called on first load and again from the retry button: with a connection the WebView is shown
     * and loads url, otherwise it is hidden behind the offline panel.
     */
    public void refresh() {
        if (MobileUtils.isNetworkConnected(this)) {
            mFlException.setVisibility(View.GONE);
            wvHomeDetail.setVisibility(View.VISIBLE);
            this.wvHomeDetail.loadUrl(this.url);
        } else {
            mFlException.setVisibility(View.VISIBLE);
            wvHomeDetail.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when the WebView has history: on the order-done page it asks
        // first, otherwise it steps back one page. Without history the default back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.wvHomeDetail.canGoBack()) {
            if (isOrderDonePage) {
                showInfo();
            } else {
                this.wvHomeDetail.goBack();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Asks the user to confirm leaving and warns that an order not paid within 24 hours is
     * cancelled. Leaving opens a new instance of this activity on the pending-payment page with
     * the current user id, then closes this one.
     */
    private void showInfo() {
        new AlertDialog(this).builder()
                .setTitle("确认要离开？")
                .setMsg("\r\n   " + "下单后24小时内未支付成功，订单将被取消，请尽快完成支付")
                .setNegativeButton("确认离开", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(HomeDetailActivity.this, HomeDetailActivity.class);
                        intent.putExtra("path","http://shop.example//index.php/circle/order/stay_pay?user_id="+SharePrefrenceUnion.getUserId());
                        startActivity(intent);
                        finish();
                    }
                })
                .setPositiveButton("继续支付", new View.OnClickListener() {
                    // Continuing has no action of its own, so the user stays on the order-done
                    // page.
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_ib:
                // Like the back key, the confirmation is shown only when there is history; with no
                // history the back button closes the screen directly.
                if (this.wvHomeDetail.canGoBack()) {
                    if (isOrderDonePage) {
                        showInfo();
                    } else {
                        this.wvHomeDetail.goBack();
                    }
                } else {
                    this.finish();
                }
                break;
            case R.id.toolbar_close:
                // Close skips history but still asks first on the order-done page.
                if (isOrderDonePage) {
                    showInfo();
                } else {
                    this.finish();
                }
                break;
            // Retry button on the offline panel; it checks the connection again through refresh.
            case R.id.bt_exceptioninfo:
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 comes from login() and localcomment(); either RESULT_OK or result code
        // 1 reloads the page so it reflects the new login or review.
        if (requestCode == 200) {
            switch (resultCode) {
                case RESULT_OK:
                    this.wvHomeDetail.reload();
                    break;
                case 1:
                    this.wvHomeDetail.reload();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class finishes destroying the activity.
        this.wvHomeDetail.destroy();
        super.onDestroy();
    }

    /**
     * JavaScript bridge exposed to the page. Its methods are called on the WebView's bridge thread
     * rather than the UI thread, which is why promptInfo and shopPay move their work onto the UI
     * thread.
     */
    class JsOperator {
        private Context context;
        public JsOperator(Context context){
            this.context=context;
        }
        @JavascriptInterface
        public void selectCoupon(String couponId) {
            // Adds couponId to the intent that launched this activity, returns that intent as a
            // RESULT_OK result to the caller, then closes the screen.
            Intent data = HomeDetailActivity.this.getIntent();
            Bundle bundle = new Bundle();
            bundle.putString("couponId", couponId);
            data.putExtras(bundle);
            HomeDetailActivity.this.setResult(RESULT_OK, data);
            HomeDetailActivity.this.finish();
        }

        @JavascriptInterface
        public void promptInfo(final String msg) {
            // The HUD is a view, so it is shown from the UI thread.
            HomeDetailActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HomeDetailActivity.this.svProgressHUD.showInfoWithStatus(msg, SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                }
            });

        }

        @JavascriptInterface
        public void bigQrCode(String img_url) {
            // Opens the preview on a one-image list at position 0, marked as from "code".
            ArrayList<String> list = new ArrayList<String>();
            list.add(img_url);
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putStringArrayListExtra("resultList", list);
            intent.putExtra("from", "code");
            intent.putExtra("position", 0);
            HomeDetailActivity.this.startActivity(intent);
        }

        @JavascriptInterface
        public void isLogin() {
                // Opens login unconditionally and not for a result, so the page is not reloaded
                // when login returns.
                HomeDetailActivity.this.startActivity(new Intent(context, LoginActivity.class));
        }

        @JavascriptInterface
        public String login() {
            // Login state "0" starts login with request code 200 and returns an empty string to
            // the page at once; the page then reloads through onActivityResult. Any other state
            // returns the stored user id.
            if (SharePrefrenceUnion.getLoginState().equals("0")) {
                HomeDetailActivity.this.startActivityForResult(new Intent(context, LoginActivity.class), 200);
                return "";
            } else {
                return SharePrefrenceUnion.getUserId();
            }
        }

        @JavascriptInterface
        public void fullLook(String shop_id) {
            // Fetches the shop's images for shop_id; a status of 1 previews them from the first
            // image, and any other status shows an error that no images are available.
            HttpUtils.get()
                    .url(ConnectConstants.shopFullImageUrl())
                    .params(ParamsMapUtils.getShopImageInfo(shop_id))
                    .build()
                    .execute(new BeanCallBack(ShopImageInfo.class){
                @Override
                public void onError(Call call, int responseCode, Exception e) {
                    ShowErrorMessage.showErrorMessage(responseCode, svProgressHUD);
                }

                @Override
                public void onResponse(Object bean) {
                    if(((ShopImageInfo)bean).getStatus()==1) {
                        ArrayList<String> list = new ArrayList<String>();
                        // Adding at index i is an append, because i always equals the list size
                        // here, so the order of the data is kept.
                        for (int i = 0; i < ((ShopImageInfo)bean).getData().size(); i++) {
                            list.add(i, ((ShopImageInfo)bean).getData().get(i).getShop_img());
                        }
                        Intent intent = new Intent(context, ImagePreviewActivity.class);
                        intent.putStringArrayListExtra("resultList", list);
                        intent.putExtra("from", "code");
                        intent.putExtra("position", 0);
                        HomeDetailActivity.this.startActivity(intent);
                    }else{
                        svProgressHUD.showErrorWithStatus("无展示图片",SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                    }
                }
            });

        }

        @JavascriptInterface
        public void bindPhone() {
            // Tells the user a phone number must be bound before buying; "去绑定" opens
            // BindTelActivity, and the other button has no action of its own.
            HomeDetailActivity.this.alertDialog.builder().setMsg("绑定手机号后才能购买哦！")
                    .setNegativeButton("去绑定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, BindTelActivity.class);
                            HomeDetailActivity.this.startActivity(intent);
                        }
                    })
                    .setPositiveButton("不了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show();
        }

        @JavascriptInterface
        public void localPay(String json) {
            // Expects exactly ordered comma-separated key:value parts, e.g.
            // "real_amount:12.5,id:88,shop_id:3,type:1" gives price "12.5", orderId "88", shopId
            // "3" and type "1". Fewer than four parts, or a part without its key, throws
            // ArrayIndexOutOfBoundsException; a comma inside a value shifts the parts.
            String[] data = json.split(",");
            Intent intent = new Intent(HomeDetailActivity.this, LocalPayOrderActivity.class);
            intent.putExtra("price", data[0].split("real_amount:")[1]);
            intent.putExtra("orderId", data[1].split("id:")[1]);
            intent.putExtra("shopId", data[2].split("shop_id:")[1]);
            intent.putExtra("type", data[3].split("type:")[1]);
            HomeDetailActivity.this.startActivity(intent);
        }

        @JavascriptInterface
        public void shopPay(String json) {
            // Reads price from part 0, orderId from part 2 and shopInfo from part 3, each after
            // its key, e.g. "price:9.9,x,orderId:123,shopInfo:abc"; part 1 is never read. The
            // payment request is built and sent from the UI thread.
            final String[] data = json.split(",");
            HomeDetailActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final AliPay aliPay = new AliPay(HomeDetailActivity.this);
                    HttpUtils.post()
                    .url(ConnectConstants.alipayUrl())
                            .params(ParamsMapUtils.getAliPayInfo(SharePrefrenceUnion.getUserId(),"",
                                    data[0].split("price:")[1],"1","","",
                                    AliPay.getOrderId(),data[2].split("orderId:")[1],"1"))
                            .build()
                            .execute(new BeanCallBack(AliPayInfo.class) {
                        @Override
                        public void onError(Call call, int responseCode, Exception e) {
                            ShowErrorMessage.showErrorMessage(responseCode, svProgressHUD);
                        }

                        @Override
                        public void onResponse(Object bean) {
                            // Status "1" starts the Alipay payment with the shop info, the "线上付款"
                            // (online payment) label and the price; "2" shows a payment failure;
                            // any other status does nothing.
                            if (((AliPayInfo)bean).getStatus().equals("1")) {
                                aliPay.onPay(data[3].split("shopInfo:")[1], "线上付款", data[0].split("price:")[1]);
                            } else if (((AliPayInfo)bean).getStatus().equals("2")) {
                                svProgressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void callphone(final String phone) {
            // A null or empty number does nothing; otherwise the number is shown in a dialog
            // before anything happens.
            if (!TextUtils.isEmpty(phone)) {
                new AlertDialog(context)
                        .builder()
                        .setMsg(phone)
                        .setNegativeButton("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call.
                                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
                                HomeDetailActivity.this.startActivity(intent);
                            }
                        })
                        .setPositiveButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        }


        @JavascriptInterface
        public void localcomment(String json) {
            // Expects "shopId:3,orderId:88" in that order; the review screen is started with
            // request code 200, so the page reloads when it returns with RESULT_OK or 1.
            String[] data = json.split(",");
            Intent intent = new Intent(HomeDetailActivity.this, EvaluateActivity.class);
            intent.putExtra("shop_id", data[0].split("shopId:")[1]);
            intent.putExtra("orderId", data[1].split("orderId:")[1]);
            HomeDetailActivity.this.startActivityForResult(intent, 200);
        }

        @JavascriptInterface
        public void setSession(String session_id) {
            // The page's session id is stored in SharePrefrenceUnion, so getSession can return it
            // to later pages.
            SharePrefrenceUnion.setSession(session_id);
        }

        @JavascriptInterface
        public String getSession() {
            return SharePrefrenceUnion.getSession();
        }
        @JavascriptInterface
        public void getCommentImage(String comment) {
            // Expects "comment_id:7,postion:2"; the second key must be spelled "postion" exactly.
            // Only part 0 is parsed before the request, so a bad part 1 fails later, inside
            // onResponse.
            final String[] data = comment.split(",");
            HttpUtils.get()
                    .url(ConnectConstants.commentImageUrl())
                    .params(ParamsMapUtils.getCommentImage(data[0].split("comment_id:")[1]))
                    .build()
                    .execute(new BeanCallBack(CommentImageInfo.class) {
                @Override
                public void onError(Call call, int responseCode, Exception e) {
                    ShowErrorMessage.showErrorMessage(responseCode, svProgressHUD);
                }

                @Override
                public void onResponse(Object bean) {
                    if(((CommentImageInfo)bean).getStatus()==1) {
                    ArrayList<String> list=new ArrayList<String>();
                    for(int i=0;i<((CommentImageInfo)bean).getData().size();i++){
                        list.add(i,((CommentImageInfo)bean).getData().get(i).getScalar());
                    }
                    Intent intent=new Intent(context,ImagePreviewActivity.class);
                    intent.putStringArrayListExtra("resultList",list);
                    intent.putExtra("from","code");
                    // Opens the preview at the index the page sent, e.g. "postion:2" opens the
                    // third image; a value that is not an integer throws NumberFormatException
                    // here.
                    intent.putExtra("position",Integer.parseInt(data[1].split("postion:")[1]));
                    HomeDetailActivity.this.startActivity(intent);
                    }else{
                        svProgressHUD.showErrorWithStatus("无展示图片",SVProgressHUD.SVProgressHUDMaskType.BlackCancel);

                    }
                }
            });

        }

    }
}
