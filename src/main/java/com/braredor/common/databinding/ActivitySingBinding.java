/*
 * Exposes thirteen required views of a layout with a LinearLayout root as final typed fields,
 * including two RecyclerViews and a StickerLayout. inflate creates the tree, and bind walks the
 * ids in a fixed order. bind builds the binding only after all are found, and otherwise throws
 * with the first missing id's resource name. Because each field is assigned once in the
 * constructor, callers can read them directly without null checks for the life of the binding.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braredor.common.R;
import com.braredor.common.signature.StickerLayout;
import com.braredor.common.view.CustomTextView;

public final class ActivitySingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CustomTextView ctSharePdf;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  /**
   * This field and mSingImgRecyclerView have the same type but come from distinct ids. Swapping
   * the ids in bind would still compile and silently point each field at the other list.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mSingImgRecyclerView;

  @NonNull
  public final RelativeLayout rlAddSingAll;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final StickerLayout slStickerLayout;

  @NonNull
  public final TextView tvAddSing;

  @NonNull
  public final CustomTextView tvPageNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order follows the field order and the lookup order in bind. Several parameters share
   * a type (two ImageView, two RecyclerView, two RelativeLayout, two TextView, two
   * CustomTextView), so a wrong argument order compiles without complaint.
   */
  private ActivitySingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull CustomTextView ctSharePdf, @NonNull FrameLayout flLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivImg, @NonNull RecyclerView mRecyclerView,
      @NonNull RecyclerView mSingImgRecyclerView, @NonNull RelativeLayout rlAddSingAll,
      @NonNull RelativeLayout rlTopLayout, @NonNull StickerLayout slStickerLayout,
      @NonNull TextView tvAddSing, @NonNull CustomTextView tvPageNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ctSharePdf = ctSharePdf;
    this.flLayout = flLayout;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.mRecyclerView = mRecyclerView;
    this.mSingImgRecyclerView = mSingImgRecyclerView;
    this.rlAddSingAll = rlAddSingAll;
    this.rlTopLayout = rlTopLayout;
    this.slStickerLayout = slStickerLayout;
    this.tvAddSing = tvAddSing;
    this.tvPageNum = tvPageNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind always receives the new root. The parent only provides
    // layout params. The manual addView below throws NullPointerException when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_sing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // The checkbox is checked first and tv_title last. If both are missing, the exception names
    // checkbox.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ct_share_pdf;
      CustomTextView ctSharePdf = rootView.findViewById(id);
      if (ctSharePdf == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSingImgRecyclerView;
      RecyclerView mSingImgRecyclerView = rootView.findViewById(id);
      if (mSingImgRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_add_sing_all;
      RelativeLayout rlAddSingAll = rootView.findViewById(id);
      if (rlAddSingAll == null) {
        break missingId;
      }

      id = R.id.rl_top_layout;
      RelativeLayout rlTopLayout = rootView.findViewById(id);
      if (rlTopLayout == null) {
        break missingId;
      }

      id = R.id.sl_sticker_layout;
      StickerLayout slStickerLayout = rootView.findViewById(id);
      if (slStickerLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_sing;
      TextView tvAddSing = rootView.findViewById(id);
      if (tvAddSing == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      CustomTextView tvPageNum = rootView.findViewById(id);
      if (tvPageNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The passed root must itself be a LinearLayout; any other type throws ClassCastException
      // here even after all thirteen lookups succeeded.
      return new ActivitySingBinding((LinearLayout) rootView, checkbox, ctSharePdf, flLayout,
          ivBack, ivImg, mRecyclerView, mSingImgRecyclerView, rlAddSingAll, rlTopLayout,
          slStickerLayout, tvAddSing, tvPageNum, tvTitle);
    }
    // id holds the value at the failed lookup; getResourceName converts it to package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
