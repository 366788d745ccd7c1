/*
 * Abstract fluent builder for one HTTP request. Subclasses keep the URL, tag, parameter map and
 * header map in these fields. Each setter returns a builder so calls can chain, and build() turns
 * the collected state into a RequestCall.
 */
package com.dorravan.shopclient.net.builder;

import com.dorravan.shopclient.net.request.RequestCall;

import java.util.Map;

public abstract class OkHttpRequestBuilder
{
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected String url;
    protected Object tag;

    public abstract OkHttpRequestBuilder url(String url);

    public abstract OkHttpRequestBuilder tag(Object tag);

    public abstract OkHttpRequestBuilder params(Map<String, String> params);

    public abstract OkHttpRequestBuilder addParams(String key, String val);

    public abstract OkHttpRequestBuilder headers(Map<String, String> headers);

    public abstract OkHttpRequestBuilder addHeader(String key, String val);
    public abstract RequestCall build();
}
