package com.dorravan.shopclient.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 分享跳转activity
 */
public class WXEntryActivity extends WXCallbackActivity {
}
