package com.dorravan.shopclient.mine.util.mixtextview;

import android.widget.TextView;

/**
 * One callback serves both the text and the image elements of mixed text.
 */
public interface OnClickableSpanListener {

	/**
	 * 图文混排元素点击事件触发
	 * @param tv 被点击的文本控件
	 * @param content 文字内容或者图片地址
	 */
	public void onClick(TextView tv,String content);

}
