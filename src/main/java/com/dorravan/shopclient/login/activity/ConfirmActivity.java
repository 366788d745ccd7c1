package com.dorravan.shopclient.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.login.bean.RegisterBean;
import com.dorravan.shopclient.mine.beans.RegistIntegralBean;
import com.dorravan.shopclient.net.GsonParse;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.callback.StringCallback;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.UIUtils;
import com.dorravan.shopclient.utils.ViewUtils;

import okhttp3.Call;

/**
 * Lets a user set a password to finish registering a phone number that was already verified by
 * code. startActivity passes the phone and code in a bundle, and initData reads them back.
 * initView disables the confirm button until the text watcher sees at least four characters.
 * Confirming posts the phone, password and code to the register endpoint. On status "1" it
 * requests the sign-up points for the returned user id, shows the result, and returns to the login
 * screen two seconds later. The visibility checkbox switches the field between masked and plain
 * text.
 */
public class ConfirmActivity extends BaseActivity implements TextWatcher{

    private static final String TAG = "ConfirmActivity";
    @BindView(R.id.input_password_et)
    EditText mInputPassword_et;
    @BindView(R.id.if_visible_checkbox)
    CheckBox mIfVisible_checkbox;
    @BindView(R.id.confirm_button)
    Button mConfirm_button;
    @BindView(R.id.toolbar_center_tv)
    TextView mToolbarCenter_confirm_tv;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRight_confirm_tv;
    /**
     * Phone and verification code come from the launching bundle; both stay null if the activity
     * is started without extras.
     */
    private String phone;
    private String testCode;
    private SVProgressHUD mVProgressHUD;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initView() {
        mVProgressHUD = new SVProgressHUD(this);

        mToolbarCenter_confirm_tv.setText(getString(R.string.seetingPasword));
        mToolbarRight_confirm_tv.setVisibility(View.GONE);

        mInputPassword_et.addTextChangedListener(this);
        // Starts disabled; onTextChanged enables it once the input reaches four characters.
        ViewUtils.buttonBackgroundAndEnable(mConfirm_button, R.drawable.normal_button, false);
    }

    public static void startActivity(Context context, String phone, String testCode) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("testCode", testCode);
        UIUtils.startActivity(context, ConfirmActivity.class, bundle,true);
    }

    @Override
    protected void initData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            phone = mBundle.getString("phone");
            testCode = mBundle.getString("testCode");
        }
    }

    @OnClick({R.id.confirm_button, R.id.if_visible_checkbox, R.id.toolbar_left_ib})
    public void onClick(View view) {
        // Trimmed, so a password made only of spaces counts as empty.
        String mPassword = mInputPassword_et.getText().toString().trim();
        switch (view.getId()) {
            case R.id.if_visible_checkbox:
                // Only a non-empty field switches the icon and the input mode; on an empty one the
                // tap is undone, so the box keeps matching the field.
                if (! TextUtils.isEmpty(mPassword)) {
                    // The checkbox has already toggled by the time onClick runs, so checked means
                    // the password should be shown.
                    if (mIfVisible_checkbox.isChecked()) {
                        isVisiblePassword(R.mipmap.visible, HideReturnsTransformationMethod.getInstance());
                    } else {
                        isVisiblePassword(R.mipmap.invisible, PasswordTransformationMethod.getInstance());
                    }
                } else {
                    mIfVisible_checkbox.setChecked(!mIfVisible_checkbox.isChecked());
                }
                break;
            case R.id.confirm_button:
                clickConfirm(mPassword);
                break;
            case R.id.toolbar_left_ib:
                finish();
                break;
        }
    }

    /**
     * Empty input shows an error and shakes the field. Otherwise the password is posted with the
     * phone and code, and the last register parameter is passed as null.
     */
    private void clickConfirm(String mPassword) {
        if (TextUtils.isEmpty(mPassword)) {
            mVProgressHUD.showErrorWithStatus("密码不能为空");
            mInputPassword_et.startAnimation(ViewUtils.shakeAnimation(5));
        } else {
            HttpUtils.setLoadDiskCache(false);
            HttpUtils.post()
                    .url(ConnectConstants.baseUrl)
                    .params(ParamsMapUtils.getRegisterParams(phone,mPassword,testCode,null))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, int responseCode, Exception e) {
                            mVProgressHUD.showErrorWithStatus("注册失败");
                        }

                        @Override
                        public void onResponse(String bean) {
                            // When parsing yields null, nothing further happens and no message is
                            // shown.
                            RegisterBean registerBean = GsonParse.jsonParse(bean, RegisterBean.class);
                            if(registerBean!=null){
                                registerSuccess(registerBean);
                            }
                        }
                    });
        }
    }

    private void registerSuccess(RegisterBean registerBean) {
        // Status "1" means the register call succeeded, and data carries the user id for the
        // points request; any other status shows the server's note.
        if(registerBean.getStatus().equals("1")){
            getRegisterIntegral(registerBean.getData());
        }else{
            mVProgressHUD.showErrorWithStatus(registerBean.getNote());
        }
    }

    private void getRegisterIntegral(String userId) {
        HttpUtils.get()
                .url(ConnectConstants.registIntegral())
                .params(ParamsMapUtils.getUserInfoParams(userId))
                .build()
                .execute(new BeanCallBack(RegistIntegralBean.class) {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        // The account exists even without its sign-up points: back to login.
                        ShowErrorMessage.showErrorMessage(responseCode, mVProgressHUD);
                        backToLogin();
                    }

                    @Override
                    public void onResponse(Object bean) {
                        RegistIntegralBean registIntegralBean = (RegistIntegralBean) bean;
                        mVProgressHUD.showSuccessWithStatus(registIntegralBean.getNote());
                        // A background thread waits two seconds so the success message stays
                        // visible, then returns to the UI thread to leave the screen.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    // An interruption only prints the trace; the return to login
                                    // still follows.
                                    sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        backToLogin();
                                    }
                                });
                            }
                        }.start();
                    }
                });
    }

    private void backToLogin() {
        Intent intent = new Intent(ConfirmActivity.this, LoginActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing LoginActivity in the task and
        // removes the screens above it, rather than stacking a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Lengths 1 to 3 match neither branch and leave the button unchanged. For example,
        // deleting from 4 characters down to 3 keeps it enabled.
        if (s.length() == 0) {
            ViewUtils.buttonBackgroundAndEnable(mConfirm_button, R.drawable.normal_button, false);
        } else if (s.length() >= 4) {
            ViewUtils.buttonBackgroundAndEnable(mConfirm_button, R.drawable.login_button_selector, true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 显示或隐藏密码
     * Show or hide password
     */
    public void isVisiblePassword(int resid, TransformationMethod returnsTransformationMethod) {
        mIfVisible_checkbox.setBackgroundResource(resid);
        mInputPassword_et.setTransformationMethod(returnsTransformationMethod);
        // Puts the cursor back at the end of the text after the transformation method is swapped.
        mInputPassword_et.setSelection(mInputPassword_et.length());
    }
}
