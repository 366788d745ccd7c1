/*
 * Walks registration and password recovery end to end against the stub server. Registration passes
 * through three screens, RegisterActivity, InputTestCodeActivity and ConfirmActivity, each started
 * by the next helper from the intent the previous one fired. The verification code is never
 * carried in an intent, so it is read from the server with lastCode. A wrong code is always chosen
 * to differ from the real one. The main Looper is advanced past the 60 second resend countdown to
 * check the resend button against a number that is now registered.
 */
package com.dorravan.shopclient.login;

import static com.dorravan.shopclient.Screen.click;
import static com.dorravan.shopclient.Screen.dialogText;
import static com.dorravan.shopclient.Screen.type;
import static com.dorravan.shopclient.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorravan.shopclient.R;
import com.dorravan.shopclient.Screen;
import com.dorravan.shopclient.login.activity.ConfirmActivity;
import com.dorravan.shopclient.login.activity.ForGetPassword;
import com.dorravan.shopclient.login.activity.InputTestCodeActivity;
import com.dorravan.shopclient.login.activity.LoginActivity;
import com.dorravan.shopclient.login.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Turns the intent the from screen last started into a live activity of class cls.
        return Screen.start(Screen.nextStarted(from), cls);
    }

    @Test
    public void registerWithTheCodeFromTheServerThenSignUpPoints() {
        Screen.server();
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.input_phone_et, "13900000010");
        click(register, R.id.testCode_button);
        InputTestCodeActivity input = next(register, InputTestCodeActivity.class);
        // The code screen gets no testCode extra, so the real code has to come from the server.
        assertEquals(null, input.getIntent().getStringExtra("testCode"));
        String code = Screen.server().lastCode("13900000010");
        android.widget.Button resend = input.findViewById(R.id.countDownTime_button);
        assertEquals("60S后重获", resend.getText().toString());
        // The resend button is disabled and shows a 60 second label from the moment the code
        // screen opens.
        assertTrue(!resend.isEnabled());

        // Picks a code that cannot match: 1111 when the real code is 0000, otherwise 0000.
        type(input, R.id.inputCode_et, "0000".equals(code) ? "1111" : "0000");
        click(input, R.id.testCode_button);
        // The wrong code still opens the confirm screen and is rejected only when the password is
        // submitted. The test then goes back to the code screen to enter the real code.
        ConfirmActivity wrong = next(input, ConfirmActivity.class);
        type(wrong, R.id.input_password_et, "newpass1");
        click(wrong, R.id.confirm_button);
        Screen.waitForDialog("验证码错误");
        type(input, R.id.inputCode_et, code);
        click(input, R.id.testCode_button);
        ConfirmActivity confirm = next(input, ConfirmActivity.class);

        // Submitting without a password is refused before any request is made.
        click(confirm, R.id.confirm_button);
        assertTrue(dialogText().contains("密码不能为空"));
        type(confirm, R.id.input_password_et, "newpass1");
        click(confirm, R.id.confirm_button);
        Screen.waitForDialog("赠送100积分");
        Intent login = Screen.nextStarted(confirm);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries FLAG_ACTIVITY_CLEAR_TOP, so the registration screens above
        // login are cleared from the stack.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // A non-null login from the server shows the account was created with the chosen password.
        assertNotNull(Screen.server().login("13900000010", "newpass1"));

        // Advancing the main Looper 61 seconds lets the 60 second countdown run out, so the resend
        // button can be clicked again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        click(input, R.id.countDownTime_button);
        // The button is disabled right after the click, while the resend request is outstanding.
        assertTrue(!resend.isEnabled());
        waitFor(resend::isEnabled); // the server refuses: the number is registered now
    }

    @Test
    public void aBadPhoneGetsNoCode() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.input_phone_et, "12345678901");
        click(register, R.id.testCode_button);
        assertTrue(dialogText().contains("请输入正确的手机号码"));
        // An invalid number starts no activity.
        assertEquals(null, shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() {
        Screen.server().addUser("13900000011", "oldpass1");
        ForGetPassword a = Robolectric.setupActivity(ForGetPassword.class);
        type(a, R.id.forget_phone_et, "13900000011");
        click(a, R.id.forget_codeTest_button);
        Screen.waitForDialog("验证码已发送");
        // Emptying the phone field while the countdown runs still leaves the code button enabled.
        type(a, R.id.forget_phone_et, "");
        assertTrue(a.findViewById(R.id.forget_codeTest_button).isEnabled());
        type(a, R.id.forget_phone_et, "13900000011");
        String code = Screen.server().lastCode("13900000011");
        type(a, R.id.forget_testCode_et, code);
        type(a, R.id.forget_password_et, "newpass2");
        // The two new passwords differ, so the mismatch dialog appears without a server call.
        type(a, R.id.confirm_password_et, "newpass3");
        click(a, R.id.confirm_password_button);
        assertTrue(dialogText().contains("两次密码不一致"));
        type(a, R.id.confirm_password_et, "newpass2");
        click(a, R.id.confirm_password_button);
        waitFor(a::isFinishing);
        // The old password is replaced, so logging in with the new one returns an id.
        assertNotNull(Screen.server().login("13900000011", "newpass2"));
    }
}
