/*
 * Carries the WeChat order reply: an int status that reads 0 when absent, a note, and data with
 * five strings — appid, mch_id, prepay_id, nonce_str and timestamp — kept exactly as the server
 * sent them.
 */
package com.dorravan.shopclient.pay.weChatPay;

/**
 * Reply of the WeChat order: the fields of the pay request.
 */
public class PayBean {
    private int status;
    private String note;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Null when the reply has no data part, so check it before reading these fields.
     */
    public static class DataBean {
        private String appid;
        private String mch_id;
        private String prepay_id;
        private String nonce_str;
        /**
         * Kept as a string, so no number conversion changes the value that was received.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
