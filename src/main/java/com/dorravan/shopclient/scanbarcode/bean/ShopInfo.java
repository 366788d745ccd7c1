/*
 * Reply wrapper with status and note, plus a data object that holds the shop name and image as
 * strings, all read through getters only.
 */
package com.dorravan.shopclient.scanbarcode.bean;

/**
 * A merchant's name and logo.
 */
public class ShopInfo {
    private String status;
    private String note;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shop_name;
        private String plat_img;

        public String getShop_name() {
            return shop_name;
        }

        /**
         * If this is passed to LoadImagUtil.displayImage, a value starting with "/" is loaded as a
         * local file.
         */
        public String getPlat_img() {
            return plat_img;
        }
    }
}
