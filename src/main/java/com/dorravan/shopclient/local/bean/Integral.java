package com.dorravan.shopclient.local.bean;

/**
 * Reply of the points for a payment.
 */
public class Integral {
    private int status;
    private String note;

    public int getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }
}
