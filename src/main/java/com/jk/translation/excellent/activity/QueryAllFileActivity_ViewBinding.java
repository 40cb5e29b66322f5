/*
 * Binds the views of QueryAllFileActivity by resource id and releases them again. Either
 * constructor fills all fourteen view fields on the target from one root view; the one-argument
 * form uses the window's decor view. unbind nulls the stored target first, then the same fourteen
 * fields, so a binding can be cleared only once.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.view.SwitchContentLayout;

public class QueryAllFileActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as cleared.
   */
  private QueryAllFileActivity target;

  @UiThread
  public QueryAllFileActivity_ViewBinding(QueryAllFileActivity target) {
    // Searches the whole window, so the activity's content view must already be set or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryAllFileActivity_ViewBinding(QueryAllFileActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. With Butter
    // Knife, a missing id or a wrong type throws, and the quoted field name goes into that error
    // message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.sclAllDocument = Utils.findRequiredViewAsType(source, R.id.scl_all_document, "field 'sclAllDocument'", SwitchContentLayout.class);
    target.llMigrateRoot = Utils.findRequiredViewAsType(source, R.id.ll_migrate_root, "field 'llMigrateRoot'", LinearLayout.class);
    target.tvCurrentSchedule = Utils.findRequiredViewAsType(source, R.id.tv_current_schedule, "field 'tvCurrentSchedule'", AppCompatTextView.class);
    target.tvTotalSchedule = Utils.findRequiredViewAsType(source, R.id.tv_total_schedule, "field 'tvTotalSchedule'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rlCertificatesLayout = Utils.findRequiredViewAsType(source, R.id.rl_certificates_layout, "field 'rlCertificatesLayout'", RelativeLayout.class);
    target.ivCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", AppCompatTextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", AppCompatTextView.class);
    target.llDeleteHead = Utils.findRequiredViewAsType(source, R.id.ll_delete_head, "field 'llDeleteHead'", LinearLayout.class);
    target.llWordDelete = Utils.findRequiredViewAsType(source, R.id.ll_word_delete, "field 'llWordDelete'", LinearLayout.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryAllFileActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of passing without
    // effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views once the binding is cleared;
    // reading any of these fields afterwards gives null.
    target.ivBack = null;
    target.etSearch = null;
    target.sclAllDocument = null;
    target.llMigrateRoot = null;
    target.tvCurrentSchedule = null;
    target.tvTotalSchedule = null;
    target.mRecyclerView = null;
    target.rlCertificatesLayout = null;
    target.ivCheckAll = null;
    target.tvSelectAll = null;
    target.tvCancel = null;
    target.llDeleteHead = null;
    target.llWordDelete = null;
    target.tvFileSize = null;
  }
}
