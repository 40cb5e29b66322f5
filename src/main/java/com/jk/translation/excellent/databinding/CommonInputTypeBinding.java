/*
 * Gives typed access to four image views and four relative layouts in the common_input_type
 * layout, whose root is a CardView. It uses the same child ids and fields as
 * CommonInputFileTypeBinding but inflates a different layout. The inflate overloads hand the root
 * to bind, which fetches the eight children in a fixed order and throws on the first one missing.
 * A built instance therefore holds only non-null final views.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;

public final class CommonInputTypeBinding implements ViewBinding {
  /**
   * CardView root returned by getRoot; the cast in bind requires the layout's root to be a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDd;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivQyWx;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final RelativeLayout rlDdLayout;

  @NonNull
  public final RelativeLayout rlQqLayout;

  @NonNull
  public final RelativeLayout rlQyWxLayout;

  @NonNull
  public final RelativeLayout rlWxLayout;

  private CommonInputTypeBinding(@NonNull CardView rootView, @NonNull ImageView ivDd,
      @NonNull ImageView ivQq, @NonNull ImageView ivQyWx, @NonNull ImageView ivWx,
      @NonNull RelativeLayout rlDdLayout, @NonNull RelativeLayout rlQqLayout,
      @NonNull RelativeLayout rlQyWxLayout, @NonNull RelativeLayout rlWxLayout) {
    this.rootView = rootView;
    this.ivDd = ivDd;
    this.ivQq = ivQq;
    this.ivQyWx = ivQyWx;
    this.ivWx = ivWx;
    this.rlDdLayout = rlDdLayout;
    this.rlQqLayout = rlQqLayout;
    this.rlQyWxLayout = rlQyWxLayout;
    this.rlWxLayout = rlWxLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonInputTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonInputTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. The view is attached below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.common_input_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInputTypeBinding bind(@NonNull View rootView) {
    int id;
    // A break here jumps past the constructor to the throw. Lookups after the failing one are
    // never tried.
    missingId: {
      id = R.id.iv_dd;
      ImageView ivDd = ViewBindings.findChildViewById(rootView, id);
      if (ivDd == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_qy_wx;
      ImageView ivQyWx = ViewBindings.findChildViewById(rootView, id);
      if (ivQyWx == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      // The four layouts are searched only after all four images were found. If rl_qq_layout alone
      // is absent, id ends as rl_qq_layout and the message names it.
      id = R.id.rl_dd_layout;
      RelativeLayout rlDdLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDdLayout == null) {
        break missingId;
      }

      id = R.id.rl_qq_layout;
      RelativeLayout rlQqLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlQqLayout == null) {
        break missingId;
      }

      id = R.id.rl_qy_wx_layout;
      RelativeLayout rlQyWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlQyWxLayout == null) {
        break missingId;
      }

      id = R.id.rl_wx_layout;
      RelativeLayout rlWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWxLayout == null) {
        break missingId;
      }

      // The CardView cast runs last, so a missing child is reported before a root of the wrong
      // type raises ClassCastException.
      return new CommonInputTypeBinding((CardView) rootView, ivDd, ivQq, ivQyWx, ivWx, rlDdLayout,
          rlQqLayout, rlQyWxLayout, rlWxLayout);
    }
    // The id left by the failed lookup becomes its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
