/*
 * Bottom sheet for entering the watermark text of a certificate page. onCreate binds the layout
 * and fills the hint with the certificate type's name from FileTypeManager. Cancel dismisses the
 * sheet, while Confirm only calls the listener, which reads the text through getComment and
 * decides whether to close the sheet.
 */
package com.jk.translation.excellent.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.braredor.common.weight.FileTypeManager;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.databinding.DialogAddWaterMarkBinding;
import com.jk.translation.excellent.interfaces.OnDialogClickListener;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom sheet asking for the watermark text of a certificate page; the hint names the
 * certificate type.
 */
public class AddWaterMarkBottomPopup extends BottomPopupView {

    private final int fileChildType;
    private DialogAddWaterMarkBinding binding;
    private OnDialogClickListener onDialogClickListener;

    public AddWaterMarkBottomPopup(@NonNull Context context, int fileChildType) {
        super(context);
        this.fileChildType = fileChildType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_water_mark;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding exists only from onCreate on, so getComment must not be called before the
        // popup has been shown.
        binding = DialogAddWaterMarkBinding.bind(getPopupImplView());
        binding.etFileName.setHint(getContext().getString(R.string.str_water_mark_hint, FileTypeManager.getFileNameType(fileChildType)));
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener Confirm does nothing, and the sheet stays open in either
                // case.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onConfirm();
                }
            }
        });
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    /** The text typed, without surrounding spaces. */
    public String getComment() {
        return binding.etFileName.getText().toString().trim();
    }
}
