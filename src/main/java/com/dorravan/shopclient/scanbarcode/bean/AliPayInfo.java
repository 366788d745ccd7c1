/*
 * Status and note strings of the reply, exposed only through getters; nothing in this class sets
 * them.
 */
package com.dorravan.shopclient.scanbarcode.bean;

/**
 * Reply of the Alipay order.
 */
public class AliPayInfo {
    private String status;
    private String note;

    public String getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }
}
