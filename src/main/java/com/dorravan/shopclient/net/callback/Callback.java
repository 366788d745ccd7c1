package com.dorravan.shopclient.net.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of one request, delivered on the main thread: onResponse with the parsed body, or
 * onError with a code of ResponseCode.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, int responseCode, Exception e);

    public abstract void onResponse(T response);
}
