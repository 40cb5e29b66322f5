/**
 * Stand-in for Sketch's zoomer (me.panpf.sketch): zooms and pans the image of an ImageView through
 * its image matrix (scale type MATRIX). Zoom scales are relative to the image fitted inside the
 * view (1 = whole image visible). Pinch zooms around the fingers, a drag pans, a double tap
 * toggles between 1 and a closer scale, and a single tap is the view's click. In read mode a zoom
 * shows the top of an image taller than the view.
 */
package me.panpf.sketch.zoom;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ImageZoomer {

    private static final float MAX_ZOOM = 4f;
    private final ImageView view;
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float zoomScale = 1f;
    private float panX;
    private float panY;
    private float translateX;
    private float translateY;
    private boolean alignTop;
    private boolean readMode;

    public ImageZoomer(ImageView imageView) {
        this.view = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(zoomScale * detector.getScaleFactor(),
                        detector.getFocusX() - view.getPaddingLeft(), detector.getFocusY() - view.getPaddingTop());
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                panX -= distanceX;
                panY -= distanceY;
                alignTop = false;
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float closer = Math.max(getFillZoomScale(), 2f);
                zoomAround(zoomScale > 1.01f ? 1f : closer, e.getX() - view.getPaddingLeft(), e.getY() - view.getPaddingTop());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return view.performClick();
            }
        });
    }

    public void setReadMode(boolean readMode) {
        this.readMode = readMode;
    }

    /** The zoom scale at which the image fills the whole view (1 when it already does). */
    public float getFillZoomScale() {
        Drawable drawable = view.getDrawable();
        float vw = viewWidth();
        float vh = viewHeight();
        if (drawable == null || vw <= 0 || vh <= 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return 1f;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        return Math.max(vw / dw, vh / dh) / Math.min(vw / dw, vh / dh);
    }

    /**
     * Zooms about the view's centre (the top in read mode). Returns false when there is no image.
     * The image is shown at once; animate only names the caller's wish.
     */
    public boolean zoom(float scale, boolean animate) {
        if (view.getDrawable() == null) {
            return false;
        }
        zoomScale = clampScale(scale);
        panX = 0;
        panY = 0;
        alignTop = readMode;
        apply();
        return true;
    }

    /** Pans so that the image point (x, y), in the image's pixels, sits in the view's centre. */
    public boolean location(float x, float y, boolean animate) {
        Drawable drawable = view.getDrawable();
        if (drawable == null || viewWidth() <= 0) {
            return false;
        }
        float s = baseScale(drawable) * zoomScale;
        panX = viewWidth() / 2f - x * s - (viewWidth() - drawable.getIntrinsicWidth() * s) / 2f;
        panY = viewHeight() / 2f - y * s - (viewHeight() - drawable.getIntrinsicHeight() * s) / 2f;
        alignTop = false;
        apply();
        return true;
    }

    /** Shows the whole image again; used when the image or the view's size changes. */
    public void reset() {
        zoomScale = 1f;
        panX = 0;
        panY = 0;
        alignTop = false;
        apply();
    }

    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(zoomScale > 1.01f);
        }
        return true;
    }

    private float clampScale(float scale) {
        return Math.max(1f, Math.min(scale, Math.max(MAX_ZOOM, getFillZoomScale() * 2f)));
    }

    private void zoomAround(float scale, float focusX, float focusY) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return;
        }
        float newScale = clampScale(scale);
        float ratio = newScale / zoomScale;
        float base = baseScale(drawable);
        float newX = focusX - (focusX - translateX) * ratio;
        float newY = focusY - (focusY - translateY) * ratio;
        zoomScale = newScale;
        float s = base * zoomScale;
        panX = newX - (viewWidth() - drawable.getIntrinsicWidth() * s) / 2f;
        panY = newY - (viewHeight() - drawable.getIntrinsicHeight() * s) / 2f;
        alignTop = false;
        apply();
    }

    private float baseScale(Drawable drawable) {
        return Math.min(viewWidth() / drawable.getIntrinsicWidth(), viewHeight() / drawable.getIntrinsicHeight());
    }

    private float viewWidth() {
        return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }

    private float viewHeight() {
        return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }

    /** Rebuilds the image matrix from the zoom scale and pan, keeping the image on screen. */
    public void apply() {
        Drawable drawable = view.getDrawable();
        float vw = viewWidth();
        float vh = viewHeight();
        if (drawable == null || vw <= 0 || vh <= 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float s = baseScale(drawable) * zoomScale;
        float sw = drawable.getIntrinsicWidth() * s;
        float sh = drawable.getIntrinsicHeight() * s;
        float centerX = (vw - sw) / 2f;
        float centerY = (vh - sh) / 2f;
        float dx = sw <= vw ? centerX : Math.max(vw - sw, Math.min(0, centerX + panX));
        float dy;
        if (sh <= vh) {
            dy = centerY;
        } else if (alignTop) {
            dy = 0;
        } else {
            dy = Math.max(vh - sh, Math.min(0, centerY + panY));
        }
        panX = dx - centerX;
        panY = dy - centerY;
        translateX = dx;
        translateY = dy;
        drawMatrix.setScale(s, s);
        drawMatrix.postTranslate(dx, dy);
        view.setImageMatrix(drawMatrix);
    }
}
