/*
 * Binds six views of SelectFileActivity by id: the constructor finds each in the source view and
 * assigns it to the matching field, failing if a view is missing or of another type, and unbind
 * clears those fields again. The one-argument constructor uses the window's decor view as the
 * source.
 */
package com.jk.translation.excellent.voice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.jk.translation.excellent.voice.view.FileRecyclerView;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.view.SwitchContentLayout;

public class SelectFileActivity_ViewBinding implements Unbinder {
    private SelectFileActivity target;

    public SelectFileActivity_ViewBinding(SelectFileActivity target) {
        // Looks views up from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectFileActivity_ViewBinding(SelectFileActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
        target.sclAllDocument = Utils.findRequiredViewAsType(source, R.id.scl_all_document, "field 'sclAllDocument'", SwitchContentLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", FileRecyclerView.class);
        target.ctInputVoice = Utils.findRequiredViewAsType(source, R.id.ct_input_voice, "field 'ctInputVoice'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        SelectFileActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvInput = null;
        target.sclAllDocument = null;
        target.mRecyclerView = null;
        target.ctInputVoice = null;
    }
}
