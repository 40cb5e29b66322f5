/*
 * Binds the views of HandwrittenNotationActivity to its annotated fields by id and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view. Each lookup
 * goes through Butterknife's findRequiredViewAsType, which fails if a view is missing or has the
 * wrong type, so the layout must contain all twelve ids.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.jk.translation.excellent.view.scrawl.ScrawlBoardView;
import com.braredor.common.view.CustomTextView;

public class HandwrittenNotationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private HandwrittenNotationActivity target;

  public HandwrittenNotationActivity_ViewBinding(HandwrittenNotationActivity target) {
    // Uses the whole window's decor view as the search root, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HandwrittenNotationActivity_ViewBinding(HandwrittenNotationActivity target, View source) {
    this.target = target;

    // The string argument names the field, so it appears in the error if the lookup fails.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ScrawlBoardView.class);
    target.rgBrush = Utils.findRequiredViewAsType(source, R.id.rg_brush, "field 'rgBrush'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.cbEraser = Utils.findRequiredViewAsType(source, R.id.cb_eraser, "field 'cbEraser'", CheckBox.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvClearText = Utils.findRequiredViewAsType(source, R.id.tv_clear_text, "field 'tvClearText'", AppCompatTextView.class);
    target.leftCheckBox = Utils.findRequiredViewAsType(source, R.id.left_checkBox, "field 'leftCheckBox'", CheckBox.class);
    target.rightCheckBox = Utils.findRequiredViewAsType(source, R.id.right_checkBox, "field 'rightCheckBox'", CheckBox.class);
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    HandwrittenNotationActivity target = this.target;
    // A second unbind call throws rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // activity.
    this.target = null;

    target.ivImage = null;
    target.rgBrush = null;
    target.recyclerView = null;
    target.seekBar = null;
    target.cbEraser = null;
    target.ivClose = null;
    target.tvClearText = null;
    target.leftCheckBox = null;
    target.rightCheckBox = null;
    target.llWithdraw = null;
    target.ivSave = null;
    target.tvClear = null;
  }
}
