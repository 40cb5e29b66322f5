/*
 * Binds the adapter_pdf_analysis layout, whose root is a ShadowLayout, exposing two image views
 * and two text views, and the root again under the name llContainer. inflate builds the hierarchy
 * and passes it to bind. bind fetches each child by ID, stops at the first one that is absent and
 * throws with that ID's resource name; otherwise it builds the holder with every reference
 * non-null.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.braredor.common.R;
import com.kproduce.roundcorners.RoundImageView;
import com.lihang.ShadowLayout;

public final class AdapterPdfAnalysisBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final ImageView ivState;

  /**
   * Same object as rootView: bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final ShadowLayout llContainer;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvTime;

  private AdapterPdfAnalysisBinding(@NonNull ShadowLayout rootView,
      @NonNull RoundImageView ivIcon, @NonNull ImageView ivState,
      @NonNull ShadowLayout llContainer, @NonNull AppCompatTextView tvFileName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivState = ivState;
    this.llContainer = llContainer;
    this.tvFileName = tvFileName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPdfAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPdfAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to resolve layout params; the addView below does the attaching,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_pdf_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPdfAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      RoundImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      // No lookup here, because the container is the root itself, so this step cannot reach the
      // error path and leaves id at iv_state. A root that is not a ShadowLayout throws
      // ClassCastException instead.
      ShadowLayout llContainer = (ShadowLayout) rootView;

      id = R.id.tv_file_name;
      AppCompatTextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdapterPdfAnalysisBinding((ShadowLayout) rootView, ivIcon, ivState, llContainer,
          tvFileName, tvTime);
    }
    // id names the lookup that broke out of the block, for example tv_time when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
