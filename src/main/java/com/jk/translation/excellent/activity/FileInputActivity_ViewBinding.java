/*
 * Butter Knife view binder for FileInputActivity. The constructor looks up each required view in
 * the layout by id and stores it in the activity's package-private fields. unbind clears those
 * fields again. Binding must happen after the layout is set, and unbind may run only once.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.view.MyToolbar;
import com.braredor.common.view.SwitchContentLayout;

public class FileInputActivity_ViewBinding implements Unbinder {
  private FileInputActivity target;

  @UiThread
  public FileInputActivity_ViewBinding(FileInputActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the layout must
    // already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileInputActivity_ViewBinding(FileInputActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so a bad layout stops binding here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.sclAllDocument = Utils.findRequiredViewAsType(source, R.id.scl_all_document, "field 'sclAllDocument'", SwitchContentLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rlWxLayout = Utils.findRequiredViewAsType(source, R.id.rl_wx_layout, "field 'rlWxLayout'", RelativeLayout.class);
    target.rlQqLayout = Utils.findRequiredViewAsType(source, R.id.rl_qq_layout, "field 'rlQqLayout'", RelativeLayout.class);
    target.rlQyWxLayout = Utils.findRequiredViewAsType(source, R.id.rl_qy_wx_layout, "field 'rlQyWxLayout'", RelativeLayout.class);
    target.rlDdLayout = Utils.findRequiredViewAsType(source, R.id.rl_dd_layout, "field 'rlDdLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileInputActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the guard above catches any repeated call.
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object lives
    // on.
    target.toolbar = null;
    target.sclAllDocument = null;
    target.mRecyclerView = null;
    target.rlWxLayout = null;
    target.rlQqLayout = null;
    target.rlQyWxLayout = null;
    target.rlDdLayout = null;
  }
}
