/*
 * Binds the item_image_filter layout, whose root is a MyRelativeView, to a RoundCornerImageView, a
 * CustomTextView and a TextView. inflate builds the view tree, optionally adds it to the parent,
 * then delegates to bind. bind looks the three children up by ID in the order image, iv_filter_bg,
 * tv_title and throws NullPointerException on the first one that is absent.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.view.MyRelativeView;
import com.braredor.common.view.RoundCornerImageView;

public final class ItemImageFilterBinding implements ViewBinding {
  @NonNull
  private final MyRelativeView rootView;

  @NonNull
  public final RoundCornerImageView image;

  /**
   * The view under iv_filter_bg must be a CustomTextView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CustomTextView ivFilterBg;

  @NonNull
  public final TextView tvTitle;

  private ItemImageFilterBinding(@NonNull MyRelativeView rootView,
      @NonNull RoundCornerImageView image, @NonNull CustomTextView ivFilterBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.ivFilterBg = ivFilterBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MyRelativeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the binding controls attaching; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_image_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_filter_bg;
      CustomTextView ivFilterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast requires the layout root
      // to be a MyRelativeView.
      return new ItemImageFilterBinding((MyRelativeView) rootView, image, ivFilterBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
