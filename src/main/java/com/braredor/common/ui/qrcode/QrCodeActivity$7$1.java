/*
 * Runnable that measures the activity's image view, converts the parent's bitmap to bytes and
 * passes both to dealShowScanResult; measured sizes read zero before layout has run.
 */
package com.braredor.common.ui.qrcode;

import com.braredor.common.file.FileCommonUtils;

class QrCodeActivity$7$1 implements Runnable {
   final QrCodeActivity$7 parent;

   QrCodeActivity$7$1(QrCodeActivity$7 parent) {
      this.parent = parent;
   }

   public void run() {
      int viewWidth = this.parent.this$0.ivImage.getMeasuredWidth();
      int viewHeight = this.parent.this$0.ivImage.getMeasuredHeight();
      byte[] bytes = FileCommonUtils.bmpToByte(this.parent.val$finalBitmap);
      this.parent.this$0.dealShowScanResult(bytes, viewWidth, viewHeight);
   }
}
