/*
 * Binds seventeen views of CameraActivity's layout into its fields by id and clears them on
 * unbind. The one-argument constructor searches the window's decor view, the two-argument form any
 * given root. Each lookup goes through ButterKnife's findRequiredViewAsType, which fails with the
 * quoted field name when an id is missing or the view has another class, so the layout must hold
 * all these ids with matching view types.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jk.camera.CameraView;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.view.CertificatesView;
import com.braredor.common.view.CertificatesTypeFrameView;
import com.braredor.common.view.CustomTextView;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  /**
   * The lookups run at once against the decor view, so the content view must already be set.
   */
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // The fields are written directly from this class, so they cannot be private in
    // CameraActivity.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvCropText = Utils.findRequiredViewAsType(source, R.id.tv_crop_text, "field 'tvCropText'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    target.tvFileTypeText = Utils.findRequiredViewAsType(source, R.id.tv_file_type_text, "field 'tvFileTypeText'", TextView.class);
    target.llSingleOrMultipleLayout = Utils.findRequiredViewAsType(source, R.id.ll_single_or_multiple_layout, "field 'llSingleOrMultipleLayout'", LinearLayout.class);
    target.llFileTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_file_type_layout, "field 'llFileTypeLayout'", LinearLayout.class);
    target.tvSingleModel = Utils.findRequiredViewAsType(source, R.id.tv_single_model, "field 'tvSingleModel'", TextView.class);
    target.tvMultipleModel = Utils.findRequiredViewAsType(source, R.id.tv_multiple_model, "field 'tvMultipleModel'", TextView.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    // tv_finish must be a CustomTextView in this layout, while CertificatesDetailActivity binds an
    // id of the same name as a plain TextView.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", CustomTextView.class);
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieView'", LottieAnimationView.class);
    target.ivMultipleAnimation = Utils.findRequiredViewAsType(source, R.id.iv_multiple_animation, "field 'ivMultipleAnimation'", ImageView.class);
    target.cameraTextTips = Utils.findRequiredViewAsType(source, R.id.camera_text_tips, "field 'cameraTextTips'", TextView.class);
    // Two custom views from different packages; the layout classes must match these exactly or the
    // lookup fails.
    target.certificatesTypeLayout = Utils.findRequiredViewAsType(source, R.id.certificates_type_layout, "field 'certificatesTypeLayout'", CertificatesTypeFrameView.class);
    target.certificatesView = Utils.findRequiredViewAsType(source, R.id.certificatesView, "field 'certificatesView'", CertificatesView.class);
  }

  /**
   * Clearing target first makes a second unbind throw IllegalStateException instead of nulling the
   * fields again.
   */
  @Override
  public void unbind() {
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the activity drops its references to the views; any use after
    // unbind sees null.
    target.tvLeftText = null;
    target.tvCropText = null;
    target.tvRightText = null;
    target.cameraView = null;
    target.tvFileTypeText = null;
    target.llSingleOrMultipleLayout = null;
    target.llFileTypeLayout = null;
    target.tvSingleModel = null;
    target.tvMultipleModel = null;
    target.tvPicture = null;
    target.ivCamera = null;
    target.tvFinish = null;
    target.lottieView = null;
    target.ivMultipleAnimation = null;
    target.cameraTextTips = null;
    target.certificatesTypeLayout = null;
    target.certificatesView = null;
  }
}
