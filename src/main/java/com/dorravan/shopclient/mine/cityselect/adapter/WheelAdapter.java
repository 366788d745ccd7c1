package com.dorravan.shopclient.mine.cityselect.adapter;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {
    /**
     * 获取数据集的函数
     *
     * @return the items count
     */
    int getItemsCount();

    /**
     * 根据其索引获取一个项目
     *
     * @param index the item index
     * @return the wheel item text
     */
    String getItem(int index);

    /**
     * 获取可以有文本的最大长度
     *
     * @return the maximum length
     */
    int getMaximumLength();
}
