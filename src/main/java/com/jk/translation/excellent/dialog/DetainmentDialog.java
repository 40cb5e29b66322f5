/*
 * Centered dialog with two buttons; it dismisses itself and then reports the choice to one
 * listener. The constructor inflates the layout and sizes the window. ctCancel reports true and
 * ctSure reports false.
 */
package com.jk.translation.excellent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.braredor.common.utils.UIUtils;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.databinding.DialogDetainmentBinding;

/**
 * 挽留弹窗: shown when the user leaves a pay page during an offer. Giving up reports true (leave),
 * going on reports false (stay on the page).
 */
public class DetainmentDialog extends Dialog {

    private OnDialogClickListener listener;

    public DetainmentDialog(Context context) {
        super(context, R.style.dialog);
        DialogDetainmentBinding binding = DialogDetainmentBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is the screen width less 60 dp: for example 1080 px less 180 px at 3 px per
        // dp leaves 900 px.
        lp.width = UIUtils.getScreenWidth(context) - UIUtils.dp2px(context, 60);
        window.setAttributes(lp);
        binding.ctCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(true);
            }
        });
        binding.ctSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(false);
            }
        });
    }

    private void close(boolean isQuit) {
        // Dismissing comes before the callback, so the dialog is already closed when the listener
        // acts. With no listener set, a click only closes the dialog.
        dismiss();
        if (listener != null) {
            listener.onClose(isQuit);
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onClose(boolean isQuit);
    }
}
