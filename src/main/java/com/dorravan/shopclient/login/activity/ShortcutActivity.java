/*
 * Quick-login screen where the user enters a phone number, requests a code and types it in. Both
 * input fields share the activity as their text watcher. afterTextChanged enables the login button
 * only for a phone of 11 or more characters and a 4-character code, and onTextChanged cancels the
 * countdown once the phone field is empty. A code-button click validates the number; if it passes,
 * it starts mCountDownTimer and disables the button until onFinish restores it. A login click runs
 * checkInput, and the timer is cancelled in onDestroy before the base teardown.
 */
package com.dorravan.shopclient.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.CountDownTimer;
import com.dorravan.shopclient.utils.MobileUtils;
import com.dorravan.shopclient.utils.ViewUtils;

/**
 * 快速登录界面
 */
public class ShortcutActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.shortcut_phone_et)
    EditText mShortcutPhone_et;
    @BindView(R.id.shortcut_testCode_et)
    EditText mShortcutTestCode_et;
    @BindView(R.id.shortcut_codeTest_button)
    Button mShortcutCodeTest_button;
    @BindView(R.id.shortcut_login_button)
    Button mShortcutLogin_button;
    @BindView(R.id.toolbar_center_tv)
    TextView mToolbarCenter_shortcut_tv;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRight_shortcut_tv;
    private SVProgressHUD mSVProgressHUD;

    private final int DOWN_TIMER = 60;
    private final int COUNT_DOWN_INTERVAL = 1000;
    /**
     * The timer is created with the activity, before views are bound, but its callbacks only touch
     * the code button, which is bound by the time clickTestCode starts it. onTick puts the
     * remaining value it receives into the countdown label. onFinish restores the send label and
     * re-enables the button that clickTestCode disabled.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(DOWN_TIMER, COUNT_DOWN_INTERVAL) {
        @Override
        public void onTick(long secondsUntilFinished) {
            mShortcutCodeTest_button.setText(secondsUntilFinished + "S后重获");
        }

        @Override
        public void onFinish() {
            mShortcutCodeTest_button.setText("发送验证码");
            mShortcutCodeTest_button.setEnabled(true);
        }
    };

    @Override
    protected int getLayoutView() {
        return R.layout.activity_shortcut;
    }

    @Override
    protected void initView() {
        mToolbarCenter_shortcut_tv.setText(getResources().getString(R.string.shortcut_login_toolbar));
        // This screen has no right toolbar action, so that text is hidden.
        mToolbarRight_shortcut_tv.setVisibility(View.GONE);

        mSVProgressHUD = new SVProgressHUD(this);

        mShortcutPhone_et.addTextChangedListener(this);
        mShortcutTestCode_et.addTextChangedListener(this);

        // The login button starts disabled with the normal background until afterTextChanged sees
        // valid lengths.
        ViewUtils.buttonBackgroundAndEnable(mShortcutLogin_button, R.drawable.normal_button, false);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.shortcut_codeTest_button, R.id.shortcut_login_button, R.id.toolbar_left_ib})
    public void onClick(View view) {
        String mShortcutPhoneNumber = mShortcutPhone_et.getText().toString().trim();
        String mShortcutTestCode = mShortcutTestCode_et.getText().toString().trim();

        // There is no default case, so any other id does nothing.
        switch (view.getId()) {
            case R.id.shortcut_codeTest_button:
                clickTestCode(mShortcutPhoneNumber);
                break;

            case R.id.shortcut_login_button:
                clickLogin(mShortcutPhoneNumber, mShortcutTestCode);
                break;

            case R.id.toolbar_left_ib:
                finish();
                break;
        }
    }

    /**
     * 点击登录按钮
     *
     * @param mShortcutPhoneNumber 手机号码
     * @param mShortcutTestCode    验证码
     */
    private void clickLogin(String mShortcutPhoneNumber, String mShortcutTestCode) {
        if (checkInput(mShortcutPhoneNumber, mShortcutTestCode)) {
        }
    }

    /**
     * 检测输入是否正确
     *
     * @param mShortcutPhoneNumber 手机号码
     * @param mShortcutTestCode    验证码
     * @return 输入是否有效
     */
    private boolean checkInput(String mShortcutPhoneNumber,
                               String mShortcutTestCode) {
        // Checks run in order, phone first and then code. Only the first failing field shakes and
        // gets an error, and true is returned only when both pass. For example, a valid number
        // with an empty code shakes the code field.
        if (!MobileUtils.isMobileNO(mShortcutPhoneNumber)) {
            mSVProgressHUD.showErrorWithStatus("请输入正确的手机号码");
            mShortcutPhone_et.startAnimation(ViewUtils.shakeAnimation(5));
        } else if (TextUtils.isEmpty(mShortcutTestCode)) {
            mSVProgressHUD.showErrorWithStatus("验证码不可以为空");
            mShortcutTestCode_et.startAnimation(ViewUtils.shakeAnimation(5));
        } else {
            return true;
        }
        return false;
    }

    /**
     * 点击获取验证码
     *
     * @param mShortcutPhoneNumber 输入手机号码
     */
    private void clickTestCode(String mShortcutPhoneNumber) {
        // The single | evaluates both sides; either an empty number or one rejected by isMobileNO
        // shows the error and starts no timer.
        if ((mShortcutPhoneNumber.length() == 0) | !MobileUtils.isMobileNO(mShortcutPhoneNumber)) {
            mShortcutPhone_et.startAnimation(ViewUtils.shakeAnimation(5));
            mSVProgressHUD.showErrorWithStatus("请输入正确的手机号码");
        } else {
            mCountDownTimer.start();
            mShortcutCodeTest_button.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for edits in either field because both share this watcher, but the test is only on
        // the phone field's length.
        if (mShortcutPhone_et.length() == 0 && mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Lengths are of the raw text. For example, an 11-character phone with code "1234" enables
        // login, while code "123" or "12345" disables it.
        if (mShortcutPhone_et.length() >= 11 && mShortcutTestCode_et.length() == 4) {
            ViewUtils.buttonBackgroundAndEnable(mShortcutLogin_button, R.drawable.login_button_selector, true);
        } else {
            ViewUtils.buttonBackgroundAndEnable(mShortcutLogin_button, R.drawable.normal_button, false);
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelled before the base teardown, so the timer stops updating the button once the
        // screen is gone.
        mCountDownTimer.cancel();
        super.onDestroy();
    }
}
