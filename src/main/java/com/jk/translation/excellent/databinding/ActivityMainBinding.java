/*
 * Binds the activity_main layout, whose root is a FrameLayout, to fields for a FrameLayout, a
 * ShadowLayout, a LinearLayout, a RadioGroup, three RadioButtons, and the root itself. Instances
 * come from inflate, which always inflates detached and may add the root to a parent, or from
 * bind. bind looks up seven children in order and throws on the first missing one; the root is
 * taken directly rather than searched for.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.lihang.ShadowLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ShadowLayout llContainer;

  /**
   * The same object as rootView and as the value of getRoot(), held in a public field of its own.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final LinearLayout llWordDelete;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbTabHistory;

  @NonNull
  public final RadioButton rbTabHome;

  @NonNull
  public final RadioButton rbTabMe;

  /**
   * rootView and llRoot receive the same view; only bind calls this.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ShadowLayout llContainer, @NonNull FrameLayout llRoot,
      @NonNull LinearLayout llWordDelete, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbTabHistory, @NonNull RadioButton rbTabHome,
      @NonNull RadioButton rbTabMe) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llContainer = llContainer;
    this.llRoot = llRoot;
    this.llWordDelete = llWordDelete;
    this.radioGroup = radioGroup;
    this.rbTabHistory = rbTabHistory;
    this.rbTabHome = rbTabHome;
    this.rbTabMe = rbTabMe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first absent view; for example, if
    // ll_container is missing, flContainer resolves first and the exception names ll_container.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ShadowLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // No lookup: findChildViewById searches only below rootView, so the root itself is cast and
      // used directly, and it can never be reported missing.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.ll_word_delete;
      LinearLayout llWordDelete = ViewBindings.findChildViewById(rootView, id);
      if (llWordDelete == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_tab_history;
      RadioButton rbTabHistory = ViewBindings.findChildViewById(rootView, id);
      if (rbTabHistory == null) {
        break missingId;
      }

      id = R.id.rb_tab_home;
      RadioButton rbTabHome = ViewBindings.findChildViewById(rootView, id);
      if (rbTabHome == null) {
        break missingId;
      }

      id = R.id.rb_tab_me;
      RadioButton rbTabMe = ViewBindings.findChildViewById(rootView, id);
      if (rbTabMe == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout twice; both casts require the root to be a FrameLayout,
      // and a wrong root type first throws ClassCastException at the llRoot assignment.
      return new ActivityMainBinding((FrameLayout) rootView, flContainer, llContainer, llRoot,
          llWordDelete, radioGroup, rbTabHistory, rbTabHome, rbTabMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
