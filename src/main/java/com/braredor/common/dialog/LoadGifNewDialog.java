/*
 * Builds its layout in code as a DialogFragment: a rounded white card with an indeterminate
 * spinner, the loading string and a done/total counter. progress and total are kept in fields, so
 * setProgress can be called before the view exists and onCreateView then shows the stored pair.
 * Once the view exists, setProgress updates the counter at once. onDestroyView drops the counter
 * view, so later calls only update the fields.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.braredor.common.R;
import com.braredor.common.utils.DisplayUtil;

/**
 * Blocking progress dialog of a multi-page recognition: a spinner, the loading text and
 * "done/total". It cannot be cancelled; the caller dismisses it when the request ends.
 */
public class LoadGifNewDialog extends DialogFragment {

    private int progress;
    private int total;
    private TextView tvProgress;

    /** Needed by the fragment manager; the app creates the dialog with the other constructor. */
    public LoadGifNewDialog() {
    }

    public LoadGifNewDialog(Context context, int fileType, int progress, int total) {
        this.progress = progress;
        this.total = total;
        // Blocks back and outside taps through the fragment; onCreateDialog also turns off cancel
        // on touch outside on the Dialog itself.
        setCancelable(false);
    }

    public void setProgress(int progress, int total) {
        this.progress = progress;
        this.total = total;
        if (tvProgress != null) {
            // Plain text with no clamp: setProgress(3, 10) shows 3/10, and a progress above total
            // is shown as given.
            tvProgress.setText(progress + "/" + total);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the title bar before the fragment attaches its content view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        int pad = dp(24);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // The spinner is a 48 dp square, centred by the root's horizontal gravity.
        root.addView(progressBar, new LinearLayout.LayoutParams(dp(48), dp(48)));

        TextView tvText = new TextView(context);
        tvText.setText(R.string.str_loading_text);
        tvText.setTextColor(context.getResources().getColor(R.color.color_333333));
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvText.setPadding(0, dp(12), 0, 0);
        root.addView(tvText);

        tvProgress = new TextView(context);
        tvProgress.setTextColor(context.getResources().getColor(R.color.color_999999));
        tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvProgress.setPadding(0, dp(6), 0, 0);
        // Shows the stored pair, which covers setProgress calls made before the view existed.
        tvProgress.setText(progress + "/" + total);
        root.addView(tvProgress);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Set in onStart, when the fragment's dialog window exists; the transparent background
            // lets the rounded card show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the reference so a setProgress after the view is gone only updates the fields.
        tvProgress = null;
    }

    /**
     * requireContext throws when the fragment is not attached, so this only works while the view
     * is being built.
     */
    private int dp(float value) {
        return DisplayUtil.dip2px(requireContext(), value);
    }
}
