package com.dorravan.shopclient.net.request;

import com.dorravan.shopclient.net.callback.Callback;
import com.dorravan.shopclient.net.http.HttpUtils;

import okhttp3.Request;

/**
 * A built request, ready to be sent with execute().
 */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(Callback callback) {
        HttpUtils.getInstance().execute(request, callback);
    }
}
