/*
 * Chooses which characters matched by a tag get converted.
 */
package com.dorravan.shopclient.mine.util.mixtextview;

public enum SpecialConvertModeEnum {

	/**
	 * 仅对标签匹配到的第一个字符进行转化
	 */
	ONLY_FIRST,

	/**
	 * 标签里的字符全部转化
	 */
	ALL,

	/**
	 * 仅对标签匹配到的最后一个字符进行转化
	 */
	ONLY_LAST;

}
