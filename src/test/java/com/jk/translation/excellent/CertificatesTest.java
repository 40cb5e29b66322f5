/*
 * Drives the certificate scan end to end on a 360×720dp screen with native graphics.
 * photographCard writes the device's camera picture before each shutter tap; the tests then walk
 * the type chooser, CameraActivity, the crop screen and CertificatesDetailActivity. The results
 * are checked in what FileOperationController saved and, for the ID card, in the exported image's
 * pixels. The first test covers an ID card's two sides, a watermark, the VIP gate and an image
 * export. The second covers a passport through manual crop and two filters. Both read the record
 * just saved as queryGeneralTable().get(0).
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.ui.ChooseCertificateTypeActivity;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;
import com.jk.translation.excellent.activity.CameraActivity;
import com.jk.translation.excellent.activity.CertificatesDetailActivity;
import com.jk.translation.excellent.activity.PhotoCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** An ID card's two sides through the camera, a watermark, saved and exported. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class CertificatesTest {

    /** A card of one colour lying on a dark table, as the camera sees it. */
    private static void photographCard(int colour) throws Exception {
        // An 800×600 frame in dark grey with a 600×380 rectangle of the given colour, 100 px in
        // from each side, 130 px from the top and 90 px from the bottom.
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 40, 40));
        Paint paint = new Paint();
        paint.setColor(colour);
        canvas.drawRect(100, 130, 700, 510, paint);
        try (FileOutputStream out = new FileOutputStream(AppTestSupport.deviceFile("camera.jpg"))) {
            // JPEG at quality 95 shifts colours a little, which is why the pixel checks below use
            // ranges rather than exact values.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    @Test
    public void idCardBothSidesWithWatermarkIsSavedAndExported() throws Exception {
        // startToMain has already agreed and left the VIP offer; camera and storage are granted
        // before the tool is tapped.
        Host host = AppTestSupport.startToMain();
        AppTestSupport.grantCameraAndStorage();
        photographCard(Color.rgb(220, 40, 40));
        host.click("证件扫描");
        host.top(ChooseCertificateTypeActivity.class);
        host.click("身份证");
        host.top(CameraActivity.class);
        // The first shot is the front. The test waits until exactly one file named getFileName(-1)
        // exists before writing the green back over camera.jpg, so the second shot cannot pick up
        // the red picture.
        host.click(R.id.iv_camera);
        AppTestSupport.await(host, "the front is kept", () -> ScanTest.count(FileCommonUtils.getFileName(-1)) == 1);
        photographCard(Color.rgb(40, 180, 60));
        host.click(R.id.iv_camera);
        // After the second side, the flow goes on to the crop screen.
        AppTestSupport.awaitCrop(host);
        host.click(R.id.tv_finish);
        AppTestSupport.await(host, "the certificate page", () -> host.top() instanceof CertificatesDetailActivity);
        // A second of clock lets the page finish loading and laying out before the screenshot.
        host.idleFor(1000);
        host.screenshot("certificates-detail");

        host.click("添加水印");
        // The watermark dialog reuses the file-name field for its text.
        EditText text = host.find(R.id.et_file_name);
        text.setText("仅供测试使用");
        host.click(R.id.tv_confirm);
        host.idleFor(500);
        host.screenshot("certificates-watermark");

        // saved, then the VIP gate: sign-in instead of the export
        host.click(R.id.tv_finish);
        // Without VIP, finishing saves the card and then shows sign-in instead of the export, so
        // the record already exists here.
        AppTestSupport.await(host, "the sign-in", () -> host.findText("一键登录") != null);
        GeneralTableModel saved = FileOperationController.getInstance().queryGeneralTable().get(0);
        // Type 3 with child 302 is the ID card, and its two items are the front and the back.
        assertEquals(3, saved.getFileType());
        assertEquals(302, saved.getFileChildType());
        assertEquals(2, saved.getFileItemTableModelList().size());
        // Cancelling sign-in returns to the certificate page, so the next finish can retry with
        // VIP.
        host.click("取消");
        host.top(CertificatesDetailActivity.class);

        // VIP is written into the preferences, so the second finish passes the gate and offers the
        // export formats.
        AppTestSupport.makeVip();
        host.click(R.id.tv_finish);
        AppTestSupport.await(host, "export choices", () -> host.findText("图片") != null);
        host.click("图片");
        // The export name is the record name with backslash, slash, colon, asterisk, question
        // mark, quote, angle brackets, bar and any whitespace each replaced by an underscore, plus
        // .jpg. For example, "ID card 1" becomes "ID_card_1.jpg" under the root path.
        File exported = new File(FileCommonUtils.getRootFilePath(), saved.getFileName().replaceAll("[\\\\/:*?\"<>|\\s]", "_") + ".jpg");
        Bitmap page = BitmapFactory.decodeFile(exported.getPath());
        assertNotNull(exported.getPath(), page);
        // one A4 page: the red front above the green back, the grey watermark over the paper
        assertEquals(3508f / 2479f, page.getHeight() / (float) page.getWidth(), 0.01f);
        // Every third pixel is sampled. A red pixel adds one in the top half and subtracts one in
        // the bottom, and green does the reverse, so large positive totals mean front above back.
        // Grey pixels, with channels within 12 of each other and between 100 and 215, count as
        // watermark; this leaves out white paper and the dark background.
        int red = 0, green = 0, mark = 0;
        for (int y = 0; y < page.getHeight(); y += 3) {
            for (int x = 0; x < page.getWidth(); x += 3) {
                int c = page.getPixel(x, y), r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                if (r > 150 && g < 110) {
                    red += y < page.getHeight() / 2 ? 1 : -1;
                } else if (g > 120 && r < 110) {
                    green += y > page.getHeight() / 2 ? 1 : -1;
                } else if (Math.abs(r - g) < 12 && Math.abs(g - b) < 12 && r > 100 && r < 215) {
                    mark++;
                }
            }
        }
        assertTrue("front " + red + ", back " + green, red > 2000 && green > 2000);
        assertTrue("watermark " + mark, mark > 500);

        // back on Main (its saved files), the certificates list shows the saved ID card
        host.click(R.id.iv_back);
        host.top(MainActivity.class);
        host.click("首页");
        Thread.sleep(1000); // Home ignores a tool tapped within a second of the last one
        host.click("证件扫描");
        // The chooser lists the saved card by its name; its cover image loads afterwards, hence
        // the wait.
        assertNotNull(host.findText(saved.getFileName()));
        AppTestSupport.await(host, "its cover", () -> ((ImageView) host.find(R.id.iv_img_bg)).getDrawable() != null);
        host.screenshot("certificates-saved");
        host.close();
    }

    /**
     * VIP is set before the start so this run meets no sign-in gate.
     */
    @Test
    public void passportFiltersReachEveryFileAndTheServerShadowFilter() throws Exception {
        Host host = AppTestSupport.startToMain();
        AppTestSupport.makeVip();
        AppTestSupport.grantCameraAndStorage();
        photographCard(Color.rgb(60, 90, 200));
        host.click("证件扫描");
        RecyclerView types = host.find(R.id.mRecyclerView);
        // The passport row sits further down, so the list is scrolled and laid out before the row
        // is tapped by its text.
        types.scrollToPosition(6);
        host.idle();
        host.click("护照");
        host.click(R.id.iv_camera);
        AppTestSupport.awaitCrop(host);
        host.click(R.id.tv_finish);
        AppTestSupport.await(host, "the filters", () -> host.top() instanceof CertificatesDetailActivity && host.findText("黑白") != null);
        // manual crop goes back to the crop screen and returns to the page
        host.click("手动裁剪");
        AppTestSupport.awaitCrop(host);
        host.click(R.id.tv_finish);
        host.top(CertificatesDetailActivity.class);
        // The first item comes from the bundle the page was started with; its folder is where the
        // filter outputs are written.
        FileItemTableModel item = ((GeneralTableModel) host.top().getIntent().getBundleExtra("bundle")
                .getSerializable("filePictureList")).getFileItemTableModelList().get(0);
        String folder = FileCommonUtils.getAbsolutePath(item);

        host.click("黑白");
        // finished() is true only after two polls see the same nonzero length and the picture
        // decodes, because the filter writes straight to its final path.
        AppTestSupport.await(host, "black and white", () -> AppTestSupport.finished(folder + FileCommonUtils.getFileName(3)));
        host.click("去阴影");
        // Shadow removal counts as done once its file exists and no dialog remains over the page.
        AppTestSupport.await(host, "shadow removal", () -> new File(folder + FileCommonUtils.getFileName(5)).isFile()
                && host.topDialog() == null);
        host.screenshot("certificates-passport-filter");
        Bitmap bw = BitmapFactory.decodeFile(folder + FileCommonUtils.getFileName(3));
        int c = bw.getPixel(bw.getWidth() / 2, bw.getHeight() / 2);
        // The centre pixel of the black-and-white output must have equal red, green and blue.
        assertTrue(Integer.toHexString(c), Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c));
        // The item remembers the last filter chosen, shadow removal at position 5.
        assertEquals(5, item.getExtensionFieldBean().getFilterSelectedPos());

        host.click(R.id.tv_finish);
        AppTestSupport.await(host, "back on Main", () -> host.top() instanceof MainActivity);
        GeneralTableModel saved = FileOperationController.getInstance().queryGeneralTable().get(0);
        // Child 308 is the passport, and the cover is the shadow-removal output.
        assertEquals(308, saved.getFileChildType());
        assertTrue(saved.getCoverPic().endsWith(FileCommonUtils.getFileName(5)));
        host.close();
    }
}
