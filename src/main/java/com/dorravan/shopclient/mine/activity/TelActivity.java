/*
 * Screen that shows the phone number passed in the "tel" intent extra, with a row that opens
 * ChangeTelActivity carrying that number as "oldTel" and a back button that closes the screen.
 * onCreate uses the title and number views right after super.onCreate, so it relies on the
 * superclass having bound them by then. The activity also adds itself to the application's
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

public class TelActivity extends BaseActivity{

    Context context = this;
    @BindView(R.id.title)
    TextView title;
    ShopAppLication mapp;

    @BindView(R.id.tv_localtel)
    TextView tv_LocalTel;

    private String localTel;

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mapp = (ShopAppLication) getApplication();
        // Registers this screen in a list held on the application object, where other code holding
        // that list can reach it.
        mapp.modifyPasswordActivities.add(this);
        title.setText("手机号");
        // getStringExtra gives null when the extra is absent; the label then shows nothing and
        // null is passed on as "oldTel".
        localTel = getIntent().getStringExtra("tel");
        tv_LocalTel.setText(localTel);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_tel;
    }
    @Override
    protected void initView() {
    }
    @Override
    protected void initData() {
    }
    @OnClick(R.id.rl_changetel)
    public void changeTel(){
        Intent intentChange = new Intent(context,ChangeTelActivity.class);
        intentChange.putExtra("oldTel",localTel);
        startActivity(intentChange);
    }
    @OnClick(R.id.img_back)
    public void back(){
        TelActivity.this.finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() here closes the screen whatever the superclass does on back.
        finish();
    }
}
