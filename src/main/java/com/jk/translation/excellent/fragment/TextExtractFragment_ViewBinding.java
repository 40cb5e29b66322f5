/*
 * Butter Knife binding for TextExtractFragment. The constructor finds each view id in the source
 * view and assigns it to the matching fragment field; the required-view lookups fail when a view
 * is missing or has the wrong type. unbind clears those fields and the target reference.
 */
package com.jk.translation.excellent.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.view.ExtractTextImageView;
import com.braredor.common.view.LineDividerEditText;

public class TextExtractFragment_ViewBinding implements Unbinder {
    private TextExtractFragment target;

    public TextExtractFragment_ViewBinding(TextExtractFragment target, View source) {
        this.target = target;

        // Each id and field pair here must match the @BindView annotation on the fragment field.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", ExtractTextImageView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", LineDividerEditText.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        TextExtractFragment target = this.target;
        // A second unbind throws because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.mEditText = null;
        target.line = null;
        target.checkBox = null;
        target.nestedScrollView = null;
    }
}
