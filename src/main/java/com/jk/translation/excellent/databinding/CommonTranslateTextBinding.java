/*
 * Collects the twelve views of the common_translate_text layout under a FrameLayout root: a
 * CardView, a NestedScrollView, a SeekBar, four LinearLayouts, two ImageViews and three TextViews.
 * inflate creates the layout and forwards its root to bind. bind finds each child in declaration
 * order and either returns a fully populated binding or throws, naming the first absent id. Fields
 * are final and public, so callers reach the views directly and the set of views never changes
 * after construction.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class CommonTranslateTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvPlayLayout;

  /**
   * Typed as TextView, so any TextView subclass under this id satisfies the lookup.
   */
  @NonNull
  public final TextView etTranslateText;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llTextLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CommonTranslateTextBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvPlayLayout, @NonNull TextView etTranslateText,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlayState,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llPlay, @NonNull LinearLayout llTextLayout,
      @NonNull NestedScrollView scrollView, @NonNull SeekBar seekBar, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.cvPlayLayout = cvPlayLayout;
    this.etTranslateText = etTranslateText;
    this.ivPlay = ivPlay;
    this.ivPlayState = ivPlayState;
    this.llBottomLayout = llBottomLayout;
    this.llInput = llInput;
    this.llPlay = llPlay;
    this.llTextLayout = llTextLayout;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTranslateTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTranslateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only; attaching is done explicitly below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_translate_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTranslateTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // id is overwritten before each lookup, so a break leaves it on the failing view. For example,
    // if the first nine views are found and seekBar is not, id equals R.id.seekBar when the block
    // exits.
    missingId: {
      id = R.id.cv_play_layout;
      // findChildViewById is generic and the local's declared type decides the cast, so a view of
      // the wrong class under a matching id throws ClassCastException rather than being reported
      // as missing.
      CardView cvPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayLayout == null) {
        break missingId;
      }

      id = R.id.et_translate_text;
      TextView etTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (etTranslateText == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_text_layout;
      LinearLayout llTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTextLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike its neighbours; the R field name must match the
      // layout's id exactly.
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

      // The root is cast only after all twelve children are found, and throws ClassCastException
      // if it is not a FrameLayout.
      return new CommonTranslateTextBinding((FrameLayout) rootView, cvPlayLayout, etTranslateText,
          ivPlay, ivPlayState, llBottomLayout, llInput, llPlay, llTextLayout, scrollView, seekBar,
          tvEndTime, tvStartTime);
    }
    // Converting the id to its resource name makes the exception name the layout entry instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
