/*
 * Binds the item_photo_translate layout: a CardView root and two TextViews found by ID. bind fills
 * rootLayout from the root itself instead of from a lookup, so getRoot and rootLayout return the
 * same object.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;

public final class ItemPhotoTranslateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same instance as rootView, so changes made through either reference affect the one card.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final TextView tvOriginalText;

  @NonNull
  public final TextView tvTranslateText;

  private ItemPhotoTranslateBinding(@NonNull CardView rootView, @NonNull CardView rootLayout,
      @NonNull TextView tvOriginalText, @NonNull TextView tvTranslateText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvOriginalText = tvOriginalText;
    this.tvTranslateText = tvTranslateText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the inflater uses parent only for layout parameters; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoTranslateBinding bind(@NonNull View rootView) {
    // The root card itself serves as rootLayout.
    CardView rootLayout = (CardView) rootView;

    int id;
    // id is set before each lookup so that, on a break, it names the text view that was not found,
    // for example tv_translate_text when only tv_original_text exists.
    missingId: {
      id = R.id.tv_original_text;
      TextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalText == null) {
        break missingId;
      }

      id = R.id.tv_translate_text;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      // A root that is not a CardView has already failed at the cast above, before either text
      // view was looked up.
      return new ItemPhotoTranslateBinding((CardView) rootView, rootLayout, tvOriginalText,
          tvTranslateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
