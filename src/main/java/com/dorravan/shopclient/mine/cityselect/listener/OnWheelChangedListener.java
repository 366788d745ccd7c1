package com.dorravan.shopclient.mine.cityselect.listener;

import com.dorravan.shopclient.mine.cityselect.views.WheelView;

/**
 * Wheel changed listener interface.
 * <p>
 * The onChanged() method is called  whenever current wheel positions has changed
 * Wheel滚动时回调监听
 */
public interface OnWheelChangedListener {
    /**
     * 回调函数
     *
     * @param wheel   the wheel view whose state has changed
     * @param oldValue 旧的数字
     * @param newValue the new wheel value
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
