/*
 * Connects each view field of TextPistilActivity to its view in the layout and later disconnects
 * them. The one-argument constructor looks the views up under the activity's window decor view,
 * and the two-argument one uses any given root. Each lookup requires the view to exist with the
 * expected type. unbind must run at most once, after which all eight fields are null again.
 */
package com.jk.translation.excellent.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jk.translation.excellent.R;
import com.braredor.common.sticker.StickerView;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.view.MyToolbar;

public class TextPistilActivity_ViewBinding implements Unbinder {
    private TextPistilActivity target;

    @UiThread
    public TextPistilActivity_ViewBinding(TextPistilActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextPistilActivity_ViewBinding(TextPistilActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the given class; the quoted
        // field name is used to describe that failure.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", CustomTextView.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", CustomTextView.class);
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'stickerView'", StickerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llEditContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_container, "field 'llEditContainer'", LinearLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextPistilActivity target = this.target;
        // A second unbind call throws, because the target was cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to its views once the bindings are
        // released.
        target.toolbar = null;
        target.ivImage = null;
        target.tvNext = null;
        target.tvFinish = null;
        target.stickerView = null;
        target.recyclerView = null;
        target.llEditContainer = null;
        target.editText = null;
    }
}
