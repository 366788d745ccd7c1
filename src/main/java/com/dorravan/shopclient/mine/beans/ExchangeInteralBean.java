/*
 * Carries a coupon exchange reply: a status and a note, plus data wrapping a single user_points
 * string.
 */
package com.dorravan.shopclient.mine.beans;

/**
 * Reply of a coupon exchange.
 */
public class ExchangeInteralBean {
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
        /**
         * Held as a string, so any arithmetic needs an explicit parse first.
         */
        private String user_points;

        public String getUser_points() {
            return user_points;
        }
    }
}
