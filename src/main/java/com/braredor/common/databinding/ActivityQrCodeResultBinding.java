/*
 * Holds one required SlideLayout from a layout with a LinearLayout root. Both inflate paths end in
 * bind, which finds that view by id or throws NullPointerException naming the missing id, so no
 * instance exists without it.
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
import com.braredor.common.view.slide.SlideLayout;

public final class ActivityQrCodeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideLayout slideLayout;

  private ActivityQrCodeResultBinding(@NonNull LinearLayout rootView,
      @NonNull SlideLayout slideLayout) {
    this.rootView = rootView;
    this.slideLayout = slideLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always returns the root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflater drops the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and the parent only supplies layout params. Attaching
    // by hand with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_qr_code_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.slideLayout;
      SlideLayout slideLayout = rootView.findViewById(id);
      if (slideLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityQrCodeResultBinding((LinearLayout) rootView, slideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
