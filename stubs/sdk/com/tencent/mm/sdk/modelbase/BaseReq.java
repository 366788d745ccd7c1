// Stand-in for the WeChat SDK (the WeChat app and its pay service, not to be had here): only the members the app calls.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
