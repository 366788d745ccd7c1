/*
 * Shows the earn-points screen: a toolbar, the user's avatar and points count, and a fixed
 * four-row list of ways to earn points. initView sets the toolbar texts, list layout, row spacing,
 * progress HUD and a row-tap listener, and initData fills the list with four local rows. A row tap
 * dispatches on its position, and row 0 sends a daily sign-in request whose user id comes from the
 * most recent onResume. Toolbar and summary-row clicks go through onClick, which the ViewBinder
 * wires.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.MainActivity;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.ui.view.OnRecyclerItemClickListener;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.mine.View.SpaceItemDecoration;
import com.dorravan.shopclient.mine.adapter.SingInProfitAdapter;
import com.dorravan.shopclient.mine.beans.SignBean;
import com.dorravan.shopclient.mine.beans.SignInPortraitBean;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.ui.view.RoundImageView;
import com.dorravan.shopclient.utils.MobileUtils;
import com.dorravan.shopclient.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *
 * 提供了获取积分的四种方法
 *
 */
public class ProfitIntegral extends BaseActivity {
    @BindView(R.id.toolbar_left_ib) ImageButton mToolbarLeftBack;
    @BindView(R.id.toolbar_center_tv) TextView mToolbarCenterText;
    @BindView(R.id.toolbar_right_tv) TextView mToolbarRightText;

    @BindView(R.id.head_portrait_riv) RoundImageView mHeadImage;/*头像显示*/
    @BindView(R.id.integralNumber_tv) TextView mIntegralNumber;/*显示当前所拥有的积分（积分值）*/
    @BindView(R.id.sign_profit_integral_rv) RecyclerView mSignInPortrait;/*签到赚积分*/
    private Intent intent;
    /**
     * The order in which initData adds rows here fixes which action each tapped position triggers
     * in initView.
     */
    private List<SignInPortraitBean> mSignInPortraitBean;
    private SingInProfitAdapter mSignInProfitAdapter;
    /**
     * Refreshed from SharePrefrenceUnion in every onResume and read by sign.
     */
    private String userId;
    /**
     * Created in initView and used by both sign callbacks to show the result.
     */
    private SVProgressHUD mSVProgressHUD;


    @Override
    protected int getLayoutView() {
        return R.layout.activity_profit_integral;
    }

    @Override
    protected void initView() {
        mToolbarCenterText.setText(R.string.profit_integral);
        mToolbarRightText.setText(R.string.awardAccount);
        mToolbarRightText.setClickable(true);

        mSignInPortrait.setLayoutManager(new LinearLayoutManager(ProfitIntegral.this));
        // 20 dp is converted to pixels by MobileUtils and handed to SpaceItemDecoration as its
        // space value.
        int space=MobileUtils.dp2px(20);
        mSignInPortrait.addItemDecoration(new SpaceItemDecoration(space));

        mSVProgressHUD=new SVProgressHUD(this);

        mSignInPortrait.addOnItemTouchListener(new OnRecyclerItemClickListener(mSignInPortrait) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The tapped row's position matches its index in mSignInPortraitBean: for example,
                // tapping the third row gives 2 and opens MainActivity with the paysuccess extra.
                int position=vh.getPosition();
                // Positions outside 0 to 3 match no case and do nothing.
                switch (position){
                    case 0:
                        //每天签到
                        sign();
                        break;
                    case 1:
                        //推荐亲友
                        intent=new Intent(ProfitIntegral.this,CommentActivity.class);
                        startActivity(intent);
                    break;
                    case 2:
                        //购买商品赚积分
                        intent=new Intent(ProfitIntegral.this, MainActivity.class);
                        intent.putExtra("paysuccess","comment");
                        startActivity(intent);
                        break;
                    case 3:
                        //小积分抽大奖
                        UIUtils.startActivity(ProfitIntegral.this, IntegralPumpingAward.class,null ,false);
                        break;
                }

            }
        });
    }

    @Override
    protected void initData() {
            //添加签到数据
        mSignInPortraitBean=new ArrayList<>();
        // Each row carries a label and a number stored as a string, for example "2" for the first
        // row.
        SignInPortraitBean signInPortraitBean0=new SignInPortraitBean();
        signInPortraitBean0.setSignInType("每天签到");
        signInPortraitBean0.setPortraitNumber("2");
        SignInPortraitBean signInPortraitBean1=new SignInPortraitBean();
        signInPortraitBean1.setSignInType("推荐亲友");
        signInPortraitBean1.setPortraitNumber("10");
        SignInPortraitBean signInPortraitBean2=new SignInPortraitBean();
        signInPortraitBean2.setSignInType("购买商品赚积分");
        signInPortraitBean2.setPortraitNumber("10");
        SignInPortraitBean signInPortraitBean3=new SignInPortraitBean();
        signInPortraitBean3.setSignInType("小积分抽大奖");
        signInPortraitBean3.setPortraitNumber("5");
        mSignInPortraitBean.add(signInPortraitBean0);
        mSignInPortraitBean.add(signInPortraitBean1);
        mSignInPortraitBean.add(signInPortraitBean2);
        mSignInPortraitBean.add(signInPortraitBean3);
        // The first call creates the adapter over this new list, and if one already exists only
        // notifyDataSetChanged is called.
        if (mSignInProfitAdapter==null){
            mSignInProfitAdapter=new SingInProfitAdapter(ProfitIntegral.this,mSignInPortraitBean);
        }else{
            mSignInProfitAdapter.notifyDataSetChanged();
        }

        // Runs in both branches, so the list is re-attached even when the adapter was reused.
        mSignInPortrait.setAdapter(mSignInProfitAdapter);


    }
    /**
     * Handles only the three ids wired by the ViewBinder; list rows go through the touch listener
     * in initView.
     */
    @OnClick({R.id.toolbar_left_ib,R.id.toolbar_right_tv,R.id.mineProfit_integral_rl})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.toolbar_left_ib:
                /**
                 * 左侧back
                 */
                finish();
                break;
            case R.id.toolbar_right_tv:
                /**
                 * 领取记录
                 */
                UIUtils.startActivity(ProfitIntegral.this, AwardAccountActivity.class,null,false);
                break;
            case R.id.mineProfit_integral_rl:
                /**
                 * 【我的积分相对布局】跳转到我的积分页面
                 */
                UIUtils.startActivity(ProfitIntegral.this,MineIntegral.class,null,false);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a sign-in after returning from another screen uses the stored
        // user id as it is now.
        userId = SharePrefrenceUnion.getUserId();
    }

    /**
     * 每日签到
     */
    private void sign(){
        // Sends the user id from the last onResume.
        HttpUtils.getInstance().get().url(ConnectConstants.everyDaySignUrl()).params(ParamsMapUtils.getUserInfoParams(userId)).build().execute(new BeanCallBack(SignBean.class) {
            @Override
            public void onError(Call call, int code, Exception e) {
                ShowErrorMessage.showErrorMessage(code, mSVProgressHUD);
            }

            @Override
            public void onResponse(Object bean) {
                // The cast holds because the callback was built with SignBean.class.
                SignBean signBean = (SignBean) bean;
                // Status "1" shows the note as a success and "0" shows it as an error; any other
                // status shows nothing.
                if(signBean.getStatus().equals("1")){//签到成功
                   mSVProgressHUD.showSuccessWithStatus(signBean.getNote(), SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                }else if(signBean.getStatus().equals("0")){//签到失败
                    mSVProgressHUD.showErrorWithStatus(signBean.getNote(), SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                }
            }
        });
    }

}
