/*
 * Gives typed access to the views of the common_bottom layout: a finish view and six text views.
 * Either inflate overload inflates the layout and passes its root to bind, and bind can also wrap
 * a root inflated elsewhere. bind looks up each required child by id in a fixed order and throws
 * on the first one missing, so a built instance never holds a null view. All fields are final and
 * set once in the private constructor.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public final class CommonBottomBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than from a child
   * lookup.
   */
  public final LinearLayout commonBottomLayout;

  public final CustomTextView tvFinish;

  public final TextView tvTextFive;

  public final TextView tvTextFour;

  public final TextView tvTextOne;

  public final TextView tvTextSix;

  public final TextView tvTextThree;

  public final TextView tvTextTwo;

  private CommonBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonBottomLayout, @NonNull CustomTextView tvFinish,
      @NonNull TextView tvTextFive, @NonNull TextView tvTextFour, @NonNull TextView tvTextOne,
      @NonNull TextView tvTextSix, @NonNull TextView tvTextThree, @NonNull TextView tvTextTwo) {
    this.rootView = rootView;
    this.commonBottomLayout = commonBottomLayout;
    this.tvFinish = tvFinish;
    this.tvTextFive = tvTextFive;
    this.tvTextFour = tvTextFour;
    this.tvTextOne = tvTextOne;
    this.tvTextSix = tvTextSix;
    this.tvTextThree = tvTextThree;
    this.tvTextTwo = tvTextTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater give the view layout
    // parameters from the parent without adding it. The view joins the parent below only on
    // request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.common_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this labelled block skips the constructor and reaches the throw, with id
    // still holding the id whose lookup failed.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout commonBottomLayout = (LinearLayout) rootView;

      id = R.id.tv_finish;
      CustomTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_text_five;
      TextView tvTextFive = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFive == null) {
        break missingId;
      }

      id = R.id.tv_text_four;
      TextView tvTextFour = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFour == null) {
        break missingId;
      }

      id = R.id.tv_text_one;
      TextView tvTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOne == null) {
        break missingId;
      }

      id = R.id.tv_text_six;
      TextView tvTextSix = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSix == null) {
        break missingId;
      }

      id = R.id.tv_text_three;
      TextView tvTextThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTextThree == null) {
        break missingId;
      }

      id = R.id.tv_text_two;
      TextView tvTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTwo == null) {
        break missingId;
      }

      return new CommonBottomBinding((LinearLayout) rootView, commonBottomLayout, tvFinish,
          tvTextFive, tvTextFour, tvTextOne, tvTextSix, tvTextThree, tvTextTwo);
    }
    // Turns the failing id into its full resource name. For example, if tv_text_five is absent,
    // the message ends with the package name followed by ":id/tv_text_five".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
