/*
 * Binds the dialog_free_tips layout: a LinearLayout root with two CustomTextViews and a TextView.
 * Callers can inflate a fresh layout or bind an existing root. bind resolves the three children in
 * order and either returns a fully populated binding or throws, naming the first child not found.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public final class DialogFreeTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctFree;

  @NonNull
  public final CustomTextView ctVip;

  @NonNull
  public final TextView tvFreeNum;

  private DialogFreeTipsBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView ctFree,
      @NonNull CustomTextView ctVip, @NonNull TextView tvFreeNum) {
    this.rootView = rootView;
    this.ctFree = ctFree;
    this.ctVip = ctVip;
    this.tvFreeNum = tvFreeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params; attaching happens in the explicit addView,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_free_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeTipsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Assigning id before each lookup means a break leaves the failing id behind; with ct_free and
    // ct_vip found but tv_free_num missing, id is R.id.tv_free_num.
    missingId: {
      id = R.id.ct_free;
      CustomTextView ctFree = ViewBindings.findChildViewById(rootView, id);
      if (ctFree == null) {
        break missingId;
      }

      id = R.id.ct_vip;
      CustomTextView ctVip = ViewBindings.findChildViewById(rootView, id);
      if (ctVip == null) {
        break missingId;
      }

      id = R.id.tv_free_num;
      // Typed as TextView, so any subclass under this id passes; a view that is not a TextView
      // throws ClassCastException from the generic cast.
      TextView tvFreeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeNum == null) {
        break missingId;
      }

      // The root cast happens last and throws ClassCastException unless the root is a
      // LinearLayout.
      return new DialogFreeTipsBinding((LinearLayout) rootView, ctFree, ctVip, tvFreeNum);
    }
    // getResourceName converts the integer id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
