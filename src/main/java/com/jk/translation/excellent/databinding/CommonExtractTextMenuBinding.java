/*
 * Gives typed access to the checkbox and container of the common_extract_text_menu layout, and
 * exposes the layout's root as rightLayout. The inflate overloads inflate the layout and defer to
 * bind. bind finds the checkbox and then the container by id and throws naming the first one
 * missing, so a built instance holds no null view.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;

public final class CommonExtractTextMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox checkbox;

  public final LinearLayout llContainer;

  /**
   * Same object as rootView; bind assigns it from the root, not from a child lookup.
   */
  public final LinearLayout rightLayout;

  private CommonExtractTextMenuBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.llContainer = llContainer;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonExtractTextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonExtractTextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is added to the parent below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_extract_text_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonExtractTextMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // This cast comes after both lookups succeed, so a missing child is reported before a root
      // that is not a LinearLayout fails with ClassCastException.
      LinearLayout rightLayout = (LinearLayout) rootView;

      return new CommonExtractTextMenuBinding((LinearLayout) rootView, checkbox, llContainer,
          rightLayout);
    }
    // id still holds the lookup that broke out. If only ll_container is absent, the message names
    // ll_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
