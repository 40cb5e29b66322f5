package com.braredor.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * TextView compound drawables, and Base64 images.
 */
public class UiUtils {

    public static void setLeftImg(Context context, TextView textView, int resId) {
        textView.setCompoundDrawables(drawable(context, resId), null, null, null);
    }

    public static void setTopImg(Context context, TextView textView, int resId) {
        textView.setCompoundDrawables(null, drawable(context, resId), null, null);
    }

    public static void setRightImg(Context context, TextView textView, int resId) {
        textView.setCompoundDrawables(null, null, drawable(context, resId), null);
    }

    /** Decodes a Base64 image (with or without a data: prefix); null when it is not an image. */
    public static Bitmap setImageShadow(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        String data = base64;
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The drawable with its intrinsic size (empty bounds for one without a size, e.g. a color). */
    static Drawable drawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, Math.max(0, drawable.getIntrinsicWidth()), Math.max(0, drawable.getIntrinsicHeight()));
        }
        return drawable;
    }
}
