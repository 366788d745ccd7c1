/*
 * Throws an IllegalArgumentException with the given message; never returns normally.
 */
package com.dorravan.shopclient.errors;

public class Exceptions {
    public static void illegalArgument(String msg){
        throw new IllegalArgumentException(msg);
    }
}
