/*
 * Extends the scrawl board with a rectangle mode that takes over touch handling. While the finger
 * is down, a live rectangle is tracked and drawn as an outline. On lift, it is committed as a
 * filled DrawPath in board coordinates and reported to the callback in view coordinates. Outside
 * rectangle mode, or before a board is set, the base class handles strokes. After every change to
 * the path lists, the rectangles in the drawn and undone lists are counted and the counts are
 * pushed to each StickerView sibling.
 */
package com.jk.translation.excellent.view.mySticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jk.translation.excellent.view.scrawl.ScrawlBoardView;

/**
 * Eraser board for an image: in circle mode a finger stroke paints the paint colour (white) over
 * the image; in rectangle mode a drag fills a rectangle with it, reported through
 * Callback.getRect in view coordinates. A StickerView laid over this view in the same parent
 * shows the reported rectangles that are not undone.
 */
public class MyView extends ScrawlBoardView {

    public interface Callback {
        void getRect(RectF rectF);

        void onTouch();
    }

    private Callback callback;
    private boolean rect;
    private float startX, startY;
    private RectF currentRect;

    public MyView(Context context) {
        super(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * callback must not be null, because the listener it installs calls callback.onTouch without a
     * check. The listener also makes finished circle-mode strokes reach callback.onTouch.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
        setListener(new OnScrawlBoardListener() {
            @Override
            public void onTouch() {
                callback.onTouch();
            }
        });
    }

    public void setRect(boolean rect) {
        this.rect = rect;
    }

    @Override
    protected void onPathsChanged() {
        super.onPathsChanged();
        // shown counts rectangles still drawn and total counts undone ones; plain strokes are not
        // counted. For example, 3 drawn and 1 undone gives showCount(3, 4), so the sticker keeps 4
        // bitmaps and draws the first 3.
        int shown = 0, total = 0;
        for (DrawPath p : drawPathList) {
            shown += p.rect != null ? 1 : 0;
        }
        for (DrawPath p : removePathList) {
            total += p.rect != null ? 1 : 0;
        }
        // Without a ViewGroup parent, no sticker is told anything.
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof StickerView) {
                    ((StickerView) child).showCount(shown, shown + total);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The live rectangle is in board coordinates, so it is drawn under the same translation as
        // the board. It stays a 2 px outline until the finger lifts.
        if (currentRect != null) {
            Paint outline = newPaint(false);
            outline.setStrokeWidth(2);
            outline.setColor(0xFF2F80ED);
            canvas.save();
            canvas.translate(offsetX(), offsetY());
            canvas.drawRect(currentRect, outline);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The board null check also guards offsetX and offsetY, which read the board's size.
        if (!rect || board == null) {
            return super.onTouchEvent(event);
        }
        // This converts to board coordinates. For example, a view 1080 wide with an 800-wide board
        // gives offsetX 140, so a touch at x=300 becomes 160.
        float x = event.getX() - offsetX();
        float y = event.getY() - offsetY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                currentRect = new RectF(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentRect != null) {
                    // min and max keep the width and height positive when dragging up or to the
                    // left.
                    currentRect.set(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentRect != null) {
                    // The rectangle is rebuilt from the up event's position, which can differ from
                    // the last move.
                    RectF done = new RectF(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
                    currentRect = null;
                    // A tap, or a drag along one axis, gives zero width or height and adds
                    // nothing.
                    if (done.width() > 0 && done.height() > 0) {
                        // addPath clears the redo list and runs onPathsChanged, so the sticker
                        // counts are updated before the callback is told.
                        addPath(new DrawPath(null, done, newPaint(true)));
                        if (callback != null) {
                            // The copy is moved back to view coordinates, while done stays in
                            // board coordinates in the path list.
                            RectF shown = new RectF(done);
                            shown.offset(offsetX(), offsetY());
                            callback.getRect(shown);
                            callback.onTouch();
                        }
                    }
                }
                break;
            // A cancelled gesture drops the live rectangle without adding anything.
            case MotionEvent.ACTION_CANCEL:
                currentRect = null;
                break;
        }
        invalidate();
        // Returning true keeps the move and up events coming to this view.
        return true;
    }
}
