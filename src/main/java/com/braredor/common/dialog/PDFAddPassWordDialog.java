/*
 * Builds a centred password form in code: a title, two single-line fields for the open password
 * and the edit password, and cancel and confirm buttons. Confirm trims both fields. If either is
 * empty it shows a toast and stays open; otherwise it dismisses and passes the pair to the
 * listener set through setClickListener. The listener is optional and may be set any time before
 * confirm is tapped.
 */
package com.braredor.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braredor.common.R;
import com.braredor.common.utils.DisplayUtil;
import com.braredor.common.utils.ToastUtil;

/**
 * Asks for the PDF's open password and edit password. Confirm hands both on (each must be
 * filled in); cancel closes the dialog.
 */
public class PDFAddPassWordDialog extends Dialog {

    /**
     * Not final because it is set after construction; while it is null, a valid confirm only
     * closes the dialog.
     */
    private OnClickListener clickListener;

    public PDFAddPassWordDialog(Activity activity) {
        super(activity);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView at the end of onCreate, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = dp(20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // There is no bottom padding, so the 52 dp button row reaches the card's bottom edge.
        root.setPadding(pad, pad, pad, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);

        TextView title = text(context, R.string.str_pdf_set_password, R.color.color_333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // The title row has a fixed height of 32 dp and is enlarged to 17 sp after the shared 16
        // sp.
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32)));
        final EditText etVisit = edit(context, R.string.str_pdf_open_password_hint);
        final EditText etEdit = edit(context, R.string.str_pdf_edit_password_hint);
        root.addView(etVisit, editParams());
        root.addView(etEdit, editParams());

        // The default horizontal orientation puts cancel and confirm side by side; width 0 with
        // weight 1 each splits the row in half.
        LinearLayout buttons = new LinearLayout(context);
        TextView tvCancel = text(context, R.string.str_cancel, R.color.color_999999);
        TextView tvSure = text(context, R.string.str_sure, R.color.color_086EEE);
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, dp(52), 1));
        buttons.addView(tvSure, new LinearLayout.LayoutParams(0, dp(52), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming removes surrounding spaces, so a field of only spaces counts as empty,
                // and "  ab " is passed on as "ab".
                String visit = etVisit.getText().toString().trim();
                String edit = etEdit.getText().toString().trim();
                // Both passwords are required. Returning without dismiss keeps what was typed, so
                // the user only fills in the missing field.
                if (TextUtils.isEmpty(visit) || TextUtils.isEmpty(edit)) {
                    ToastUtil.toast(getContext().getString(R.string.str_pdf_password_empty));
                    return;
                }
                // Dismisses before calling the listener, so the listener runs with the form
                // already closing.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(visit, edit);
                }
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 85% of the screen in pixels, truncated: 1080 × 0.85 = 918.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setAttributes(lp);
        }
    }

    /**
     * Takes resource ids for both text and colour and resolves them here. Every label starts at 16
     * sp, centred.
     */
    private TextView text(Context context, int textRes, int colorRes) {
        TextView tv = new TextView(context);
        tv.setText(textRes);
        tv.setTextColor(context.getResources().getColor(colorRes));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private EditText edit(Context context, int hintRes) {
        EditText et = new EditText(context);
        et.setHint(hintRes);
        et.setSingleLine();
        // The visible-password variation shows the typed characters instead of dots, so the user
        // can check what will be set.
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return et;
    }

    private LinearLayout.LayoutParams editParams() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each field gets its own params with an 8 dp top margin, spacing it from the row above.
        lp.topMargin = dp(8);
        return lp;
    }

    private int dp(float value) {
        return DisplayUtil.dip2px(getContext(), value);
    }

    public interface OnClickListener {
        void onClick(String visitPassWord, String editPassWord);
    }
}
