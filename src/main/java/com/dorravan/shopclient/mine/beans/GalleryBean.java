/*
 * Holds a year label, a points text and an int image value.
 */
package com.dorravan.shopclient.mine.beans;

/**
 * @描述：画廊画像界面的资源bean类
 */
public class GalleryBean {
    public String dataYear;
    public String integralNumber ;
    public int mGalleryIm ;

}
