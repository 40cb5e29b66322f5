package com.jk.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's camera library (com.jk.camera): draws a marker on each code found
 * (four corners per code) over the picture, and reports which marker is tapped.
 */
public class QrResultView extends View {
    private final List<PointF> centers = new ArrayList<>();
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private OnQrResultViewListener listener;

    public QrResultView(Context context) {
        this(context, null);
    }

    public QrResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 16 * context.getResources().getDisplayMetrics().density;
        fill.setColor(0xFF2EA7E0);
        ring.setColor(Color.WHITE);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(radius / 4);
    }

    public void setOnQrResultViewListener(OnQrResultViewListener listener) {
        this.listener = listener;
    }

    /**
     * Places a marker at the centre of each code. The picture (srcWidth x srcHeight) fills a
     * viewWidth x viewHeight area: cropped to fill it for a camera preview, fitted inside it
     * for a picture from the album.
     */
    public void setPoints(List<Point> points, int srcWidth, int srcHeight, int viewWidth, int viewHeight, boolean isCamera) {
        centers.clear();
        if (points != null && srcWidth > 0 && srcHeight > 0) {
            float scaleX = viewWidth / (float) srcWidth;
            float scaleY = viewHeight / (float) srcHeight;
            float scale = isCamera ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
            float dx = (viewWidth - srcWidth * scale) / 2;
            float dy = (viewHeight - srcHeight * scale) / 2;
            for (int i = 0; i + 3 < points.size(); i += 4) {
                float x = 0;
                float y = 0;
                for (int j = i; j < i + 4; j++) {
                    x += points.get(j).x;
                    y += points.get(j).y;
                }
                centers.add(new PointF(x / 4 * scale + dx, y / 4 * scale + dy));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (PointF center : centers) {
            canvas.drawCircle(center.x, center.y, radius, fill);
            canvas.drawCircle(center.x, center.y, radius, ring);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return !centers.isEmpty();
        }
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            for (int i = 0; i < centers.size(); i++) {
                PointF center = centers.get(i);
                if (Math.hypot(event.getX() - center.x, event.getY() - center.y) <= radius * 2) {
                    listener.onClick(i);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnQrResultViewListener {
        void onClick(int index);
    }
}
