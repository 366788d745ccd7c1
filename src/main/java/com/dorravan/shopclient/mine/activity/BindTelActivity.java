/*
 * Lets the user bind a phone number to the current account. One button requests a verification
 * code for the typed number and starts a countdown; another posts the number, password, code and
 * stored user id. The countdown timer is shared by getVerifyCode, its request callback and
 * onDestroy, each of which starts or cancels it. On a successful bind the returned data replaces
 * the stored user id, the bound-phone flag is set, and the screen closes.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.responsebeans.MyResponse;
import com.dorravan.shopclient.net.utils.L;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.ui.view.EditTextWithDelete;
import com.dorravan.shopclient.utils.CountDownTimer;
import com.dorravan.shopclient.utils.LogUtils;

import okhttp3.Call;

public class BindTelActivity extends BaseActivity {
    Context context = this;
    /**
     * title
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_inputTel)
    EditTextWithDelete et_inputTel;
    @BindView(R.id.btn_getVerifyCode)
    Button getVerifyCode;

    @BindView(R.id.et_verifyCode)
    EditTextWithDelete et_verifyCode;
    @BindView(R.id.et_password_boundTel)
    EditTextWithDelete et_password_boundTel;
    /**
     * Filled from the password box on each ok() call, not before.
     */
    String password;

    private static final int BOUND_TEL = 1;
    /**
     * 用户id
     */
    private String userId;

    /**
     * Read when each activity's timer field is built, so a change affects only activities created
     * afterwards.
     */
    private static int COUNT_DOWN_TIMER = 60;

    SVProgressHUD mSVProgressHUD;
    @BindView(R.id.btn_boundTel)
    Button btn_boundTel;
    /**
     * 倒计时
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(COUNT_DOWN_TIMER, 1000) {
        @Override
        public void onTick(long secondsUntilFinished) {
            getVerifyCode.setText(secondsUntilFinished + "S后重获");
            getVerifyCode.setTextColor(getResources().getColor(R.color.mine_divider));
        }

        @Override
        public void onFinish() {
            getVerifyCode.setText("发送验证码");
            getVerifyCode.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_bind_tel;
    }

    @Override
    protected void initView() {
        title.setText("绑定手机号");
        mSVProgressHUD = new SVProgressHUD(context);
    }

    @Override
    protected void initData() {
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.btn_getVerifyCode)
    public void getVerifyCode() {
        // The timer starts and the button is disabled before the request goes out, so the button
        // cannot be tapped again during the countdown; the typed number is not checked locally
        // before sending.
        mCountDownTimer.start();
        getVerifyCode.setEnabled(false);
        //发送验证码
        HttpUtils.setLoadDiskCache(false);
        HttpUtils.get().url(ConnectConstants.baseUrl)
                .params(ParamsMapUtils.getVerifyCodeParams(et_inputTel.getText().toString()))
                .build().execute(new BeanCallBack(MyResponse.class) {

            // On a transport error the countdown keeps running, so the button comes back only when
            // onFinish fires.
            @Override
            public void onError(Call call, int responseCode, Exception e) {
                L.debug = true;
                L.e(e.toString());
                ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);
            }

            @Override
            public void onResponse(Object bean) {
                L.debug = true;
                L.e(bean.toString());
                MyResponse myResponse = (MyResponse) bean;
                LogUtils.e(myResponse.toString());
                // Status "1" means the code was sent; any other status shows the server's note and
                // undoes the countdown state at once.
                if (myResponse.status.equals("1")) {
                    mSVProgressHUD.showSuccessWithStatus(myResponse.note);
                } else {
                    mSVProgressHUD.showErrorWithStatus(myResponse.note);
                    getVerifyCode.setEnabled(true);
                    getVerifyCode.setText(getResources().getString(R.string.getTestCode));
                    getVerifyCode.setTextColor(getResources().getColor(R.color.btn_getverifycode_text));
                    // Cancelling ends the countdown that this method started, after the label and
                    // colour have been reset.
                    mCountDownTimer.cancel();
                }
            }
        });
    }

    /**
     * 绑定手机号
     */
    @OnClick(R.id.btn_boundTel)
    public void ok() {
        InputMethodManager im = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // Hides the soft keyboard for the whole window before the request is sent.
        im.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        //通过Sharepreference获取
        userId = SharePrefrenceUnion.getUserId();
        password = et_password_boundTel.getText().toString();
        // The server checks the code.
        HttpUtils.post().url(ConnectConstants.boundTelUrl())
                .params(
                        ParamsMapUtils.getBoundTelParams(et_inputTel.getText().toString(), userId, password, et_verifyCode.getText().toString())
                ).build()
                .execute(new BeanCallBack(MyResponse.class) {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        LogUtils.e(e.toString());
                        ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);
                    }

                    @Override
                    public void onResponse(Object bean) {
                        MyResponse myResponse = (MyResponse) bean;
                        // The literal is compared first, so a null status falls through to the
                        // error branch instead of throwing.
                        if ("1".equals(myResponse.status)) {
                            mSVProgressHUD.showSuccessWithStatus(myResponse.note);
                            //重新存储userID
                            SharePrefrenceUnion.setUserId(myResponse.data);
                            //更新绑定手机状态
                            SharePrefrenceUnion.setBindPhoneState(true);
                            // The stored user id and bound flag are updated before finish, so they
                            // are already in place when this activity closes.
                            finish();
                        } else {
                            mSVProgressHUD.showErrorWithStatus(myResponse.note);
                        }
                    }
                });
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so no further tick updates the button of a destroyed activity.
        mCountDownTimer.cancel();
        super.onDestroy();
    }
}
