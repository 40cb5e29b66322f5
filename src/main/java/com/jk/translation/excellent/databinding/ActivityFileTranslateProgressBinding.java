/*
 * Holds typed references to the views of the activity_file_translate_progress layout, whose root
 * is a LinearLayout. Callers either inflate the layout through one of the inflate overloads, which
 * both lead into bind, or pass an already inflated view straight to bind. bind looks up seven
 * child views by id in a fixed order. It either returns a binding whose fields are all non-null or
 * throws on the first id it cannot find, and the fields never change after construction.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;

/**
 * 文件翻译进度
 */
public final class ActivityFileTranslateProgressBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCenterLayout;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFromLanguage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvToLanguage;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityFileTranslateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCenterLayout, @NonNull ImageView ivChange,
      @NonNull ProgressBar progressBar, @NonNull TextView tvFileName,
      @NonNull TextView tvFromLanguage, @NonNull TextView tvProgress,
      @NonNull TextView tvToLanguage) {
    this.rootView = rootView;
    this.flCenterLayout = flCenterLayout;
    this.ivChange = ivChange;
    this.progressBar = progressBar;
    this.tvFileName = tvFileName;
    this.tvFromLanguage = tvFromLanguage;
    this.tvProgress = tvProgress;
    this.tvToLanguage = tvToLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileTranslateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileTranslateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the root's layout params are
    // built from it, and attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.activity_file_translate_progress, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileTranslateProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a view is missing the break leaves
    // id naming exactly that view; only the first missing one is reported.
    missingId: {
      id = R.id.fl_center_layout;
      FrameLayout flCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCenterLayout == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_from_language;
      TextView tvFromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLanguage == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_to_language;
      TextView tvToLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvToLanguage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityFileTranslateProgressBinding((LinearLayout) rootView, flCenterLayout,
          ivChange, progressBar, tvFileName, tvFromLanguage, tvProgress, tvToLanguage);
    }
    // Reached only through a break; the resource name, of the form package:id/tv_progress, points
    // the message at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
