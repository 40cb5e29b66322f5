/*
 * Connects TestPaperActivity's four view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the other searches the given
 * source view. findRequiredViewAsType fails when an id is missing or has another type.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public class TestPaperActivity_ViewBinding implements Unbinder {
  private TestPaperActivity target;

  public TestPaperActivity_ViewBinding(TestPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestPaperActivity_ViewBinding(TestPaperActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenterText'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    TestPaperActivity target = this.target;
    // The target is nulled before the fields, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCenterText = null;
    target.ivImage = null;
    target.tvFinish = null;
  }
}
