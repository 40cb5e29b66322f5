/*
 * Inflates or wraps the activity_online layout and holds its root LinearLayout plus nine typed
 * child views, so callers use fields instead of repeated findViewById calls. Both inflate
 * overloads end in bind, which looks up every child by id and passes them to the private
 * constructor. bind can also be called directly on a root that was inflated elsewhere. An instance
 * only exists once every child was found, because bind throws before construction if one is
 * missing.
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
import com.braredor.common.view.CustomTextView;

public final class ActivityOnlineBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctCopy;

  @NonNull
  public final CustomTextView ctTranslateText;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivFromImg;

  @NonNull
  public final ImageView ivToImg;

  @NonNull
  public final ImageView ivTranslateBack;

  @NonNull
  public final CustomTextView tvFromLanguage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CustomTextView tvToLanguage;

  private ActivityOnlineBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView ctCopy,
      @NonNull CustomTextView ctTranslateText, @NonNull ImageView ivChange,
      @NonNull ImageView ivFromImg, @NonNull ImageView ivToImg,
      @NonNull ImageView ivTranslateBack, @NonNull CustomTextView tvFromLanguage,
      @NonNull TextView tvTitle, @NonNull CustomTextView tvToLanguage) {
    this.rootView = rootView;
    this.ctCopy = ctCopy;
    this.ctTranslateText = ctTranslateText;
    this.ivChange = ivChange;
    this.ivFromImg = ivFromImg;
    this.ivToImg = ivToImg;
    this.ivTranslateBack = ivTranslateBack;
    this.tvFromLanguage = tvFromLanguage;
    this.tvTitle = tvTitle;
    this.tvToLanguage = tvToLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout params; with true,
    // inflate would return the parent instead of the layout root, and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.activity_online, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stops at the first missing one; if both ct_copy and
   * tv_title are absent, only ct_copy is reported.
   */
  @NonNull
  public static ActivityOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ct_copy;
      CustomTextView ctCopy = ViewBindings.findChildViewById(rootView, id);
      if (ctCopy == null) {
        break missingId;
      }

      id = R.id.ct_translate_text;
      CustomTextView ctTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (ctTranslateText == null) {
        break missingId;
      }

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

      id = R.id.iv_translate_back;
      ImageView ivTranslateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateBack == null) {
        break missingId;
      }

      id = R.id.tv_from_language;
      CustomTextView tvFromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLanguage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_language;
      CustomTextView tvToLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvToLanguage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityOnlineBinding((LinearLayout) rootView, ctCopy, ctTranslateText, ivChange,
          ivFromImg, ivToImg, ivTranslateBack, tvFromLanguage, tvTitle, tvToLanguage);
    }
    // Reached only through break, so id still holds the last id assigned, which is the one not
    // found; getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
