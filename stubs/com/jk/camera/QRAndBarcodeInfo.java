package com.jk.camera;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's camera library (com.jk.camera): the codes found in one picture.
 * vecPoint holds four corners per code (top-left, top-right, bottom-right, bottom-left, in the
 * picture's pixels), vecCode the texts and vecType the ZXing format names (e.g. "QR_CODE").
 */
public class QRAndBarcodeInfo {
    public List<Point> vecPoint = new ArrayList<>();
    public List<String> vecCode = new ArrayList<>();
    public List<String> vecType = new ArrayList<>();

    /** The picture the codes were read from: a bitmap, or a luminance plane of width x height. */
    private final Bitmap source;
    private final byte[] luminance;
    private final int width;
    private final int height;

    QRAndBarcodeInfo(Bitmap source) {
        this.source = source;
        this.luminance = null;
        this.width = source.getWidth();
        this.height = source.getHeight();
    }

    QRAndBarcodeInfo(byte[] luminance, int width, int height) {
        this.source = null;
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    /** The part of the picture that holds code index (grey for a camera frame), or null. */
    public Bitmap getRectBitmapByIndex(int index) {
        if (index < 0 || vecPoint.size() < index * 4 + 4) {
            return null;
        }
        Rect rect = new Rect(vecPoint.get(index * 4).x, vecPoint.get(index * 4).y,
                vecPoint.get(index * 4 + 2).x, vecPoint.get(index * 4 + 2).y);
        if (!rect.intersect(0, 0, width, height) || rect.isEmpty()) {
            return null;
        }
        if (source != null) {
            return Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
        }
        int[] pixels = new int[rect.width() * rect.height()];
        for (int y = 0; y < rect.height(); y++) {
            for (int x = 0; x < rect.width(); x++) {
                int v = luminance[(rect.top + y) * width + rect.left + x] & 0xff;
                pixels[y * rect.width() + x] = 0xff000000 | (v << 16) | (v << 8) | v;
            }
        }
        return Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
    }
}
