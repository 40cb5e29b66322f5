/*
 * Gives typed, final access to nine required views inside a layout with a LinearLayout root,
 * including views from an external camera package. Callers either inflate, which creates the tree
 * and passes it straight to bind, or call bind on a tree they already hold. bind resolves the ids
 * one after another and stops at the first one it cannot find. As a result, an instance exists
 * only when every view is present.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.jk.camera.CameraView;
import com.jk.camera.QrResultView;
import com.braredor.common.R;

public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final FrameLayout flCameraRoot;

  @NonNull
  public final AppCompatTextView flashOnOrClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final QrResultView qrResultView;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final AppCompatTextView tvPhotoAlbum;

  @NonNull
  public final AppCompatTextView tvScanCode;

  /**
   * Private, so an instance can only come from bind, which has already null-checked each argument.
   * Two ImageView and three AppCompatTextView parameters share types, so a swapped argument would
   * still compile.
   */
  private ActivityQrCodeBinding(@NonNull LinearLayout rootView, @NonNull CameraView camera,
      @NonNull FrameLayout flCameraRoot, @NonNull AppCompatTextView flashOnOrClose,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage, @NonNull QrResultView qrResultView,
      @NonNull RelativeLayout rlTopContainer, @NonNull AppCompatTextView tvPhotoAlbum,
      @NonNull AppCompatTextView tvScanCode) {
    this.rootView = rootView;
    this.camera = camera;
    this.flCameraRoot = flCameraRoot;
    this.flashOnOrClose = flashOnOrClose;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.qrResultView = qrResultView;
    this.rlTopContainer = rlTopContainer;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.tvScanCode = tvScanCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach; the inflater then ignores the root's own layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false whatever the caller asks, so bind always gets the new root and
    // not the parent. Adding to the parent is done by hand, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in the order below. With camera and tv_scan_code both absent, the message
    // reports camera, the first one reached.
    missingId: {
      id = R.id.camera;
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.fl_camera_root;
      FrameLayout flCameraRoot = rootView.findViewById(id);
      if (flCameraRoot == null) {
        break missingId;
      }

      id = R.id.flash_on_or_close;
      AppCompatTextView flashOnOrClose = rootView.findViewById(id);
      if (flashOnOrClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.qrResultView;
      QrResultView qrResultView = rootView.findViewById(id);
      if (qrResultView == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = rootView.findViewById(id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_photo_album;
      AppCompatTextView tvPhotoAlbum = rootView.findViewById(id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_scan_code;
      AppCompatTextView tvScanCode = rootView.findViewById(id);
      if (tvScanCode == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout; otherwise this cast throws
      // ClassCastException after all lookups succeeded.
      return new ActivityQrCodeBinding((LinearLayout) rootView, camera, flCameraRoot,
          flashOnOrClose, ivClose, ivImage, qrResultView, rlTopContainer, tvPhotoAlbum, tvScanCode);
    }
    // The id left in id at the break is the one that failed; getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
