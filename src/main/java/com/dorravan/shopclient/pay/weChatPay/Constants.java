/*
 * Holds the WeChat app ID and signing key used by payment code.
 */
package com.dorravan.shopclient.pay.weChatPay;

/**
 * 常量
 *
 */
public class Constants {

	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	// 接口秘钥
	public static final String API_KEY = "YOUR_WECHAT_API_KEY";

}
