/*
 * Carries the avatar upload reply. Its status and note are public fields that sit beside getters,
 * and the data part holds the new avatar_url.
 */
package com.dorravan.shopclient.mine.beans;

/**
 * Reply of the avatar upload: the new avatar's URL.
 */
public class UploadIconBean {
    public String status;
    public String note;
    public DataBean data;

    public String getNote() {
        return note;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // Reads data.avatar_url directly, so it prints null instead of throwing when data is
        // absent.
        return "UploadIconBean{status='" + status + "', avatar_url='" + (data == null ? null : data.avatar_url) + "', note='" + note + "'}";
    }

    public static class DataBean {
        private String avatar_url;

        public String getAvatar_url() {
            return avatar_url;
        }
    }
}
