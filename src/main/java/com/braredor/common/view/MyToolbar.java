/*
 * Toolbar that replaces the built-in title with its own centred TextView and adds a hidden back
 * ImageView at the start. ensureViews builds both children once, whether it is first reached from
 * the constructor or from a title call made while Toolbar's constructor runs. The title setters
 * and getters are redirected to the custom view. Clicks on the back view go to the listener along
 * with the view itself.
 */
package com.braredor.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.braredor.common.R;

/**
 * Toolbar with a back button (id R.id.back) at the start and a centred title. A click on the back
 * button goes to the OnOptionItemClickListener.
 */
public class MyToolbar extends Toolbar {

    private ImageView backView;
    private TextView titleView;
    private OnOptionItemClickListener optionItemClickListener;

    public MyToolbar(Context context) {
        this(context, null);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public MyToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears Toolbar's default start inset so the back view sits at the left edge.
        setContentInsetsAbsolute(0, 0);
        ensureViews();
    }

    /** Creates the back and title views; the Toolbar constructor may already need the title. */
    private void ensureViews() {
        // Makes the method run once; later calls, including the one from the constructor after
        // Toolbar's own setup, return here.
        if (titleView != null) {
            return;
        }
        Context context = getContext();
        // 12dp of padding on each side, for example 36px at density 3.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);

        backView = new ImageView(context);
        backView.setId(R.id.back);
        backView.setPadding(pad, pad, pad, pad);
        // Hidden until setBackVisible(true), so a toolbar shows no back button by default.
        backView.setVisibility(GONE);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionItemClickListener != null) {
                    optionItemClickListener.onOptionItemClick(v);
                }
            }
        });
        addView(backView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(0xFF333333);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * backView exists from construction on, so this setter and the next two need no ensureViews
     * call.
     */
    public void setBackVisible(boolean visible) {
        backView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackTextDrawable(Drawable drawable) {
        backView.setImageDrawable(drawable);
    }

    /** Title size in sp. */
    public void setTitleTextSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void setTitle(CharSequence title) {
        ensureViews();
        titleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        // Toolbar's constructor can ask for the title before ensureViews has run, so null is
        // returned instead of touching the missing view.
        return titleView == null ? null : titleView.getText();
    }

    @Override
    public void setTitleTextColor(int color) {
        ensureViews();
        titleView.setTextColor(color);
    }

    public void setOnOptionItemClickListener(OnOptionItemClickListener listener) {
        this.optionItemClickListener = listener;
    }

    public interface OnOptionItemClickListener {
        void onOptionItemClick(View v);
    }
}
