/*
 * Lets the user set a new login password, comparing it against the old one taken from the
 * "oldPassword" intent extra. onCreate adds the activity to the application's shared
 * modifyPasswordActivities list. confirmPassword hides the keyboard, checks length, match and
 * difference from the old password, then posts the new password with the stored user id. On status
 * "1" every activity in the shared list is finished, so the screens in the list close together.
 */
package com.dorravan.shopclient.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.application.ShopAppLication;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.responsebeans.MyResponse;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.ui.view.EditTextWithDelete;

import okhttp3.Call;

/**
 * 输入新密码界面
 */

public class EnterNewPasswordActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_confirmPassword_modifyPassword)
    EditTextWithDelete et_confirmPassword;
    @BindView(R.id.et_newPassword_modifyPassword)
    EditTextWithDelete et_newPassword;
    Context context = this;
    SVProgressHUD mSVProgressHUD;
    String newPassword;
    String confirmPassword;//再次确认的密码
    String oldPassword;//原始密码
    /**
     * Holds the application so the shared modifyPasswordActivities list can be reached both when
     * registering and after a successful update.
     */
    private ShopAppLication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (ShopAppLication) getApplication();
        // Registering here lets the success handler finish this screen along with every other
        // activity already in the list.
        application.modifyPasswordActivities.add(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_enter_new_password;
    }

    @Override
    protected void initView() {
        // If the extra is absent this is null; newPassword.equals(null) is then false, so the
        // old-password check never blocks.
        oldPassword = getIntent().getStringExtra("oldPassword");
        title.setText("修改登录密码");
        mSVProgressHUD = new SVProgressHUD(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_modify_confirm)
    public void confirmPassword() {
        //隐藏软键盘
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard before validating so the HUD messages are not covered.
        im.hideSoftInputFromWindow(getWindow().getDecorView()
                        .getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        newPassword = et_newPassword.getText().toString();
        confirmPassword = et_confirmPassword.getText().toString();
        // 5 < length < 21 accepts lengths 6 to 20 inclusive. For example, 6 and 20 pass while 5
        // and 21 fail. Both entries must pass before they are compared.
        if (newPassword.length() > 5 && newPassword.length() < 21 &&
                confirmPassword.length() > 5 && confirmPassword.length() < 21) {
            if (newPassword.equals(confirmPassword)) {
                // Checked only after the two entries match, so a new password equal to the old one
                // is refused without a request.
                if (newPassword.equals(oldPassword)) {
                    mSVProgressHUD.showErrorWithStatus("新旧密码一致，不需要修改！");
                } else {
                    //修改密码网络连接
                    HttpUtils.setLoadDiskCache(false);
                    // Posts the user id from SharePrefrenceUnion together with the new password,
                    // built by ParamsMapUtils.getUpdatePwdParams.
                    HttpUtils.post().url(ConnectConstants.updatePwdInfoUrl())
                            .params(ParamsMapUtils.getUpdatePwdParams(SharePrefrenceUnion.getUserId(), newPassword))
                            .build()
                            .execute(new BeanCallBack(MyResponse.class) {
                                @Override
                                public void onError(Call call, int responseCode, Exception e) {
                                    ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);
                                }

                                @Override
                                public void onResponse(Object bean) {
                                    MyResponse myResponse = (MyResponse) bean;
                                    // "1" means success. Any other status shows the server's note
                                    // as the error.
                                    if (myResponse.status.equals("1")) {
                                        mSVProgressHUD.showSuccessWithStatus("修改密码成功！");
                                        // Finishes every registered activity, this one included.
                                        for (Activity act : application.modifyPasswordActivities) {
                                            act.finish();
                                        }
                                    } else {
                                        mSVProgressHUD.showErrorWithStatus(myResponse.note);
                                    }
                                }
                            });
                }
            } else {
                // The lengths were valid but the two entries differ.
                mSVProgressHUD.showErrorWithStatus("两次输入的密码不一致！");
            }

        } else {
            // Reached when either entry is outside 6 to 20 characters.
            mSVProgressHUD.showErrorWithStatus("密码长度需要在6-20位之间");
        }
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
}
