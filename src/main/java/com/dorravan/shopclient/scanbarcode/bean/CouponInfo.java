/*
 * A reply wrapper in which status and note describe the outcome and data holds the coupon itself.
 * Every field is a String with only a getter, so amounts, spend limits and times arrive as text,
 * and a caller that compares or adds them must parse them first.
 */
package com.dorravan.shopclient.scanbarcode.bean;

/**
 * One coupon: minimum spend (full_cut) and the amount off.
 */
public class CouponInfo {
    private String status;
    private String note;
    /**
     * May be null if never assigned; getData returns it as it is, so callers should check it
     * before reading the coupon fields.
     */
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
        private String full_cut;
        private String amount;
        private String coupon_content;
        private String start_time;
        /**
         * start_time and end_time are plain strings; no date format is checked or enforced here.
         */
        private String end_time;
        private String use_code;
        private String coupon_code;

        public String getFull_cut() {
            return full_cut;
        }

        public String getAmount() {
            return amount;
        }

        public String getCoupon_content() {
            return coupon_content;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getUse_code() {
            return use_code;
        }

        public String getCoupon_code() {
            return coupon_code;
        }
    }
}
