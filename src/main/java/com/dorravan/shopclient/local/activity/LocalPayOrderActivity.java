/*
 * Shows a pay-order screen for one shop: it reads shopId, orderId, price and type from the
 * starting intent, fetches the shop's name and image, and lets the user pay by Alipay or WeChat.
 * initView creates svProgressHUD and shows the loading state that both shop-info callbacks
 * dismiss, so it has to run before that request completes. shopInfo is set only by the shop-info
 * callback, so startPay falls back to an empty merchant name if payment starts before it arrives.
 * The pay button saves type through SharePrefrenceUnion, then takes the Alipay or WeChat path by
 * whichever radio button is checked.
 */
package com.dorravan.shopclient.local.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.pay.alipay.AliPay;
import com.dorravan.shopclient.pay.weChatPay.WeChatPay;
import com.dorravan.shopclient.scanbarcode.bean.AliPayInfo;
import com.dorravan.shopclient.scanbarcode.bean.ShopInfo;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.ui.view.RoundImageView;
import com.dorravan.shopclient.utils.LoadImagUtil;
import com.dorravan.shopclient.utils.MobileUtils;

import okhttp3.Call;

public class LocalPayOrderActivity extends BaseActivity {

    @BindView(R.id.img_back)
    LinearLayout iv_back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.pay_rg)
    RadioGroup mPay;
    @BindView(R.id.aliPay_rb)
    RadioButton mAliPay;
    @BindView(R.id.WeChatPay_rb)
    RadioButton mWeChatPay;
    @BindView(R.id.payment_button)
    Button mPayment;
    // 支付方式
    private String payType;

    // 店铺图片
    @BindView(R.id.iv_shophead)
    RoundImageView shopHead;
    //店铺名称
    @BindView(R.id.tv_shopname)
    TextView shopName;
    /**
     * Intent extras read in initData; price stays a string and goes unchanged to both payment
     * paths.
     */
    private String shopId;
    private String price;
    private String orderId;

    private String type;

    SVProgressHUD svProgressHUD;


    @Override
    protected int getLayoutView() {
        return R.layout.activity_local_payorder;
    }

    @Override
    protected void initView() {
        svProgressHUD = new SVProgressHUD(this);
        title.setText("支付订单");
        svProgressHUD.showWithStatus("正在加载中...", SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
        // Alipay starts checked, so onClick takes the Alipay branch unless the user switches to
        // WeChat.
        mAliPay.setChecked(true);
    }

    @Override
    protected void initData() {
        shopId = getIntent().getStringExtra("shopId");
        orderId = getIntent().getStringExtra("orderId");
        price = getIntent().getStringExtra("price");
        type = getIntent().getStringExtra("type");
        HttpUtils.setLoadDiskCache(false);

       // Loads the shop for shopId; either callback dismisses the loading HUD shown in initView.
       HttpUtils.get().url(ConnectConstants.shopInfoUrl())
               .params(ParamsMapUtils.getShopInfo(shopId))
                .build().execute(new BeanCallBack(ShopInfo.class) {
            @Override
            public void onError(Call call, int responseCode, Exception e) {
                svProgressHUD.dismiss();
                ShowErrorMessage.showErrorMessage(responseCode, svProgressHUD);
            }

            @Override
            public void onResponse(Object bean) {
                svProgressHUD.dismiss();
                // Kept so startPay can pass the shop name to Alipay as the merchant name.
                shopInfo = (ShopInfo)bean;
                shopName.setText(shopInfo.getData().getShop_name());
                LoadImagUtil.displayImage(shopInfo.getData().getPlat_img(),shopHead);

            }
        });
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    //店铺信息实体类
    private ShopInfo shopInfo;

    @OnClick(R.id.payment_button)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_button: //确认支付
                //判断网络
                if (MobileUtils.isNetworkConnected(this)) {
                    /**
                     *  添加本地缓存名称
                     * */
                    SharePrefrenceUnion.setIsBuy(type);
                    // type has already been saved at this point, so it is stored even if neither
                    // branch runs.
                    if (mAliPay.isChecked()) {
                        startPay();
                    } else if (mWeChatPay.isChecked()) {
                        svProgressHUD.showInfoWithStatus("正在微信支付....");
                        // Only price and orderId come from the intent; the other arguments are
                        // passed as empty strings.
                        WeChatPay weChatPay = new WeChatPay(this,svProgressHUD,"","",price,"",orderId);
                        weChatPay.getOrder();
                    }
                } else {
                    // Offline, only the error is shown and type is not saved.
                    svProgressHUD.showErrorWithStatus(getString(R.string.unConnectNetWork));
                }
                break;
        }
    }

    /**
     * 启动支付宝
     */

    private void startPay() {
        // Created before the request so the response callback can start payment with it.
        AliPay aliPay = new AliPay(LocalPayOrderActivity.this);

        // Status "1" starts Alipay and "2" shows a payment failure; any other status leaves the
        // screen unchanged, and an error only shows the response code message.
        HttpUtils.post().url("https://shop.example/api/v100/user_resource/get_order_info").params(ParamsMapUtils.getAliPayInfo(SharePrefrenceUnion.getUserId(), "", price, "1", "", "", AliPay.getOrderId(),orderId,"0")).build().execute(new BeanCallBack(AliPayInfo.class) {
            @Override
            public void onError(Call call, int responseCode, Exception e) {
                ShowErrorMessage.showErrorMessage(responseCode, svProgressHUD);
            }

            @Override
            public void onResponse(Object bean) {


                if (((AliPayInfo) bean).getStatus().equals("1")) {
                    // An empty merchant name is used when shopInfo has not loaded yet.
                    aliPay.onPay(shopInfo == null ? "" : shopInfo.getData().getShop_name(),//商户名称
                            "线上付款",  //商品名称
                            price);     //金额
                } else if (((AliPayInfo) bean).getStatus().equals("2")) {
                    svProgressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                }


            }
        });
    }
}
