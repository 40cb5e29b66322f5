/*
 * Connects PhotoSortActivity's four view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the other searches the given
 * source view. findRequiredViewAsType fails when an id is missing or has another type.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;

public class PhotoSortActivity_ViewBinding implements Unbinder {
  private PhotoSortActivity target;

  public PhotoSortActivity_ViewBinding(PhotoSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoSortActivity_ViewBinding(PhotoSortActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenterText'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhotoSortActivity target = this.target;
    // unbind nulls the target before clearing the fields, so a second call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCenterText = null;
    target.tvRightText = null;
    target.mRecyclerView = null;
  }
}
