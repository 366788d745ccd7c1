/*
 * Shows the signed-in user's avatar, nickname, phone and gender, fetched from the server, and lets
 * each row open an editor. The rows lead to an avatar preview, a nickname change, a phone bind or
 * view screen, an address manager, and a gender picker that posts its choice straight to the
 * server. The avatar and nickname editors report back through onActivityResult, which uploads the
 * chosen image or shows the new name. The fields oldUsername, iconUrl and phoneNumber are filled
 * from server responses and returned results, and the click handlers read them. Back hands the
 * name and icon URL to the caller with result code 200.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.application.ShopAppLication;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.mine.beans.UploadIconBean;
import com.dorravan.shopclient.mine.beans.UserInfo;
import com.dorravan.shopclient.mine.beans.UserInfodata;
import com.dorravan.shopclient.mine.dialog.GenderPickerDialog;
import com.dorravan.shopclient.net.builder.PostFormBuilder;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.responsebeans.MyResponse;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.ui.view.RoundImageView;
import com.dorravan.shopclient.utils.LoadImagUtil;
import com.dorravan.shopclient.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BaseEditActivity extends BaseActivity {

    /**
     * Kept as a Context for building intents and the progress HUD.
     */
    Context context = this;

    ShopAppLication mapp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapp = (ShopAppLication) getApplication();
        // Adds this screen to the application-wide modifyPasswordActivities list, so code holding
        // that list can reach it.
        mapp.modifyPasswordActivities.add(this);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_username)
    TextView tvOldUsername;
    @BindView(R.id.tv_tel)
    TextView tel;
    @BindView(R.id.tv_sex)
    TextView genderSelected;
    @BindView(R.id.img_icon_icon)
    RoundImageView icon;
    /**
     * NEW_USERNAME is compared with the request code in onActivityResult, while REQUEST_IMAGE is
     * compared with the result code.
     */
    private static final int NEW_USERNAME = 0;
    private static final int REQUEST_IMAGE = 2;
    SVProgressHUD mSVProgressHUD;
    String oldUsername;
    /**
     * phoneNumber is "" when the server reports "0" for no bound phone. It stays null until a
     * non-empty mobile value arrives.
     */
    private String phoneNumber;
    private String userId;
    String iconUrl;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_base_edit;
    }

    @Override
    protected void initView() {
        title.setText("个人信息");
    }


    @Override
    protected void initData() {
        // The HUD must exist before getUserInfo or the not-logged-in message uses it.
        mSVProgressHUD = new SVProgressHUD(context);
        userId = SharePrefrenceUnion.getUserId();
        // A null user id means nobody is logged in, so no request is sent and only an error is
        // shown.
        if (userId != null) {
            getUserInfo(userId);
        } else {
            mSVProgressHUD.showErrorWithStatus("您还没有登录！");
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(String userId) {
        mSVProgressHUD.showWithStatus("正在加载用户信息！", SVProgressHUD.SVProgressHUDMaskType.Black);
        HttpUtils.setLoadDiskCache(false);
        HttpUtils.get()
                .url(ConnectConstants.userInfoUrl())
                .params(ParamsMapUtils.getUserInfoParams(userId))
                .build()
                .execute(new BeanCallBack(UserInfo.class) {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        mSVProgressHUD.dismiss();
                        ShowErrorMessage.showErrorMessage(responseCode,mSVProgressHUD);
                    }

                    @Override
                    public void onResponse(Object bean) {
                        // Every field is checked on its own, so one missing value does not stop
                        // the others from being displayed.
                        mSVProgressHUD.dismiss();
                        LogUtils.e(bean.toString());
                        UserInfo userInfo = (UserInfo) bean;
                        if (userInfo != null) {
                            UserInfodata data = userInfo.getData();
                            if (data != null) {
                                LogUtils.e(data.toString());
                                if (!TextUtils.isEmpty(data.getAvatar_url())) {
                                    iconUrl = data.getAvatar_url();
                                    LoadImagUtil.displayImage(iconUrl, icon);
                                } else {
                                    mSVProgressHUD.showErrorWithStatus("未获取到您的头像信息！");
                                }
                                if (!TextUtils.isEmpty(data.getNick_name())) {
                                    tvOldUsername.setText(data.getNick_name());
                                    // Taken back from the label just set, so oldUsername matches
                                    // the shown text exactly.
                                    oldUsername = tvOldUsername.getText().toString();
                                } else {
                                    mSVProgressHUD.showErrorWithStatus("未获取到您的昵称！");
                                }
                                if (!TextUtils.isEmpty(data.getMobile())) {
                                    // A mobile of "0" means no phone is bound. It gives the label
                                    // "未绑定" and sets phoneNumber to "", which makes changeTel open
                                    // the bind screen.
                                    if ("0".equals(data.getMobile())) {
                                        tel.setText("未绑定");
                                    } else {
                                        tel.setText(data.getMobile());
                                    }
                                    phoneNumber = "0".equals(data.getMobile()) ? "" : tel.getText().toString();
                                } else {
                                    mSVProgressHUD.showErrorWithStatus("未获取到您的手机号码！");
                                }
                                if (!TextUtils.isEmpty(data.getSex())) {
                                    // "1" maps to 男, and any other non-empty value, such as "2",
                                    // maps to 女.
                                    genderSelected.setText(data.getSex().equals("1") ? "男" : "女");
                                } else {
                                    mSVProgressHUD.showErrorWithStatus("未获取到您的性别！");
                                }
                            } else {
                                mSVProgressHUD.showErrorWithStatus("未获取到用户信息！");
                            }
                        } else {
                            mSVProgressHUD.showErrorWithStatus("未获取到用户信息！");
                        }
                    }
                });
    }

    /**
     * 点击用户头像
     */
    @OnClick(R.id.rl_icon)
    public void chooseIcon() {
        Intent intent = new Intent(context, IconPreviewActivity.class);
        // iconUrl is null here if the avatar was missing or not yet loaded.
        intent.putExtra("iconUrl", iconUrl);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * 编辑昵称
     */
    @OnClick(R.id.rl_username)
    public void changeUsername() {
        Intent intent = new Intent(context, ChangeUsernameActivity.class);
        intent.putExtra("oldName", oldUsername);
        startActivityForResult(intent, NEW_USERNAME);
    }

    /**
     * 编辑电话
     */
    @OnClick(R.id.rl_tel)
    public void changeTel() {
        // Only the exact empty string chooses the bind screen. A null phoneNumber, meaning not
        // loaded or an empty mobile, goes to TelActivity with a null extra.
        if ("".equals(phoneNumber)) {
            startActivity(new Intent(context, BindTelActivity.class));
        } else {
            Intent intent = new Intent(context, TelActivity.class);
            intent.putExtra("tel", phoneNumber);
            startActivity(intent);
        }
    }

    /**
     * 选择性别
     */
    @OnClick(R.id.rl_sex)
    public void genderSelect() {
        // The dialog always starts on 男, whatever the current label shows.
        new GenderPickerDialog(this, "男", new GenderPickerDialog.onGenderPickedListener() {
            @Override
            public void onPicked(final String selectGender) {
                // The label is changed at once, before the server answers, and put back if the
                // change is not saved.
                final String oldGender = genderSelected.getText().toString();
                genderSelected.setText(TextUtils.isEmpty(selectGender) ? "" : selectGender);
                HttpUtils.setLoadDiskCache(false);
                HttpUtils.post()
                        .url(ConnectConstants.baseInfoUrl())
                        .params(ParamsMapUtils.getUpdateSexParams(SharePrefrenceUnion.getUserId(),selectGender.equals("男") ? "1" : "2"))
                        .build()
                        .execute(new BeanCallBack(MyResponse.class) {
                            @Override
                            public void onError(Call call, int responseCode, Exception e) {
                                LogUtils.e(e.toString());
                                ShowErrorMessage.showErrorMessage(responseCode,mSVProgressHUD);
                                genderSelected.setText(oldGender);
                            }

                            @Override
                            public void onResponse(Object bean) {
                                // A null response leaves the new label in place and shows no
                                // message.
                                if (bean!=null) {
                                    MyResponse response = (MyResponse) bean;
                                    // Only status "1" keeps the new label.
                                    if (response.status.equals("1")) {
                                        mSVProgressHUD.showSuccessWithStatus("修改成功");
                                    } else {
                                        genderSelected.setText(oldGender);
                                        mSVProgressHUD.showErrorWithStatus(response.note);
                                    }
                                }
                            }
                        });
            }
        }).show();
    }

    /**
     * 收货地址管理
     */
    @OnClick(R.id.rl_address)
    public void address() {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        startActivity(intent);
    }

    /**
     * 返回
     */
    @OnClick(R.id.img_back)
    public void back() {
        // Reuses the intent that started this screen and adds the latest name and icon URL. The
        // caller receives result code 200, the same as from onBackPressed.
        Intent data = getIntent();
        data.putExtra("username", oldUsername);
        data.putExtra("iconUrl", iconUrl);
        setResult(200, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent data = getIntent();
        data.putExtra("username", oldUsername);
        data.putExtra("iconUrl", iconUrl);
        setResult(200, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whenever the returning screen sets result code 2, whatever request code was used.
        if (resultCode == REQUEST_IMAGE) {
            if (data != null) {
                iconUrl = data.getStringExtra("iconUrl");
                // The upload path starts at the first slash and the file name at the last. For
                // example, "file:/sdcard/a.jpg" gives the path "/sdcard/a.jpg" and the name
                // "a.jpg".
                String fileName = iconUrl.substring(iconUrl.lastIndexOf("/")+1);
                List<PostFormBuilder.FileInput> files = new ArrayList<PostFormBuilder.FileInput>();
                // The image is sent as the multipart form field "photoimg".
                files.add(new PostFormBuilder.FileInput("photoimg",fileName,new File(iconUrl.substring(iconUrl.indexOf("/")))));
                HttpUtils.post()
                        .url(ConnectConstants.uploadIcon())
                        .file(files)
                        .params(ParamsMapUtils.getUploadUserIcon())
                        .build().execute(new BeanCallBack(UploadIconBean.class) {
                    @Override
                    public void onError(Call call, int responseCode, Exception e) {
                        LogUtils.e(e.toString());
                        ShowErrorMessage.showErrorMessage(responseCode,mSVProgressHUD);
                    }

                    @Override
                    public void onResponse(Object bean) {
                        LogUtils.e(bean.toString()+"++++++++++++++");
                        UploadIconBean response = (UploadIconBean) bean;

                        LoadImagUtil.displayImage(response.data.getAvatar_url(), icon);
                        // iconUrl is replaced with the server's address, so back returns the
                        // uploaded URL rather than the local path.
                        iconUrl = response.getData().getAvatar_url();
                        mSVProgressHUD.showSuccessWithStatus(response.getNote());
                    }
                });
            }
        } else if (requestCode == NEW_USERNAME) {
            if (data != null) {
                // oldUsername is overwritten even when the returned name is empty, but the label
                // changes only for a non-empty name.
                oldUsername = data.getStringExtra("username");
                if (!TextUtils.isEmpty(oldUsername)) {
                    tvOldUsername.setText(oldUsername);
                }
            }
        }
    }
}
