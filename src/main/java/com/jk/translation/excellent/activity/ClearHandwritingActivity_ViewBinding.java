/*
 * Binds each view field of ClearHandwritingActivity by id from a root view and sets them all back
 * to null on unbind, in the form of a ButterKnife binder. The one-argument constructor uses the
 * activity window's decor view as the root, so the content view must already be set. Each lookup
 * is required: a missing id or a view of the wrong type throws, with the field name in the
 * message.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.jk.translation.excellent.view.mySticker.MyView;
import com.jk.translation.excellent.view.mySticker.StickerView;
import com.braredor.common.view.CustomTextView;

public class ClearHandwritingActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null, the binding counts as cleared.
   */
  private ClearHandwritingActivity target;

  public ClearHandwritingActivity_ViewBinding(ClearHandwritingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All thirteen lookups run against the same source view, and the first one that fails throws,
   * leaving the fields bound before it set.
   */
  public ClearHandwritingActivity_ViewBinding(ClearHandwritingActivity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", MyView.class);
    target.rbCircleEraser = Utils.findRequiredViewAsType(source, R.id.rb_circle_eraser, "field 'rbCircleEraser'", RadioButton.class);
    target.rbRectangleEraser = Utils.findRequiredViewAsType(source, R.id.rb_rectangle_eraser, "field 'rbRectangleEraser'", RadioButton.class);
    target.rgEraser = Utils.findRequiredViewAsType(source, R.id.rg_eraser, "field 'rgEraser'", RadioGroup.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvClearText = Utils.findRequiredViewAsType(source, R.id.tv_clear_text, "field 'tvClearText'", AppCompatTextView.class);
    target.leftCheckBox = Utils.findRequiredViewAsType(source, R.id.left_checkBox, "field 'leftCheckBox'", CheckBox.class);
    target.rightCheckBox = Utils.findRequiredViewAsType(source, R.id.right_checkBox, "field 'rightCheckBox'", CheckBox.class);
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.mStickerView = Utils.findRequiredViewAsType(source, R.id.mStickerView, "field 'mStickerView'", StickerView.class);
    target.tvClearTips = Utils.findRequiredViewAsType(source, R.id.tv_clear_tips, "field 'tvClearTips'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ClearHandwritingActivity target = this.target;
    // A second unbind call throws instead of repeating silently, because the first call nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that runs later, such as posted runnables, sees these
    // fields as null.
    target.ivImage = null;
    target.rbCircleEraser = null;
    target.rbRectangleEraser = null;
    target.rgEraser = null;
    target.seekBar = null;
    target.ivClose = null;
    target.tvClearText = null;
    target.leftCheckBox = null;
    target.rightCheckBox = null;
    target.llWithdraw = null;
    target.ivSave = null;
    target.mStickerView = null;
    target.tvClearTips = null;
  }
}
