/*
 * Holds typed references to the views of the QR code price layout. Both inflate overloads inflate
 * that layout without attaching it, add it to the parent only on request, and then pass the root
 * to bind. bind looks up each required child by ID and builds the binding. It throws rather than
 * return a partial binding when any child is absent. The nine public view fields are set once, in
 * the private constructor, and getRoot returns the root LinearLayout.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.braredor.common.R;

public final class LayoutQrCodePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPriceDown;

  @NonNull
  public final ImageView ivPriceUp;

  @NonNull
  public final LinearLayout llPriceRoot;

  @NonNull
  public final RadioButton rbDiscount;

  @NonNull
  public final RadioButton rbSynthesize;

  @NonNull
  public final RadioGroup rgFiltrate;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup came back non-null, so each field is set.
   */
  private LayoutQrCodePriceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPriceDown,
      @NonNull ImageView ivPriceUp, @NonNull LinearLayout llPriceRoot,
      @NonNull RadioButton rbDiscount, @NonNull RadioButton rbSynthesize,
      @NonNull RadioGroup rgFiltrate, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvPrice, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivPriceDown = ivPriceDown;
    this.ivPriceUp = ivPriceUp;
    this.llPriceRoot = llPriceRoot;
    this.rbDiscount = rbDiscount;
    this.rbSynthesize = rbSynthesize;
    this.rgFiltrate = rgFiltrate;
    this.tabLayout = tabLayout;
    this.tvPrice = tvPrice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrCodePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrCodePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout params, while attaching is left to the
    // addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.layout_qr_code_price, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrCodePriceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup breaks out of this block on the first null view, and the block returns only when
    // all nine are found. Reaching the code after the block therefore always means a view is
    // missing.
    missingId: {
      id = R.id.iv_price_down;
      ImageView ivPriceDown = (ImageView) rootView.findViewById(id);
      if (ivPriceDown == null) {
        break missingId;
      }

      id = R.id.iv_price_up;
      ImageView ivPriceUp = (ImageView) rootView.findViewById(id);
      if (ivPriceUp == null) {
        break missingId;
      }

      id = R.id.ll_price_root;
      LinearLayout llPriceRoot = (LinearLayout) rootView.findViewById(id);
      if (llPriceRoot == null) {
        break missingId;
      }

      id = R.id.rb_discount;
      RadioButton rbDiscount = (RadioButton) rootView.findViewById(id);
      if (rbDiscount == null) {
        break missingId;
      }

      id = R.id.rb_synthesize;
      RadioButton rbSynthesize = (RadioButton) rootView.findViewById(id);
      if (rbSynthesize == null) {
        break missingId;
      }

      id = R.id.rg_filtrate;
      RadioGroup rgFiltrate = (RadioGroup) rootView.findViewById(id);
      if (rgFiltrate == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = (AppCompatTextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, because the root itself
      // is never looked up by ID.
      return new LayoutQrCodePriceBinding((LinearLayout) rootView, ivPriceDown, ivPriceUp,
          llPriceRoot, rbDiscount, rbSynthesize, rgFiltrate, tabLayout, tvPrice, viewPager);
    }
    // For example, if tv_price is absent, id still holds R.id.tv_price, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
