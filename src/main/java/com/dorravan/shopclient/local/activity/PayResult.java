/*
 * Shows the outcome of a payment: it reads the amount actually paid from SharePrefrenceUnion,
 * shows it, and asks the server for the points earned on that amount. The Integral response fills
 * the points line only when its status is 1. Three buttons lead to MainActivity with a paysuccess
 * extra, to MineIntegral, or back to the previous screen.
 */
package com.dorravan.shopclient.local.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.MainActivity;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.mine.activity.MineIntegral;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.local.bean.Integral;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;

import okhttp3.Call;

public class PayResult extends BaseActivity {
    /**
     * Both are looked up by id in initView and point at the same views as mMoney and
     * mActualPayment.
     */
    private TextView originMoney;
    private TextView actual;
    private SVProgressHUD svProgressHUD;
    private String actualPay;

    @BindView(R.id.money_tv)
    TextView mMoney;
    @BindView(R.id.coupon_tv)
    TextView mCoupon;
    @BindView(R.id.actual_payment)
    TextView mActualPayment;
    @BindView(R.id.get_points)
    TextView mGetpoints;
    @BindView(R.id.toolbar_center_tv)
    TextView title;//标题




    private String origin;
    @Override
    protected int getLayoutView() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        originMoney = (TextView) findViewById(R.id.money_tv);
        actual = (TextView) findViewById(R.id.actual_payment);
        // Created here so the error callback in initData has a HUD to show the message on.
        svProgressHUD = new SVProgressHUD(this);
    }

    @Override
    protected void initData() {
        title.setText("支付完成");
        actualPay = SharePrefrenceUnion.getActualPay();
        // The points request uses the same actualPay string that is shown on screen.
        HttpUtils.get().url(ConnectConstants.sentIntegralUrl())
                .params(ParamsMapUtils.getSentIntegral(SharePrefrenceUnion.getUserId(),actualPay))
                .build().execute(new BeanCallBack(Integral.class) {
            @Override
            public void onError(Call call, int responseCode, Exception e) {
                ShowErrorMessage.showErrorMessage(responseCode, svProgressHUD);
            }

            @Override
            public void onResponse(Object bean) {
                // With any other status the points text keeps its layout value.
                if(((Integral)bean).getStatus()==1){

                    mGetpoints.setText(((Integral)bean).getNote());
                }
            }
        });
        // Set right away, not after the request; an actualPay of 25.00 shows as 实付金额: 25.00元.
        actual.setText("实付金额: "+ actualPay + "元");

    }

    @OnClick({R.id.back_home_button, R.id.look_point_button,R.id.toolbar_left_ib})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_home_button:

                // The paysuccess extra tells MainActivity it was reached after a payment; finish
                // removes this screen from the back stack.
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("paysuccess", "paysuccess");
                startActivity(intent1);
                finish();
                break;

            case R.id.look_point_button:
                // This screen is not finished, so going back from MineIntegral returns here.
                startActivity(new Intent(this, MineIntegral.class));
                break;

            case R.id.toolbar_left_ib:
                finish();
                break;

        }
    }
}
