package com.dorravan.shopclient.mine.cityselect.listener;

import com.dorravan.shopclient.mine.cityselect.views.WheelView;

/**
 * Wheel item of WheelView clicked listener interface.
 * <p>
 * The onItemClicked() method is called whenever a wheel item is clicked
 * New Wheel position is set
 * Wheel点击
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     *
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
