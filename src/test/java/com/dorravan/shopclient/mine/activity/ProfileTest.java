/*
 * Exercises the personal-info screen and the screens it opens: avatar, nickname, gender, bound
 * phone, addresses, and phone binding for a QQ account. personalInfo waits until the profile has
 * loaded, shown by a non-empty sex field, before a test acts. Robolectric does not carry results
 * between activities, so each test starts the next screen from the intent captured by forResult or
 * nextStarted. It then hands that screen's result back with receiveResult. Outcomes are checked
 * both on screen and in the stub server through profile, file, login and defaultAddress.
 */
package com.dorravan.shopclient.mine.activity;

import static com.dorravan.shopclient.Screen.click;
import static com.dorravan.shopclient.Screen.dialogText;
import static com.dorravan.shopclient.Screen.type;
import static com.dorravan.shopclient.Screen.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.Screen;
import com.dorravan.shopclient.stubserver.ShopServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Personal info, loaded for the logged-in user. */
    private static BaseEditActivity personalInfo() {
        BaseEditActivity a = Robolectric.setupActivity(BaseEditActivity.class);
        // The sex field is filled only from the server's reply, so a non-empty value shows the
        // profile has arrived.
        waitFor(() -> !text(a, R.id.tv_sex).isEmpty());
        return a;
    }

    /** Starts the screen the activity opened for a result. */
    private static ShadowActivity.IntentForResult forResult(Activity a) {
        // A one-element array lets the lambda store the intent it finds, since a lambda cannot
        // assign a local variable.
        ShadowActivity.IntentForResult[] r = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (r[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
        return r[0];
    }

    @Test
    public void personalInfoShowsTheProfileOrAsksForLogin() {
        Screen.loggedIn("13500000001");
        BaseEditActivity a = personalInfo();
        assertEquals("135****0001", text(a, R.id.tv_username));
        assertEquals("13500000001", text(a, R.id.tv_tel));
        assertEquals("男", text(a, R.id.tv_sex));
        // An empty user id is treated as not logged in, and the screen says so in a dialog.
        SharePrefrenceUnion.setUserId("");
        Robolectric.setupActivity(BaseEditActivity.class);
        assertTrue(dialogText().contains("您还没有登录！"));
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        String id = Screen.loggedIn("13500000002");
        BaseEditActivity edit = personalInfo();
        click(edit, R.id.rl_icon);
        ShadowActivity.IntentForResult toPreview = forResult(edit);
        // The avatar row starts the preview for a result with request code 2, and the preview
        // later answers with result code 2.
        assertEquals(2, toPreview.requestCode);
        IconPreviewActivity preview = Screen.start(toPreview.intent, IconPreviewActivity.class);
        ShadowActivity.IntentForResult pick = forResult(preview);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = File.createTempFile("avatar", ".png");
        byte[] bytes = ShopServer.solidPng(7);
        Files.write(picture.toPath(), bytes);
        // Hands back a picked file as the gallery would: the result of the pick intent, with the
        // file URI as data.
        shadowOf(preview).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        click(preview, R.id.btn_icon_confirm);
        assertEquals(2, shadowOf(preview).getResultCode());
        // The preview's result is forwarded to the edit screen by hand, which starts the upload.
        shadowOf(edit).receiveResult(toPreview.intent, 2, shadowOf(preview).getResultIntent());
        Screen.waitForDialog("头像上传成功");
        assertEquals(Screen.server().profile(id, "avatar_url"), edit.iconUrl);
        // The server stored exactly the bytes written to the temporary file, under the URL the
        // screen keeps in iconUrl.
        assertArrayEquals(bytes, Screen.server().file(edit.iconUrl));
    }

    @Test
    public void nicknameIsCheckedThenSaved() {
        String id = Screen.loggedIn("13500000003");
        BaseEditActivity edit = personalInfo();
        click(edit, R.id.rl_username);
        ShadowActivity.IntentForResult toChange = forResult(edit);
        ChangeUsernameActivity change = Screen.start(toChange.intent, ChangeUsernameActivity.class);
        type(change, R.id.et_newName, "");
        click(change, R.id.tv_save);
        assertTrue(dialogText().contains("请输入新的昵称！"));
        // The default nickname is the masked phone, so typing it back counts as unchanged.
        type(change, R.id.et_newName, "135****0003");
        click(change, R.id.tv_save);
        assertTrue(dialogText().contains("新旧昵称相同，不需要更改！"));
        type(change, R.id.et_newName, "小明");
        click(change, R.id.tv_save);
        waitFor(change::isFinishing);
        assertEquals("小明", Screen.server().profile(id, "nick_name"));
        // Forwarding the change screen's result updates the name shown on the edit screen.
        shadowOf(edit).receiveResult(toChange.intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("小明", text(edit, R.id.tv_username));
    }

    @Test
    public void genderIsPickedAndSent() {
        String id = Screen.loggedIn("13500000004");
        BaseEditActivity edit = personalInfo();
        click(edit, R.id.rl_sex);
        // The female option is found by its text in the dialog's view tree.
        View female = Screen.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        female.performClick();
        assertEquals("女", text(edit, R.id.tv_sex));
        Screen.waitForDialog("修改成功");
        // Female is sent to the server as 2.
        assertEquals("2", Screen.server().profile(id, "sex"));
    }

    @Test
    public void boundPhoneIsChangedWithACodeSentToTheNewOne() {
        Screen.loggedIn("13500000005");
        BaseEditActivity edit = personalInfo();
        click(edit, R.id.rl_tel);
        TelActivity tel = Screen.start(Screen.nextStarted(edit), TelActivity.class);
        assertEquals("13500000005", text(tel, R.id.tv_localtel));
        click(tel, R.id.rl_changetel);
        ChangeTelActivity change = Screen.start(Screen.nextStarted(tel), ChangeTelActivity.class);
        click(change, R.id.btn_nextStep);
        assertTrue(dialogText().contains("请输入您的新手机号！"));
        // A seven-digit number gets the same prompt as an empty field.
        type(change, R.id.et_phone, "1350000");
        click(change, R.id.btn_nextStep);
        assertTrue(dialogText().contains("请输入您的新手机号！"));
        type(change, R.id.et_phone, "13500000055");
        click(change, R.id.btn_nextStep);
        MessageVerifyActivity verify = Screen.start(Screen.nextStarted(change), MessageVerifyActivity.class);
        click(verify, R.id.btn_ok);
        assertTrue(dialogText().contains("请输入验证码！"));
        click(verify, R.id.btn_getverifycode);
        Screen.waitForDialog("验证码已发送");
        String code = Screen.server().lastCode("13500000055");
        type(verify, R.id.et_password_messageverify, "secret1");
        // Length is checked before content: three characters fail as too short, and 12ab fails as
        // not all digits.
        type(verify, R.id.et_verifycode, "123");
        click(verify, R.id.btn_ok);
        assertTrue(dialogText().contains("我们的验证码是4位的哦！"));
        type(verify, R.id.et_verifycode, "12ab");
        click(verify, R.id.btn_ok);
        assertTrue(dialogText().contains("我们的验证码只有数字哦！"));
        // The same wrong-code choice as elsewhere: 1111 if the real code is 0000, otherwise 0000.
        type(verify, R.id.et_verifycode, "0000".equals(code) ? "1111" : "0000");
        click(verify, R.id.btn_ok);
        Screen.waitForDialog("验证码错误");
        type(verify, R.id.et_verifycode, code);
        click(verify, R.id.btn_ok);
        Screen.waitForDialog("修改完成！");
        // Success reopens the personal-info screen and finishes the three screens that led here.
        assertEquals(BaseEditActivity.class.getName(), Screen.nextStarted(verify).getComponent().getClassName());
        assertTrue(edit.isFinishing() && tel.isFinishing() && change.isFinishing());
        // The password typed on the verify screen becomes the password for the new number, which
        // now logs in to the same user.
        assertEquals(SharePrefrenceUnion.getUserId(), Screen.server().login("13500000055", "secret1"));
    }

    @Test
    public void addressesAreListedAndADefaultIsChosen() {
        String id = Screen.loggedIn("13500000006");
        AddressManagerActivity empty = Robolectric.setupActivity(AddressManagerActivity.class);
        // With no addresses stored, the empty placeholder becomes visible once the list reply
        // arrives.
        waitFor(() -> empty.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        Screen.server().addAddress(id, "张三", "13500000006", "郑州市金水路1号", true);
        String other = Screen.server().addAddress(id, "李四", "13500000066", "郑州市花园路2号", false);
        AddressManagerActivity a = Robolectric.setupActivity(AddressManagerActivity.class);
        ListView list = (ListView) a.findViewById(R.id.lv_addressList);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, a.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        // Clicking position 1, the second address, makes that address the default on the server.
        list.performItemClick(null, 1, 1);
        Screen.waitForDialog("修改默认地址成功！");
        assertEquals(other, Screen.server().defaultAddress(id));
    }

    @Test
    public void aQqAccountBindsAPhoneWithTheRightCode() {
        // A QQ account with no phone is created on the server, and the login state is set by hand
        // to match a third-party login.
        String id = Screen.server().addThirdPartyUser("qq", "openid42");
        SharePrefrenceUnion.setLoginState("1");
        SharePrefrenceUnion.setUserId(id);
        SharePrefrenceUnion.setThirdLoginState(true);
        BindTelActivity a = Robolectric.setupActivity(BindTelActivity.class);
        type(a, R.id.et_inputTel, "13500000007");
        click(a, R.id.btn_getVerifyCode);
        Screen.waitForDialog("验证码已发送");
        type(a, R.id.et_verifyCode, "0000".equals(Screen.server().lastCode("13500000007")) ? "1111" : "0000");
        type(a, R.id.et_password_boundTel, "secret7");
        click(a, R.id.btn_boundTel);
        Screen.waitForDialog("验证码错误");
        type(a, R.id.et_verifyCode, Screen.server().lastCode("13500000007"));
        click(a, R.id.btn_boundTel);
        // Binding with the right code finishes the screen and marks the phone as bound. The number
        // and password then log in to the QQ account's id.
        waitFor(a::isFinishing);
        assertTrue(SharePrefrenceUnion.bindPhoneState());
        assertEquals(id, Screen.server().login("13500000007", "secret7"));
    }
}
