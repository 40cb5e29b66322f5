/*
 * Binds the dialog_camera_tips layout: a LinearLayout root with a CustomTextView, an ImageView, a
 * LottieAnimationView and two TextViews. inflate builds the layout and forwards its root to bind.
 * bind checks the five children in order and throws, naming the first missing one, so callers get
 * either a complete binding or an exception.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public final class DialogCameraTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctCamera;

  @NonNull
  public final ImageView imgClose;

  /**
   * The LottieAnimationView type comes from the Lottie library, so this view's class in the layout
   * must match it or extend it.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private DialogCameraTipsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView ctCamera, @NonNull ImageView imgClose,
      @NonNull LottieAnimationView lottieAnim, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctCamera = ctCamera;
    this.imgClose = imgClose;
    this.lottieAnim = lottieAnim;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so the inflater only derives layout params from the parent; the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_camera_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraTipsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup records its id before searching, so leaving the block early leaves id on the
    // missing child: if the first three children are found and tv_text is not, id is R.id.tv_text.
    missingId: {
      id = R.id.ct_camera;
      CustomTextView ctCamera = ViewBindings.findChildViewById(rootView, id);
      if (ctCamera == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      // The generic lookup casts to LottieAnimationView, so a view of another class under
      // lottie_anim throws ClassCastException rather than being reported as missing.
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after all five lookups succeed, and throws ClassCastException if it is
      // not a LinearLayout.
      return new DialogCameraTipsBinding((LinearLayout) rootView, ctCamera, imgClose, lottieAnim,
          tvText, tvTitle);
    }
    // Reporting the resource name rather than the integer id identifies which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
