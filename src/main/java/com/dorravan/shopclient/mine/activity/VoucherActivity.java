/*
 * Voucher list screen: it loads the signed-in user's vouchers from the server into a RecyclerView,
 * reloads them on pull-down, and exchanges a voucher through a confirmation dialog. initView sets
 * the back listener and the progress HUD. initData sets the title, builds the adapter and sends
 * the first request, and the same request runs on every pull-to-refresh. The userId and
 * currentIntegral fields are filled by the list request and read by vocherCoupon, so an exchange
 * uses the user id and points balance from the last load.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.login.activity.LoginActivity;
import com.dorravan.shopclient.mine.adapter.VocherAdaper;
import com.dorravan.shopclient.mine.beans.ExchangeInteralBean;
import com.dorravan.shopclient.mine.beans.VocherListBean;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.ui.dialog.VocherAlertDialog;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VoucherActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    /*刷新布局*/
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    @BindView(R.id.img_back)
    LinearLayout img_back;
    //提示框
    private SVProgressHUD svProgressHUD;
    private String userId;
    @BindView(R.id.rv_voucher_activity)
    RecyclerView rv_voucher;
    private VocherAdaper vocherAdapter;
    /**
     * Starts empty so the adapter has a list before the first response; a response replaces this
     * field with the server's list instead of filling it in place.
     */
    List<VocherListBean.DataBean> listvocher = new ArrayList<VocherListBean.DataBean>();
    //积分
    private String currentIntegral = null;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_voucher;
    }

    @Override
    protected void initView() {
        initOnclick();
        // The exchange callbacks in vocherCoupon report their results through this HUD.
        svProgressHUD = new SVProgressHUD(this);
    }

    private void initOnclick() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoucherActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        title.setText("优惠券");
        // The adapter must exist before initNetData, because the response handler calls
        // vocherAdapter.setData.
        initAdapter();
        initNetData();
    }

    private void initAdapter() {
        vocherAdapter = new VocherAdaper(VoucherActivity.this, listvocher);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_voucher.setLayoutManager(linearLayoutManager);
        rv_voucher.setAdapter(vocherAdapter);
        /*下拉刷新*/
        swipe_container.setColorSchemeResources(R.color.notification_bar_color);
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down re-runs the whole load, including the login check.
                initNetData();
            }
        });
    }

    private void initNetData() {
        userId = SharePrefrenceUnion.getUserId();
        // With no stored user id the login screen opens and the spinner is stopped here, since no
        // request will come back to stop it.
        if (userId == null) {
            Intent intentLogin = new Intent(VoucherActivity.this, LoginActivity.class);
            startActivity(intentLogin);
            swipe_container.setRefreshing(false);
        } else {
           /*优惠券列表*/
            HttpUtils.get().url(ConnectConstants.voucherUrl()).params(ParamsMapUtils.getUserInfoParams(userId)).build().execute(new BeanCallBack<VocherListBean>(VocherListBean.class) {
                @Override
                public void onError(Call call, int responseCode, Exception e) {
                    swipe_container.setRefreshing(false);
                }

                @Override
                public void onResponse(VocherListBean vocherList) {
                    // The response's note field is taken as the current points balance.
                    currentIntegral = vocherList.getNote();
                    listvocher = vocherList.getData();
                    vocherAdapter.setData(listvocher);
                    swipe_container.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Shows a dialog with the voucher's point cost and the current balance; confirming sends the
     * coupon id, the stored userId and the shop id to the exchange endpoint. If no list has loaded
     * yet, currentIntegral is still null and is passed as the total.
     */
    public void vocherCoupon(final String shopId, final String couponId, final String userIntegral) {
        VocherAlertDialog vocherAlertDialog = new VocherAlertDialog(VoucherActivity.this);
        VocherAlertDialog builder = vocherAlertDialog.builder();
        builder.setPay(userIntegral).setTotal(currentIntegral).setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 参数：优惠券Id  用户ID  商品Id
                HttpUtils.get().url(ConnectConstants.vocherCoupon()).params(ParamsMapUtils.getExchangeCoupon(couponId, userId, shopId)).build().execute(new BeanCallBack<ExchangeInteralBean>(ExchangeInteralBean.class) {

                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        svProgressHUD.showErrorWithStatus("兑换失败");
                    }

                    @Override
                    public void onResponse(ExchangeInteralBean exchangeIntegralBean) {
                        String msg = exchangeIntegralBean.getNote();
                        // Status "0" counts as failure and the server's note is shown as the
                        // error; any other status counts as success and the balance is refreshed
                        // from the returned user_points.
                        if (exchangeIntegralBean.getStatus().equals("0")) {
                            svProgressHUD.showErrorWithStatus(msg);
                        } else {
                            svProgressHUD.showSuccessWithStatus(msg);
                            currentIntegral = exchangeIntegralBean.getData().getUser_points();
                        }
                    }
                });
            }
        }).setNegativeButton(new View.OnClickListener() {
            // The negative button has no action of its own here.
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

}
