package com.jk.translation.excellent.view.mySticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer over a MyView showing the eraser rectangles as bitmaps; touches pass through to the board.
 * The board tells it how many of them are currently drawn (undo hides the last ones).
 */
public class StickerView extends View {

    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<float[]> positions = new ArrayList<>();
    private int shown;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBitImage(Bitmap bitmap, float left, float top) {
        bitmaps.add(bitmap);
        positions.add(new float[]{left, top});
        shown = bitmaps.size();
        invalidate();
    }

    /** Keeps the first total rectangles and shows the first shown of them. */
    void showCount(int shown, int total) {
        while (bitmaps.size() > total) {
            bitmaps.remove(bitmaps.size() - 1);
            positions.remove(positions.size() - 1);
        }
        this.shown = Math.min(shown, bitmaps.size());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < shown; i++) {
            canvas.drawBitmap(bitmaps.get(i), positions.get(i)[0], positions.get(i)[1], null);
        }
    }
}
