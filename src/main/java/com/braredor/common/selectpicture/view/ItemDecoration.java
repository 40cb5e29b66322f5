/*
 * Computes offsets for each item so that spacing is shared evenly between the cells of a grid or
 * the items of a list. It also paints that spacing when the color is not fully transparent.
 * getItemOffsets splits the cross-axis space by span arithmetic and places the main-axis space by
 * line position. onDraw fills the decorated area around each child. Span data comes from a
 * GridLayoutManager and orientation from a LinearLayoutManager. Any other layout manager is
 * treated as a one-column vertical list.
 */
package com.braredor.common.selectpicture.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braredor.common.utils.DisplayUtil;

/**
 * Spacing between the items of a linear or grid RecyclerView: horizontalSpace dp between
 * columns (or between items of a horizontal list) and verticalSpace dp between rows. The outer
 * borders get the same space when setDrawBorderLeftAndRight / setDrawBorderTopAndBottom are on.
 * A non-transparent color fills the spacing.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel values, converted from dp once in the constructor.
     */
    private final int horizontalSpace;
    private final int verticalSpace;
    private final Paint paint;
    private boolean drawBorderLeftAndRight = false;
    private boolean drawBorderTopAndBottom = false;
    /**
     * Reused for every child in onDraw, so drawing allocates nothing.
     */
    private final Rect bounds = new Rect();

    public ItemDecoration(Context context, int color, float horizontalSpace, float verticalSpace) {
        this.horizontalSpace = DisplayUtil.dip2px(context, horizontalSpace);
        this.verticalSpace = DisplayUtil.dip2px(context, verticalSpace);
        // color >>> 24 is the alpha byte. Alpha 0 leaves paint null, and onDraw then draws
        // nothing.
        if ((color >>> 24) != 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint = null;
        }
    }

    public void setDrawBorderLeftAndRight(boolean drawBorderLeftAndRight) {
        this.drawBorderLeftAndRight = drawBorderLeftAndRight;
    }

    public void setDrawBorderTopAndBottom(boolean drawBorderTopAndBottom) {
        this.drawBorderTopAndBottom = drawBorderTopAndBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position, so it gets no spacing.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        boolean vertical = true;
        // Defaults for a linear list: one span per line, so only the first item is on the first
        // line and only the last item is on the last line.
        boolean firstLine = position == 0;
        boolean lastLine = position == itemCount - 1;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            vertical = glm.getOrientation() == RecyclerView.VERTICAL;
            // The span group index is the line number, so first and last lines are found by
            // comparing groups. For example, with 3 single-span columns and 7 items, item 6 and
            // the last item are both in group 2.
            int group = lookup.getSpanGroupIndex(position, spanCount);
            firstLine = group == 0;
            lastLine = group == lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        } else if (lm instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        }

        // Across the lines (columns of a vertical list, rows of a horizontal one).
        int crossSpace = vertical ? horizontalSpace : verticalSpace;
        boolean crossBorder = vertical ? drawBorderLeftAndRight : drawBorderTopAndBottom;
        int crossStart;
        int crossEnd;
        if (crossBorder) {
            // With borders, each cell gets (spanCount+1)/spanCount of the space. For 3 spans and
            // 30 px the start/end pairs are 30/10, 20/20 and 10/30, so every gap is 30 px and
            // every cell loses 40 px.
            crossStart = crossSpace - spanIndex * crossSpace / spanCount;
            crossEnd = (spanIndex + spanSize) * crossSpace / spanCount;
        } else {
            // Without borders, each cell gets (spanCount-1)/spanCount of the space. For 3 spans
            // and 30 px the pairs are 0/20, 10/10 and 20/0, so the edges stay flush and the inner
            // gaps are 30 px.
            crossStart = spanIndex * crossSpace / spanCount;
            crossEnd = crossSpace - (spanIndex + spanSize) * crossSpace / spanCount;
        }
        // Along the lines.
        int mainSpace = vertical ? verticalSpace : horizontalSpace;
        boolean mainBorder = vertical ? drawBorderTopAndBottom : drawBorderLeftAndRight;
        // The space sits before every line except the first, so it appears exactly once between
        // lines. The first line's start and the last line's end get it only when the border is on.
        int mainStart = firstLine ? (mainBorder ? mainSpace : 0) : mainSpace;
        int mainEnd = lastLine && mainBorder ? mainSpace : 0;

        // The same values are swapped onto left/right for a horizontal list, where lines run in
        // columns.
        if (vertical) {
            outRect.set(crossStart, mainStart, crossEnd, mainEnd);
        } else {
            outRect.set(mainStart, crossStart, mainEnd, crossEnd);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // paint is null when the color was fully transparent.
        if (paint == null || parent.getLayoutManager() == null) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Decorated bounds include this decoration's offsets and the child's margins, so their
            // difference from the child is exactly the spacing.
            lm.getDecoratedBoundsWithMargins(child, bounds);
            // Translation is added so the fill follows children while they are animating.
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = child.getRight() + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            // The top and bottom strips span the full width; the side strips fill only between
            // them, so the corners are not painted twice.
            c.drawRect(bounds.left, bounds.top, bounds.right, top, paint);
            c.drawRect(bounds.left, bottom, bounds.right, bounds.bottom, paint);
            c.drawRect(bounds.left, top, left, bottom, paint);
            c.drawRect(right, top, bounds.right, bottom, paint);
        }
    }
}
