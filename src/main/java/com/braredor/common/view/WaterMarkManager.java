/*
 * Renders a text watermark into a new ARGB bitmap of the given size and wraps it in a drawable.
 * The size, alpha and colour setters only take effect at the next initMarkTextBitmapDrawable call.
 * That call rebuilds the bitmap and keeps it for getmCurrentBitmap, which returns null before the
 * first call.
 */
package com.braredor.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Builds a watermark bitmap of the given size: the text repeated in slanted rows. The font size
 * is in sp as the text appears when the bitmap is shown across the screen's width.
 */
public class WaterMarkManager {

    private final Context context;
    private final int width;
    private final int height;
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int fontSize = 25;
    private int fontAlpha = 100;
    private Bitmap mCurrentBitmap;

    public WaterMarkManager(Context context, int width, int height, String text) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.text = text;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /** 0 (invisible) to 255 (opaque). */
    public void setFontAlpha(int fontAlpha) {
        this.fontAlpha = fontAlpha;
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public Drawable initMarkTextBitmapDrawable() {
        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Scales by width/screenWidth so the text reads at fontSize sp when the bitmap is
        // stretched to the screen width. For example, 25sp at scaledDensity 3 with width 2160 on a
        // 1080px screen gives 150px, shown at 75px.
        paint.setTextSize(fontSize * context.getResources().getDisplayMetrics().scaledDensity * width / screenWidth);
        // Set after the colour, so it replaces any alpha the colour carried.
        paint.setAlpha(fontAlpha);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float stepX = bounds.width() + paint.getTextSize() * 2;
        float stepY = paint.getTextSize() * 4;
        mCurrentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mCurrentBitmap);
        canvas.rotate(-30, width / 2f, height / 2f);
        // Rows start and end half a diagonal outside the bitmap, so after the -30° rotation about
        // the centre the tiling still reaches every corner.
        float reach = (float) Math.hypot(width, height);
        int row = 0;
        for (float y = -reach / 2; y < height + reach / 2; y += stepY, row++) {
            float shift = (row % 2) * stepX / 2;
            for (float x = -reach / 2 - shift; x < width + reach / 2; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        return new BitmapDrawable(context.getResources(), mCurrentBitmap);
    }

    public Bitmap getmCurrentBitmap() {
        return mCurrentBitmap;
    }
}
