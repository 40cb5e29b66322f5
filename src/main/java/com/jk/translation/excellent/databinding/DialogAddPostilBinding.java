/*
 * Binds the dialog_add_postil layout, a LinearLayout root holding a close ImageView and a
 * VerticalRecyclerView. inflate creates the layout and calls bind, which requires both children
 * and throws with the name of whichever is found missing first.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class DialogAddPostilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * VerticalRecyclerView is a library widget type; the layout must declare this class, or a
   * subclass of it, under recyclerView.
   */
  @NonNull
  public final VerticalRecyclerView recyclerView;

  private DialogAddPostilBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull VerticalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPostilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPostilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent gives the root matching layout params without attaching it; the addView
    // below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_add_postil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPostilBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // id is assigned before each search, so after a break it identifies the child that was
    // missing: iv_close if the first search fails, otherwise recyclerView.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup casts to the local's type, so a plain RecyclerView under this id would
      // throw ClassCastException.
      VerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs last and fails with ClassCastException unless the root is a
      // LinearLayout.
      return new DialogAddPostilBinding((LinearLayout) rootView, ivClose, recyclerView);
    }
    // getResourceName expands the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
