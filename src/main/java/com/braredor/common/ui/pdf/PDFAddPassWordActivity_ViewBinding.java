/*
 * Each view is looked up by id under a source view, checked against its expected type and stored
 * in its field, and unbind sets every field back to null and detaches the activity so later use
 * fails.
 */
package com.braredor.common.ui.pdf;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredor.common.R;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.view.MyToolbar;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binds the five views of PDFAddPassWordActivity from its layout into the activity's fields.
 */
public class PDFAddPassWordActivity_ViewBinding implements Unbinder {
  private PDFAddPassWordActivity target;

  @UiThread
  public PDFAddPassWordActivity_ViewBinding(PDFAddPassWordActivity target) {
    // Searches the decor view, which needs the activity's content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFAddPassWordActivity_ViewBinding(PDFAddPassWordActivity target, View source) {
    this.target = target;

    // Any absent id or wrong view type stops binding with an exception that quotes the field name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvAddPassword = Utils.findRequiredViewAsType(source, R.id.tv_add_password, "field 'tvAddPassword'", TextView.class);
    target.tvCancelPassword = Utils.findRequiredViewAsType(source, R.id.tv_cancel_password, "field 'tvCancelPassword'", TextView.class);
    target.ctSharePdf = Utils.findRequiredViewAsType(source, R.id.ct_share_pdf, "field 'ctSharePdf'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFAddPassWordActivity target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.toolbar = null;
    target.pdfView = null;
    target.tvAddPassword = null;
    target.tvCancelPassword = null;
    target.ctSharePdf = null;
  }
}
