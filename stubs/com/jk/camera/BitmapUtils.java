package com.jk.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

/**
 * Stand-in for the maker's camera library (com.jk.camera): bitmap helpers, shaped like a Kotlin
 * object (callers use {@code BitmapUtils.INSTANCE}).
 */
public final class BitmapUtils {
    public static final BitmapUtils INSTANCE = new BitmapUtils();
    private static final String TAG = "BitmapUtils";
    /** Longest side wanted from decodeSampledBitmapFromResource (filter thumbnails). */
    private static final int SAMPLE_SIZE = 480;

    private BitmapUtils() {
    }

    /**
     * The clockwise rotation the file's EXIF orientation asks for: 0, 90, 180 or 270.
     */
    public int getBitmapDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            return Utils.orientationToDegree(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL));
        } catch (IOException e) {
            Log.e(TAG, "getBitmapDegree: " + e.getMessage());
            return 0;
        }
    }

    public Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Decodes the file with the largest power-of-two sample size that keeps both sides at least
     * SAMPLE_SIZE pixels; null when the file can't be decoded.
     */
    public Bitmap decodeSampledBitmapFromResource(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= SAMPLE_SIZE && options.outHeight / (sample * 2) >= SAMPLE_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
