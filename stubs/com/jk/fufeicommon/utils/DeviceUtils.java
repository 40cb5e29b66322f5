package com.jk.fufeicommon.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): the device id sent with requests.
 */
public class DeviceUtils {

    /** The system's Android id, or an id generated once and kept when the system has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = FufeiCommonDataUtil.getStoredDeviceId(context);
        }
        return id;
    }
}
