/*
 * Connects InputFileActivity's view fields to views in its layout and later clears them. The
 * constructor looks up each id under the source view, which by default is the window's decor view,
 * and assigns the cast view to the matching field. unbind nulls the same fields and may be called
 * only once.
 */
package com.jk.translation.excellent.voice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.jk.translation.excellent.voice.view.FileRecyclerView;
import com.braredor.common.view.SwitchContentLayout;

public class InputFileActivity_ViewBinding implements Unbinder {
    private InputFileActivity target;

    public InputFileActivity_ViewBinding(InputFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InputFileActivity_ViewBinding(InputFileActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type, so a mismatched layout fails at bind time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'",
                ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.rlWxLayout = Utils.findRequiredViewAsType(source, R.id.rl_wx_layout, "field 'rlWxLayout'",
                RelativeLayout.class);
        target.rlQQLayout = Utils.findRequiredViewAsType(source, R.id.rl_qq_layout, "field 'rlQQLayout'",
                RelativeLayout.class);
        target.rlQyWxLayout = Utils.findRequiredViewAsType(source, R.id.rl_qy_wx_layout, "field 'rlQyWxLayout'",
                RelativeLayout.class);
        target.rlDDLayout = Utils.findRequiredViewAsType(source, R.id.rl_dd_layout, "field 'rlDDLayout'",
                RelativeLayout.class);
        target.sclAllDocument = Utils.findRequiredViewAsType(source, R.id.scl_all_document, "field 'sclAllDocument'",
                SwitchContentLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'",
                FileRecyclerView.class);
    }

    @Override
    public void unbind() {
        InputFileActivity target = this.target;
        // A second unbind throws rather than doing nothing, because the first call already cleared
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to its views, so any use of these
        // fields after unbinding sees null.
        target.ivBack = null;
        target.tvTitle = null;
        target.rlWxLayout = null;
        target.rlQQLayout = null;
        target.rlQyWxLayout = null;
        target.rlDDLayout = null;
        target.sclAllDocument = null;
        target.mRecyclerView = null;
    }
}
