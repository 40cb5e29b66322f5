/*
 * RelativeLayout whose three constructors pass their arguments to the matching superclass
 * constructors; it adds no behaviour of its own and lays out children exactly as RelativeLayout
 * does.
 */
package com.braredor.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout used as the root of the filter list items.
 */
public class MyRelativeView extends RelativeLayout {

    public MyRelativeView(Context context) {
        super(context);
    }

    public MyRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
