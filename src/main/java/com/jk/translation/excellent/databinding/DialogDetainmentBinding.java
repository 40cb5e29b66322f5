/*
 * Binds the dialog_detainment layout, a RelativeLayout root that is also exposed as rootLayout,
 * holding two CustomTextViews. inflate creates the layout and calls bind, which requires both
 * children before it builds the binding. If one is absent, bind throws with that child's resource
 * name.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public final class DialogDetainmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView ctCancel;

  @NonNull
  public final CustomTextView ctSure;

  /**
   * Same object as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private DialogDetainmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView ctCancel, @NonNull CustomTextView ctSure,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.ctCancel = ctCancel;
    this.ctSure = ctSure;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_detainment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetainmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // id always holds the id of the most recent lookup, so the code after the block names the
    // absent child: ct_cancel if the first search fails, otherwise ct_sure.
    missingId: {
      id = R.id.ct_cancel;
      CustomTextView ctCancel = ViewBindings.findChildViewById(rootView, id);
      if (ctCancel == null) {
        break missingId;
      }

      id = R.id.ct_sure;
      CustomTextView ctSure = ViewBindings.findChildViewById(rootView, id);
      if (ctSure == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root-level rootLayout is taken by
      // casting rootView. This happens after both children are found and throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // rootView and rootLayout are passed as the same instance.
      return new DialogDetainmentBinding((RelativeLayout) rootView, ctCancel, ctSure, rootLayout);
    }
    // The resource name of the missing id goes into the exception so the failure is traceable to
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
