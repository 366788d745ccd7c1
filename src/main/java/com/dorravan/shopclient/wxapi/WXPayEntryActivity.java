/*
 * Receives the WeChat SDK's payment response and routes the user by its outcome. onCreate builds
 * the API object and hands the launching intent to it with this activity as handler, so the SDK
 * can deliver the result to onResp. On failure or cancel it clears the stored amounts, shows a
 * toast and closes; on success it opens an order-completed page or a result screen, chosen by a
 * stored buy flag.
 */
package com.dorravan.shopclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.home.activity.HomeDetailActivity;
import com.dorravan.shopclient.local.activity.PayResult;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler,BaseResp.ErrCode{

	private IWXAPI api;
	private SVProgressHUD svProgressHUD;
	/**
	 * These constants copy the SDK error codes so they can serve as switch case labels.
	 */
	private final int PAY_SUCCESS = ERR_OK;      // 支付成功
	private final int PAY_ERROR = ERR_COMM;       // 支付错误
	private final int PAY_CANCEL = ERR_USER_CANCEL;      // 支付取消

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		svProgressHUD = new SVProgressHUD(this);
		api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // This must run after api is assigned, since it uses it.
        api.handleIntent(getIntent(), this);

    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
			// 5：微信支付回调类型
			if(resp.getType()== 5)
			{
				// Codes other than these three match no case, so nothing is shown and finish is
				// not called.
				switch (resp.errCode) {
					case PAY_ERROR:
						// 支付失败 清空金额
						SharePrefrenceUnion.setOriginalMoney("");
						SharePrefrenceUnion.setActualPay("");
						Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
						finish();
						break;
					case PAY_CANCEL:
						//清空金额
						SharePrefrenceUnion.setOriginalMoney("");
						SharePrefrenceUnion.setActualPay("");
						Toast.makeText(getApplicationContext(), "支付取消", Toast.LENGTH_SHORT).show();
						finish();
						break;
					case PAY_SUCCESS:
						String isbuy = SharePrefrenceUnion.getIsBuy();
						// Only the exact string "1" selects the order page; null or any other
						// value goes to PayResult.
						if (isbuy!=null&&isbuy.equals("1")){
							Intent intent = new Intent(WXPayEntryActivity.this, HomeDetailActivity.class);
							// The page is chosen by the stored user id, appended as a query
							// parameter.
							intent.putExtra("path","http://store.example/index.php/circle/order/has_been_completed?user_id="+
									SharePrefrenceUnion.getUserId());
							startActivity(intent);
							finish();
						}else {
							Intent intent_pay = new Intent(WXPayEntryActivity.this, PayResult.class);
							startActivity(intent_pay);
							finish();
						}
						break;
				}
			}
	}
}
