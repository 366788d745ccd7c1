/*
 * Shows a pull-to-refresh list of award entries fetched over HTTP and opens a detail screen for
 * the entry the user taps. initView sets up the toolbar, list layout and refresh listener.
 * initData attaches the adapter and tap handler, then starts the first fetch. Each successful
 * response replaces awardList and hands it to the adapter. The tap handler reads that same field,
 * so a tapped position indexes the list currently shown. Both fetch outcomes stop the refresh
 * spinner.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.ui.view.OnRecyclerItemClickListener;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.mine.View.SpaceItemDecoration;
import com.dorravan.shopclient.mine.adapter.IntegralPumpingAwardAdapter;
import com.dorravan.shopclient.mine.beans.Award;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.utils.MobileUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class IntegralPumpingAward extends BaseActivity {

    @BindView(R.id.toolbar_left_ib)
    ImageButton mToolbarLeftButton;
    @BindView(R.id.toolbar_center_tv)
    TextView mToolbarCenterText;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightText;
    @BindView(R.id.integralPumpingAward_recyclerView)
    RecyclerView mIntegralPumpingAward;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;

    /**
     * This starts empty and is replaced, not filled, by each response. It must stay in step with
     * the adapter's data for tap positions to be valid.
     */
    List<Award.DataBean> awardList = new ArrayList<>();

    private List<Award> mAwards;
    private IntegralPumpingAwardAdapter mIntegralPumpingAwardAdapter;


    @Override
    protected int getLayoutView() {
        return R.layout.activity_integral_pumping_award;
    }

    @Override
    protected void initView() {
        mToolbarCenterText.setText(R.string.smallIntegralAward);
        mToolbarRightText.setVisibility(View.GONE);

        mIntegralPumpingAward.setLayoutManager(new LinearLayoutManager(this));
        int spaceInPx = MobileUtils.dp2px(10);// 设置etem之间的间隔
        mIntegralPumpingAward.addItemDecoration(new SpaceItemDecoration(spaceInPx));

        //设置下拉刷新进度的颜色
        swipe_container.setColorSchemeResources(R.color.notification_bar_color);
        // Pulling down re-runs the same fetch. The spinner is cleared in both the error and
        // response callbacks, so it does not stay visible.
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initNetData();
            }
        });

    }


    @Override
    protected void initData() {
        mAwards = new ArrayList<>();
        // The adapter is built once, around the initially empty list. If initData runs again, the
        // existing adapter is only notified.
        if (mIntegralPumpingAwardAdapter == null) {
            mIntegralPumpingAwardAdapter = new IntegralPumpingAwardAdapter(this, awardList);
        } else {
            mIntegralPumpingAwardAdapter.notifyDataSetChanged();
        }
        mIntegralPumpingAward.setAdapter(mIntegralPumpingAwardAdapter);
        mIntegralPumpingAward.addOnItemTouchListener(new OnRecyclerItemClickListener(mIntegralPumpingAward) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The holder's position is used directly as an index into awardList, the list last
                // passed to the adapter.
                int position = vh.getPosition();// 获得选中的item
                Intent intent = new Intent(IntegralPumpingAward.this, IntegrateDetailActivity.class);
                // These extra keys must match the ones IntegrateDetailActivity.initIntent reads,
                // and it reads each with getStringExtra. The title travels under
                // "integraltotalnum" and is shown in the detail screen's tv_integral_totalnum.
                intent.putExtra("integralnum", awardList.get(position).getIntegral());
                intent.putExtra("integraltotalnum", awardList.get(position).getTitle());
                intent.putExtra("begintime", awardList.get(position).getUp_time());
                intent.putExtra("endtime", awardList.get(position).getDw_time());
                intent.putExtra("id", awardList.get(position).getId());
                intent.putExtra("imageurl", awardList.get(position).getImg_url());
                startActivity(intent);
            }
        });
        initNetData();
    }

    private void initNetData() {
        // GET request to the URL from ConnectConstants. BeanCallBack is given Award.class, and
        // onResponse casts its result to Award.
        HttpUtils.getInstance().get()
                .url(ConnectConstants.integralPumpingAward())
                .build()
                .execute(new BeanCallBack(Award.class) {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        // On failure only the spinner stops. The list and adapter keep their
                        // previous data.
                        swipe_container.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(Object response) {
                        Award awardBean = (Award) response;
                        // The field is reassigned before setData, so later taps index the new list
                        // rather than the old one.
                        awardList = awardBean.getData();
                        mIntegralPumpingAwardAdapter.setData(awardList);
                        swipe_container.setRefreshing(false);
                    }
                });
    }

    /**
     * The binder also routes toolbar_left_ib clicks here. The switch acts on that id only and
     * ignores others.
     */
    @OnClick({R.id.toolbar_left_ib})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_ib:
                finish();
                break;
            default:
                break;
        }
    }

}
