/*
 * Keeps an ordered list of stickers over the frame's child views: dispatchDraw paints the
 * children, then each sticker shifted to its (x, y), with a border around the selected one. While
 * unlocked, onInterceptTouchEvent claims every touch for onTouchEvent. There, ACTION_DOWN picks
 * the topmost sticker under the finger as currentSticker, ACTION_MOVE drags it once the finger
 * passes the touch slop, and ACTION_UP reports a click, a drag end or a tap on empty space to the
 * listener. addSticker and replace change the list and the selection, and constrain clamps
 * positions to the view's bounds when enabled. save renders the whole view into a bitmap with the
 * border switched off.
 */
package com.braredor.common.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.braredor.common.file.FileCommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Frame (its children, e.g. the image, beneath) with stickers drawn over them. A tap on a sticker
 * selects it (onStickerClicked), a drag moves it; a tap on empty space reports onStickerTouch.
 * save(File) writes the frame and its stickers as an image.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerTouch(ViewGroup fl_container, MotionEvent event);
    }

    /**
     * Drawing order: later entries paint over earlier ones, and findSticker searches from the end
     * so the topmost sticker wins a touch.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Distance in pixels, taken from ViewConfiguration, that a finger must travel before a gesture
     * counts as a drag rather than a tap.
     */
    private final int touchSlop;
    /**
     * Selected sticker or null; set by addSticker, replace and every ACTION_DOWN, and the only
     * sticker given a border.
     */
    private Sticker currentSticker;
    private OnStickerOperationListener listener;
    private boolean locked;
    private boolean constrained;
    /**
     * Becomes true once a move passes touchSlop on either axis during the current gesture;
     * ACTION_DOWN resets it.
     */
    private boolean moved;
    /**
     * save turns this off for one draw so the exported image carries no selection border.
     */
    private boolean drawBorder = true;
    /**
     * downX/downY is where the gesture began and startX/startY is the sticker's position at that
     * moment; each move sets the position to start plus finger offset, so small errors do not
     * build up over many events.
     */
    private float downX, downY, startX, startY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Read once per view; the slop is scaled for the screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(0xFF2F80ED);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Keeps stickers inside the frame. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /** Stickers can be edited while the view is not locked. */
    public boolean getEditable() {
        return !locked;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** Puts the sticker's top-left corner at (x, y) and selects it. */
    public void addSticker(Sticker sticker, int x, int y) {
        sticker.x = x;
        sticker.y = y;
        // Clamping runs before the add, so in constrained mode a new sticker starts inside the
        // frame unless the view has no width yet.
        constrain(sticker);
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** Replaces the current sticker with sticker at the current one's place. */
    public void replace(Sticker sticker, boolean needStayState) {
        // Nothing is swapped when there is no selection or when the same sticker is passed again;
        // only the clamp and redraw run, which covers a sticker whose text or size changed in
        // place.
        if (currentSticker != null && currentSticker != sticker) {
            // The new sticker takes the old one's list slot, so it keeps that drawing order and
            // hit-test priority.
            int index = stickers.indexOf(currentSticker);
            sticker.x = currentSticker.x;
            sticker.y = currentSticker.y;
            stickers.set(index, sticker);
            currentSticker = sticker;
        }
        // The replacement may be larger than the old sticker, so its position is clamped again.
        if (currentSticker != null) {
            constrain(currentSticker);
        }
        invalidate();
    }

    public void replace(Sticker sticker) {
        replace(sticker, true);
    }

    public void save(File file) {
        // Bitmap matches the view's current size, floored at 1x1 because createBitmap rejects zero
        // sizes, which the view has before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        drawBorder = false;
        // draw() renders the background, the children and, through dispatchDraw, the stickers into
        // the bitmap; the border flag is restored straight after.
        draw(new Canvas(bitmap));
        drawBorder = true;
        FileCommonUtils.saveBitmapToFile(file.getAbsolutePath(), bitmap);
    }

    private void constrain(Sticker sticker) {
        // Skipped when unconstrained or before layout, when a width of 0 would push every sticker
        // to the origin.
        if (!constrained || getWidth() == 0) {
            return;
        }
        // Example: view 500 wide, sticker 120 wide, x 450 gives min(450, 380) = 380, and x -20
        // gives max(0, -20) = 0; a sticker wider than the view always gets x 0.
        sticker.x = Math.max(0, Math.min(sticker.x, getWidth() - sticker.getWidth()));
        sticker.y = Math.max(0, Math.min(sticker.y, getHeight() - sticker.getHeight()));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so stickers always sit on top of them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            // save/restore around each translate stops one sticker's offset from shifting the
            // next.
            canvas.save();
            canvas.translate(sticker.x, sticker.y);
            sticker.draw(canvas);
            if (drawBorder && sticker == currentSticker) {
                // Border sits 4 pixels outside the sticker's own bounds, in its translated
                // coordinates.
                canvas.drawRect(-4, -4, sticker.getWidth() + 4, sticker.getHeight() + 4, borderPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While unlocked every gesture is taken from the children, which then receive none of it;
        // when locked, touches pass to them as usual.
        return !locked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false refuses the gesture, so no MOVE or UP of it comes back here.
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                // Each new gesture replaces the selection; a touch on empty space sets it to null,
                // and the redraw drops the border.
                currentSticker = findSticker(downX, downY);
                if (currentSticker != null) {
                    startX = currentSticker.x;
                    startY = currentSticker.y;
                    if (listener != null) {
                        listener.onStickerTouchedDown(currentSticker);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once set, moved stays true for the rest of the gesture even if the finger
                // returns near its start.
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                if (moved && currentSticker != null) {
                    // Example: sticker at (100, 50), finger down at (200, 200) and now at (230,
                    // 180), giving a new position of (130, 30).
                    currentSticker.x = startX + event.getX() - downX;
                    currentSticker.y = startY + event.getY() - downY;
                    constrain(currentSticker);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // With no listener the gesture ends silently; the selection stays as ACTION_DOWN
                // set it.
                if (listener == null) {
                    break;
                }
                // A tap on empty space reports onStickerTouch with this view as the container; a
                // drag that began on empty space reports nothing.
                if (currentSticker == null) {
                    if (!moved) {
                        listener.onStickerTouch(this, event);
                    }
                } else if (moved) {
                    listener.onStickerDragFinished(currentSticker);
                } else {
                    listener.onStickerClicked(currentSticker);
                }
                break;
        }
        return true;
    }

    private Sticker findSticker(float x, float y) {
        // Walks from the last added, topmost sticker down, so overlapping stickers resolve to the
        // one drawn on top; the bounds test includes the edges, and null comes back when no
        // sticker holds the point.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
