/*
 * Keeps committed strokes in drawPathList and undone ones in removePathList, which acts as the
 * redo stack. Committed paths are rendered into an offscreen layer the size of the board;
 * renderLayer rebuilds it from scratch on each change. Touches are converted to board coordinates
 * and built into a smoothed path. Normal strokes are previewed live in onDraw, while eraser
 * strokes are drawn straight onto the layer with CLEAR. setBackground must come first: until then,
 * touches go to the image view and nothing is drawn.
 */
package com.jk.translation.excellent.view.scrawl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import me.panpf.sketch.SketchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing board over an image: setBackground(Bitmap) gives the board (the image fitted to the
 * view, drawn centred), finger strokes are drawn on a layer above it. Strokes can be undone and
 * redone; the eraser clears strokes, never the image. getSaveBoardBitmap() is board plus layer.
 */
public class ScrawlBoardView extends SketchImageView {

    /** One stroke (path) or, when rect is set, one filled rectangle, in board coordinates. */
    public static class DrawPath {
        /**
         * In the shown code, exactly one of path and rect is non-null. The paint is made fresh at
         * commit, so later colour or width changes leave old strokes as they were.
         */
        public final Path path;
        public final RectF rect;
        public final Paint paint;

        public DrawPath(Path path, RectF rect, Paint paint) {
            this.path = path;
            this.rect = rect;
            this.paint = paint;
        }
    }

    public interface OnScrawlBoardListener {
        void onTouch();
    }

    /**
     * drawPathList is in drawing order. The last entry of removePathList is the next one to redo.
     */
    protected final List<DrawPath> drawPathList = new ArrayList<>();
    protected final List<DrawPath> removePathList = new ArrayList<>();
    protected Bitmap board;
    protected Path currentPath;
    /**
     * The layer is transparent except for strokes, so the CLEAR eraser removes stroke pixels and
     * never touches the image.
     */
    private Bitmap layer;
    private Canvas layerCanvas;
    /**
     * paintColor is the colour new paints take; paintNormalColor is only copied into it when the
     * eraser turns off.
     */
    private int paintColor = Color.BLACK;
    private int paintNormalColor = Color.BLACK;
    private int paintWidth = 10;
    private boolean round = true;
    private boolean eraser;
    private float lastX, lastY;
    private OnScrawlBoardListener listener;

    public ScrawlBoardView(Context context) {
        super(context);
    }

    public ScrawlBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * colorRes is a resource id, resolved at once. Only paints made afterwards use it.
     */
    public void setPaintColor(int colorRes) {
        paintColor = ContextCompat.getColor(getContext(), colorRes);
    }

    /** The colour the brush returns to when the eraser is turned off. */
    public void setPaintNormalColor(int colorRes) {
        paintNormalColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setPaintWidth(int width) {
        paintWidth = width;
    }

    /** true: round brush; false: square-tipped marker. Either turns the eraser off. */
    public void setRound(boolean round) {
        this.round = round;
        setEraser(false);
    }

    public void setEraser(boolean eraser) {
        // Only the change from eraser on to off resets the colour; turning the eraser on leaves it
        // as it is.
        if (this.eraser && !eraser) {
            paintColor = paintNormalColor;
        }
        this.eraser = eraser;
    }

    public void setListener(OnScrawlBoardListener listener) {
        this.listener = listener;
    }

    public void setBackground(Bitmap bitmap) {
        board = bitmap;
        if (bitmap != null) {
            // A new layer is made at the new board's size. The path lists are not cleared, so
            // existing paths are replayed onto it.
            layer = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
            renderLayer();
        }
        invalidate();
    }

    public List<DrawPath> getDrawPathList() {
        return drawPathList;
    }

    public List<DrawPath> getRemovePathList() {
        return removePathList;
    }

    /**
     * For example, after drawing A then B, cancelPath leaves [A] with [B] to redo, and recoverPath
     * restores [A, B]. On an empty list it does nothing.
     */
    public void cancelPath() {
        if (!drawPathList.isEmpty()) {
            removePathList.add(drawPathList.remove(drawPathList.size() - 1));
            onPathsChanged();
        }
    }

    public void recoverPath() {
        if (!removePathList.isEmpty()) {
            drawPathList.add(removePathList.remove(removePathList.size() - 1));
            onPathsChanged();
        }
    }

    /**
     * The redo list is cleared too, so a clear cannot be recovered.
     */
    public void clearScrawlBoard() {
        drawPathList.clear();
        removePathList.clear();
        onPathsChanged();
    }

    /** The board with every stroke drawn on it, or null before the board is set. */
    public Bitmap getSaveBoardBitmap() {
        if (board == null) {
            return null;
        }
        // A mutable copy keeps the board bitmap itself unchanged. The layer is drawn at 0,0
        // because it has the board's size.
        Bitmap result = board.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(layer, 0, 0, null);
        return result;
    }

    protected void onPathsChanged() {
        renderLayer();
        invalidate();
    }

    /**
     * Fill paints for rectangles ignore width, cap and eraser mode. Stroke paints made in eraser
     * mode clear layer pixels instead of colouring them.
     */
    protected Paint newPaint(boolean fill) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(paintColor);
        if (fill) {
            paint.setStyle(Paint.Style.FILL);
            return paint;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paintWidth);
        paint.setStrokeCap(round ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
        paint.setStrokeJoin(round ? Paint.Join.ROUND : Paint.Join.MITER);
        if (eraser) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    /** Adds a finished stroke or rectangle; a new edit drops what could be redone. */
    protected void addPath(DrawPath drawPath) {
        drawPathList.add(drawPath);
        removePathList.clear();
        onPathsChanged();
    }

    private void renderLayer() {
        if (layer == null) {
            return;
        }
        // The layer is wiped and every applied path replayed in order, so an undone path simply is
        // not drawn. The cost grows with the number of paths.
        layer.eraseColor(Color.TRANSPARENT);
        for (DrawPath p : drawPathList) {
            if (p.rect != null) {
                layerCanvas.drawRect(p.rect, p.paint);
            } else {
                layerCanvas.drawPath(p.path, p.paint);
            }
        }
    }

    /** The board is drawn centred in the view. */
    protected float offsetX() {
        // For example, a view 1080 wide with an 800-wide board gives 140. A board wider than the
        // view gives a negative offset, and its edges fall outside the view. board must be
        // non-null.
        return (getWidth() - board.getWidth()) / 2f;
    }

    protected float offsetY() {
        return (getHeight() - board.getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (board == null) {
            return;
        }
        canvas.save();
        canvas.translate(offsetX(), offsetY());
        canvas.drawBitmap(board, 0, 0, null);
        canvas.drawBitmap(layer, 0, 0, null);
        // Eraser strokes are not previewed here, because each move already draws them onto the
        // layer.
        if (currentPath != null && !eraser) {
            canvas.drawPath(currentPath, newPaint(false));
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (board == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX() - offsetX();
        float y = event.getY() - offsetY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // The previous point is the control point and the midpoint is the end, which
                    // smooths the line. For example, last (10,10) and now (20,30) curve to
                    // (15,20).
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    if (eraser) {
                        // Each move redraws the whole path so far with CLEAR onto the layer.
                        // Repeating a clear over the same pixels has no further effect.
                        layerCanvas.drawPath(currentPath, newPaint(false));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    // This closes the gap from the last midpoint to the lift point. A tap with no
                    // moves gives a line from the down point to the up point.
                    currentPath.lineTo(x, y);
                    addPath(new DrawPath(currentPath, null, newPaint(false)));
                    currentPath = null;
                    if (listener != null) {
                        listener.onTouch();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Dropping the path and rebuilding the layer also wipes eraser marks drawn during
                // the cancelled moves.
                currentPath = null;
                onPathsChanged();
                break;
        }
        // Returning true keeps the move and up events coming to this view.
        invalidate();
        return true;
    }
}
