/*
 * Shows the general settings screen with the current cache size and a clear-cache entry.
 * getLayoutView supplies the layout, and initView fills the bound title and cache-size views,
 * reading the size once from StorageUtils into cacheSize. Tapping rl_clear opens a confirm dialog;
 * its confirm button clears the cache through StorageUtils, refreshes the label and reports the
 * result in the HUD.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.ui.dialog.AlertDialog;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.StorageUtils;

/**
 * 通用设置界面
 */

public class CommonSettingsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_clearSize)
    TextView tv_cacheSize;
    Context context = this;
    SVProgressHUD mSVProgressHUD;

    /**
     * Read once in initView and not changed by clearing, so the check in clear() uses the size
     * taken when the screen opened.
     */
    private String cacheSize;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_common_settings;
    }

    @Override
    protected void initView() {
        title.setText("通用设置");
        mSVProgressHUD = new SVProgressHUD(this);
        // The StorageUtils string is shown as is. If it is empty, a later confirm reports that
        // there is nothing to clear.
        cacheSize = StorageUtils.getTotalCacheSize(context);
        tv_cacheSize.setText(cacheSize);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.rl_clear)
    public void clear() {
        new AlertDialog(context).builder()
                .setTitle("提示")
                .setMsg("确定清除缓存？")
                        //取消按钮不需要响应事件
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                        //确定按钮清除缓存
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty startup size skips StorageUtils entirely and shows the info
                        // message.
                        if(!TextUtils.isEmpty(cacheSize)) {
                            if (StorageUtils.clearAllCache(context)) {
                                // Reads the size again after a successful clear so the label shows
                                // what remains.
                                tv_cacheSize.setText("" + StorageUtils.getTotalCacheSize(context));
                                mSVProgressHUD.showSuccessWithStatus("清除成功！");
                            } else {
                                mSVProgressHUD.showErrorWithStatus("清除失败！");
                            }
                        }else{
                            mSVProgressHUD.showInfoWithStatus("您的手机没有缓存可以清除！");
                        }

                    }
                }).show();
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
