/*
 * Gives typed access to the back image, center text and right text of the common_img_title_bar
 * layout, and to the layout's root as llToolbarLayout. Both inflate overloads end in bind. bind
 * looks up the three children by id in order and throws naming the first one missing, so a built
 * instance holds no null view.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;

public final class CommonImgTitleBarBinding implements ViewBinding {
  /**
   * RelativeLayout root returned by getRoot; bind requires the layout's root to be of this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is the root itself, assigned in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout llToolbarLayout;

  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final TextView tvRightText;

  private CommonImgTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout llToolbarLayout, @NonNull TextView tvCenterText,
      @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llToolbarLayout = llToolbarLayout;
    this.tvCenterText = tvCenterText;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImgTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImgTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent to get layout parameters but is not attached.
    // Attaching happens below only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.common_img_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImgTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This step needs only the root, so it sits between lookups. A root of the wrong type throws
      // ClassCastException here, before tv_center_text is checked.
      RelativeLayout llToolbarLayout = (RelativeLayout) rootView;

      id = R.id.tv_center_text;
      TextView tvCenterText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      return new CommonImgTitleBarBinding((RelativeLayout) rootView, ivBack, llToolbarLayout,
          tvCenterText, tvRightText);
    }
    // id holds the lookup that broke out, so the message names that view, for example one ending
    // in ":id/tv_center_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
