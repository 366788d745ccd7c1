/*
 * Starts a WeChat in-app payment for one order. The constructor stores the order details,
 * registers the app ID with the WeChat API, reads the user ID and saves originalFee as the actual
 * pay. getOrder first checks that WeChat is installed and can pay, then posts the order parameters
 * to the server. On a status-1 reply it fills the shared PayReq from the prepay data, signs it
 * with genAppSign and sends it to WeChat; on any other status it shows the server's note. The
 * progress HUD carries all user feedback and is dismissed once the server responds.
 */
package com.dorravan.shopclient.pay.weChatPay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.net.GsonParse;
import com.dorravan.shopclient.net.callback.StringCallback;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.MD5Utils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 微信支付
 */

public class WeChatPay {

	private Context mContext;

	/** chargeType 请求参数 */
	private String chargeType = "0";
	/** shopId(商户ID) */
	private String shopId;
	/** fee(消费价格 充值金额) */
	private String fee;
	/** originalFee 原始金额 */
	private String originalFee;
	/** couponId 绑定优惠券ID */
	private String couponId;
	/** orderId 订单ID */
	private String orderId;
	/** userId用户ID */
	private final String userId;

	/**
	 * 提示框
	 */
	private SVProgressHUD svProgressHUD;

	private final IWXAPI wxapi;// IWXAPI 是第三方app和微信通信的openapi接口
	/**
	 * Created once and refilled on each successful response, so repeated getOrder calls overwrite
	 * the same request.
	 */
	private final PayReq req;

	public WeChatPay(Context mContext, SVProgressHUD svProgressHUD,
			String shopId, String fee, String originalFee, String couponId,
			String orderId) {
		this.mContext = mContext;
		this.svProgressHUD = svProgressHUD;
		this.shopId = shopId;
		this.fee = fee;
		this.originalFee = originalFee;
		this.couponId = couponId;
		this.orderId = orderId;
		wxapi = WXAPIFactory.createWXAPI(mContext, null);
		// Registration happens here so the API is bound to the app ID before getOrder calls
		// sendReq.
		wxapi.registerApp(Constants.APP_ID);
		req = new PayReq();
		userId = SharePrefrenceUnion.getUserId();
		// Saved at construction, before any payment result is known.
		SharePrefrenceUnion.setActualPay(originalFee);
	}

	/**
	 * 判断是否安装微信以及微信是否支持支付功能
	 */
	public boolean checkWeChatInstallAndSupportPay() {
		boolean isInstalled = isWeixinAvailable(mContext);
		if (isInstalled) {
			// Pay needs the installed WeChat's supported API level to be at least the SDK's pay
			// threshold.
			boolean isPaySupported = wxapi.getWXAppSupportAPI() >= com.tencent.mm.sdk.constants.Build.PAY_SUPPORTED_SDK_INT;
			if (isPaySupported) {
				return true;
			} else {
				svProgressHUD.showInfoWithStatus("当前微信版本不支持支付，请升级微信版本。");
			}
		} else {
			svProgressHUD.showInfoWithStatus("您未安装，请先下载微信。");
		}
		return false;
	}

	/**
	 * 微信支付的预操作
	 */
	public void getOrder() {
		// When the check fails it has already shown a message, so nothing else is done here.
		if (checkWeChatInstallAndSupportPay()) {
			String url = ConnectConstants.weixinPayUrl();
			HttpUtils
					.post()
					.url(url)
					.params(
							ParamsMapUtils.getWXPayInfo(userId, shopId, fee,
									chargeType, originalFee, couponId,orderId))
					.build().execute(new StringCallback() {

						@Override
						public void onError(Call call, int statusCode,
								Exception e) {
							ShowErrorMessage.showErrorMessage(statusCode,
									svProgressHUD);
						}

						@Override
						public void onResponse(String response) {

							// Kept in the payBean field rather than a local.
							payBean = GsonParse.jsonParse(response,PayBean.class);
							// Only status 1 counts as a prepay success; the data fields are read
							// only in this branch.
							if (payBean.getStatus() == 1) {
								req.appId = payBean.getData().getAppid();
								req.partnerId = payBean.getData().getMch_id();
								req.prepayId = payBean.getData().getPrepay_id();
								req.nonceStr = payBean
										.getData().getNonce_str();
								req.timeStamp = String.valueOf(
										payBean.getData().getTimestamp());
								req.packageValue = "Sign=WXPay";
								// Pairs are added in ascending name order because genAppSign joins
								// them in list order without sorting.
								List<NameValuePair> signParams = new LinkedList<NameValuePair>();
								signParams
										.add(new BasicNameValuePair(
												"appid",
												req.appId));
								signParams.add(new BasicNameValuePair(
										"noncestr", req.nonceStr));
								signParams.add(new BasicNameValuePair(
										"package", req.packageValue));
								signParams.add(new BasicNameValuePair(
										"partnerid",
										req.partnerId));
								signParams.add(new BasicNameValuePair(
										"prepayid", req.prepayId));
								signParams.add(new BasicNameValuePair(
										"timestamp",
										req.timeStamp));
								req.sign = genAppSign(signParams);
								wxapi.sendReq(req);
								svProgressHUD.dismiss();
							} else {
								svProgressHUD.dismiss();
								svProgressHUD.showErrorWithStatus(payBean
										.getNote());
							}
						}
					});
		}
	}

	/**
	 * Joins each pair as name=value&, appends key=API_KEY, then takes the uppercase MD5. For
	 * appid=a and noncestr=n the signed text is "appid=a&noncestr=n&key=" followed by the key.
	 */
	private String genAppSign(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append(Constants.API_KEY);

		return MD5Utils.encode(sb.toString())
				.toUpperCase();
	}

	/**
	 * 判断是否安装微信
	 */
	public static boolean isWeixinAvailable(Context context) {
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		// Scans every installed package for an exact name match. A null list or no match returns
		// false.
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (pn.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Holds the most recently parsed server reply.
	 */
	private PayBean payBean;

	private String randomInt() {
		int rand = new Random().nextInt(10000);
		return String.valueOf(rand);
	}

	private long genTimeStamp() {
		return System.currentTimeMillis() / 1000;
	}

}
