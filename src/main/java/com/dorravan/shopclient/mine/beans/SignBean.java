/*
 * Carries the daily sign-in reply as a status and a note string, both null unless set by
 * reflection.
 */
package com.dorravan.shopclient.mine.beans;

/**
 * Reply of the daily sign-in.
 */
public class SignBean {
    private String status;
    private String note;

    public String getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }
}
