package com.dorravan.shopclient.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class LoadImagUtil {

    public static void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url != null && url.startsWith("/") ? "file://" + url : url, imageView);
    }
}
