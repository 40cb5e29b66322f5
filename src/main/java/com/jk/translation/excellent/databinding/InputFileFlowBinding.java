/*
 * Binds the input_file_flow layout to typed references for its root LinearLayout, twelve children
 * looked up by id, and one more field that holds the root itself. The inflate overloads create the
 * view tree and pass its root to bind. bind resolves the children in order and throws on the first
 * missing one, so only a complete set reaches the private constructor. Because wxInputLayout is
 * assigned from the root rather than looked up, it and getRoot return the same object.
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

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public final class InputFileFlowBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the very view that bind also stores in wxInputLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctOne;

  @NonNull
  public final CustomTextView ctOnlineKf;

  @NonNull
  public final CustomTextView ctThree;

  @NonNull
  public final CustomTextView ctTwo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llWxOrDdLayout;

  @NonNull
  public final LinearLayout llWxOrQqLayout;

  @NonNull
  public final TextView tvOneText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Not a looked-up child: bind stores the root here, so this field and rootView always refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout wxInputLayout;

  /**
   * Called only from bind, after all twelve lookups succeeded.
   */
  private InputFileFlowBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView ctOne,
      @NonNull CustomTextView ctOnlineKf, @NonNull CustomTextView ctThree,
      @NonNull CustomTextView ctTwo, @NonNull ImageView ivBack, @NonNull ImageView ivOne,
      @NonNull ImageView ivThree, @NonNull ImageView ivTwo, @NonNull LinearLayout llWxOrDdLayout,
      @NonNull LinearLayout llWxOrQqLayout, @NonNull TextView tvOneText, @NonNull TextView tvTitle,
      @NonNull LinearLayout wxInputLayout) {
    this.rootView = rootView;
    this.ctOne = ctOne;
    this.ctOnlineKf = ctOnlineKf;
    this.ctThree = ctThree;
    this.ctTwo = ctTwo;
    this.ivBack = ivBack;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llWxOrDdLayout = llWxOrDdLayout;
    this.llWxOrQqLayout = llWxOrQqLayout;
    this.tvOneText = tvOneText;
    this.tvTitle = tvTitle;
    this.wxInputLayout = wxInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFileFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFileFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params; when attachToParent is true it must be non-null, since
    // addView is called on it after inflation.
    View root = inflater.inflate(R.layout.input_file_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves twelve children by id in a fixed order, then reuses the root for the thirteenth
   * field.
   */
  @NonNull
  public static InputFileFlowBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Example: if ct_one exists but ct_online_kf does not, the block is left on the second
      // lookup with id set to R.id.ct_online_kf, and none of the ten remaining lookups happen.
      id = R.id.ct_one;
      CustomTextView ctOne = ViewBindings.findChildViewById(rootView, id);
      if (ctOne == null) {
        break missingId;
      }

      id = R.id.ct_online_kf;
      CustomTextView ctOnlineKf = ViewBindings.findChildViewById(rootView, id);
      if (ctOnlineKf == null) {
        break missingId;
      }

      id = R.id.ct_three;
      CustomTextView ctThree = ViewBindings.findChildViewById(rootView, id);
      if (ctThree == null) {
        break missingId;
      }

      id = R.id.ct_two;
      CustomTextView ctTwo = ViewBindings.findChildViewById(rootView, id);
      if (ctTwo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_wx_or_dd_layout;
      LinearLayout llWxOrDdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWxOrDdLayout == null) {
        break missingId;
      }

      id = R.id.ll_wx_or_qq_layout;
      LinearLayout llWxOrQqLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWxOrQqLayout == null) {
        break missingId;
      }

      id = R.id.tv_one_text;
      TextView tvOneText = ViewBindings.findChildViewById(rootView, id);
      if (tvOneText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is used; this cast runs before
      // the constructor and throws ClassCastException if the root is not a LinearLayout.
      LinearLayout wxInputLayout = (LinearLayout) rootView;

      return new InputFileFlowBinding((LinearLayout) rootView, ctOne, ctOnlineKf, ctThree, ctTwo,
          ivBack, ivOne, ivThree, ivTwo, llWxOrDdLayout, llWxOrQqLayout, tvOneText, tvTitle,
          wxInputLayout);
    }
    // The failed id is turned back into its resource name so the message tells which view is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
