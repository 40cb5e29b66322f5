/*
 * Holds direct references to the views of the item_file_translate layout: a CardView root plus
 * eight child views looked up by ID. Callers either use an inflate overload, which inflates the
 * layout and hands the root to bind, or call bind on a view that is already inflated. Both paths
 * end in the private constructor, so each public field is set once and is never null. bind looks
 * the children up in a fixed order and stops at the first ID it cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public final class ItemFileTranslateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final CustomTextView ctFilePreview;

  @NonNull
  public final CustomTextView ctInputFile;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, which has already checked that each argument is non-null.
   */
  private ItemFileTranslateBinding(@NonNull CardView rootView, @NonNull ImageView checkbox,
      @NonNull CustomTextView ctFilePreview, @NonNull CustomTextView ctInputFile,
      @NonNull ImageView ivImg, @NonNull LinearLayout llBottomLayout, @NonNull TextView tvName,
      @NonNull TextView tvSize, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ctFilePreview = ctFilePreview;
    this.ctInputFile = ctInputFile;
    this.ivImg = ivImg;
    this.llBottomLayout = llBottomLayout;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root's layout parameters from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build matching layout parameters and never attaches here;
    // addView below does the attaching, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_file_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileTranslateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first missing view;
    // for example, if ct_input_file is absent, checkbox and ct_file_preview succeed and the
    // exception names ct_input_file.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ct_file_preview;
      CustomTextView ctFilePreview = ViewBindings.findChildViewById(rootView, id);
      if (ctFilePreview == null) {
        break missingId;
      }

      id = R.id.ct_input_file;
      CustomTextView ctInputFile = ViewBindings.findChildViewById(rootView, id);
      if (ctInputFile == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new ItemFileTranslateBinding((CardView) rootView, checkbox, ctFilePreview, ctInputFile,
          ivImg, llBottomLayout, tvName, tvSize, tvTime);
    }
    // Turns the integer ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
