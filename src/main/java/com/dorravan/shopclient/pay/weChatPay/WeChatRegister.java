/*
 * Registers this app with WeChat. The constructor creates an API bound to the app ID, and
 * registerApp then completes the registration.
 */
package com.dorravan.shopclient.pay.weChatPay;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatRegister {
	private Context context;
	private IWXAPI api;

	public WeChatRegister(Context context) {
		this.context = context;
		api = WXAPIFactory.createWXAPI(context, Constants.APP_ID, false);

	}

	/**
	 * 将该app注册到微信
	 */
	public void registerApp() {
		api.registerApp(Constants.APP_ID);
	}

}
