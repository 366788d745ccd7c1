// Stand-in for the Umeng social SDK (sign-in and share service, not to be had here): only the members the app calls.
package com.umeng.socialize.utils;

public class Log {
    public static boolean LOG = false;
}
