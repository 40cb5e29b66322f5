/**
 * Stand-in for WheelView (com.github.gzuliyujiang): a vertical picker that draws its items
 * (toString) around a centre line, scrolls with a drag and settles on the nearest item; a tap on
 * a row above or below the centre selects that row.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private final List<Object> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final int touchSlop;
    private int currentPosition;
    /** Drag distance in pixels; positive moves the items down (towards earlier entries). */
    private float scrollOffset;
    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.rgb(0xdd, 0xdd, 0xdd));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        currentPosition = Math.max(0, Math.min(currentPosition, data.size() - 1));
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setDefaultValue(Object value) {
        int position = data.indexOf(value);
        if (position >= 0) {
            currentPosition = position;
            scrollOffset = 0;
            invalidate();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(currentPosition);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int shift = Math.round(scrollOffset / itemHeight);
        float rest = scrollOffset - shift * itemHeight;
        int center = currentPosition - shift;
        int half = VISIBLE_ITEMS / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = -half; i <= half; i++) {
            int index = center + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + rest;
            boolean selected = i == 0;
            textPaint.setColor(selected ? Color.rgb(0x22, 0x22, 0x22) : Color.rgb(0x99, 0x99, 0x99));
            textPaint.setFakeBoldText(selected);
            // Each item is drawn with String.valueOf, unlike the library's WheelView, which can
            // format items through a WheelFormatter.
            canvas.drawText(String.valueOf(data.get(index)), centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollOffset += event.getY() - lastY;
                    float max = currentPosition * (float) itemHeight;
                    float min = -(data.size() - 1 - currentPosition) * (float) itemHeight;
                    // The drag stops at the first and last items, unlike the library's WheelView,
                    // which can also scroll round in cyclic mode.
                    scrollOffset = Math.max(min, Math.min(max, scrollOffset));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (dragging) {
                    // Lifting the finger lands on the nearest item with no fling, unlike the
                    // library's WheelView, which keeps scrolling after a fast swipe.
                    target = currentPosition - Math.round(scrollOffset / itemHeight);
                } else {
                    target = currentPosition + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    performClick();
                }
                settle(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(currentPosition - Math.round(scrollOffset / itemHeight));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle(int target) {
        // Settling tells no listener, unlike the library's WheelView, which reports the selected
        // item to its OnWheelChangedListener.
        currentPosition = Math.max(0, Math.min(data.size() - 1, target));
        scrollOffset = 0;
        dragging = false;
        invalidate();
    }
}
