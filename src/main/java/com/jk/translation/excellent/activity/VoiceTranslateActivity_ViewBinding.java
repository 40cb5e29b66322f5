/*
 * Binds the activity's view fields to the views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * constructor then looks up every field by id with a type check, giving the field's name in the
 * failure message. unbind nulls the same fields and can succeed only once per binding.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;

public class VoiceTranslateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private VoiceTranslateActivity target;

  @UiThread
  public VoiceTranslateActivity_ViewBinding(VoiceTranslateActivity target) {
    // Passes the decor view, so lookups search the whole window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceTranslateActivity_ViewBinding(VoiceTranslateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, naming the
    // quoted field in the error. Layout ids and field types must therefore match these calls.
    target.ivTranslateBack = Utils.findRequiredViewAsType(source, R.id.iv_translate_back, "field 'ivTranslateBack'", ImageView.class);
    target.tvFromLanguage = Utils.findRequiredViewAsType(source, R.id.tv_from_language, "field 'tvFromLanguage'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvToLanguage = Utils.findRequiredViewAsType(source, R.id.tv_to_language, "field 'tvToLanguage'", TextView.class);
    target.llInputVoice = Utils.findRequiredViewAsType(source, R.id.ll_input_voice, "field 'llInputVoice'", LinearLayout.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.iv_voice_play, "field 'ivVoicePlay'", ImageView.class);
    target.tvTranslateText = Utils.findRequiredViewAsType(source, R.id.tv_translate_text, "field 'tvTranslateText'", TextView.class);
    target.llTranslateLayout = Utils.findRequiredViewAsType(source, R.id.ll_translate_layout, "field 'llTranslateLayout'", LinearLayout.class);
    target.llPlayLayout = Utils.findRequiredViewAsType(source, R.id.ll_play_layout, "field 'llPlayLayout'", LinearLayout.class);
    target.ivTranslatePlay = Utils.findRequiredViewAsType(source, R.id.iv_translate_play, "field 'ivTranslatePlay'", ImageView.class);
    target.llTranslateCopy = Utils.findRequiredViewAsType(source, R.id.ll_translate_copy, "field 'llTranslateCopy'", LinearLayout.class);
    target.cvPlayLayout = Utils.findRequiredViewAsType(source, R.id.cv_play_layout, "field 'cvPlayLayout'", CardView.class);
    target.ivPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceTranslateActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field, including ivTranslatePlay, so the activity stops referencing its
    // views after unbinding.
    target.ivTranslateBack = null;
    target.tvFromLanguage = null;
    target.ivChange = null;
    target.tvToLanguage = null;
    target.llInputVoice = null;
    target.llVoice = null;
    target.rlBottomLayout = null;
    target.ivVoicePlay = null;
    target.tvTranslateText = null;
    target.llTranslateLayout = null;
    target.llPlayLayout = null;
    target.ivTranslatePlay = null;
    target.llTranslateCopy = null;
    target.cvPlayLayout = null;
    target.ivPlayState = null;
    target.seekBar = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
  }
}
