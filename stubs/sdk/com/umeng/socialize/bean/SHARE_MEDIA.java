// Stand-in for the Umeng social SDK (sign-in and share service, not to be had here): only the members the app calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"), QZONE("com.tencent.mobileqq"),
    WEIXIN("com.tencent.mm"), WEIXIN_CIRCLE("com.tencent.mm");

    /** The client app the platform needs on the device. */
    public final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }
}
