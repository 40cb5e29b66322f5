/*
 * Connects GuideActivity's six annotated view fields to the views in its layout and clears them
 * again. The constructor looks each one up by id under a root view and stores it in the activity;
 * unbind sets them all back to null and may run only once per binding.
 */
package com.jk.translation.excellent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredor.common.view.CustomTextView;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs.
     */
    public GuideActivity_ViewBinding(GuideActivity guideActivity) {
        this(guideActivity, guideActivity.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(GuideActivity guideActivity, View view) {
        this.target = guideActivity;
        // findRequiredViewAsType throws, naming the field, when the id is absent under the root or
        // the view has another type.
        guideActivity.ctJump = Utils.findRequiredViewAsType(view, R.id.ct_jump, "field 'ctJump'", CustomTextView.class);
        guideActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        guideActivity.ctNext = Utils.findRequiredViewAsType(view, R.id.ct_next, "field 'ctNext'", CustomTextView.class);
        guideActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        guideActivity.ivImg = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        guideActivity.tvTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        GuideActivity guideActivity = this.target;
        if (guideActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call fail at the check above.
        this.target = null;
        guideActivity.ctJump = null;
        guideActivity.mViewPager = null;
        guideActivity.ctNext = null;
        guideActivity.tvTitle = null;
        guideActivity.ivImg = null;
        guideActivity.tvTips = null;
    }
}
