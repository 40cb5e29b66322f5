/*
 * Holds typed references to the views of the activity_user_vip layout, each found once by id. Both
 * inflate methods build the view tree from that layout and pass its root to bind. bind looks up
 * seventeen required child views in a fixed order, stops at the first absent one, and otherwise
 * hands them all to the private constructor. Every field is therefore non-null and never
 * reassigned, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.jk.translation.excellent.R;
import com.lihang.ShadowLayout;

public final class ActivityUserVipBinding implements ViewBinding {
  /**
   * Top of the layout. bind casts whatever view it is given to LinearLayout, so a root of another
   * type fails with a ClassCastException after all lookups succeed, rather than with a
   * missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor from a lookup that bind has
   * already checked against null, so callers can use it without null checks.
   */
  @NonNull
  public final RelativeLayout bottomPayContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackToTop;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final ShadowLayout llBottomPayContainer;

  @NonNull
  public final NestedScrollView nsvScrollView;

  @NonNull
  public final FufeiCommonPayView payView;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView tvSelectedOriginalCost;

  @NonNull
  public final AppCompatTextView tvSelectedPrice;

  @NonNull
  public final AppCompatTextView tvSelectedType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVipTextTips;

  @NonNull
  public final RecyclerView vipRecyclerview;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after verifying
   * every lookup; the constructor only stores the references it receives.
   */
  private ActivityUserVipBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomPayContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackToTop, @NonNull ImageView ivUserAvatar, @NonNull View line,
      @NonNull ShadowLayout llBottomPayContainer, @NonNull NestedScrollView nsvScrollView,
      @NonNull FufeiCommonPayView payView, @NonNull AppCompatTextView tvPay,
      @NonNull AppCompatTextView tvSelectedOriginalCost,
      @NonNull AppCompatTextView tvSelectedPrice, @NonNull AppCompatTextView tvSelectedType,
      @NonNull TextView tvTitle, @NonNull TextView tvUserId, @NonNull TextView tvVipTextTips,
      @NonNull RecyclerView vipRecyclerview, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomPayContainer = bottomPayContainer;
    this.ivBack = ivBack;
    this.ivBackToTop = ivBackToTop;
    this.ivUserAvatar = ivUserAvatar;
    this.line = line;
    this.llBottomPayContainer = llBottomPayContainer;
    this.nsvScrollView = nsvScrollView;
    this.payView = payView;
    this.tvPay = tvPay;
    this.tvSelectedOriginalCost = tvSelectedOriginalCost;
    this.tvSelectedPrice = tvSelectedPrice;
    this.tvSelectedType = tvSelectedType;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.tvVipTextTips = tvVipTextTips;
    this.vipRecyclerview = vipRecyclerview;
    this.webView = webView;
  }

  /**
   * Returns the LinearLayout passed to bind, typed more narrowly than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root receives no layout params from a container and is not attached;
   * the caller places it.
   */
  @NonNull
  public static ActivityUserVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the inflater returns the layout's own root; passing true
   * would return parent instead, and bind would search the wrong tree. parent still supplies
   * layout params, and when attachToParent is true it must be non-null because addView is called
   * on it.
   */
  @NonNull
  public static ActivityUserVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order of the fields: if both iv_back and webView are absent, only
      // iv_back is reported, because the block is left at the first failure.
      id = R.id.bottom_pay_container;
      RelativeLayout bottomPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomPayContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_to_top;
      ImageView ivBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToTop == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom_pay_container;
      ShadowLayout llBottomPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPayContainer == null) {
        break missingId;
      }

      id = R.id.nsv_scroll_view;
      NestedScrollView nsvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nsvScrollView == null) {
        break missingId;
      }

      id = R.id.payView;
      FufeiCommonPayView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_selected_original_cost;
      AppCompatTextView tvSelectedOriginalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedOriginalCost == null) {
        break missingId;
      }

      id = R.id.tv_selected_price;
      AppCompatTextView tvSelectedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPrice == null) {
        break missingId;
      }

      id = R.id.tv_selected_type;
      AppCompatTextView tvSelectedType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_vip_text_tips;
      TextView tvVipTextTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTextTips == null) {
        break missingId;
      }

      id = R.id.vip_recyclerview;
      RecyclerView vipRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (vipRecyclerview == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new ActivityUserVipBinding((LinearLayout) rootView, bottomPayContainer, ivBack,
          ivBackToTop, ivUserAvatar, line, llBottomPayContainer, nsvScrollView, payView, tvPay,
          tvSelectedOriginalCost, tvSelectedPrice, tvSelectedType, tvTitle, tvUserId, tvVipTextTips,
          vipRecyclerview, webView);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/tv_pay, so the message identifies the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return: bind either returns a complete binding or does not
    // return at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
