package com.jk.fufeicommon.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): the online customer service is an
 * outside service that is not rebuilt, so opening it only says so.
 */
public class FufeiCommonKFUtil {

    public static void openCustom(Activity activity) {
        Toast.makeText(activity, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
