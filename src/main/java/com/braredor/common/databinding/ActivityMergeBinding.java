/*
 * Gives typed access to the LinearLayout root of R.layout.activity_merge and to its PDFView and
 * CustomTextView. inflate creates the tree and passes it to bind, which finds both children or
 * throws naming the first one it lacks.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.braredor.common.R;
import com.braredor.common.view.CustomTextView;

public final class ActivityMergeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final CustomTextView tvShare;

  /**
   * Reached only from bind, once both lookups have returned non-null views.
   */
  private ActivityMergeBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull CustomTextView tvShare) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root, which is then added by hand if
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // pdfView is looked up before tv_share, which fixes which ID is reported when both are absent.
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tv_share;
      CustomTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new ActivityMergeBinding((LinearLayout) rootView, pdfView, tvShare);
    }
    // For a missing tv_share, the text becomes "Missing required view with ID: " plus the name
    // ending in ":id/tv_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
