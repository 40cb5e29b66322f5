/*
 * Gives typed access to the swap image, the two side images and the two language text views of the
 * common_language layout. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the five children by id in a fixed order and throws naming the first one absent, so a
 * built instance holds no null view.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public final class CommonLanguageBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; bind casts to this type only after all lookups succeed.
   */
  private final LinearLayout rootView;

  public final ImageView ivChange;

  public final ImageView ivFromImg;

  public final ImageView ivToImg;

  /**
   * The view found under tv_from_language must be a CustomTextView, because bind assigns the
   * lookup result to this type.
   */
  public final CustomTextView tvFromLanguage;

  public final CustomTextView tvToLanguage;

  private CommonLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChange,
      @NonNull ImageView ivFromImg, @NonNull ImageView ivToImg,
      @NonNull CustomTextView tvFromLanguage, @NonNull CustomTextView tvToLanguage) {
    this.rootView = rootView;
    this.ivChange = ivChange;
    this.ivFromImg = ivFromImg;
    this.ivToImg = ivToImg;
    this.tvFromLanguage = tvFromLanguage;
    this.tvToLanguage = tvToLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attachment. The view joins the parent below only
    // when attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.common_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block for the throw, carrying in id the lookup that failed.
    missingId: {
      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_from_img;
      ImageView ivFromImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFromImg == null) {
        break missingId;
      }

      id = R.id.iv_to_img;
      ImageView ivToImg = ViewBindings.findChildViewById(rootView, id);
      if (ivToImg == null) {
        break missingId;
      }

      id = R.id.tv_from_language;
      CustomTextView tvFromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLanguage == null) {
        break missingId;
      }

      id = R.id.tv_to_language;
      CustomTextView tvToLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvToLanguage == null) {
        break missingId;
      }

      return new CommonLanguageBinding((LinearLayout) rootView, ivChange, ivFromImg, ivToImg,
          tvFromLanguage, tvToLanguage);
    }
    // The message uses the full resource name of the failed id. For example, a missing iv_from_img
    // yields text ending in ":id/iv_from_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
