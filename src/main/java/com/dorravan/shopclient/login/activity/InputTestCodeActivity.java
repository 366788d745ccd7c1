/*
 * Screen where the user enters the verification code sent to a phone number during registration.
 * initData reads the mobile extra and starts a countdown that keeps the resend button disabled.
 * Tapping resend restarts the countdown and requests a new code, and the button is reset early if
 * the request fails. The submit button stays disabled until at least four characters are typed.
 * Submitting passes the number and code on to ConfirmActivity.
 */
package com.dorravan.shopclient.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.dorravan.shopclient.login.GetTestCode;
import com.dorravan.shopclient.login.bean.RegisterBean;
import com.dorravan.shopclient.net.GsonParse;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.CountDownTimer;
import com.dorravan.shopclient.utils.ViewUtils;

import okhttp3.Call;

public class InputTestCodeActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.sendPhone_tv)
    TextView mSendPhone_tv;
    @BindView(R.id.inputCode_et)
    EditText mInputCode;
    @BindView(R.id.countDownTime_button)
    Button mCountDownTime_button;
    @BindView(R.id.testCode_button)
    Button mTestCode_button;
    @BindView(R.id.toolbar_center_tv)
    TextView mToolbarCenter_input_tv;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightText;

    private SVProgressHUD mSVProgressHUD;

    private String mobile;
    private static final int MESSAGE = 0;
    private int timer = 60;
    private final int COUNT_DOWN_INTERVAL = 1000;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_input_code;
    }

    @Override
    protected void initView() {
        mSVProgressHUD = new SVProgressHUD(this);
        mToolbarCenter_input_tv.setText(getString(R.string.register));
        mToolbarRightText.setVisibility(View.GONE);
        mInputCode.addTextChangedListener(this);
        // Submit starts disabled with the plain background. afterTextChanged is the only place
        // that turns it on.
        ViewUtils.buttonBackgroundAndEnable(mTestCode_button, R.drawable.normal_button, false);
    }

    @Override
    protected void initData() {
        // Read from the same mobile extra key that actionStart writes.
        mobile = getIntent().getStringExtra("mobile");
        // Locks resend from the moment the screen opens, matching the label that says a code was
        // already sent.
        countDownTimer();
        mSendPhone_tv.setText("验证码已发送至手机: " + mobile);
    }

    @OnClick({R.id.countDownTime_button, R.id.testCode_button, R.id.toolbar_left_ib})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.countDownTime_button:
                // The countdown restarts before the request goes out, so the button stays disabled
                // while the request is in flight.
                countDownTimer();//重新获取验证码 开始倒计时第二次
                GetTestCode getTestCode = new GetTestCode(this, mobile, new GetTestCode.VerifyCodeListener() {
                    @Override
                    public void onSuccessResponse(String response) {
                        RegisterBean registerBean = GsonParse.jsonParse(response, RegisterBean.class);
                        if (registerBean != null) {
                            // A status of "1" counts as success and lets the countdown run on. Any
                            // other status ends it early.
                            if (registerBean.getStatus().equals("1")) {
                                mSVProgressHUD.showSuccessWithStatus(registerBean.getNote());
                            } else {
                                mSVProgressHUD.showErrorWithStatus(registerBean.getNote());
                                cancelCountDownTimer();
                                // onFinish is called by hand after cancel to restore the send-code
                                // text and re-enable the button at once, so the user can retry
                                // without waiting out the countdown.
                                mCountDownTimer.onFinish();
                            }
                        }
                    }

                    @Override
                    public void onErrorConnect(Call call, int code, Exception e) {
                        ShowErrorMessage.showErrorMessage(code, mSVProgressHUD);
                        cancelCountDownTimer();
                        mCountDownTimer.onFinish();
                    }


                    // The no-network callback gets the same early reset as a failed request, with
                    // a fixed error message.
                    @Override
                    public void unConnectNotWork() {
                        mSVProgressHUD.showErrorWithStatus(getString(R.string.verifyCodeError));
                        cancelCountDownTimer();
                        mCountDownTimer.onFinish();
                    }
                });
                getTestCode.obtainVerifyCode();
                break;

            case R.id.testCode_button://提交验证码
                // Whitespace is trimmed, so input made only of spaces counts as empty and triggers
                // the shake prompt.
                String mTestCode = mInputCode.getText().toString().trim();
                if (TextUtils.isEmpty(mTestCode)) {
                    mSVProgressHUD.showErrorWithStatus(getString(R.string.pleaseInputTestCode));
                    mInputCode.startAnimation(ViewUtils.shakeAnimation(5));
                } else {
                    // The server checks the code when the account is registered.
                    ConfirmActivity.startActivity(this, mobile, mTestCode);
                    // Stops the countdown when handing off to the next screen, since this activity
                    // is not finished and the timer would keep ticking behind it.
                    if (mCountDownTimer != null) {
                        cancelCountDownTimer();
                    }
                }
                break;

            case R.id.toolbar_left_ib:
                // Stops the countdown before closing the screen.
                cancelCountDownTimer();
                finish();
                break;
        }
    }

    /**
     * Used both on entry and on resend; it starts the shared countdown and disables resend, and
     * only onFinish enables it again.
     */
    public void countDownTimer() {
        mCountDownTimer.start();
        mCountDownTime_button.setEnabled(false);
    }

    /**
     * 启动当前Activity
     */
    public static void actionStart(Context context, String mobile, String testCode) {
        Intent intent = new Intent(context, InputTestCodeActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("testCode", testCode);
        context.startActivity(intent);
    }

    /**
     * Fields initialize in declaration order, so timer is already 60 when this is built. The timer
     * therefore receives 60 and an interval of 1000. The same instance serves every start and
     * cancel in this activity.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(timer, COUNT_DOWN_INTERVAL) {
        @Override
        public void onTick(long secondsUntilFinished) {
            // Shows the value passed in followed by the resend suffix. For example, 42 becomes
            // "42S后重获".
            mCountDownTime_button.setText(secondsUntilFinished + "S后重获");

        }

        @Override
        public void onFinish() {
            mCountDownTime_button.setText("发送验证码");
            mCountDownTime_button.setEnabled(true);
        }
    };


    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from writing to the button after the screen is
        // destroyed.
        cancelCountDownTimer();
        super.onDestroy();
    }

    public void cancelCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Counts raw characters. For example, "123" keeps submit disabled, while "1234" enables it
        // with the selector background. Deleting back to three characters disables it again.
        if (s.length() >= 4) {
            ViewUtils.buttonBackgroundAndEnable(mTestCode_button, R.drawable.login_button_selector, true);
        } else {
            ViewUtils.buttonBackgroundAndEnable(mTestCode_button, R.drawable.normal_button, false);
        }
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE) {
                if (timer != 0) {
                    mCountDownTime_button.setText(timer + "秒后重获");
                    timer--;
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(MESSAGE, COUNT_DOWN_INTERVAL);
                    }
                } else {
                    if (mHandler.hasMessages(MESSAGE)) {
                        mHandler.removeMessages(MESSAGE);
                    }
                    timer = 60;
                    mCountDownTime_button.setText(timer + "秒后重获");
                }
            }

        }
    };

}
