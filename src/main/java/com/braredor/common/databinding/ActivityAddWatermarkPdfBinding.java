/*
 * Holds typed references to the root RelativeLayout of R.layout.activity_add_watermark_pdf and six
 * views inside it, including a ProgressBar. inflate builds the tree and hands it to bind, and bind
 * can also be called directly on a tree built elsewhere. bind resolves each ID in a fixed sequence
 * and stops at the first miss. The private constructor only stores what bind passes, so a holder
 * never carries a null field.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.braredor.common.R;
import com.braredor.common.view.CustomTextView;
import com.lihang.ShadowLayout;

public final class ActivityAddWatermarkPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView ctSharePdf;

  @NonNull
  public final ShadowLayout flBottomLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAddWatermark;

  @NonNull
  public final TextView tvCancelWatermark;

  /**
   * Argument order must match the field list; tvAddWatermark and tvCancelWatermark are both
   * TextView, so a mix-up would not be caught by the compiler.
   */
  private ActivityAddWatermarkPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView ctSharePdf, @NonNull ShadowLayout flBottomLayout,
      @NonNull PDFView pdfView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAddWatermark, @NonNull TextView tvCancelWatermark) {
    this.rootView = rootView;
    this.ctSharePdf = ctSharePdf;
    this.flBottomLayout = flBottomLayout;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.tvAddWatermark = tvAddWatermark;
    this.tvCancelWatermark = tvCancelWatermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWatermarkPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root is detached and has no
    // parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWatermarkPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the inflated root itself, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_watermark_pdf, parent, false);
    if (attachToParent) {
      // Adding happens only after a full inflate; a null parent with attachToParent true ends in
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWatermarkPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw with id still
    // naming the failed lookup.
    missingId: {
      id = R.id.ct_share_pdf;
      CustomTextView ctSharePdf = rootView.findViewById(id);
      if (ctSharePdf == null) {
        break missingId;
      }

      id = R.id.fl_bottom_layout;
      ShadowLayout flBottomLayout = rootView.findViewById(id);
      if (flBottomLayout == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      // findViewById checks rootView itself and then its descendants, returning the first view
      // whose ID matches.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_add_watermark;
      TextView tvAddWatermark = rootView.findViewById(id);
      if (tvAddWatermark == null) {
        break missingId;
      }

      id = R.id.tv_cancel_watermark;
      TextView tvCancelWatermark = rootView.findViewById(id);
      if (tvCancelWatermark == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException when bind is given a tree whose
      // root has another type.
      return new ActivityAddWatermarkPdfBinding((RelativeLayout) rootView, ctSharePdf,
          flBottomLayout, pdfView, progressBar, tvAddWatermark, tvCancelWatermark);
    }
    // For example, if progressBar is absent, the message is "Missing required view with ID: "
    // followed by the package-qualified name ending in ":id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
