/*
 * Shows the recommend-friends screen: a toolbar with a back button, a share entry, and an image
 * that opens in a full-screen preview when tapped. Tapping the share entry first checks the stored
 * login state. A third-party login with no bound phone gets a dialog offering to open
 * BindTelActivity; any other user gets a SharePup popup wired to umShareListener. After a
 * successful share, the listener calls the share-integral-giving endpoint and shows the returned
 * note in the progress HUD. onActivityResult hands every result to UMShareAPI so that shares
 * completed in another app can report back through the listener.
 */
package com.dorravan.shopclient.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.SharePrefrenceUnion;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.local.activity.ImagePreviewActivity;
import com.dorravan.shopclient.mine.View.SharePup;
import com.dorravan.shopclient.mine.beans.GetShareIntegralGivingBean;
import com.dorravan.shopclient.net.callback.BeanCallBack;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.net.utils.ParamsMapUtils;
import com.dorravan.shopclient.net.utils.ShowErrorMessage;
import com.dorravan.shopclient.ui.dialog.AlertDialog;
import com.dorravan.shopclient.ui.prompt.SVProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 推荐好友界面
 */

public class CommentActivity extends Activity {
    /**
     * Refers to this activity and is passed to SharePup together with the activity. It is set
     * again to the same activity just before BindTelActivity is opened.
     */
    private CommentActivity context = this;
    private ImageButton back;
    private Intent intent;
    /**
     * Created once in initViews and reused through builder() each time the bind-phone prompt is
     * shown.
     */
    private AlertDialog alertDialog;
    /**
     * Created in onCreate after initViews has run. It is only used from click handlers and share
     * callbacks, which run after onCreate returns, so it is already set by then.
     */
    private SVProgressHUD mSVProgressHUD;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化控件
        setContentView(R.layout.activity_commentfrient);
        initViews();

        mSVProgressHUD = new SVProgressHUD(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the Umeng share SDK so it can finish shares that went
        // through another app and call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initViews() {
        alertDialog = new AlertDialog(this);
        back = (ImageButton) findViewById(R.id.toolbar_left_ib);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.toolbar_center_tv);
        title.setText("推荐好友");
        TextView tv_comment = (TextView) findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags come from SharePrefrenceUnion. Only a third-party login without a
                // bound phone is stopped by the dialog; all other users go straight to the share
                // popup.
                if (SharePrefrenceUnion.getThirdLoginState("thiredLogin")
                        && !SharePrefrenceUnion.bindPhoneState()) {
                    // The negative button opens BindTelActivity. The positive button's listener
                    // does nothing of its own.
                    alertDialog.builder().setMsg("您还没有绑定手机号码，分享后赠送的积分无法发放到您的账户！\r\n现在绑定还有额外的积分赠送哦！").
                            setNegativeButton("去绑定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    context = CommentActivity.this;
                                    intent = new Intent(context, BindTelActivity.class);
                                    startActivity(intent);
                                }
                            }).setPositiveButton("不了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();

                } else {
                    // SharePup receives umShareListener, so whichever platform the user picks
                    // reports its outcome through that listener.
                    SharePup sharePup = new SharePup(CommentActivity.this, context, umShareListener);
                    sharePup.showPopupWindow();
                }
            }
        });


        // A one-element list built once, holding the path from ConnectConstants.downappImage().
        // The preview gets it with position 0, so it opens on that single image.
        final ArrayList<String> paths = new ArrayList<>();
        paths.add(ConnectConstants.downappImage());

        ImageView iv_downapp = (ImageView) findViewById(R.id.iv_downapp);
        iv_downapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommentActivity.this, ImagePreviewActivity.class);
                intent.putStringArrayListExtra("resultList", paths);
                intent.putExtra("from", "code111");
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
    }


    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Sets the HttpUtils disk-cache flag to false right before the request, the same step
            // EnterNewPasswordActivity takes before its password post.
            HttpUtils.setLoadDiskCache(false);

            // A GET carrying the stored user id. It runs only from onResult, so cancelled or
            // failed shares never reach this endpoint.
            HttpUtils.get().url(ConnectConstants.shareIntegralGivingUrl())
                    .params(ParamsMapUtils.getShareIntegralGiving(SharePrefrenceUnion.getUserId()))
                    .build()
                    .execute(new BeanCallBack(GetShareIntegralGivingBean.class) {
                        @Override
                        public void onError(Call call, int responseCode, Exception e) {
                            // Hands the response code and the HUD to ShowErrorMessage, which shows
                            // the error.
                            ShowErrorMessage.showErrorMessage(responseCode, mSVProgressHUD);

                        }

                        @Override
                        public void onResponse(Object bean) {
                            GetShareIntegralGivingBean beans = (GetShareIntegralGivingBean) bean;
                            // A null bean, a status other than "1", or an empty note all end with
                            // no message. Only status "1" with a note shows "分享成功！", then the
                            // note, then the fixed 50-point hint.
                            if (beans != null) {

                                if ("1".equals(beans.status)) {
                                    if (!TextUtils.isEmpty(beans.note)) {
                                        mSVProgressHUD.showSuccessWithStatus("分享成功！" + beans.note + "\r\n"
                                                + "好友成功注册后还可以额外获得50积分哦！");
                                    }
                                }
                            }
                        }
                    });

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Appends the throwable's toString() to the failure text, and also prints the stack
            // trace.
            mSVProgressHUD.showErrorWithStatus(" 分享失败！" + t.toString());
            t.printStackTrace();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // The platform enum's string form is placed before the cancel text.
            mSVProgressHUD.showErrorWithStatus(platform + " 分享已取消！");
        }
    };

}
