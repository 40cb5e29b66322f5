package com.jess.statisticslib.keepalive;

import android.content.Context;

/**
 * Stand-in for the maker's analytics and keep-alive library (com.jess.statisticslib): there is no
 * statistics server and no keep-alive service, so setting it up does nothing.
 */
public class JkKeepAliveManager {

    public static void initTjConfig(Context context, String channel, String soft) {
    }
}
