/*
 * Binds the activity's 14 annotated view fields to views found by id and releases them again. Each
 * lookup uses findRequiredViewAsType, which throws with the field name when the id is absent or
 * the view has another type, so a layout mismatch shows up at bind time rather than as a null
 * later. The binder holds the activity in target until unbind, which drops that reference and
 * nulls every view field.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.view.WaveView;

public class DialogueTranslateActivity_ViewBinding implements Unbinder {
  private DialogueTranslateActivity target;

  /**
   * Binding with the activity alone searches its window's decor view, which contains the whole
   * inflated layout.
   */
  public DialogueTranslateActivity_ViewBinding(DialogueTranslateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogueTranslateActivity_ViewBinding(DialogueTranslateActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvFromLanguage = Utils.findRequiredViewAsType(source, R.id.tv_from_language, "field 'tvFromLanguage'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvToLanguage = Utils.findRequiredViewAsType(source, R.id.tv_to_language, "field 'tvToLanguage'", TextView.class);
    target.flFromVoice = Utils.findRequiredViewAsType(source, R.id.fl_from_voice, "field 'flFromVoice'", FrameLayout.class);
    target.fromRecyclerView = Utils.findRequiredViewAsType(source, R.id.fromRecyclerView, "field 'fromRecyclerView'", RecyclerView.class);
    target.fromWaveView = Utils.findRequiredViewAsType(source, R.id.from_waveView, "field 'fromWaveView'", WaveView.class);
    target.tvFromLanguageText = Utils.findRequiredViewAsType(source, R.id.tv_from_language_text, "field 'tvFromLanguageText'", TextView.class);
    target.tvFromTextTips = Utils.findRequiredViewAsType(source, R.id.tv_from_text_tips, "field 'tvFromTextTips'", TextView.class);
    target.flToVoice = Utils.findRequiredViewAsType(source, R.id.fl_to_voice, "field 'flToVoice'", FrameLayout.class);
    target.toRecyclerView = Utils.findRequiredViewAsType(source, R.id.toRecyclerView, "field 'toRecyclerView'", RecyclerView.class);
    target.toWaveView = Utils.findRequiredViewAsType(source, R.id.to_waveView, "field 'toWaveView'", WaveView.class);
    target.tvToLanguageText = Utils.findRequiredViewAsType(source, R.id.tv_to_language_text, "field 'tvToLanguageText'", TextView.class);
    target.tvToTextTips = Utils.findRequiredViewAsType(source, R.id.tv_to_text_tips, "field 'tvToTextTips'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogueTranslateActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field releases the views with the binding, and any later use of them fails
    // at once with a null pointer.
    target.ivBack = null;
    target.tvFromLanguage = null;
    target.ivChange = null;
    target.tvToLanguage = null;
    target.flFromVoice = null;
    target.fromRecyclerView = null;
    target.fromWaveView = null;
    target.tvFromLanguageText = null;
    target.tvFromTextTips = null;
    target.flToVoice = null;
    target.toRecyclerView = null;
    target.toWaveView = null;
    target.tvToLanguageText = null;
    target.tvToTextTips = null;
  }
}
