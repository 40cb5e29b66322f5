/*
 * Frame that switches between its own children and a lazily built empty-state view by setting
 * child visibilities. The empty view, an image above a grey "no data" text, is created on the
 * first showEmpty call and added as the last child. After that, both methods only toggle which
 * children are visible.
 */
package com.braredor.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braredor.common.R;

/**
 * Frame that shows either its content (the children from the layout) or an empty-state view
 * (an image and "no data"), built in code.
 */
public class SwitchContentLayout extends FrameLayout {

    private View emptyView;

    public SwitchContentLayout(Context context) {
        super(context);
    }

    public SwitchContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showEmpty() {
        // Builds and adds the empty view before the loop, so the loop finds it among the children
        // and shows it while every other child is hidden.
        ensureEmptyView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == emptyView ? VISIBLE : GONE);
        }
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every other child is made visible, including any that the layout had hidden; before
            // showEmpty has run, emptyView is null and all children are shown.
            child.setVisibility(child == emptyView ? GONE : VISIBLE);
        }
    }

    private void ensureEmptyView() {
        if (emptyView != null) {
            return;
        }
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (40 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(0, pad, 0, pad);

        ImageView image = new ImageView(context);
        image.setImageResource(R.mipmap.ic_all_document_empty);
        layout.addView(image);

        TextView text = new TextView(context);
        text.setText(R.string.str_no_data);
        text.setTextColor(context.getResources().getColor(R.color.color_999999));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        // The text sits a quarter of the 40dp padding (10dp) below the image.
        text.setPadding(0, pad / 4, 0, 0);
        layout.addView(text);

        emptyView = layout;
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
