/*
 * Holds the views of the activity_handwritten_notation layout, rooted at a LinearLayout: three
 * CheckBoxes, two RadioButtons, a RadioGroup, a SeekBar, a RecyclerView, two ImageViews, a
 * LinearLayout, a ScrawlBoardView and two text views. An instance comes from inflate, which
 * inflates detached and optionally adds the root to a parent, or from bind on an existing view.
 * bind resolves fourteen children in a fixed sequence and throws on the first one absent, so a
 * returned instance never has a null field.
 */
package com.jk.translation.excellent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.translation.excellent.R;
import com.jk.translation.excellent.view.scrawl.ScrawlBoardView;
import com.braredor.common.view.CustomTextView;

public final class ActivityHandwrittenNotationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEraser;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as ScrawlBoardView; the value from findChildViewById is cast to this type, so the view
   * under iv_image must be one.
   */
  @NonNull
  public final ScrawlBoardView ivImage;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final CheckBox leftCheckBox;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final RadioButton rbPostilOne;

  @NonNull
  public final RadioButton rbPostilTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgBrush;

  @NonNull
  public final CheckBox rightCheckBox;

  @NonNull
  public final SeekBar seekBar;

  /**
   * tvClear is a CustomTextView while tvClearText is an AppCompatTextView; each is cast to its own
   * declared type when looked up.
   */
  @NonNull
  public final CustomTextView tvClear;

  @NonNull
  public final AppCompatTextView tvClearText;

  /**
   * Fifteen arguments in bind's lookup order, with the root first; private so only bind can supply
   * them.
   */
  private ActivityHandwrittenNotationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbEraser, @NonNull ImageView ivClose, @NonNull ScrawlBoardView ivImage,
      @NonNull ImageView ivSave, @NonNull CheckBox leftCheckBox,
      @NonNull LinearLayout llWithdraw, @NonNull RadioButton rbPostilOne,
      @NonNull RadioButton rbPostilTwo, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup rgBrush, @NonNull CheckBox rightCheckBox, @NonNull SeekBar seekBar,
      @NonNull CustomTextView tvClear, @NonNull AppCompatTextView tvClearText) {
    this.rootView = rootView;
    this.cbEraser = cbEraser;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivSave = ivSave;
    this.leftCheckBox = leftCheckBox;
    this.llWithdraw = llWithdraw;
    this.rbPostilOne = rbPostilOne;
    this.rbPostilTwo = rbPostilTwo;
    this.recyclerView = recyclerView;
    this.rgBrush = rgBrush;
    this.rightCheckBox = rightCheckBox;
    this.seekBar = seekBar;
    this.tvClear = tvClear;
    this.tvClearText = tvClearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandwrittenNotationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandwrittenNotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent, when given, only sizes the root's layout params, and
    // attaching happens solely through the addView below.
    View root = inflater.inflate(R.layout.activity_handwritten_notation, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandwrittenNotationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id is assigned before each search, so a break leaves id on
    // the first view not found. Example: if cb_eraser is present but iv_close is not, id equals
    // R.id.iv_close when control reaches the throw, and the later ids are never checked.
    missingId: {
      id = R.id.cb_eraser;
      CheckBox cbEraser = ViewBindings.findChildViewById(rootView, id);
      if (cbEraser == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // A view with this id that is not a ScrawlBoardView fails with ClassCastException on this
      // assignment rather than with the missing-id error.
      ScrawlBoardView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.left_checkBox;
      CheckBox leftCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (leftCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.rb_postil_one;
      RadioButton rbPostilOne = ViewBindings.findChildViewById(rootView, id);
      if (rbPostilOne == null) {
        break missingId;
      }

      id = R.id.rb_postil_two;
      RadioButton rbPostilTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbPostilTwo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_brush;
      RadioGroup rgBrush = ViewBindings.findChildViewById(rootView, id);
      if (rgBrush == null) {
        break missingId;
      }

      id = R.id.right_checkBox;
      CheckBox rightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rightCheckBox == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      CustomTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_clear_text;
      AppCompatTextView tvClearText = ViewBindings.findChildViewById(rootView, id);
      if (tvClearText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityHandwrittenNotationBinding((LinearLayout) rootView, cbEraser, ivClose,
          ivImage, ivSave, leftCheckBox, llWithdraw, rbPostilOne, rbPostilTwo, recyclerView, rgBrush,
          rightCheckBox, seekBar, tvClear, tvClearText);
    }
    // Reached only through a break; reports the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
