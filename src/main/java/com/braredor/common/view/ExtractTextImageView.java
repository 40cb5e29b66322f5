package com.braredor.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.braredor.common.http.bean.ReadReportBean;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

/**
 * A recognised page: the picture with the box of each recognised line over it, boxes given in the
 * picture's pixels. Tapping a box selects it and tells the listener; translateImage selects a box
 * and moves it into view. With the words shown, each box is covered by its words (photo
 * translation).
 */
public class ExtractTextImageView extends SketchImageView {

    private List<ReadReportBean.WordsResultDTO> points = new ArrayList<>();
    private int selectPos = -1;
    private boolean softInputShow;
    private boolean showWords;
    private float touchX, touchY;
    private OnPointClickListener onPointClickListener;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ExtractTextImageView(Context context) {
        this(context, null);
    }

    public ExtractTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.parseColor("#222222"));
    }

    public void setPoints(List<ReadReportBean.WordsResultDTO> points) {
        this.points = points != null ? points : new ArrayList<>();
        selectPos = -1;
        invalidate();
    }

    public List<ReadReportBean.WordsResultDTO> getPoints() {
        return points;
    }

    /** The boxes as set, in the picture's pixels, with the edits made to their words. */
    public List<ReadReportBean.WordsResultDTO> getOriPoints() {
        return points;
    }

    public int getSelectPos() {
        return selectPos;
    }

    /** Selects the point and moves its box to the middle of the view. */
    public void translateImage(ReadReportBean.WordsResultDTO point) {
        selectPos = points.indexOf(point);
        if (point != null && point.getLocation() != null && isZoomEnabled()) {
            ReadReportBean.WordsResultDTO.LocationDTO l = point.getLocation();
            float f = pixelScale();
            getZoomer().location((l.getLeft() + l.getWidth() / 2f) * f, (l.getTop() + l.getHeight() / 2f) * f, true);
        }
        invalidate();
    }

    /** While the keyboard is up only the selected box is drawn. */
    public void isSoftInputShow(boolean show) {
        softInputShow = show;
        invalidate();
    }

    public void removeIndex(ReadReportBean.WordsResultDTO point) {
        points.remove(point);
        selectPos = -1;
        invalidate();
    }

    /** Covers each box with its words instead of outlining it. */
    public void setShowWords(boolean show) {
        showWords = show;
        invalidate();
    }

    public void setOnPointClickListener(OnPointClickListener listener) {
        this.onPointClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        for (int i = points.size() - 1; i >= 0; i--) {
            if (boxOnView(points.get(i)) && rect.contains(touchX, touchY)) {
                selectPos = i;
                invalidate();
                if (onPointClickListener != null) {
                    onPointClickListener.onClick();
                }
                break;
            }
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < points.size(); i++) {
            boolean selected = i == selectPos;
            if ((softInputShow && !selected) || !boxOnView(points.get(i))) {
                continue;
            }
            if (showWords) {
                boxPaint.setStyle(Paint.Style.FILL);
                boxPaint.setColor(selected ? Color.parseColor("#FFF3C4") : Color.WHITE);
                canvas.drawRect(rect, boxPaint);
                drawWords(canvas, points.get(i).getWords());
            } else {
                boxPaint.setStyle(Paint.Style.FILL);
                boxPaint.setColor(selected ? Color.parseColor("#552F80ED") : Color.parseColor("#222F80ED"));
                canvas.drawRect(rect, boxPaint);
                boxPaint.setStyle(Paint.Style.STROKE);
                boxPaint.setColor(selected ? Color.parseColor("#FF7A00") : Color.parseColor("#2F80ED"));
                canvas.drawRect(rect, boxPaint);
            }
        }
    }

    /** The words on one line, as large as the box allows. */
    private void drawWords(Canvas canvas, String words) {
        if (words == null || words.isEmpty()) {
            return;
        }
        textPaint.setTextSize(rect.height() * 0.9f);
        float width = textPaint.measureText(words);
        if (width > rect.width()) {
            textPaint.setTextSize(textPaint.getTextSize() * rect.width() / width);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(words, rect.left, rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }

    /** Puts the point's box, in view coordinates, into rect; false when there is none. */
    private boolean boxOnView(ReadReportBean.WordsResultDTO point) {
        if (point == null || point.getLocation() == null || getDrawable() == null) {
            return false;
        }
        ReadReportBean.WordsResultDTO.LocationDTO l = point.getLocation();
        float f = pixelScale();
        rect.set(l.getLeft() * f, l.getTop() * f, (l.getLeft() + l.getWidth()) * f, (l.getTop() + l.getHeight()) * f);
        Matrix matrix = getImageMatrix();
        matrix.mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return true;
    }

    /** Drawable units per picture pixel (the bitmap's density may differ from the screen's). */
    private float pixelScale() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return drawable.getIntrinsicWidth() / (float) ((BitmapDrawable) drawable).getBitmap().getWidth();
        }
        return 1f;
    }

    public interface OnPointClickListener {
        void onClick();
    }
}
