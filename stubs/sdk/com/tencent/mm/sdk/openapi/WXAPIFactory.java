// Stand-in for the WeChat SDK (the WeChat app and its pay service, not to be had here): only the members the app calls.
// WeChat answers a pay request by starting the app's wxapi.WXPayEntryActivity with the result;
// this stand-in answers every request unpaid (cancelled by the user).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.Build;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    /** The pay answer WeChat gives; unpaid. */
    public static int payAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                return Build.PAY_SUPPORTED_SDK_INT;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("standin.request", req.getType())
                        .putExtra("standin.answer", payAnswer)
                        .putExtra("standin.prepay", ((PayReq) req).prepayId);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                PayResp resp = new PayResp();
                if (intent == null || intent.getIntExtra("standin.request", 0) != resp.getType()) {
                    return false;
                }
                resp.errCode = intent.getIntExtra("standin.answer", BaseResp.ErrCode.ERR_COMM);
                resp.prepayId = intent.getStringExtra("standin.prepay");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
