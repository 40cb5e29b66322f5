/*
 * Binds the common_toolbar layout, whose LinearLayout root also serves as llToolbarLayout, to its
 * one required MyToolbar child. inflate builds the layout and hands its root to bind, which casts
 * the root and then checks for the toolbar.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.MyToolbar;

public final class CommonToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToolbarLayout;

  @NonNull
  public final MyToolbar toolbar;

  private CommonToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llToolbarLayout, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.llToolbarLayout = llToolbarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params;
    // attaching happens only in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    // The root itself is the llToolbarLayout view. findChildViewById searches only the root's
    // descendants, so this view is cast here instead of looked up, and a root that is not a
    // LinearLayout throws before the toolbar is checked.
    LinearLayout llToolbarLayout = (LinearLayout) rootView;

    // The local's declared type fixes the generic cast, so a view of another class under this id
    // throws ClassCastException instead of being reported as missing.
    MyToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      // Only one child is required, so its id is reported directly without the labeled-block
      // pattern.
      String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CommonToolbarBinding((LinearLayout) rootView, llToolbarLayout, toolbar);
  }
}
