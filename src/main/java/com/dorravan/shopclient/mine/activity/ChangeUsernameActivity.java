/*
 * Lets the user change their nickname. initView reads the current name from the launching intent,
 * and save checks the typed name against it before posting it with the stored user id. A response
 * hands the new name back to the caller as the "username" extra with result code NEW_USERNAME and
 * closes the screen. The back image and the back key close it without a result.
 */
package com.dorravan.shopclient.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.base.BaseActivity;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.dorravan.shopclient.ui.view.EditTextWithDelete;

import okhttp3.Call;

/**
 * 更改昵称
 */
public class ChangeUsernameActivity extends BaseActivity {

    /**
     * Sent as the result code in save; the value 0 is the same number as Activity.RESULT_CANCELED.
     */
    private static final int NEW_USERNAME = 0;
    Context context = this;
    SVProgressHUD mSVProgressHUD;
    /**
     * newName
     */
    @BindView(R.id.et_newName)
    EditTextWithDelete newName;
    /**
     * 保存
     */
    @BindView(R.id.tv_save)
    TextView save;
    /**
     * title
     */
    @BindView(R.id.title)
    TextView title;
    String oldName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_change_username;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        mSVProgressHUD = new SVProgressHUD(this);
        title.setText("设置昵称");
        save.setVisibility(View.VISIBLE);
        // May be null if the caller omits the extra; save then treats every non-empty input as a
        // change.
        oldName = getIntent().getStringExtra("oldName");
    }

    @Override
    protected void initData() {
    }

    /**
     * back
     */
    @OnClick(R.id.img_back)
    public void cancel() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Closing here sets no result, so the caller receives no "username" extra.
        finish();
    }

    @OnClick(R.id.tv_save)
    public void save() {
        InputMethodManager im = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        im.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Final so the response callback can put the same text into the result.
        final String text = newName.getText().toString();

        if (!TextUtils.isEmpty(text)) {//输入不为空
            // Example: with oldName "Tom", typing "Tom" stops here, while "Tom2" goes on to the
            // request.
            if (text.equals(oldName)) {//新旧昵称相同不做处理
                mSVProgressHUD.showErrorWithStatus("新旧昵称相同，不需要更改！");
            } else {//新旧不同更新后返回
                //不使用缓存
                HttpUtils.setLoadDiskCache(false);
                //更新
                HttpUtils.post().url(ConnectConstants.baseInfoUrl())
                        .params(ParamsMapUtils.getUpdateUserNameParams(SharePrefrenceUnion.getUserId(), text))
                        .build()
                        .execute(new BeanCallBack(Object.class) {
                            @Override
                            public void onError(Call call, int responseCode, Exception e) {
                                ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);
                            }

                            @Override
                            public void onResponse(Object bean) {
                                //返回值回传
                                Intent intent = getIntent();
                                intent.putExtra("username", text);
                                // The launching intent is reused as the result data, so its
                                // original extras such as "oldName" are sent back too.
                                setResult(NEW_USERNAME, intent);
                                mSVProgressHUD.showSuccessWithStatus("修改成功！");
                                finish();
                            }
                        });
            }
        } else {
            mSVProgressHUD.showErrorWithStatus("请输入新的昵称！");
        }
    }
}
