/*
 * Wraps a single, lazily created OkHttpClient with a 10 s connect timeout and a 30 s read timeout.
 * get() and post() return fresh builders whose build() yields a RequestCall, and
 * RequestCall.execute passes the request to execute() here. execute() checks connectivity, sends
 * the request asynchronously and closes the response. The outcome is posted to the main thread as
 * either onResponse with the parsed bean or onError with a ResponseCode. The static loadDiskCache
 * flag is shared by every builder and read as each request is built.
 */
package com.dorravan.shopclient.net.http;

import android.os.Handler;
import android.os.Looper;

import com.dorravan.shopclient.application.ShopAppLication;
import com.dorravan.shopclient.net.builder.GetBuilder;
import com.dorravan.shopclient.net.builder.PostFormBuilder;
import com.dorravan.shopclient.net.cache.NetWorkCache;
import com.dorravan.shopclient.net.cache.NetWorkCacheBuilder;
import com.dorravan.shopclient.net.callback.Callback;
import com.dorravan.shopclient.net.response.ResponseCode;
import com.dorravan.shopclient.net.utils.L;
import com.dorravan.shopclient.utils.MobileUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP client on OkHttp: get()/post() start a request, execute() sends it and hands
 * the answer to the callback on the main thread.
 */
public class HttpUtils {
    private static HttpUtils mInstance;
    /**
     * Static and shared by every request; it defaults to true, so cached replies may be used until
     * a caller turns it off.
     */
    private static boolean loadDiskCache = true;
    private final OkHttpClient client;
    /**
     * Bound to the main looper, so both onResponse and onError run on the UI thread whichever
     * thread OkHttp answered on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpUtils() {
        NetWorkCacheBuilder config = NetWorkCache.getInstance();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // isCache true keeps replies out of the disk cache.
        if (!config.getCache() && config.getSaveFile() != null) {
            // A cache also needs a save directory; without one, the client gets no cache at all,
            // whatever getCache says.
            builder.cache(new Cache(config.getSaveFile(), config.getMaxCacheSize()));
        }
        client = builder.build();
    }

    public static HttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (HttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new HttpUtils();
                }
            }
        }
        return mInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * This and the constructor both call NetWorkCache.getInstance(). The client reads the
     * configuration only once, when the first getInstance builds it, so any setup must come before
     * that call.
     */
    public static NetWorkCacheBuilder cacheConfiguration() {
        return NetWorkCache.getInstance();
    }

    /**
     * Whether the requests built from now on may be answered from the disk cache.
     */
    public static void setLoadDiskCache(boolean load) {
        // Only requests built after this call see the new value, because request() reads it at
        // build time.
        loadDiskCache = load;
    }

    public static boolean isLoadDiskCache() {
        return loadDiskCache;
    }

    public void execute(Request request, final Callback callback) {
        // Fails at once with NET_NOT_NETWORK_CODE and no call, but still reports through the main
        // handler like every other error.
        if (!MobileUtils.isNetworkConnected(ShopAppLication.getContext())) {
            sendError(callback, null, ResponseCode.NET_NOT_NETWORK_CODE, new IOException("no network"));
            return;
        }
        // Printed only while L.debug is on.
        L.e("request " + request.url());
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancellation all arrive here and are reported as
                // NET_FAILURE_CODE.
                sendError(callback, call, ResponseCode.NET_FAILURE_CODE, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                // Any status outside 200–299 is an error. The body is closed unread, and the code
                // goes into the message, for example "HTTP 404".
                if (!response.isSuccessful()) {
                    response.close();
                    sendError(callback, call, ResponseCode.NET_FAILURE_CODE, new IOException("HTTP " + response.code()));
                    return;
                }
                final Object bean;
                try {
                    // Runs on OkHttp's worker thread, so the parse, including reading the body,
                    // stays off the UI thread.
                    bean = callback.parseNetworkResponse(response);
                } catch (Exception e) {
                    sendError(callback, call, ResponseCode.NET_PARSE_FAILURE_CODE, e);
                    return;
                } finally {
                    // Closed whether the parse succeeds or throws, so parseNetworkResponse must
                    // read everything it needs from the body before returning.
                    response.close();
                }
                // A null result, which Gson yields for an empty body, is reported as
                // NET_PARSE_FAILURE_CODE, so execute never passes null to onResponse.
                if (bean == null) {
                    sendError(callback, call, ResponseCode.NET_PARSE_FAILURE_CODE, new IOException("empty reply"));
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(bean);
                    }
                });
            }
        });
    }

    /**
     * Every error path in execute goes through here, so onError always runs on the main thread.
     * call is null when no request was made.
     */
    private void sendError(final Callback callback, final Call call, final int code, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, code, e);
            }
        });
    }
}
