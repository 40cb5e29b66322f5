/*
 * Base of a picture placed on a StickerLayout. Subclasses supply the bitmap and the drawing, while
 * this class reads position, scale and angle back out of its matrix. Hit testing and corner
 * mapping transform the unscaled width × height rectangle by the matrix or by its inverse.
 */
package com.braredor.common.signature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One picture placed on a StickerLayout: its size in pixels and the matrix that moves, scales
 * and rotates it in the layout.
 */
public abstract class Sticker {

    public int originalWidth;
    public int originalHeight;
    final Matrix matrix = new Matrix();
    private final float[] values = new float[9];

    protected Sticker(int width, int height) {
        originalWidth = width;
        originalHeight = height;
    }

    public abstract Bitmap getBitmap();

    protected abstract void draw(Canvas canvas);

    /**
     * Copies all nine matrix values into the reused array and returns the requested one.
     */
    private float value(int index) {
        matrix.getValues(values);
        return values[index];
    }

    public float getX() {
        return value(Matrix.MTRANS_X);
    }

    public float getY() {
        return value(Matrix.MTRANS_Y);
    }

    /**
     * Translates by the difference from the current position, so scale and rotation are kept. For
     * example, at (10, 20), setPosition(50, 20) translates by (40, 0).
     */
    void setPosition(float x, float y) {
        matrix.postTranslate(x - getX(), y - getY());
    }

    public float getCurrentScale() {
        // For uniform scale s and rotation θ, MSCALE_X is s·cosθ and MSKEW_Y is s·sinθ, so their
        // hypotenuse is s. For s=2 and θ=90° the values are 0 and 2, giving 2.
        return (float) Math.hypot(value(Matrix.MSCALE_X), value(Matrix.MSKEW_Y));
    }

    /** Clockwise on screen, in degrees. */
    public float getCurrentAngle() {
        // atan2 of the same two values gives θ; for 0 and 2 that is 90.
        return (float) Math.toDegrees(Math.atan2(value(Matrix.MSKEW_Y), value(Matrix.MSCALE_X)));
    }

    public float getCurrentWidth() {
        return originalWidth * getCurrentScale();
    }

    /** The corners top-left, top-right, bottom-left, bottom-right in layout pixels (x, y pairs). */
    public float[] getMappedBoundPoints() {
        float[] points = {0, 0, originalWidth, 0, 0, originalHeight, originalWidth, originalHeight};
        matrix.mapPoints(points);
        return points;
    }

    float[] getMappedCenter() {
        float[] center = {originalWidth / 2f, originalHeight / 2f};
        matrix.mapPoints(center);
        return center;
    }

    boolean contains(float x, float y) {
        // The touch point is mapped back into the sticker's unscaled space, so a rotated sticker
        // is hit only inside its turned rectangle. A matrix that cannot be inverted, such as scale
        // 0, counts as a miss.
        Matrix inverse = new Matrix();
        float[] point = {x, y};
        if (!matrix.invert(inverse)) {
            return false;
        }
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= originalWidth && point[1] >= 0 && point[1] <= originalHeight;
    }
}
