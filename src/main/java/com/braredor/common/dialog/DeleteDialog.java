/*
 * Builds a bottom action sheet in code: a white card with rounded top corners holding a red delete
 * row, a replace row, a grey gap, and a cancel row. Delete and replace both go through close,
 * which dismisses and then reports true or false to the listener. The window is pinned full-width
 * to the screen bottom.
 */
package com.braredor.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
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
import com.braredor.common.utils.DisplayUtil;

/**
 * Bottom sheet for the current page: delete it (confirm = true) or replace it (confirm = false).
 * Cancel, back or a tap outside closes the sheet without a callback.
 */
public class DeleteDialog extends Dialog {

    private final OnCloseListener listener;

    public DeleteDialog(Context context, OnCloseListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView at the end of onCreate, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        float r = dp(12);
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded.
        bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        root.setBackground(bg);

        TextView tvDelete = item(context, context.getString(R.string.str_delete), context.getResources().getColor(R.color.color_ED3F3E));
        TextView tvReplace = item(context, context.getString(R.string.str_edit_replace), context.getResources().getColor(R.color.color_333333));
        TextView tvCancel = item(context, context.getString(R.string.str_cancel), context.getResources().getColor(R.color.color_999999));
        root.addView(tvDelete, itemParams());
        // A one-pixel rule separates delete from replace.
        root.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(tvReplace, itemParams());
        View gap = new View(context);
        gap.setBackgroundColor(context.getResources().getColor(R.color.color_F5F6FA));
        // An 8 dp strip in the page grey sets cancel apart from the two actions above it.
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));
        root.addView(tvCancel, itemParams());

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(true);
            }
        });
        tvReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(false);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls dismiss directly instead of close, so the listener is not told about a
                // cancel.
                dismiss();
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Gravity BOTTOM together with MATCH_PARENT width lays the sheet across the bottom
            // edge of the screen.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Dismisses first; the listener then gets this dialog and the choice, true for delete and
     * false for replace.
     */
    private void close(boolean confirm) {
        dismiss();
        if (listener != null) {
            listener.onClick(this, confirm);
        }
    }

    private TextView item(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Each row is 52 dp tall and full width. A new params object is built for every call.
     */
    private LinearLayout.LayoutParams itemParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52));
    }

    private View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.color_CCCCCC));
        return line;
    }

    private int dp(float value) {
        return DisplayUtil.dip2px(getContext(), value);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
