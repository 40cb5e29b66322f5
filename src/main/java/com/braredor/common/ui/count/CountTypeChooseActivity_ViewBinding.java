/*
 * Looks up the toolbar, tab layout and pager by id under a source view, checks each view's type,
 * and stores them in CountTypeChooseActivity's fields; unbind clears them.
 */
package com.braredor.common.ui.count;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredor.common.R;
import com.braredor.common.view.MyToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the toolbar (R2 4545), the tab layout (R2 4488) and the pager (R2 4686) by their real ids.
 */
public class CountTypeChooseActivity_ViewBinding implements Unbinder {
    private CountTypeChooseActivity target;

    public CountTypeChooseActivity_ViewBinding(CountTypeChooseActivity target) {
        // The decor view holds the activity's whole layout, so binding must come after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CountTypeChooseActivity_ViewBinding(CountTypeChooseActivity target, View source) {
        this.target = target;
        // A missing id or a view of the wrong type fails at once, with the quoted field name in
        // the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CountTypeChooseActivity target = this.target;
        // Bindings can be cleared only once; the target is dropped before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.tablayout = null;
        target.viewPager = null;
    }
}
