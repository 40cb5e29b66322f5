package com.braredor.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for file names.
 */
public class TimeUtil {

    /** The current time as yyyyMMddHHmmss, safe to use in a file name. */
    public static String getStringDateFile() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }
}
