/*
 * Binds the fragment_home layout to typed references for its root LinearLayout and ten child
 * views. Two of those children are separate RecyclerViews, historyRecyclerView and mRecyclerView,
 * found under different ids. The inflate overloads build the view tree and pass its root to bind.
 * bind checks each child in turn, and only a fully resolved set reaches the private constructor.
 * Fields are final and set once, so a binding stays tied to the tree it was created from.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; it is the same object that was passed into bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView cvOpenVip;

  @NonNull
  public final FrameLayout flCameraTranslate;

  @NonNull
  public final FrameLayout flCenterLayout;

  @NonNull
  public final FrameLayout flOnlineTranslate;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMore;

  /**
   * Called only from bind, once all ten lookups have returned non-null views.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView cvOpenVip,
      @NonNull FrameLayout flCameraTranslate, @NonNull FrameLayout flCenterLayout,
      @NonNull FrameLayout flOnlineTranslate, @NonNull RecyclerView historyRecyclerView,
      @NonNull ImageView ivFree, @NonNull ImageView ivVip, @NonNull RecyclerView mRecyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.cvOpenVip = cvOpenVip;
    this.flCameraTranslate = flCameraTranslate;
    this.flCenterLayout = flCenterLayout;
    this.flOnlineTranslate = flOnlineTranslate;
    this.historyRecyclerView = historyRecyclerView;
    this.ivFree = ivFree;
    this.ivVip = ivVip;
    this.mRecyclerView = mRecyclerView;
    this.toolbar = toolbar;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML produce no layout params, and the
   * view is left unattached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only for layout params; attaching is done separately below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first absent id decides the message.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Example: if only tv_more is absent, the nine earlier lookups succeed, id ends as
      // R.id.tv_more, and the thrown message names it.
      id = R.id.cv_open_vip;
      CustomTextView cvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenVip == null) {
        break missingId;
      }

      id = R.id.fl_camera_translate;
      FrameLayout flCameraTranslate = ViewBindings.findChildViewById(rootView, id);
      if (flCameraTranslate == null) {
        break missingId;
      }

      id = R.id.fl_center_layout;
      FrameLayout flCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCenterLayout == null) {
        break missingId;
      }

      id = R.id.fl_online_translate;
      FrameLayout flOnlineTranslate = ViewBindings.findChildViewById(rootView, id);
      if (flOnlineTranslate == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, cvOpenVip, flCameraTranslate,
          flCenterLayout, flOnlineTranslate, historyRecyclerView, ivFree, ivVip, mRecyclerView,
          toolbar, tvMore);
    }
    // The numeric id is converted back to its resource name, so the message identifies the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
