/*
 * Builds a confirmation dialog in code, with no layout file: a rounded white card with an optional
 * title, the content, a thin rule, and a row of cancel and confirm buttons. The title, confirm
 * label and confirm colour can be set before or after show. Each setter stores the value and, once
 * onCreate has made the views, also applies it to them. onCreate reads the stored values when it
 * builds. Both buttons go through close, which dismisses first and then calls the listener with
 * false or true.
 */
package com.braredor.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
 * Confirmation dialog: an optional title, the content text, and cancel / confirm buttons. Either
 * button closes the dialog and reports confirm = false / true to the listener.
 */
public class CommonDialog extends Dialog {

    /**
     * Fixed at construction; unlike the title it has no setter.
     */
    private final String content;
    private final OnCloseListener listener;
    private String title;
    private String positiveName;
    /**
     * Starts as the accent colour resource; setPositiveButtonColor takes a colour int, not a
     * resource id.
     */
    private int positiveColor;
    private TextView tvTitle;
    private TextView tvPositive;

    public CommonDialog(Context context, String content, OnCloseListener listener) {
        super(context);
        this.content = content;
        this.listener = listener;
        this.positiveColor = context.getResources().getColor(R.color.colorAccent);
    }

    /**
     * Overloads Dialog's setTitle(CharSequence), so a String argument picks this version. It
     * returns the dialog so the setters can be chained.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
            // A null or empty title hides the view, so no blank padded strip shows above the
            // content.
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public CommonDialog setPositiveButton(String name) {
        this.positiveName = name;
        if (tvPositive != null) {
            tvPositive.setText(name);
        }
        return this;
    }

    public CommonDialog setPositiveButtonColor(int color) {
        this.positiveColor = color;
        if (tvPositive != null) {
            tvPositive.setTextColor(color);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, which comes at the end of onCreate; requesting a
        // feature after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        // The same 20 dp padding is used by title and content, converted to pixels for this
        // screen's density.
        int pad = dp(20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(context.getResources().getColor(R.color.color_333333));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(pad, pad, pad, 0);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Applies a title stored before onCreate now that tvTitle exists; the same call also sets
        // its visibility.
        setTitle(title);

        TextView tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setTextColor(context.getResources().getColor(R.color.color_333333));
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(pad, pad, pad, pad);
        tvContent.setText(content);
        root.addView(tvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.color_CCCCCC));
        // Height 1 here is one pixel, not one dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        TextView tvNegative = button(context, context.getString(R.string.str_cancel),
                context.getResources().getColor(R.color.color_999999));
        // Width 0 with weight 1 on both buttons splits the row evenly around the 1-pixel divider.
        buttons.addView(tvNegative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View divider = new View(context);
        divider.setBackgroundColor(context.getResources().getColor(R.color.color_CCCCCC));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        // A null or empty custom label falls back to the standard confirm string.
        tvPositive = button(context, TextUtils.isEmpty(positiveName) ? context.getString(R.string.str_sure) : positiveName,
                positiveColor);
        buttons.addView(tvPositive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(false);
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(true);
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the card's rounded corners show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Card width is the screen width minus 80 dp. For example, on a 1080-pixel screen at
            // density 3 that is 1080 − 240 = 840 pixels.
            lp.width = context.getResources().getDisplayMetrics().widthPixels - dp(80);
            window.setAttributes(lp);
        }
    }

    /**
     * The listener receives this dialog after dismiss has already been called on it.
     */
    private void close(boolean confirm) {
        dismiss();
        if (listener != null) {
            listener.onClick(this, confirm);
        }
    }

    private TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float value) {
        return DisplayUtil.dip2px(getContext(), value);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
