package com.dorravan.shopclient.mine.cityselect.listener;

import com.dorravan.shopclient.mine.cityselect.views.WheelView;

/**
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollingStarted method is called as  Wheel scroll started
 * The onScrollingFinished method is called after Wheel scrolling ended
 * Wheel滚动完成后回调的监听
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view
     */
    void onScrollingFinished(WheelView wheel);
}
