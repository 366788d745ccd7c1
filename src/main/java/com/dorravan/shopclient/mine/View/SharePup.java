/*
 * A bottom popup that shows four share targets in a grid. Tapping one shares a fixed title, text,
 * the launcher icon and the share page address through UMeng's ShareAction, then closes the popup.
 * The cell's position is used as an index into platforms. So the order of platforms in the
 * constructor must match the order of the names and icons put into the map in bindEvent.
 * getPopupView inflates the layout that the other methods use. bindEvent wires the grid only when
 * that layout has already been inflated.
 */
package com.dorravan.shopclient.mine.View;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dorravan.shopclient.Comment.ConnectConstants;
import com.dorravan.shopclient.Comment.Contans;
import com.dorravan.shopclient.R;
import com.dorravan.shopclient.mine.adapter.ShareButtonAdapter;
import com.dorravan.shopclient.mine.popuwindow.BasePopubWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SharePup extends BasePopubWindow implements AdapterView.OnItemClickListener {
    private RelativeLayout blank;
    private View popupView;
    private GridView gridView;
    private ShareButtonAdapter shareButtonAdapter;
    private int[] shareIcon;
    private String[] platformName;
    /**
     * A LinkedHashMap, so names keep the order in which bindEvent inserts them. A repeated name
     * would overwrite its earlier entry and leave fewer cells than platforms.
     */
    Map<String, Integer> map = new LinkedHashMap<>();
    /**
     * Read once, when the popup is created, and reused for every share.
     */
    String shareUrl = ConnectConstants.sharePageUrl();
    private Activity activity;
    private Context context;
    private final UMImage image;
    /**
     * Entry i is the platform for grid position i, matching platformName[i] and shareIcon[i] in
     * bindEvent.
     */
    private List<SHARE_MEDIA> platforms = new ArrayList<>();//需要分享的平台
    public UMShareListener umShareListener;

    public SharePup(Activity activity, Context context, UMShareListener umShareListener) {
        super(activity);
        this.umShareListener = umShareListener;
        this.activity = activity;
        this.context = context;
        // Every platform receives the same image, the app's launcher icon.
        image = new UMImage(context, R.mipmap.ic_launcher);
        platforms.add(SHARE_MEDIA.WEIXIN);
        platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        platforms.add(SHARE_MEDIA.QQ);
        platforms.add(SHARE_MEDIA.QZONE);
        // Called last, after platforms is filled, so the grid and the list it indexes are ready
        // together.
        bindEvent();
    }

    @Override
    protected View getClickToDismissView() {
        // Needs popupView to have been inflated by getPopupView. Otherwise the lookup runs on
        // null.
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    protected Animation getShowAnimation() {
        return getTranslateAnimation(500, 0, 200);
    }

    @Override
    public View getPopupView() {
        // Stored in popupView so that bindEvent and getClickToDismissView can find views inside
        // this layout.
        popupView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_bottom, null);
        blank = (RelativeLayout) popupView.findViewById(R.id.rl_blank);
        // Tapping the blank area above the buttons closes the popup without sharing.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePup.this.dismiss();
            }

        });
        return popupView;
    }

    private void bindEvent() {
        shareIcon = new int[]{R.drawable.umeng_socialize_wechat, R.drawable.umeng_socialize_wxcircle, R.drawable.umeng_socialize_qq_on, R.drawable.umeng_socialize_qzone_on};
        platformName = new String[]{"微信", "朋友圈", "QQ", "QQ空间"};
        // If getPopupView has not yet run, the grid gets no adapter and no listener, and taps
        // share nothing.
        if (popupView != null) {
            gridView = ((GridView) popupView.findViewById(R.id.gridView));
            // Both arrays have four entries, so the map holds four name-to-icon pairs in platform
            // order.
            for (int i = 0; i < shareIcon.length; i++) {
                if (platformName[i] != null) {
                    this.map.put(platformName[i], shareIcon[i]);
                }
            }
            shareButtonAdapter = new ShareButtonAdapter(mContext, this.map);
            gridView.setAdapter(shareButtonAdapter);
            gridView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes platforms directly. For example, the third cell, position 2, shares to
        // SHARE_MEDIA.QQ. This holds only while the adapter shows map entries in insertion order.
        SHARE_MEDIA share_media = platforms.get(position);
        new ShareAction(activity)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .withTitle(Contans.shareTitle)
                .withText(Contans.shareContent)
                .withMedia(image)
                .withTargetUrl(shareUrl)
                .share();
        // The popup closes as soon as the share starts. Success or failure is reported later
        // through umShareListener.
        dismiss();
    }

}
