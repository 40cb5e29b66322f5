/*
 * Tests the QR scanner with synthetic pictures. picture() paints a white 800×1000 bitmap holding a
 * QR code of QR_TEXT, an EAN-13 barcode of EAN, both or neither, using the ZXing writers. save()
 * writes that bitmap to the device files camera.jpg or album.png before each scan. The first test
 * rewrites camera.jpg between rescans, going back from the result screen each time, and then picks
 * an album picture holding both codes, where markers appear and a tap opens one code. The second
 * test checks that the flash state and code-less album pictures survive coming back.
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braredor.common.ui.qrcode.QrCodeActivity;
import com.braredor.common.ui.qrcode.QrCodeResultActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jk.camera.QrResultView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** QR and barcode scanning from the camera and the album, and the result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class QrCodeTest {
    /**
     * This text is encoded into the QR code, and the result screens must show it verbatim.
     */
    private static final String QR_TEXT = "https://example.org/scan?id=15";
    private static final String EAN = "5901234123457";
    /**
     * W and H are the size of every test picture; tap() needs them to turn fractions of the
     * picture into view coordinates.
     */
    private static final int W = 800;
    private static final int H = 1000;

    @Test
    public void readsQrAndBarcodeFromCameraAndOneOfTwoCodesFromAlbum() throws Exception {
        Host host = AppTestSupport.startToMain();
        File camera = AppTestSupport.deviceFile("camera.jpg");
        save(picture(true, false), camera);
        camera.setLastModified(1000);
        host.start(new Intent(AppTestSupport.context(), QrCodeActivity.class));
        awaitResult(host);
        assertTrue(host.text().contains(QR_TEXT));
        // "QR_CODE" and "EAN_13" are ZXing BarcodeFormat names, which the result screen is
        // expected to show beside the text.
        assertTrue(host.text().contains("QR_CODE"));
        host.screenshot("qr-result");

        save(picture(false, true), camera);
        camera.setLastModified(1000);
        // Going back from the result screen lets the scanner read the rewritten camera.jpg, which
        // now holds only the barcode.
        host.back();
        awaitResult(host);
        assertTrue(host.text().contains(EAN));
        assertTrue(host.text().contains("EAN_13"));

        // a picture without codes: the scanner waits
        save(picture(false, false), camera);
        camera.setLastModified(1000);
        host.back();
        // With no code in the picture, the scanner must still be the top screen after 1.5 s
        // instead of opening a result.
        host.idleFor(1500);
        QrCodeActivity scanner = host.top(QrCodeActivity.class);
        host.screenshot("qr-scan");

        // the album picture holds both codes: markers show, the tapped one opens
        save(picture(true, true), AppTestSupport.deviceFile("album.png"));
        host.click("相册");
        AppTestSupport.pickFirstPicture(host);
        QrResultView markers = scanner.findViewById(R.id.qr_result_view);
        // With two codes in one picture, no result opens by itself; the marker view shows first
        // and waits for a choice.
        host.waitUntil("markers", 20000, () -> markers.isShown());
        host.idleFor(300);
        host.top(QrCodeActivity.class);
        host.screenshot("qr-album-markers");
        // The QR code spans x 250–550 and y 100–400, so its centre is (400, 250), which is 0.5 and
        // 0.25 of the picture.
        tap(markers, 400f / W, 250f / H);
        host.idle();
        host.top(QrCodeResultActivity.class);
        assertTrue(host.text().contains(QR_TEXT));
        host.back();

        host.click(R.id.flash_on_or_close);
        // After one press of the flash button, its label reads "打开".
        assertEquals("打开", ((android.widget.TextView) host.find(R.id.flash_on_or_close)).getText().toString());
        // Close is pressed twice with a pause between, and the scanner is checked for finishing
        // only after the second press.
        host.click(R.id.iv_close);
        host.idleFor(1000);
        host.click(R.id.iv_close);
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void comingBackKeepsTheFlashOnAndTheAlbumPicture() throws Exception {
        Host host = AppTestSupport.startToMain();
        save(picture(false, false), AppTestSupport.deviceFile("camera.jpg"));
        save(picture(false, false), AppTestSupport.deviceFile("album.png"));
        host.start(new Intent(AppTestSupport.context(), QrCodeActivity.class));
        host.click(R.id.flash_on_or_close);
        host.click("相册");
        // Leaving the album picker without a pick must not reset the flash that was switched on
        // before.
        host.back();
        host.top(QrCodeActivity.class);
        assertEquals("打开", ((android.widget.TextView) host.find(R.id.flash_on_or_close)).getText().toString());

        // album pictures without codes, one after another: each stays shown
        for (int i = 0; i < 2; i++) {
            host.click("相册");
            AppTestSupport.pickFirstPicture(host);
            host.idleFor(500);
            assertTrue(host.find(R.id.iv_image).isShown());
        }
    }

    /** The first preview frame is decoded (the clock stands still meanwhile), then its details open. */
    private static void awaitResult(Host host) {
        // Waits up to 20 s for the marker view, then idles briefly so the result activity can open
        // over the scanner.
        View markers = host.top(QrCodeActivity.class).findViewById(R.id.qr_result_view);
        host.waitUntil("a code", 20000, markers::isShown);
        host.idleFor(200);
        host.top(QrCodeResultActivity.class);
        // The count must stay at exactly three, so each back-and-rescan replaces the old result
        // screen rather than stacking a new one.
        assertEquals(3, host.activities().size());
    }

    /** A white picture with a QR code at the top and an EAN-13 barcode at the bottom. */
    private static Bitmap picture(boolean qr, boolean barcode) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (qr) {
            // The 300×300 QR code placed at (250, 100) is centred horizontally, since 250 + 300 +
            // 250 = 800.
            draw(canvas, new QRCodeWriter().encode(QR_TEXT, BarcodeFormat.QR_CODE, 300, 300), 250, 100);
        }
        if (barcode) {
            // The 500×160 barcode at (150, 700) is also centred and occupies rows 700–860, well
            // below the QR code.
            draw(canvas, new EAN13Writer().encode(EAN, BarcodeFormat.EAN_13, 500, 160), 150, 700);
        }
        return bitmap;
    }

    private static void draw(Canvas canvas, BitMatrix matrix, int left, int top) {
        // Each set module of the matrix becomes a black pixel and each clear one a white pixel, at
        // one pixel per module.
        Bitmap code = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        canvas.drawBitmap(code, left, top, null);
    }

    private static void save(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The extension picks the format. The quality of 95 affects only JPEG, because PNG is
            // lossless.
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /** Taps the marker over the picture's point (fractions of the picture, fitted in the view). */
    private static void tap(View view, float fx, float fy) {
        // This mirrors a fit-centre layout: the picture is scaled by the smaller ratio and
        // centred. In a 360×450 view, scale = 0.45, so (0.5, 0.25) maps to x = 180, y = 112.5.
        float scale = Math.min(view.getWidth() / (float) W, view.getHeight() / (float) H);
        float x = (view.getWidth() - W * scale) / 2 + fx * W * scale;
        float y = (view.getHeight() - H * scale) / 2 + fy * H * scale;
        long now = SystemClock.uptimeMillis();
        // Both events share the same down time, and the up comes 50 ms later, so the view sees one
        // short tap at the same point.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
