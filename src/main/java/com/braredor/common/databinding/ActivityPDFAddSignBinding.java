/*
 * Binds R.layout.activity_p_d_f_add_sign, a LinearLayout tree, exposing eight checked children: a
 * CheckBox, a CustomTextView, a LinearLayout, a RecyclerView, a PDFView, a RelativeLayout, a
 * StickerView and an AppCompatTextView. Control goes from inflate to bind to the private
 * constructor. bind resolves IDs one after another and leaves the block at the first null, so
 * either all eight fields are set or an exception names the missing ID. Nothing is reassigned
 * after construction.
 */
package com.braredor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.jk.camera.pdf.StickerView;
import com.braredor.common.R;
import com.braredor.common.view.CustomTextView;

/**
 * All references are final and set once; replacing a view in the tree later does not update the
 * field that points to it.
 */
public final class ActivityPDFAddSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CustomTextView ctSharePdf;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RecyclerView mSingImgRecyclerView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlAddSingAll;

  @NonNull
  public final StickerView sticker;

  @NonNull
  public final AppCompatTextView tvAddSign;

  /**
   * The root and llProgress are both LinearLayout, so argument order here is held only by matching
   * the field order.
   */
  private ActivityPDFAddSignBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull CustomTextView ctSharePdf, @NonNull LinearLayout llProgress,
      @NonNull RecyclerView mSingImgRecyclerView, @NonNull PDFView pdfView,
      @NonNull RelativeLayout rlAddSingAll, @NonNull StickerView sticker,
      @NonNull AppCompatTextView tvAddSign) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ctSharePdf = ctSharePdf;
    this.llProgress = llProgress;
    this.mSingImgRecyclerView = mSingImgRecyclerView;
    this.pdfView = pdfView;
    this.rlAddSingAll = rlAddSingAll;
    this.sticker = sticker;
    this.tvAddSign = tvAddSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPDFAddSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPDFAddSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that this call returns the layout's own root, the view
    // bind expects.
    View root = inflater.inflate(R.layout.activity_p_d_f_add_sign, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; with a null parent, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPDFAddSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups in alphabetical order of ID name; a layout lacking both sticker and
    // tv_add_sign reports sticker.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ct_share_pdf;
      CustomTextView ctSharePdf = rootView.findViewById(id);
      if (ctSharePdf == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.mSingImgRecyclerView;
      RecyclerView mSingImgRecyclerView = rootView.findViewById(id);
      if (mSingImgRecyclerView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rl_add_sing_all;
      RelativeLayout rlAddSingAll = rootView.findViewById(id);
      if (rlAddSingAll == null) {
        break missingId;
      }

      // findViewById returns the first match in rootView and its descendants, so a duplicated
      // sticker ID binds whichever comes first.
      id = R.id.sticker;
      StickerView sticker = rootView.findViewById(id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.tv_add_sign;
      AppCompatTextView tvAddSign = rootView.findViewById(id);
      if (tvAddSign == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null; the root cast throws ClassCastException
      // unless rootView is a LinearLayout.
      return new ActivityPDFAddSignBinding((LinearLayout) rootView, checkbox, ctSharePdf,
          llProgress, mSingImgRecyclerView, pdfView, rlAddSingAll, sticker, tvAddSign);
    }
    // getResourceName turns the last attempted id into a name such as one ending in
    // ":id/mSingImgRecyclerView", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
