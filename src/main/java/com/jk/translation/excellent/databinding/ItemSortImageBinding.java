/*
 * Binds the item_sort_image layout, a FrameLayout root with two ImageViews and an
 * AppCompatTextView located by ID. Both inflate overloads end in bind. bind requires all three
 * children and throws NullPointerException naming the first missing ID, checking in the order
 * iv_close, iv_sort_image, tv_num.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;

public final class ItemSortImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSortImage;

  /**
   * The view under tv_num must be an AppCompatTextView or a subclass of it, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvNum;

  private ItemSortImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSortImage, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSortImage = ivSortImage;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortImageBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID is reported when several are absent: with both
    // iv_close and tv_num missing, the message names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sort_image;
      ImageView ivSortImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSortImage == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemSortImageBinding((FrameLayout) rootView, ivClose, ivSortImage, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
