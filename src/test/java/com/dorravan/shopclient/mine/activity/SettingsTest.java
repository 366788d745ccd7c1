/*
 * Robolectric tests that drive the account-settings screens from the outside: they click views,
 * type into fields and check the dialog text or the records on `Screen.server()` that each step
 * leaves. The password test chains four activities. Each screen's launched intent is taken with
 * `Screen.nextStarted` and started with `Screen.start`, so the checks run in the order a user
 * would meet them. The other tests cover the cache-size label and clearing, sharing for points,
 * the download-QR preview, logging out, and settings after the activity is recreated.
 */
package com.dorravan.shopclient.mine.activity;

import static com.dorravan.shopclient.Screen.click;
import static com.dorravan.shopclient.Screen.dialogText;
import static com.dorravan.shopclient.Screen.type;
import static com.dorravan.shopclient.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.Screen;
import com.dorravan.shopclient.local.activity.ImagePreviewActivity;
import com.dorravan.shopclient.login.activity.LoginActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void loginPasswordIsCheckedByTheServerThenChanged() {
        Screen.loggedIn("13400000001");
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        click(settings, R.id.ll_passwordmanager);
        ModifyPasswordActivity manage = Screen.start(Screen.nextStarted(settings), ModifyPasswordActivity.class);
        click(manage, R.id.ll_modifyPassword);
        ModifyLoginPasswordActivity current = Screen.start(Screen.nextStarted(manage), ModifyLoginPasswordActivity.class);
        // An empty password is refused as soon as it is clicked, so the dialog text is read
        // straight away rather than waited for.
        type(current, R.id.et_loginPassword_mine, "");
        click(current, R.id.next_modify);
        assertTrue(dialogText().contains("请输入登录密码!"));
        type(current, R.id.et_loginPassword_mine, "wrong1");
        click(current, R.id.next_modify);
        // A wrong password can only be refused once the server has answered, so this waits for the
        // "login password is incorrect" dialog instead of reading it at once.
        Screen.waitForDialog("登录密码不正确");
        type(current, R.id.et_loginPassword_mine, "secret1");
        click(current, R.id.next_modify);
        // The test relies on "secret1" being the current password that `Screen.loggedIn` leaves on
        // the server; only then does this click open the new-password screen.
        EnterNewPasswordActivity enter = Screen.start(Screen.nextStarted(current), EnterNewPasswordActivity.class);
        // "short" has 5 characters, one under the 6–20 range, so the length rule fires before the
        // two entries are compared.
        type(enter, R.id.et_newPassword_modifyPassword, "short");
        type(enter, R.id.et_confirmPassword_modifyPassword, "short");
        click(enter, R.id.btn_modify_confirm);
        assertTrue(dialogText().contains("密码长度需要在6-20位之间"));
        // The confirm field is typed first and differs from the new one ("newpass9" against
        // "newpass8"), giving the two-entries-differ message.
        type(enter, R.id.et_confirmPassword_modifyPassword, "newpass9");
        type(enter, R.id.et_newPassword_modifyPassword, "newpass8");
        click(enter, R.id.btn_modify_confirm);
        assertTrue(dialogText().contains("两次输入的密码不一致！"));
        // Both entries equal the current password, which is refused as the new one matching the
        // old one.
        type(enter, R.id.et_confirmPassword_modifyPassword, "secret1");
        type(enter, R.id.et_newPassword_modifyPassword, "secret1");
        click(enter, R.id.btn_modify_confirm);
        assertTrue(dialogText().contains("新旧密码一致"));
        type(enter, R.id.et_confirmPassword_modifyPassword, "newpass9");
        type(enter, R.id.et_newPassword_modifyPassword, "newpass9");
        click(enter, R.id.btn_modify_confirm);
        Screen.waitForDialog("修改密码成功！");
        // On success the manage and current-password screens are finishing too, not only the
        // new-password screen.
        assertTrue(manage.isFinishing() && current.isFinishing());
        // Logging in with the new password returns the id held in preferences, so the change took
        // effect on the server for the same user.
        assertEquals(SharePrefrenceUnion.getUserId(), Screen.server().login("13400000001", "newpass9"));
        // No request URL may carry "password=", so the passwords must not be sent in query
        // strings.
        assertTrue(Screen.server().requestUrls().stream().noneMatch(u -> u.contains("password=")));
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        // A 2048-byte file in the cache directory gives 2048 / 1024 = 2.0, shown as "2.0KB".
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html").toPath(), new byte[2048]);
        CommonSettingsActivity a = Robolectric.setupActivity(CommonSettingsActivity.class);
        TextView size = a.findViewById(R.id.tv_clearSize);
        assertEquals("2.0KB", size.getText().toString());
        click(a, R.id.rl_clear);
        Screen.clickDialogButton("确定");
        assertTrue(dialogText().contains("清除成功！"));
        // After clearing, the size label is left empty rather than reading 0.
        assertEquals("", size.getText().toString());
        // A new activity finds the cache already empty, so the same click now reports that there
        // is no cache.
        CommonSettingsActivity again = Robolectric.setupActivity(CommonSettingsActivity.class);
        click(again, R.id.rl_clear);
        Screen.clickDialogButton("确定");
        assertTrue(dialogText().contains("没有缓存"));
    }

    @Test
    public void sharingToWeChatEarnsSharePointsOnceADay() {
        String id = Screen.loggedIn("13400000002");
        // The share listener reports success only when the platform's client package is found, so
        // a package named com.tencent.mm is registered with the package manager first.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        CommentActivity a = Robolectric.setupActivity(CommentActivity.class);
        click(a, R.id.tv_comment);
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.gridView);
        // The share popup offers four targets.
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        // The success dialog comes from a callback posted to the main looper, so it is waited for.
        Screen.waitForDialog("分享成功！获得5积分");
        assertFalse(popup.isShowing());
        assertEquals(5, Screen.server().points(id));
        // A second share the same day, from grid position 1, leaves the points at 5.
        click(a, R.id.tv_comment);
        ((GridView) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gridView))
                .performItemClick(null, 1, 1);
        waitFor(() -> true);
        assertEquals(5, Screen.server().points(id));
    }

    @Test
    public void downloadQrOpensInThePreview() {
        CommentActivity a = Robolectric.setupActivity(CommentActivity.class);
        click(a, R.id.iv_downapp);
        Intent preview = shadowOf(a).getNextStartedActivity();
        // The preview gets the download-QR image address as the first entry of its "resultList"
        // extra.
        assertEquals(ConnectConstants.downappImage(), preview.getStringArrayListExtra("resultList").get(0));
        ImagePreviewActivity shown = Screen.start(preview, ImagePreviewActivity.class);
        // "1/1" shows that the preview holds exactly one image.
        assertEquals("1/1", ((TextView) shown.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void logOutNeedsALoginAndEndsIt() {
        // No user is logged in yet, so logging out is refused with "you are not logged in".
        SettingsActivity out = Robolectric.setupActivity(SettingsActivity.class);
        click(out, R.id.btn_exitsafely);
        assertTrue(dialogText().contains("您没有登录！"));

        Screen.loggedIn("13400000003");
        SettingsActivity a = Robolectric.setupActivity(SettingsActivity.class);
        click(a, R.id.btn_exitsafely);
        Screen.clickDialogButton("确定");
        // Logging out sets the login state to "0", clears the user id, opens LoginActivity and
        // finishes settings.
        assertEquals("0", SharePrefrenceUnion.getLoginState());
        assertEquals(null, SharePrefrenceUnion.getUserId());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsStillWorkAfterRecreation() {
        Screen.loggedIn("13400000004");
        // With the third-party login flag set, the password manager answers that there is no
        // password to manage.
        SharePrefrenceUnion.setThirdLoginState(true);
        ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup();
        c.recreate();
        // Idling the main looper runs the work queued by recreate, so the click reaches the new
        // instance and not the destroyed one.
        shadowOf(Looper.getMainLooper()).idle();
        click(c.get(), R.id.ll_passwordmanager);
        assertTrue(dialogText().contains("不需要管理密码"));
    }
}
