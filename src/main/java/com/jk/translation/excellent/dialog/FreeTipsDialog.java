/*
 * Centered dialog telling how many free text translations remain, computed from a used count
 * against Constant.FREE_TEXT_TRANSLATE_COUNT. After closing, it reports true for ctFree and false
 * for ctVip to one listener. Its width is the screen less 60 dp.
 */
package com.jk.translation.excellent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.braredor.common.Constant;
import com.braredor.common.utils.UIUtils;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.databinding.DialogFreeTipsBinding;

/**
 * 文本翻译免费试用提示: tells how many free translations are left, then continues the free try
 * (true) or goes to the VIP offer (false).
 */
public class FreeTipsDialog extends Dialog {

    private OnDialogClickListener listener;

    public FreeTipsDialog(Context context, int usedFreeCount) {
        super(context, R.style.dialog);
        DialogFreeTipsBinding binding = DialogFreeTipsBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 60 dp is taken off the screen width: for example 1080 px at 3 px per dp gives 900 px.
        lp.width = UIUtils.getScreenWidth(context) - UIUtils.dp2px(context, 60);
        window.setAttributes(lp);
        // Clamped at zero, so a used count above the allowance never shows a negative number: an
        // allowance of 3 with 5 used gives max(0, -2) = 0.
        int left = Math.max(0, Constant.FREE_TEXT_TRANSLATE_COUNT - usedFreeCount);
        binding.tvFreeNum.setText(context.getString(R.string.str_free_tips, left));
        binding.ctFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(true);
            }
        });
        binding.ctVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(false);
            }
        });
    }

    private void close(boolean isContinue) {
        // Dismisses before reporting, so the listener always finds the dialog closed. With no
        // listener set, a click only closes the dialog.
        dismiss();
        if (listener != null) {
            listener.onClickListener(isContinue);
        }
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onClickListener(boolean isContinue);
    }
}
