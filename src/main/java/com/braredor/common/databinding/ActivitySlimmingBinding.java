/*
 * Binds ten required views of a layout whose root is a LinearLayout, including a ProgressBar, a
 * WaveView and a RoundCornerImageView, to final typed fields. inflate produces the tree and
 * delegates to bind. bind resolves each id in a fixed order and constructs the binding only if all
 * are present. On the first absent id it throws NullPointerException carrying that id's resource
 * name. Fields never change afterwards, so one binding always refers to the same tree.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braredor.common.R;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.view.RoundCornerImageView;
import com.braredor.common.view.WaveView;

public final class ActivitySlimmingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctCancel;

  /**
   * flCenterLayout and flResultLayout share the FrameLayout type but are distinct ids. Mixing them
   * up in bind or the constructor would compile and point each field at the other container.
   */
  @NonNull
  public final FrameLayout flCenterLayout;

  @NonNull
  public final FrameLayout flResultLayout;

  @NonNull
  public final RoundCornerImageView ivImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSlimmingTips;

  @NonNull
  public final TextView tvSlimmingTitle;

  @NonNull
  public final WaveView waveView;

  /**
   * Reached only from bind after every view is null-checked. Two FrameLayout and four TextView
   * parameters share types, so their order must match the field order exactly, because a swap
   * compiles silently.
   */
  private ActivitySlimmingBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView ctCancel,
      @NonNull FrameLayout flCenterLayout, @NonNull FrameLayout flResultLayout,
      @NonNull RoundCornerImageView ivImg, @NonNull ProgressBar progressBar,
      @NonNull TextView tvFileName, @NonNull TextView tvProgress, @NonNull TextView tvSlimmingTips,
      @NonNull TextView tvSlimmingTitle, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.ctCancel = ctCancel;
    this.flCenterLayout = flCenterLayout;
    this.flResultLayout = flResultLayout;
    this.ivImg = ivImg;
    this.progressBar = progressBar;
    this.tvFileName = tvFileName;
    this.tvProgress = tvProgress;
    this.tvSlimmingTips = tvSlimmingTips;
    this.tvSlimmingTitle = tvSlimmingTitle;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivitySlimmingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater ignores the root element's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlimmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the new root rather than the parent. The parent,
    // if any, only supplies layout params. Attaching by hand throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_slimming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlimmingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Ids are checked in the order below, and the first missing one is reported. For example, if
    // both ct_cancel and waveView are absent, the message names ct_cancel.
    missingId: {
      id = R.id.ct_cancel;
      CustomTextView ctCancel = rootView.findViewById(id);
      if (ctCancel == null) {
        break missingId;
      }

      id = R.id.fl_center_layout;
      FrameLayout flCenterLayout = rootView.findViewById(id);
      if (flCenterLayout == null) {
        break missingId;
      }

      id = R.id.fl_result_layout;
      FrameLayout flResultLayout = rootView.findViewById(id);
      if (flResultLayout == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundCornerImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_slimming_tips;
      TextView tvSlimmingTips = rootView.findViewById(id);
      if (tvSlimmingTips == null) {
        break missingId;
      }

      id = R.id.tv_slimming_title;
      TextView tvSlimmingTitle = rootView.findViewById(id);
      if (tvSlimmingTitle == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // Requires the root view itself to be a LinearLayout; otherwise this cast throws
      // ClassCastException after all lookups succeed.
      return new ActivitySlimmingBinding((LinearLayout) rootView, ctCancel, flCenterLayout,
          flResultLayout, ivImg, progressBar, tvFileName, tvProgress, tvSlimmingTips,
          tvSlimmingTitle, waveView);
    }
    // id still holds the failed lookup, and getResourceName expands it into package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
