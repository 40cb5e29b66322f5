/*
 * Binds the adapter_pdf_utils layout: a ShadowLayout root, one RoundImageView and one title text
 * view. inflate builds the hierarchy and calls bind, which resolves iv_icon and then tv_title and
 * creates the holder only if both exist. llContainer is the root view itself.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.braredor.common.R;
import com.kproduce.roundcorners.RoundImageView;
import com.lihang.ShadowLayout;

public final class AdapterPdfUtilsBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final ShadowLayout llContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AdapterPdfUtilsBinding(@NonNull ShadowLayout rootView, @NonNull RoundImageView ivIcon,
      @NonNull ShadowLayout llContainer, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPdfUtilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPdfUtilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_pdf_utils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPdfUtilsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception after the block names whichever of
    // iv_icon or tv_title was absent.
    missingId: {
      id = R.id.iv_icon;
      RoundImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it never reaches the error path and
      // leaves id at iv_icon. A root of another type throws ClassCastException here.
      ShadowLayout llContainer = (ShadowLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterPdfUtilsBinding((ShadowLayout) rootView, ivIcon, llContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
