/*
 * Tests the multi-page scan. drawDocument() paints a sheet lying askew on a dark table, optionally
 * shadowed on its left, into camera.jpg and gallery.jpg. openEditorWithTwoPages() takes one page
 * from the camera in multiple mode and one from the album, passes through the crop screen and
 * reaches PhotoEditActivity. The tests then inspect the page files on disk: count() polls for
 * finished filtered pictures per page folder, galleryPage() picks the later folder, and
 * unevenness() and blackOrWhite() measure pixels. The cases cover a VIP save with PDF export, the
 * VIP gate, and the local fallback when the server cannot be reached.
 */
package com.jk.translation.excellent;

import static com.jk.translation.excellent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.viewpager2.widget.ViewPager2;

import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;
import com.jk.translation.excellent.activity.PhotoCropActivity;
import com.jk.translation.excellent.activity.PhotoEditActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import me.pqpo.smartcropperlib.view.CropImageView;

/** The multi-page scan from Home, through camera, crop, filter, save and export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ScanTest {

    /** The pictures of earlier tests stay on the device's storage: each test starts without them. */
    @Before
    public void clearPictures() {
        // Saved pages are later checked under getRootImagePath(false), so only the path given true
        // is emptied here.
        FileCommonUtils.deleteFile(new File(FileCommonUtils.getRootImagePath(true)));
    }

    @Test
    public void twoPagesScannedFilteredSavedAndExportedAsPdf() throws Exception {
        Host host = AppTestSupport.startToMain();
        AppTestSupport.makeVip();
        openEditorWithTwoPages(host);
        // Pages open with the server's shadow removal (polled until done): the shadowed page is evenly lit.
        await(host, "shadow-free pages", () -> count("image5.jpg") == 2);
        host.screenshot("scan-edit");
        String shadowed = galleryPage();
        // The unfiltered image0 of the shadowed page has a right margin more than 40 levels
        // brighter than its left margin. After the filter, that gap must drop below 15.
        assertTrue(unevenness(BitmapFactory.decodeFile(shadowed.replace("image5", "image0"))) > 40);
        assertTrue(unevenness(BitmapFactory.decodeFile(shadowed)) < 15);

        // This opens the filter bar, whose thumbnails load asynchronously, hence the wait for the
        // "黑白" label.
        host.click(R.id.tv_text_four);
        await(host, "filter thumbnails", () -> host.findText("黑白") != null);
        host.screenshot("scan-edit-filters");
        host.click("黑白");
        host.click(R.id.tv_filter_finish);
        // image3.jpg is the black-and-white result; one is expected per page.
        await(host, "black and white pages", () -> count("image3.jpg") == 2);

        host.click("保存并导出");
        await(host, "export choices", () -> host.findText("PDF") != null);
        host.screenshot("scan-export");
        // The first record of the general table is the scan just saved: type 1, with one item per
        // page.
        GeneralTableModel saved = FileOperationController.getInstance().queryGeneralTable().get(0);
        assertEquals(1, saved.getFileType());
        assertEquals(2, saved.getFileItemTableModelList().size());
        FileItemTableModel first = saved.getFileItemTableModelList().get(0);
        // After saving, the filtered page lies under the non-working image root rather than the
        // working folder that clearPictures empties.
        assertTrue(page(first, 3).startsWith(FileCommonUtils.getRootImagePath(false)));
        // The original photo is under 50% pure black or white, and its black-and-white version is
        // over 90%.
        assertTrue(blackOrWhite(BitmapFactory.decodeFile(page(first, 0))) < 50);
        assertTrue(blackOrWhite(BitmapFactory.decodeFile(page(first, 3))) > 90);

        host.click("PDF");
        // The PDF is named after the saved record and written under the root file path, so its
        // page count must equal the two scanned pages.
        File pdf = new File(FileCommonUtils.getRootFilePath(), saved.getFileName() + ".pdf");
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(2, document.getNumberOfPages());
        }
        host.back();
        host.top(MainActivity.class);
        host.close();
    }

    @Test
    public void savingStopsAtTheVipGateForAUserWhoIsNotVip() throws Exception {
        Host host = AppTestSupport.startToMain();
        openEditorWithTwoPages(host);
        host.click("保存并导出");
        // Either the editor is no longer on top or a dialog covers it; in both cases no record may
        // have been saved.
        assertTrue(!(host.top() instanceof PhotoEditActivity) || host.topDialog() != null);
        assertTrue(FileOperationController.getInstance().queryGeneralTable().isEmpty());
        host.close();
    }

    @Test
    public void withoutTheServerTheShadowFilterFallsBackToTheLocalEnhancement() throws Exception {
        Host host = AppTestSupport.startToMain();
        // The setting points the app at a port where no server listens.
        Context context = AppTestSupport.context();
        // Robolectric's shadow package manager changes the app's meta-data at run time, before the
        // editor reads SERVER_URL.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("SERVER_URL", "http://127.0.0.1:9/");
        openEditorWithTwoPages(host);
        await(host, "pages shown", () -> count("image5.jpg") == 2);
        // The filtered file still appears, but the shadow is kept, with the same gap above 40 as
        // the unfiltered page.
        assertTrue(unevenness(BitmapFactory.decodeFile(galleryPage())) > 40);
        host.close();
    }

    /** Home tool 4: one page from the camera (multiple mode), one from the gallery, cropped. */
    static void openEditorWithTwoPages(Host host) throws Exception {
        // The camera page has no shadow, and only the gallery page carries one, so galleryPage()
        // is the page worth measuring.
        drawDocument(AppTestSupport.deviceFile("camera.jpg"), false);
        File gallery = AppTestSupport.deviceFile("gallery.jpg");
        drawDocument(gallery, true);
        // The gallery picture is dated a minute ahead, which makes it the most recently modified
        // picture on the device.
        gallery.setLastModified(System.currentTimeMillis() + 60000);

        AppTestSupport.openCameraTool(host, "多图翻译");
        // Multiple mode keeps the shot instead of moving on, and shows the count as "完成(1)".
        host.click(R.id.tv_multiple_model);
        host.click(R.id.iv_camera);
        await(host, "the shot is kept", () -> host.findText("完成(1)") != null);
        host.screenshot("scan-camera");
        host.click("相册");
        AppTestSupport.pickFirstPicture(host);
        // The crop screen is ready only when it shows "1/2" and its crop view already holds a
        // bitmap.
        await(host, "two pages cropped", () -> host.top() instanceof PhotoCropActivity && host.findText("1/2") != null
                && host.find(R.id.iv_crop_view) != null && ((CropImageView) host.find(R.id.iv_crop_view)).getBitmap() != null);
        host.screenshot("scan-crop");
        // A swipe to page 2, then the left arrow leads back to page 1.
        ((ViewPager2) host.find(R.id.mViewPager)).setCurrentItem(1);
        host.idle();
        host.click(R.id.iv_left);
        assertNotNull(host.findText("1/2"));
        host.click("确定");
        host.top(PhotoEditActivity.class);
    }

    /**
     * Finished pictures of that name in the working page folders that hold a page (a late write of a
     * closed screen aside).
     */
    static long count(String name) {
        // A path counts when it ends in "/" + name, its folder also holds getFileName(-1) (which
        // marks a page folder), and AppTestSupport reports it finished. Two complete pages give 2.
        return FileCommonUtils.getFiles(FileCommonUtils.getRootImagePath(true)).stream().filter(path -> path.endsWith("/" + name)
                && new File(new File(path).getParent(), FileCommonUtils.getFileName(-1)).exists()
                && AppTestSupport.finished(path)).count();
    }

    /** The shadow filtered picture of the page from the gallery (the later page folder). */
    static String galleryPage() {
        // The largest path by string order is taken as the later page folder. get() throws if no
        // image5.jpg exists yet.
        return FileCommonUtils.getFiles(FileCommonUtils.getRootImagePath(true)).stream()
                .filter(path -> path.endsWith("/image5.jpg")).max(String::compareTo).get();
    }

    static String page(FileItemTableModel item, int filter) {
        // This is the page folder plus the file name for a filter index; the tests use 0 for the
        // original and 3 for black and white.
        return FileCommonUtils.getAbsolutePath(item) + FileCommonUtils.getFileName(filter);
    }

    /** Percent of the pixels that are (nearly) pure black or white, sampled every 4 pixels. */
    static int blackOrWhite(Bitmap bitmap) {
        int count = 0;
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            // Only the green channel is read. A 600×800 picture gives 150×200 = 30000 samples, and
            // the result is an integer percent of them.
            for (int x = 0; x < bitmap.getWidth(); x += 4, n++) {
                int v = Color.green(bitmap.getPixel(x, y));
                count += v < 20 || v > 245 ? 1 : 0;
            }
        }
        return count * 100 / n;
    }

    /** Brightness of the right margin less that of the left margin (the page's own paper). */
    static int unevenness(Bitmap page) {
        // These are columns at 90% and 5% of the width; on a 600-pixel page they are x = 540 and x
        // = 30.
        return column(page, page.getWidth() * 9 / 10) - column(page, page.getWidth() / 20);
    }

    private static int column(Bitmap page, int x) {
        int sum = 0;
        // This averages the middle three fifths of the column; on an 800-pixel page that is rows
        // 160–639, with a divisor of 480.
        for (int y = page.getHeight() / 5; y < page.getHeight() * 4 / 5; y++) {
            sum += Color.green(page.getPixel(x, y));
        }
        return sum / (page.getHeight() * 3 / 5);
    }

    /** A sheet of paper with lines of "text", lying askew on a dark table; shadow darkens its left. */
    static void drawDocument(File file, boolean shadow) throws Exception {
        // The 600×800 canvas is dark grey; the four corners of the sheet are offset so that it
        // lies askew.
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 40, 40));
        Path sheet = new Path();
        sheet.moveTo(90, 70);
        sheet.lineTo(520, 100);
        sheet.lineTo(500, 720);
        sheet.lineTo(70, 700);
        sheet.close();
        Paint paper = new Paint(Paint.ANTI_ALIAS_FLAG);
        paper.setColor(Color.rgb(235, 232, 225));
        canvas.drawPath(sheet, paper);
        Paint ink = new Paint();
        ink.setColor(Color.rgb(30, 30, 30));
        // This draws twelve ink bars, 40 pixels apart, from y = 160 to y = 600, each 280 wide and
        // 12 tall.
        for (int y = 160; y < 640; y += 40) {
            canvas.drawRect(150, y, 430, y + 12, ink);
        }
        if (shadow) {
            Paint dark = new Paint();
            for (int x = 0; x < 300; x++) {
                // The shadow's alpha falls linearly from 110 at x = 0 to 0 at x = 300 (55 at x =
                // 150), so only the left half darkens.
                dark.setColor(Color.argb(110 - x * 110 / 300, 0, 0, 0));
                canvas.drawRect(x, 0, x + 1, 800, dark);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 92, out);
        }
    }
}
