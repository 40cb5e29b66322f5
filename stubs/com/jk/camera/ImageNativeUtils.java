package com.jk.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import java.io.File;

/**
 * Stand-in for the maker's camera library (com.jk.camera): the native document scanner. The
 * on-device edge model is replaced by plain pixel work: process() finds the document as the
 * largest region that contrasts with the picture's border and returns its four corners. The
 * perspective warp and the filters are done with android.graphics.
 */
public class ImageNativeUtils {
    private static final String TAG = "ImageNativeUtils";

    /** Longest side of the working image process() analyses (from the model's input shape). */
    private int workSize = 512;
    private boolean loaded;
    private Bitmap inputImage;

    /**
     * Logs the model and label paths; the scanner counts as loaded when the model folder
     * exists. shape is the model input [n, c, h, w]; mean, scale and the last value are the
     * model's normalisation and have no use here.
     */
    public boolean init(String modelDir, String labelPath, int cpuThreadNum, String cpuPowerMode,
                        long[] shape, float[] mean, float[] scale, int type) {
        if (shape != null && shape.length == 4) {
            workSize = (int) Math.max(shape[2], shape[3]);
        }
        loaded = modelDir != null && new File(modelDir).isDirectory();
        Log.i(TAG, "init model " + modelDir + " labels " + labelPath + " loaded " + loaded);
        return loaded;
    }

    public void release() {
        loaded = false;
        inputImage = null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setInputImage(Bitmap bitmap) {
        inputImage = bitmap;
    }

    public Bitmap inputImage() {
        return inputImage;
    }

    /**
     * The document's corners in the input image as x0,y0,x1,y1,x2,y2,x3,y3: top-left,
     * top-right, bottom-right, bottom-left (the crop view's order). The whole image when no
     * region stands out; null without an input image.
     */
    public long[] process() {
        Bitmap src = inputImage;
        if (src == null || src.isRecycled()) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        float factor = Math.min(1f, workSize / (float) Math.max(width, height));
        int w = Math.max(1, Math.round(width * factor));
        int h = Math.max(1, Math.round(height * factor));
        Bitmap work = Bitmap.createScaledBitmap(src, w, h, true);
        int[] pixels = new int[w * h];
        work.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] lum = new int[w * h];
        int[] histogram = new int[256];
        for (int i = 0; i < pixels.length; i++) {
            lum[i] = luminance(pixels[i]);
            histogram[lum[i]]++;
        }
        long[] full = {0, 0, width - 1, 0, width - 1, height - 1, 0, height - 1};
        // The border ring shows the background the document lies on.
        int ring = Math.max(1, Math.min(w, h) / 50);
        long borderSum = 0;
        int borderCount = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x < ring || y < ring || x >= w - ring || y >= h - ring) {
                    borderSum += lum[y * w + x];
                    borderCount++;
                }
            }
        }
        float borderMean = borderSum / (float) borderCount;
        int threshold = otsu(histogram, lum.length);
        long lowSum = 0;
        long highSum = 0;
        int lowCount = 0;
        for (int v = 0; v < 256; v++) {
            if (v <= threshold) {
                lowSum += (long) v * histogram[v];
                lowCount += histogram[v];
            } else {
                highSum += (long) v * histogram[v];
            }
        }
        int highCount = lum.length - lowCount;
        if (lowCount == 0 || highCount == 0 || highSum / highCount - lowSum / lowCount < 24) {
            return full;
        }
        // The document is the class the border does not belong to.
        boolean documentBright = borderMean <= threshold;
        boolean[] document = new boolean[lum.length];
        for (int i = 0; i < lum.length; i++) {
            document[i] = documentBright ? lum[i] > threshold : lum[i] <= threshold;
        }
        int[] best = largestRegionCorners(document, w, h);
        if (best == null) {
            return full;
        }
        long[] points = new long[8];
        for (int i = 0; i < 8; i++) {
            int limit = (i % 2 == 0 ? width : height) - 1;
            points[i] = Math.min(limit, Math.max(0, Math.round(best[i] / factor)));
        }
        return points;
    }

    /**
     * Extreme points (TL, TR, BR, BL) of the largest 4-connected region, or null when it covers
     * less than a sixth of the picture.
     */
    private static int[] largestRegionCorners(boolean[] mask, int w, int h) {
        int[] label = new int[mask.length];
        int[] queue = new int[mask.length];
        int bestLabel = 0;
        int bestSize = 0;
        int next = 0;
        for (int start = 0; start < mask.length; start++) {
            if (!mask[start] || label[start] != 0) {
                continue;
            }
            next++;
            int head = 0;
            int tail = 0;
            queue[tail++] = start;
            label[start] = next;
            while (head < tail) {
                int p = queue[head++];
                int x = p % w;
                int y = p / w;
                if (x > 0 && mask[p - 1] && label[p - 1] == 0) {
                    label[p - 1] = next;
                    queue[tail++] = p - 1;
                }
                if (x < w - 1 && mask[p + 1] && label[p + 1] == 0) {
                    label[p + 1] = next;
                    queue[tail++] = p + 1;
                }
                if (y > 0 && mask[p - w] && label[p - w] == 0) {
                    label[p - w] = next;
                    queue[tail++] = p - w;
                }
                if (y < h - 1 && mask[p + w] && label[p + w] == 0) {
                    label[p + w] = next;
                    queue[tail++] = p + w;
                }
            }
            if (tail > bestSize) {
                bestSize = tail;
                bestLabel = next;
            }
        }
        if (bestSize * 6 < mask.length) {
            return null;
        }
        int[] corners = new int[8];
        int minSum = Integer.MAX_VALUE;
        int maxSum = Integer.MIN_VALUE;
        int minDiff = Integer.MAX_VALUE;
        int maxDiff = Integer.MIN_VALUE;
        for (int p = 0; p < label.length; p++) {
            if (label[p] != bestLabel) {
                continue;
            }
            int x = p % w;
            int y = p / w;
            if (x + y < minSum) {
                minSum = x + y;
                corners[0] = x;
                corners[1] = y;
            }
            if (x - y > maxDiff) {
                maxDiff = x - y;
                corners[2] = x;
                corners[3] = y;
            }
            if (x + y > maxSum) {
                maxSum = x + y;
                corners[4] = x;
                corners[5] = y;
            }
            if (x - y < minDiff) {
                minDiff = x - y;
                corners[6] = x;
                corners[7] = y;
            }
        }
        return corners;
    }

    private static int otsu(int[] histogram, int total) {
        long sumAll = 0;
        for (int v = 0; v < 256; v++) {
            sumAll += (long) v * histogram[v];
        }
        long sumLow = 0;
        int countLow = 0;
        double bestVariance = -1;
        int best = 127;
        for (int t = 0; t < 256; t++) {
            countLow += histogram[t];
            sumLow += (long) t * histogram[t];
            int countHigh = total - countLow;
            if (countLow == 0 || countHigh == 0) {
                continue;
            }
            double meanLow = sumLow / (double) countLow;
            double meanHigh = (sumAll - sumLow) / (double) countHigh;
            double variance = (double) countLow * countHigh * (meanLow - meanHigh) * (meanLow - meanHigh);
            if (variance > bestVariance) {
                bestVariance = variance;
                best = t;
            }
        }
        return best;
    }

    private static int luminance(int color) {
        return (((color >> 16) & 0xff) * 299 + ((color >> 8) & 0xff) * 587 + (color & 0xff) * 114) / 1000;
    }

    /**
     * Warps the quadrilateral TL, TR, BR, BL given by points onto an upright rectangle whose
     * sides are the longer of each pair of opposite edges. mode 0 is the plain warp (the only
     * one the app asks for).
     */
    public static Bitmap nativeGetPTimg(Bitmap src, long[] points, int mode) {
        if (src == null || points == null || points.length < 8) {
            return null;
        }
        float[] from = new float[8];
        for (int i = 0; i < 8; i++) {
            from[i] = points[i];
        }
        int width = Math.round(Math.max(distance(from, 0, 2), distance(from, 6, 4)));
        int height = Math.round(Math.max(distance(from, 0, 6), distance(from, 2, 4)));
        if (width < 1 || height < 1) {
            return null;
        }
        float[] to = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        if (!matrix.setPolyToPoly(from, 0, to, 0, 4)) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return out;
    }

    private static float distance(float[] p, int a, int b) {
        return (float) Math.hypot(p[a] - p[b], p[a + 1] - p[b + 1]);
    }

    /** Brightens: lifts the mid tones and raises contrast slightly. */
    public static Bitmap nativeImg2ZL(Bitmap src) {
        if (src == null) {
            return null;
        }
        int[] pixels = pixelsOf(src);
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            double lifted = 255 * Math.pow(v / 255.0, 0.75);
            table[v] = clamp((int) Math.round((lifted - 128) * 1.1 + 128 + 10));
        }
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = (c & 0xff000000) | (table[(c >> 16) & 0xff] << 16)
                    | (table[(c >> 8) & 0xff] << 8) | table[c & 0xff];
        }
        return bitmapOf(pixels, src);
    }

    /**
     * Enhances contrast: stretches the levels so that the darkest and brightest 1% of the
     * pixels reach black and white; strength adds that many percent of extra contrast.
     */
    public static Bitmap nativeButiStrong(Bitmap src, int strength) {
        if (src == null) {
            return null;
        }
        int[] pixels = pixelsOf(src);
        int[] histogram = new int[256];
        for (int c : pixels) {
            histogram[luminance(c)]++;
        }
        int cut = pixels.length / 100;
        int low = 0;
        for (int sum = 0; low < 255 && (sum += histogram[low]) <= cut; ) {
            low++;
        }
        int high = 255;
        for (int sum = 0; high > 0 && (sum += histogram[high]) <= cut; ) {
            high--;
        }
        if (high <= low) {
            low = 0;
            high = 255;
        }
        float gain = 255f / (high - low) * (1 + strength / 100f);
        float mid = (low + high) / 2f;
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            table[v] = clamp(Math.round((v - mid) * gain + 127.5f));
        }
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = (c & 0xff000000) | (table[(c >> 16) & 0xff] << 16)
                    | (table[(c >> 8) & 0xff] << 8) | table[c & 0xff];
        }
        return bitmapOf(pixels, src);
    }

    /**
     * Black and white: a pixel turns black when it is darker than 90% of the mean of its
     * neighbourhood (a local threshold, so shadows don't blacken the page).
     */
    public static Bitmap nativeBandW(Bitmap src) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = pixelsOf(src);
        long[] integral = new long[(w + 1) * (h + 1)];
        for (int y = 0; y < h; y++) {
            long row = 0;
            for (int x = 0; x < w; x++) {
                row += luminance(pixels[y * w + x]);
                integral[(y + 1) * (w + 1) + x + 1] = integral[y * (w + 1) + x + 1] + row;
            }
        }
        int r = Math.max(4, Math.min(w, h) / 16);
        for (int y = 0; y < h; y++) {
            int y0 = Math.max(0, y - r);
            int y1 = Math.min(h, y + r + 1);
            for (int x = 0; x < w; x++) {
                int x0 = Math.max(0, x - r);
                int x1 = Math.min(w, x + r + 1);
                long sum = integral[y1 * (w + 1) + x1] - integral[y0 * (w + 1) + x1]
                        - integral[y1 * (w + 1) + x0] + integral[y0 * (w + 1) + x0];
                int c = pixels[y * w + x];
                boolean black = luminance(c) * (long) (x1 - x0) * (y1 - y0) * 10 < sum * 9;
                pixels[y * w + x] = (c & 0xff000000) | (black ? 0 : 0xffffff);
            }
        }
        return bitmapOf(pixels, src);
    }

    /** Grey: each pixel becomes its luminance. */
    public static Bitmap nativeImg2Gray(Bitmap src) {
        if (src == null) {
            return null;
        }
        int[] pixels = pixelsOf(src);
        for (int i = 0; i < pixels.length; i++) {
            int v = luminance(pixels[i]);
            pixels[i] = (pixels[i] & 0xff000000) | (v << 16) | (v << 8) | v;
        }
        return bitmapOf(pixels, src);
    }

    private static int[] pixelsOf(Bitmap src) {
        int[] pixels = new int[src.getWidth() * src.getHeight()];
        src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return pixels;
    }

    private static Bitmap bitmapOf(int[] pixels, Bitmap like) {
        return Bitmap.createBitmap(pixels, like.getWidth(), like.getHeight(), Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
