/*
 * Carries the my-points reply: a status, a note and data wrapping the points balance as a string.
 */
package com.dorravan.shopclient.mine.beans;

/**
 * Reply of my points.
 */
public class MyPointBean {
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
         * A string, so parse it before comparing or summing.
         */
        private String points;

        public String getPoints() {
            return points;
        }
    }
}
