/*
 * Shows one award entry's details, passed as string extras by the list screen, and loads its image
 * into the page. The entry id is kept in an instance field and copied into the static integralId.
 * The static copy keeps the last opened id after this screen closes. Tapping the award text opens
 * a bottom popup, but only when a non-empty id arrived with the Intent.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.mine.popuwindow.SlideFromBottomPopup;
import com.dorravan.shopclient.utils.LoadImagUtil;

/**
 * 积分详情
 */
public class IntegrateDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_center_tv)
    TextView mToolbarCenterText;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightText;
    @BindView(R.id.toolbar_left_ib)
    ImageButton toolbar_left_ib;
    @BindView(R.id.tv_integral_totalnum)
    TextView tv_integral_totalnum;

    //本次所需积分
    @BindView(R.id.tv_integral_num)
    TextView tv_integral_num;

    //开抢时间
    @BindView(R.id.tv_begin_time)
    TextView beginTimeTextView;
    //截止时间
    @BindView(R.id.tv_end_time)
    TextView endTimeTextView;
    //底部积分数量
    @BindView(R.id.tv_integral_num_bottom)
    TextView tv_integral_num_bottom;
    @BindView(R.id.iv_activityimage)
    ImageView iv_activitydetail;
    @BindView(R.id.tv_award)
    TextView tv_award;
    /**
     * Null when the Intent has no "id" string extra. While null or empty, the award tap does
     * nothing.
     */
    private String id;

    /**
     * Static, so each detail screen opened overwrites it. It outlives the activity.
     */
    public static String integralId;
    private String imageUrl;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_integraldetail;
    }

    @Override
    protected void initView() {
        mToolbarCenterText.setText("商品详情");
        toolbar_left_ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One popup is created per initView and reused for every tap.
        final SlideFromBottomPopup slideFromBottomPopup = new SlideFromBottomPopup(IntegrateDetailActivity.this);
        tv_award.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty treats both null and "" as missing, so a tap without an id shows
                // nothing.
                if (!TextUtils.isEmpty(id)) {
                    slideFromBottomPopup.showPopupWindow();
                }

            }
        });
    }


    @Override
    protected void initData() {
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            imageUrl = intent.getStringExtra("imageurl");
            // getStringExtra returns null when a key is missing or holds a non-String value. That
            // field's TextView then shows empty text.
            String integralnum = intent.getStringExtra("integralnum");
            String integraltotalnum = intent.getStringExtra("integraltotalnum");
            String begintime = intent.getStringExtra("begintime");
            String endtime = intent.getStringExtra("endtime");
            id = intent.getStringExtra("id");
            integralId = id;
            //设置值
            tv_integral_totalnum.setText(integraltotalnum);
            tv_integral_num.setText(integralnum);
            // The same integral count appears twice, once near the top and once at the bottom of
            // the page.
            tv_integral_num_bottom.setText(integralnum);
            beginTimeTextView.setText(begintime);
            endTimeTextView.setText(endtime);
            //设置图片
            LoadImagUtil.displayImage(imageUrl, iv_activitydetail);

        }
    }

}
