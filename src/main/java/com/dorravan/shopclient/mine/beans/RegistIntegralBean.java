package com.dorravan.shopclient.mine.beans;

/**
 * Reply of the sign-up points route: only the note is shown.
 */
public class RegistIntegralBean {
    private String status;
    private String note;

    public String getNote() {
        return note;
    }
}
