/*
 * Inflates or wraps the activity_query_file_all layout and binds its root LinearLayout plus
 * seventeen typed children, among them an edit field, a RecyclerView, a RelativeLayout and a
 * SwitchContentLayout. The inflate overloads build the tree and pass it to bind. bind walks a
 * fixed list of ids and stops at the first one it cannot find. Only when all seventeen are present
 * does it run the private constructor, so every public field of an instance refers to a live view.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.SwitchContentLayout;

public final class ActivityQueryFileAllBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, which relies on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivFileRight;

  @NonNull
  public final LinearLayout llDeleteHead;

  @NonNull
  public final LinearLayout llMigrateRoot;

  @NonNull
  public final LinearLayout llWordDelete;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlCertificatesLayout;

  @NonNull
  public final SwitchContentLayout sclAllDocument;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCurrentSchedule;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalSchedule;

  /**
   * Takes all seventeen children in the same order bind resolves them; callers outside this class
   * cannot build a partly filled binding.
   */
  private ActivityQueryFileAllBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheckAll, @NonNull ImageView ivFile, @NonNull ImageView ivFileRight,
      @NonNull LinearLayout llDeleteHead, @NonNull LinearLayout llMigrateRoot,
      @NonNull LinearLayout llWordDelete, @NonNull RecyclerView mRecyclerView,
      @NonNull RelativeLayout rlCertificatesLayout, @NonNull SwitchContentLayout sclAllDocument,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCurrentSchedule,
      @NonNull TextView tvFileSize, @NonNull AppCompatTextView tvSelectAll,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTotalSchedule) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCheckAll = ivCheckAll;
    this.ivFile = ivFile;
    this.ivFileRight = ivFileRight;
    this.llDeleteHead = llDeleteHead;
    this.llMigrateRoot = llMigrateRoot;
    this.llWordDelete = llWordDelete;
    this.mRecyclerView = mRecyclerView;
    this.rlCertificatesLayout = rlCertificatesLayout;
    this.sclAllDocument = sclAllDocument;
    this.tvCancel = tvCancel;
    this.tvCurrentSchedule = tvCurrentSchedule;
    this.tvFileSize = tvFileSize;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.tvTotalSchedule = tvTotalSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, producing a detached root with no parent layout
   * params.
   */
  @NonNull
  public static ActivityQueryFileAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryFileAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed to the inflater makes it return the layout root instead of the parent,
    // which bind needs; the parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_query_file_all, parent, false);
    // attachToParent true with a null parent fails at addView, so that combination is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the first missing id ends the search; with et_search
   * present and iv_back missing, the message names iv_back and the other fifteen are skipped.
   */
  @NonNull
  public static ActivityQueryFileAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_search;
      // The generic lookup casts to the assigned type, so a view under et_search that is not an
      // AppCompatEditText throws ClassCastException instead of breaking out.
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_file_right;
      ImageView ivFileRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFileRight == null) {
        break missingId;
      }

      id = R.id.ll_delete_head;
      LinearLayout llDeleteHead = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteHead == null) {
        break missingId;
      }

      id = R.id.ll_migrate_root;
      LinearLayout llMigrateRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMigrateRoot == null) {
        break missingId;
      }

      id = R.id.ll_word_delete;
      LinearLayout llWordDelete = ViewBindings.findChildViewById(rootView, id);
      if (llWordDelete == null) {
        break missingId;
      }

      // This id is written in camel case like the field, so the layout must declare exactly
      // mRecyclerView for the lookup to succeed.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_certificates_layout;
      RelativeLayout rlCertificatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCertificatesLayout == null) {
        break missingId;
      }

      id = R.id.scl_all_document;
      // SwitchContentLayout is a library class, so the layout element under scl_all_document must
      // be that class or a subclass for the cast to pass.
      SwitchContentLayout sclAllDocument = ViewBindings.findChildViewById(rootView, id);
      if (sclAllDocument == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_current_schedule;
      AppCompatTextView tvCurrentSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSchedule == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      AppCompatTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_schedule;
      AppCompatTextView tvTotalSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSchedule == null) {
        break missingId;
      }

      // All lookups succeeded; the cast of rootView still requires the layout root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new ActivityQueryFileAllBinding((LinearLayout) rootView, etSearch, ivBack, ivCheckAll,
          ivFile, ivFileRight, llDeleteHead, llMigrateRoot, llWordDelete, mRecyclerView,
          rlCertificatesLayout, sclAllDocument, tvCancel, tvCurrentSchedule, tvFileSize,
          tvSelectAll, tvTitle, tvTotalSchedule);
    }
    // Only reached through break, with id left at the value that was not found; getResourceName
    // converts it to package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with NullPointerException and returns no binding, so callers never
    // see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
