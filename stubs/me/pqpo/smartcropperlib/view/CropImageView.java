/**
 * Stand-in for SmartCropper's CropImageView (me.pqpo.smartcropperlib): an ImageView showing a
 * bitmap (fit centre) with a four-corner crop frame the user drags by its corners. Points are in
 * bitmap pixels, ordered left-top, right-top, right-bottom, left-bottom. Beyond the library's
 * members it has the two the project calls: setOnMoveListener (told on each drag step) and
 * rotate() (turns the bitmap and the frame 90 degrees clockwise).
 */
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    private Bitmap bitmap;
    private Point[] cropPoints;
    private OnMoveListener onMoveListener;
    private int dragIndex = -1;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private final float pointRadius;
    private final float touchRadius;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        pointRadius = 8 * density;
        touchRadius = 28 * density;
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.WHITE);
        maskPaint.setColor(Color.argb(0x66, 0, 0, 0));
    }

    public interface OnMoveListener {
        void move();
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    /** Shows the bitmap and frames the whole of it. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        cropPoints = null;
        setFullImgCrop();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setCropPoints(Point[] points) {
        if (points == null || points.length != 4) {
            return;
        }
        Point[] copy = new Point[4];
        for (int i = 0; i < 4; i++) {
            if (points[i] == null) {
                return;
            }
            copy[i] = new Point(points[i]);
        }
        cropPoints = copy;
        invalidate();
    }

    public Point[] getCropPoints() {
        if (cropPoints == null) {
            return null;
        }
        Point[] copy = new Point[4];
        for (int i = 0; i < 4; i++) {
            copy[i] = new Point(cropPoints[i]);
        }
        return copy;
    }

    public void setFullImgCrop() {
        if (bitmap == null) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        cropPoints = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        invalidate();
    }

    /** Turns the bitmap 90 degrees clockwise and the frame with it. */
    public void rotate() {
        if (bitmap == null) {
            return;
        }
        int oldHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), oldHeight, matrix, true);
        Point[] old = cropPoints;
        bitmap = rotated;
        super.setImageBitmap(rotated);
        if (old == null) {
            setFullImgCrop();
            return;
        }
        // (x, y) goes to (oldHeight - y, x); the old left-bottom corner becomes the new left-top.
        Point[] turned = new Point[4];
        for (int i = 0; i < 4; i++) {
            Point p = old[(i + 3) % 4];
            turned[i] = new Point(oldHeight - p.y, p.x);
        }
        cropPoints = turned;
        invalidate();
    }

    /** Bitmap pixels to view pixels; null while nothing is shown. */
    private Matrix bitmapToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return null;
        }
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.preScale(drawable.getIntrinsicWidth() / (float) bitmap.getWidth(),
                drawable.getIntrinsicHeight() / (float) bitmap.getHeight());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    private float[] viewPoints(Matrix matrix) {
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            pts[2 * i] = cropPoints[i].x;
            pts[2 * i + 1] = cropPoints[i].y;
        }
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = bitmapToView();
        if (matrix == null || cropPoints == null) {
            return;
        }
        float[] pts = viewPoints(matrix);
        float[] image = {0, 0, bitmap.getWidth(), bitmap.getHeight()};
        matrix.mapPoints(image);
        Path frame = new Path();
        frame.moveTo(pts[0], pts[1]);
        for (int i = 1; i < 4; i++) {
            frame.lineTo(pts[2 * i], pts[2 * i + 1]);
        }
        frame.close();
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(image[0], image[1], image[2], image[3], Path.Direction.CW);
        mask.addPath(frame);
        canvas.drawPath(mask, maskPaint);
        canvas.drawPath(frame, linePaint);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(pts[2 * i], pts[2 * i + 1], pointRadius, pointPaint);
            canvas.drawCircle(pts[2 * i], pts[2 * i + 1], pointRadius, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Matrix matrix = bitmapToView();
        if (matrix == null || cropPoints == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragIndex = nearestPoint(viewPoints(matrix), event.getX(), event.getY());
                if (dragIndex < 0) {
                    return super.onTouchEvent(event);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragIndex < 0) {
                    return super.onTouchEvent(event);
                }
                Matrix inverse = new Matrix();
                if (!matrix.invert(inverse)) {
                    return true;
                }
                float[] p = {event.getX(), event.getY()};
                inverse.mapPoints(p);
                int x = Math.round(Math.max(0, Math.min(bitmap.getWidth(), p[0])));
                int y = Math.round(Math.max(0, Math.min(bitmap.getHeight(), p[1])));
                if (cropPoints[dragIndex].x != x || cropPoints[dragIndex].y != y) {
                    cropPoints[dragIndex].set(x, y);
                    invalidate();
                    if (onMoveListener != null) {
                        onMoveListener.move();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragIndex >= 0;
                dragIndex = -1;
                return wasDragging || super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    private int nearestPoint(float[] pts, float x, float y) {
        int best = -1;
        double bestDistance = touchRadius;
        for (int i = 0; i < 4; i++) {
            double d = Math.hypot(pts[2 * i] - x, pts[2 * i + 1] - y);
            if (d <= bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }
}
