/*
 * Shows the user's profile page. initView inflates the layout, binds its views and click methods
 * through ButterKnife and builds the shared prompt dialog. When a user id is stored, initData
 * loads the avatar, nickname and balance from the server. Each menu row opens either a
 * HomeDetailActivity page, chosen by a "path" extra, or a native screen. For third-party logins,
 * most rows first require a bound phone number and otherwise offer a dialog that leads to
 * BindTelActivity. onActivityResult refreshes the header after a login or a profile edit.
 */
package com.dorravan.shopclient.mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseFragment;
import com.dorravan.shopclient.home.activity.HomeDetailActivity;
import com.dorravan.shopclient.mine.activity.BaseEditActivity;
import com.dorravan.shopclient.mine.activity.BindTelActivity;
import com.dorravan.shopclient.mine.activity.IntegralMall;
import com.dorravan.shopclient.mine.activity.MineIntegral;
import com.dorravan.shopclient.mine.activity.SettingsActivity;
import com.dorravan.shopclient.mine.beans.UserInfo;
import com.dorravan.shopclient.mine.beans.UserInfodata;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.L;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.dialog.AlertDialog;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.ui.view.RoundImageView;
import com.dorravan.shopclient.utils.LoadImagUtil;
import com.dorravan.shopclient.utils.LogUtils;

import okhttp3.Call;

public class MineFragment extends BaseFragment {


    /**
     * Package-private so the binder in this package can assign and clear these fields.
     */
    @BindView(R.id.ll_base)
    LinearLayout baseLinearLayout;
    @BindView(R.id.ll_sponsormarket)
    LinearLayout sponsormarketLinearLayout;
    @BindView(R.id.ll_sponsor)
    LinearLayout sponsorLinearLayout;
    @BindView(R.id.ll_order)
    LinearLayout orderLinearLayout;
    @BindView(R.id.ll_settings)
    LinearLayout settingsLinearLayout;
    @BindView(R.id.ll_tag)
    LinearLayout tagLinearLayout;
    @BindView(R.id.ll_text)
    LinearLayout textLinearLayout;

    @BindView(R.id.uImage)
    RoundImageView uImage;
    @BindView(R.id.tv_username)
    TextView userName;
    @BindView(R.id.tv_usefulIntegral)
    TextView tv_usefulIntegral;

    /**
     * Holds the customer-service label; customTel reads the number to dial from this text.
     */
    @BindView(R.id.customTel)
    TextView tv_tel;


    /**
     * Shared by the handlers that start an activity directly; the phone-gated paths build local
     * intents instead.
     */
    private Intent intent;
    /**
     * Set only in initData, where it decides whether to fetch; getUserInfo reads the id from
     * SharePrefrenceUnion again.
     */
    private String userId;
    /**
     * Created only in initData; getUserInfo and its callbacks use it, so getUserInfo must not run
     * before initData.
     */
    SVProgressHUD mSVProgressHUD;

    /**
     * Built once in initView and reused by every bind-phone prompt; customTel builds its own
     * dialog instead.
     */
    private AlertDialog alertDialog ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Fills the @BindView fields and hooks the @OnClick methods on this inflated view.
        ButterKnife.bind(this, view);
        alertDialog = new AlertDialog(getContext());
        return view;
    }

    @Override
    protected void initData() {
        mSVProgressHUD = new SVProgressHUD(getContext());
        // Fetches only when the id is neither null nor empty. "".equals(null) is false, so a null
        // id passes the first test and is stopped by the second; in both cases the header stays as
        // laid out.
        userId = SharePrefrenceUnion.getUserId();
        if (!"".equals(userId) && userId != null) {
            getUserInfo();
        }
    }



    private void getUserInfo() {
        // Shows the "loading data" HUD with a black mask; both callbacks dismiss it first.
        mSVProgressHUD.showWithStatus("正在加载数据！", SVProgressHUD.SVProgressHUDMaskType.Black);
        // Switches off HttpUtils disk caching through a static call before the request is built.
        HttpUtils.setLoadDiskCache(false);
        // The id is read from preferences again rather than from the userId field, so a refresh
        // triggered by a login result sends the current id.
        HttpUtils.get()
                .url(ConnectConstants.userInfoUrl())
                .params(ParamsMapUtils.getUserInfoParams(SharePrefrenceUnion.getUserId()))
                .build()
                .execute(new BeanCallBack(UserInfo.class) {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        // Dismisses the loading HUD, then passes the response code to
                        // ShowErrorMessage together with the same HUD so it can report the
                        // failure.
                        mSVProgressHUD.dismiss();
                        ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);
                    }

                    @Override
                    public void onResponse(Object object) {
                        mSVProgressHUD.dismiss();
                        L.debug = true;
                        L.e("ok" + object.toString());
                        // BeanCallBack was given UserInfo.class, so the result is cast back to
                        // UserInfo; a null result leaves the header unchanged.
                        UserInfo userInfo = ((UserInfo) object);
                        if (userInfo != null) {
                            UserInfodata data = userInfo.getData();
                            if (data != null) {
                                LogUtils.e(data.toString());
                                // Each header value is applied only when the server sends it
                                // non-empty, so a missing avatar, name or balance keeps whatever
                                // is already shown.
                                if (!TextUtils.isEmpty(data.getAvatar_url()))
                                    LoadImagUtil.displayImage(data.getAvatar_url(), uImage);
                                if (!TextUtils.isEmpty(data.getNick_name()))
                                    userName.setText(data.getNick_name());
                                if (!TextUtils.isEmpty(data.getUser_balance()))
                                    tv_usefulIntegral.setText(data.getUser_balance());
                            } else {
                                // A response without a data block is shown as logged out: the name
                                // becomes "未登录" (not logged in) and the server's note appears as
                                // an error.
                                userName.setText("未登录");
                                mSVProgressHUD.showErrorWithStatus(userInfo.getNote());
                            }
                        }

                    }
                });
    }


    @OnClick(R.id.ll_base)
    public void base_linearLayout() {
        intent = new Intent(getContext(),
                BaseEditActivity.class);
        // Request code 200 is passed, but onActivityResult switches on the result code, so the new
        // name and icon appear only if the edit screen finishes with result code 200.
        startActivityForResult(intent, 200);
    }

    @OnClick(R.id.ll_shopCart)
    public void shopcart_linearLayout() {
        // The same gate is used by the other account rows: a login flagged under "thiredLogin"
        // must also have a bound phone, while other logins go straight through.
        if(SharePrefrenceUnion.getThirdLoginState("thiredLogin")) {
            if(SharePrefrenceUnion.bindPhoneState()) {
                Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
                intent.putExtra("path", ConnectConstants.shopCart());
                startActivity(intent);
            } else {
                // The "去绑定" (go bind) button opens BindTelActivity; the "不了" (no thanks) button
                // has an empty handler.
                alertDialog.builder()
                        .setMsg("您还没有绑定手机号码，无法查看积分！\r\n现在绑定手机号码还有积分赠送哦！")
                        .setNegativeButton("去绑定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(),
                                        BindTelActivity.class);
                                startActivity(intent);
                            }
                        })
                        .setPositiveButton("不了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        } else {
            Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
            intent.putExtra("path", ConnectConstants.shopCart());
            startActivity(intent);
        }
    }

    /**
     * Settings opens without any login or phone check.
     */
    @OnClick(R.id.ll_settings)
    public void settings_linearLayout() {
        intent = new Intent(getContext(),
                SettingsActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the message centre, behind the same phone-binding gate as the shopping cart.
     */
    @OnClick(R.id.ll_text)
    public void text_linearLayout() {
        if(SharePrefrenceUnion.getThirdLoginState("thiredLogin")) {
            if(SharePrefrenceUnion.bindPhoneState())
                goHomeDetails();
            else {
                alertDialog.builder()
                        .setMsg("您还没有绑定手机号码，无法查看消息！\r\n现在绑定手机号码还有积分赠送哦！")
                        .setNegativeButton("去绑定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(),
                                        BindTelActivity.class);
                                startActivity(intent);
                            }
                        })
                        .setPositiveButton("不了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        }
        else
            goHomeDetails();
    }

    /**
     * Opens the message-centre URL in HomeDetailActivity through the "path" extra, the same key
     * used by the cart, order and coupon pages.
     */
    private void goHomeDetails(){
        Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
        intent.putExtra("path", ConnectConstants.getmessageCenterUrl());
        startActivity(intent);
    }

    /**
     * Orders, behind the phone-binding gate; the page path carries the user id.
     */
    @OnClick(R.id.ll_order)
    public void order_linearLayout() {
        if(SharePrefrenceUnion.getThirdLoginState("thiredLogin")) {
            if(SharePrefrenceUnion.bindPhoneState()) {
                goOrderAndTag();
            } else {
                alertDialog.builder()
                        .setMsg("您还没有绑定手机号码，无法查看积分！\r\n现在去绑定手机号码还有积分赠送哦！")
                        .setNegativeButton("去绑定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(),
                                        BindTelActivity.class);
                                startActivity(intent);
                            }
                        })
                        .setPositiveButton("不了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        } else
            goOrderAndTag();
    }

    /**
     * Appends the current user id as a query parameter; for an id of 42 the path is the order-list
     * URL followed by "?user_id=42".
     */
    private void goOrderAndTag(){
        Intent intent = new Intent(getContext(), HomeDetailActivity.class);
        intent.putExtra("path", ConnectConstants.orderList() + "?user_id=" + SharePrefrenceUnion.getUserId() );
        startActivity(intent);
    }

    /**
     * Coupons, behind the same gate; goTag opens the coupon URL in HomeDetailActivity.
     */
    @OnClick(R.id.ll_tag)
    public void tag_linearLayout() {
        if(SharePrefrenceUnion.getThirdLoginState("thiredLogin")) {
            if (SharePrefrenceUnion.bindPhoneState()) {
                goTag();
            } else {
                alertDialog.builder()
                        .setMsg("您还没有绑定手机号码，无法查看优惠券！\r\n现在绑定手机号码还有积分赠送哦！")
                        .setNegativeButton("去绑定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(),
                                        BindTelActivity.class);
                                startActivity(intent);
                            }
                        })
                        .setPositiveButton("不了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        } else
            goTag();
    }

    private void goTag(){
        Intent intent = new Intent(getContext(), HomeDetailActivity.class);
        intent.putExtra("path", ConnectConstants.getcouponUrl() );
        startActivity(intent);
    }

    /**
     * Points mall, behind the same gate; unlike the web pages, it opens the native IntegralMall
     * activity.
     */
    @OnClick(R.id.ll_sponsormarket)
    public void sponsormarket_linearLayout() {
        if(SharePrefrenceUnion.getThirdLoginState("thiredLogin")) {
            if (SharePrefrenceUnion.bindPhoneState()) {
                goIntegralMall();
            } else {
                alertDialog.builder()
                        .setMsg("您还没有绑定手机号码，无法进入积分商城！\r\n现在去绑定手机号码还有积分赠送哦！")
                        .setNegativeButton("去绑定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(),
                                        BindTelActivity.class);
                                startActivity(intent);
                            }
                        })
                        .setPositiveButton("不了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        } else
            goIntegralMall();
    }

    private void goIntegralMall(){
        intent = new Intent(getContext(),
                IntegralMall.class);
        startActivity(intent);
    }

    /**
     * My points, behind the same gate; it opens the native MineIntegral activity through
     * goMineIntegral.
     */
    @OnClick(R.id.ll_sponsor)
    public void sponsor_linearLayout() {
        if(SharePrefrenceUnion.getThirdLoginState("thiredLogin")) {
            if (SharePrefrenceUnion.bindPhoneState()) {
                goMineIntegral();
            } else {
                alertDialog.builder()
                        .setMsg("您还没有绑定手机号码，无法查看积分！\r\n现在去绑定手机号码还有积分赠送哦！")
                        .setNegativeButton("去绑定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(),
                                        BindTelActivity.class);
                                startActivity(intent);
                            }
                        })
                        .setPositiveButton("不了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        }  else
            goMineIntegral();
    }

    /**
     * Builds a new dialog that shows the number, and dials only if the user taps "拨打" (dial).
     */
    @OnClick(R.id.ll_custom)
    public void customTel(){
        // For a label such as "Hotline: 0123 4567", the substring keeps "0123 4567", which is both
        // the dialog text and the number dialled.
        String label = tv_tel.getText().toString();
        // the number shown starts at the first '0' of the label text
        final String phone =label.substring(label.indexOf("0"));
        if(!TextUtils.isEmpty(phone))
            new AlertDialog(getContext()).builder()
                .setMsg(phone)
                .setNegativeButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                                .parse("tel:" + phone));
                        startActivity(intent);
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    private void goMineIntegral(){
        intent = new Intent(getContext(),
                MineIntegral.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode, not requestCode: 1 is handled as a login result and 200 as a
        // profile-edit result, while any other code only reaches super.
        switch (resultCode) {
            case 1:
                if(null!=data) {
                    // Only a non-empty "loginSuccess" extra triggers a refetch through
                    // getUserInfo, which needs the HUD created in initData.
                    String loginSuccess= data.getStringExtra("loginSuccess");
                    if(!TextUtils.isEmpty(loginSuccess))
                        getUserInfo();
                }
                break;

            case 200:
                if (null != data) {
                    String name = data.getStringExtra("username");
                    // A missing or empty name resets the label to "未登录" (not logged in), while a
                    // missing or empty icon URL leaves the current avatar.
                    userName.setText(TextUtils.isEmpty(name) ? "未登录" : name);
                    String iconUrl = data.getStringExtra("iconUrl");
                    if (!TextUtils.isEmpty(iconUrl))
                        LoadImagUtil.displayImage(iconUrl, uImage);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
