/*
 * Wires the detail screen's eight view fields to their layout views and clears them again, in the
 * Butter Knife binder pattern. The constructor looks each view up by id and casts it, and unbind
 * nulls the same fields once.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.jk.translation.excellent.R;

public class FileTranslateDetailActivity_ViewBinding implements Unbinder {
  private FileTranslateDetailActivity target;

  @UiThread
  public FileTranslateDetailActivity_ViewBinding(FileTranslateDetailActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileTranslateDetailActivity_ViewBinding(FileTranslateDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type. A layout missing
    // any of these eight views therefore fails at bind time rather than later with a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvInputOut = Utils.findRequiredViewAsType(source, R.id.tv_input_out, "field 'tvInputOut'", TextView.class);
    target.tvFromLanguage = Utils.findRequiredViewAsType(source, R.id.tv_from_language, "field 'tvFromLanguage'", TextView.class);
    target.tvToLanguage = Utils.findRequiredViewAsType(source, R.id.tv_to_language, "field 'tvToLanguage'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTranslateText = Utils.findRequiredViewAsType(source, R.id.tv_translate_text, "field 'tvTranslateText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    FileTranslateDetailActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvInputOut = null;
    target.tvFromLanguage = null;
    target.tvToLanguage = null;
    target.pdfView = null;
    target.scrollView = null;
    target.tvTranslateText = null;
    target.webView = null;
  }
}
