/*
 * Robolectric tests that scan a merchant's QR code and pay it. Camera frames are built from QR
 * codes and pushed into CaptureActivity's preview callback. PaymentShop is then driven through
 * amount checks, a coupon picked on a web page, and Alipay and WeChat payment, up to the result
 * screen. The static `WXAPIFactory.payAnswer` chooses the code carried by each WeChat pay answer;
 * it is saved when the test instance is built and restored after every test. Orders are checked on
 * `Screen.server()` through `lastOrder`.
 */
package com.dorravan.shopclient.scanbarcode;

import static com.dorravan.shopclient.Screen.click;
import static com.dorravan.shopclient.Screen.type;
import static com.dorravan.shopclient.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.MainActivity;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.Screen;
import com.dorravan.shopclient.home.activity.HomeDetailActivity;
import com.dorravan.shopclient.local.activity.PayResult;
import com.dorravan.shopclient.mine.activity.MineIntegral;
import com.dorravan.shopclient.scanbarcode.activity.PaymentShop;
import com.dorravan.shopclient.wxapi.WXPayEntryActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanAndPayTest {
    /**
     * JUnit builds a new instance for each test, so this holds the value from before that test
     * changed anything.
     */
    private final int unpaid = WXAPIFactory.payAnswer;

    @After
    public void backToUnpaid() {
        // `payAnswer` is static, so without this a test that sets 0 or -1 would change the WeChat
        // outcome of later tests.
        WXAPIFactory.payAnswer = unpaid;
    }

    /** A camera preview frame (NV21) that shows a QR code of the text. */
    private static byte[] frameShowing(String text, Camera.Size size) throws Exception {
        // The code is scaled to the full preview size so the decoder sees it across the whole
        // frame.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // An NV21 frame is a width×height luma plane followed by half as many chroma bytes;
        // 640×480 gives 307200 + 153600 = 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, so once the luma plane is written the frame is a grey-scale
        // picture of the code.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            // Dark modules become luma 0 and light ones 255, the byte that reads as -1 in Java.
            for (int x = 0; x < size.width; x++) frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
        }
        return frame;
    }

    private static void showToCamera(CaptureActivity a, String text) throws Exception {
        // This reads CaptureActivity's private field named "camera" by reflection, so renaming
        // that field breaks every scan test.
        Field f = CaptureActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(a);
        // The frame is sized from the camera's own preview size, so its byte count matches what
        // the preview callback expects.
        shadowOf(camera).invokePreviewCallback(frameShowing(text, camera.getParameters().getPreviewSize()));
    }

    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private static PaymentShop payTo(String shopId) {
        Screen.server();
        PaymentShop a = Robolectric.buildActivity(PaymentShop.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentShop.class).putExtra("shop_id", shopId)).setup().get();
        TextView title = a.findViewById(R.id.toolbar_center_tv);
        // The shop name arrives in the title only after the shop lookup, so waiting for it makes
        // sure the shop is loaded before any clicks.
        waitFor(() -> title.getText().toString().contains("老街小馆"));
        return a;
    }

    private static Map<String, String> lastOrder() {
        List<Map<String, String>> orders = Screen.server().orders();
        // This takes the most recent order, and fails with an index error if no order has been
        // placed.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void aMerchantsCodeOpensItsPayment() throws Exception {
        Screen.server();
        // Granting the camera permission up front lets the capture screen open its camera without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.img_pupwindow);
        ((android.view.ViewGroup) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        CaptureActivity scan = Screen.start(shadowOf(main).getNextStartedActivity(), CaptureActivity.class);
        // "77" is refused as not a merchant's payment code, while "8" opens PaymentShop with
        // shop_id "8" and finishes the scanner.
        showToCamera(scan, "77");
        Screen.waitForDialog("该二维码不是商家收款码");
        showToCamera(scan, "8");
        Intent pay = Screen.nextStarted(scan);
        assertEquals(PaymentShop.class.getName(), pay.getComponent().getClassName());
        assertEquals("8", pay.getStringExtra("shop_id"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aMerchantIsPaidWithACouponThroughAlipay() {
        Screen.loggedIn("13000000001");
        PaymentShop a = payTo("8");
        click(a, R.id.payment_button);
        // An empty amount is refused with a toast; "0" is refused too, which makes it the second
        // toast shown.
        assertEquals("请输入大于0的钱数", ShadowToast.getTextOfLatestToast());
        type(a, R.id.dollar_et, "0");
        click(a, R.id.payment_button);
        assertEquals(2, ShadowToast.shownToastCount());
        type(a, R.id.dollar_et, "60.456");
        // Extra digits are cut at two decimals, so 60.456 becomes 60.45, not the rounded 60.46.
        assertEquals("60.45", ((TextView) a.findViewById(R.id.dollar_et)).getText().toString());
        type(a, R.id.dollar_et, "60");

        click(a, R.id.ll_coupons);
        ShadowActivity.IntentForResult toCoupons = shadowOf(a).getNextStartedActivityForResult();
        assertTrue(toCoupons.intent.getStringExtra("path").startsWith("https://www.mall.example/index.php/circle/shop_activity/coupon?coupon=1&"));
        HomeDetailActivity coupons = Screen.start(toCoupons.intent, HomeDetailActivity.class);
        // The coupon page calls the app through the WebView's "JSInterface" object; the test calls
        // `selectCoupon("31")` on it by reflection as the page script would.
        Object bridge = shadowOf((android.webkit.WebView) coupons.findViewById(R.id.wv_home_detail)).getJavascriptInterface("JSInterface");
        try {
            java.lang.reflect.Method select = bridge.getClass().getMethod("selectCoupon", String.class);
            select.setAccessible(true);
            select.invoke(bridge, "31");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue(coupons.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own, so the coupon
        // screen's result code and intent are handed to PaymentShop here.
        shadowOf(a).receiveResult(toCoupons.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        TextView payable = a.findViewById(R.id.pay_tv);
        // Coupon 31 takes 10 off: 60 becomes 50.0, 70.7 becomes 60.7, and "60." is read as 60,
        // giving 50.0 again.
        waitFor(() -> "50.0".equals(payable.getText().toString()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.coupon_rl).getVisibility());
        type(a, R.id.dollar_et, "70.7");
        assertEquals("60.7", payable.getText().toString());
        type(a, R.id.dollar_et, "60.");
        assertEquals("50.0", payable.getText().toString());
        type(a, R.id.dollar_et, "60");

        click(a, R.id.payment_button);
        // Alipay, the default method, is answered with resultStatus "6001" by default, so the
        // payment ends as cancelled.
        Screen.waitForDialog("支付取消");
        // The order is recorded even though the payment was cancelled: coupon 31, fee 50.0 after
        // the coupon, original fee 60.
        assertEquals("31", lastOrder().get("coupon_id"));
        assertEquals("50.0", lastOrder().get("fee"));
        assertEquals("60", lastOrder().get("original_fee"));
    }

    @Test
    public void weChatPayAnswersThroughItsEntryScreen() {
        Screen.loggedIn("13000000002");
        PaymentShop a = payTo("8");
        type(a, R.id.dollar_et, "12.5");
        click(a, R.id.WeChatPay_rb);
        click(a, R.id.payment_button);
        // Without a com.tencent.mm package, choosing WeChat Pay gives the install-WeChat-first
        // dialog and starts nothing.
        assertTrue(Screen.dialogText().contains("您未安装，请先下载微信。"));
        installWeChat();
        click(a, R.id.payment_button);
        // `sendReq` starts WXPayEntryActivity carrying `payAnswer` (-2, cancelled, by default);
        // the entry screen reads it, shows "payment cancelled" and finishes.
        WXPayEntryActivity cancelled = Screen.start(Screen.nextStarted(a), WXPayEntryActivity.class);
        assertTrue(cancelled.isFinishing());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals("wechat", lastOrder().get("pay"));
        // A cancelled payment leaves the stored actual amount empty.
        assertEquals("", SharePrefrenceUnion.getActualPay());

        // -1 is `ERR_COMM`, which the entry screen shows as "payment failed".
        WXAPIFactory.payAnswer = -1;
        click(a, R.id.payment_button);
        Screen.start(Screen.nextStarted(a), WXPayEntryActivity.class);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidOrderShowsTheResultAndThePointsEarned() {
        String id = Screen.loggedIn("13000000003");
        installWeChat();
        PaymentShop a = payTo("8");
        type(a, R.id.dollar_et, "60");
        click(a, R.id.WeChatPay_rb);
        // 0 is `ERR_OK`, so the entry screen goes on to start PayResult.
        WXAPIFactory.payAnswer = 0;
        click(a, R.id.payment_button);
        WXPayEntryActivity paid = Screen.start(Screen.nextStarted(a), WXPayEntryActivity.class);
        PayResult result = Screen.start(Screen.nextStarted(paid), PayResult.class);
        assertEquals("实付金额: 60元", ((TextView) result.findViewById(R.id.actual_payment)).getText().toString());
        TextView points = result.findViewById(R.id.get_points);
        // Paying 60 yuan earns 60 points; the label is filled after the server answers, so it is
        // waited for.
        waitFor(() -> "获得60积分".equals(points.getText().toString()));
        assertEquals(60, Screen.server().points(id));
        click(result, R.id.look_point_button);
        assertEquals(MineIntegral.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        click(result, R.id.back_home_button);
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The back-home intent carries "paysuccess" under the same key, for MainActivity to read.
        assertEquals("paysuccess", home.getStringExtra("paysuccess"));
    }
}
