package com.braredor.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for lists.
 */
public class XTimeUtil {

    /** A time in milliseconds as yyyy-MM-dd HH:mm:ss. */
    public static String timeYMDHMinSFigure(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
