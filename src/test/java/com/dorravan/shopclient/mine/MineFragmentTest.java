/*
 * Checks the Mine tab of MainActivity: the header filled from the server, the not-logged-in state
 * and its recovery after a login result, and the rows that open orders, coupons, the dialer and
 * phone binding. Each test puts a user in place through Screen.loggedIn or SharePrefrenceUnion
 * before opening the tab with mineTab, so the fragment reads that state when it loads. Started
 * intents are read from the activity's shadow, and dialogs are answered through
 * Screen.clickDialogButton.
 */
package com.dorravan.shopclient.mine;

import static com.dorravan.shopclient.Screen.click;
import static com.dorravan.shopclient.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.MainActivity;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.Screen;
import com.dorravan.shopclient.home.activity.HomeDetailActivity;
import com.dorravan.shopclient.mine.activity.BindTelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** MainActivity with the Mine tab open, as a logged-in user taps it. */
    private static MainActivity mineTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a, R.id.layout_me);
        // Switching tabs posts work to the main Looper. Idling it runs that work, so the Mine
        // fragment's views exist before the test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheUserFromTheServer() {
        String id = Screen.loggedIn("13600000001");
        Screen.server().addPoints(id, "消费赠送", 35);
        MainActivity a = mineTab();
        // The header masks the phone, keeping the first three and last four digits: 13600000001
        // becomes 136****0001.
        waitFor(() -> text(a, R.id.tv_username).equals("136****0001"));
        assertEquals("35", text(a, R.id.tv_usefulIntegral));
    }

    @Test
    public void aReplyWithoutDataShowsNotLoggedIn() {
        Screen.server();
        SharePrefrenceUnion.setLoginState("1");
        // An id the server does not know yields a reply without data. The tab shows this as not
        // logged in and follows it with a please-log-in dialog.
        SharePrefrenceUnion.setUserId("999999");
        MainActivity a = mineTab();
        waitFor(() -> text(a, R.id.tv_username).equals("未登录"));
        Screen.waitForDialog("请先登录");

        Screen.loggedIn("13600000009");
        // Delivers to the fragment tagged mine what a successful LoginActivity returns (request 1,
        // result 1 and the loginSuccess extra), so the fragment reloads for the newly logged-in
        // user.
        a.getSupportFragmentManager().findFragmentByTag("mine")
                .onActivityResult(1, 1, new Intent().putExtra("loginSuccess", "loginSuccess"));
        waitFor(() -> text(a, R.id.tv_username).equals("136****0009"));
    }

    @Test
    public void rowsOpenOrdersCouponsAndTheDialer() {
        String id = Screen.loggedIn("13600000002");
        MainActivity a = mineTab();
        click(a, R.id.ll_order);
        Intent orders = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), orders.getComponent().getClassName());
        // The Mine tab builds its order URL on an https www host, unlike the http address built by
        // OrderAndTagActivity.
        assertEquals("https://www.mall.example/index.php/circle/order/stay_pay?user_id=" + id, orders.getStringExtra("path"));
        click(a, R.id.ll_tag);
        assertEquals("https://www.mall.example/index.php/circle/shop_activity/coupon?user_id=" + id,
                shadowOf(a).getNextStartedActivity().getStringExtra("path"));
        click(a, R.id.ll_custom);
        // The customer-service row asks first, and a dial intent is started only after the dial
        // button in the dialog is pressed.
        Screen.clickDialogButton("拨打");
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0371-65551234"), dial.getData());
    }

    @Test
    public void aQqAccountWithoutPhoneIsSentToBindOne() {
        Screen.loggedIn("13600000003");
        // A third-party login with no bound phone makes the sponsor row ask for binding instead of
        // opening its page.
        SharePrefrenceUnion.setThirdLoginState(true);
        SharePrefrenceUnion.setBindPhoneState(false);
        MainActivity a = mineTab();
        click(a, R.id.ll_sponsor);
        assertTrue(Screen.dialogText().contains("您还没有绑定手机号码"));
        Screen.clickDialogButton("去绑定");
        assertEquals(BindTelActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
