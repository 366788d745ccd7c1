/*
 * Seven priority levels, from UI_TOP to BG_LOW; their declaration order fixes each constant's
 * ordinal.
 */
package com.dorravan.shopclient.loadmanage.task;

public enum Priority {
	UI_TOP,
	UI_NORMAL,
	UI_LOW,
	DEFAULT,
	BG_TOP,
	BG_NORMAL,
	BG_LOW

}
