/*
 * Contract for relaying a list's scroll events tagged with a page position, and for applying a
 * scroll height.
 */
package com.dorravan.shopclient.mine.holder;

import android.widget.AbsListView;

public interface ScrollTabHolder {

    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount, int pagePosition);

    public void adjustScroll(int scrollHeight);

}
