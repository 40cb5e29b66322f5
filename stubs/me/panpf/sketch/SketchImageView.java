/**
 * Stand-in for Sketch's SketchImageView (me.panpf.sketch): an ImageView whose image can be zoomed
 * and panned (setZoomEnabled, getZoomer) through its image matrix.
 */
package me.panpf.sketch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import me.panpf.sketch.zoom.ImageZoomer;

public class SketchImageView extends AppCompatImageView {

    private ImageZoomer zoomer;
    private boolean zoomEnabled;
    private ScaleType plainScaleType;

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SketchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setZoomEnabled(boolean enabled) {
        if (enabled == zoomEnabled) {
            return;
        }
        zoomEnabled = enabled;
        if (enabled) {
            plainScaleType = getScaleType();
            setScaleType(ScaleType.MATRIX);
            getZoomer().reset();
        } else {
            setScaleType(plainScaleType == null ? ScaleType.FIT_CENTER : plainScaleType);
        }
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    /**
     * Creates the zoomer on first use even while zoom is off, while Sketch's SketchImageView gives
     * null here until zoom is enabled.
     */
    public ImageZoomer getZoomer() {
        if (zoomer == null) {
            zoomer = new ImageZoomer(this);
        }
        return zoomer;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomEnabled) {
            getZoomer().reset();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (zoomEnabled) {
            getZoomer().reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (zoomEnabled) {
            getZoomer().apply();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled && getDrawable() != null) {
            return getZoomer().onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
