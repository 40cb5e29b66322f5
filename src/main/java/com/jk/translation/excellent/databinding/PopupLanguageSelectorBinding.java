/*
 * Binds the popup_language_selector layout, a LinearLayout root holding an ImageView, two
 * AppCompatTextViews and two WheelView pickers from the wheelview library. Callers inflate through
 * either overload or bind an existing view. bind looks up iv_change, tv_cancel, tv_confirm,
 * wh_from and wh_to in that order, and the binding exists only if every one is found. A missing ID
 * stops the sequence at once and is reported by name in a NullPointerException.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.jk.translation.excellent.R;

public final class PopupLanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Both pickers are WheelView instances found under separate IDs; the binding keeps them as
   * independent fields and holds no state tying them together.
   */
  @NonNull
  public final WheelView whFrom;

  @NonNull
  public final WheelView whTo;

  private PopupLanguageSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChange, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull WheelView whFrom, @NonNull WheelView whTo) {
    this.rootView = rootView;
    this.ivChange = ivChange;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.whFrom = whFrom;
    this.whTo = whTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach; addView below does so only when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_language_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLanguageSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first null, so later views are not searched; if wh_from is absent,
    // wh_to is never looked up and the message names wh_from.
    missingId: {
      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wh_from;
      WheelView whFrom = ViewBindings.findChildViewById(rootView, id);
      if (whFrom == null) {
        break missingId;
      }

      id = R.id.wh_to;
      WheelView whTo = ViewBindings.findChildViewById(rootView, id);
      if (whTo == null) {
        break missingId;
      }

      return new PopupLanguageSelectorBinding((LinearLayout) rootView, ivChange, tvCancel,
          tvConfirm, whFrom, whTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
