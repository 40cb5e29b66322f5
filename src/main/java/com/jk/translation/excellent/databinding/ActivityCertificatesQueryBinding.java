/*
 * Binds the activity_certificates_query layout, a LinearLayout root, to thirteen typed child
 * views, among them a RecyclerView and a SwitchContentLayout. inflate creates the view tree and
 * hands its root to bind; bind resolves each required id in a fixed order and throws on the first
 * absent one, and otherwise builds the binding through the private constructor. All fields are
 * final, so a binding always refers to the views of one tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.view.SwitchContentLayout;

public final class ActivityCertificatesQueryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctAddOtherCertificates;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llDeleteHead;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwitchContentLayout sclAllDocument;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final TextView tvChangeFilename;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  /**
   * Private: only bind builds instances, after all thirteen lookups succeed.
   */
  private ActivityCertificatesQueryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView ctAddOtherCertificates, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheckAll, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llDeleteHead, @NonNull RecyclerView mRecyclerView,
      @NonNull SwitchContentLayout sclAllDocument, @NonNull AppCompatTextView tvCancel,
      @NonNull TextView tvCenterText, @NonNull TextView tvChangeFilename, @NonNull TextView tvDelete,
      @NonNull TextView tvRightText, @NonNull AppCompatTextView tvSelectAll) {
    this.rootView = rootView;
    this.ctAddOtherCertificates = ctAddOtherCertificates;
    this.ivBack = ivBack;
    this.ivCheckAll = ivCheckAll;
    this.llBottomLayout = llBottomLayout;
    this.llDeleteHead = llDeleteHead;
    this.mRecyclerView = mRecyclerView;
    this.sclAllDocument = sclAllDocument;
    this.tvCancel = tvCancel;
    this.tvCenterText = tvCenterText;
    this.tvChangeFilename = tvChangeFilename;
    this.tvDelete = tvDelete;
    this.tvRightText = tvRightText;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root is returned detached.
   */
  @NonNull
  public static ActivityCertificatesQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificatesQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not parent; attaching, if
    // asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_certificates_query, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children with ViewBindings.findChildViewById, which searches below rootView; the
   * order of the checks decides which id is reported when several are missing, here
   * ct_add_other_certificates first.
   */
  @NonNull
  public static ActivityCertificatesQueryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break leaves id set to the view that was not found and skips the return below.
    missingId: {
      id = R.id.ct_add_other_certificates;
      CustomTextView ctAddOtherCertificates = ViewBindings.findChildViewById(rootView, id);
      if (ctAddOtherCertificates == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check_all;
      ImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_delete_head;
      LinearLayout llDeleteHead = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteHead == null) {
        break missingId;
      }

      // Same id name as mRecyclerView in the certificates detail layout; each binding looks it up
      // only within its own root.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.scl_all_document;
      SwitchContentLayout sclAllDocument = ViewBindings.findChildViewById(rootView, id);
      if (sclAllDocument == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_center_text;
      TextView tvCenterText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText == null) {
        break missingId;
      }

      id = R.id.tv_change_filename;
      TextView tvChangeFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFilename == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      AppCompatTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeded, so a root of another
      // type fails here with ClassCastException.
      return new ActivityCertificatesQueryBinding((LinearLayout) rootView, ctAddOtherCertificates,
          ivBack, ivCheckAll, llBottomLayout, llDeleteHead, mRecyclerView, sclAllDocument,
          tvCancel, tvCenterText, tvChangeFilename, tvDelete, tvRightText, tvSelectAll);
    }
    // Resource name of the missing id, e.g. a layout without tv_select_all yields a message ending
    // in id/tv_select_all.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so inflate and bind never hand back a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
