/*
 * First step of changing the login password. The user types the current password, and next hides
 * the keyboard and posts it with the stored user id to the verify-password endpoint. A status of
 * "1" opens EnterNewPasswordActivity carrying the typed password; any other status or a network
 * error shows a message on the progress HUD. onCreate adds the activity to the application's
 * modifyPasswordActivities list, which ModifyPasswordActivity also adds to. Views come from the
 * generated ViewBinder, so initView can already use title.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.application.ShopAppLication;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.login.activity.ForGetPassword;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.responsebeans.MyResponse;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.ui.view.EditTextWithDelete;

import okhttp3.Call;

public class ModifyLoginPasswordActivity extends BaseActivity{
    @BindView(R.id.et_loginPassword_mine)
    EditTextWithDelete et_password;
    /**
     * Holds the text captured at the last click; the response callback reads this field when it
     * builds the Intent.
     */
    String password;
    /**
     * The activity itself, kept so the anonymous callback can build Intents, since "this" inside
     * it is the callback.
     */
    Context context=this;
    @BindView(R.id.title)
    TextView title;
    SVProgressHUD mSVProgressHUD;
    private ShopAppLication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application= (ShopAppLication) this.getApplication();
        application.modifyPasswordActivities.add(this);

    }
    @Override
    protected int getLayoutView() {
        return R.layout.activity_modify_login_password;
    }

    @Override
    protected void initView() {
        title.setText("修改登录密码");
        // Created here, before any click can run, because next and its callback both show errors
        // on it.
        mSVProgressHUD=new SVProgressHUD(context);
    }

    @Override
    protected void initData() {

    }
    @OnClick(R.id.next_modify)
    public void next(){
        InputMethodManager im= (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was opened explicitly by the user.
        im.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        password=et_password.getText().toString();
        // An empty field shows a prompt and sends nothing. A field of only spaces is not empty to
        // TextUtils.isEmpty, so it is sent as typed.
        if (! TextUtils.isEmpty(password)){
            // Verify the current password before asking for the new one
            HttpUtils.setLoadDiskCache(false);
            // The parameters pair the stored user id with the typed password; BeanCallBack parses
            // the reply into MyResponse.
            HttpUtils.post().url(ConnectConstants.verifyPwdInfoUrl())
                    .params(ParamsMapUtils.getVerifyPwdParams(SharePrefrenceUnion.getUserId(),password))
                    .build()
                    .execute(new BeanCallBack(MyResponse.class) {
                        @Override
                        public void onError(Call call, int errorCode, Exception e) {
                            // Failures are turned into a message by error code and shown on the
                            // HUD.
                            ShowErrorMessage.showErrorMessage(errorCode,mSVProgressHUD);
                        }

                        @Override
                        public void onResponse(Object response) {
                            MyResponse myResponse= (MyResponse) response;
                            // Only the exact string "1" moves on; for example "0" shows the
                            // server's note instead.
                            if(myResponse.status.equals("1")){
                                Intent intent=new Intent(context, EnterNewPasswordActivity.class);
                                // The password that was just verified goes to the next screen as
                                // the "oldPassword" extra.
                                intent.putExtra("oldPassword",password);
                                startActivity(intent);
                            }else{
                                mSVProgressHUD.showErrorWithStatus(myResponse.note);
                            }

                        }
                    });
        }else{
            mSVProgressHUD.showErrorWithStatus("请输入登录密码!");
        }


    }
    @OnClick(R.id.tv_modify_forgetPassword)
    public void forgetPassword(){
        Intent intent=new Intent(context,ForGetPassword.class);
        startActivity(intent);
    }
    @OnClick(R.id.img_back)
    public void back(){
        finish();
    }
    @Override
    public void onBackPressed() {
        // Back key closes the screen just as the back icon does.
        super.onBackPressed();
        finish();
    }
}
