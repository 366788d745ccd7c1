package com.dorravan.shopclient.login.bean;

/**
 * Reply of login, register, verify code and forgotten password: data is the user id or the code.
 */
public class RegisterBean {
    private String status;
    private String note;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public String getData() {
        return data;
    }
}
