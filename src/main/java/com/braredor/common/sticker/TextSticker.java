/*
 * Draws text through a StaticLayout whose width is the text's natural one-line width capped at 240
 * dp, so longer text wraps, and the sticker reports the layout's width and height as its size.
 * setText and setTextAlign only store values; resizeText reads them and builds a new layout.
 */
package com.braredor.common.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A sticker showing text; resizeText() lays the text out again after a change of text.
 */
public class TextSticker extends Sticker {

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int maxWidth;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Text size uses scaledDensity so it follows the user's font scale, while the wrap width
        // uses plain density.
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.BLACK);
        maxWidth = (int) (240 * density);
        // Builds a layout at once so getWidth, getHeight and draw work before any text is set.
        resizeText();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void resizeText() {
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(text, paint));
        // Clamped to 1..maxWidth because empty text measures 0; e.g. a 600 px line at density 2.0
        // is capped at 480 px and wraps onto more lines.
        width = Math.max(1, Math.min(width, maxWidth));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(alignment).build();
    }

    @Override
    public void draw(Canvas canvas) {
        layout.draw(canvas);
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }
}
