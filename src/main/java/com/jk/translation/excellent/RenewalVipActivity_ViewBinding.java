/*
 * Looks up RenewalVipActivity's rootLayout, payView and imgClose by id, in the decor view or a
 * given root, and writes them into its fields; unbind sets them back to null.
 */
package com.jk.translation.excellent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.fufeicommon.views.FufeiCommonPayView;

public class RenewalVipActivity_ViewBinding implements Unbinder {
  private RenewalVipActivity target;

  public RenewalVipActivity_ViewBinding(RenewalVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenewalVipActivity_ViewBinding(RenewalVipActivity target, View source) {
    this.target = target;

    // Each required lookup fails, naming the quoted field, when the id is missing or the view has
    // another class.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.payView = Utils.findRequiredViewAsType(source, R.id.payView, "field 'payView'", FufeiCommonPayView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    RenewalVipActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.payView = null;
    target.imgClose = null;
  }
}
