/*
 * Plain response bean with public string fields; toString quotes each one, so a null field prints
 * as 'null'.
 */
package com.dorravan.shopclient.net.responsebeans;

public class MyResponse
{
	/**
	 * 状态码
	 */
	public String status;
	/**
	 * 数据
	 */
	public String data;
	/**
	 * 提示
	 */
	public String note;

	@Override
	public String toString()
	{
		return "MyResponse{" + "status='" + status + '\'' + ", data='" + data + '\'' + ", note='" + note + '\'' + '}';
	}
}
