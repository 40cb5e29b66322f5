/*
 * Binds the adapter_pdf_password layout, exposing its LinearLayout root and one image child. bind
 * needs only a single lookup, and the llContainer field is the root itself, so getRoot() and
 * llContainer return the same view.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braredor.common.R;
import com.braredor.common.view.RoundCornerImageView;

public final class AdapterPdfPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivImage;

  @NonNull
  public final LinearLayout llContainer;

  private AdapterPdfPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView ivImage, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPdfPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPdfPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is added by addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.adapter_pdf_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPdfPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Only iv_image can be missing, so it is the only ID the error path below can report.
    missingId: {
      id = R.id.iv_image;
      RoundCornerImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Points at the root without a lookup; the cast throws ClassCastException if the root is
      // some other view type.
      LinearLayout llContainer = (LinearLayout) rootView;

      return new AdapterPdfPasswordBinding((LinearLayout) rootView, ivImage, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
