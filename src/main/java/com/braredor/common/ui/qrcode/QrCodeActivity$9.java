/*
 * Runnable that toggles the activity between camera and album mode through updateScanType.
 */
package com.braredor.common.ui.qrcode;

class QrCodeActivity$9 implements Runnable {
   final QrCodeActivity activity;

   QrCodeActivity$9(QrCodeActivity activity) {
      this.activity = activity;
   }

   public void run() {
      this.activity.updateScanType();
   }
}
