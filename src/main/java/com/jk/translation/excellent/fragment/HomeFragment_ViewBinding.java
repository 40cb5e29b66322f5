/*
 * Binds each view field of HomeFragment to its layout view by id and clears those fields again.
 * The constructor looks up each view with findRequiredViewAsType, which throws if the id is
 * missing from source or the view has another type. unbind sets every field back to null.
 */
package com.jk.translation.excellent.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.flOnlineTranslate = Utils.findRequiredViewAsType(source, R.id.fl_online_translate, "field 'flOnlineTranslate'", FrameLayout.class);
    target.flCameraTranslate = Utils.findRequiredViewAsType(source, R.id.fl_camera_translate, "field 'flCameraTranslate'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.flCenterLayout = Utils.findRequiredViewAsType(source, R.id.fl_center_layout, "field 'flCenterLayout'", FrameLayout.class);
    target.cvOpenVip = Utils.findRequiredViewAsType(source, R.id.cv_open_vip, "field 'cvOpenVip'", CustomTextView.class);
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivFree = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'ivFree'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here with
    // IllegalStateException instead of running the clear-out again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.flOnlineTranslate = null;
    target.flCameraTranslate = null;
    target.mRecyclerView = null;
    target.ivVip = null;
    target.flCenterLayout = null;
    target.cvOpenVip = null;
    target.historyRecyclerView = null;
    target.tvMore = null;
    target.ivFree = null;
  }
}
