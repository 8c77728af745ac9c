package com.nf.util;

public class AppInfoUtil {

    /**
     * The app's channel, set by the game at start.
     */
    public static String mChannelId;
}
