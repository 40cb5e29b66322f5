package com.braredor.common.utils;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Bitmap sizing for the drawing boards.
 */
public class ImageUtil {

    /** The bitmap scaled to fit inside the view, keeping its aspect ratio; unscaled when the view has no size. */
    public static Bitmap resizeBitmap(Bitmap bitmap, View view) {
        if (bitmap == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return bitmap;
        }
        float scale = Math.min(view.getWidth() / (float) bitmap.getWidth(), view.getHeight() / (float) bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
