package com.braredor.common.signature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A sticker that draws a Drawable at width x height; getBitmap() is the picture it was made from.
 * The two strings are not used.
 */
public class DrawableSticker extends Sticker {

    private final Drawable drawable;
    private final Bitmap bitmap;

    public DrawableSticker(Drawable drawable, String name, String path, int width, int height, Bitmap bitmap) {
        super(width, height);
        this.drawable = drawable;
        this.bitmap = bitmap;
        drawable.setBounds(0, 0, width, height);
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }
}
