/*
 * Creates or receives the view tree of R.layout.activity_add_password_pdf and keeps typed
 * references to its root and five child views. Both inflate overloads end in bind, which looks
 * each view up once and either builds the holder or throws, naming the first ID it could not find.
 * Callers then read the public final fields instead of calling findViewById themselves.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.braredor.common.R;
import com.braredor.common.view.CustomTextView;
import com.lihang.ShadowLayout;

public final class ActivityAddPasswordPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView ctSharePdf;

  @NonNull
  public final ShadowLayout flBottomLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvAddPassword;

  @NonNull
  public final TextView tvCancelPassword;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null; the
   * two TextView parameters share a type, so swapping them in the call would still compile.
   */
  private ActivityAddPasswordPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView ctSharePdf, @NonNull ShadowLayout flBottomLayout,
      @NonNull PDFView pdfView, @NonNull TextView tvAddPassword,
      @NonNull TextView tvCancelPassword) {
    this.rootView = rootView;
    this.ctSharePdf = ctSharePdf;
    this.flBottomLayout = flBottomLayout;
    this.pdfView = pdfView;
    this.tvAddPassword = tvAddPassword;
    this.tvCancelPassword = tvCancelPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPasswordPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, so a
    // caller that adds getRoot() somewhere must size it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPasswordPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout root rather than the
    // parent; the parent here only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_password_pdf, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPasswordPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found; the
    // first absent view in this order is the one reported.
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

      id = R.id.tv_add_password;
      TextView tvAddPassword = rootView.findViewById(id);
      if (tvAddPassword == null) {
        break missingId;
      }

      id = R.id.tv_cancel_password;
      TextView tvCancelPassword = rootView.findViewById(id);
      if (tvCancelPassword == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityAddPasswordPdfBinding((RelativeLayout) rootView, ctSharePdf,
          flBottomLayout, pdfView, tvAddPassword, tvCancelPassword);
    }
    // getResourceName gives a package:type/entry string; with ct_share_pdf present but
    // fl_bottom_layout absent, the message ends in ":id/fl_bottom_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
