/*
 * FrameLayout whose three constructors pass their arguments to the matching superclass
 * constructors; it stacks children exactly as FrameLayout does and adds no behaviour.
 */
package com.braredor.common.view.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the QR result page.
 */
public class SlideLayout extends FrameLayout {

    public SlideLayout(Context context) {
        super(context);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
