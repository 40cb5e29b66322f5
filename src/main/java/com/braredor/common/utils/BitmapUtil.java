package com.braredor.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.braredor.common.file.FileCommonUtils;

/**
 * Picture helpers of the scan pages, and the printed size of each certificate on an A4 page of
 * 2479 x 3508 pixels (300 dpi).
 */
public class BitmapUtil {

    /** Longest side kept for a page picture. */
    private static final int MAX_SIDE = 2400;

    /** A mutable ARGB_8888 copy of the picture, scaled down to at most MAX_SIDE on its longest side. */
    public static Bitmap createNewBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return scaleDown(bitmap, MAX_SIDE).copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Writes the picture as a JPEG at path; false when nothing was written. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String path) {
        return FileCommonUtils.saveBitmapToFile(path, bitmap);
    }

    /** Shrinks the picture file in place so that its longest side is at most maxSide; returns path. */
    public static String getCompressPath(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (Math.max(options.outWidth, options.outHeight) > maxSide) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                FileCommonUtils.saveBitmapToFile(path, scaleDown(bitmap, maxSide));
            }
        }
        return path;
    }

    /** The picture scaled down so that its longest side is at most maxSide; itself when it already is. */
    private static Bitmap scaleDown(Bitmap bitmap, int maxSide) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= maxSide) {
            return bitmap;
        }
        float scale = maxSide / (float) side;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Width in A4 pixels of the certificate childType (ID and bank cards 85.6 x 54 mm, ...). */
    public static int getCertificateWidth(int childType) {
        return getCertificateSize(childType)[0];
    }

    public static int getCertificateHeight(int childType) {
        return getCertificateSize(childType)[1];
    }

    private static int[] getCertificateSize(int childType) {
        switch (childType) {
            case 302:
            case 303:
                return new int[]{1011, 638};
            case 305:
            case 306:
                return new int[]{1039, 709};
            case 308:
                return new int[]{1476, 1039};
            case 311:
                return new int[]{1130, 1600};
            default:
                return new int[]{2244, 3168};
        }
    }
}
