/*
 * Links GuideFourFragment's ivImgBg to the iv_img_bg view under a given root view, and later
 * releases that link. The constructor binds it and unbind clears it; unbind may run only once.
 */
package com.jk.translation.excellent.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;

public class GuideFourFragment_ViewBinding implements Unbinder {
    private GuideFourFragment target;

    public GuideFourFragment_ViewBinding(GuideFourFragment target, View source) {
        this.target = target;

        // Throws if source has no iv_img_bg or that view is not an ImageView, so the layout must
        // contain it.
        target.ivImgBg = Utils.findRequiredViewAsType(source, R.id.iv_img_bg, "field 'ivImgBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        GuideFourFragment target = this.target;
        // target is nulled before the field, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImgBg = null;
    }
}
