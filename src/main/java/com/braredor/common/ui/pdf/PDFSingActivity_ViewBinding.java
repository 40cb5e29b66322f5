/*
 * Looks up each view by id under a source view, checks its type and stores it in the activity's
 * field; unbind detaches the activity and nulls every field. The sticker area is bound as the
 * StickerLayout class from the signature package.
 */
package com.braredor.common.ui.pdf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredor.common.R;
import com.braredor.common.signature.StickerLayout;
import com.braredor.common.view.CustomTextView;

/**
 * Binds the eleven views of PDFSingActivity from its layout into the activity's fields.
 */
public class PDFSingActivity_ViewBinding implements Unbinder {
  private PDFSingActivity target;

  @UiThread
  public PDFSingActivity_ViewBinding(PDFSingActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFSingActivity_ViewBinding(PDFSingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so the layout must provide all eleven.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAddSing = Utils.findRequiredViewAsType(source, R.id.tv_add_sing, "field 'tvAddSing'", TextView.class);
    target.ctSharePdf = Utils.findRequiredViewAsType(source, R.id.ct_share_pdf, "field 'ctSharePdf'", CustomTextView.class);
    target.mSingImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.sing_img_recycler_view, "field 'mSingImgRecyclerView'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", CustomTextView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // Must be a StickerLayout in the layout; any other view type fails the type check.
    target.stickerLayout = Utils.findRequiredViewAsType(source, R.id.sticker_layout, "field 'stickerLayout'", StickerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFSingActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views while the activity object itself may still be
    // referenced.
    target.ivBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.tvAddSing = null;
    target.ctSharePdf = null;
    target.mSingImgRecyclerView = null;
    target.checkBox = null;
    target.tvPageNum = null;
    target.flLayout = null;
    target.ivImg = null;
    target.stickerLayout = null;
  }
}
