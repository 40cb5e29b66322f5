/*
 * Connects each view field of TextTranslateActivity to its view in the layout and later
 * disconnects them. The one-argument constructor searches under the activity's window decor view,
 * and the two-argument one under any given root. Every lookup requires a view with that id and
 * type, so the layout must contain all nine. unbind clears the nine fields, and a second call
 * throws.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.view.DrawableTextView;

public class TextTranslateActivity_ViewBinding implements Unbinder {
    private TextTranslateActivity target;

    @UiThread
    public TextTranslateActivity_ViewBinding(TextTranslateActivity target) {
        // Takes the decor view as the search root, so it must run after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextTranslateActivity_ViewBinding(TextTranslateActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type; the quoted name
        // identifies the field in that failure.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvFromLanguage = Utils.findRequiredViewAsType(source, R.id.tv_from_language, "field 'tvFromLanguage'", TextView.class);
        target.tvToLanguage = Utils.findRequiredViewAsType(source, R.id.tv_to_language, "field 'tvToLanguage'", TextView.class);
        target.ivLanguageChange = Utils.findRequiredViewAsType(source, R.id.iv_language_change, "field 'ivLanguageChange'", ImageView.class);
        target.ivOriginalTextCopy = Utils.findRequiredViewAsType(source, R.id.iv_original_text_copy, "field 'ivOriginalTextCopy'", ImageView.class);
        target.tvOriginalText = Utils.findRequiredViewAsType(source, R.id.tv_original_text, "field 'tvOriginalText'", TextView.class);
        target.ivTranslateTextCopy = Utils.findRequiredViewAsType(source, R.id.iv_translate_text_copy, "field 'ivTranslateTextCopy'", ImageView.class);
        target.tvTranslateText = Utils.findRequiredViewAsType(source, R.id.tv_translate_text, "field 'tvTranslateText'", TextView.class);
        target.tvExportFile = Utils.findRequiredViewAsType(source, R.id.tv_export_file, "field 'tvExportFile'", DrawableTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextTranslateActivity target = this.target;
        // The target is cleared on the first unbind, so this check makes any repeat call fail
        // instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbinding, every view field is null, so activity code running later must not touch
        // these views.
        target.ivBack = null;
        target.tvFromLanguage = null;
        target.tvToLanguage = null;
        target.ivLanguageChange = null;
        target.ivOriginalTextCopy = null;
        target.tvOriginalText = null;
        target.ivTranslateTextCopy = null;
        target.tvTranslateText = null;
        target.tvExportFile = null;
    }
}
