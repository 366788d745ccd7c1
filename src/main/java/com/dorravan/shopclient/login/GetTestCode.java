/*
 * Requests a verification code for a mobile number and reports the outcome through
 * VerifyCodeListener. obtainVerifyCode first checks connectivity. When offline it calls
 * unConnectNotWork and sends nothing. Otherwise it issues a GET to the base URL with the mobile
 * number and the fixed purpose value, and passes errors or the raw response string to the
 * listener.
 */
package com.dorravan.shopclient.login;

import android.content.Context;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.net.callback.StringCallback;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.utils.MobileUtils;

import okhttp3.Call;

/**
 * 获取验证码的接口
 */

public class GetTestCode {
	private Context context;
	private String mobile;
	/**
	 * Purpose value sent with the mobile number on every request.
	 */
	private final String USE_TYPE = "zc";//用途

	private VerifyCodeListener mVerifyCodeListener;
	public interface VerifyCodeListener{
		void onErrorConnect(Call call, int code, Exception e);
		void onSuccessResponse(String response);
		void unConnectNotWork();
	}

	public GetTestCode(Context context, String mobile, VerifyCodeListener mVerifyCodeListener) {
		this.context = context;
		this.mobile = mobile;
		this.mVerifyCodeListener = mVerifyCodeListener;
	}

	public void obtainVerifyCode(){
	//检查网络是否连接
		if(MobileUtils.isNetworkConnected(context)){
			// Disk caching is switched off before the request so the response is not served from
			// cache.
			HttpUtils.setLoadDiskCache(false);
			HttpUtils.get()
					.url(ConnectConstants.baseUrl)
					.params(ParamsMapUtils.getVerifyCodeParams(mobile, USE_TYPE))
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, int responseCode, Exception e) {
							mVerifyCodeListener.onErrorConnect(call,responseCode,e);
						}

						@Override
						public void onResponse(String bean) {
							mVerifyCodeListener.onSuccessResponse(bean);
						}
					});
		}else{
			mVerifyCodeListener.unConnectNotWork();
		}
	}
}
