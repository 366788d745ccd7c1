/*
 * One address with id, consignee, tel, add_name and default_add, all kept as strings. None has a
 * setter or initial value, so each getter returns null until its field is filled.
 */
package com.dorravan.shopclient.mine.beans;

/**
 * One delivery address; default_add "1" marks the default.
 */
public class AddressDetatils {
    private String id;
    private String consignee;
    private String tel;
    private String add_name;
    private String default_add;

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getTel() {
        return tel;
    }

    public String getAdd_name() {
        return add_name;
    }

    public String getDefault_add() {
        return default_add;
    }
}
