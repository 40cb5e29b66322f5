/*
 * Maps a JPEG's EXIF orientation to 90, 180 or 270 degrees; null, an IOException or any other
 * value gives 0.
 */
package com.jk.camera;

import android.media.ExifInterface;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Stand-in for the maker's camera library (com.jk.camera): picture helpers.
 */
public class Utils {

    /**
     * The clockwise rotation that turns a JPEG upright, read from its EXIF orientation.
     */
    public static int getNaturalOrientation(byte[] jpeg) {
        if (jpeg == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(new ByteArrayInputStream(jpeg));
            return orientationToDegree(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL));
        } catch (IOException e) {
            Log.e("Utils", "getNaturalOrientation: " + e.getMessage());
            return 0;
        }
    }

    static int orientationToDegree(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
