/*
 * Wires the progress screen's six view fields to their layout views by id and clears them on
 * unbind, in the same Butter Knife binder pattern as the detail screen's binder.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.view.MyToolbar;

public class FileTranslateProgressActivity_ViewBinding implements Unbinder {
  private FileTranslateProgressActivity target;

  @UiThread
  public FileTranslateProgressActivity_ViewBinding(FileTranslateProgressActivity target) {
    // Looks the views up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileTranslateProgressActivity_ViewBinding(FileTranslateProgressActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // binding fails at once rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tvFromLanguage = Utils.findRequiredViewAsType(source, R.id.tv_from_language, "field 'tvFromLanguage'", TextView.class);
    target.tvToLanguage = Utils.findRequiredViewAsType(source, R.id.tv_to_language, "field 'tvToLanguage'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    FileTranslateProgressActivity target = this.target;
    // Unbinding twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the activity's other state is left as it is.
    target.toolbar = null;
    target.tvFromLanguage = null;
    target.tvToLanguage = null;
    target.tvFileName = null;
    target.progressBar = null;
    target.tvProgress = null;
  }
}
