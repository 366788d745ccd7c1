/*
 * Holds a reply's status, note and a list of entries that each carry one string, shop_img; with no
 * setters or initial values, the getters give 0 or null until the fields are filled.
 */
package com.dorravan.shopclient.home.bean;

import java.util.List;

/**
 * A merchant's images.
 */
public class ShopImageInfo {
    private int status;
    private String note;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String shop_img;

        public String getShop_img() {
            return shop_img;
        }
    }
}
