/*
 * Declares a listener notified with the path of one selected image.
 */
package com.dorravan.shopclient.mine.fragment;

public interface Callback {
    void onSingleImageSelected(String path);
}
