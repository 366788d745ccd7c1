/*
 * Callback that reads the whole response body as a string and parses it as JSON into the class
 * given to the constructor, with a new Gson for each response.
 */
package com.dorravan.shopclient.net.callback;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Response;

public abstract class BeanCallBack<T> extends Callback<T> {
	private Class<T> clazz;

	public BeanCallBack(Class<T> clazz) {
		this.clazz = clazz;
	}

	@Override
	public T parseNetworkResponse(Response response) throws IOException {
		return new Gson().fromJson(response.body().string(), clazz);
	}
}
