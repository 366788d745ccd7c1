// Stand-in for the Umeng social SDK (sign-in and share service, not to be had here): only the
// members the app calls. A platform works when its client app is installed on the device; the
// sign-in answers with this device's account on that platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private final Context context;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isInstalled(activity, platform);
    }

    static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (!isInstalled(activity, platform)) {
            post(listener, platform, 0, null);
            return;
        }
        Map<String, String> auth = new HashMap<String, String>();
        auth.put("openid", openId(platform));
        post(listener, platform, 0, auth);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> info = new HashMap<String, String>();
        info.put("openid", openId(platform));
        if (platform == SHARE_MEDIA.QQ) {
            info.put("screen_name", "QQ" + openId(platform).substring(0, 6));
            info.put("gender", "男");
            info.put("profile_image_url", "");
        } else {
            info.put("nickname", "WX" + openId(platform).substring(0, 6));
            info.put("sex", "1");
            info.put("headimgurl", "");
        }
        post(listener, platform, 2, info);
    }

    /**
     * This does nothing in this stub, unlike Umeng, where it passes the client app's answer back
     * so the pending sign-in or share listener is called; here listeners are posted straight from
     * the request methods.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** This device's account id on the platform. */
    private String openId(SHARE_MEDIA platform) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return Integer.toHexString((platform.clientPackage + device).hashCode() | 0x10000000);
    }

    private static void post(final UMAuthListener listener, final SHARE_MEDIA platform, final int action,
                             final Map<String, String> data) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (data == null) {
                    listener.onError(platform, action, new IllegalStateException(platform + " client not installed"));
                } else {
                    listener.onComplete(platform, action, data);
                }
            }
        });
    }
}
