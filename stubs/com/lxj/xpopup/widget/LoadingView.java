/**
 * Stand-in for XPopup's LoadingView: a spinner of twelve fading spokes that turns while it is
 * shown.
 */
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {

    private static final int SPOKES = 12;
    private static final long FRAME_MS = 80;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (radius <= 0) {
            return;
        }
        paint.setStrokeWidth(radius / 6f);
        for (int i = 0; i < SPOKES; i++) {
            int age = (i - step + SPOKES) % SPOKES;
            paint.setColor(Color.argb(255 - age * 200 / SPOKES, 0x99, 0x99, 0x99));
            canvas.save();
            canvas.rotate(i * 360f / SPOKES, cx, cy);
            canvas.drawLine(cx, cy - radius * 0.9f, cx, cy - radius * 0.5f, paint);
            canvas.restore();
        }
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            step = (step + 1) % SPOKES;
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
