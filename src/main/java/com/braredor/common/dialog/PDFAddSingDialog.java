/*
 * Builds a three-row bottom sheet entirely in code. onCreate adds one TextView per choice, each
 * made by item with its own Boolean flag, then pins the window to the bottom at full width. A tap
 * on any row dismisses the dialog first. The flag reaches the listener only when it is non-null,
 * so the cancel row reports nothing.
 */
package com.braredor.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braredor.common.R;

/**
 * Bottom sheet for a new signature: handwritten (onClick(true)) or a picture from the album
 * (onClick(false)). Cancel closes it without a callback.
 */
public class PDFAddSingDialog extends Dialog {

    /**
     * Read when a row is tapped rather than when the rows are built, so it may be set at any time
     * before the tap; while it is null, taps only close the dialog.
     */
    private OnClickListener clickListener;

    public PDFAddSingDialog(Activity activity) {
        super(activity);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects a window feature request once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item(R.string.str_sing_handwriting, Boolean.TRUE));
        root.addView(item(R.string.str_sing_album, Boolean.FALSE));
        root.addView(item(R.string.str_cancel, null));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Replacing the themed window background with a transparent one leaves only the white
            // rows visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Without MATCH_PARENT the window keeps the theme's narrower dialog width instead of
            // spanning the screen.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * flag is what the row reports: TRUE for handwriting, FALSE for the album, or null for the
     * cancel row, which also gets the lighter 999999 text colour.
     */
    private TextView item(int textRes, final Boolean flag) {
        Context context = getContext();
        TextView tv = new TextView(context);
        tv.setText(textRes);
        tv.setTextColor(context.getResources().getColor(flag == null ? R.color.color_999999 : R.color.color_333333));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (52 * context.getResources().getDisplayMetrics().density)));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means a listener that opens another dialog or
                // screen does so with this one already closing.
                dismiss();
                if (flag != null && clickListener != null) {
                    clickListener.onClick(flag);
                }
            }
        });
        return tv;
    }

    public interface OnClickListener {
        void onClick(boolean flag);
    }
}
