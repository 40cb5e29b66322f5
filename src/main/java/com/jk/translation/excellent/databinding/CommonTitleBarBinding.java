/*
 * Gathers the views of the common_title_bar layout into one object, so callers get four TextViews
 * under a RelativeLayout root without repeated lookups. Callers either use inflate, which builds
 * the layout and passes the new root to bind, or call bind directly on a root they already hold.
 * bind looks up each child in a fixed order and stops at the first absent one, so any binding it
 * returns holds only non-null views.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;

public final class CommonTitleBarBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot so that the type matches the ViewBinding
   * contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final TextView tvCropText;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  private CommonTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCenterText, @NonNull TextView tvCropText, @NonNull TextView tvLeftText,
      @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.tvCenterText = tvCenterText;
    this.tvCropText = tvCropText;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated by a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the explicit addView below; parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the view that was not
    // found: if tv_center_text is found but tv_crop_text is not, id stays R.id.tv_crop_text and
    // the error names it.
    missingId: {
      id = R.id.tv_center_text;
      TextView tvCenterText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText == null) {
        break missingId;
      }

      id = R.id.tv_crop_text;
      TextView tvCropText = ViewBindings.findChildViewById(rootView, id);
      if (tvCropText == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // The cast runs only after every child is found, and throws ClassCastException if the root
      // is not a RelativeLayout.
      return new CommonTitleBarBinding((RelativeLayout) rootView, tvCenterText, tvCropText,
          tvLeftText, tvRightText);
    }
    // getResourceName turns the numeric id into its full resource name, so the failure names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
