/*
 * Runs the settings screen: rows open password management, common settings and the share page, the
 * back icon and the back key close it, and a logout button clears the stored login and returns to
 * LoginActivity. onCreate binds views, builds the progress HUD and prepares a share listener. When
 * a share succeeds, that listener asks the server for a points award and reports the result in the
 * HUD. The AlertDialog created in initView is reused by passwordManager and carried across state
 * saves through onSaveInstanceState and onRestoreInstanceState.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.login.activity.LoginActivity;
import com.dorravan.shopclient.mine.beans.GetShareIntegralGivingBean;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.dialog.AlertDialog;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import okhttp3.Call;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_exitsafely)
    Button exitsafely;
    private Intent intent;
    private AlertDialog alertDialog;
    /**
     * Set to this instance at construction, and every intent and dialog here uses it as the
     * context.
     */
    Context context = SettingsActivity.this;
    /**
     * Built on this instance in onCreate; every callback reaches it.
     */
    SVProgressHUD mSVProgressHUD;
    /**
     * Assigned by initShareListener, which onCreate calls.
     */
    public UMShareListener umShareListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs SettingsActivity$$ViewBinder, which fills title and exitsafely and attaches the
        // five click handlers.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(context);

        initShareListener();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        title.setText("设置");
        // This dialog is used by passwordManager, and onRestoreInstanceState may later replace it
        // with the saved one.
        alertDialog = new AlertDialog(context);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.ll_passwordmanager)
    public void passwordManager() {

        // A third-party login without a bound phone gets a dialog offering BindTelActivity. Every
        // other case, including a third-party account with a bound phone, goes straight to
        // ModifyPasswordActivity.
        if (SharePrefrenceUnion.getThirdLoginState("thiredLogin") && !SharePrefrenceUnion.bindPhoneState()) {
            alertDialog.builder()
                    .setMsg("您还没有绑定手机号码，所以不需要管理密码哦！")
                    .setNegativeButton("去绑定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            intent = new Intent(context, BindTelActivity.class);
                            startActivity(intent);
                        }
                    }).setPositiveButton("不了", new View.OnClickListener() {
                // The decline button has an empty handler and adds no action of its own.
                @Override
                public void onClick(View v) {

                }
            }).show();
        } else {
            intent = new Intent(context, ModifyPasswordActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_commonsettings)
    public void commonsettings() {
        intent = new Intent(context, CommonSettingsActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.ll_share)
    public void share() {
        // Opens the same CommentActivity as the second row of ProfitIntegral.
        startActivity(new Intent(context, CommentActivity.class));
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.btn_exitsafely)
    public void exitsafely() {
        String state = SharePrefrenceUnion.getLoginState();
        // "0".equals tolerates a null state, so any value other than "0", null included, counts as
        // logged in and reaches the confirmation dialog.
        if ("0".equals(state)) {
            mSVProgressHUD.showErrorWithStatus("您没有登录！");
        } else {
            // A fresh dialog is built here rather than reusing the alertDialog field.
            new AlertDialog(context).builder()
                    .setMsg("确定退出吗？")
                    .setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logout resets the login state to "0", the user id to empty and the
                            // cancel marker, then opens LoginActivity and finishes this screen so
                            // back does not return to settings.
                            SharePrefrenceUnion.setLoginState("0");
                            SharePrefrenceUnion.setUserId("");
                            SharePrefrenceUnion.setLoginCancel("unLogin");
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }).setPositiveButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        }
    }

    /**
     * 初始化分享监听
     */
    public void initShareListener() {
        umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Disk caching is switched off on HttpUtils before the award request, and the user
                // id is read at the moment of the share.
                HttpUtils.setLoadDiskCache(false);
                HttpUtils.get().url(ConnectConstants.shareIntegralGivingUrl()).params(ParamsMapUtils.getShareIntegralGiving(SharePrefrenceUnion.getUserId())).build().execute(new BeanCallBack(GetShareIntegralGivingBean.class) {
                    @Override
                    public void onError(Call call, int code, Exception e) {
                        ShowErrorMessage.showErrorMessage(code, mSVProgressHUD);
                    }

                    @Override
                    public void onResponse(Object bean) {
                        GetShareIntegralGivingBean beans = (GetShareIntegralGivingBean) bean;
                        // A success message appears only for a non-null bean with status "1" and a
                        // non-empty note; every other response is silent.
                        if (beans != null) {
                            if ("1".equals(beans.status)) {
                                if (!TextUtils.isEmpty(beans.note)) {
                                    mSVProgressHUD.showSuccessWithStatus("分享成功！\r\n" + beans.note);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The throwable's text is shown in the HUD and its stack trace is printed.
                mSVProgressHUD.showErrorWithStatus(" 分享失败！" + t.toString());
                t.printStackTrace();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                // The platform's string form leads the cancel message.
                mSVProgressHUD.showErrorWithStatus(platform + " 分享已取消！");
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** forward the result to the Umeng share SDK **/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // putSerializable accepts the dialog only because AlertDialog implements Serializable.
        super.onSaveInstanceState(outState);
        // The key "dialog" is read back in onRestoreInstanceState.
        outState.putSerializable("dialog", alertDialog);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the dialog created in initView with the saved object.
        alertDialog = (AlertDialog) savedInstanceState.getSerializable("dialog");
    }


}
