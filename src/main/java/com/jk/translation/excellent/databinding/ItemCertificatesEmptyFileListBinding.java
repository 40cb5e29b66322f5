/*
 * Binds the item_certificates_empty_file_list layout to typed fields for two ImageViews and a
 * TextView. Its root is a FrameLayout rather than a LinearLayout. inflate creates the tree and
 * hands its root to bind. bind returns a binding only when all three children are found, and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;

public final class ItemCertificatesEmptyFileListBinding implements ViewBinding {
  /**
   * Stored as FrameLayout, so getRoot returns that type and bind casts the incoming view to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icCard;

  @NonNull
  public final ImageView ivImgBg;

  @NonNull
  public final TextView tvTypeName;

  private ItemCertificatesEmptyFileListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icCard, @NonNull ImageView ivImgBg, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.icCard = icCard;
    this.ivImgBg = ivImgBg;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificatesEmptyFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificatesEmptyFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; adding to it happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_certificates_empty_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificatesEmptyFileListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Example: with ic_card present and iv_img_bg missing, id is left at R.id.iv_img_bg,
    // tv_type_name is never checked, and the message names iv_img_bg.
    missingId: {
      id = R.id.ic_card;
      ImageView icCard = ViewBindings.findChildViewById(rootView, id);
      if (icCard == null) {
        break missingId;
      }

      id = R.id.iv_img_bg;
      ImageView ivImgBg = ViewBindings.findChildViewById(rootView, id);
      if (ivImgBg == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemCertificatesEmptyFileListBinding((FrameLayout) rootView, icCard, ivImgBg,
          tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
