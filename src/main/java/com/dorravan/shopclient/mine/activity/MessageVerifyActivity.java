/*
 * Second step of changing the account's phone number: it shows the new number, asks the server to
 * send a code to it, and sends the old number, code, password and new number back to the server.
 * onCreate adds the activity to the application's modifyPasswordActivities list and reads oldTel,
 * and initView reads newTel. getVerifyCode starts a 60-second countdown that keeps the send button
 * disabled until the countdown ends or the request fails. ok checks the input locally before
 * posting. On success it finishes every activity in the shared list and opens BaseEditActivity.
 */
package com.dorravan.shopclient.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.application.ShopAppLication;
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

public class MessageVerifyActivity extends BaseActivity {
    /**
     * Countdown length, passed to the app's CountDownTimer together with a 1000 tick interval.
     */
    private static int COUNT_DOWN_TIMER = 60;
    @BindView(R.id.verifytel)
    TextView verifyTel;
    @BindView(R.id.et_password_messageverify)
    EditTextWithDelete password;
    @BindView(R.id.title)
    TextView title;

    /**
     * Kept so the anonymous network callback in ok() can build an Intent, because inside that
     * callback `this` is the callback and not the activity.
     */
    Context context = this;
    @BindView(R.id.btn_getverifycode)
    Button getVerifyCode;
    @BindView(R.id.et_verifycode)
    EditTextWithDelete verifycode;

    /**
     * Read from the "oldTel" extra in onCreate, and sent only with the change request.
     */
    String oldTel;
    /**
     * Read from the "newtel" extra in initView; the extra's key is all lowercase, unlike "oldTel",
     * so callers have to use both keys exactly as written.
     */
    String newTel;
    private ShopAppLication mapp;
    SVProgressHUD mSVProgressHUD;
    /**
     * Drives the send button's label while a code is pending; onFinish restores the label and
     * turns the button back on.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(COUNT_DOWN_TIMER, 1000) {

        @Override
        public void onTick(long secondsUntilFinished) {
            // With 42 seconds left, for example, the label becomes "42S后重获".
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
        mapp = (ShopAppLication) getApplication();
        // Registering here lets ok() finish this screen and the others in the same list once the
        // change succeeds.
        mapp.modifyPasswordActivities.add(this);
        oldTel = getIntent().getStringExtra("oldTel");
    }


    @Override
    protected int getLayoutView() {
        return R.layout.activity_message_verify;
    }

    @Override
    protected void initView() {
        title.setText("修改手机号");
        mSVProgressHUD = new SVProgressHUD(this);
        newTel = getIntent().getStringExtra("newtel");
        verifyTel.setText(newTel);
    }

    @Override
    protected void initData() {


    }

    @OnClick(R.id.btn_getverifycode)
    public void getVerifyCode() {
        // The button is disabled as soon as the countdown starts, so no second code can be
        // requested while one is pending; both failure paths below enable it again and cancel the
        // timer.
        mCountDownTimer.start();
        getVerifyCode.setEnabled(false);

        HttpUtils.setLoadDiskCache(false);
        HttpUtils.get().url(ConnectConstants.baseUrl).params(ParamsMapUtils
                .getVerifyCodeParams(newTel, "gh")).build().execute(new BeanCallBack(MyResponse.class) {
            @Override
            public void onError(Call call, int responseCode, Exception e) {
                L.debug = true;
                L.e(e.toString());
                ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);
                getVerifyCode.setEnabled(true);
                getVerifyCode.setText(getResources().getString(R.string.getTestCode));
                getVerifyCode.setTextColor(getResources().getColor(R.color.btn_getverifycode_text));
                mCountDownTimer.cancel();
            }

            @Override
            public void onResponse(Object bean) {
                L.debug = true;
                L.e(bean.toString());

                MyResponse response = (MyResponse) bean;
                LogUtils.e(response.toString());
                // Status "1" means the code was sent; any other status shows the server's note and
                // resets the button at once so the user can retry.
                if (response.status.equals("1")) {
                    mSVProgressHUD.showSuccessWithStatus(response.note);
                } else {
                    mSVProgressHUD.showErrorWithStatus(response.note);

                    getVerifyCode.setEnabled(true);
                    getVerifyCode.setText(getResources().getString(R.string.getTestCode));
                    getVerifyCode.setTextColor(getResources().getColor(R.color.btn_getverifycode_text));
                    mCountDownTimer.cancel();
                }
            }
        });
    }

    @OnClick(R.id.btn_ok)
    public void ok() {
        //隐藏键盘
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before any check, so it closes no matter which validation branch
        // runs.
        im.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        String code = verifycode.getText().toString();
        String pwd = password.getText().toString();
        // The checks run in this order: empty code, empty password, length, digits. Only a
        // non-empty password with a 4-digit numeric code reaches the server. "123" gets the length
        // message, and "12a4" passes the length check but fails the digits check.
        if (TextUtils.isEmpty(code)) {
            mSVProgressHUD.showErrorWithStatus("请输入验证码！");
        } else if (TextUtils.isEmpty(pwd)) {
            mSVProgressHUD.showErrorWithStatus("请输入密码");
        } else if (code.length() >= 4 && code.length() <= 4) {
            if (!TextUtils.isDigitsOnly(code)) {
                mSVProgressHUD.showErrorWithStatus("我们的验证码只有数字哦！");
            } else {
                // The server checks the code.
                HttpUtils.setLoadDiskCache(false);
                // Old number, code, password and new number are posted as one request.
                HttpUtils.post().url(ConnectConstants.baseUrl).params(ParamsMapUtils.getChangeTelParams(oldTel, code, pwd, newTel)).build().execute(new BeanCallBack(MyResponse.class) {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);
                    }

                    @Override
                    public void onResponse(Object bean) {
                        LogUtils.e(bean.toString());
                        MyResponse myResponse = (MyResponse) bean;
                        if (myResponse.status.equals("1")) {
                            mSVProgressHUD.showSuccessWithStatus("修改完成！");
                            // Finishes each activity registered in modifyPasswordActivities, this
                            // one included, before it opens the next screen.
                            for (Activity act : mapp.modifyPasswordActivities) {
                                Log.e("acts", "" + mapp.modifyPasswordActivities.size());
                                act.finish();
                            }
                            // Uses the stored context field, because `this` here refers to the
                            // callback.
                            Intent intent = new Intent(context, BaseEditActivity.class);
                            startActivity(intent);

                        } else {
                            mSVProgressHUD.showErrorWithStatus(myResponse.note);
                        }
                    }
                });
            }
        } else {
            mSVProgressHUD.showErrorWithStatus("我们的验证码是4位的哦！");
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the ticks from updating the button after the activity is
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
