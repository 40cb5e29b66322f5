/*
 * Wraps R.layout.activity_long_image_pdf, a RelativeLayout tree, exposing seven of its views as
 * final fields, among them an ImageView, a ProgressBar, a nested RelativeLayout and a
 * SketchImageView. inflate and bind work together: inflate produces the tree, and bind turns it
 * into a holder only when every required ID resolves. When one is missing, bind throws
 * NullPointerException instead of returning a partial holder.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braredor.common.R;
import com.braredor.common.view.CustomTextView;
import com.lihang.ShadowLayout;

import me.panpf.sketch.SketchImageView;

public final class ActivityLongImagePdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView ctSharePdf;

  @NonNull
  public final ShadowLayout flBottomLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final SketchImageView sivImg;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView and rlTopLayout are both RelativeLayout, so the compiler cannot catch their order
   * being swapped in this call.
   */
  private ActivityLongImagePdfBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView ctSharePdf, @NonNull ShadowLayout flBottomLayout,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlTopLayout, @NonNull SketchImageView sivImg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctSharePdf = ctSharePdf;
    this.flBottomLayout = flBottomLayout;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rlTopLayout = rlTopLayout;
    this.sivImg = sivImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongImagePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate: the root keeps no layout_ attributes, because no parent exists to
    // build LayoutParams from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongImagePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root of the layout rather than the parent, because attaching is not requested
    // from the inflater.
    View root = inflater.inflate(R.layout.activity_long_image_pdf, parent, false);
    if (attachToParent) {
      // Must follow inflate so that bind is still given the layout root; a null parent here raises
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongImagePdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in alphabetical order of ID name, and the earliest missing one stops the
    // block.
    missingId: {
      id = R.id.ct_share_pdf;
      CustomTextView ctSharePdf = rootView.findViewById(id);
      if (ctSharePdf == null) {
        break missingId;
      }

      id = R.id.fl_bottom_layout;
      ShadowLayout flBottomLayout = rootView.findViewById(id);
      if (flBottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Because findViewById tests rootView before its children, this would return the root itself
      // if the root carried rl_top_layout.
      id = R.id.rl_top_layout;
      RelativeLayout rlTopLayout = rootView.findViewById(id);
      if (rlTopLayout == null) {
        break missingId;
      }

      id = R.id.siv_img;
      SketchImageView sivImg = rootView.findViewById(id);
      if (sivImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView needs a RelativeLayout root; any other root type throws
      // ClassCastException.
      return new ActivityLongImagePdfBinding((RelativeLayout) rootView, ctSharePdf, flBottomLayout,
          ivBack, progressBar, rlTopLayout, sivImg, tvTitle);
    }
    // If only tv_title is absent, every earlier lookup succeeds and the message names the ID
    // ending in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
