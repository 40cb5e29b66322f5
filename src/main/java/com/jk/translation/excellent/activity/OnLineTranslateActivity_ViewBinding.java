/*
 * Binds the views of OnLineTranslateActivity to its fields by id and clears them on unbind. The
 * one-argument constructor searches the activity's decor view, while the two-argument form takes
 * any root view. Every field goes through Butterknife's findRequiredViewAsType, which fails when
 * an id is absent from the layout or when the found view is not of the given class. As a result,
 * all twenty-five ids must exist in whatever layout the activity inflates before binding runs.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public class OnLineTranslateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set in the constructor and cleared by unbind, which is how repeated
   * unbinding is detected.
   */
  private OnLineTranslateActivity target;

  public OnLineTranslateActivity_ViewBinding(OnLineTranslateActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public OnLineTranslateActivity_ViewBinding(OnLineTranslateActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing or wrongly typed view stops binding with an
    // error naming that field.
    target.ivTranslateBack = Utils.findRequiredViewAsType(source, R.id.iv_translate_back, "field 'ivTranslateBack'", ImageView.class);
    target.tvFromLanguage = Utils.findRequiredViewAsType(source, R.id.tv_from_language, "field 'tvFromLanguage'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvToLanguage = Utils.findRequiredViewAsType(source, R.id.tv_to_language, "field 'tvToLanguage'", TextView.class);
    target.etOriginalText = Utils.findRequiredViewAsType(source, R.id.et_original_text, "field 'etOriginalText'", EditText.class);
    target.ivClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'ivClearText'", ImageView.class);
    // The field tvTranslateText is bound to the view with id et_translate_text and is typed as
    // TextView.
    target.tvTranslateText = Utils.findRequiredViewAsType(source, R.id.et_translate_text, "field 'tvTranslateText'", TextView.class);
    target.llTextLayout = Utils.findRequiredViewAsType(source, R.id.ll_text_layout, "field 'llTextLayout'", LinearLayout.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.ctCopy = Utils.findRequiredViewAsType(source, R.id.ct_copy, "field 'ctCopy'", CustomTextView.class);
    target.ctTranslateText = Utils.findRequiredViewAsType(source, R.id.ct_translate_text, "field 'ctTranslateText'", CustomTextView.class);
    // The CardView fields and the NestedScrollView need the matching AndroidX classes in the
    // layout, or the type check fails.
    target.cvPlayLayout = Utils.findRequiredViewAsType(source, R.id.cv_play_layout, "field 'cvPlayLayout'", CardView.class);
    target.ivPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.ivFromImg = Utils.findRequiredViewAsType(source, R.id.iv_from_img, "field 'ivFromImg'", ImageView.class);
    target.ivToImg = Utils.findRequiredViewAsType(source, R.id.iv_to_img, "field 'ivToImg'", ImageView.class);
    target.cvTextCopy = Utils.findRequiredViewAsType(source, R.id.cv_text_copy, "field 'cvTextCopy'", CardView.class);
    target.tvCopyText = Utils.findRequiredViewAsType(source, R.id.tv_copy_text, "field 'tvCopyText'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    OnLineTranslateActivity target = this.target;
    // After the first unbind the target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity no longer holds its views
    // once unbind returns.
    target.ivTranslateBack = null;
    target.tvFromLanguage = null;
    target.ivChange = null;
    target.tvToLanguage = null;
    target.etOriginalText = null;
    target.ivClearText = null;
    target.tvTranslateText = null;
    target.llTextLayout = null;
    target.llPlay = null;
    target.ivPlay = null;
    target.llInput = null;
    target.ctCopy = null;
    target.ctTranslateText = null;
    target.cvPlayLayout = null;
    target.ivPlayState = null;
    target.seekBar = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.scrollView = null;
    target.llBottomLayout = null;
    target.ivFromImg = null;
    target.ivToImg = null;
    target.cvTextCopy = null;
    target.tvCopyText = null;
    target.ivClose = null;
  }
}
