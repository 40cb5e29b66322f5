/*
 * Butter Knife view binder for PhotoEditFragment. The constructor fills ivImage and progressBar
 * from the inflated view, and unbind clears them again.
 */
package com.jk.translation.excellent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;

public class PhotoEditFragment_ViewBinding implements Unbinder {
  private PhotoEditFragment target;

  public PhotoEditFragment_ViewBinding(PhotoEditFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain both views.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PhotoEditFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.progressBar = null;
  }
}
