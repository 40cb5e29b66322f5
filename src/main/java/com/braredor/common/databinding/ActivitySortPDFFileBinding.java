/*
 * Binds a layout with a LinearLayout root to two required views, a RecyclerView and a
 * CustomTextView, as final fields. inflate creates the tree and passes it to bind. bind looks up
 * both ids in order and builds the binding only if both exist; otherwise it throws
 * NullPointerException naming the first one missing.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braredor.common.R;
import com.braredor.common.view.CustomTextView;

public final class ActivitySortPDFFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvMergeFile;

  private ActivitySortPDFFileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomTextView tvMergeFile) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvMergeFile = tvMergeFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySortPDFFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater ignores the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortPDFFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the parent only supplies layout params. Adding by hand with
    // a null parent and attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_sort_p_d_f_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortPDFFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // recyclerView is checked before tv_merge_file, so if both are missing the message names
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_merge_file;
      CustomTextView tvMergeFile = rootView.findViewById(id);
      if (tvMergeFile == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySortPDFFileBinding((LinearLayout) rootView, recyclerView, tvMergeFile);
    }
    // getResourceName converts the failed id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
