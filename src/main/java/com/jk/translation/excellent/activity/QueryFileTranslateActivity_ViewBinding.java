/*
 * Binds the nine view fields of QueryFileTranslateActivity from its layout and clears them again
 * on unbind. The two constructors differ only in the root view searched. unbind drops the stored
 * target first, so a second call throws, then nulls each field the constructor set.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.view.SwitchContentLayout;

public class QueryFileTranslateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the binding is already cleared.
   */
  private QueryFileTranslateActivity target;

  @UiThread
  public QueryFileTranslateActivity_ViewBinding(QueryFileTranslateActivity target) {
    // The decor view covers the whole window, so the content view must be set before this binding
    // is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryFileTranslateActivity_ViewBinding(QueryFileTranslateActivity target, View source) {
    this.target = target;

    // The ids match the activity's @BindView annotations. A missing view or a wrong type makes the
    // lookup throw, with the quoted field name in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.sclAllDocument = Utils.findRequiredViewAsType(source, R.id.scl_all_document, "field 'sclAllDocument'", SwitchContentLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", AppCompatTextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", AppCompatTextView.class);
    target.llDeleteHead = Utils.findRequiredViewAsType(source, R.id.ll_delete_head, "field 'llDeleteHead'", LinearLayout.class);
    target.llWordDelete = Utils.findRequiredViewAsType(source, R.id.ll_word_delete, "field 'llWordDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryFileTranslateActivity target = this.target;
    // The target is cleared before the fields, so this check is what rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and its listeners and adapter code must not
    // touch them.
    target.ivBack = null;
    target.etSearch = null;
    target.sclAllDocument = null;
    target.mRecyclerView = null;
    target.ivCheckAll = null;
    target.tvSelectAll = null;
    target.tvCancel = null;
    target.llDeleteHead = null;
    target.llWordDelete = null;
  }
}
