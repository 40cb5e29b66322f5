/*
 * Holds typed references to the root LinearLayout and the seven required child views of the
 * activity_third_part_export_file layout, so callers avoid repeated findViewById lookups. A caller
 * gets an instance from inflate, which inflates the layout and then calls bind, or from bind
 * directly on a view that is already inflated. bind resolves every child before it builds the
 * object, so a finished instance never holds a null field. A missing child stops the work with a
 * NullPointerException that names the absent ID.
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

public final class ActivityThirdPartExportFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ShadowLayout llConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SwitchContentLayout switchLayout;

  @NonNull
  public final CustomTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvWxTips;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityThirdPartExportFileBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull ShadowLayout llConfirm,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh,
      @NonNull SwitchContentLayout switchLayout, @NonNull CustomTextView tvConfirm,
      @NonNull AppCompatTextView tvWxTips) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llConfirm = llConfirm;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.switchLayout = switchLayout;
    this.tvConfirm = tvConfirm;
    this.tvWxTips = tvWxTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartExportFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartExportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater builds the root's layout
    // params from the parent while the addView below does the attaching. Passing true for
    // attachToParent with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.activity_third_part_export_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartExportFileBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup being attempted, so when a lookup fails and leaves the
    // labeled block, the code after the block reports exactly that ID.
    int id;
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      ShadowLayout llConfirm = rootView.findViewById(id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.tv_confirm;
      CustomTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_wx_tips;
      AppCompatTextView tvWxTips = rootView.findViewById(id);
      if (tvWxTips == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityThirdPartExportFileBinding((LinearLayout) rootView, etSearch, llConfirm,
          recyclerView, refresh, switchLayout, tvConfirm, tvWxTips);
    }
    // Turns the integer ID into its resource name, so a missing et_search, for example, is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
