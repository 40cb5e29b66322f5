/*
 * Binds the fragment's crop view and progress bar for ButterKnife: the constructor finds both
 * views in source, failing if either is absent or of another type, and unbind clears them.
 */
package com.jk.translation.excellent.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public class PhotoCropFragment_ViewBinding implements Unbinder {
  private PhotoCropFragment target;

  public PhotoCropFragment_ViewBinding(PhotoCropFragment target, View source) {
    this.target = target;

    target.ivCropView = Utils.findRequiredViewAsType(source, R.id.iv_crop_view, "field 'ivCropView'", CropImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PhotoCropFragment target = this.target;
    // target is nulled on first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCropView = null;
    target.progressBar = null;
  }
}
