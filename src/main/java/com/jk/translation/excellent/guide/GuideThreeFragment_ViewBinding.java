/*
 * Attaches GuideThreeFragment's ivImgBg to the iv_img_bg view found under source, and detaches it
 * again. Call the constructor to bind, then call unbind exactly once.
 */
package com.jk.translation.excellent.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;

public class GuideThreeFragment_ViewBinding implements Unbinder {
    private GuideThreeFragment target;

    public GuideThreeFragment_ViewBinding(GuideThreeFragment target, View source) {
        this.target = target;

        // Fails with an exception when iv_img_bg is absent or has a type other than ImageView.
        target.ivImgBg = Utils.findRequiredViewAsType(source, R.id.iv_img_bg, "field 'ivImgBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        GuideThreeFragment target = this.target;
        // Nulling target before the field makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImgBg = null;
    }
}
