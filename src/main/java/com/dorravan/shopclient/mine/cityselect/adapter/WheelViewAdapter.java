package com.dorravan.shopclient.mine.cityselect.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Interface for View Wheel adapter.
 */
public interface WheelViewAdapter {
    /**
     * 获得项目的数量
     *
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * 根据指定的位置返回一个View项
     *
     * @param index 项目编号
     * @param cachedView the old view
     * @param parent the parent view
     * @return the wheel items views
     */
    public View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 返回空项目的视图
     *
     * @param cachedView the old view
     * @param parent the parent view
     * @return the empty item view
     */
    public View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 注册一个 DataSetObserver来监视数据的更改
     *
     * @param observer the obeserver to register
     * 要注册的观察者
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消DataSetObserver通知
     *
     * @param observer the obeserver to unregister
     * 注销观察者
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
