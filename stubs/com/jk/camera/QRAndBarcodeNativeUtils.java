package com.jk.camera;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the maker's camera library (com.jk.camera): the native QR and barcode decoder,
 * handed on to ZXing. Each code found gets four corners around the points ZXing reports.
 */
public class QRAndBarcodeNativeUtils {
    /** Detect mode: every format ZXing reads (the only mode the app asks for). */
    public static final int DETECT_ALL = 0;

    /**
     * Decodes a camera frame whose first width x height bytes are its luminance (NV21/YUV).
     */
    public QRAndBarcodeInfo DecodeQRAndBarcodeByByteArray(byte[] data, int width, int height, int mode) {
        QRAndBarcodeInfo info = new QRAndBarcodeInfo(data, width, height);
        decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false), info);
        return info;
    }

    public QRAndBarcodeInfo DecodeBarcode(Bitmap bitmap, int mode) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        QRAndBarcodeInfo info = new QRAndBarcodeInfo(bitmap);
        decode(new RGBLuminanceSource(width, height, pixels), info);
        return info;
    }

    private static void decode(LuminanceSource source, QRAndBarcodeInfo info) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return;
        }
        for (Result result : results) {
            ResultPoint[] points = result.getResultPoints();
            if (points == null || points.length == 0) {
                continue;
            }
            float left = Float.MAX_VALUE;
            float top = Float.MAX_VALUE;
            float right = -Float.MAX_VALUE;
            float bottom = -Float.MAX_VALUE;
            boolean qr = result.getBarcodeFormat() == BarcodeFormat.QR_CODE;
            // A QR code reports its finder centres bottom-left, top-left, top-right: the fourth
            // corner completes the parallelogram.
            if (qr && points.length >= 3) {
                float x = points[0].getX() + points[2].getX() - points[1].getX();
                float y = points[0].getY() + points[2].getY() - points[1].getY();
                left = right = x;
                top = bottom = y;
            }
            for (ResultPoint point : points) {
                if (point == null) {
                    continue;
                }
                left = Math.min(left, point.getX());
                right = Math.max(right, point.getX());
                top = Math.min(top, point.getY());
                bottom = Math.max(bottom, point.getY());
            }
            // A QR code's finder centres lie 3.5 modules inside its edges (a quarter of their
            // spacing in the smallest code); a 1D code reports one scan line, so a flat box is
            // widened to a quarter of its width.
            float marginX = Math.max(8, (right - left) / (qr ? 4 : 8));
            float marginY = Math.max(8, (bottom - top) / (qr ? 4 : 8));
            if (bottom - top < (right - left) / 4) {
                marginY = Math.max(marginY, (right - left) / 4);
            }
            int l = Math.max(0, Math.round(left - marginX));
            int t = Math.max(0, Math.round(top - marginY));
            int r = Math.min(source.getWidth() - 1, Math.round(right + marginX));
            int b = Math.min(source.getHeight() - 1, Math.round(bottom + marginY));
            info.vecPoint.add(new Point(l, t));
            info.vecPoint.add(new Point(r, t));
            info.vecPoint.add(new Point(r, b));
            info.vecPoint.add(new Point(l, b));
            info.vecCode.add(result.getText());
            info.vecType.add(result.getBarcodeFormat().name());
            Log.i("QRAndBarcode", result.getBarcodeFormat() + ": " + result.getText());
        }
    }
}
