/*
 * Binds the activity_certificates_detail layout, whose root is a FrameLayout, to eight typed child
 * views. inflate creates the tree and passes its root to bind; bind looks up each child id in
 * order, stops and throws at the first one not found, and otherwise hands all eight to the private
 * constructor. getRoot returns the root that bind was given.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.RoundCornerImageView;

public final class ActivityCertificatesDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Looked up by id among the root's descendants, so it is a separate view from rootView despite
   * its name.
   */
  @NonNull
  public final FrameLayout flRootLayout;

  @NonNull
  public final RoundCornerImageView image1;

  @NonNull
  public final RoundCornerImageView image2;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView mFilterRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final AppCompatTextView tvAddWaterMark;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityCertificatesDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flRootLayout,
      @NonNull RoundCornerImageView image1, @NonNull RoundCornerImageView image2,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView mFilterRecyclerView,
      @NonNull RecyclerView mRecyclerView, @NonNull AppCompatTextView tvAddWaterMark) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flRootLayout = flRootLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.llContainer = llContainer;
    this.mFilterRecyclerView = mFilterRecyclerView;
    this.mRecyclerView = mRecyclerView;
    this.tvAddWaterMark = tvAddWaterMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityCertificatesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificatesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root even when a parent is given;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_certificates_detail, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificatesDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id;
    // only a full pass reaches the return.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_root_layout;
      FrameLayout flRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (flRootLayout == null) {
        break missingId;
      }

      id = R.id.image1;
      RoundCornerImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      RoundCornerImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // These ids keep the camel-case spelling of their fields, so the field name equals the id
      // name.
      id = R.id.mFilterRecyclerView;
      RecyclerView mFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_water_mark;
      AppCompatTextView tvAddWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWaterMark == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups; a root of another type fails
      // with ClassCastException at this point.
      return new ActivityCertificatesDetailBinding((FrameLayout) rootView, flContainer, flRootLayout,
          image1, image2, llContainer, mFilterRecyclerView, mRecyclerView, tvAddWaterMark);
    }
    // Turns the numeric id into its resource name, e.g. a missing tv_add_water_mark gives a
    // message ending in id/tv_add_water_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
