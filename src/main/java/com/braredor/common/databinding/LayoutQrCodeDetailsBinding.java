/*
 * Binds the layout_qr_code_details layout, exposing sixteen views found under a LinearLayout root:
 * a Banner, a LottieAnimationView, a SwitchContentLayout, container layouts and text views.
 * inflate creates the hierarchy and hands it to bind. bind resolves each child by ID in the order
 * the fields are declared and builds the holder only when all sixteen are present. The first
 * absent view ends the lookups and raises a NullPointerException naming its resource, so removing
 * or renaming any of these IDs in the layout fails at bind time rather than later, when the view
 * is used.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.braredor.common.R;
import com.braredor.common.view.SwitchContentLayout;
import com.youth.banner.Banner;

public final class LayoutQrCodeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBottomRoot;

  @NonNull
  public final LinearLayout llCheckDetailsRoot;

  @NonNull
  public final LinearLayout llQrManufacturerName;

  @NonNull
  public final LinearLayout llQrProductName;

  @NonNull
  public final LinearLayout llQrSpecification;

  @NonNull
  public final LinearLayout llQrTime;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final SwitchContentLayout switchLayoutRoot;

  @NonNull
  public final AppCompatTextView tvCheckDetails;

  @NonNull
  public final AppCompatTextView tvManufacturerName;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvQrCopy;

  @NonNull
  public final AppCompatTextView tvQrSpecification;

  @NonNull
  public final AppCompatTextView tvQrStr;

  @NonNull
  public final AppCompatTextView tvQrTime;

  /**
   * Private; bind is the only caller, and it passes references already checked against null, in
   * the same order as the fields.
   */
  private LayoutQrCodeDetailsBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flBottomRoot, @NonNull LinearLayout llCheckDetailsRoot,
      @NonNull LinearLayout llQrManufacturerName, @NonNull LinearLayout llQrProductName,
      @NonNull LinearLayout llQrSpecification, @NonNull LinearLayout llQrTime,
      @NonNull LottieAnimationView lottieAnimation, @NonNull SwitchContentLayout switchLayoutRoot,
      @NonNull AppCompatTextView tvCheckDetails, @NonNull AppCompatTextView tvManufacturerName,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvQrCopy,
      @NonNull AppCompatTextView tvQrSpecification, @NonNull AppCompatTextView tvQrStr,
      @NonNull AppCompatTextView tvQrTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.flBottomRoot = flBottomRoot;
    this.llCheckDetailsRoot = llCheckDetailsRoot;
    this.llQrManufacturerName = llQrManufacturerName;
    this.llQrProductName = llQrProductName;
    this.llQrSpecification = llQrSpecification;
    this.llQrTime = llQrTime;
    this.lottieAnimation = lottieAnimation;
    this.switchLayoutRoot = switchLayoutRoot;
    this.tvCheckDetails = tvCheckDetails;
    this.tvManufacturerName = tvManufacturerName;
    this.tvProductName = tvProductName;
    this.tvQrCopy = tvQrCopy;
    this.tvQrSpecification = tvQrSpecification;
    this.tvQrStr = tvQrStr;
    this.tvQrTime = tvQrTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrCodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrCodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root itself, which bind requires; with
    // true the inflater would return the parent instead. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_qr_code_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrCodeDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it tells the error path which view was
    // missing.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw sixteen times.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_bottom_root;
      FrameLayout flBottomRoot = rootView.findViewById(id);
      if (flBottomRoot == null) {
        break missingId;
      }

      id = R.id.ll_check_details_root;
      LinearLayout llCheckDetailsRoot = rootView.findViewById(id);
      if (llCheckDetailsRoot == null) {
        break missingId;
      }

      id = R.id.ll_qr_manufacturer_name;
      LinearLayout llQrManufacturerName = rootView.findViewById(id);
      if (llQrManufacturerName == null) {
        break missingId;
      }

      id = R.id.ll_qr_product_name;
      LinearLayout llQrProductName = rootView.findViewById(id);
      if (llQrProductName == null) {
        break missingId;
      }

      id = R.id.ll_qr_specification;
      LinearLayout llQrSpecification = rootView.findViewById(id);
      if (llQrSpecification == null) {
        break missingId;
      }

      id = R.id.ll_qr_time;
      LinearLayout llQrTime = rootView.findViewById(id);
      if (llQrTime == null) {
        break missingId;
      }

      // Lookups go strictly in order, so if both lottieAnimation and tv_qr_time were missing, for
      // example, only lottieAnimation's ID is reported.
      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = rootView.findViewById(id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // The resource ID is switchLayout_root while the field is switchLayoutRoot; the error
      // message shows the resource ID name.
      id = R.id.switchLayout_root;
      SwitchContentLayout switchLayoutRoot = rootView.findViewById(id);
      if (switchLayoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_check_details;
      AppCompatTextView tvCheckDetails = rootView.findViewById(id);
      if (tvCheckDetails == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer_name;
      AppCompatTextView tvManufacturerName = rootView.findViewById(id);
      if (tvManufacturerName == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_qr_copy;
      AppCompatTextView tvQrCopy = rootView.findViewById(id);
      if (tvQrCopy == null) {
        break missingId;
      }

      id = R.id.tv_qr_specification;
      AppCompatTextView tvQrSpecification = rootView.findViewById(id);
      if (tvQrSpecification == null) {
        break missingId;
      }

      id = R.id.tv_qr_str;
      AppCompatTextView tvQrStr = rootView.findViewById(id);
      if (tvQrStr == null) {
        break missingId;
      }

      id = R.id.tv_qr_time;
      AppCompatTextView tvQrTime = rootView.findViewById(id);
      if (tvQrTime == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutQrCodeDetailsBinding((LinearLayout) rootView, banner, flBottomRoot,
          llCheckDetailsRoot, llQrManufacturerName, llQrProductName, llQrSpecification, llQrTime,
          lottieAnimation, switchLayoutRoot, tvCheckDetails, tvManufacturerName, tvProductName,
          tvQrCopy, tvQrSpecification, tvQrStr, tvQrTime);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message,
    // so the report names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
