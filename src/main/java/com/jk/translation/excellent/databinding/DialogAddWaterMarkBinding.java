/*
 * Binds the dialog_add_water_mark layout, a LinearLayout root containing an EditText and two
 * CustomTextViews. Callers inflate a new layout or bind an existing root. bind finds the three
 * children in declaration order and throws, naming the first one absent, so every field of a
 * returned binding is non-null.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public final class DialogAddWaterMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFileName;

  @NonNull
  public final CustomTextView tvCancel;

  @NonNull
  public final CustomTextView tvConfirm;

  private DialogAddWaterMarkBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFileName, @NonNull CustomTextView tvCancel,
      @NonNull CustomTextView tvConfirm) {
    this.rootView = rootView;
    this.etFileName = etFileName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither attaches the root nor gives it layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the explicit addView attaches the root when
    // asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWaterMarkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Setting id before each lookup lets the code below report the failing view; for example, with
    // et_file_name present and tv_cancel absent, id stays R.id.tv_cancel.
    missingId: {
      id = R.id.et_file_name;
      // The declared EditText type fixes the cast done by the generic lookup, so a TextView that
      // is not an EditText under this id throws ClassCastException.
      EditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      CustomTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast only once all three children are found, and throws ClassCastException if
      // it is not a LinearLayout.
      return new DialogAddWaterMarkBinding((LinearLayout) rootView, etFileName, tvCancel,
          tvConfirm);
    }
    // The numeric id is turned into its resource name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
