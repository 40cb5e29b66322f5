/*
 * Butter Knife view binder for FileTranslateActivity. The constructor finds the nine required
 * views by id and assigns them to the activity's package-private fields, including the
 * SwitchContentLayout that onResume toggles between content and empty state. unbind clears every
 * field and throws if called a second time. Because onResume and the click listeners read these
 * fields, binding must finish before they run.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.jk.translation.excellent.R;
import com.braredor.common.view.SwitchContentLayout;

public class FileTranslateActivity_ViewBinding implements Unbinder {
  private FileTranslateActivity target;

  @UiThread
  public FileTranslateActivity_ViewBinding(FileTranslateActivity target) {
    // Without an explicit root, the window decor view is searched, so the activity's layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileTranslateActivity_ViewBinding(FileTranslateActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view is of another type,
    // so a layout change that drops an id fails here rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvAddFile = Utils.findRequiredViewAsType(source, R.id.tv_add_file, "field 'tvAddFile'", ShapeTextView.class);
    target.tvFileTips = Utils.findRequiredViewAsType(source, R.id.tv_file_tips, "field 'tvFileTips'", TextView.class);
    target.tvAllFile = Utils.findRequiredViewAsType(source, R.id.tv_all_file, "field 'tvAllFile'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvFromLanguage = Utils.findRequiredViewAsType(source, R.id.tv_from_language, "field 'tvFromLanguage'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvToLanguage = Utils.findRequiredViewAsType(source, R.id.tv_to_language, "field 'tvToLanguage'", TextView.class);
    target.sclAllDocument = Utils.findRequiredViewAsType(source, R.id.scl_all_document, "field 'sclAllDocument'", SwitchContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileTranslateActivity target = this.target;
    // Guards against a second unbind, which would otherwise find every field already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so any repeated call hits the guard above.
    this.target = null;

    // Clearing the view fields releases the view tree even if the activity object is still
    // referenced elsewhere.
    target.ivBack = null;
    target.tvAddFile = null;
    target.tvFileTips = null;
    target.tvAllFile = null;
    target.mRecyclerView = null;
    target.tvFromLanguage = null;
    target.ivChange = null;
    target.tvToLanguage = null;
    target.sclAllDocument = null;
  }
}
