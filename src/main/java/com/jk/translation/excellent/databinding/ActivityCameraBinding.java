/*
 * Connects the activity_camera layout to typed view references: inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and passes the views to the
 * private constructor. getRoot then returns the same LinearLayout that bind received. A child
 * absent from the tree makes bind throw rather than return a partial binding, so every public
 * field is non-null once an instance exists.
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

import com.jk.camera.CameraView;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.view.CertificatesView;
import com.braredor.common.view.CertificatesTypeFrameView;
import com.braredor.common.view.CustomTextView;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The inflated or bound root that getRoot returns; it is the same object as llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraTextTips;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CertificatesTypeFrameView certificatesTypeLayout;

  @NonNull
  public final CertificatesView certificatesView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivMultipleAnimation;

  @NonNull
  public final ImageView ivMultipleImg;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llFileTypeLayout;

  /**
   * Not found by id: bind casts the root itself into this field, so it and rootView are one view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSingleOrMultipleLayout;

  @NonNull
  public final TextView tvFileTypeText;

  @NonNull
  public final CustomTextView tvFinish;

  @NonNull
  public final TextView tvMultipleModel;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvSingleModel;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull TextView cameraTextTips,
      @NonNull CameraView cameraView, @NonNull CertificatesTypeFrameView certificatesTypeLayout,
      @NonNull CertificatesView certificatesView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivMultipleAnimation, @NonNull ImageView ivMultipleImg,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llFileTypeLayout,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSingleOrMultipleLayout,
      @NonNull TextView tvFileTypeText, @NonNull CustomTextView tvFinish,
      @NonNull TextView tvMultipleModel, @NonNull TextView tvPicture,
      @NonNull TextView tvSingleModel) {
    this.rootView = rootView;
    this.cameraTextTips = cameraTextTips;
    this.cameraView = cameraView;
    this.certificatesTypeLayout = certificatesTypeLayout;
    this.certificatesView = certificatesView;
    this.ivCamera = ivCamera;
    this.ivMultipleAnimation = ivMultipleAnimation;
    this.ivMultipleImg = ivMultipleImg;
    this.llBottomLayout = llBottomLayout;
    this.llFileTypeLayout = llFileTypeLayout;
    this.llRoot = llRoot;
    this.llSingleOrMultipleLayout = llSingleOrMultipleLayout;
    this.tvFileTypeText = tvFileTypeText;
    this.tvFinish = tvFinish;
    this.tvMultipleModel = tvMultipleModel;
    this.tvPicture = tvPicture;
    this.tvSingleModel = tvSingleModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is not attached to any container.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than parent; a
    // given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order; the first lookup that returns null leaves its id in
   * id and leaves the labeled block, and the code after the block turns that id into the exception
   * message.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the return, so reaching the end of the method always means
    // a view was missing.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still names the view that
      // failed.
      id = R.id.camera_text_tips;
      TextView cameraTextTips = ViewBindings.findChildViewById(rootView, id);
      if (cameraTextTips == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.certificates_type_layout;
      CertificatesTypeFrameView certificatesTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificatesTypeLayout == null) {
        break missingId;
      }

      id = R.id.certificatesView;
      CertificatesView certificatesView = ViewBindings.findChildViewById(rootView, id);
      if (certificatesView == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_multiple_animation;
      ImageView ivMultipleAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivMultipleAnimation == null) {
        break missingId;
      }

      id = R.id.iv_multiple_img;
      ImageView ivMultipleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMultipleImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_file_type_layout;
      LinearLayout llFileTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFileTypeLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails here with ClassCastException,
      // before the remaining lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_single_or_multiple_layout;
      LinearLayout llSingleOrMultipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSingleOrMultipleLayout == null) {
        break missingId;
      }

      id = R.id.tv_file_type_text;
      TextView tvFileTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeText == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      CustomTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_multiple_model;
      TextView tvMultipleModel = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleModel == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_single_model;
      TextView tvSingleModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleModel == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and, through llRoot, as a child
      // field.
      return new ActivityCameraBinding((LinearLayout) rootView, cameraTextTips, cameraView,
          certificatesTypeLayout, certificatesView, ivCamera, ivMultipleAnimation, ivMultipleImg,
          llBottomLayout, llFileTypeLayout, llRoot, llSingleOrMultipleLayout, tvFileTypeText,
          tvFinish, tvMultipleModel, tvPicture, tvSingleModel);
    }
    // getResourceName gives the full package:type/entry form, e.g. a missing tv_finish yields a
    // message ending in id/tv_finish.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
