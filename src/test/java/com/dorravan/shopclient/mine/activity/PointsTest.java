/*
 * Covers the points screens: the mall and its tiles, daily sign-in, the balance page, ways to
 * earn, coupon exchange, the lucky draw and the reward history. Every test logs a user in through
 * Screen.loggedIn and seeds points with addPoints where it needs them. It then compares what the
 * screen shows with the server's own balance, read back with points. Lists and banners fill only
 * after server replies, so the tests wait on adapters before touching rows, and the opened helper
 * reads the screen each click starts.
 */
package com.dorravan.shopclient.mine.activity;

import static com.dorravan.shopclient.Screen.click;
import static com.dorravan.shopclient.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.MainActivity;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.Screen;
import com.dorravan.shopclient.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    private static String opened(Activity a) {
        // Takes the oldest started intent off the queue, so calls must follow the clicks in the
        // same order.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mallShowsItsBannersAndTilesOpenTheOtherPages() {
        Screen.loggedIn("13300000001");
        IntegralMall a = Robolectric.setupActivity(IntegralMall.class);
        ViewPager banner = a.findViewById(R.id.banner_viewpager);
        // The banner adapter is set only once the server replies.
        waitFor(() -> banner.getAdapter() != null);
        assertEquals(3, ((LinearLayout) a.findViewById(R.id.point_container)).getChildCount());
        click(a, R.id.profit_integral_rl);
        assertEquals(ProfitIntegral.class.getName(), opened(a));
        click(a, R.id.profit_mine_rl);
        assertEquals(MineIntegral.class.getName(), opened(a));
        click(a, R.id.exchange_rl);
        assertEquals(VoucherActivity.class.getName(), opened(a));
        click(a, R.id.pumping_award_rl);
        assertEquals(IntegralPumpingAward.class.getName(), opened(a));
        click(a, R.id.recommend_friend_ib);
        assertEquals(CommentActivity.class.getName(), opened(a));

        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) a.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        // Clearing the active network makes the next mall screen show its network dialog. The
        // earlier network info is put back afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.setupActivity(IntegralMall.class);
        Screen.waitForDialog("请检查网络！");
        shadowOf(cm).setActiveNetworkInfo(connected);
    }

    @Test
    public void signInWorksOnceADay() {
        String id = Screen.loggedIn("13300000002");
        IntegralMall a = Robolectric.setupActivity(IntegralMall.class);
        click(a, R.id.sendScore_rl);
        Screen.waitForDialog("签到成功，获得2积分");
        click(a, R.id.sendScore_rl);
        Screen.waitForDialog("今天已经签到过了");
        // The second sign-in is refused, so the balance is 2 and not 4.
        assertEquals(2, Screen.server().points(id));
    }

    @Test
    public void myPointsShowsTheBalance() {
        String id = Screen.loggedIn("13300000003");
        Screen.server().addPoints(id, "消费赠送", 35);
        MineIntegral a = Robolectric.setupActivity(MineIntegral.class);
        TextView points = a.findViewById(R.id.tv_point_mine);
        waitFor(() -> "35".equals(points.getText().toString()));
    }

    @Test
    public void waysToEarnOpenTheirScreens() {
        Screen.loggedIn("13300000004");
        ProfitIntegral a = Robolectric.setupActivity(ProfitIntegral.class);
        RecyclerView rows = a.findViewById(R.id.sign_profit_integral_rv);
        // Rows 1 to 3 each open something different; row 0 is not tapped here.
        Screen.tapRow(rows, 1);
        assertEquals(CommentActivity.class.getName(), opened(a));
        Screen.tapRow(rows, 2);
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shop.getComponent().getClassName());
        // The shopping row returns to MainActivity with paysuccess set to comment.
        assertEquals("comment", shop.getStringExtra("paysuccess"));
        Screen.tapRow(rows, 3);
        assertEquals(IntegralPumpingAward.class.getName(), opened(a));
        click(a, R.id.toolbar_right_tv);
        assertEquals(AwardAccountActivity.class.getName(), opened(a));
    }

    @Test
    public void couponsAreExchangedOnlyWithEnoughPoints() {
        String id = Screen.loggedIn("13300000005");
        Screen.server().addPoints(id, "消费赠送", 150);
        VoucherActivity a = Robolectric.setupActivity(VoucherActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_voucher_activity);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The second coupon costs 500 points against a balance of 150, so the dialog shows both
        // numbers and the exchange is refused.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_integral_exchange).performClick();
        assertTrue(Screen.dialogText().contains("500积分") && Screen.dialogText().contains("150"));
        Screen.clickDialogButton("确定");
        Screen.waitForDialog("积分不足");
        // The first coupon succeeds and leaves 50 of the 150 points, so it cost 100.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_integral_exchange).performClick();
        Screen.clickDialogButton("确定");
        Screen.waitForDialog("兑换成功");
        assertEquals(50, Screen.server().points(id));

        // With no user id, a pull to refresh sends the user to login and stops the spinner.
        SharePrefrenceUnion.setUserId(null);
        android.support.v4.widget.SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_container);
        swipe.setRefreshing(true);
        // The refresh listener is read by reflection from the private mListener field and called
        // directly, as a swipe would.
        org.robolectric.util.ReflectionHelpers.<android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertEquals(LoginActivity.class.getName(), opened(a));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void luckyDrawSpendsThePointsAndShowsTheResult() {
        String id = Screen.loggedIn("13300000006");
        Screen.server().addPoints(id, "消费赠送", 100);
        IntegralPumpingAward list = Robolectric.setupActivity(IntegralPumpingAward.class);
        RecyclerView rows = list.findViewById(R.id.integralPumpingAward_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        Screen.tapRow(rows, 0);
        IntegrateDetailActivity detail = Screen.start(shadowOf(list).getNextStartedActivity(), IntegrateDetailActivity.class);
        // Each draw costs 20 points.
        assertEquals("20", ((TextView) detail.findViewById(R.id.tv_integral_num)).getText().toString());
        click(detail, R.id.tv_award);
        PopupWindow sheet = shadowOf(detail.getApplication()).getLatestPopupWindow();
        ((EditText) sheet.getContentView().findViewById(R.id.et_award_count)).setText("2");
        sheet.getContentView().findViewById(R.id.bt_award_draw).performClick();
        // The result is shown in a new popup, so the latest popup is read again after the draw.
        PopupWindow result = shadowOf(detail.getApplication()).getLatestPopupWindow();
        TextView text = result.getContentView().findViewById(R.id.tv_award_result);
        waitFor(() -> text.getText().toString().contains("消耗40积分"));
        assertEquals(60, Screen.server().points(id));
    }

    @Test
    public void rewardHistoryShowsTheMonthsThenTheDays() {
        String id = Screen.loggedIn("13300000007");
        Screen.server().addPoints(id, "消费赠送", 30);
        Screen.server().addPoints(id, "每日签到", 2);
        AwardAccountActivity a = Robolectric.setupActivity(AwardAccountActivity.class);
        Gallery months = a.findViewById(R.id.gallery_account);
        // Both records fall in the same month, so the gallery holds one month whose day list has
        // two rows.
        waitFor(() -> months.getAdapter() != null && months.getAdapter().getCount() == 1);
        waitFor(() -> {
            // The day list is looked up inside the condition because it may appear only after the
            // month data arrives.
            RecyclerView days = a.findViewById(R.id.listDetail_recyclerView);
            return days != null && days.getAdapter() != null && days.getAdapter().getItemCount() == 2;
        });
    }
}
