/*
 * Holds typed references to the views of the activity_voice_detail layout, rooted at a
 * LinearLayout. Each inflate method creates the layout and passes its root to bind, which resolves
 * fifteen required children by id one after another and stops with an exception at the first gap.
 * The private constructor receives only fully resolved views, so every field stays non-null and
 * unchanged once the binding exists.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;

public final class ActivityVoiceDetailBinding implements ViewBinding {
  /**
   * The top LinearLayout. bind casts its argument to that type, so a root of any other type fails
   * with a ClassCastException after the lookups, instead of with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the ones below come from lookups that bind checked against null, and each is
   * set once in the constructor.
   */
  @NonNull
  public final CardView cvPlayLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOriginalCopy;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivTranslateCopy;

  @NonNull
  public final ImageView ivTranslatePlay;

  @NonNull
  public final LinearLayout llPlayLayout;

  @NonNull
  public final LinearLayout llTranslateLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOriginalText;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslateText;

  /**
   * Reachable only from bind, which calls it after all fifteen lookups succeed; it copies
   * references into fields and checks nothing.
   */
  private ActivityVoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvPlayLayout, @NonNull ImageView ivBack, @NonNull ImageView ivOriginalCopy,
      @NonNull ImageView ivPlayState, @NonNull ImageView ivTranslateCopy,
      @NonNull ImageView ivTranslatePlay, @NonNull LinearLayout llPlayLayout,
      @NonNull LinearLayout llTranslateLayout, @NonNull NestedScrollView scrollView,
      @NonNull SeekBar seekBar, @NonNull TextView tvEndTime, @NonNull TextView tvOriginalText,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull TextView tvTranslateText) {
    this.rootView = rootView;
    this.cvPlayLayout = cvPlayLayout;
    this.ivBack = ivBack;
    this.ivOriginalCopy = ivOriginalCopy;
    this.ivPlayState = ivPlayState;
    this.ivTranslateCopy = ivTranslateCopy;
    this.ivTranslatePlay = ivTranslatePlay;
    this.llPlayLayout = llPlayLayout;
    this.llTranslateLayout = llTranslateLayout;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.tvEndTime = tvEndTime;
    this.tvOriginalText = tvOriginalText;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvTranslateText = tvTranslateText;
  }

  /**
   * Hands back the root passed to bind, declared as LinearLayout rather than the interface's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityVoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed at false so inflate returns the layout's root and not parent, which bind
   * would otherwise search; parent contributes only layout params. Attaching is done by addView,
   * so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityVoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if scroll_view and tv_title are both
      // absent, the message names scroll_view because it is tried first.
      id = R.id.cv_play_layout;
      CardView cvPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_original_copy;
      ImageView ivOriginalCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalCopy == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.iv_translate_copy;
      ImageView ivTranslateCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateCopy == null) {
        break missingId;
      }

      id = R.id.iv_translate_play;
      ImageView ivTranslatePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslatePlay == null) {
        break missingId;
      }

      id = R.id.ll_play_layout;
      LinearLayout llPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPlayLayout == null) {
        break missingId;
      }

      id = R.id.ll_translate_layout;
      LinearLayout llTranslateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTranslateLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_original_text;
      TextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translate_text;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      // Only reached once all fifteen views are in hand.
      return new ActivityVoiceDetailBinding((LinearLayout) rootView, cvPlayLayout, ivBack,
          ivOriginalCopy, ivPlayState, ivTranslateCopy, ivTranslatePlay, llPlayLayout,
          llTranslateLayout, scrollView, seekBar, tvEndTime, tvOriginalText, tvStartTime, tvTitle,
          tvTranslateText);
    }
    // id holds the id whose lookup failed; getResourceName expands it to a full name, such as one
    // ending in id/tv_original_text, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps bind from ever returning a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
