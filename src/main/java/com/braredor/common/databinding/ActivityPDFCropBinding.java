/*
 * Binds a layout whose root is a LinearLayout to eight required child views, exposed as final
 * typed fields. Both inflate overloads create the view tree and pass it to bind. bind resolves
 * every id in a fixed order and either builds the instance or throws on the first id it cannot
 * find. Each reference is set once, so a binding stays tied to the one tree it was built from.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.braredor.common.R;
import com.braredor.common.smartcropper.view.CropImageView;
import com.braredor.common.view.CustomTextView;
import com.lihang.ShadowLayout;

public final class ActivityPDFCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CustomTextView imgNext;

  @NonNull
  public final CropImageView ivCrop;

  @NonNull
  public final ShadowLayout llContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAllCrop;

  @NonNull
  public final RadioButton rbAutoCrop;

  @NonNull
  public final AppCompatTextView tvRotate;

  /**
   * Only bind calls this, after null-checking every view, which is why each field can be marked
   * NonNull.
   */
  private ActivityPDFCropBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull CustomTextView imgNext, @NonNull CropImageView ivCrop,
      @NonNull ShadowLayout llContainer, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbAllCrop, @NonNull RadioButton rbAutoCrop,
      @NonNull AppCompatTextView tvRotate) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.imgNext = imgNext;
    this.ivCrop = ivCrop;
    this.llContainer = llContainer;
    this.radioGroup = radioGroup;
    this.rbAllCrop = rbAllCrop;
    this.rbAutoCrop = rbAutoCrop;
    this.tvRotate = tvRotate;
  }

  /**
   * Returns the LinearLayout that bind received, the top of the tree that every other field points
   * into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPDFCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_* attributes on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPDFCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so bind receives the new root rather than the
    // parent. A non-null parent only supplies layout params. Attaching is done by hand below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_p_d_f_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPDFCropBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in the order below, so the message names the first absent id. For example, if
    // both iv_crop and tv_rotate are missing, it reports iv_crop.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.img_next;
      CustomTextView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      CropImageView ivCrop = rootView.findViewById(id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ShadowLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_all_crop;
      RadioButton rbAllCrop = rootView.findViewById(id);
      if (rbAllCrop == null) {
        break missingId;
      }

      id = R.id.rb_auto_crop;
      RadioButton rbAutoCrop = rootView.findViewById(id);
      if (rbAutoCrop == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      AppCompatTextView tvRotate = rootView.findViewById(id);
      if (tvRotate == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast throws ClassCastException
      // even though every child was found.
      return new ActivityPDFCropBinding((LinearLayout) rootView, bottomLayout, imgNext, ivCrop,
          llContainer, radioGroup, rbAllCrop, rbAutoCrop, tvRotate);
    }
    // getResourceName renders the failed numeric id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
