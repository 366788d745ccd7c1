/*
 * Drives MainActivity under Robolectric against the stub shop server and checks its bottom tabs,
 * the web pages those tabs load, the cart and plus-menu shortcuts, restoring the tab after
 * recreation, the start-up tab chosen by an intent extra and the double-back exit. Tabs are
 * identified by fragment tag, and a tab counts as shown only when its fragment is found and
 * visible. Tests that need a user id in URLs set the login state with Screen.loggedIn before
 * launching.
 */
package com.dorravan.shopclient;

import static com.dorravan.shopclient.Screen.click;
import static com.dorravan.shopclient.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.home.activity.HomeDetailActivity;
import com.dorravan.shopclient.login.activity.LoginActivity;
import com.dorravan.shopclient.scanbarcode.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The server starts before the activity so its start-up requests have somewhere to go, and one
     * idle of the main looper runs posted work such as fragment transactions.
     */
    private static ActivityController<MainActivity> launch() {
        Screen.server();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * Returns null both when no fragment has the tag and when it exists but is hidden, so one null
     * check covers both cases.
     */
    private static Fragment shown(FragmentActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isVisible() ? f : null;
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void launchStoresTheServersApiVersion() {
        launch();
        // The version request is answered on another thread, so the test waits until the stored
        // value matches the server's before checking the URL built from it.
        waitFor(() -> Screen.server().apiVersion.equals(SharePrefrenceUnion.getAPIVersion()));
        assertTrue(ConnectConstants.userInfoUrl().contains("/api/" + Screen.server().apiVersion + "/"));
    }

    @Test
    public void tabsSwitchAndMineAsksForLoginFirst() {
        MainActivity a = launch().get();
        assertEquals("首页", title(a));
        assertTrue(shown(a, "home") != null);
        click(a, R.id.layout_shop);
        assertEquals("商城", title(a));
        assertTrue(shown(a, "shop") != null && shown(a, "home") == null);
        assertEquals(View.GONE, a.findViewById(R.id.img_pupwindow).getVisibility());
        click(a, R.id.layout_local);
        assertEquals("本地", title(a));
        assertTrue(shown(a, "local") != null);
        // While nobody is logged in, the mine tab is expected to start LoginActivity for a result
        // instead of showing its fragment.
        click(a, R.id.layout_me);
        Intent login = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(shown(a, "mine") == null);

        Screen.loggedIn("13700000001");
        // The login state is set first, then the result arrives carrying the loginSuccess extra;
        // after idling, the mine tab is expected to show.
        shadowOf(a).receiveResult(login, 1, new Intent().putExtra("loginSuccess", "loginSuccess"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的", title(a));
        assertTrue(shown(a, "mine") != null);
    }

    @Test
    public void homeAndShopTabsShowTheirPagesAndOpenLinksInTheDetailPage() {
        String id = Screen.loggedIn("13700000002");
        MainActivity a = launch().get();
        WebView home = shown(a, "home").getView().findViewById(R.id.wv_fragment);
        assertEquals("https://www.mall.example/circle/index?user_id=" + id, shadowOf(home).getLastLoadedUrl());
        // A true return means the WebView does not load the link itself; the link is instead
        // expected in the path extra of a HomeDetailActivity intent.
        assertTrue(shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, "http://www.mall.example/circle/shop?id=8"));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://www.mall.example/circle/shop?id=8", detail.getStringExtra("path"));
        click(a, R.id.layout_shop);
        WebView shop = shown(a, "shop").getView().findViewById(R.id.wv_fragment);
        assertEquals("https://store.1001.mall.example/mobile/index.php?user_id=" + id, shadowOf(shop).getLastLoadedUrl());
    }

    @Test
    public void theShownTabSurvivesRecreation() {
        ActivityController<MainActivity> c = launch();
        click(c.get(), R.id.layout_local);
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("本地", title(c.get()));
        assertTrue(shown(c.get(), "local") != null);
        // Exactly two fragments, home from launch and local, means recreation kept the restored
        // fragments rather than adding new copies.
        assertEquals(2, c.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void theShopTabAskedForAtStartHidesHome() {
        Screen.server();
        // The paysuccess extra with the value comment is expected to open the activity on the shop
        // tab, with the home fragment present but hidden.
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("paysuccess", "comment")).setup().get();
        assertEquals("商城", title(a));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("home").isHidden());
    }

    @Test
    public void cartIconOpensTheCartPage() {
        MainActivity a = launch().get();
        click(a, R.id.img_signed);
        Intent cart = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), cart.getComponent().getClassName());
        assertTrue(cart.getStringExtra("path").startsWith("https://store.1001.mall.example/mobile/index.php?m=default&c=flow&a=cart"));
    }

    @Test
    public void plusMenuOpensMessagesAndTheScanner() {
        MainActivity a = launch().get();
        click(a, R.id.img_pupwindow);
        PopupWindow menu = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // Menu items are read by child position: 0 opens the messages page and 1 the scanner.
        android.view.ViewGroup items = (android.view.ViewGroup) menu.getContentView();
        assertEquals("消息", ((TextView) items.getChildAt(0)).getText().toString());
        items.getChildAt(0).performClick();
        Intent messages = shadowOf(a).getNextStartedActivity();
        assertTrue(messages.getStringExtra("path").startsWith("https://www.mall.example/circle/message/index?user_id="));
        click(a, R.id.img_pupwindow);
        ((android.view.ViewGroup) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        assertEquals(CaptureActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doubleBackLeavesTheApp() {
        MainActivity a = launch().get();
        // The first press is expected only to show the exit hint toast and keep the activity
        // running.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The second press reaches System.exit; a temporary SecurityManager records the status and
        // throws, so the test JVM keeps running, and finally puts the previous manager back.
        SecurityManager before = System.getSecurityManager();
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check is allowed, so the rest of the runtime is not blocked
            // while this manager is installed.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(a.isFinishing());
        assertEquals(0, exitStatus[0]);
    }
}
