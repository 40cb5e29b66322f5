/*
 * Gives typed access to four image views and four relative layouts in the common_input_file_type
 * layout, whose root is a CardView. The inflate overloads inflate the layout and pass its root to
 * bind. bind fetches all eight children by id, images first and then layouts, and throws naming
 * the first one missing. A built instance therefore holds eight non-null final views plus the
 * root.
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

public final class CommonInputFileTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to CardView only after all eight lookups succeed.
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

  private CommonInputFileTypeBinding(@NonNull CardView rootView, @NonNull ImageView ivDd,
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
  public static CommonInputFileTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonInputFileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below when attachToParent
    // is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.common_input_file_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInputFileTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block straight to the throw and skips the later
    // lookups, so only the first missing view is reported.
    missingId: {
      // The image views are looked up before their layouts, so if both iv_dd and rl_dd_layout are
      // absent, the message names iv_dd.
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

      // The root cast happens after every lookup, so a missing child is reported before a root
      // that is not a CardView fails with ClassCastException.
      return new CommonInputFileTypeBinding((CardView) rootView, ivDd, ivQq, ivQyWx, ivWx,
          rlDdLayout, rlQqLayout, rlQyWxLayout, rlWxLayout);
    }
    // Resolves the integer id left by the failed step into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
