/*
 * Turns the url and params into a GET request. HttpUrl.get parses the url, each param is added as
 * an encoded query parameter, and the shared request() supplies the tag, headers and cache rule.
 */
package com.dorravan.shopclient.net.builder;

import com.dorravan.shopclient.net.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET request: the params go into the query string.
 */
public class GetBuilder extends ParamsBuilder {

    @Override
    public RequestCall build() {
        // HttpUrl.get throws IllegalArgumentException for a url that is not a valid http or https
        // address, before any request is sent.
        HttpUrl.Builder url = HttpUrl.get(this.url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value resolves to String.valueOf(Object) and is sent as the text null
                // rather than being dropped.
                url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return new RequestCall(request().url(url.build()).get().build());
    }
}
