/*
 * Carries the monthly reward history: a status, a note and a list of entries, each pairing a month
 * with its pay_points, all held as strings.
 */
package com.dorravan.shopclient.mine.beans;

import java.util.List;

/**
 * Reply of the monthly reward history.
 */
public class AwardMonthBeans {
    private String status;
    private String note;
    /**
     * Null rather than empty when nothing fills it, so check it before iterating.
     */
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

    public static class DataBean {
        private String month;
        private String pay_points;

        public String getMonth() {
            return month;
        }

        public String getPay_points() {
            return pay_points;
        }
    }
}
