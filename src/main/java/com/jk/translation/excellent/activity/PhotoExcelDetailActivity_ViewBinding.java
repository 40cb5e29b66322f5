/*
 * Binds PhotoExcelDetailActivity's four @BindView fields (back icon, title, WebView and share
 * button) from its window, and clears them in unbind, which succeeds only once.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public class PhotoExcelDetailActivity_ViewBinding implements Unbinder {
  private PhotoExcelDetailActivity target;

  /**
   * Starts the search from the window's decor view, so the layout must already be set.
   */
  public PhotoExcelDetailActivity_ViewBinding(PhotoExcelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class throws IllegalStateException, with the field name in
   * the message.
   */
  public PhotoExcelDetailActivity_ViewBinding(PhotoExcelDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenterText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvShareFile = Utils.findRequiredViewAsType(source, R.id.tv_share_file, "field 'tvShareFile'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the target before nulling the views makes a second unbind throw.
    PhotoExcelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCenterText = null;
    target.webView = null;
    target.tvShareFile = null;
  }
}
