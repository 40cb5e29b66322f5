/*
 * Wraps the result-loading layout, whose root LinearLayout holds one LoadingView. inflate adds the
 * layout to the parent only on request and defers to bind, which fails if the loading view is
 * missing.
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
import com.lxj.xpopup.widget.LoadingView;

public final class LayoutQrCodeResultLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadview;

  private LayoutQrCodeResultLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadview) {
    this.rootView = rootView;
    this.loadview = loadview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrCodeResultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrCodeResultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens through addView, so it
    // occurs at most once.
    View root = inflater.inflate(R.layout.layout_qr_code_result_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrCodeResultLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadview;
      LoadingView loadview = (LoadingView) rootView.findViewById(id);
      if (loadview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new LayoutQrCodeResultLoadingBinding((LinearLayout) rootView, loadview);
    }
    // Reached only when loadview was not found, and id still holds its ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
