/*
 * Builds the parameter maps for the app's HTTP requests, one static factory per request. Every
 * factory except getThirdInfo starts from getDefaultParams, which delegates to the inherited
 * getParamsMap, then puts its own keys and returns the map. getThirdInfo starts instead from an
 * empty HashMap, so it carries none of the defaults. Each call also reassigns the shared static
 * mapparam, while callers use the returned map, as AwardPopup does with getAwardInfo.
 */
package com.dorravan.shopclient.net.utils;

import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class ParamsMapUtils extends BaseParamsMapUtil
{
	/**
	 * Holds only the map built by the most recent call; no method reads it before reassigning it.
	 */
	private static Map<String, String> mapparam;

	/**
	 * Public entry to the inherited defaults; every factory below except getThirdInfo calls it
	 * first.
	 */
	public static Map<String, String> getDefaultParams()
	{
		return getParamsMap();
	}

	/**
	 * 检查版本
	 */
	public static Map<String, String> getApiVersionParams(String appVersion)
	{
		// Only the app version is added here, with no r entry.
		mapparam = getDefaultParams();
		mapparam.put("app_version", appVersion);
		return mapparam;
	}

	/**
	 * 注册
	 */
	public static Map<String, String> getRegisterParams(String mobile, String password, String verify_code, String platform_id)
	{
		mapparam = getDefaultParams();
		// The r entry carries a site route string. Only the register, login, both verify-code,
		// forget-password, get-key, logout, three-bound, change-mobile and three-login factories
		// set it. Since put replaces an existing key, any default entry with the same key is
		// overridden.
		mapparam.put("r", "site/register");
		mapparam.put("mobile", mobile);
		mapparam.put("password", password);
		mapparam.put("verify_code", verify_code);
		mapparam.put("platform_id", platform_id);
		return mapparam;
	}

	/**
	 * 登录
	 */
	public static Map<String, String> getLoginParams(String phone, String pwd)
	{
		mapparam = getDefaultParams();
		mapparam.put("r", "site/login");
		mapparam.put("mobile", phone);
		mapparam.put("password", pwd);
		return mapparam;
	}

	/**
	 * 获取验证码
	 */
	public static Map<String, String> getVerifyCodeParams(String mobile, String useType)
	{
		// Sends use_type along with the mobile; the one-argument overload below builds the same
		// map without it.
		mapparam = getDefaultParams();
		mapparam.put("r", "site/get-verify-code");
		mapparam.put("mobile", mobile);
		mapparam.put("use_type", useType);
		return mapparam;
	}

	/**
	 * 获取验证码
	 */
	public static Map<String, String> getVerifyCodeParams(String mobile)
	{
		mapparam = getDefaultParams();
		mapparam.put("r", "site/get-verify-code");
		mapparam.put("mobile", mobile);
		return mapparam;
	}

	/**
	 * 忘记密码
	 */
	public static Map<String, String> getForgetPasswordParams(String mobile, String password, String verify_code)
	{
		mapparam = getDefaultParams();
		mapparam.put("r", "site/forget-password");
		mapparam.put("mobile", mobile);
		mapparam.put("password", password);
		mapparam.put("verify_code", verify_code);
		return mapparam;
	}

	/**
	 * 获取授权
	 */
	public static Map<String, String> getOtherLoginParams(String type)
	{
		mapparam = getDefaultParams();
		mapparam.put("r", "site/get-key");
		mapparam.put("type", type);
		return mapparam;
	}

	public static Map<String, String> getLogOutParams(String user_id)
	{
		mapparam = getDefaultParams();
		mapparam.put("r", "site/logout");
		mapparam.put("user_id", user_id);
		return mapparam;
	}

	/**
	 * 第三方登录绑定手机号
	 */
	public static Map<String, String> getBoundTelParams(String mobile, String user_id, String password, String verify_code)
	{
		mapparam = getDefaultParams();
		mapparam.put("r", "site/three-bound");
		mapparam.put("mobile", mobile);
		mapparam.put("user_id", user_id);
		// The verification code goes under key code here, whereas getRegisterParams and
		// getForgetPasswordParams use verify_code.
		mapparam.put("code", verify_code);
		mapparam.put("password", password);
		return mapparam;
	}

	/**
	 * 修改绑定手机号
	 */
	public static Map<String, String> getChangeTelParams(String mobile, String code, String password, String newmobile)
	{
		// Carries both the current mobile and newmobile, together with the code and password.
		mapparam = getDefaultParams();
		mapparam.put("r", "site/change-mobile");
		mapparam.put("mobile", mobile);
		mapparam.put("code", code);
		mapparam.put("password", password);
		mapparam.put("newmobile", newmobile);
		return mapparam;
	}

	/**
	 * 第三方个人信息
	 */
	public static Map<String, String> getThirdInfo(String open_id, String type, String nickName, String sex, String headImageUrl)
	{
		LogUtils.e("信息。。。。。。。。" + nickName);
		// A fresh HashMap is used rather than the defaults, with a fixed device_type value.
		// HashMap keeps null arguments as null values, so a missing avatar URL is stored under
		// avatar_url as null.
		mapparam = new HashMap<String, String>();
		mapparam.put("r", "site/three-login");
		mapparam.put("device_type", "ad1");
		mapparam.put("open_id", open_id);
		mapparam.put("type", type);
		mapparam.put("nickname", nickName);
		mapparam.put("sex", sex);
		mapparam.put("avatar_url", headImageUrl);
		return mapparam;
	}

	/**
	 * 登录成功
	 */
	public static Map<String, String> getUserInfoParams(String user_id)
	{
		mapparam = getDefaultParams();
		mapparam.put("user_id", user_id);
		return mapparam;
	}

	/**
	 * 验证用户密码
	 */
	public static Map<String, String> getVerifyPwdParams(String user_id, String password)
	{
		// getVerifyPwdParams and getUpdatePwdParams build identical maps from the same arguments,
		// so nothing in the map tells them apart.
		mapparam = getDefaultParams();
		mapparam.put("user_id", user_id);
		mapparam.put("password", password);
		return mapparam;
	}

	/**
	 * 修改用户密码
	 */
	public static Map<String, String> getUpdatePwdParams(String user_id, String password)
	{
		mapparam = getDefaultParams();
		mapparam.put("user_id", user_id);
		mapparam.put("password", password);
		return mapparam;
	}

	/**
	 * 修改用户名
	 */
	public static Map<String, String> getUpdateUserNameParams(String user_id, String nick_name)
	{
		mapparam = getDefaultParams();
		mapparam.put("user_id", user_id);
		mapparam.put("nick_name", nick_name);
		return mapparam;
	}

	/**
	 * 获取用户地址
	 */
	public static Map<String, String> getAddressParams(String user_id)
	{
		// Same key set as getUserInfoParams and getShareIntegralGiving: the defaults plus user_id.
		mapparam = getDefaultParams();
		mapparam.put("user_id", user_id);
		return mapparam;
	}

	/**
	 * 修改地址
	 */
	public static Map<String, String> getUpdateAddressParams(String user_id, String old_address, String address)
	{
		mapparam = getDefaultParams();
		mapparam.put("user_id", user_id);
		mapparam.put("old_address", old_address);
		mapparam.put("address", address);
		return mapparam;
	}

	/**
	 * 修改性别
	 */
	public static Map<String, String> getUpdateSexParams(String user_id, String sex_id)
	{
		// The sex value is passed through as a string under sex_id, with no check of its range.
		mapparam = getDefaultParams();
		mapparam.put("user_id", user_id);
		mapparam.put("sex_id", sex_id);
		return mapparam;
	}

	/**
	 * 积分商城
	 *
	 * @param user_id
	 *            参数
	 */
	public static Map<String, String> getIntegralMall(String user_id)
	{
		// The argument, though named user_id, is put under key shop_id.
		mapparam = getDefaultParams();
		mapparam.put("shop_id", user_id);
		return mapparam;
	}

	/**
	 * 上传用户头像
	 */
	public static Map<String, String> getUploadUserIcon()
	{
		// Takes the user id from SharePrefrenceUnion itself instead of from a parameter; type and
		// name are fixed strings.
		mapparam = getDefaultParams();
		mapparam.put("type", "tx");
		mapparam.put("user_id", SharePrefrenceUnion.getUserId());
		mapparam.put("name", "photoimg");
		return mapparam;
	}

	/**
	 * 发表评论
	 */
	public static Map<String, String> getUploadComment(String user_id, String shop_id, String order_id, String content, String grade)
	{
		// Grade is sent as the string given, with no conversion or range check here.
		mapparam = getDefaultParams();
		mapparam.put("user_id", user_id);
		mapparam.put("shop_id", shop_id);
		mapparam.put("order_id", order_id);
		mapparam.put("content", content);
		mapparam.put("grade", grade);
		return mapparam;
	}

	/**
	 * 是否为商家
	 */
	public static Map<String, String> isShop(String shop_id)
	{
		// isShop, getShopImageInfo and getIntegralMall all produce the defaults plus a single
		// shop_id entry.
		mapparam = getDefaultParams();
		mapparam.put("shop_id", shop_id);
		return mapparam;
	}

	/**
	 * 优惠券信息
	 */
	public static Map<String, String> getCouponInfo(String couponid)
	{
		// Coupon id goes under coupon_id; getExchangeCoupon adds user_id and shop_id to the same
		// key.
		mapparam = getDefaultParams();
		mapparam.put("coupon_id", couponid);
		return mapparam;
	}

	/**
	 * 领取情况
	 */
	public static Map<String, String> getAwardInfo(String integralId, String user_id, String count)
	{
		// AwardPopup.award calls this with the activity's integralId, the stored user id and the
		// count from setNum, which may still be null.
		mapparam = getDefaultParams();
		mapparam.put("integral_id", integralId);
		mapparam.put("user_id", user_id);
		mapparam.put("count", count);
		return mapparam;
	}

	/**
	 * 微信支付
	 */
	public static Map<String, String> getWXPayInfo(String userId, String shopId, String fee, String charge_type, String originalFee, String couponId, String order_id)
	{
		// Seven payment fields are put here; getAliPayInfo below puts the same seven plus
		// isorder_id and ecshop.
		mapparam = getDefaultParams();
		mapparam.put("user_id", userId);
		mapparam.put("shop_id", shopId);
		mapparam.put("fee", fee);
		mapparam.put("charge_type", charge_type);
		mapparam.put("original_fee", originalFee);
		mapparam.put("coupon_id", couponId);
		mapparam.put("order_id", order_id);
		return mapparam;
	}

	/**
	 * 支付宝支付
	 */
	public static Map<String, String> getAliPayInfo(String userId, String shopId, String fee, String charge_type, String originalFee, String couponId, String order_id,
	                                                String isorder_id, String ecshop)
	{
		mapparam = getDefaultParams();
		mapparam.put("user_id", userId);
		mapparam.put("shop_id", shopId);
		mapparam.put("fee", fee);
		mapparam.put("charge_type", charge_type);
		mapparam.put("original_fee", originalFee);
		mapparam.put("coupon_id", couponId);
		mapparam.put("order_id", order_id);
		mapparam.put("isorder_id", isorder_id);
		mapparam.put("ecshop", ecshop);
		return mapparam;
	}

	/**
	 * 获取员工照片
	 */
	public static Map<String, String> getShopImageInfo(String shop_id)
	{
		mapparam = getDefaultParams();
		mapparam.put("shop_id", shop_id);
		return mapparam;
	}

	/**
	 * 送积分
	 */
	public static Map<String, String> getSentIntegral(String user_id, String integral)
	{
		mapparam = getDefaultParams();
		mapparam.put("user_id", user_id);
		// The integral amount goes under key points.
		mapparam.put("points", integral);
		return mapparam;
	}

	/**
	 * 使用优惠券
	 */
	public static Map<String, String> getExchangeCoupon(String coupon_id, String user_id, String shop_id)
	{
		mapparam = getDefaultParams();
		mapparam.put("coupon_id", coupon_id);
		mapparam.put("user_id", user_id);
		mapparam.put("shop_id", shop_id);
		return mapparam;
	}

	/**
	 * 商家信息
	 */
	public static Map<String, String> getShopInfo(String shop_id)
	{
		mapparam = getDefaultParams();
		// The shop id is put under key user_id, the reverse of getIntegralMall.
		mapparam.put("user_id", shop_id);
		return mapparam;
	}

	/**
	 * 获取一月中哪一天可抽奖
	 */
	public static Map<String, String> getAwardDay(String userId, String month)
	{
		// The month is passed through as given, with no formatting or validation here.
		mapparam = getDefaultParams();
		mapparam.put("user_id", userId);
		mapparam.put("month", month);
		return mapparam;
	}

	/**
	 * 上传评论图片
	 */
	public static Map<String, String> getCommentImage(String comment_id)
	{
		// Only the comment id is added; the image itself is not part of this map.
		mapparam = getDefaultParams();
		mapparam.put("comment_id", comment_id);
		return mapparam;
	}

	/**
	 * 分享获取积分
	 */
	public static Map<String, String> getShareIntegralGiving(String userId)
	{
		mapparam = getDefaultParams();
		mapparam.put("user_id", userId);
		return mapparam;
	}

}
