/*
 * Binds and clears the view fields of InputFlowActivity. Each lookup searches the source view for
 * a required id and casts the result to the field's type. When only the activity is given, the
 * source is its decor view. unbind reverses this by nulling the same nine fields and refuses to
 * run twice.
 */
package com.jk.translation.excellent.voice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.view.CustomTextView;

public class InputFlowActivity_ViewBinding implements Unbinder {
    private InputFlowActivity target;

    public InputFlowActivity_ViewBinding(InputFlowActivity target) {
        // The decor view spans the whole window, so ids from the content layout the activity set
        // are found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public InputFlowActivity_ViewBinding(InputFlowActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different class, and the quoted
        // field name appears in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'",
                ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.llWxOrQqLayout = Utils.findRequiredViewAsType(source, R.id.ll_wx_or_qq_layout,
                "field 'llWxOrQqLayout'", LinearLayout.class);
        target.llWxOrDdLayout = Utils.findRequiredViewAsType(source, R.id.ll_wx_or_dd_layout,
                "field 'llWxOrDdLayout'", LinearLayout.class);
        target.tvOneText = Utils.findRequiredViewAsType(source, R.id.tv_one_text, "field 'tvOneText'",
                TextView.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'",
                ImageView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'",
                ImageView.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'",
                ImageView.class);
        target.ctOnlineKf = Utils.findRequiredViewAsType(source, R.id.ct_online_kf,
                "field 'ctOnlineKf'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        InputFlowActivity target = this.target;
        // target also serves as the bound flag: it is null only after an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity must not touch these fields, since each one is now null.
        target.ivBack = null;
        target.tvTitle = null;
        target.llWxOrQqLayout = null;
        target.llWxOrDdLayout = null;
        target.tvOneText = null;
        target.ivOne = null;
        target.ivTwo = null;
        target.ivThree = null;
        target.ctOnlineKf = null;
    }
}
