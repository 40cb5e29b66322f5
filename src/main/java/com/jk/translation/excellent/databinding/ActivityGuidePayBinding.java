/*
 * Binds the activity_guide_pay layout, whose root is a FrameLayout, to fields for a plain View
 * named line, three RecyclerViews, a FufeiCommonPayView, a NestedScrollView and a WebView. Callers
 * get an instance from inflate or bind. inflate always inflates detached, optionally adds the root
 * to a parent, and then defers to bind, which checks the seven children in a set order. Fields are
 * final and assigned once.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.jk.translation.excellent.R;

public final class ActivityGuidePayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final FufeiCommonPayView payView;

  @NonNull
  public final RecyclerView rvUserVip;

  @NonNull
  public final RecyclerView rvVipTool;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WebView webView;

  /**
   * Arguments arrive in the same order bind resolves them; rootView is the cast root, not a
   * looked-up child.
   */
  private ActivityGuidePayBinding(@NonNull FrameLayout rootView, @NonNull View line,
      @NonNull RecyclerView mRecyclerView, @NonNull FufeiCommonPayView payView,
      @NonNull RecyclerView rvUserVip, @NonNull RecyclerView rvVipTool,
      @NonNull NestedScrollView scrollView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.line = line;
    this.mRecyclerView = mRecyclerView;
    this.payView = payView;
    this.rvUserVip = rvUserVip;
    this.rvVipTool = rvVipTool;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when a parent is given, the root still
    // takes layout params built by that parent.
    View root = inflater.inflate(R.layout.activity_guide_pay, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has a single exit to the error path: any null lookup breaks out with id
    // still holding the id just tried, and success leaves through the return at its end.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.payView;
      FufeiCommonPayView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.rv_user_vip;
      RecyclerView rvUserVip = ViewBindings.findChildViewById(rootView, id);
      if (rvUserVip == null) {
        break missingId;
      }

      id = R.id.rv_vip_tool;
      RecyclerView rvVipTool = ViewBindings.findChildViewById(rootView, id);
      if (rvVipTool == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new ActivityGuidePayBinding((FrameLayout) rootView, line, mRecyclerView, payView,
          rvUserVip, rvVipTool, scrollView, webView);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
