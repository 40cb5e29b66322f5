/*
 * Binds the activity_input_file layout, rooted at a LinearLayout, giving typed access to the
 * ImageView ivBack, a FileRecyclerView, a SwitchContentLayout and a TextView. Both inflate
 * overloads inflate detached and pass the result to bind, which checks the four children in order
 * and throws on the first one missing.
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
import com.jk.translation.excellent.voice.view.FileRecyclerView;
import com.braredor.common.view.SwitchContentLayout;

public final class ActivityInputFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as FileRecyclerView, so the view under mRecyclerView must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final FileRecyclerView mRecyclerView;

  @NonNull
  public final SwitchContentLayout sclAllDocument;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reached only from bind, with every child already verified non-null.
   */
  private ActivityInputFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull FileRecyclerView mRecyclerView, @NonNull SwitchContentLayout sclAllDocument,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mRecyclerView = mRecyclerView;
    this.sclAllDocument = sclAllDocument;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_input_file, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputFileBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the first null breaks out with id naming that view;
    // for example, a missing scl_all_document leaves id at R.id.scl_all_document, and tv_title is
    // never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      FileRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.scl_all_document;
      SwitchContentLayout sclAllDocument = ViewBindings.findChildViewById(rootView, id);
      if (sclAllDocument == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityInputFileBinding((LinearLayout) rootView, ivBack, mRecyclerView,
          sclAllDocument, tvTitle);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
