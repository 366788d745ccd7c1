/*
 * Holds a reply's status, note and list of AddressDetatils; with no setters or initial values,
 * each getter returns null until the fields are filled.
 */
package com.dorravan.shopclient.mine.beans;

import java.util.List;

/**
 * Reply of the address list.
 */
public class Address {
    private String status;
    private String note;
    private List<AddressDetatils> data;

    public String getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public List<AddressDetatils> getData() {
        return data;
    }
}
