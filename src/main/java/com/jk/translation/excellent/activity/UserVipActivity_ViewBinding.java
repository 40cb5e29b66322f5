/*
 * Fills in UserVipActivity's @BindView fields by looking up each id in a root view and checking
 * the view's type, and clears them again in unbind. ButterKnife.bind(activity) returns an instance
 * of this class as the Unbinder that the activity keeps and releases in onDestroy.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.jk.translation.excellent.R;

public class UserVipActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private UserVipActivity target;

  public UserVipActivity_ViewBinding(UserVipActivity target) {
    // Uses the window's decor view as the root, so any id inside the activity's content layout is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UserVipActivity_ViewBinding(UserVipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is put into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvVipTextTips = Utils.findRequiredViewAsType(source, R.id.tv_vip_text_tips, "field 'tvVipTextTips'", TextView.class);
    target.payView = Utils.findRequiredViewAsType(source, R.id.payView, "field 'payView'", FufeiCommonPayView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.bottomPayContainer = Utils.findRequiredViewAsType(source, R.id.bottom_pay_container, "field 'bottomPayContainer'", RelativeLayout.class);
    target.ivBackToTop = Utils.findRequiredViewAsType(source, R.id.iv_back_to_top, "field 'ivBackToTop'", ImageView.class);
    target.tvSelectedPrice = Utils.findRequiredViewAsType(source, R.id.tv_selected_price, "field 'tvSelectedPrice'", TextView.class);
    target.tvSelectedType = Utils.findRequiredViewAsType(source, R.id.tv_selected_type, "field 'tvSelectedType'", TextView.class);
    // line is declared as a plain View, so only presence is checked, not type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvSelectedOriginalCost = Utils.findRequiredViewAsType(source, R.id.tv_selected_original_cost, "field 'tvSelectedOriginalCost'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UserVipActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references means any later access to these fields in the activity throws a
    // NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivUserAvatar = null;
    target.tvUserId = null;
    target.tvVipTextTips = null;
    target.payView = null;
    target.nestedScrollView = null;
    target.bottomPayContainer = null;
    target.ivBackToTop = null;
    target.tvSelectedPrice = null;
    target.tvSelectedType = null;
    target.line = null;
    target.tvSelectedOriginalCost = null;
    target.tvPay = null;
  }
}
