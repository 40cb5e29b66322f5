/*
 * Animates filled rings out from the centre by keeping the start time of each live ring and
 * redrawing every 16ms. start records the first ring, and onDraw adds a new ring once speed ms
 * have passed. onDraw draws each ring by its age and drops rings older than duration. stop ends
 * new rings but lets the drawn ones finish.
 */
package com.braredor.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rings spreading from the centre while running: a new ring every speed ms, each growing from
 * the initial radius to the view's edge and fading out over duration ms.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> rings = new ArrayList<>();
    private float initialRadius = -1;
    private long duration = 2000;
    private int speed = 500;
    private long lastRing;
    private boolean running;

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void start() {
        if (!running) {
            running = true;
            lastRing = SystemClock.uptimeMillis();
            rings.add(lastRing);
            invalidate();
        }
    }

    public void stop() {
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        if (running && now - lastRing >= speed) {
            rings.add(now);
            lastRing = now;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // A negative initialRadius, the default, means a third of the largest radius; larger
        // values are capped at it.
        float startRadius = initialRadius >= 0 ? Math.min(initialRadius, maxRadius) : maxRadius / 3;
        int alpha = paint.getAlpha();
        Iterator<Long> it = rings.iterator();
        while (it.hasNext()) {
            // Age as a fraction of duration. For example, with duration 2000 a ring 500ms old
            // gives t 0.25, so with radii from 66.7 to 200 it is drawn at 100 with three quarters
            // of the base alpha.
            float t = (now - it.next()) / (float) duration;
            if (t >= 1) {
                it.remove();
                continue;
            }
            paint.setAlpha((int) (alpha * (1 - t)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, startRadius + (maxRadius - startRadius) * t, paint);
        }
        // Restores the base alpha, since setAlpha on the shared paint would otherwise compound
        // from frame to frame.
        paint.setAlpha(alpha);
        if (running || !rings.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }
}
