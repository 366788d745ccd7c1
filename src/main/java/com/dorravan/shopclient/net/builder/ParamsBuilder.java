/*
 * Provides the fluent setters shared by the GET and POST builders, each returning this so calls
 * chain, plus request(), which both builders' build() use to start an OkHttp request. The url,
 * tag, params and headers fields are inherited from OkHttpRequestBuilder.
 */
package com.dorravan.shopclient.net.builder;

import com.dorravan.shopclient.net.http.HttpUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Request;

/**
 * The setters shared by the GET and POST builders.
 */
public abstract class ParamsBuilder extends OkHttpRequestBuilder {

    @Override
    public ParamsBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public ParamsBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public ParamsBuilder params(Map<String, String> params) {
        // Replaces the whole map and drops any params added earlier, so call addParams after this,
        // not before. The caller's map is kept as is, so addParams writes into it.
        this.params = params;
        return this;
    }

    @Override
    public ParamsBuilder addParams(String key, String val) {
        if (params == null) {
            // Created lazily in insertion order, so params added one by one go out in the order
            // they were given.
            params = new LinkedHashMap<String, String>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public ParamsBuilder headers(Map<String, String> headers) {
        // Like params(), this replaces the whole map, so earlier addHeader calls are lost.
        this.headers = headers;
        return this;
    }

    @Override
    public ParamsBuilder addHeader(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<String, String>();
        }
        headers.put(key, val);
        return this;
    }

    /** A request builder with the tag, the headers and the cache rule of HttpUtils. */
    protected Request.Builder request() {
        Request.Builder builder = new Request.Builder().tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // addHeader appends rather than replaces, but the map already holds only one value
                // per name.
                builder.addHeader(e.getKey(), e.getValue());
            }
        }
        // The flag is read now, at build time, so a later setLoadDiskCache call doesn't change
        // requests that were already built. FORCE_NETWORK skips cached replies.
        if (!HttpUtils.isLoadDiskCache()) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        return builder;
    }
}
