/*
 * Sets a drawable from UiUtils.drawable as the only compound drawable of a TextView, on its left
 * or bottom side, and clears the other three sides.
 */
package com.braredor.common.utils;

import android.content.Context;
import android.widget.TextView;

/**
 * TextView compound drawables of the common screens.
 */
public class ViewUtils {

    public static void setLeftImg(Context context, TextView textView, int resId) {
        textView.setCompoundDrawables(UiUtils.drawable(context, resId), null, null, null);
    }

    public static void setBottomImg(Context context, TextView textView, int resId) {
        textView.setCompoundDrawables(null, null, null, UiUtils.drawable(context, resId));
    }
}
