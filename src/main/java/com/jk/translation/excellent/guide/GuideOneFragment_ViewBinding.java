/*
 * Binds GuideOneFragment's ivImgBg to the iv_img_bg view of a root view and releases it on unbind.
 * Binding happens once in the constructor, and unbinding is allowed once.
 */
package com.jk.translation.excellent.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;

public class GuideOneFragment_ViewBinding implements Unbinder {
    private GuideOneFragment target;

    public GuideOneFragment_ViewBinding(GuideOneFragment target, View source) {
        this.target = target;

        // Throws if iv_img_bg is missing from source or is not an ImageView.
        target.ivImgBg = Utils.findRequiredViewAsType(source, R.id.iv_img_bg, "field 'ivImgBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        GuideOneFragment target = this.target;
        // Because target is cleared first, calling unbind a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImgBg = null;
    }
}
