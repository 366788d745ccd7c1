/*
 * Runs the forgot-password screen: the user enters a phone number, requests a verification code,
 * types the code and the new password twice, then submits. A single TextWatcher on all four inputs
 * enables the confirm button only when every field reaches a minimum length, and clicks reach
 * onclick, which dispatches by view id. Requesting a code disables the code button and starts a
 * countdown that re-enables it; a request error or an emptied phone field resets it early.
 * Submitting validates the input, then posts to the server and closes the screen shortly after a
 * success status.
 */
package com.dorravan.shopclient.login.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.login.bean.RegisterBean;
import com.dorravan.shopclient.net.GsonParse;
import com.dorravan.shopclient.net.callback.StringCallback;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.CountDownTimer;
import com.dorravan.shopclient.utils.LogUtils;
import com.dorravan.shopclient.utils.MobileUtils;
import com.dorravan.shopclient.utils.ViewUtils;

import okhttp3.Call;

/**
 * Implementing TextWatcher lets this one activity instance listen to all four edit texts
 * registered in initView.
 */
public class ForGetPassword extends BaseActivity implements TextWatcher {

    private static final String TAG = "ForGetPassword";

    @BindView(R.id.forget_phone_et)
    EditText mForget_phone_et;
    @BindView(R.id.forget_testCode_et)
    EditText mForget_testCode_et;
    @BindView(R.id.forget_codeTest_button)
    Button mForget_codeTest_button;
    @BindView(R.id.forget_password_et)
    EditText mForget_password_et;
    @BindView(R.id.confirm_password_et)
    EditText mConfirm_password_et;
    @BindView(R.id.confirm_password_button)
    Button mConfirm_password_button;

    @BindView(R.id.toolbar_center_tv)
    TextView mToolbarCenter_forget_tv;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRight_forget_tv;

    /**
     * Read only once, when mCountDownTimer is built during field initialization, so changing it
     * afterwards does not change the running timer.
     */
    private int count_down_timer = 60;       //验证码剩余时间
    private final int COUNT_DOWN_INTERVAL = 1000;  //验证码计时周期

    /**
     * Fixed use-type value sent with the phone number in the verification code request.
     */
    private final String USE_TYPE = "wj";
    private SVProgressHUD mSVProgressHUD;
    /**
     * 计时器
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(count_down_timer, COUNT_DOWN_INTERVAL) {
        @Override
        public void onTick(long secondsUntilFinished) {
            mForget_codeTest_button.setText(secondsUntilFinished + "S后重获");
        }

        @Override
        public void onFinish() {
            mForget_codeTest_button.setText("发送验证码");
            mForget_codeTest_button.setEnabled(true);
        }
    };

    @Override
    protected int getLayoutView() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        mToolbarCenter_forget_tv.setText(getResources().getString(R.string.forgetPassword));
        mToolbarRight_forget_tv.setVisibility(View.GONE);

        mForget_phone_et.addTextChangedListener(this);
        mForget_testCode_et.addTextChangedListener(this);
        mForget_password_et.addTextChangedListener(this);
        mConfirm_password_et.addTextChangedListener(this);

        mSVProgressHUD = new SVProgressHUD(this);
        // The confirm button starts disabled with the plain background; afterTextChanged switches
        // it on once all fields are long enough.
        ViewUtils.buttonBackgroundAndEnable(mConfirm_password_button, R.drawable.normal_button, false);

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.forget_codeTest_button, R.id.confirm_password_button, R.id.toolbar_left_ib})
    public void onclick(View view) {
        // The keyboard is hidden for every handled click, before the switch chooses an action.
        MobileUtils.hideInputMethodManager(this, view);
        switch (view.getId()) {
            case R.id.forget_codeTest_button:
                String phone = mForget_phone_et.getText().toString().trim();
                if (MobileUtils.isMobileNO(phone)) {
                    if (MobileUtils.isNetworkConnected(ForGetPassword.this)) {
                        // The button is disabled and the countdown started before the request goes
                        // out, so repeated taps cannot send another request while one is pending.
                        // For example, a phone of "123" fails isMobileNO, shows an error and
                        // leaves the button enabled with no countdown.
                        mForget_codeTest_button.setEnabled(false);
                        mCountDownTimer.start();
                        requestTestCode(phone);
                    } else {
                        mSVProgressHUD.showErrorWithStatus(getString(R.string.unConnectNetWork));
                    }
                } else {
                    mSVProgressHUD.showErrorWithStatus("请输入正确的手机号码");
                }
                break;

            case R.id.confirm_password_button:
                clickConfirmButton();
                break;

            case R.id.toolbar_left_ib:
                finish();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void requestTestCode(String phone) {
        HttpUtils.setLoadDiskCache(false);
        HttpUtils.get()
                .url(ConnectConstants.baseUrl)
                .params(ParamsMapUtils.getVerifyCodeParams(phone, USE_TYPE))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        // On failure the countdown is cancelled and reset so the user can ask for
                        // a new code right away.
                        ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);
                        mCountDownTimer.cancel();
                        mCountDownTimer.onFinish();
                    }

                    @Override
                    public void onResponse(String bean) {
                        RegisterBean registerBean = GsonParse.jsonParse(bean, RegisterBean.class);
                        LogUtils.e("验证码：" + (registerBean != null ? registerBean.getStatus() : null));
                        // A null parse result shows a generic server error; otherwise status "1"
                        // counts as success, and the server's note is shown in either case.
                        if (registerBean != null) {
                            if (registerBean.getStatus().equals("1")) {
                                mSVProgressHUD.showSuccessWithStatus(registerBean.getNote());
                            } else {
                                mSVProgressHUD.showErrorWithStatus(registerBean.getNote());
                            }
                        } else {
                            mSVProgressHUD.showErrorWithStatus("服务器异常");
                        }
                    }
                });
    }

    /**
     * Inputs are validated before the network is checked, so invalid input never reaches the
     * connectivity check or the request.
     */
    private void clickConfirmButton() {
        String mForgetPhone = mForget_phone_et.getText().toString().trim();
        String mTestCode = mForget_testCode_et.getText().toString().trim();
        String mForgetPassword = mForget_password_et.getText().toString().trim();
        String mConfirmPassword = mConfirm_password_et.getText().toString().trim();
        if (checkInput(mForgetPhone, mTestCode, mForgetPassword, mConfirmPassword)) {
            if (MobileUtils.isNetworkConnected(ForGetPassword.this)) {
                // requestServe takes the code before the password, but getForgetPasswordParams
                // receives the password before the code; the confirm value is sent, which
                // checkInput has already made equal to the password.
                requestServe(mForgetPhone, mTestCode,mConfirmPassword);
            } else {
                mSVProgressHUD.showErrorWithStatus(getString(R.string.unConnectNetWork));
            }
        }
    }

    private void requestServe(String mForgetPhone, final String mTestCode, String mConfirmPassword) {
        HttpUtils.setLoadDiskCache(false);
        HttpUtils.post()
                .url(ConnectConstants.baseUrl)
                .params(ParamsMapUtils.getForgetPasswordParams(mForgetPhone, mConfirmPassword, mTestCode))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        // Unlike the code request, no countdown state needs resetting here.
                        ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);
                    }

                    @Override
                    public void onResponse(String bean) {
                        LogUtils.e("修改密码："+bean.toString());
                        RegisterBean registerBean = GsonParse.jsonParse(bean, RegisterBean.class);
                        if (registerBean != null) {
                            if (registerBean.getStatus().equals("1")) {
                                mSVProgressHUD.showSuccessWithStatus(registerBean.getNote());
                                // Finishing is posted with a 1000 ms delay through the edit text
                                // so the success message stays visible briefly before the screen
                                // closes.
                                mConfirm_password_et.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            } else {
                                mSVProgressHUD.showErrorWithStatus(registerBean.getNote());
                            }
                        } else {
                            mSVProgressHUD.showErrorWithStatus("服务器异常");
                        }
                    }
                });
    }

    /**
     * EditText的TextChanged事件处理方法
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Fires for edits in any of the four fields, but only the phone field's length is checked.
     * Clearing the phone number stops the countdown and re-enables the code button, so a code can
     * be requested for a new number.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        //手机号输入框为空时取消倒计时
        if (mForget_phone_et.length() == 0 && mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after each edit in any field. The phone needs at least 11 characters and the other
        // three at least 4. For example, an 11-digit phone, code "1234" and passwords "abcd"
        // enable the button, while code "123" disables it again.
        if (mForget_phone_et.length() > 10 &&
                mForget_testCode_et.length() > 3 &&
                mForget_password_et.length() > 3 &&
                mConfirm_password_et.length() > 3) {
            ViewUtils.buttonBackgroundAndEnable(mConfirm_password_button, R.drawable.login_button_selector, true);
        } else {
            LogUtils.e("button不显示");
            ViewUtils.buttonBackgroundAndEnable(mConfirm_password_button, R.drawable.normal_button, false);
        }
    }

    /**
     * 判断输入的内容是否正确
     *
     * @param phone           手机号码
     * @param code            验证码
     * @param password        新密码
     * @param confirmPassword 确认密码
     */
    private boolean checkInput(String phone, String code, String password, String confirmPassword) {

        if (!MobileUtils.isMobileNO(phone)) {
            mSVProgressHUD.showErrorWithStatus("请输入正确的手机号码");
            mForget_phone_et.startAnimation(ViewUtils.shakeAnimation(5));
        } else if (code.isEmpty()) {
            mSVProgressHUD.showErrorWithStatus("验证码不可以为空");
            mForget_testCode_et.startAnimation(ViewUtils.shakeAnimation(5));
        } else if (password.isEmpty()) {
            mSVProgressHUD.showErrorWithStatus("密码不可以为空");
            mForget_password_et.startAnimation(ViewUtils.shakeAnimation(5));
        } else if (confirmPassword.isEmpty()) {
            mSVProgressHUD.showErrorWithStatus("确认密码不可以为空");
            mConfirm_password_et.startAnimation(ViewUtils.shakeAnimation(5));
        } else if (!confirmPassword.equals(password)) {
            mSVProgressHUD.showErrorWithStatus("两次密码不一致");
            mConfirm_password_et.startAnimation(ViewUtils.shakeAnimation(5));
            mForget_password_et.startAnimation(ViewUtils.shakeAnimation(5));
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so it no longer updates the button once the activity is
        // destroyed.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
       super.onBackPressed();
        finish();
    }
}
