/*
 * Runs a pay-a-shop screen: it loads the shop named by the "shop_id" extra and shows its name and
 * image. It then turns the typed amount into an amount to pay, minus any chosen coupon. An
 * optional coupon is picked in a separate screen, returned through onActivityResult and fetched by
 * showCoupon. The text watcher and changePrice both recompute the payable amount from shared
 * fields (fullPrice, facePrice and couponId) and write it into mPayText, which the pay button
 * later reads. Pressing pay checks login and network and then either posts an Alipay order or
 * hands the data to WeChatPay, choosing by whichever radio button is checked.
 */
package com.dorravan.shopclient.scanbarcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.home.activity.HomeDetailActivity;
import com.dorravan.shopclient.login.activity.LoginActivity;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.pay.alipay.AliPay;
import com.dorravan.shopclient.pay.weChatPay.WeChatPay;
import com.dorravan.shopclient.scanbarcode.bean.AliPayInfo;
import com.dorravan.shopclient.scanbarcode.bean.CouponInfo;
import com.dorravan.shopclient.scanbarcode.bean.ShopInfo;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.ui.view.RoundImageView;
import com.dorravan.shopclient.utils.LoadImagUtil;
import com.dorravan.shopclient.utils.MobileUtils;
import com.dorravan.shopclient.utils.SharedPreferencesUtils;

import okhttp3.Call;

public class PaymentShop extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar_left_ib)
    ImageButton mToolbarLeftButton;
    @BindView(R.id.toolbar_center_tv)
    TextView mToolbarCenterText;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightText;
    @BindView(R.id.roundImage_iv)
    RoundImageView mRoundImage;
    @BindView(R.id.coupon_rl)
    RelativeLayout mCoupon;
    @BindView(R.id.pay_tv)
    TextView mPayText;
    @BindView(R.id.pay_rg)
    RadioGroup mPay;
    @BindView(R.id.aliPay_rb)
    RadioButton mAliPay;
    @BindView(R.id.WeChatPay_rb)
    RadioButton mWeChatPay;
    @BindView(R.id.payment_button)
    Button mPayment;
    @BindView(R.id.dollar_et)
    EditText et_dollar;
    @BindView(R.id.ll_coupons)
    LinearLayout coupons;
    @BindView(R.id.coupons_tv)
    TextView tv_couponsName;
    @BindView(R.id.price_tv)
    TextView tv_price;
    @BindView(R.id.useCondition_textView)
    TextView tv_useCondition;
    @BindView(R.id.useTermDate_tv)
    TextView tv_userTimeDate;
    @BindView(R.id.iv_QrCode)
    ImageView iv_QrCode;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    /**
     * True means Alipay and false means WeChat. The radio-group listener sets it, while the pay
     * button itself decides by the radio buttons' checked state.
     */
    private boolean payType = true;
    private SVProgressHUD svprogressHUD;
    /**
     * Filled from the intent extra in getShopInfo. It is sent with the shop request, with both
     * payment paths and in the coupon page URL.
     */
    private String shopId = "";
    /**
     * Stays null until a coupon is returned. "0" means no coupon: it is set when the amount drops
     * below the coupon threshold, or at payment time if still null.
     */
    private String couponId;
    boolean isSelector = false;
    /**
     * These are the coupon threshold and its deduction, kept as the server's strings. Null or
     * empty counts as 0 in the price calculations.
     */
    private String fullPrice, facePrice;
    private ShopInfo shopInfo;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_payment_shop;
    }

    @Override
    protected void initView() {
        // The HUD must exist before getShopInfo because both of that request's callbacks dismiss
        // it.
        svprogressHUD = new SVProgressHUD(this);
        svprogressHUD.showWithStatus("正在加载中...", SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
        getShopInfo();
        // The coupon panel stays hidden until showCoupon receives a coupon from the selection
        // screen.
        mCoupon.setVisibility(View.GONE);
        mToolbarRightText.setVisibility(View.GONE);
        // With Alipay pre-checked, the pay button takes the Alipay path unless the user picks
        // WeChat.
        mAliPay.setChecked(true);
        // Only digits and a decimal point can be typed. The text watcher below further limits the
        // number of decimals and the leading zeros.
        et_dollar.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    //请求商家数据
    private void getShopInfo() {
        // If the extra is absent, shopId becomes null, replacing the empty default.
        shopId = getIntent().getStringExtra("shop_id");
        HttpUtils.setLoadDiskCache(false);
        HttpUtils.get().url(ConnectConstants.shopInfoUrl()).params(ParamsMapUtils.getShopInfo(shopId)).build().execute(new BeanCallBack(ShopInfo.class) {
            @Override
            public void onError(okhttp3.Call call, int statusCode, Exception e) {
                svprogressHUD.dismiss();
            }

            @Override
            public void onResponse(Object bean) {
                // Kept in the field so the Alipay response in startAliPay can read the shop name
                // for the order title.
                shopInfo = (ShopInfo) bean;
                svprogressHUD.dismiss();
                mToolbarCenterText.setText("正在向商家" + shopInfo.getData().getShop_name() + "去付款");// 中间文字
                LoadImagUtil.displayImage(shopInfo.getData().getPlat_img(), mRoundImage);
            }
        });
    }

    @Override
    protected void initData() {
        //支付宝微信支付
        mPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.aliPay_rb:
                        if (mAliPay.isChecked()) {
                            payType = true;
                        }
                        break;
                    case R.id.WeChatPay_rb:
                        if (mWeChatPay.isChecked()) {
                            payType = false;
                        }
                        break;
                }
                // Any radio change makes the pay button clickable again, undoing a setButton call
                // that disabled it.
                mPayment.setClickable(true);
            }
        });

        //给输入框添加输入监听
        et_dollar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input shows "0.00" and skips the price calculation, so the coupon state is
                // left as it was.
                if (s == null || s.length() == 0) {
                    mPayText.setText("0.00");
                } else {
                    if (s.toString().contains(".")) {
                        // This counts the digits after the point and cuts to two, for example
                        // "1.234": 5 − 1 − 1 = 3 > 2, giving "1.23".
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            // setText fires this watcher again with the shorter text, while the
                            // current call carries on with the truncated s.
                            et_dollar.setText(s);
                            et_dollar.setSelection(s.length());
                        }
                    }
                    //第一个字符如果是小数点则自动补0
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        et_dollar.setText(s);
                        et_dollar.setSelection(2);
                    }

                    // A leading zero must be followed by a point. For example "07" is reset to "0"
                    // and the calculation is skipped for this change.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            et_dollar.setText(s.subSequence(0, 1));
                            et_dollar.setSelection(1);
                            return;
                        }
                    }

                    // 如果首位是小数点,则不需要计算; a point at the end reads as none ("12." pays 12.0)
                    if (s.toString().trim().substring(0, 1).equals(".")) {
                        return;
                    }

                    //支付逻辑计算
                    float couponPrice;
                    // Values that are not numbers would make Float.parseFloat throw. The input
                    // type keeps et_dollar numeric, and the coupon strings come from the server.
                    if (TextUtils.isEmpty(fullPrice)) {
                        couponPrice = 0;
                    } else {
                        couponPrice = Float.parseFloat(fullPrice);
                    }

                    float price;
                    if (TextUtils.isEmpty(s)) {
                        price = 0;
                    } else {
                        price = Float.parseFloat(s.toString());
                    }

                    float faceValue;
                    if (TextUtils.isEmpty(facePrice)) {
                        faceValue = 0;
                    } else {
                        faceValue = Float.parseFloat(facePrice);
                    }

                    // If the amount is below the threshold the coupon is dropped entirely. For
                    // example, with threshold "100" and deduction "10", typing 80 shows 80.0 and
                    // resets couponId to "0" and both prices to null.
                    if (price < couponPrice) {
                        mCoupon.setVisibility(View.GONE);
                        tv_price.setText(null);
                        mPayText.setText(String.valueOf(price));
                        couponId = "0";
                        fullPrice = null;
                        facePrice = null;
                    } else {
                        // The deduction is rounded to cents. For example, 12.34 − 2 gives
                        // round(1034.0) / 100 = 10.34, and 120 − 10 shows 110.0.
                        mPayText.setText(String.valueOf(Math.round((price - faceValue) * 100) / 100f));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @OnClick({R.id.payment_button, R.id.aliPay_rb, R.id.ll_coupons, R.id.toolbar_left_ib})
    public void onClick(View view) {
        // One handler serves all four bound clicks and is routed by view id.
        switch (view.getId()) {
            case R.id.payment_button:
                //如果有登录就开始支付 没有就跳转登录页面
                if (!checkLoginState()) {
                    Intent intent = new Intent(PaymentShop.this, LoginActivity.class);
                    startActivity(intent);
                } else if (MobileUtils.isNetworkConnected(PaymentShop.this)) {
                    // A payment without a coupon is sent with couponId "0".
                    if (couponId == null) {
                        couponId = "0";
                    }
                    if (mAliPay.isChecked()) {
                        startAliPay(couponId);
                    } else if (mWeChatPay.isChecked()) {
                        // The WeChat status is shown before the zero check, so it also appears
                        // when the amount is rejected.
                        svprogressHUD.showInfoWithStatus("正在微信支付....");
                        // s is the amount as typed and price is the discounted amount from
                        // mPayText. Both are passed on, together with the shop and the coupon.
                        String s = et_dollar.getText().toString();
                        String price = mPayText.getText().toString();
                        if (!isZero(price)) {
                            WeChatPay weChatPay = new WeChatPay(PaymentShop.this, svprogressHUD, shopId, price, s, couponId, "0");
                            weChatPay.getOrder();
                        } else {
                            Toast.makeText(PaymentShop.this, "请输入大于0的钱数", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    svprogressHUD.showErrorWithStatus(getString(R.string.unConnectNetWork));
                }
                break;
            case R.id.ll_coupons:
                //如果有登录就进入优惠卷选择页面 否则跳转登录页面
                if (TextUtils.isEmpty(SharePrefrenceUnion.getUserId())) {
                    startActivity(new Intent(PaymentShop.this, LoginActivity.class));
                } else {
                    String userId = SharePrefrenceUnion.getUserId();
                    Intent intent = new Intent(PaymentShop.this, HomeDetailActivity.class);
                    // The coupon page receives the user, the shop and the raw typed amount as
                    // query parameters appended to the base URL.
                    intent.putExtra("path", ConnectConstants.use_coupon()+"&user_id="+userId+"&shop_id="+shopId+"&price="+et_dollar.getText().toString());
                    // The chosen coupon comes back through onActivityResult, which does not look
                    // at this request code.
                    startActivityForResult(intent, 0);
                }

                break;
            case R.id.toolbar_left_ib:
                finish();
                break;
        }
    }

    //支付宝支付
    private void startAliPay(String couponId) {
        String s = et_dollar.getText().toString();
        String price = mPayText.getText().toString();
        if (!isZero(price)) {
            final AliPay aliPay = new AliPay(PaymentShop.this);
            HttpUtils.post().url(ConnectConstants.alipayUrl())
                    .params(ParamsMapUtils.getAliPayInfo(SharePrefrenceUnion.getUserId(), shopId, price, "1", s, couponId, AliPay.getOrderId(), "0", "0"))
                    .build().execute(new BeanCallBack(AliPayInfo.class) {
                @Override
                public void onError(okhttp3.Call call, int statusCode, Exception e) {
                    // A failed request blanks the two stored money values before showing the
                    // failure message.
                    SharedPreferencesUtils.saveString("orginalmoney", "");
                    SharedPreferencesUtils.saveString("actualmoney", "");
                    svprogressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                }

                @Override
                public void onResponse(Object bean) {
                    AliPayInfo aliPayInfo = (AliPayInfo) bean;

                    // Status "1" starts the Alipay payment. Status "2" is handled like a network
                    // error. Any other status changes nothing on screen.
                    if (aliPayInfo.getStatus().equals("1")) {
                        // If the shop request has not answered yet, the order title is an empty
                        // string.
                        aliPay.onPay(shopInfo == null ? "" : shopInfo.getData().getShop_name(), "线上付款", price);
                    } else if (aliPayInfo.getStatus().equals("2")) {
                        SharedPreferencesUtils.saveString("orginalmoney", "");
                        SharedPreferencesUtils.saveString("actualmoney", "");
                        svprogressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                    }
                }
            });

        } else {
            Toast.makeText(PaymentShop.this, "请输入大于0的钱数", Toast.LENGTH_LONG).show();
        }
    }

    private boolean isZero(String price) {
        // Treats zero and negative amounts as not payable. Text that is not a number makes
        // parseFloat throw.
        return Float.parseFloat(price) <= 0;
    }

    /**
     * Sets the pay button's clickability and background together. Changing the radio selection
     * makes the button clickable again.
     */
    public void setButton(boolean clickable, int backgroundRes) {
        mPayment.setClickable(clickable);
        mPayment.setBackgroundResource(backgroundRes);
    }

    //接收跳转页面回传数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled selection leaves the current coupon fields as
        // they were.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // A RESULT_OK reply is expected to carry extras with "couponId". That id replaces
                // any earlier coupon.
                couponId = data.getExtras().getString("couponId");
                showCoupon(couponId);
                break;
        }
    }

    //显示优惠卷标签 并同步数据
    private void showCoupon(String couponId) {
        // The panel is shown before the request answers. changePrice may hide it again if the
        // typed amount is under the threshold.
        mCoupon.setVisibility(View.VISIBLE);
        HttpUtils.setLoadDiskCache(false);
        HttpUtils.get().url(ConnectConstants.couponInfoUrl()).params(ParamsMapUtils.getCouponInfo(couponId)).build().execute(new BeanCallBack(CouponInfo.class) {
            @Override
            public void onError(okhttp3.Call call, int statusCode, Exception e) {
                ShowErrorMessage.showErrorMessage(statusCode, svprogressHUD);
            }
            @Override
            public void onResponse(Object bean) {
                CouponInfo couponInfo = (CouponInfo) bean;
                tv_couponsName.setText("满" + couponInfo.getData().getFull_cut() + "元抵用" + couponInfo.getData().getAmount() + "元优惠券");
                // The threshold and deduction are stored before changePrice runs, because
                // changePrice reads these fields.
                fullPrice = couponInfo.getData().getFull_cut();
                tv_price.setText(couponInfo.getData().getAmount() + "元");
                facePrice = couponInfo.getData().getAmount();
                tv_useCondition.setText(couponInfo.getData().getCoupon_content());
                tv_userTimeDate.setText(couponInfo.getData().getStart_time() + "--" + couponInfo.getData().getEnd_time());
                LoadImagUtil.displayImage(couponInfo.getData().getUse_code(), iv_QrCode);
                tv_discount.setText("优惠码:" + couponInfo.getData().getCoupon_code());
                changePrice();
            }
            // This repeats the watcher's calculation using the current text of et_dollar. Unlike
            // the watcher, it keeps couponId, fullPrice and facePrice when hiding the panel, and
            // it subtracts without rounding to cents.
            private void changePrice() {
                String s = et_dollar.getText().toString();
                float couponPrice;
                if (TextUtils.isEmpty(fullPrice)) {
                    couponPrice = 0;
                } else {
                    couponPrice = Float.parseFloat(fullPrice);
                }

                float price;
                if (TextUtils.isEmpty(s)) {
                    price = 0;
                } else {
                    price = Float.parseFloat(s);
                }

                float faceValue;
                if (TextUtils.isEmpty(facePrice)) {
                    faceValue = 0;
                } else {
                    faceValue = Float.parseFloat(facePrice);
                }

                // For example, with threshold 100 and an empty input, the price is 0 < 100, so the
                // panel is hidden again and 0.0 is shown.
                if (price < couponPrice) {
                    mCoupon.setVisibility(View.GONE);
                    tv_price.setText("");
                    mPayText.setText(String.valueOf(price));
                } else {
                    // For example, 120 − 10 shows 110.0. With an amount of 12.34 the float
                    // difference is shown unrounded.
                    mPayText.setText(String.valueOf(price - faceValue));
                }

            }
        });
    }

    //检查是否有登录
    private boolean checkLoginState() {
        // Any stored value other than "0" counts as logged in.
        return !SharePrefrenceUnion.getLoginState().equals("0");
    }
}
