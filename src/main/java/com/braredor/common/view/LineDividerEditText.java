/*
 * Edit box that draws a light grey rule under each text line that ends a paragraph, and passes the
 * start offset of each selection change to a listener. Only the attribute constructor exists, so
 * it is made from a layout.
 */
package com.braredor.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit box of recognised text: a divider is drawn under each paragraph (one recognised line), and
 * every cursor move is reported to the listener.
 */
public class LineDividerEditText extends AppCompatEditText {

    private final Paint linePaint = new Paint();
    private OnSelectionChangeListener onSelectionChangeListener;

    public LineDividerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.onSelectionChangeListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Called from the constructor too, before any listener can be set.
        if (onSelectionChangeListener != null) {
            onSelectionChangeListener.onChange(selStart);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            CharSequence text = getText();
            // The canvas is already shifted by the scroll, so the rule spans the padded width at
            // the current horizontal scroll.
            int left = getScrollX() + getPaddingLeft();
            int right = getScrollX() + getWidth() - getPaddingRight();
            for (int i = 0; i < layout.getLineCount(); i++) {
                int end = layout.getLineEnd(i);
                // A line ends a paragraph when it reaches the end of the text or its last
                // character is a newline. With empty text the first test holds, so one rule is
                // drawn and charAt is never reached with -1.
                if (end >= text.length() || text.charAt(end - 1) == '\n') {
                    float y = getTotalPaddingTop() + layout.getLineBottom(i);
                    canvas.drawLine(left, y, right, y, linePaint);
                }
            }
        }
        super.onDraw(canvas);
    }

    public interface OnSelectionChangeListener {
        void onChange(int selStart);
    }
}
