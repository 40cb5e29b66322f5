package com.braredor.common.utils;

import android.content.Context;
import android.view.View;

/**
 * Screen and view sizes in pixels.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The laid-out height of the view, or its measured height when it has not been laid out. */
    public static int getViewHeight(View view) {
        int height = view.getHeight();
        if (height <= 0) {
            height = getWidgetHeight(view);
        }
        return height;
    }

    /** The height the view wants when measured without constraints. */
    public static int getWidgetHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
