/*
 * Binds the common_translate_toolbar layout: a RelativeLayout root, which is also exposed as
 * rlTranslateLayout, holding two ImageViews, two CustomTextViews and a TextView. inflate builds
 * the layout and passes its root to bind, which resolves the five children in order. bind throws
 * with the name of the first missing child, so a returned binding has every field set.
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
import com.braredor.common.view.CustomTextView;

public final class CommonTranslateToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivTranslateBack;

  @NonNull
  public final RelativeLayout rlTranslateLayout;

  /**
   * CustomTextView comes from outside the Android framework; the layout must declare this exact
   * class, or a subclass of it, under tv_from_language.
   */
  @NonNull
  public final CustomTextView tvFromLanguage;

  @NonNull
  public final TextView tvRetryCamera;

  @NonNull
  public final CustomTextView tvToLanguage;

  private CommonTranslateToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChange, @NonNull ImageView ivTranslateBack,
      @NonNull RelativeLayout rlTranslateLayout, @NonNull CustomTextView tvFromLanguage,
      @NonNull TextView tvRetryCamera, @NonNull CustomTextView tvToLanguage) {
    this.rootView = rootView;
    this.ivChange = ivChange;
    this.ivTranslateBack = ivTranslateBack;
    this.rlTranslateLayout = rlTranslateLayout;
    this.tvFromLanguage = tvFromLanguage;
    this.tvRetryCamera = tvRetryCamera;
    this.tvToLanguage = tvToLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTranslateToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTranslateToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.common_translate_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTranslateToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Because each lookup assigns id first, leaving the block carries the failing id out; if
    // iv_change is present and iv_translate_back is not, id is R.id.iv_translate_back.
    missingId: {
      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_translate_back;
      ImageView ivTranslateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateBack == null) {
        break missingId;
      }

      // rlTranslateLayout is the root itself, since findChildViewById never matches the root. The
      // cast sits between lookups, so a non-RelativeLayout root throws ClassCastException only
      // after the first two children are found, and before later missing ids can be reported.
      RelativeLayout rlTranslateLayout = (RelativeLayout) rootView;

      id = R.id.tv_from_language;
      CustomTextView tvFromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLanguage == null) {
        break missingId;
      }

      id = R.id.tv_retry_camera;
      TextView tvRetryCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryCamera == null) {
        break missingId;
      }

      id = R.id.tv_to_language;
      CustomTextView tvToLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvToLanguage == null) {
        break missingId;
      }

      // Both rootView and rlTranslateLayout refer to the same view object.
      return new CommonTranslateToolbarBinding((RelativeLayout) rootView, ivChange, ivTranslateBack,
          rlTranslateLayout, tvFromLanguage, tvRetryCamera, tvToLanguage);
    }
    // The full resource name of the missing id goes into the exception, so the failing layout
    // entry can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
