/*
 * Holds a reply whose data wraps the list day_data of DayDataBean entries, each with remark, ctime
 * and pay_points as strings. A reader goes through getData() and then getDay_data(), and either
 * can return null, since no field has a setter or initial value.
 */
package com.dorravan.shopclient.mine.beans;

import java.util.List;

/**
 * Reply of a month's daily rewards.
 */
public class AwardAccount {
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
        private List<DayDataBean> day_data;

        public List<DayDataBean> getDay_data() {
            return day_data;
        }

        public static class DayDataBean {
            private String remark;
            private String ctime;
            private String pay_points;

            public String getRemark() {
                return remark;
            }

            public String getCtime() {
                return ctime;
            }

            public String getPay_points() {
                return pay_points;
            }
        }
    }
}
