/*
 * Carries a lucky draw reply as a status and a note string; with no setters, both stay null unless
 * filled by reflection.
 */
package com.dorravan.shopclient.mine.beans;

/**
 * Reply of a lucky draw.
 */
public class AwardBeanBeans {
    private String status;
    private String note;

    public String getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }
}
