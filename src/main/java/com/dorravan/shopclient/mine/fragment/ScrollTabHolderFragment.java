/*
 * Fragment base that implements ScrollTabHolder and keeps a holder passed to setScrollTabHolder in
 * a protected field for subclasses.
 */
package com.dorravan.shopclient.mine.fragment;

import android.support.v4.app.Fragment;

import com.dorravan.shopclient.mine.holder.ScrollTabHolder;

public abstract class ScrollTabHolderFragment extends Fragment implements ScrollTabHolder {

    protected ScrollTabHolder mScrollTabHolder;

    public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
        mScrollTabHolder = scrollTabHolder;
    }

}
