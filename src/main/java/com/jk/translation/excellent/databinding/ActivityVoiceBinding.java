/*
 * Holds typed references to the views of the activity_voice layout, whose root is a
 * RelativeLayout. Both inflate methods create that layout and pass its root to bind, which looks
 * up fifteen required child views by id in a fixed order and gives up at the first one it cannot
 * find. Only a fully resolved set reaches the private constructor, so each field is non-null for
 * the life of the binding.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;

public final class ActivityVoiceBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to RelativeLayout, so passing a view of another
   * type ends in a ClassCastException once every child has been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned once from a lookup that bind has already null-checked, so no
   * caller needs to test it.
   */
  @NonNull
  public final CardView cvPlayLayout;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivTranslatePlay;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final LinearLayout llInputVoice;

  @NonNull
  public final LinearLayout llPlayLayout;

  @NonNull
  public final LinearLayout llTopTranslateLayout;

  @NonNull
  public final LinearLayout llTranslateCopy;

  @NonNull
  public final LinearLayout llTranslateLayout;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTranslateText;

  /**
   * Private, so only bind creates instances, and only after all fifteen views were found; the
   * constructor stores references and does no checking of its own.
   */
  private ActivityVoiceBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvPlayLayout,
      @NonNull ImageView ivPlayState, @NonNull ImageView ivTranslatePlay,
      @NonNull ImageView ivVoicePlay, @NonNull LinearLayout llInputVoice,
      @NonNull LinearLayout llPlayLayout, @NonNull LinearLayout llTopTranslateLayout,
      @NonNull LinearLayout llTranslateCopy, @NonNull LinearLayout llTranslateLayout,
      @NonNull LinearLayout llVoice, @NonNull RelativeLayout rlBottomLayout,
      @NonNull SeekBar seekBar, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull TextView tvTranslateText) {
    this.rootView = rootView;
    this.cvPlayLayout = cvPlayLayout;
    this.ivPlayState = ivPlayState;
    this.ivTranslatePlay = ivTranslatePlay;
    this.ivVoicePlay = ivVoicePlay;
    this.llInputVoice = llInputVoice;
    this.llPlayLayout = llPlayLayout;
    this.llTopTranslateLayout = llTopTranslateLayout;
    this.llTranslateCopy = llTranslateCopy;
    this.llTranslateLayout = llTranslateLayout;
    this.llVoice = llVoice;
    this.rlBottomLayout = rlBottomLayout;
    this.seekBar = seekBar;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTranslateText = tvTranslateText;
  }

  /**
   * Returns the root given to bind, with the narrower RelativeLayout type in place of the
   * interface's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false argument makes the inflater return the layout's own root, which bind needs; with
   * true it would return parent and the lookups would run on the wrong view. Attachment happens
   * afterwards through addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters only for the error: with both iv_play_state and tv_end_time missing, the
      // exception names iv_play_state, the earlier lookup.
      id = R.id.cv_play_layout;
      CardView cvPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayLayout == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.iv_translate_play;
      ImageView ivTranslatePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslatePlay == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.ll_input_voice;
      LinearLayout llInputVoice = ViewBindings.findChildViewById(rootView, id);
      if (llInputVoice == null) {
        break missingId;
      }

      id = R.id.ll_play_layout;
      LinearLayout llPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPlayLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_translate_layout;
      LinearLayout llTopTranslateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopTranslateLayout == null) {
        break missingId;
      }

      id = R.id.ll_translate_copy;
      LinearLayout llTranslateCopy = ViewBindings.findChildViewById(rootView, id);
      if (llTranslateCopy == null) {
        break missingId;
      }

      id = R.id.ll_translate_layout;
      LinearLayout llTranslateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTranslateLayout == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_bottom_layout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_translate_text;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have returned a view.
      return new ActivityVoiceBinding((RelativeLayout) rootView, cvPlayLayout, ivPlayState,
          ivTranslatePlay, ivVoicePlay, llInputVoice, llPlayLayout, llTopTranslateLayout,
          llTranslateCopy, llTranslateLayout, llVoice, rlBottomLayout, seekBar, tvEndTime,
          tvStartTime, tvTranslateText);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable name ending in, for example, id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partly filled; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
