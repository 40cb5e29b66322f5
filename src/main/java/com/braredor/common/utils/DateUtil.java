package com.braredor.common.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Small helpers of the common screens: list scroll state and array extremes.
 */
public class DateUtil {

    /** True when a vertical list is scrolled to its end. */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }

    public static float findMinNum(float[] values) {
        float min = values[0];
        for (float value : values) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    public static float findMaxNum(float[] values) {
        float max = values[0];
        for (float value : values) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
}
