/*
 * First step of registration: the user types a phone number and asks for a verification code.
 * initView labels the toolbar, gives the code button its normal background and registers the
 * activity as the phone field's text watcher. afterTextChanged then enables the button once 11 or
 * more characters are typed. A click on the button reaches clickTestCode, which checks the number
 * with MobileUtils and passes valid ones to obtainCode. GetTestCode calls back with a JSON string
 * that obtainCodeInfo turns into a RegisterBean, and status "1" opens InputTestCodeActivity with
 * the phone number and the bean's data. Both toolbar actions simply finish the screen.
 */
package com.dorravan.shopclient.login.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.login.GetTestCode;
import com.dorravan.shopclient.login.bean.RegisterBean;
import com.dorravan.shopclient.login.view.ClearEditText;
import com.dorravan.shopclient.net.GsonParse;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.LogUtils;
import com.dorravan.shopclient.utils.MobileUtils;
import com.dorravan.shopclient.utils.ViewUtils;

import okhttp3.Call;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.input_phone_et)
    ClearEditText mInput_phone_et;
    @BindView(R.id.testCode_button)
    Button mTestCode_button;
    @BindView(R.id.toolbar_center_tv)
    TextView mToolbarCenter_center_tv;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarCenter_right_tv;

    private SVProgressHUD mSVProgressHUD;
    private static final String TAG = "RegisterActivity";

    @Override
    protected int getLayoutView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        mToolbarCenter_center_tv.setText(getResources().getString(R.string.register));
        mToolbarCenter_right_tv.setText(getResources().getString(R.string.login));
        mTestCode_button.setBackgroundResource(R.drawable.normal_button);

        mSVProgressHUD = new SVProgressHUD(this);

        mInput_phone_et.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.testCode_button, R.id.toolbar_left_ib,R.id.toolbar_right_tv})
    public void onClick(View view) {
        // Read and trimmed on every click, though only the code button uses it.
        String mPhoneNumber = mInput_phone_et.getText().toString().trim();
        switch (view.getId()) {
            case R.id.testCode_button:
                clickTestCode(mPhoneNumber);
                break;

            case R.id.toolbar_left_ib:
                finish();
                break;

            // There is no break here, so control falls into default, which only breaks; this case
            // therefore behaves like the back button.
            case R.id.toolbar_right_tv:
                finish();

            default:
                break;
        }

    }

    /**
     * 验证手机号，并获取验证码
     *
     * @param mPhoneNumber 手机号
     */
    private void clickTestCode(String mPhoneNumber) {
        // An invalid number shakes the field and shows an error instead of making any request.
        if (!MobileUtils.isMobileNO(mPhoneNumber)) {
            mInput_phone_et.setShakeAnimation();
            mSVProgressHUD.showErrorWithStatus(getString(R.string.inputRightPhone));
        } else {
            obtainCode(mPhoneNumber);
        }
    }

    /**
     * 获取验证码
     * @param mPhoneNumber 手机号
     */
    private void obtainCode(final String mPhoneNumber) {
        new GetTestCode(RegisterActivity.this, mPhoneNumber, new GetTestCode.VerifyCodeListener() {
            @Override
            public void onSuccessResponse(String obj) {
                LogUtils.e(obj.toString());
                // A null result from parsing is handled in obtainCodeInfo as a verification-code
                // error.
                RegisterBean registerBean = GsonParse.jsonParse(obj, RegisterBean.class);
                obtainCodeInfo(registerBean, mPhoneNumber);
            }

            @Override
            public void onErrorConnect(Call call, int code, Exception e) {
                ShowErrorMessage.showErrorMessage(code, mSVProgressHUD);
            }

            @Override
            public void unConnectNotWork() {
                mSVProgressHUD.showErrorWithStatus(getResources().getString(R.string.unConnectNetWork));
            }
        }).obtainVerifyCode();
    }

    /**
     * 根据返回的RegisterBean类解析结果
     *
     * @param registerBean 解析后的返回结果
     * @param mPhoneNumber 手机号
     */
    private void obtainCodeInfo(RegisterBean registerBean,String mPhoneNumber) {
        if (registerBean != null) {
            // Status "1" counts as success; any other status shows the server's note as an error
            // and stays on this screen.
            if (registerBean.getStatus().equals("1")) {
                mSVProgressHUD.showSuccessWithStatus(registerBean.getNote());
                // The phone number and the bean's data go to the next screen, where the code is
                // entered.
                InputTestCodeActivity.actionStart(RegisterActivity.this, mPhoneNumber, registerBean.getData());
            } else {
                mSVProgressHUD.showErrorWithStatus(registerBean.getNote());
            }
        } else {
            mSVProgressHUD.showErrorWithStatus(getString(R.string.verifyCodeError));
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
        String phone = s.toString();
        // Only the length of the untrimmed text is checked here. For example, 10 characters keep
        // the button disabled with the normal background, and 11 enable it with the selector.
        // clickTestCode still validates the number itself.
        if (phone.length() >= 11) {
            ViewUtils.buttonBackgroundAndEnable(mTestCode_button, R.drawable.login_button_selector, true);
        } else {
            ViewUtils.buttonBackgroundAndEnable(mTestCode_button, R.drawable.normal_button, false);
        }

    }
}
