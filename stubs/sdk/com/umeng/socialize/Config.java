// Stand-in for the Umeng social SDK (sign-in and share service, not to be had here): only the members the app calls.
package com.umeng.socialize;

public class Config {
    public static boolean dialogSwitch = true;
}
