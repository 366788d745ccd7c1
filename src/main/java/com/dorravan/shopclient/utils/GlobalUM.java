package com.dorravan.shopclient.utils;

import com.umeng.socialize.PlatformConfig;

/**
 * The app's keys for the Umeng QQ and WeChat platforms.
 */
public class GlobalUM {

    public static void platformConfig() {
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
}
