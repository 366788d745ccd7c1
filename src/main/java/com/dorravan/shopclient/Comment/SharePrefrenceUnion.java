/*
 * Stores login state, user id, third-party and phone-binding flags, session id, payment amounts,
 * purchase flag and API version through SharedPreferencesUtils, each under its own fixed key.
 * Getters read the values back, with defaults where given. ConnectConstants reads the user id,
 * session, login flags and API version each time it builds an address, so values saved here change
 * the next address built.
 */
package com.dorravan.shopclient.Comment;

import android.text.TextUtils;

import com.dorravan.shopclient.utils.LogUtils;
import com.dorravan.shopclient.utils.SharedPreferencesUtils;

public class SharePrefrenceUnion {


    /**
     * Returns "0", the not-logged-in value, when nothing has been saved; ConnectConstants.shopCart
     * tests for exactly "0".
     */
    public static String getLoginState() {
        return SharedPreferencesUtils.getStringData(Contans.LOGIN_STATE, "0");
    }

    /**
     * 设置登录状态，"0"表示还未登录
     *
     * @param loginState 登录状态
     */
    public static void setLoginState(String loginState) {
        SharedPreferencesUtils.saveString(Contans.LOGIN_STATE, loginState);
    }

    /**
     * @param userId 用户ID
     */
    public static void setUserId(String userId) {
        LogUtils.e("savingUserId:" + userId);
        SharedPreferencesUtils.saveString("userId", userId);
    }

    /**
     * 返回用户ID，未保存时返回null
     *
     * @return String
     */
    public static String getUserId() {
        String userId = SharedPreferencesUtils.getStringData("userId");
        LogUtils.e("gettingUserId:" + userId);
        // A missing id and an empty stored id both come back as null, so callers need to test only
        // one case.
        return TextUtils.isEmpty(userId) ? null : userId;
    }

    /**
     * @param isThirdLogin 是否是第三方登录 true表示是  false 表示不是
     */
    public static void setThirdLoginState(boolean isThirdLogin) {
        SharedPreferencesUtils.saveBoolean("thiredLogin", isThirdLogin);
    }

    /**
     * 查看第三方状态
     *
     * @return true 是第三方登录  或者 false不是第三方登陆
     */
    public static boolean getThirdLoginState(String  key) {
        // The caller supplies the key, but setThirdLoginState writes only under "thiredLogin". Any
        // other key reads false unless something else stored it.
        return SharedPreferencesUtils.getBoolean(key, false);
    }

    /**
     * 执行了取消登录操作
     */

    public static void setLoginCancel(String result) {
        SharedPreferencesUtils.saveString("unLogin",result);
    }
    public static String getLoginCancel(){
       // Defaults to an empty string when no result has been saved.
       return   SharedPreferencesUtils.getStringData("unLogin","");
    }

    public static void setBindPhoneState(boolean bindPhone) {
        SharedPreferencesUtils.saveBoolean("bindPhone", bindPhone);
    }

    public static boolean bindPhoneState() {
        // Defaults to false, so a user counts as unbound until setBindPhoneState(true) runs.
        return SharedPreferencesUtils.getBoolean("bindPhone", false);
    }

    /**
     * 实付钱数
     * @param money
     */

    public static void setActualPay(String money) {
        SharedPreferencesUtils.saveString("actualmoney",money);
    }
    public static String getActualPay(){
       return SharedPreferencesUtils.getStringData("actualmoney");
    }
    /**
     * 原始钱数
     * @param money
     */

    public static void setOriginalMoney(String money) {
        SharedPreferencesUtils.saveString("orginalmoney",money);
    }



    public static void setSession(String sessionid) {
        SharedPreferencesUtils.saveString("session_id",sessionid);
    }
    public static String   getSession(){
        return SharedPreferencesUtils.getStringData("session_id") ;
    }


    /**
     * 设置当前的API版本号
     * @param apiVersion
     */
    public static void setAPIVersion(String apiVersion) {

        SharedPreferencesUtils.saveString("apiVersion",apiVersion);
    }
    public static void setIsBuy(String isBuy) {

        SharedPreferencesUtils.saveString("buy",isBuy);
    }
    public static String getIsBuy() {
        return SharedPreferencesUtils.getStringData("buy");
    }

    /**
     *　返回当前的ＡＰＩ版本
     */
    public static String getAPIVersion(){
        // Falls back to v100 when no version is saved, so ConnectConstants addresses keep a
        // version segment even before setAPIVersion is called.
        LogUtils.e("APIVersion"+"++++"+SharedPreferencesUtils.getStringData("apiVersion","v100"));
        return SharedPreferencesUtils.getStringData("apiVersion","v100");

    }
}
