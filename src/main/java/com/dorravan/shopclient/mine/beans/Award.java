/*
 * Holds a reply's status, note and list of DataBean; no field has a setter or initial value, so
 * each getter returns null until it is filled.
 */
package com.dorravan.shopclient.mine.beans;

import java.util.List;

/**
 * Reply of the lucky-draw list.
 */
public class Award {
    private String status;
    private String note;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every value is kept as a string, money and the two times included, so a caller has to parse
     * them.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String inteagral;
        private String money;
        private String img_url;
        private String up_time;
        private String dw_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * getIntegral reads the field spelled inteagral; the getter and the field have different
         * names.
         */
        public String getIntegral() {
            return inteagral;
        }

        public String getMoney() {
            return money;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getUp_time() {
            return up_time;
        }

        public String getDw_time() {
            return dw_time;
        }
    }
}
