/*
 * Binds the activity_guide layout, rooted at a LinearLayout, to typed fields for its two
 * CustomTextView children, an ImageView, a ViewPager and two TextViews. Both inflate overloads end
 * in bind. bind resolves the six children in declaration order and either builds a fully populated
 * instance or throws, naming the first absent id.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctJump;

  @NonNull
  public final CustomTextView ctNext;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityGuideBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView ctJump,
      @NonNull CustomTextView ctNext, @NonNull ImageView ivImg, @NonNull ViewPager mViewPager,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctJump = ctJump;
    this.ctNext = ctNext;
    this.ivImg = ivImg;
    this.mViewPager = mViewPager;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; parent only supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Example: if ct_next is absent, ct_jump resolves, id is set to R.id.ct_next, the lookup
    // returns null and the break carries that id to the throw below.
    missingId: {
      id = R.id.ct_jump;
      CustomTextView ctJump = ViewBindings.findChildViewById(rootView, id);
      if (ctJump == null) {
        break missingId;
      }

      id = R.id.ct_next;
      CustomTextView ctNext = ViewBindings.findChildViewById(rootView, id);
      if (ctNext == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new ActivityGuideBinding((LinearLayout) rootView, ctJump, ctNext, ivImg, mViewPager,
          tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because a missing view would otherwise leave a @NonNull field
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
