/*
 * Shows a screen with a loading overlay, an auto-advancing banner pager with indicator dots, and
 * rows that open other activities or send a sign request. initView shows a black-masked progress
 * overlay, and initData fetches the page data over HTTP. When the response status is 1, the banner
 * list is stored and openBanner builds one dot per banner, attaches the pager adapter and starts a
 * Handler loop. That loop advances the pager every BANNERTIME milliseconds. Row clicks go through
 * onClick, and the sendScore row posts the userId read in onResume; onDestroy removes the pending
 * banner message so the loop stops.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.mine.adapter.BannerPagerAdapter;
import com.dorravan.shopclient.mine.beans.IntegralM;
import com.dorravan.shopclient.mine.beans.SignBean;
import com.dorravan.shopclient.net.GsonParse;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.callback.StringCallback;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.LoadImagUtil;
import com.dorravan.shopclient.utils.LogUtils;
import com.dorravan.shopclient.utils.MobileUtils;
import com.dorravan.shopclient.utils.UIUtils;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import okhttp3.Call;

public class IntegralMall extends BaseActivity {

    /**
     * Delay in milliseconds between automatic banner advances, passed to sendEmptyMessageDelayed.
     */
    private static final int BANNERTIME = 3000;
    /**
     * Message code the handler recognises as a banner advance; it shares the value 3000 with
     * BANNERTIME, but the two are used independently.
     */
    private static final int BANNERWHAT = 3000;

    @BindView(R.id.toolbar_left_ib)
    ImageButton mToolbarLeft;
    @BindView(R.id.toolbar_center_tv)
    TextView mToolbarCenter;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRight;
    @BindView(R.id.banner_viewpager)
    ViewPager mBannerViewPager;
    @BindView(R.id.point_container)
    LinearLayout mPointContainer;
    @BindView(R.id.profit_integral_rl)
    RelativeLayout mProfitIntegral;
    @BindView(R.id.profit_query_rl)
    RelativeLayout mProfitQuery;
    @BindView(R.id.profit_mine_rl)
    RelativeLayout mProfitMine;
    @BindView(R.id.exchange_rl)
    RelativeLayout mExchangeIntegral;
    @BindView(R.id.exchange_ib)
    ImageView mExchangeImage;
    @BindView(R.id.exchange_tv)
    TextView mExchangeText;
    @BindView(R.id.sendScore_rl)
    RelativeLayout mSendScore;
    @BindView(R.id.sendScore_ib)
    ImageView mSendScoreImage;
    @BindView(R.id.sendScore_tv)
    TextView mSendScoreText;
    @BindView(R.id.pumping_award_rl)
    RelativeLayout mPumpingAward;
    @BindView(R.id.pumping_award_ib)
    ImageView mPumpingAwardImage;
    @BindView(R.id.pumping_award_tv)
    TextView mPumpingAwardText;
    @BindView(R.id.recommend_friend_ib)
    ImageView mRecommendFriend;
    @BindView(R.id.Guess_you_like_tv)
    TextView mGuessYouLikeText;

    /**
     * One overlay instance reports everything: the page load, its errors and the sign request's
     * result.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Banner entries from the last successful load; openBanner and the page listener use its size
     * to map pager indexes to dots.
     */
    private List<IntegralM.DataBean.BannerBean> mBannerImageView;
    private BannerPagerAdapter mBannerPagerAdapter;
    /**
     * Starting pager index, set to ten times the banner count so index % size is 0 and the first
     * dot matches; with 3 banners it is 30, and 30 % 3 = 0.
     */
    private int bannerOffset;
    private List<IntegralM.DataBean.RmResourceBean> mHotActivitys;
    /**
     * Refreshed on every onResume, so sign sends whatever user id is stored when the screen last
     * came to the front.
     */
    private String userId;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_integralmall;
    }

    @Override
    protected void initView() {
        mSVProgressHUD = new SVProgressHUD(this);
        // Blocks the screen until the load callback dismisses it, on success or on error.
        mSVProgressHUD.showWithStatus(getString(R.string.beingLoaded), SVProgressHUD.SVProgressHUDMaskType.Black);
        mToolbarCenter.setText(R.string.integralMall);
        // Only the centre title is used; the right toolbar text is hidden.
        mToolbarRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        //请求网络
        HttpUtils.getInstance().get()
                .url(ConnectConstants.integralMallUrl())
                .params(ParamsMapUtils.getIntegralMall("1")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        // Dismiss first, then ShowErrorMessage reports the response code through
                        // the same overlay.
                        mSVProgressHUD.dismiss();
                        ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);
                    }

                    @Override
                    public void onResponse(String bean) {
                        mSVProgressHUD.dismiss();
                        LogUtils.e(ConnectConstants.integralMallUrl() + ParamsMapUtils.getIntegralMall("1"));
                        IntegralM integralM = GsonParse.jsonParse(bean, IntegralM.class);
                        // A null result means the body did not parse into IntegralM and is shown
                        // as a service error; a parsed body with a status other than 1 shows the
                        // server's note instead.
                        if (integralM != null) {
                            if (integralM.getStatus() == 1) {
                                // openBanner and the page listener read the banners through this
                                // field.
                                mBannerImageView = integralM.getData().getBanner();
                                openBanner(integralM);
                            } else {
                                mSVProgressHUD.showErrorWithStatus(integralM.getNote(), SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                            }
                        } else {
                            mSVProgressHUD.showErrorWithStatus(getString(R.string.serviceError), SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                        }
                    }
                });
    }

    /**
     * Field initialisers run when the activity object is constructed, so image and shareUrl below
     * are built from this context at that point.
     */
    private Context context = this;
    UMImage image = new UMImage(context, R.mipmap.ic_launcher);
    String shareUrl = ConnectConstants.sharePageUrl();
    /**
     * 热门兑换 热门抽奖 热门赚分
     **/
    private void hotActivityAndLike(List<IntegralM.DataBean.XhResourceBean> mXHResource) {
        //热门兑换
        LoadImagUtil.displayImage(mHotActivitys.get(0).getAd_img(), mExchangeImage);
        // Indexes 0, 1 and 2 of mHotActivitys fill the exchange, send-score and pumping-award
        // tiles in that order, so the list needs at least three entries, and mXHResource needs at
        // least one.
        mExchangeText.setText(mHotActivitys.get(0).getAd_name());
        //热门赚分
        LoadImagUtil.displayImage(mHotActivitys.get(1).getAd_img(), mSendScoreImage);
        mSendScoreText.setText(mHotActivitys.get(1).getAd_name());
        //热门抽奖
        LoadImagUtil.displayImage(mHotActivitys.get(2).getAd_img(), mPumpingAwardImage);
        mPumpingAwardText.setText(mHotActivitys.get(2).getAd_name());
        //推荐好友
        //你可能喜欢
        LoadImagUtil.displayImage(mXHResource.get(0).getAd_img(), mRecommendFriend);
        mGuessYouLikeText.setText(mXHResource.get(0).getAd_name());
    }

    /**
     * Builds one indicator dot per banner, attaches the adapter or refreshes it, positions the
     * pager at bannerOffset, listens for page changes to move the highlight, and schedules the
     * first automatic advance.
     */
    private void openBanner(IntegralM integralM) {
        for (int i = 0; i < integralM.getData().getBanner().size(); i++) {
            View mBannerView = new View(this);
            // Dots are 10 dp square, and each dot after the first gets a 10 dp left margin, so
            // three banners give a row 50 dp wide.
            int widthAndHeight = MobileUtils.dp2px(10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthAndHeight, widthAndHeight);
            // The first dot starts highlighted to match the pager's starting index, which maps to
            // banner 0.
            if (i == 0) {
                mBannerView.setBackgroundResource(R.drawable.point_seleced);
            } else {
                mBannerView.setBackgroundResource(R.drawable.point_normal);
                params.leftMargin = widthAndHeight;
            }
            mPointContainer.addView(mBannerView, params);
        }
        // The adapter is created once around mBannerImageView; later calls only notify it that the
        // list changed.
        if (mBannerPagerAdapter == null) {
            mBannerPagerAdapter = new BannerPagerAdapter(this, mBannerImageView);
            mBannerViewPager.setAdapter(mBannerPagerAdapter);
        } else {
            mBannerPagerAdapter.notifyDataSetChanged();
        }
        bannerOffset = mBannerImageView.size() * 10;
        mBannerViewPager.setCurrentItem(bannerOffset);
        mBannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Every dot is reset before one is highlighted, so exactly one stays selected
                // whichever page was shown before.
                for (int i = 0; i < mBannerImageView.size(); i++) {
                    mPointContainer.getChildAt(i).setBackgroundResource(R.drawable.point_normal);
                }
                // The pager index is reduced modulo the banner count to find the dot: with 3
                // banners, index 31 selects dot 1 and index 33 wraps back to dot 0.
                mPointContainer.getChildAt(mBannerViewPager.getCurrentItem() % mBannerImageView.size())
                        .setBackgroundResource(R.drawable.point_seleced);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first advance fires after BANNERTIME; after that, each handled message schedules the
        // next one.
        mHandler.sendEmptyMessageDelayed(BANNERWHAT, BANNERTIME);
    }

    private boolean isAutoPlay = false;
    /**
     * Bound to the thread that constructs the activity; each BANNERWHAT message moves the pager
     * one item forward and posts another, so the loop runs until its pending message is removed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BANNERWHAT:
                    int currentItem = mBannerViewPager.getCurrentItem();
                    // The pre-increment passes the next index; the resulting page change fires
                    // onPageSelected, which moves the highlighted dot.
                    mBannerViewPager.setCurrentItem(++currentItem);
                    LogUtils.e("getCurrentItem(): " + mBannerViewPager.getCurrentItem());
                    mHandler.sendEmptyMessageDelayed(BANNERWHAT, BANNERTIME);
                    break;
            }
        }
    };

    private long currentTime;

    @Override
    protected void onDestroy() {
        // Removing the pending message ends the loop, because only a handled message schedules
        // another.
        if (mHandler.hasMessages(BANNERWHAT)) {
            mHandler.removeMessages(BANNERWHAT);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.profit_integral_rl, R.id.profit_query_rl, R.id.profit_mine_rl,
            R.id.exchange_rl, R.id.sendScore_rl, R.id.pumping_award_rl, R.id.recommend_friend_ib, R.id.toolbar_left_ib})
    public void onClick(View view) {

        // Every case matches a view bound for clicks; the query row and the mine row both open
        // MineIntegral.
        switch (view.getId()) {
            case R.id.profit_integral_rl:
                LogUtils.e("点击");
                UIUtils.startActivity(this,ProfitIntegral.class,null,false);
                break;
            case R.id.profit_query_rl:
                UIUtils.startActivity(this,MineIntegral.class,null,false);
                break;
            case R.id.profit_mine_rl:
                UIUtils.startActivity(this, MineIntegral.class, null, false);
                break;
            case R.id.exchange_rl:
                UIUtils.startActivity(this,VoucherActivity.class,null,false);
                break;
            case R.id.sendScore_rl:
                // This row does not navigate; it sends the sign request and reports the result
                // through the overlay.
                sign();
                break;
            case R.id.pumping_award_rl:
                UIUtils.startActivity(this,IntegralPumpingAward.class,null,false);
                break;
            case R.id.recommend_friend_ib:
                UIUtils.startActivity(this, CommentActivity.class, null, false);
                break;
            // The toolbar's left button closes the screen directly.
            case R.id.toolbar_left_ib:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a user id stored while this screen was in the background is
        // the one sign sends.
        userId = SharePrefrenceUnion.getUserId();
    }

    //每日签到
    private void sign() {
        // Sends userId to the sign endpoint; the callback is built with SignBean.class, and
        // onResponse casts its argument to that type.
        HttpUtils.getInstance().get().url(ConnectConstants.everyDaySignUrl())
                .params(ParamsMapUtils.getUserInfoParams(userId)).build().execute(new BeanCallBack(SignBean.class) {
            @Override
            public void onError(Call call, int responseCode, Exception e) {
                // No loading overlay is shown for this request, so only the error message appears.
                ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);
            }

            @Override
            public void onResponse(Object bean) {
                SignBean signBean = (SignBean) bean;
                // Status is compared as a string: "1" shows the note as a success, "0" shows it as
                // an error, and any other value shows nothing.
                if (signBean.getStatus().equals("1")) {
                    mSVProgressHUD.showSuccessWithStatus(signBean.getNote(), SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                } else if (signBean.getStatus().equals("0")) {
                    mSVProgressHUD.showErrorWithStatus(signBean.getNote(), SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
                }
            }
        });
    }
}
