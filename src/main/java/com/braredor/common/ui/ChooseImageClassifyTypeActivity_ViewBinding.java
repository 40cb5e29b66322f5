/*
 * Fills ChooseImageClassifyTypeActivity's toolbar and recyclerView fields with views looked up by
 * id under a source view, and nulls them again in unbind.
 */
package com.braredor.common.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredor.common.R;
import com.braredor.common.view.MyToolbar;

/**
 * Binds the toolbar (R2 4545) and the list (R2 4365) by their real ids.
 */
public class ChooseImageClassifyTypeActivity_ViewBinding implements Unbinder {
    private ChooseImageClassifyTypeActivity target;

    public ChooseImageClassifyTypeActivity_ViewBinding(ChooseImageClassifyTypeActivity target) {
        // Uses the window's decor view as the source, so the activity's content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseImageClassifyTypeActivity_ViewBinding(ChooseImageClassifyTypeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseImageClassifyTypeActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.recyclerView = null;
    }
}
