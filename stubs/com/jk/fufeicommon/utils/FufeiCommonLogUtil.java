package com.jk.fufeicommon.utils;

import android.util.Log;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): its log helper, on Android's log.
 */
public class FufeiCommonLogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
