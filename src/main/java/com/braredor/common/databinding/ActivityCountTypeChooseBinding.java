/*
 * Binds R.layout.activity_count_type_choose, whose root is a LinearLayout, to a holder with two
 * checked children: a TabLayout and a ViewPager. inflate produces the tree and bind looks up both
 * IDs, returning the holder or throwing for the first that is missing.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.braredor.common.R;

public final class ActivityCountTypeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCountTypeChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tablayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no LayoutParams taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root; attaching is done afterwards by
    // hand.
    View root = inflater.inflate(R.layout.activity_count_type_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountTypeChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tablayout is checked before viewPager, so if both are absent only tablayout is named in the
    // exception.
    missingId: {
      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound tree is not rooted in a LinearLayout.
      return new ActivityCountTypeChooseBinding((LinearLayout) rootView, tablayout, viewPager);
    }
    // Resolves id to its package-qualified name, such as one ending in ":id/viewPager", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
