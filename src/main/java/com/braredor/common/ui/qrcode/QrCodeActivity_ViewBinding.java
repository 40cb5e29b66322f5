/*
 * Looks up the scanner screen's views by id under a source view, checks each one's type and stores
 * it in QrCodeActivity's fields; unbind detaches the activity and nulls them all. The camera
 * preview and the result overlay are bound as CameraView and QrResultView.
 */
package com.braredor.common.ui.qrcode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredor.common.R;
import com.jk.camera.CameraView;
import com.jk.camera.QrResultView;

/**
 * Binds the nine QrCodeActivity views (R2 ids) by their real ids.
 */
public class QrCodeActivity_ViewBinding implements Unbinder {
    private QrCodeActivity target;

    public QrCodeActivity_ViewBinding(QrCodeActivity target) {
        // Searching from the decor view means the activity's layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
        this.target = target;
        // Every lookup is required: a missing id or a view of another type throws with the quoted
        // field name, so the layout must provide all nine.
        target.flashOnOrClose = Utils.findRequiredViewAsType(source, R.id.flash_on_or_close, "field 'flashOnOrClose'", AppCompatTextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // The camera id must resolve to a CameraView and the result id to a QrResultView, or
        // binding stops here.
        target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
        target.qrResultView = Utils.findRequiredViewAsType(source, R.id.qr_result_view, "field 'qrResultView'", QrResultView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvScanCode = Utils.findRequiredViewAsType(source, R.id.tv_scan_code, "field 'tvScanCode'", AppCompatTextView.class);
        target.tvPhotoAlbum = Utils.findRequiredViewAsType(source, R.id.tv_photo_album, "field 'tvPhotoAlbum'", AppCompatTextView.class);
        target.flCameraRoot = Utils.findRequiredViewAsType(source, R.id.fl_camera_root, "field 'flCameraRoot'", FrameLayout.class);
        target.rlTopContainer = Utils.findRequiredViewAsType(source, R.id.rl_top_container, "field 'rlTopContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        QrCodeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each field drops the references to the camera and the other views once the
        // screen is unbound.
        target.flashOnOrClose = null;
        target.ivClose = null;
        target.camera = null;
        target.qrResultView = null;
        target.ivImage = null;
        target.tvScanCode = null;
        target.tvPhotoAlbum = null;
        target.flCameraRoot = null;
        target.rlTopContainer = null;
    }
}
