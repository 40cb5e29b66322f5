/*
 * Gives typed access to the left and right images and the number text of the common_page_num
 * layout, and exposes the layout's root as llPageNumLayout. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the three children in order and throws naming
 * the first one missing.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;

public final class CommonPageNumBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivLeft;

  public final ImageView ivRight;

  /**
   * Same object as rootView; bind takes it from the root itself, not from a lookup.
   */
  public final LinearLayout llPageNumLayout;

  public final TextView tvNum;

  private CommonPageNumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout llPageNumLayout, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llPageNumLayout = llPageNumLayout;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPageNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPageNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent's layout parameters but not attached. The addView below
    // runs only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.common_page_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPageNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The root is cast here between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before tv_num is checked.
      LinearLayout llPageNumLayout = (LinearLayout) rootView;

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new CommonPageNumBinding((LinearLayout) rootView, ivLeft, ivRight, llPageNumLayout,
          tvNum);
    }
    // id holds the failing lookup, so a missing tv_num gives a message ending in ":id/tv_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
