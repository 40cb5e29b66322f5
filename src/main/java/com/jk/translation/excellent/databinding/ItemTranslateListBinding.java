/*
 * Binds the item_translate_list layout, whose CardView root holds an ImageView and three TextViews
 * found by ID. Callers inflate through either overload or bind an existing view. bind checks
 * checkbox, tv_after_text, tv_before_text and tv_translate_language in that order and only then
 * builds the binding, so no public field is ever null.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;

public final class ItemTranslateListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView tvAfterText;

  @NonNull
  public final TextView tvBeforeText;

  @NonNull
  public final TextView tvTranslateLanguage;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemTranslateListBinding(@NonNull CardView rootView, @NonNull ImageView checkbox,
      @NonNull TextView tvAfterText, @NonNull TextView tvBeforeText,
      @NonNull TextView tvTranslateLanguage) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvAfterText = tvAfterText;
    this.tvBeforeText = tvBeforeText;
    this.tvTranslateLanguage = tvTranslateLanguage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches when asked and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_translate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslateListBinding bind(@NonNull View rootView) {
    int id;
    // If several IDs are absent, the message names the earliest in lookup order, because the block
    // is left at the first failure before id is reassigned again.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_after_text;
      TextView tvAfterText = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterText == null) {
        break missingId;
      }

      id = R.id.tv_before_text;
      TextView tvBeforeText = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeText == null) {
        break missingId;
      }

      id = R.id.tv_translate_language;
      TextView tvTranslateLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateLanguage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a CardView.
      return new ItemTranslateListBinding((CardView) rootView, checkbox, tvAfterText, tvBeforeText,
          tvTranslateLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
