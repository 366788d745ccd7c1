/*
 * Pays through the Alipay SDK. getOrderId makes a new order number and stores it in a static
 * field; onPay must come after it, and builds an order string from that number plus the given
 * subject, body and price. payV2 runs on a worker thread, and its resultStatus is handed to
 * onResult on the UI thread. On success, onResult records the price and opens either an order page
 * or PayResult; otherwise it clears the stored amounts and shows a cancel or failure prompt.
 */
package com.dorravan.shopclient.pay.alipay;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.home.activity.HomeDetailActivity;
import com.dorravan.shopclient.local.activity.PayResult;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Pays an order through the Alipay SDK and shows its outcome as the WeChat pay answer does.
 */
public class AliPay {
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    /**
     * In resultStatus, 9000 means success and 6001 means cancelled; any other value, null
     * included, is handled as a failure.
     */
    private static final String PAY_SUCCESS = "9000";
    private static final String PAY_CANCEL = "6001";
    private final Activity activity;
    private final SVProgressHUD svProgressHUD;
    /**
     * Static, so the number made by getOrderId is shared by every AliPay instance. onPay uses
     * whichever number was made last, or null if none was made.
     */
    private static String orderId;

    public AliPay(Activity activity) {
        this.activity = activity;
        this.svProgressHUD = new SVProgressHUD(activity);
    }

    /** A new order number: the time to the second and a random suffix. */
    public static String getOrderId() {
        // Fourteen digits of local time plus five zero-padded random digits, so a random 42
        // becomes 00042. Two orders in the same second differ only if their random parts differ.
        orderId = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%05d", new Random().nextInt(100000));
        return orderId;
    }

    public void onPay(String subject, String body, final String price) {
        // Joins the fields as key=value pairs in this fixed order, inserting each value unchanged.
        final String orderInfo = "app_id=" + APPID + "&out_trade_no=" + orderId + "&subject=" + subject
                + "&body=" + body + "&total_amount=" + price;
        // payV2 blocks until the payment screen returns, so it runs on a new thread. The true flag
        // asks the SDK to show its loading view.
        new Thread() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result map is read on the UI thread. If it lacks resultStatus, null
                        // is passed and onResult treats it as a failure.
                        onResult(result.get("resultStatus"), price);
                    }
                });
            }
        }.start();
    }

    private void onResult(String status, String price) {
        if (PAY_SUCCESS.equals(status)) {
            // Stores the paid price before the next screen opens.
            SharePrefrenceUnion.setActualPay(price);
            String isbuy = SharePrefrenceUnion.getIsBuy();
            // An isbuy of exactly "1" opens the completed-order page for the stored user id; any
            // other value, null included, opens PayResult.
            if ("1".equals(isbuy)) {
                Intent intent = new Intent(activity, HomeDetailActivity.class);
                intent.putExtra("path", "http://store.example/index.php/circle/order/has_been_completed?user_id="
                        + SharePrefrenceUnion.getUserId());
                activity.startActivity(intent);
            } else {
                activity.startActivity(new Intent(activity, PayResult.class));
            }
            return;
        }
        // Both stored amounts are cleared on cancel and on failure alike, before the prompt is
        // shown.
        SharePrefrenceUnion.setOriginalMoney("");
        SharePrefrenceUnion.setActualPay("");
        if (PAY_CANCEL.equals(status)) {
            svProgressHUD.showInfoWithStatus("支付取消");
        } else {
            svProgressHUD.showErrorWithStatus("支付失败");
        }
    }
}
