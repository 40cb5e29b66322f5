/**
 * Stand-in for XPopup's AttachPopupView: the content is laid out below popupInfo.atView (the only
 * popupPosition the project asks for), offsetY away, centred on the anchor when
 * isCenterHorizontal, and kept inside the window.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void applyImplLayoutParams(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupImplView();
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (content == null || anchor == null) {
            return;
        }
        int[] self = new int[2];
        getLocationOnScreen(self);
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int ax = at[0] - self[0];
        int ay = at[1] - self[1];
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int x = popupInfo.isCenterHorizontal ? ax + (anchor.getWidth() - w) / 2 : ax;
        int y = ay + anchor.getHeight() + popupInfo.offsetY;
        x = Math.max(0, Math.min(x, getWidth() - w));
        y = Math.max(0, Math.min(y, getHeight() - h));
        content.layout(x, y, x + w, y + h);
    }
}
