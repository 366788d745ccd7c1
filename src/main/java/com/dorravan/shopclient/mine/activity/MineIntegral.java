/*
 * Shows the user's point total and gives access to the points screens and the daily sign-in.
 * onResume loads the total from the server every time the screen comes to the front and writes it
 * into mPointNum. onClick sends taps to the draw, award account and sign-in actions by view id.
 * sign() posts the daily sign-in for userId, which initView reads from SharePrefrenceUnion, and
 * shows the server's note in the HUD.
 */
package com.dorravan.shopclient.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.mine.beans.MyPointBean;
import com.dorravan.shopclient.mine.beans.SignBean;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.LogUtils;
import com.dorravan.shopclient.utils.UIUtils;

import okhttp3.Call;

public class MineIntegral extends BaseActivity {

    @BindView(R.id.toolbar_left_ib)
    ImageButton mToolbarLeftBack;
    @BindView(R.id.toolbar_center_tv)
    TextView mToolbarCenterText;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightText;
    @BindView(R.id.tv_point_mine)
    TextView mPointNum;
    @BindView(R.id.profitIntegral_button)
    Button profitIntegral_button;
    private SVProgressHUD mSVProgressHUD;

    /**
     * Read once in initView and used by sign(); onResume reads the id again into its own local
     * variable.
     */
    private String userId;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_mine_integral;
    }

    @Override
    protected void initView() {
        // The right toolbar text is hidden, so only the back button and title show in the toolbar.
        mToolbarCenterText.setText(R.string.mineIntegral);
        mToolbarRightText.setVisibility(View.GONE);
        userId = SharePrefrenceUnion.getUserId();
        mSVProgressHUD = new SVProgressHUD(this);
        // Setting a listener here replaces the one the binder attached, so taps on this button
        // open ProfitIntegral directly and never reach onClick.
        profitIntegral_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.startActivity(MineIntegral.this, ProfitIntegral.class, null, false);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This local variable shadows the field, so the points request always uses the id stored
        // at this moment.
        String userId = SharePrefrenceUnion.getUserId();
        // The request runs on every onResume, so the total is reloaded whenever the user comes
        // back from one of the screens opened below.
        HttpUtils.get().url(ConnectConstants.minePoint()).params(ParamsMapUtils.getUserInfoParams(userId)).build().execute(new BeanCallBack(MyPointBean.class) {
            @Override
            public void onError(Call call, int responseCode, Exception e) {
                // Failures are only logged; mPointNum keeps whatever it showed before.
                LogUtils.e(e.toString());
            }

            @Override
            public void onResponse(Object bean) {
                MyPointBean response = (MyPointBean) bean;
                mPointNum.setText(response.getData().getPoints());
                initActive(response);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void initActive(MyPointBean response) {

    }


    @OnClick({R.id.toolbar_left_ib, R.id.signInIntegral_rb, R.id.takeIntegral_rb, R.id.awardAccount_rb, R.id.profitIntegral_button})
    public void onClick(View view) {
        // profitIntegral_button has no case here, so if a click for that id reaches this method it
        // does nothing.
        switch (view.getId()) {
            case R.id.toolbar_left_ib:
                finish();
                break;
            case R.id.takeIntegral_rb:
                UIUtils.startActivity(this, IntegralPumpingAward.class, null, false);
                break;
            case R.id.awardAccount_rb:
                UIUtils.startActivity(this, AwardAccountActivity.class, null, false);
                break;
            // Sign-in stays on this screen; it sends the request and shows the result in the HUD.
            case R.id.signInIntegral_rb:
                sign();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void sign() {
        HttpUtils.getInstance();
        HttpUtils.get().url(ConnectConstants.everyDaySignUrl()).params(ParamsMapUtils.getUserInfoParams(userId)).build().execute(new BeanCallBack(SignBean.class) {
            @Override
            public void onError(Call call, int responseCode, Exception e) {
                ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);
            }

            @Override
            public void onResponse(Object bean) {
                SignBean signBean = (SignBean) bean;
                // Status "1" shows the note as a success and "0" shows it as an error; any other
                // status shows nothing.
                if (signBean.getStatus().equals("1")) {
                    mSVProgressHUD.showSuccessWithStatus(signBean.getNote(), SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                } else if (signBean.getStatus().equals("0")) {
                    mSVProgressHUD.showErrorWithStatus(signBean.getNote(), SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                }
            }
        });
    }
}
