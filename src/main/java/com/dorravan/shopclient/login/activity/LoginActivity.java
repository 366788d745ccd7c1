/*
 * Login screen offering phone-and-password login, QQ or WeChat login through the Umeng share API,
 * and links to registration and password recovery. A phone login checks the network and the input,
 * posts the login parameters and hands the parsed reply to loginSuccess. A third-party login runs
 * doOauthVerify, and the shared umAuthListener then fetches the profile and posts it through the
 * same requestServer with isThird set, ending in thirdPlatform. Each success path stores login
 * state in SharePrefrenceUnion, sets result code 1 with a loginSuccess extra and finishes. Leaving
 * by a back path records "unLogin" instead.
 */
package com.dorravan.shopclient.login.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.login.bean.RegisterBean;
import com.dorravan.shopclient.login.bean.ThiredLogin;
import com.dorravan.shopclient.net.GsonParse;
import com.dorravan.shopclient.net.callback.StringCallback;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.dialog.AlertDialog;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.LogUtils;
import com.dorravan.shopclient.utils.MobileUtils;
import com.dorravan.shopclient.utils.UIUtils;
import com.dorravan.shopclient.utils.ViewUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Also acts as the TextWatcher for both input fields, so an edit in either field re-evaluates the
 * login button.
 */
public class LoginActivity extends BaseActivity implements TextWatcher {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.inputPhone_et)
    public EditText mInputPhone_et;//输入手机号码
    @BindView(R.id.inputPassword_et)
    public EditText mInputPassword_et;//输入手机密码


    @BindView(R.id.click_login_button)
    Button mClick_login_button;

    /**
     * Status overlay created in initView. Every login path uses it, and it is dismissed on resume,
     * on cancel and before a third-party reply is handled.
     */
    private SVProgressHUD mSvpProgressHUD;
    @BindView(R.id.toolbar_center_tv)
    TextView mToolbarCenter_tv;

    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRight_tv;
    private ProgressDialog dialog;

    /**
     * Assigned in initData. umAuthListener and the QQ and WeChat buttons call through it.
     */
    UMShareAPI mShareAPI;
        /**
         * One callback serves both QQ and WeChat. It is passed first to doOauthVerify and then to
         * getPlatformInfo, so onComplete runs twice per login: action 0 after authorization, which
         * requests the profile, and action 2 with the profile map, which is sent to the server.
         */
        private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtils.e("登录平台"+platform+"................."+action);
            // Branches by platform because each platform returns the profile under different keys.
            // Action values other than 0 and 2 do nothing.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                switch (action) {
                    case 0: //请求授权
                        mShareAPI.getPlatformInfo(LoginActivity.this, platform, umAuthListener);
                        break;
                    case 2: //获取用户信息
                        //数据返回完成保存数据
                        LogUtils.e("---------------");
                        String openid = data.get("openid");
                        String screen_name = data.get("screen_name");
                        String gender = data.get("gender");
                        // QQ reports gender as text, and the two texts map to "1" and "2" as the
                        // inline notes say. Any other text leaves sex as an empty string.
                        String sex = "";
                        if (gender.equals("男")) {
                            sex = "1";//1表示男用户
                        } else if (gender.equals("女")) {
                            sex = "2";//2表示女用户
                        }
                        LogUtils.e("用户详细信息："+openid+"..."+screen_name+"..."+gender+sex+"...");
                        String profile_image_url = data.get("profile_image_url");
                        // The profile fields are packed, with the platform tag "qq", into the map
                        // that requestServer posts as a third-party login.
                        Map<String, String> qqInfo = ParamsMapUtils.getThirdInfo(openid, "qq", screen_name, sex, profile_image_url);
                        LogUtils.e("昵称："+qqInfo.get("nickname"));
                        if (null != qqInfo && qqInfo.size() > 0) {
                            requestServer(qqInfo, true);
                        }else{
                            mSvpProgressHUD.showErrorWithStatus("三方信息获取失败");
                        }

                        LogUtils.e("用户信息："+data.toString());
                        break;

                }
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                switch (action) {
                    case 0: //请求授权
                        mShareAPI.getPlatformInfo(LoginActivity.this, platform, umAuthListener);
                        break;
                    case 2: //获取用户信息
                        //数据返回完成保存数据
                        String openid = data.get("openid");//微信
                        String nickname = data.get("nickname");//微信
                        // Unlike QQ, the WeChat sex value is passed through unchanged, and the tag
                        // is "wx".
                        String sex = data.get("sex");
                        String headImageUrl = data.get("headimgurl");//微信
                        Map<String, String> weChat = ParamsMapUtils.getThirdInfo(openid, "wx", nickname, sex, headImageUrl);
                        LogUtils.e("用户信息集合"+weChat.size());
                        if (null != weChat && weChat.size() > 0) {
                            requestServer(weChat, true);
                        }else{
                            mSvpProgressHUD.showErrorWithStatus("三方信息获取失败");
                        }

                        LogUtils.e("用户信息："+data.toString());
                        break;

                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.e(t.toString());
            // An error at either stage ends the attempt with a status message, and no retry is
            // made.
            mSvpProgressHUD.showErrorWithStatus("三方信息获取失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancelling only removes the overlay raised in onClick and shows no message.
            if (mSvpProgressHUD.isShowing()) {
                mSvpProgressHUD.dismiss();
            }
        }
    };

    @Override
    protected int getLayoutView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mSvpProgressHUD = new SVProgressHUD(this);
        mToolbarCenter_tv.setText(getResources().getString(R.string.login));
        mToolbarRight_tv.setText(getResources().getString(R.string.register));
        mInputPhone_et.addTextChangedListener(this);
        mInputPassword_et.addTextChangedListener(this);
        // The login button starts disabled, with the plain background, until afterTextChanged sees
        // enough input.
        ViewUtils.buttonBackgroundAndEnable(mClick_login_button,R.drawable.normal_button,false);
    }

    @Override
    protected void initData() {
        mShareAPI = UMShareAPI.get(this);
    }

    /**
     * A single handler for every bound click, dispatched by view id.
     */
    @OnClick({R.id.click_login_button, R.id.forget_password_tv, R.id.shortcut_tv, R.id.toolbar_left_ib, R.id.QQ_ib, R.id.toolbar_right_tv, R.id.WeChat_ib})
    public void onClick(View view) {
        // The soft keyboard is hidden before dispatch. shortcut_tv is listed in the annotation but
        // has no case, so a click on it only hides the keyboard.
        MobileUtils.hideInputMethodManager(this, view);
        switch (view.getId()) {
            case R.id.toolbar_left_ib://返回
                // Leaving through the toolbar records "unLogin" in the same way as onBackPressed
                // and sets no result.
                SharePrefrenceUnion.setLoginCancel("unLogin");
                finish();
                break;
            case R.id.click_login_button://点击登录
                clickLogin();
                break;
            case R.id.toolbar_right_tv://立即注册
                enterActivity(RegisterActivity.class);
                break;
            case R.id.forget_password_tv://忘记密码
                enterActivity(ForGetPassword.class);
                break;
            case R.id.QQ_ib://QQ登录
                // OAuth starts only when the client is installed. Otherwise a dialog offers the
                // app-market page for that client's package.
                boolean isQQClientAvailable=mShareAPI.isInstall(this,SHARE_MEDIA.QQ);
                if(isQQClientAvailable){
                    // The masked overlay stays up while the external client handles authorization.
                    // onResume or the cancel callback removes it if no reply arrives.
                    mSvpProgressHUD.showWithStatus("QQ登录中...", SVProgressHUD.SVProgressHUDMaskType.Black);
                    clickQQorWeChat(SHARE_MEDIA.QQ);
                } else{
                    new AlertDialog(this).builder()
                            .setMsg("\r\nQQ客户端未安装，是否进入应用市场下载？")
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent2 = getIntents(LoginActivity.this,"com.tencent.mobileqq");
                                    //没有可处理的应用市场时不跳转
                                    boolean noActivity = judge(LoginActivity.this, intent2);
                                    if (!noActivity) {
                                        startActivity(intent2);
                                    }
                                }
                            }).setPositiveButton("取消", new View.OnClickListener() {
                        public void onClick(View v) {
                        }
                    }).show();
                }
                break;
            case R.id.WeChat_ib:
                boolean isWeixinAvailable=mShareAPI.isInstall(this,SHARE_MEDIA.WEIXIN);
                if(isWeixinAvailable){
                    mSvpProgressHUD.showWithStatus("微信登录中...", SVProgressHUD.SVProgressHUDMaskType.Black);
                    clickQQorWeChat(SHARE_MEDIA.WEIXIN);
                } else {
                    new AlertDialog(this).builder()
                            .setMsg("\r\n微信客户端未安装，是否进入应用市场下载？")
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same market-page flow as the QQ branch, for the WeChat
                                    // client package.
                                    Intent intent1 = getIntents(LoginActivity.this,"com.tencent.mm");
                                    //没有可处理的应用市场时不跳转
                                    boolean noActivity = judge(LoginActivity.this, intent1);
                                    if (!noActivity) {
                                        startActivity(intent1);
                                    }
                                }
                            }).setPositiveButton("取消", new View.OnClickListener() {
                        public void onClick(View v) {
                        }
                    }).show();
                }
                break;
        }
    }
    /**
     * 第三方登录QQ或者微信
     * @param platform
     */
    private void clickQQorWeChat(SHARE_MEDIA platform) {
        // umeng 登录，QQ和微信共用一个回调接口
        mShareAPI.doOauthVerify(this, platform, umAuthListener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the share API, which handles the result that comes
        // back from the QQ or WeChat client after authorization.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 登录
     */
    public void clickLogin() {

        // Both values are trimmed, so input that passed the length check can still be empty here.
        // For example, a password of four spaces enables the button but trims to "" and is
        // rejected by checkInput.
        String mPhoneNumber = mInputPhone_et.getText().toString().trim();
        String mPassword = mInputPassword_et.getText().toString().trim();
        // The network is checked before the input, so an offline user sees the connection error
        // even when the input is also invalid.
        if (MobileUtils.isNetworkConnected(this)) {
            if (checkInput(mPhoneNumber, mPassword)) {
                mSvpProgressHUD.showInfoWithStatus(getString(R.string.waitLogin));
                requestNetWork(mPhoneNumber, mPassword);
            }
        } else {
            mSvpProgressHUD.showErrorWithStatus(getString(R.string.unConnectNetWork));
        }
    }

    @Override
    protected void onResume() {
        // Clears an overlay left showing on return from another screen, for example the QQ or
        // WeChat client after an unfinished authorization.
        if (mSvpProgressHUD.isShowing()){
            mSvpProgressHUD.dismiss();
        }
        super.onResume();
    }

    /**
     * 普通登录请求网络
     * @param phone
     * @param password
     */
    private void requestNetWork(String phone,String password) {
        //封装参数
        Map<String, String> loginParams = ParamsMapUtils.getLoginParams(
                phone,
                password);
        //联网请求
        requestServer(loginParams, false);

    }

    /**
     * Shared by both login paths. isThird decides which bean the reply is parsed into and which
     * handler receives it.
     */
    private void requestServer(Map<String, String> loginParams, final boolean isThird) {
        // Disk-cache loading is switched off on the shared HttpUtils setting before every login
        // post.
        HttpUtils.setLoadDiskCache(false);
        HttpUtils.post().
                url(ConnectConstants.baseUrl).
                params(loginParams).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        // On failure the overlay is dismissed and the response code goes to
                        // ShowErrorMessage, which reports through that same overlay.
                        mSvpProgressHUD.dismiss();
                        ShowErrorMessage.showErrorMessage(responseCode, mSvpProgressHUD);
                    }
                    @Override
                    public void onResponse(String bean) {
                        if (isThird) {
                            //解析
                            ThiredLogin thirdLogin = GsonParse.jsonParse(bean, ThiredLogin.class);
                            thirdPlatform(thirdLogin);

                        } else {
                            //解析
                            RegisterBean registerBean = GsonParse.jsonParse(bean, RegisterBean.class);
                            // A phone-login reply marks the session as not third-party before its
                            // status is checked, whether or not the login succeeded.
                            SharePrefrenceUnion.setThirdLoginState(false);
                            loginSuccess(registerBean);
                        }
                    }
                });
    }

    /**
     * 解析第三方登录
     * @param thirdLogin
     */
    private void thirdPlatform(ThiredLogin thirdLogin) {
        // The overlay from onClick is dismissed first so that the success or error message below
        // can replace it.
        if (mSvpProgressHUD.isShowing()) {
            mSvpProgressHUD.dismiss();
        }
        // A null parse result clears the stored user id and reports failure.
        if (null != thirdLogin) {
            // Status "1" means success. The login flags, user id and third-party flag are stored
            // before the phone-binding state.
            if (thirdLogin.getStatus().equals("1")) {
                SharePrefrenceUnion.setLoginCancel("Login");
                SharePrefrenceUnion.setLoginState(thirdLogin.getStatus());
                SharePrefrenceUnion.setUserId(thirdLogin.getData().getUser_id());
                SharePrefrenceUnion.setThirdLoginState(true);
                // The binding state is updated only for "1" (not bound) or "2" (bound). Any other
                // value leaves the previously stored state.
                if (thirdLogin.getData().getState().equals("1")) {//1表示未绑定，2表示绑定
                    SharePrefrenceUnion.setBindPhoneState(false);

                } else if (thirdLogin.getData().getState().equals("2")) {
                    SharePrefrenceUnion.setBindPhoneState(true);

                }
                LogUtils.e("第三方登录成功结束当前界面");
                mSvpProgressHUD.showSuccessWithStatus(thirdLogin.getNote());
                Intent intent = new Intent();
                intent.putExtra("loginSuccess","loginSuccess");
                // Result code 1 with the loginSuccess extra tells the caller that login succeeded.
                // The back paths finish without setting it.
                setResult(1,intent);
                finish();
            } else {
                mSvpProgressHUD.showErrorWithStatus(thirdLogin.getNote());
            }

        } else {
            SharePrefrenceUnion.setUserId("");
            mSvpProgressHUD.showErrorWithStatus("三方信息获取失败");
        }
    }

    /**
     * 普通登录
     * @param registerBean
     */
    private void loginSuccess(RegisterBean registerBean) {
        // Same success contract as thirdPlatform, but the user id is the whole data field and the
        // phone-binding state is not touched. A failed status clears the stored user id.
        if (registerBean.getStatus().equals("1")) {
            mSvpProgressHUD.showSuccessWithStatus(registerBean.getNote());
            SharePrefrenceUnion.setLoginState(registerBean.getStatus());
            SharePrefrenceUnion.setUserId(registerBean.getData());
            SharePrefrenceUnion.setLoginCancel("Login");
            Intent intent = new Intent();
            intent.putExtra("loginSuccess","loginSuccess");
            setResult(1,intent);
            finish();
        } else {
            SharePrefrenceUnion.setUserId("");
            mSvpProgressHUD.showErrorWithStatus(registerBean.getNote());
        }
    }

    /**
     * 校验输入
     * @param phone
     * @param password
     * @return
     */
    private boolean checkInput(String phone, String password) {
        // The phone format is checked first, so a bad number is reported even when the password is
        // also empty. Both failures shake the phone field.
        if (MobileUtils.isMobileNO(phone)) {
            if (TextUtils.isEmpty(password)) {
                mSvpProgressHUD.showErrorWithStatus("请输入密码");
                mInputPhone_et.startAnimation(ViewUtils.shakeAnimation(5));
                return false;
            } else
                return true;
        } else {
            mSvpProgressHUD.showErrorWithStatus("请输入正确的手机号码");
            mInputPhone_et.startAnimation(ViewUtils.shakeAnimation(5));
            return false;
        }
    }

    /**
     *进入新的页面
     */
    private void enterActivity(Class<?> cls) {
        UIUtils.startActivity(this,cls,null,false);
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enables the login button once the phone field holds at least 11 characters and the
        // password at least 4. For example, 11 digits with a 3-character password keeps it
        // disabled. Both fields are read directly, so it does not matter which field's edit s came
        // from.
        if (mInputPhone_et.length()>=11 && mInputPassword_et.length()>=4){
            ViewUtils.buttonBackgroundAndEnable(mClick_login_button,R.drawable.login_button_selector,true);
        }else{
            ViewUtils.buttonBackgroundAndEnable(mClick_login_button,R.drawable.normal_button,false);

        }
    }
    @Override
    public void onBackPressed() {
        // Back records "unLogin" and finishes without calling super and without setting a result.
        SharePrefrenceUnion.setLoginCancel("unLogin");
        finish();
    }

    /**
     * Builds an app-market details link for the given package. The context is used only to log the
     * caller's own package name.
     */
    public static Intent getIntents(Context context, String packageName) {
        LogUtils.e("getPackageName:"+context.getPackageName());
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName));
    }
    /**
     * Opens url in whatever activity handles it. NEW_TASK lets a context that is not an activity
     * start it.
     */
    public static void start(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 没有能处理该意图的应用时返回true
     */
    public static boolean judge(Context context, Intent intent) {
        // GET_RESOLVED_FILTER only adds filter details to each match. Only whether the list is
        // empty decides the answer.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        return list == null || list.isEmpty();
    }

    /**
     * A case-insensitive linear scan of all installed packages that returns true on the first name
     * match.
     */
    private boolean isAvailable(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName))

                return true;
        }
        return false;
    }

    @Override
    protected void onStop() {
        // A non-null dialog is dismissed before the activity stops.
        if(dialog!=null){
            dialog.dismiss();
        }
        super.onStop();
    }

}
