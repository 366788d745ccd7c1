/*
 * Holds the user's avatar_url, nick_name, user_balance, mobile and sex, all as strings, with a
 * toString that prints all five.
 */
package com.dorravan.shopclient.mine.beans;

/**
 * The user shown in Mine and personal info.
 */
public class UserInfodata {
    private String avatar_url;
    private String nick_name;
    private String user_balance;
    private String mobile;
    private String sex;

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getNick_name() {
        return nick_name;
    }

    /**
     * The balance is a string, so parse it before doing any arithmetic.
     */
    public String getUser_balance() {
        return user_balance;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    @Override
    public String toString() {
        // A null field prints as the word null between the quotes, for example nick_name='null'.
        return "UserInfodata{avatar_url='" + avatar_url + "', nick_name='" + nick_name + "', user_balance='" + user_balance
                + "', mobile='" + mobile + "', sex='" + sex + "'}";
    }
}
