/*
 * Callback interface that receives the ProperRatingBar once a rating is picked.
 */
package com.dorravan.shopclient.local.view;

/**
 * 星级评定布局加载接口
 */

public interface RatingListener {
	void onRatePicked(ProperRatingBar properRatingBar);
}
