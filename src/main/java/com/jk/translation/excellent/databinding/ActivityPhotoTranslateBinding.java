/*
 * Inflates or wraps the activity_photo_translate layout and keeps its root LinearLayout with
 * thirteen typed children, including a RecyclerView, a ShadowLayout and an ExtractTextImageView.
 * Either inflate overload creates the view tree and hands it to bind. bind resolves each child by
 * id in a fixed order and only calls the private constructor once all of them are found. Callers
 * that already own an inflated root, such as one set as content elsewhere, can call bind
 * themselves and skip inflation.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.ExtractTextImageView;
import com.lihang.ShadowLayout;

public final class ActivityPhotoTranslateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the declared LinearLayout type relies on the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLanguage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ExtractTextImageView ivImage;

  @NonNull
  public final ImageView ivLanguageChange;

  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final ShadowLayout llShareContainer;

  @NonNull
  public final RecyclerView rvTranslation;

  @NonNull
  public final AppCompatTextView tvCopyOriginalText;

  @NonNull
  public final AppCompatTextView tvCopyTranslation;

  @NonNull
  public final AppCompatTextView tvEditOriginalText;

  @NonNull
  public final TextView tvFromLanguage;

  @NonNull
  public final TextView tvToLanguage;

  /**
   * Declared as plain View, so whatever widget carries the id view satisfies the lookup without a
   * narrower cast.
   */
  @NonNull
  public final View view;

  /**
   * Private so that bind is the only way in, which guarantees each public field was checked for
   * null before assignment.
   */
  private ActivityPhotoTranslateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLanguage,
      @NonNull ImageView ivBack, @NonNull ExtractTextImageView ivImage,
      @NonNull ImageView ivLanguageChange, @NonNull LinearLayout llImageContainer,
      @NonNull ShadowLayout llShareContainer, @NonNull RecyclerView rvTranslation,
      @NonNull AppCompatTextView tvCopyOriginalText, @NonNull AppCompatTextView tvCopyTranslation,
      @NonNull AppCompatTextView tvEditOriginalText, @NonNull TextView tvFromLanguage,
      @NonNull TextView tvToLanguage, @NonNull View view) {
    this.rootView = rootView;
    this.cbLanguage = cbLanguage;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivLanguageChange = ivLanguageChange;
    this.llImageContainer = llImageContainer;
    this.llShareContainer = llShareContainer;
    this.rvTranslation = rvTranslation;
    this.tvCopyOriginalText = tvCopyOriginalText;
    this.tvCopyTranslation = tvCopyTranslation;
    this.tvEditOriginalText = tvEditOriginalText;
    this.tvFromLanguage = tvFromLanguage;
    this.tvToLanguage = tvToLanguage;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false; the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root; attaching
    // happens separately below so bind always receives the inflated tree.
    View root = inflater.inflate(R.layout.activity_photo_translate, parent, false);
    // A true flag with a null parent throws at addView, so callers asking to attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen lookups run in declaration order; whichever fails first decides the reported id and
   * the remaining ones are never checked.
   */
  @NonNull
  public static ActivityPhotoTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cb_language;
      // findChildViewById is generic, so the assigned type decides the cast; a view under
      // cb_language that is not a CheckBox throws ClassCastException here rather than taking the
      // missing-id path.
      CheckBox cbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cbLanguage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ExtractTextImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_language_change;
      ImageView ivLanguageChange = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageChange == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.ll_share_container;
      // ShadowLayout comes from a library rather than the platform, so the layout must use that
      // same class for this cast to succeed.
      ShadowLayout llShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShareContainer == null) {
        break missingId;
      }

      id = R.id.rv_translation;
      RecyclerView rvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (rvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_copy_original_text;
      AppCompatTextView tvCopyOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOriginalText == null) {
        break missingId;
      }

      id = R.id.tv_copy_translation;
      AppCompatTextView tvCopyTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTranslation == null) {
        break missingId;
      }

      id = R.id.tv_edit_original_text;
      AppCompatTextView tvEditOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvEditOriginalText == null) {
        break missingId;
      }

      id = R.id.tv_from_language;
      TextView tvFromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLanguage == null) {
        break missingId;
      }

      id = R.id.tv_to_language;
      TextView tvToLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvToLanguage == null) {
        break missingId;
      }

      id = R.id.view;
      // The id named view is looked up like any other; if it is missing, the error message names
      // view.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a LinearLayout; a root of another type fails
      // with ClassCastException even when every child was found.
      return new ActivityPhotoTranslateBinding((LinearLayout) rootView, cbLanguage, ivBack, ivImage,
          ivLanguageChange, llImageContainer, llShareContainer, rvTranslation, tvCopyOriginalText,
          tvCopyTranslation, tvEditOriginalText, tvFromLanguage, tvToLanguage, view);
    }
    // Only reached through break; id holds the failing lookup's value, and getResourceName maps it
    // to its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
