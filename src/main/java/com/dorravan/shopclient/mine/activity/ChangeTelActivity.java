/*
 * Collects a new phone number and checks its format. With the old number passed in by the caller,
 * it then opens MessageVerifyActivity carrying both. The old number is read from the launching
 * intent in onCreate. At the same moment the activity registers itself in the application's
 * modifyPasswordActivities collection.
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

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.application.ShopAppLication;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.ui.view.EditTextWithDelete;
import com.dorravan.shopclient.utils.LogUtils;
import com.dorravan.shopclient.utils.MobileUtils;

public class ChangeTelActivity extends BaseActivity {

    Context context = this;
    /**
     * title
     */
    @BindView(R.id.title)
    TextView title;
    /**
     * newTel
     */
    @BindView(R.id.et_phone)
    EditTextWithDelete newTel;
    /**
     * 新手机号、旧手机号
     */
    private String newtel, oldTel;

    private SVProgressHUD mSVProgressHUD;
    private ShopAppLication mapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("修改手机号");
        // oldTel stays null when the caller sends no such extra, which nextStep later reports as a
        // missing old number.
        oldTel = getIntent().getStringExtra("oldTel");
        mapp = (ShopAppLication) getApplication();
        // Once registered here, the application holds a reference to this activity beyond its own
        // lifetime callbacks.
        mapp.modifyPasswordActivities.add(ChangeTelActivity.this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_change_tel;
    }

    @Override
    protected void initView() {
        mSVProgressHUD = new SVProgressHUD(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * 下一步
     */
    @OnClick(R.id.btn_nextStep)
    public void nextStep() {
        InputMethodManager im = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        im.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        newtel = newTel.getText().toString();//新手机号
        Intent intent = new Intent(context, MessageVerifyActivity.class);
        //0.检验手机号
        if (MobileUtils.isMobileNO(newtel)) {//手机号码有效
            intent.putExtra("newtel", newtel);
            //检查原手机号码
            if (!TextUtils.isEmpty(oldTel)) {
                intent.putExtra("oldTel", oldTel);
                LogUtils.e(oldTel);
                // Reached only with a valid new number and a non-empty old number; this activity
                // is not finished and stays open underneath.
                startActivity(intent);
            } else {
                mSVProgressHUD.showErrorWithStatus("未检测到您的旧手机号码！");
            }
        } else {
            mSVProgressHUD.showErrorWithStatus("请输入您的新手机号！");
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called again after the default back handling has run.
        finish();
    }
}
