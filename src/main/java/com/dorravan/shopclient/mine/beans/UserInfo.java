/*
 * Response wrapper with a status, a note and a UserInfodata payload. data starts as a new
 * UserInfodata, so getData on a fresh object returns an instance instead of null. setData can
 * still store null.
 */
package com.dorravan.shopclient.mine.beans;

/**
 * 注释：用户的信息类
 */

public class UserInfo {

    private String status;
    private UserInfodata data = new UserInfodata();
    private String note;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserInfodata getData() {
        return data;
    }

    public void setData(UserInfodata data) {
        this.data = data;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "status='" + status + '\'' +
                ", data=" + data +
                ", note='" + note + '\'' +
                '}';
    }
}
