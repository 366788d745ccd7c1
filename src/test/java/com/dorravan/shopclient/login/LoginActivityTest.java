/*
 * Exercises the login screen against the stub shop server: password login, the screen's own input
 * checks, rejection by the server, third-party logins, cancelling, and the links to registration
 * and password recovery. Most tests create users through Screen.server() and read the outcome from
 * SharePrefrenceUnion, from the activity's shadow result, or from dialog text. Checks the app
 * makes itself are read with dialogText straight after the click. Anything that needs a server
 * reply goes through waitFor or waitForDialog instead.
 */
package com.dorravan.shopclient.login;

import static com.dorravan.shopclient.Screen.click;
import static com.dorravan.shopclient.Screen.dialogText;
import static com.dorravan.shopclient.Screen.type;
import static com.dorravan.shopclient.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.Intent;

import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.Screen;
import com.dorravan.shopclient.login.activity.ForGetPassword;
import com.dorravan.shopclient.login.activity.LoginActivity;
import com.dorravan.shopclient.login.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity open() {
        // Screen.server() is called before setupActivity so the server is already in place when
        // the screen starts.
        Screen.server();
        return Robolectric.setupActivity(LoginActivity.class);
    }

    @Test
    public void phoneAndPasswordLogIn() {
        String id = Screen.server().addUser("13800000001", "secret1");
        LoginActivity a = open();
        type(a, R.id.inputPhone_et, "13800000001");
        type(a, R.id.inputPassword_et, "secret1");
        assertTrue(a.findViewById(R.id.click_login_button).isEnabled());
        click(a, R.id.click_login_button);
        // Login finishes only after the server replies, so the test waits for the activity to
        // finish rather than asserting right away.
        waitFor(a::isFinishing);
        assertEquals(id, SharePrefrenceUnion.getUserId());
        assertEquals("1", SharePrefrenceUnion.getLoginState());
        // Result code 1 with the loginSuccess extra is the same pair MineFragmentTest hands to the
        // Mine fragment's onActivityResult to simulate a return from this screen.
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals("loginSuccess", shadowOf(a).getResultIntent().getStringExtra("loginSuccess"));
        // Every URL the server saw is scanned, so the password must travel outside the query
        // string.
        assertTrue(Screen.server().requestUrls().stream().noneMatch(u -> u.contains("password=")));
    }

    @Test
    public void badInputIsRefusedAndWrongPasswordShowsTheServersNote() {
        Screen.server().addUser("13800000002", "secret2");
        LoginActivity a = open();
        // A number beginning with 12 fails the app's own phone check, so the dialog is already up
        // when dialogText is read.
        type(a, R.id.inputPhone_et, "12345678901");
        type(a, R.id.inputPassword_et, "secret2");
        click(a, R.id.click_login_button);
        assertTrue(dialogText().contains("请输入正确的手机号码"));
        type(a, R.id.inputPhone_et, "13800000002");
        // Four spaces count as no password, so blank input is also caught by the screen itself.
        type(a, R.id.inputPassword_et, "    ");
        click(a, R.id.click_login_button);
        assertTrue(dialogText().contains("请输入密码"));
        type(a, R.id.inputPassword_et, "wrong1");
        click(a, R.id.click_login_button);
        // A wrong password does reach the server, and its error text arrives later, hence the
        // wait. Nothing is stored afterwards.
        Screen.waitForDialog("手机号或密码错误");
        assertFalse(a.isFinishing());
        assertEquals(null, SharePrefrenceUnion.getUserId());
    }

    @Test
    public void qqLogInGoesThroughTheServersThirdPartyLogin() {
        // Registering a package with this name makes the package manager report QQ as installed,
        // so the app goes on with its QQ login instead of refusing.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        LoginActivity a = open();
        click(a, R.id.QQ_ib);
        waitFor(a::isFinishing);
        assertTrue(SharePrefrenceUnion.getThirdLoginState("thiredLogin"));
        assertFalse(SharePrefrenceUnion.bindPhoneState());
        // The id the server returns for the third-party account is stored as a string of digits,
        // and no phone is marked as bound.
        assertTrue(SharePrefrenceUnion.getUserId().matches("\\d+"));
    }

    @Test
    public void weChatWithoutItsAppOffersTheMarket() {
        // No WeChat package is installed here, so the screen shows its not-installed dialog and
        // stays open.
        LoginActivity a = open();
        click(a, R.id.WeChat_ib);
        assertTrue(dialogText().contains("微信客户端未安装"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void quickLoginChecksItsInput() {
        com.dorravan.shopclient.login.activity.ShortcutActivity a =
                Robolectric.setupActivity(com.dorravan.shopclient.login.activity.ShortcutActivity.class);
        type(a, R.id.shortcut_phone_et, "12345678901");
        click(a, R.id.shortcut_codeTest_button);
        assertTrue(dialogText().contains("请输入正确的手机号码"));
        type(a, R.id.shortcut_phone_et, "13800000009");
        click(a, R.id.shortcut_codeTest_button);
        // After a valid number is sent, the code button is disabled at once.
        assertFalse(a.findViewById(R.id.shortcut_codeTest_button).isEnabled());
        // Logging in with the code field still empty is refused by the screen's own check.
        click(a, R.id.shortcut_login_button);
        assertTrue(dialogText().contains("验证码不可以为空"));
    }

    @Test
    public void cancelMarksTheLoginCancelled() {
        LoginActivity a = open();
        click(a, R.id.toolbar_left_ib);
        assertTrue(a.isFinishing());
        // Leaving through the toolbar's left button records unLogin as the cancel state.
        assertEquals("unLogin", SharePrefrenceUnion.getLoginCancel());
    }

    @Test
    public void toolbarAndLinksOpenRegisterAndForgottenPassword() {
        LoginActivity a = open();
        click(a, R.id.toolbar_right_tv);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        click(a, R.id.forget_password_tv);
        // Each getNextStartedActivity call takes one intent off the queue, so this read returns
        // the intent from the second click.
        assertEquals(ForGetPassword.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
