package com.braredor.common.sticker;

import android.graphics.Canvas;

/**
 * A sticker placed on a StickerView: its content draws at (0,0) with the given width and height
 * and is moved to its place by the view.
 */
public abstract class Sticker {

    float x, y;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    boolean contains(float px, float py) {
        return px >= x && px <= x + getWidth() && py >= y && py <= y + getHeight();
    }
}
