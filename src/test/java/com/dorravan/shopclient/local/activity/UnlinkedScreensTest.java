/*
 * Drives screens that no other screen in these tests opens, each built directly by Robolectric or
 * from a hand-made intent, and checks what they display or start. Intents a screen starts are read
 * off its shadow; when the next screen matters, Screen.start turns the intent into that screen.
 * Tests that need a user call Screen.loggedIn first, and the id it returns is then expected inside
 * the URLs the screens build. Two different PhotoViewActivity classes are involved: the login one
 * is named in full, while the bare name resolves to this package's own.
 */
package com.dorravan.shopclient.local.activity;

import static com.dorravan.shopclient.Screen.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.Screen;
import com.dorravan.shopclient.home.activity.HomeDetailActivity;
import com.dorravan.shopclient.mine.ShopWebViewActiviity;
import com.dorravan.shopclient.mine.activity.OrderAndTagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens that nothing in the app starts; the system starts them by intent. */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest {

    @Test
    public void foodPhotosPageThroughSixPictures() {
        // Login's photo viewer is set up with no intent extras and still pages through six
        // pictures, the same count the local viewer shows when reached from a food row below.
        com.dorravan.shopclient.login.activity.PhotoViewActivity a =
                Robolectric.setupActivity(com.dorravan.shopclient.login.activity.PhotoViewActivity.class);
        assertEquals(6, ((ViewPager) a.findViewById(R.id.photo_viewpager)).getAdapter().getCount());
    }

    @Test
    public void fineFoodRowsOpenThePhotos() {
        FineFoodActivity a = Robolectric.setupActivity(FineFoodActivity.class);
        RecyclerView rows = a.findViewById(R.id.fineFood_recyclerView);
        assertEquals(20, rows.getAdapter().getItemCount());
        // Tapping the first of the 20 rows starts the local photo viewer. getNextStartedActivity
        // hands back that intent, and Screen.start builds the activity from it so its pager can be
        // checked.
        Screen.tapRow(rows, 0);
        Intent photos = shadowOf(a).getNextStartedActivity();
        PhotoViewActivity shown = Screen.start(photos, PhotoViewActivity.class);
        assertEquals(6, ((ViewPager) shown.findViewById(R.id.photo_viewpager)).getAdapter().getCount());
    }

    @Test
    public void orderAndTagOpensTheOrderPage() {
        String id = Screen.loggedIn("13100000001");
        OrderAndTagActivity a = Robolectric.setupActivity(OrderAndTagActivity.class);
        click(a, R.id.rl_myorder);
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("http://shop.example/index.php/circle/order/stay_pay?user_id=" + id, order.getStringExtra("path"));
    }

    @Test
    public void genericPagesShowTheirUrl() {
        String id = Screen.loggedIn("13100000002");
        // The web screen reads its toolbar title from loadName and the page address from loadUrl,
        // so both extras are needed.
        Intent shop = new Intent(RuntimeEnvironment.getApplication(), ShopWebViewActiviity.class)
                .putExtra("loadName", "热门活动").putExtra("loadUrl", "http://www.mall.example/hot");
        ShopWebViewActiviity hot = Robolectric.buildActivity(ShopWebViewActiviity.class, shop).setup().get();
        assertEquals("热门活动", ((TextView) hot.findViewById(R.id.toolbar_center_tv)).getText().toString());
        WebView hotPage = hot.findViewById(R.id.hotActivity_webView);
        assertEquals("http://www.mall.example/hot", shadowOf(hotPage).getLastLoadedUrl());
        // The shadow reports no history by default; claiming some lets the back key reach the
        // go-back branch instead of leaving the page.
        shadowOf(hotPage).setCanGoBack(true);
        // View has no public getter for its key listener, so it is read by reflection from the
        // private listener holder.
        android.view.View.OnKeyListener back = org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(hotPage, "mListenerInfo"), "mOnKeyListener");
        // Both the press and the release of back are delivered, and the check below expects
        // exactly one goBack from the pair.
        back.onKey(hotPage, android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        back.onKey(hotPage, android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(hotPage).getGoBackInvocations());

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), LocalDetailActivity.class)
                .putExtra("path", "http://mall.example/index.php/circle/shop/detail?id=8");
        LocalDetailActivity local = Robolectric.buildActivity(LocalDetailActivity.class, detail).setup().get();
        WebView webView = local.findViewById(R.id.wv_home_detail);
        assertEquals("http://mall.example/index.php/circle/shop/detail?id=8", shadowOf(webView).getLastLoadedUrl());
        // Returning true means the client loads the link itself, and it does so with the logged-in
        // user's id appended as the user_id query parameter.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://mall.example/x"));
        assertEquals("http://mall.example/x?user_id=" + id, shadowOf(webView).getLastLoadedUrl());
    }
}
