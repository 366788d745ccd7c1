/*
 * Tests HomeDetailActivity, the in-app web page screen, by calling the methods of the object
 * registered as JSInterface on its WebView in place of page scripts, and by driving its WebView
 * clients through Robolectric shadows. Each page is built by page() after the stub server starts,
 * and outcomes are read back from started intents, dialog texts, toasts and the orders and
 * comments the server stored. DevicePictures answers media-store queries with a chosen list of
 * file paths, so the review test can pick a file from the device's pictures.
 */
package com.dorravan.shopclient.home.activity;

import static com.dorravan.shopclient.Screen.click;
import static com.dorravan.shopclient.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.MainActivity;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.Screen;
import com.dorravan.shopclient.local.activity.EvaluateActivity;
import com.dorravan.shopclient.local.activity.ImagePreviewActivity;
import com.dorravan.shopclient.local.activity.LocalPayOrderActivity;
import com.dorravan.shopclient.local.activity.MultiImgSelectActivity;
import com.dorravan.shopclient.login.activity.LoginActivity;
import com.dorravan.shopclient.mine.activity.BindTelActivity;
import com.dorravan.shopclient.stubserver.ShopServer;
import com.dorravan.shopclient.wxapi.WXPayEntryActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** The in-app web pages: each page's part is played by calling its JSInterface bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * The server starts first so requests the page makes on creation reach it; the path extra is
     * the URL the activity loads.
     */
    private static HomeDetailActivity page(String path) {
        Screen.server();
        return Robolectric.buildActivity(HomeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeDetailActivity.class).putExtra("path", path)).setup().get();
    }

    private static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.wv_home_detail));
    }

    /**
     * The bridge is fetched by the name it was registered under; the cast fails if the registered
     * object has another type.
     */
    private static HomeDetailActivity.JsOperator bridge(HomeDetailActivity a) {
        return (HomeDetailActivity.JsOperator) web(a).getJavascriptInterface("JSInterface");
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.toolbar_center_tv)).getText().toString();
    }

    /**
     * Registers a package named com.tencent.mm with the shadow package manager, so a lookup for
     * that package finds it installed.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void localTilesOpenEachCategorysMerchantList() {
        String id = Screen.loggedIn("13200000001");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.layout_local);
        click(main, R.id.rl_local_cate);
        Intent food = shadowOf(main).getNextStartedActivity();
        // The food tile is expected to open a list URL with category id 5, its class name and the
        // user id appended.
        assertEquals("http://mall.example/index.php/circle/shop/shop_list?id=5&class_name=美食&user_id=" + id, food.getStringExtra("path"));
        click(main, R.id.rl_local_travel);
        Intent travel = shadowOf(main).getNextStartedActivity();
        assertTrue(travel.getStringExtra("path").contains("id=7&class_name=周边游"));
        HomeDetailActivity list = Screen.start(travel, HomeDetailActivity.class);
        // The list URL already has a query, so the loaded URL is the path with &user_id= and the
        // id added at the end.
        assertEquals(travel.getStringExtra("path") + "&user_id=" + id, web(list).getLastLoadedUrl());
    }

    @Test
    public void aPageLoadsShowsItsTitleFollowsLinksGoesBackAndRetriesOffline() {
        String id = Screen.loggedIn("13200000002");
        HomeDetailActivity a = page("http://www.mall.example/circle/index?user_id=null");
        WebView webView = a.findViewById(R.id.wv_home_detail);
        // The path ends in user_id=null, yet the loaded URL carries the real id, so the
        // placeholder is replaced before loading.
        assertEquals("http://www.mall.example/circle/index?user_id=" + id, web(a).getLastLoadedUrl());
        web(a).getWebChromeClient().onReceivedTitle(webView, "本地生活");
        assertEquals("本地生活", title(a));
        assertTrue(web(a).getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.mall.example/circle/shop?id=3"));
        assertEquals("http://www.mall.example/circle/shop?id=3&user_id=" + id, web(a).getLastLoadedUrl());
        // A link to another host also returns true but leaves the WebView on its last URL; it is
        // sent out as an ACTION_VIEW intent instead.
        assertTrue(web(a).getWebViewClient().shouldOverrideUrlLoading(webView, "https://elsewhere.example/page"));
        assertEquals("http://www.mall.example/circle/shop?id=3&user_id=" + id, web(a).getLastLoadedUrl());
        Intent outside = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(Uri.parse("https://elsewhere.example/page"), outside.getData());
        // The shadow reports no history unless told, so canGoBack is forced true before the
        // toolbar back button is expected to call goBack once.
        web(a).setCanGoBack(true);
        click(a, R.id.toolbar_left_ib);
        assertEquals(1, web(a).getGoBackInvocations());
        click(a, R.id.toolbar_close);
        assertTrue(a.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        // With no active network the page is expected to show its error frame; the network comes
        // back before the retry tap, which hides the frame and loads the URL with the user id.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeDetailActivity offline = page("http://www.mall.example/circle/index");
        assertEquals(View.VISIBLE, offline.findViewById(R.id.fl_exception).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(connected);
        click(offline, R.id.bt_exceptioninfo);
        assertEquals(View.GONE, offline.findViewById(R.id.fl_exception).getVisibility());
        assertEquals("http://www.mall.example/circle/index?user_id=" + id, web(offline).getLastLoadedUrl());
    }

    @Test
    public void aPageAsksForLoginAndForAPhone() {
        HomeDetailActivity a = page("http://www.mall.example/circle/index");
        // With nobody logged in, login() is expected to return an empty string and start
        // LoginActivity for a result with request code 200.
        assertEquals("", bridge(a).login());
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(200, login.requestCode);
        String id = Screen.loggedIn("13200000003");
        // A result from the login screen, here code 1 with an empty intent, is expected to reload
        // the page once, after which login() returns the stored user id.
        shadowOf(a).receiveResult(login.intent, 1, new Intent());
        assertEquals(1, web(a).getReloadInvocations());
        assertEquals(id, bridge(a).login());
        bridge(a).bindPhone();
        // The bind-phone prompt appears asynchronously, so the test polls the dialog text before
        // tapping its button.
        waitFor(() -> Screen.dialogText().contains("绑定手机号后才能购买哦！"));
        Screen.clickDialogButton("去绑定");
        assertEquals(BindTelActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLocalOrderIsPaidWithAlipayOrWeChatAndEndsUnpaid() {
        Screen.loggedIn("13200000004");
        installWeChat();
        HomeDetailActivity a = page("http://mall.example/index.php/circle/order/stay_pay");
        // localPay takes comma-separated key:value pairs; here amount 25.5, order id 77, shop 8
        // and type 1 are passed to the order screen.
        bridge(a).localPay("real_amount:25.5,id:77,shop_id:8,type:1");
        LocalPayOrderActivity pay = Screen.start(shadowOf(a).getNextStartedActivity(), LocalPayOrderActivity.class);
        TextView shop = pay.findViewById(R.id.tv_shopname);
        waitFor(() -> "老街小馆".equals(shop.getText().toString()));
        // The count taken before paying is the index of the order the tap adds, so orders already
        // stored on the server do not shift it.
        int orders = Screen.server().orders().size();
        click(pay, R.id.payment_button);
        // The default route is expected to store an order for id 77 and end on the 支付取消 dialog;
        // the second route below stores the next order.
        Screen.waitForDialog("支付取消");
        assertEquals("77", Screen.server().orders().get(orders).get("isorder_id"));
        assertEquals("alipay", Screen.server().orders().get(orders).get("pay"));

        click(pay, R.id.WeChatPay_rb);
        click(pay, R.id.payment_button);
        // The other route hands off to WXPayEntryActivity, started here by hand, which finishes at
        // once and shows the cancel toast.
        WXPayEntryActivity answer = Screen.start(Screen.nextStarted(pay), WXPayEntryActivity.class);
        assertTrue(answer.isFinishing());
        assertEquals("支付取消", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("wechat", Screen.server().orders().get(orders + 1).get("pay"));
        assertEquals("25.5", Screen.server().orders().get(orders + 1).get("original_fee"));
    }

    @Test
    public void aMallOrderIsPaidWithAlipay() {
        Screen.loggedIn("13200000005");
        HomeDetailActivity a = page("http://store.1001.mall.example/mobile/index.php");
        int orders = Screen.server().orders().size();
        // The x in the middle has no colon, yet the call is expected to go through and store the
        // order with ecshop 1 and order id O9.
        bridge(a).shopPay("price:30,x,orderId:O9,shopInfo:老街小馆");
        Screen.waitForDialog("支付取消");
        assertEquals("1", Screen.server().orders().get(orders).get("ecshop"));
        assertEquals("O9", Screen.server().orders().get(orders).get("isorder_id"));
    }

    @Test
    public void pageImagesOpenInThePreview() {
        Screen.loggedIn("13200000006");
        HomeDetailActivity a = page("http://www.mall.example/circle/shop");
        // A single image opens the preview titled 1/1; fullLook on shop 8 is expected to give two
        // image paths, and on shop 9 a no-images dialog.
        bridge(a).bigQrCode("http://img.mall.example/test/qr.png");
        ImagePreviewActivity qr = Screen.start(Screen.nextStarted(a), ImagePreviewActivity.class);
        assertEquals("1/1", ((TextView) qr.findViewById(R.id.title)).getText().toString());
        bridge(a).fullLook("8");
        Intent shopImages = Screen.nextStarted(a);
        assertEquals(2, shopImages.getStringArrayListExtra("resultList").size());
        bridge(a).fullLook("9");
        Screen.waitForDialog("无展示图片");
        Screen.server().addReview("8", "77", List.of("a.png", "b.png"));
        // The comment id is taken as the comment count after addReview, which assumes the server
        // numbers comments from 1 in order; position 1 of two images shows as 2/2.
        bridge(a).getCommentImage("comment_id:" + Screen.server().comments().size() + ",postion:1");
        ImagePreviewActivity review = Screen.start(Screen.nextStarted(a), ImagePreviewActivity.class);
        assertEquals("2/2", ((TextView) review.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aPageCallsAMerchant() {
        HomeDetailActivity a = page("http://www.mall.example/circle/shop");
        bridge(a).callphone("037165550000");
        // The number first goes to a confirm dialog; only its dial button starts the ACTION_DIAL
        // intent with a tel: URI.
        Screen.clickDialogButton("拨打");
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:037165550000"), dial.getData());
    }

    /** The device's pictures, as the media store lists them. */
    public static class DevicePictures extends ContentProvider {
        /**
         * Static and shared by all tests, so the review test clears it before adding its photo.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers every query with a single DATA column listing the paths, whatever the URI,
         * projection, selection or order.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String p : paths) cursor.addRow(new Object[]{p});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void anOrderIsReviewedWithARatingTextAndAPhoto() throws Exception {
        String id = Screen.loggedIn("13200000007");
        File photo = File.createTempFile("dish", ".png");
        Files.write(photo.toPath(), ShopServer.solidPng(3));
        DevicePictures.paths.clear();
        DevicePictures.paths.add(photo.getAbsolutePath());
        // Registering under MediaStore.AUTHORITY sends the picker's media queries to
        // DevicePictures.
        Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);

        HomeDetailActivity a = page("http://mall.example/index.php/circle/order/stay_pay");
        bridge(a).localcomment("shopId:8,orderId:77");
        ShadowActivity.IntentForResult toReview = shadowOf(a).getNextStartedActivityForResult();
        EvaluateActivity review = Screen.start(toReview.intent, EvaluateActivity.class);
        GridView photos = review.findViewById(R.id.gv_evaluate_images);
        // With no photos, grid item 0 opens the picker; after one pick the adapter counts two, the
        // photo plus that item.
        photos.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult toPick = shadowOf(review).getNextStartedActivityForResult();
        MultiImgSelectActivity pick = Screen.start(toPick.intent, MultiImgSelectActivity.class);
        GridView device = (GridView) ((android.view.ViewGroup) pick.findViewById(R.id.image_grid)).getChildAt(0);
        device.performItemClick(device.getChildAt(0), 0, 0);
        // The commit button shows the picked count against a limit of nine.
        assertEquals("下一步(1/9)", ((TextView) pick.findViewById(R.id.commit)).getText().toString());
        click(pick, R.id.commit);
        // The picker's result is passed back by hand, as Robolectric does not deliver results
        // between separately built activities.
        shadowOf(review).receiveResult(toPick.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals(2, photos.getAdapter().getCount());
        List<String> nine = new ArrayList<>(java.util.Collections.nCopies(9, photo.getAbsolutePath()));
        // With nine photos the adapter counts nine, not ten, so the extra item is dropped once the
        // limit is reached.
        assertEquals(9, new com.dorravan.shopclient.local.adapter.CommentsAdapter(review, nine).getCount());
        waitFor(() -> photos.getChildCount() == 2
                && ((ImageView) photos.getChildAt(0).findViewById(R.id.item_image_gv)).getDrawable() != null);

        click(review, R.id.bt_evaluate_commit);
        // Submitting with no rating is expected to show a dialog asking for one; tapping child 3
        // of the rating bar, the fourth star, is later stored as grade 4.
        assertTrue(Screen.dialogText().contains("请评分"));
        ((android.view.ViewGroup) review.findViewById(R.id.rb_evaluate)).getChildAt(3).performClick();
        Screen.type(review, R.id.et_evaluate, "味道不错");
        click(review, R.id.bt_evaluate_commit);
        waitFor(review::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
        java.util.Map<String, String> stored = Screen.server().comments().get(Screen.server().comments().size() - 1);
        assertEquals(id, stored.get("user_id"));
        assertEquals("4", stored.get("grade"));
        assertEquals("味道不错", stored.get("content"));
        // RESULT_OK from the review screen is expected to reload the page once, and the server
        // holds one image for the stored comment.
        shadowOf(a).receiveResult(toReview.intent, Activity.RESULT_OK, null);
        assertEquals(1, web(a).getReloadInvocations());
        assertEquals(1, Screen.server().commentImageCount(stored.get("id")));
    }
}
