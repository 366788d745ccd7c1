/*
 * Builds every server and web-page address the client uses, from a few base strings plus values
 * read through SharePrefrenceUnion. getBaseURL picks the public host or a local test host by
 * ShopAppLication.isOnline and appends the stored API version, and most API methods add a path to
 * that. Each method builds its string on every call, so a changed version, user id, session or
 * online flag shows up in the next address built. Methods that start from baseWebUrl, imgBaseUrl
 * or baseShopWebUrl ignore isOnline.
 */
package com.dorravan.shopclient.Comment;

import com.dorravan.shopclient.application.ShopAppLication;

/**
 * 存放URL的表
 */
public class ConnectConstants {
    /**
     * Must stay declared above baseShopWebUrl, because static initializers run in text order and a
     * forward reference by simple name would not compile.
     */
    private static String code = "1001";
    public static String baseUrl = "https://api.learning.example/v190/index.php";
    private static String baseWebUrl = "https://www.mall.example";
    private static String baseShopWebUrl = "https://store." + code + ".mall.example";
    private static String imgBaseUrl = "https://img.mall.example";

    /**
     * With isOnline true and no version saved, getAPIVersion returns v100, so the result is
     * baseWebUrl + "/api/v100". With isOnline false, the same version is appended to the test
     * host.
     */
    private static String getBaseURL() {
        return ShopAppLication.isOnline ? baseWebUrl + "/api/" + SharePrefrenceUnion.getAPIVersion()
                : "http://192.168.2.250:8013/api/" + SharePrefrenceUnion.getAPIVersion();
    }

    /**
     * Uses neither isOnline nor the stored version, so it gives the same address whatever has been
     * saved.
     */
    public static String apiVersionUrl() {
        return baseWebUrl + "/api/version/index";
    }

    /**
     * Returns the public, non-final baseUrl field itself, so any code that reassigns baseUrl
     * changes this result.
     */
    public static String boundTelUrl() {
        return baseUrl;
    }

    public static String userInfoUrl() {
        return getBaseURL() + "/site/get_user_info";
    }

    public static String verifyPwdInfoUrl() {
        return getBaseURL() + "/site/is_pasword";
    }

    public static String updatePwdInfoUrl() {
        return getBaseURL() + "/site/update_pasword";
    }

    public static String addressUrl() {
        return getBaseURL() + "/site/get_user_addaress";
    }

    public static String integralMallUrl() {
        return getBaseURL() + "/integral_mall/index";
    }

    public static String baseInfoUrl() {
        return getBaseURL() + "/site/user_info_commit";
    }

    /**
     * Uploads go to the image host, with no API version and no online/test switch.
     */
    public static String uploadIcon() {
        return imgBaseUrl + "/test/hl_shop_image.php";
    }

    public static String minePoint() {
        return getBaseURL() + "/site/my_integral";
    }

    public static String integralPumpingAward() {
        return getBaseURL() + "/integral_mall/integral_draw";
    }

    public static String uploadComment() {
        return imgBaseUrl + "/test/hl_comment_image.php";
    }

    public static String everyDaySignUrl() {
        return getBaseURL() + "/integral_mall/user_doSign";
    }

    public static String shopInfoUrl() {
        return getBaseURL() + "/merchant_site/merchant_details";
    }

    public static String testShopInfo() {
        return getBaseURL() + "/merchant_site/judge_merchant";
    }

    public static String couponInfoUrl() {
        return getBaseURL() + "/coupon/get_coupon_one";
    }

    public static String awardResultUrl() {
        return getBaseURL() + "/integral_mall/user_draw";
    }


    /**
     * Switches host by isOnline like getBaseURL but adds no API version; the code field goes in as
     * a query value.
     */
    public static String sharePageUrl() {
        return ShopAppLication.isOnline
                ? baseWebUrl + "/index.php/circle/share/index?code=" + code
                : "http://192.168.2.250:8013/index.php/circle/share/index?code=" + code;

    }

    public static String sentIntegralUrl() {
        return getBaseURL() + "/integral_mall/paycheck_points";
    }

    public static String voucherUrl() {
        return getBaseURL() + "/coupon/get_exchange_coupon";
    }

    public static String vocherCoupon() {
        return getBaseURL() + "/integral_mall/exchange_coupon";
    }

    public static String reward_month() {
        return getBaseURL() + "/integral_mall/reward_detail";
    }

    public static String reward_day() {
        return getBaseURL() + "/integral_mall/reward_detail_day";
    }

    public static String use_coupon() {
        return baseWebUrl + "/index.php/circle/shop_activity/coupon?coupon=1";
    }

    public static String alipayUrl() {
        return getBaseURL() + "/user_resource/get_order_info";
    }

    public static String weixinPayUrl() {
        return getBaseURL() + "/user_resource/get_order";
    }

    public static String commentImageUrl() {
        return getBaseURL() + "/user/get_image";
    }

    public static String shopFullImageUrl() {
        return getBaseURL() + "/integral_mall/get_image";
    }

    /**
     * getUserId yields null when no id is saved, and string concatenation then puts the text null
     * into the query; the same holds for every user_id address here.
     */
    public static String getHomeWebUrl() {
        return baseWebUrl + "/circle/index?user_id=" + SharePrefrenceUnion.getUserId();
    }

    public static String getmessageCenterUrl() {
        return baseWebUrl + "/circle/message/index?user_id=" + SharePrefrenceUnion.getUserId();
    }

    public static String getcouponUrl() {
        return baseWebUrl + "/index.php/circle/shop_activity/coupon?user_id=" + SharePrefrenceUnion.getUserId();
    }

    public static String integralruleUrl() {
        return baseWebUrl + "/index.php/integral_mall/integral_rule/index";
    }

    public static String shopWebUrl() {
        return baseShopWebUrl + "/mobile/index.php?user_id=" + SharePrefrenceUnion.getUserId();
    }

    /**
     * The session id is appended only when the login state is not "0" and the user is not a
     * third-party login without a bound phone; otherwise session_id is left empty. Example: a user
     * who is logged in, with the third-party flag true and bindPhone false, gets an empty
     * session_id.
     */
    public static String shopCart() {
        String loginState = SharePrefrenceUnion.getLoginState();
        boolean thirdLogin = SharePrefrenceUnion.getThirdLoginState("thiredLogin");
        boolean bindPhoneState = SharePrefrenceUnion.bindPhoneState();
        if ("0".equals(loginState)) {
            return baseShopWebUrl + "/mobile/index.php?m=default&c=flow&a=cart" + "&user_id=" + SharePrefrenceUnion.getUserId() + "&session_id=";
        } else {
            if (thirdLogin && !bindPhoneState) {
                return baseShopWebUrl + "/mobile/index.php?m=default&c=flow&a=cart" + "&user_id=" + SharePrefrenceUnion.getUserId() + "&session_id=";
            }
            return baseShopWebUrl + "/mobile/index.php?m=default&c=flow&a=cart" + "&user_id=" + SharePrefrenceUnion.getUserId() + "&session_id=" + SharePrefrenceUnion.getSession();
        }
    }

    public static String orderList() {
        return baseWebUrl + "/index.php/circle/order/stay_pay";
    }

    /**
     * Fixes the version segment to v100 instead of reading the stored version, and always uses the
     * public host.
     */
    public static String registIntegral() {
        return baseWebUrl + "/api/v100/integral_mall/size_points";
    }

    public static String downappImage() {
        return imgBaseUrl + "/test/20160630_1.png";
    }

    /**
     * Reads the stored version like getBaseURL but always uses the public host.
     */
    public static String shareIntegralGivingUrl() {
        return baseWebUrl + "/api/" + SharePrefrenceUnion.getAPIVersion() + "/integral_mall/share_points";
    }

    /**
     * Whether the address is one of the shop's own pages, which may use the page bridge.
     */
    public static boolean isOwnPage(String url) {
        // A null host, as from a relative or malformed address, gives false. mall.example matches
        // itself and any subdomain, such as the store host built from code. The other two hosts
        // match only exactly. The leading dot in the suffix check stops a host that merely ends in
        // those letters without a dot from matching.
        String host = android.net.Uri.parse(url).getHost();
        return host != null && (host.equals("mall.example") || host.endsWith(".mall.example")
                || host.equals("shop.example") || host.equals("store.example"));
    }

    public static String completeBuyUrl() {
        return baseWebUrl + "/index.php/circle/order/has_been_completed" + "?user_id=" + SharePrefrenceUnion.getUserId();
    }


}
