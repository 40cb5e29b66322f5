/*
 * Finds the recyclerView under the given view, stores it in CountTypeOneFragment's field, and
 * nulls it in unbind.
 */
package com.braredor.common.ui.count;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredor.common.R;

/**
 * Binds the list (R2 4365) by its real id.
 */
public class CountTypeOneFragment_ViewBinding implements Unbinder {
    private CountTypeOneFragment target;

    /**
     * Only the source-view form exists here, so the caller passes the view to search, such as the
     * fragment's inflated root.
     */
    public CountTypeOneFragment_ViewBinding(CountTypeOneFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CountTypeOneFragment target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
