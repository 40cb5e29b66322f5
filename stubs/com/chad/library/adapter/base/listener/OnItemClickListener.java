/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (SimpleClickListener style): added with
 * RecyclerView.addOnItemTouchListener, it calls onSimpleItemClick when a row is tapped. A tap is
 * found with a GestureDetector on the touched row. Rows whose click the adapter dispatches itself
 * (BaseQuickAdapter.dispatchesRowClick) are left to that click, which also serves performClick.
 */
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent event) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    onTap(event);
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    private void onTap(MotionEvent event) {
        RecyclerView rv = recyclerView;
        View child = rv.findChildViewUnder(event.getX(), event.getY());
        if (child == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        if (adapter.dispatchesRowClick(child)) {
            return;
        }
        int position = rv.getChildAdapterPosition(child);
        if (position != RecyclerView.NO_POSITION) {
            onSimpleItemClick(adapter, child, position);
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
