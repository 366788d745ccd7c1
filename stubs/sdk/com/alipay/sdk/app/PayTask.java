// Stand-in for the Alipay SDK (the Alipay pay service, not to be had here): only the members the
// app calls. Every payment is answered unpaid (cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The resultStatus Alipay answers; 6001 is "cancelled by the user". */
    public static String answer = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", answer);
        result.put("result", "");
        result.put("memo", "9000".equals(answer) ? "" : "用户取消");
        return result;
    }
}
