/*
 * Binds the item_translate_history layout: a CardView root, a plain View with the ID line, and
 * four TextViews. The inflate overloads inflate the layout without letting the inflater attach it,
 * add it to the parent themselves if asked, and pass the root to bind. bind resolves the five
 * children in order. It either returns a fully populated binding or throws NullPointerException
 * carrying the resource name of the first ID it could not find.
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

public final class ItemTranslateHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed only as View, so any view class can carry this ID without a cast failure in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAfterLanguage;

  @NonNull
  public final TextView tvAfterText;

  @NonNull
  public final TextView tvBeforeLanguage;

  @NonNull
  public final TextView tvBeforeText;

  private ItemTranslateHistoryBinding(@NonNull CardView rootView, @NonNull View line,
      @NonNull TextView tvAfterLanguage, @NonNull TextView tvAfterText,
      @NonNull TextView tvBeforeLanguage, @NonNull TextView tvBeforeText) {
    this.rootView = rootView;
    this.line = line;
    this.tvAfterLanguage = tvAfterLanguage;
    this.tvAfterText = tvAfterText;
    this.tvBeforeLanguage = tvBeforeLanguage;
    this.tvBeforeText = tvBeforeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_translate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslateHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order line, tv_after_language, tv_after_text, tv_before_language,
    // tv_before_text; for example, a layout lacking both before fields reports tv_before_language.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_after_language;
      TextView tvAfterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterLanguage == null) {
        break missingId;
      }

      id = R.id.tv_after_text;
      TextView tvAfterText = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterText == null) {
        break missingId;
      }

      id = R.id.tv_before_language;
      TextView tvBeforeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_before_text;
      TextView tvBeforeText = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeText == null) {
        break missingId;
      }

      // The CardView cast is the last check, so a different root type throws ClassCastException
      // only after all five children were found.
      return new ItemTranslateHistoryBinding((CardView) rootView, line, tvAfterLanguage, tvAfterText,
          tvBeforeLanguage, tvBeforeText);
    }
    // getResourceName expands the integer id to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
