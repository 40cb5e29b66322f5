/*
 * Binds the fragment_history layout to typed references for its root LinearLayout and twenty child
 * views, so callers reach each child through a final field instead of repeated lookups. Either
 * inflate overload inflates the layout and hands the root to bind. bind can also be called
 * directly on a view inflated elsewhere. It resolves every required child by id and only then
 * calls the private constructor, so a missing child makes it throw rather than return a partly
 * filled binding. Instances share no state, and every field is assigned once during construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.SwitchContentLayout;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot; bind casts the
   * incoming view to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child that bind found under the id used in its lookup; none can be
   * null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivCertificateRight;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivFileRight;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final LinearLayout llDeleteHead;

  @NonNull
  public final LinearLayout llMigrateRoot;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlFileLayout;

  @NonNull
  public final RelativeLayout rlFileTranslateLayout;

  @NonNull
  public final SwitchContentLayout sclAllDocument;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCurrentSchedule;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileTranslateSize;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalSchedule;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivCertificateRight,
      @NonNull ImageView ivCheckAll, @NonNull ImageView ivFile, @NonNull ImageView ivFileRight,
      @NonNull ImageView ivTranslate, @NonNull LinearLayout llDeleteHead,
      @NonNull LinearLayout llMigrateRoot, @NonNull RecyclerView mRecyclerView,
      @NonNull RelativeLayout rlFileLayout, @NonNull RelativeLayout rlFileTranslateLayout,
      @NonNull SwitchContentLayout sclAllDocument, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCurrentSchedule,
      @NonNull TextView tvFileSize, @NonNull TextView tvFileTranslateSize,
      @NonNull AppCompatTextView tvSelectAll, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvTotalSchedule) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCertificateRight = ivCertificateRight;
    this.ivCheckAll = ivCheckAll;
    this.ivFile = ivFile;
    this.ivFileRight = ivFileRight;
    this.ivTranslate = ivTranslate;
    this.llDeleteHead = llDeleteHead;
    this.llMigrateRoot = llMigrateRoot;
    this.mRecyclerView = mRecyclerView;
    this.rlFileLayout = rlFileLayout;
    this.rlFileTranslateLayout = rlFileTranslateLayout;
    this.sclAllDocument = sclAllDocument;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvCurrentSchedule = tvCurrentSchedule;
    this.tvFileSize = tvFileSize;
    this.tvFileTranslateSize = tvFileTranslateSize;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.tvTotalSchedule = tvTotalSchedule;
  }

  /**
   * Returns the stored root typed as LinearLayout, narrowing the View type declared by ViewBinding
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes in the XML are not turned into
   * layout params.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it build layout params suited to that container, and attaching happens
    // separately.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Resolves all twenty children in a fixed order, from et_search to tv_total_schedule, and stops
   * at the first one that is absent.
   */
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Example: if et_search and iv_certificate_right are found but iv_check_all is not, id holds
      // R.id.iv_check_all when the block is left, so the message names that view and the seventeen
      // lookups after it never run.
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_certificate_right;
      ImageView ivCertificateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateRight == null) {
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

      id = R.id.iv_translate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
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

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_file_layout;
      RelativeLayout rlFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFileLayout == null) {
        break missingId;
      }

      id = R.id.rl_file_translate_layout;
      RelativeLayout rlFileTranslateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFileTranslateLayout == null) {
        break missingId;
      }

      id = R.id.scl_all_document;
      SwitchContentLayout sclAllDocument = ViewBindings.findChildViewById(rootView, id);
      if (sclAllDocument == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_fileTranslate_size;
      TextView tvFileTranslateSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTranslateSize == null) {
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

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentHistoryBinding((LinearLayout) rootView, etSearch, ivCertificateRight,
          ivCheckAll, ivFile, ivFileRight, ivTranslate, llDeleteHead, llMigrateRoot, mRecyclerView,
          rlFileLayout, rlFileTranslateLayout, sclAllDocument, toolbar, tvCancel, tvCurrentSchedule,
          tvFileSize, tvFileTranslateSize, tvSelectAll, tvTitle, tvTotalSchedule);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the view as it is written in resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
