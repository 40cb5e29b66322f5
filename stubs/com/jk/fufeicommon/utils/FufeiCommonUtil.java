package com.jk.fufeicommon.utils;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): its set-up and the app-update check.
 * The stand-in keeps its state in the caller's preferences, so set-up has nothing to do and the
 * library works before it too. There is no update server, so the check finds no update.
 */
public class FufeiCommonUtil {

    public static void init(Application application, boolean isDebug) {
    }

    public static void checkUpdate(Activity activity) {
        Log.i("FufeiCommonUtil", "no update server; " + activity.getPackageName() + " is not updated");
    }
}
