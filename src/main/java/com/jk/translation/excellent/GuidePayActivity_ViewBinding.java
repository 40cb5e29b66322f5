/*
 * Binds GuidePayActivity's six annotated view fields. The constructor looks each id up under the
 * given root view and assigns it to the activity, and unbind() nulls them all again; unbinding
 * twice throws.
 */
package com.jk.translation.excellent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.braredor.common.view.MyToolbar;

public class GuidePayActivity_ViewBinding implements Unbinder {
  private GuidePayActivity target;

  @UiThread
  public GuidePayActivity_ViewBinding(GuidePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePayActivity_ViewBinding(GuidePayActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rvUserVip = Utils.findRequiredViewAsType(source, R.id.rv_user_vip, "field 'rvUserVip'", RecyclerView.class);
    target.rvVipTool = Utils.findRequiredViewAsType(source, R.id.rv_vip_tool, "field 'rvVipTool'", RecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.payView = Utils.findRequiredViewAsType(source, R.id.payView, "field 'payView'", FufeiCommonPayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePayActivity target = this.target;
    // Clearing target on the first call is what makes a second unbind() throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.rvUserVip = null;
    target.rvVipTool = null;
    target.line = null;
    target.payView = null;
  }
}
