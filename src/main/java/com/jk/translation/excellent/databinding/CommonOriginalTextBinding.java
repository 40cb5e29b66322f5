/*
 * Gives typed access to the copy card, the text input, two image views and two text views of the
 * common_original_text layout, whose root is a FrameLayout. Both inflate overloads inflate the
 * layout and call bind. bind looks up six children by id in a fixed order and throws naming the
 * first one missing, so every field of a built instance is non-null.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;

public final class CommonOriginalTextBinding implements ViewBinding {
  /**
   * FrameLayout root returned by getRoot; bind casts to this type after the six lookups.
   */
  private final FrameLayout rootView;

  public final CardView cvTextCopy;

  /**
   * The view with id et_original_text must be an EditText, because bind assigns the lookup result
   * to this type.
   */
  public final EditText etOriginalText;

  public final ImageView ivClearText;

  public final ImageView ivClose;

  public final TextView tvClickTranslate;

  public final TextView tvCopyText;

  private CommonOriginalTextBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvTextCopy, @NonNull EditText etOriginalText,
      @NonNull ImageView ivClearText, @NonNull ImageView ivClose,
      @NonNull TextView tvClickTranslate, @NonNull TextView tvCopyText) {
    this.rootView = rootView;
    this.cvTextCopy = cvTextCopy;
    this.etOriginalText = etOriginalText;
    this.ivClearText = ivClearText;
    this.ivClose = ivClose;
    this.tvClickTranslate = tvClickTranslate;
    this.tvCopyText = tvCopyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonOriginalTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonOriginalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens below on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.common_original_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonOriginalTextBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with id naming that view. The
    // remaining lookups are skipped.
    missingId: {
      // cv_text_copy is checked first, so if it and later views are all missing, only cv_text_copy
      // is named.
      id = R.id.cv_text_copy;
      CardView cvTextCopy = ViewBindings.findChildViewById(rootView, id);
      if (cvTextCopy == null) {
        break missingId;
      }

      id = R.id.et_original_text;
      EditText etOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (etOriginalText == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_click_translate;
      TextView tvClickTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvClickTranslate == null) {
        break missingId;
      }

      id = R.id.tv_copy_text;
      TextView tvCopyText = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyText == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all lookups, so a missing child is reported before a root
      // of the wrong type throws ClassCastException.
      return new CommonOriginalTextBinding((FrameLayout) rootView, cvTextCopy, etOriginalText,
          ivClearText, ivClose, tvClickTranslate, tvCopyText);
    }
    // Converts the failing integer id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
