package com.dorravan.shopclient.login.bean;

/**
 * Reply of the QQ/WeChat login: the user id and state "1" (no phone bound) or "2" (bound).
 */
public class ThiredLogin {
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
        private String user_id;
        private String state;

        public String getUser_id() {
            return user_id;
        }

        public String getState() {
            return state;
        }
    }
}
