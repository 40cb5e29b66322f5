/*
 * A custom View holding an ordered list of stickers, drawn first to last so the last one is on
 * top, plus one selected sticker in handling. onTouchEvent works as a small state machine.
 * ACTION_DOWN picks the mode: DELETE on the top-left icon, ZOOM on the bottom-right handle, DRAG
 * on a hit sticker. ACTION_MOVE rebuilds the selected matrix from the one saved at the start of
 * the gesture. ACTION_UP hands the outcome to finishTouch, which reports it to the
 * OnStickerOperationListener. Stickers are either added centred or restored at a given position
 * and list index.
 */
package com.braredor.common.signature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds stickers over a page. While editable, the touched sticker is framed with a delete button
 * at its top-left corner and a scale/rotate handle at its bottom-right one; one finger drags it,
 * the handle or two fingers scale and rotate it about its centre.
 */
public class StickerLayout extends View {

    /**
     * Gesture modes, set on the down event (or on a second finger) and reset to NONE when a
     * pointer goes up or the gesture ends.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, DELETE = 3;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The selected sticker's matrix at the start of the gesture. Each move rebuilds from it, so
     * rounding does not pile up over many moves.
     */
    private final Matrix downMatrix = new Matrix();
    private final float iconRadius;
    private final int touchSlop;
    private OnStickerOperationListener listener;
    /**
     * The selected sticker: framed in onDraw and the target of drags and zooms. It is cleared by a
     * down on empty space or when the sticker is removed.
     */
    private Sticker handling;
    private boolean constrained;
    private boolean editable = true;
    private boolean clickThrough;
    private int mode = NONE;
    /**
     * downX/downY are the first touch; pivot is the sticker's centre when a zoom starts;
     * downDistance/downAngle describe the finger vector at that moment.
     */
    private float downX, downY, pivotX, pivotY, downDistance, downAngle;
    private boolean moved;
    /**
     * Event time of the previous click, used to detect a double tap.
     */
    private long lastClickTime;

    public StickerLayout(Context context) {
        this(context, null);
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(0xFF086EEE);
        iconPaint.setStrokeWidth(2 * density);
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        invalidate();
    }

    /** true: the layout takes no touches, they reach the views beneath it. */
    public void setClick(boolean clickThrough) {
        this.clickThrough = clickThrough;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /** Adds the sticker centred, shrunk to half the layout if it is larger. */
    public void addSticker(final Sticker sticker) {
        // Before the first layout the size is 0 and the scale below would be meaningless, so the
        // add is retried after layout through post.
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    addSticker(sticker);
                }
            });
            return;
        }
        // Fits the sticker into half the layout without enlarging it. A 1000×300 sticker in a
        // 1000×800 layout gets min(1, 0.5, 1.33) = 0.5, so 500×150, placed at (250, 325).
        float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.originalWidth, getHeight() / 2f / sticker.originalHeight));
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.originalWidth * scale) / 2, (getHeight() - sticker.originalHeight * scale) / 2);
        // The new sticker goes on top and becomes the selected one.
        stickers.add(sticker);
        handling = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    /** Puts a sticker back with its scale and rotation, at (x, y); one already here is left. */
    public void addSticker(Sticker sticker, float x, float y, int index) {
        // A sticker already in the list is left where it is, so an undo can't insert it twice.
        if (stickers.contains(sticker)) {
            return;
        }
        sticker.setPosition(x, y);
        // The index is clamped to 0..size; for example, index 9 with 3 stickers appends at the
        // end.
        stickers.add(Math.max(0, Math.min(index, stickers.size())), sticker);
        invalidate();
    }

    public boolean remove(Sticker sticker) {
        if (!stickers.remove(sticker)) {
            return false;
        }
        // Dropping the selection stops onDraw from framing a sticker that is no longer shown.
        if (handling == sticker) {
            handling = null;
        }
        invalidate();
        return true;
    }

    public void removeAllStickers() {
        stickers.clear();
        handling = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!editable || handling == null) {
            return;
        }
        // Corner order is top-left, top-right, bottom-left, bottom-right, so the frame is drawn as
        // 0→1→3→2→0.
        float[] p = handling.getMappedBoundPoints();
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
        canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);
        // Each icon glyph spans half the circle's radius: an X on the delete icon and one diagonal
        // on the handle.
        float r = iconRadius / 2;
        drawIcon(canvas, p[0], p[1], 0xFFED3F3E);
        canvas.drawLine(p[0] - r, p[1] - r, p[0] + r, p[1] + r, iconPaint);
        canvas.drawLine(p[0] - r, p[1] + r, p[0] + r, p[1] - r, iconPaint);
        drawIcon(canvas, p[6], p[7], 0xFF086EEE);
        canvas.drawLine(p[6] - r, p[7] - r, p[6] + r, p[7] + r, iconPaint);
    }

    private void drawIcon(Canvas canvas, float x, float y, int color) {
        iconPaint.setColor(color);
        canvas.drawCircle(x, y, iconRadius, iconPaint);
        // iconPaint is left white, so the glyph lines drawn right after each call appear white on
        // the coloured circle.
        iconPaint.setColor(Color.WHITE);
    }

    private boolean onIcon(float x, float y, float iconX, float iconY) {
        // The hit area is 1.5 times the drawn radius, which makes the small icons easier to tap.
        return Math.hypot(x - iconX, y - iconY) <= iconRadius * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event hands the whole gesture to the views beneath and stops
        // further events for it.
        if (!editable || clickThrough || !isEnabled()) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                mode = NONE;
                // The icons can only be hit when a sticker is already selected, because they are
                // drawn only around that sticker.
                float[] p = handling == null ? null : handling.getMappedBoundPoints();
                if (p != null && onIcon(x, y, p[0], p[1])) {
                    mode = DELETE;
                } else if (p != null && onIcon(x, y, p[6], p[7])) {
                    startZoom(x, y, null);
                } else {
                    handling = null;
                    // Searching from the end finds the topmost sticker under the finger.
                    for (int i = stickers.size() - 1; i >= 0 && handling == null; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            handling = stickers.get(i);
                        }
                    }
                    if (handling == null) {
                        invalidate();
                        // A down on empty space clears the selection and refuses the rest of the
                        // gesture.
                        return false;
                    }
                    mode = DRAG;
                    downMatrix.set(handling.matrix);
                    if (listener != null) {
                        listener.onStickerTouchedDown(handling);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handling != null && event.getPointerCount() == 2) {
                    // With a second finger, the pivot stays the sticker's centre, but distance and
                    // angle are measured between the two fingers.
                    startZoom(event.getX(1), event.getY(1), new float[]{event.getX(0), event.getY(0)});
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // moved stays true once the finger passes the touch slop, so a small wobble still
                // counts as a click.
                moved |= Math.hypot(x - downX, y - downY) > touchSlop;
                if (mode == DRAG && moved) {
                    handling.matrix.set(downMatrix);
                    handling.matrix.postTranslate(x - downX, y - downY);
                    // Only drags are kept inside the view; zooms are not constrained.
                    constrain();
                } else if (mode == ZOOM) {
                    int last = event.getPointerCount() - 1;
                    // Measures from the first finger when two are down, or from the pivot when one
                    // finger is on the handle. A distance of 150 against a downDistance of 100
                    // scales by 1.5, and the angle difference sets the rotation.
                    float dx = event.getX(last) - (last > 0 ? event.getX(0) : pivotX);
                    float dy = event.getY(last) - (last > 0 ? event.getY(0) : pivotY);
                    float scale = (float) Math.hypot(dx, dy) / downDistance;
                    handling.matrix.set(downMatrix);
                    handling.matrix.postScale(scale, scale, pivotX, pivotY);
                    handling.matrix.postRotate((float) Math.toDegrees(Math.atan2(dy, dx)) - downAngle, pivotX, pivotY);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either of two fingers ends the zoom; later moves in the same gesture no
                // longer change the sticker.
                if (mode == ZOOM && listener != null) {
                    listener.onStickerZoomFinished(handling);
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                // finishTouch reads mode, so it must run before mode is reset.
                finishTouch(x, y, event.getEventTime());
                mode = NONE;
                invalidate();
                return true;
            default:
                // ACTION_CANCEL and any other action just end the current mode without reporting.
                mode = NONE;
                return true;
        }
    }

    /** Scale/rotate about the sticker's centre, measured from the centre or from the other finger. */
    private void startZoom(float x, float y, float[] other) {
        float[] center = handling.getMappedCenter();
        pivotX = center[0];
        pivotY = center[1];
        float fromX = other == null ? pivotX : other[0];
        float fromY = other == null ? pivotY : other[1];
        // Clamped to at least 1 px so a finger right at the centre cannot cause a division by zero
        // in the scale.
        downDistance = Math.max(1f, (float) Math.hypot(x - fromX, y - fromY));
        downAngle = (float) Math.toDegrees(Math.atan2(y - fromY, x - fromX));
        downMatrix.set(handling.matrix);
        mode = ZOOM;
    }

    private void constrain() {
        if (!constrained) {
            return;
        }
        float[] c = handling.getMappedCenter();
        // Shifts the sticker so its centre stays inside the view; a centre at x = -30 moves right
        // by 30.
        handling.matrix.postTranslate(Math.max(0, Math.min(getWidth(), c[0])) - c[0], Math.max(0, Math.min(getHeight(), c[1])) - c[1]);
    }

    private void finishTouch(float x, float y, long time) {
        Sticker sticker = handling;
        if (sticker == null) {
            return;
        }
        if (mode == DELETE) {
            float[] p = sticker.getMappedBoundPoints();
            // The sticker is deleted only if the finger is lifted still on the delete icon.
            if (onIcon(x, y, p[0], p[1]) && remove(sticker) && listener != null) {
                listener.onStickerDeleted(sticker);
            }
        } else if (listener == null) {
            return;
        } else if (mode == ZOOM) {
            listener.onStickerZoomFinished(sticker);
        } else if (mode == DRAG && moved) {
            listener.onStickerDragFinished(sticker);
        } else if (mode == DRAG) {
            listener.onStickerClicked(sticker);
            // A click is reported every time, and also reported as a double tap when it ends
            // within the double-tap timeout of the previous click.
            if (time - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                listener.onStickerDoubleTapped(sticker);
            }
            lastClickTime = time;
        }
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerCopy(Sticker sticker);

        void onStickerMir(int isMir, Sticker sticker);

        void onDoubleClick(int count, Sticker sticker);
    }
}
