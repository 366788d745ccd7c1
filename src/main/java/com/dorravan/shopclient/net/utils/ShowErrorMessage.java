/*
 * Logs a response code and, for three known failure codes, shows a matching error prompt on the
 * given progress HUD.
 */
package com.dorravan.shopclient.net.utils;

import com.dorravan.shopclient.net.response.ResponseCode;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.utils.LogUtils;

public class ShowErrorMessage {


    public static void showErrorMessage(int responseCode, SVProgressHUD mSVProgressHUD) {
        LogUtils.e(responseCode + "" );
        // Codes 202, 500 and 505 each get a prompt. Any other code, 200 included, is only logged
        // and leaves the HUD untouched.
        switch (responseCode) {
            case ResponseCode.NET_NOT_NETWORK_CODE://202
                mSVProgressHUD.showErrorWithStatus("请检查网络！");

                break;
            case ResponseCode.NET_FAILURE_CODE://500
                mSVProgressHUD.showErrorWithStatus("服务器请求出错！");

                break;
            case ResponseCode.NET_PARSE_FAILURE_CODE://505
                mSVProgressHUD.showErrorWithStatus("数据加载失败，请重试！");

                break;
        }
    }
}
