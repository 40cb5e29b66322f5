/*
 * Runnable that shows a detected code's outlines: it stops the camera preview, marks a result as
 * showing, and maps the activity's stored points from the source size onto the deviceWidth by
 * deviceWidth*4/3 camera area.
 */
package com.braredor.common.ui.qrcode;

import android.view.View;

class QrCodeActivity$10 implements Runnable {
   final com.braredor.common.ui.qrcode.QrCodeActivity activity;
   final int width;
   final int height;
   final boolean isCamera;

   QrCodeActivity$10(com.braredor.common.ui.qrcode.QrCodeActivity activity, int width, int height, boolean isCamera) {
      this.activity = activity;
      this.width = width;
      this.height = height;
      this.isCamera = isCamera;
   }

   public void run() {
      this.activity.camera.stop();
      this.activity.isScanCode = true;
      this.activity.qrResultView.setVisibility(View.VISIBLE);
      this.activity.qrResultView.setPoints(this.activity.mQRAndBarcodeInfo.vecPoint, this.width, this.height, this.activity.deviceWidth, this.activity.deviceWidth * 4 / 3, this.isCamera);
   }
}
