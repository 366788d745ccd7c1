/*
 * Shows a member's monthly reward points. initData fetches the month list for the stored user id.
 * Each month is rendered into an item_gallery view, snapshotted into a Bitmap and shown in a
 * Gallery that starts on the last item. Selecting an item marks it in the adapter and passes that
 * month to an AwardAccountFragment placed in listDetail_fragment. With no stored user id, it opens
 * LoginActivity instead of loading. The toolbar buttons go back, open the points-rule page, or
 * open ProfitIntegral.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.home.activity.HomeDetailActivity;
import com.dorravan.shopclient.login.activity.LoginActivity;
import com.dorravan.shopclient.mine.adapter.GalleryAdapter;
import com.dorravan.shopclient.mine.beans.AwardMonthBeans;
import com.dorravan.shopclient.mine.beans.GalleryBean;
import com.dorravan.shopclient.mine.fragment.AwardAccountFragment;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.utils.LogUtils;
import com.dorravan.shopclient.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 功能：福利账户积分界面
 */
public class AwardAccountActivity extends BaseActivity {

    @BindView(R.id.toolbar_center_tv)
    TextView mToolbarCenterText;//工具栏的标题

    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightText;// 工具栏的右边文字

    @BindView(R.id.gallery_account)
    Gallery mGalleryAccount;//画廊

    /**
     * Holds one Bitmap per month in response order; the list is recreated on every call to
     * setMonthData.
     */
    private List<Bitmap> mGallery;//数据集合

    /**
     * Created on the first gallery selection, then reused for every later selection.
     */
    private AwardAccountFragment mAwardAccountFragment;// 设置福利帐号碎片对象
    private GalleryAdapter mGalleryAdapter;//画廊适配器
    @BindView(R.id.bt_award_account)
    Button bt_award_account;
    @BindView(R.id.toolbar_left_ib)
    ImageButton toolbar_left_ib;

    /**
     * Assigned only when a stored user id exists, just before the request is sent.
     */
    private String userId;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_award_account;
    }

    @Override
    protected void initView() {
        //设置标题
        mToolbarCenterText.setText(R.string.integralAwardAccount);
        mToolbarRightText.setText("积分规则");
        mToolbarRightText.setClickable(true);
    }

    @OnClick({R.id.toolbar_left_ib, R.id.bt_award_account,R.id.toolbar_right_tv})
    public void onClick(View view) {
        // The binder sends all three clickable views here, so the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.toolbar_left_ib://点击返回
                finish();
                break;
            case R.id.toolbar_right_tv:
                Intent intent = new Intent(this, HomeDetailActivity.class);
                // The "path" extra carries the points-rule URL for HomeDetailActivity to display.
                intent.putExtra("path", ConnectConstants.integralruleUrl());
                startActivity(intent);
                break;
            case R.id.bt_award_account:
                UIUtils.startActivity(this, ProfitIntegral.class, null, false);
                break;
        }

    }

    @Override
    protected void initData() {
        initnet();
    }

    /**
     * 获取给定的数据集并添加画廊
     *
     * @param awardMonthList
     */
    private void setMonthData(final List<AwardMonthBeans.DataBean> awardMonthList) {
        mGallery = new ArrayList<>();
        for (int i = 0; i < awardMonthList.size(); i++) {
            //加载自定义画廊的图片资源
            GalleryBean galleryBean = new GalleryBean();
            // Each DataBean supplies the month label and the points text drawn on that item.
            galleryBean.dataYear = awardMonthList.get(i).getMonth();
            galleryBean.integralNumber = awardMonthList.get(i).getPay_points();
            galleryBean.mGalleryIm = R.mipmap.oval_shaped;
            // With a null root the view stays detached, so nothing sizes it; it has to be measured
            // and laid out by hand before it can be drawn.
            View mViewInflater = LayoutInflater.from(this).inflate(R.layout.item_gallery, null);
            ImageView mGalleryImage = (ImageView) mViewInflater.findViewById(R.id.gallery_image);
            mGalleryImage.setImageResource(galleryBean.mGalleryIm);
            TextView mData_tv = (TextView) mViewInflater.findViewById(R.id.data_tv);
            mData_tv.setText(galleryBean.dataYear);
            TextView mIntegralNumber = (TextView) mViewInflater.findViewById(R.id.integralNumber_tv);
            mIntegralNumber.setText(galleryBean.integralNumber);

            /**根据自定义view 画廊每个子项分配尺寸*/
            mViewInflater.setDrawingCacheEnabled(true);
            //测量
            mViewInflater.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            LogUtils.e("测量后的尺寸：" + mViewInflater.getMeasuredWidth() + "....." + mViewInflater.getMeasuredHeight());
            /** layout(l,t,r,b)
             * @param l  Left position, relative to parent
             * @param t  Top position, relative to parent
             * @param r  Right position, relative to parent
             * @param b  Bottom position, relative to parent
             * */
            mViewInflater.layout(0, 0, mViewInflater.getMeasuredWidth(), mViewInflater.getMeasuredHeight());
            // Measuring with UNSPECIFIED in both directions gives the view its natural size, and
            // laying it out at 0,0 applies that size. Only then does the drawing cache hold a
            // rendered image rather than an empty one.
            mViewInflater.buildDrawingCache();
            Bitmap mCacheBitmap = mViewInflater.getDrawingCache();
            // Only a non-null bitmap is added, so mGallery can end up shorter than awardMonthList.
            Bitmap mBitmap = Bitmap.createBitmap(mCacheBitmap);
            if (mBitmap != null) {
                mGallery.add(mBitmap);
            }
        }

        LogUtils.e("集合大小：" + mGallery.size());
        //初始化适配器
        if (mGalleryAdapter == null) {
            mGalleryAdapter = new GalleryAdapter(this, mGallery);
        } else {
            mGalleryAdapter.notifyDataSetChanged();
        }
        //关闭滚动动画并设置资源适配器
        mGalleryAccount.setAnimationDuration(0);
        // With a zero animation duration, the following setSelection jumps straight to the item
        // without scrolling. For example, six months select index 5, the last month in response
        // order.
        mGalleryAccount.setAdapter(mGalleryAdapter);
        //选中画廊最后一项
        mGalleryAccount.setSelection(mGallery.size() - 1);

        //Gallery中的画廊项被选择时回调监听
        mGalleryAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The adapter is read back from the Gallery, and setSelectPosition tells it which
                // item to draw with the selected medal.
                LogUtils.e("选中的位置：" + position);
                //Gallery 中的资源适配器
                GalleryAdapter mGalleryAdapter = (GalleryAdapter) mGalleryAccount.getAdapter();
                //设置适配器选择位置 选中时对应的奖牌图标
                mGalleryAdapter.setSelectPosition(position);
                //如果碎片对象为空，重新创建碎片对象
                if (mAwardAccountFragment == null) {
                    // One fragment instance is reused, and each selection puts it into
                    // listDetail_fragment again.
                    mAwardAccountFragment = new AwardAccountFragment();
                }
                //实现碎片更新
                getFragmentManager().beginTransaction()
                        .replace(R.id.listDetail_fragment, mAwardAccountFragment)
                        .commit();
                // commit() runs later, so setMonth runs before the replace has taken effect. The
                // position indexes the list captured by this listener.
                mAwardAccountFragment.setMonth(awardMonthList.get(position).getMonth());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * onResponse replaces this list wholesale; the selection listener reads the list passed to
     * setMonthData.
     */
    private List<AwardMonthBeans.DataBean> awardMonthList = new ArrayList<>();

    private void initnet() {
        // An empty or missing id opens LoginActivity and sends no request, and this activity stays
        // open behind it.
        if(TextUtils.isEmpty(SharePrefrenceUnion.getUserId())){
            startActivity(new Intent(this,LoginActivity.class));
        }else{
            userId = SharePrefrenceUnion.getUserId();
            // The user parameters go to the reward_month endpoint, and BeanCallBack parses the
            // reply into an AwardMonthBeans.
            HttpUtils.get().url(ConnectConstants.reward_month()).params(ParamsMapUtils.getUserInfoParams(userId)).build().execute(new BeanCallBack(AwardMonthBeans.class) {
                @Override
                public void onError(Call call, int responseCode, Exception e) {
                    // On failure only a toast is shown, and the gallery keeps whatever it already
                    // had.
                    Toast.makeText(AwardAccountActivity.this, "数据加载失败，请重试！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Object bean) {
                    AwardMonthBeans awardMonthBeans = (AwardMonthBeans) bean;
                    awardMonthList = awardMonthBeans.getData();
                    // Each successful response rebuilds the gallery bitmaps and the selection
                    // listener from the new list.
                    setMonthData(awardMonthList);
                }
            });
        }
    }

}
