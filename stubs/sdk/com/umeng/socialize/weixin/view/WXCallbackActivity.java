// Stand-in for the Umeng social SDK (sign-in and share service, not to be had here): the WeChat
// callback screen; WeChat would hand it the answer, this one only closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
