/*
 * Chooses an emoticon's vertical alignment: top, center or bottom.
 */
package com.dorravan.shopclient.mine.util.mixtextview;

public enum SpecialGravityEnum {

	/**
	 * 表情顶部
	 */
	TOP,

	/**
	 * 表情居中
	 */
	CENTER,

	/**
	 * 表情底部
	 */
	BOTTOM;

}
