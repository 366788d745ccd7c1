/*
 * Integer status codes used by the network layer; the private constructor keeps the class from
 * being instantiated.
 */
package com.dorravan.shopclient.net.response;

public class ResponseCode
{
	/**
	 * 当前无网络 202
	 */
	public static final int NET_NOT_NETWORK_CODE = 202;

	/**
	 * 网络连接成功 200
	 */
	public static final int NET_SUCCEED_CODE = 200;

	/**
	 * 未连接服务器
	 */
	public static final int NET_FAILURE_CODE = 500;

	/**
	 * 解析数据出错
	 */
	public static final int NET_PARSE_FAILURE_CODE = 505;

	private ResponseCode()
	{

	}
}
