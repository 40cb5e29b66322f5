/*
 * Binds the adapter_pdf_watermater layout: a LinearLayout root holding a FrameLayout, an ImageView
 * and a TextView, with the root also exposed as pdfPreview. inflate builds the views and passes
 * them to bind. bind looks up fl_parent, img and tv_water_mark in that order and throws on the
 * first one missing, naming its resource.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braredor.common.R;

public final class AdapterPdfWatermaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView img;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout pdfPreview;

  @NonNull
  public final TextView tvWaterMark;

  private AdapterPdfWatermaterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flParent, @NonNull ImageView img, @NonNull LinearLayout pdfPreview,
      @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.img = img;
    this.pdfPreview = pdfPreview;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPdfWatermaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPdfWatermaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind always receives the inflated root. If the inflater
    // attached it, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_pdf_watermater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPdfWatermaterBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block with id still set to that view's ID.
    missingId: {
      id = R.id.fl_parent;
      FrameLayout flParent = rootView.findViewById(id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Not searched for by ID, so it cannot fail here; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout pdfPreview = (LinearLayout) rootView;

      id = R.id.tv_water_mark;
      TextView tvWaterMark = rootView.findViewById(id);
      if (tvWaterMark == null) {
        break missingId;
      }

      return new AdapterPdfWatermaterBinding((LinearLayout) rootView, flParent, img, pdfPreview,
          tvWaterMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
