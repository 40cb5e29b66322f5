/*
 * Inflates or wraps the activity_query_translate_file_all layout and binds its root LinearLayout
 * with ten typed children, among them an edit field, a RecyclerView and a SwitchContentLayout.
 * Both inflate overloads pass the new tree to bind. bind resolves the children by id in a fixed
 * order and returns a binding only when all of them are present. Otherwise it throws, naming the
 * first id it could not find.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.SwitchContentLayout;

public final class ActivityQueryTranslateFileAllBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type depends on the cast performed in bind.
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
  public final LinearLayout llDeleteHead;

  @NonNull
  public final LinearLayout llWordDelete;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwitchContentLayout sclAllDocument;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityQueryTranslateFileAllBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheckAll, @NonNull LinearLayout llDeleteHead,
      @NonNull LinearLayout llWordDelete, @NonNull RecyclerView mRecyclerView,
      @NonNull SwitchContentLayout sclAllDocument, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvSelectAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCheckAll = ivCheckAll;
    this.llDeleteHead = llDeleteHead;
    this.llWordDelete = llWordDelete;
    this.mRecyclerView = mRecyclerView;
    this.sclAllDocument = sclAllDocument;
    this.tvCancel = tvCancel;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryTranslateFileAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated without parent layout params and returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryTranslateFileAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the layout root; with true it would return
    // the parent, and bind would search the parent's tree.
    View root = inflater.inflate(R.layout.activity_query_translate_file_all, parent, false);
    // Passing true with a null parent throws at addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups in fixed order; if both iv_check_all and tv_title are missing, the message reports
   * iv_check_all because it is checked first.
   */
  @NonNull
  public static ActivityQueryTranslateFileAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_search;
      // The generic lookup casts to AppCompatEditText; a view of another class under et_search
      // throws ClassCastException rather than reaching the missing-id branch.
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

      id = R.id.ll_delete_head;
      LinearLayout llDeleteHead = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteHead == null) {
        break missingId;
      }

      id = R.id.ll_word_delete;
      LinearLayout llWordDelete = ViewBindings.findChildViewById(rootView, id);
      if (llWordDelete == null) {
        break missingId;
      }

      // The id is spelled mRecyclerView in camel case, so the layout must use exactly that name
      // for the lookup to match.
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

      // Every child was found; the remaining failure is the cast of rootView, which throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityQueryTranslateFileAllBinding((LinearLayout) rootView, etSearch, ivBack,
          ivCheckAll, llDeleteHead, llWordDelete, mRecyclerView, sclAllDocument, tvCancel,
          tvSelectAll, tvTitle);
    }
    // Reached only through break, so id still holds the id that failed; getResourceName turns it
    // into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
