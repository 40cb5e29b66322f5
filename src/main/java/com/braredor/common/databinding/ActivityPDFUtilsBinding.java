/*
 * Wraps a layout whose LinearLayout root holds one required RecyclerView and exposes it as a final
 * field. inflate builds the tree and hands it to bind. bind looks up that single id and throws
 * NullPointerException naming it if it is absent.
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

public final class ActivityPDFUtilsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPDFUtilsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPDFUtilsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the root element are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPDFUtilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, and the parent only supplies layout params.
    // Adding the root by hand with a null parent and attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_p_d_f_utils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPDFUtilsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPDFUtilsBinding((LinearLayout) rootView, recyclerView);
    }
    // The id still holds the value that failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
