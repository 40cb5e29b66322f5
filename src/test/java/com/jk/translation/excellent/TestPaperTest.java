/*
 * Tests test-paper restoration. photographPaper() writes camera.jpg with black print bars on the
 * left and blue pen ticks on the right. toCleaning() starts Home, grants VIP if asked, opens the
 * "试卷还原" tool, shoots, waits for the crop screen and presses finish. The VIP test counts pixels of
 * the cleaned image to check that the print stays and the blue ink goes, then saves and exports a
 * PDF. The other test checks that the flow stops at sign-in on the crop screen.
 */
package com.jk.translation.excellent;

import static com.jk.translation.excellent.AppTestSupport.await;
import static com.jk.translation.excellent.AppTestSupport.awaitCrop;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import static org.junit.Assert.assertEquals;

import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.model.GeneralTableModel;
import com.jk.translation.excellent.activity.PhotoCropActivity;
import com.jk.translation.excellent.activity.TestPaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** A test paper photographed from Home comes back without its pen marks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TestPaperTest {

    /** White paper, black print lines on the left half, blue pen ticks on the right half. */
    private static void photographPaper() throws Exception {
        // The rows start at y = 150, 270, … 990, so there are eight. Each row has a 340×24 print
        // bar and a tick made of two 8-pixel pen lines.
        Bitmap bitmap = Bitmap.createBitmap(900, 1200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint print = new Paint();
        print.setColor(Color.BLACK);
        Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This pen colour has red 30 and blue 216, a gap of 186, far above the 60 that the test
        // counts as ink.
        pen.setColor(0xFF1E4FD8);
        pen.setStrokeWidth(8);
        for (int y = 150; y < 1100; y += 120) {
            canvas.drawRect(80, y, 420, y + 24, print);
            canvas.drawLine(520, y + 30, 560, y + 70, pen);
            canvas.drawLine(560, y + 70, 660, y - 20, pen);
        }
        try (FileOutputStream out = new FileOutputStream(AppTestSupport.deviceFile("camera.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    private static Host toCleaning(boolean vip) throws Exception {
        photographPaper();
        Host host = AppTestSupport.startToMain();
        if (vip) {
            AppTestSupport.makeVip();
        }
        AppTestSupport.openCameraTool(host, "试卷还原");
        host.click(R.id.iv_camera);
        awaitCrop(host);
        host.click(R.id.tv_finish);
        return host;
    }

    @Test
    public void cleanedPageKeepsThePrintAndDropsThePenMarks() throws Exception {
        Host host = toCleaning(true);
        await(host, "the cleaned page", () -> host.top() instanceof TestPaperActivity);
        host.screenshot("test-paper");
        TestPaperActivity screen = host.top(TestPaperActivity.class);
        android.widget.ImageView image = screen.findViewById(R.id.iv_image);
        Bitmap page = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        assertNotNull(page);
        int print = 0, ink = 0;
        // This samples every second pixel in both directions. Ink means blue exceeds red by more
        // than 60; print means all three channels are under 80, which catches the black bars.
        for (int y = 0; y < page.getHeight(); y += 2) {
            for (int x = 0; x < page.getWidth(); x += 2) {
                int c = page.getPixel(x, y);
                if (Color.blue(c) - Color.red(c) > 60) {
                    ink++;
                } else if (Color.red(c) < 80 && Color.green(c) < 80 && Color.blue(c) < 80) {
                    print++;
                }
            }
        }
        // More than 1000 print samples must survive, while fewer than 20 ink samples may remain,
        // which leaves room for JPEG fringes.
        assertTrue("print kept: " + print, print > 1000);
        assertTrue("pen marks gone: " + ink, ink < 20);

        host.click("保存并导出");
        await(host, "export choices", () -> host.findText("PDF") != null);
        GeneralTableModel saved = FileOperationController.getInstance().queryGeneralTable().get(0);
        // The saved record's type is 7 here, where ScanTest's multi-page scan saves type 1.
        assertEquals(7, saved.getFileType());
        host.click("PDF");
        assertTrue(new File(FileCommonUtils.getRootFilePath(), saved.getFileName() + ".pdf").isFile());
        host.close();
    }

    @Test
    public void withoutVipTheCleaningStopsAtTheGate() throws Exception {
        Host host = toCleaning(false);
        // One second later the crop screen is still on top and shows the sign-in. Three more
        // seconds pass without the cleaned-page screen appearing.
        host.idleFor(1000);
        // the sign-in comes first; nothing was sent for cleaning
        host.top(PhotoCropActivity.class);
        assertNotNull(host.findText("一键登录"));
        host.idleFor(3000);
        assertTrue(host.top() instanceof PhotoCropActivity);
        host.close();
    }
}
