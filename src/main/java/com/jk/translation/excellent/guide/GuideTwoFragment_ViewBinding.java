/*
 * Connects GuideTwoFragment's ivImgBg to the iv_img_bg view in a given root view and clears it on
 * unbind. Binding is done in the constructor, and unbind may be called once.
 */
package com.jk.translation.excellent.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;

public class GuideTwoFragment_ViewBinding implements Unbinder {
    private GuideTwoFragment target;

    public GuideTwoFragment_ViewBinding(GuideTwoFragment target, View source) {
        this.target = target;

        // Throws when source contains no iv_img_bg or the view found is not an ImageView.
        target.ivImgBg = Utils.findRequiredViewAsType(source, R.id.iv_img_bg, "field 'ivImgBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        GuideTwoFragment target = this.target;
        // target is cleared first, so a repeated unbind throws rather than nulling the field
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImgBg = null;
    }
}
