/*
 * Holds typed references to views of R.layout.activity_p_d_f_choose_image under a LinearLayout
 * root. inflate always ends in bind, which makes one findViewById call per field in a fixed
 * sequence, while the private constructor only stores what bind hands it. A holder therefore
 * exists only when every lookup has succeeded; otherwise bind throws NullPointerException naming a
 * single ID. No field is reassigned after construction, so each keeps pointing at the view found
 * when the tree was bound.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braredor.common.R;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.view.SwitchContentLayout;
import com.lihang.ShadowLayout;
import com.qxq.views.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds all thirteen views of activity_p_d_f_choose_image. None of them is optional, so a layout
 * lacking any one of them cannot be bound. The views come from several libraries and from
 * com.braredor.common.view.
 */
public final class ActivityPDFChooseImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ShadowLayout llContainer;

  @NonNull
  public final LinearLayout llDdExport;

  @NonNull
  public final LinearLayout llQqExport;

  @NonNull
  public final LinearLayout llWxExport;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SwitchContentLayout switchLayout;

  @NonNull
  public final AppCompatTextView tvBdSize;

  @NonNull
  public final AppCompatTextView tvDdSize;

  @NonNull
  public final CustomTextView tvExport;

  @NonNull
  public final AppCompatTextView tvQqSize;

  @NonNull
  public final AppCompatTextView tvWxSize;

  /**
   * Several parameters share a type (three LinearLayout children and four AppCompatTextView), so a
   * reordered argument list would still compile but would point fields at the wrong views.
   */
  private ActivityPDFChooseImageBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull ShadowLayout llContainer,
      @NonNull LinearLayout llDdExport, @NonNull LinearLayout llQqExport,
      @NonNull LinearLayout llWxExport, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull SwitchContentLayout switchLayout,
      @NonNull AppCompatTextView tvBdSize, @NonNull AppCompatTextView tvDdSize,
      @NonNull CustomTextView tvExport, @NonNull AppCompatTextView tvQqSize,
      @NonNull AppCompatTextView tvWxSize) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llContainer = llContainer;
    this.llDdExport = llDdExport;
    this.llQqExport = llQqExport;
    this.llWxExport = llWxExport;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.switchLayout = switchLayout;
    this.tvBdSize = tvBdSize;
    this.tvDdSize = tvDdSize;
    this.tvExport = tvExport;
    this.tvQqSize = tvQqSize;
    this.tvWxSize = tvWxSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPDFChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root is returned unattached, and its layout_
    // attributes do not become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPDFChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because with true the inflater would
    // return the parent, not the layout root that bind must receive.
    View root = inflater.inflate(R.layout.activity_p_d_f_choose_image, parent, false);
    if (attachToParent) {
      // Adds the fully inflated root as the parent's last child; a null parent combined with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPDFChooseImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it naming the view that
    // was not found, and the throw after the block can report it.
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ShadowLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_dd_export;
      LinearLayout llDdExport = rootView.findViewById(id);
      if (llDdExport == null) {
        break missingId;
      }

      id = R.id.ll_qq_export;
      LinearLayout llQqExport = rootView.findViewById(id);
      if (llQqExport == null) {
        break missingId;
      }

      id = R.id.ll_wx_export;
      LinearLayout llWxExport = rootView.findViewById(id);
      if (llWxExport == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookups follow alphabetical order of ID name, so when both refresh and tv_export are
      // absent, refresh is the one reported and tv_export is never searched.
      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      SwitchContentLayout switchLayout = rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.tv_bd_size;
      AppCompatTextView tvBdSize = rootView.findViewById(id);
      if (tvBdSize == null) {
        break missingId;
      }

      id = R.id.tv_dd_size;
      AppCompatTextView tvDdSize = rootView.findViewById(id);
      if (tvDdSize == null) {
        break missingId;
      }

      id = R.id.tv_export;
      CustomTextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_qq_size;
      AppCompatTextView tvQqSize = rootView.findViewById(id);
      if (tvQqSize == null) {
        break missingId;
      }

      id = R.id.tv_wx_size;
      AppCompatTextView tvWxSize = rootView.findViewById(id);
      if (tvWxSize == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the cast throws
      // ClassCastException if the bound tree's root is not a LinearLayout.
      return new ActivityPDFChooseImageBinding((LinearLayout) rootView, etSearch, llContainer,
          llDdExport, llQqExport, llWxExport, recyclerView, refresh, switchLayout, tvBdSize,
          tvDdSize, tvExport, tvQqSize, tvWxSize);
    }
    // With every view present except tv_wx_size, all twelve earlier lookups succeed, id equals
    // R.id.tv_wx_size, and the message ends with ":id/tv_wx_size".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
