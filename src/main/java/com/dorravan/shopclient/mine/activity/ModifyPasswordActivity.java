/*
 * Entry screen for changing the login password. Tapping the modify row opens
 * ModifyLoginPasswordActivity, where the current password is checked, and the back icon or back
 * key finishes this screen. Like that screen, onCreate adds itself to the application's
 * modifyPasswordActivities list.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.application.ShopAppLication;
import com.dorravan.shopclient.base.BaseActivity;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    /**
     * The activity itself, used as the Intent context in modifyPassword.
     */
    Context context=this;
    ShopAppLication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application= (ShopAppLication) this.getApplication();
        application.modifyPasswordActivities.add(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        // Runs after binding, so title is already set.
        title.setText("修改登录密码");
    }

    @Override
    protected void initData() {

    }
    @OnClick(R.id.ll_modifyPassword)
    public void modifyPassword(){
        Intent intent=new Intent(context, ModifyLoginPasswordActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.img_back)
    public void back(){
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
