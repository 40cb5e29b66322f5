package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;
import com.jk.imageSlected.SelectedPictureActivity;
import com.jk.translation.excellent.activity.CameraActivity;
import com.jk.translation.excellent.activity.PhotoCropActivity;
import com.jk.translation.excellent.activity.PhotoEditActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Issue 7: the multi-page scan from Home, through camera, crop, filter, save and export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Issue7ScanTest {

    @Test
    public void twoPagesScannedFilteredSavedAndExportedAsPdf() throws Exception {
        Host host = AppTestSupport.startToMain();
        AppTestSupport.makeVip();
        openEditorWithTwoPages(host);

        await(host, "shadow-free pages", () -> count(FileCommonUtils.getRootImagePath(true), "image5.jpg") == 2);
        host.screenshot("issue7-edit");
        host.click(R.id.tv_text_four);
        await(host, "filter thumbnails", () -> host.findText("黑白") != null);
        host.screenshot("issue7-edit-filters");
        host.click("黑白");
        host.click(R.id.tv_filter_finish);
        await(host, "black and white pages", () -> count(FileCommonUtils.getRootImagePath(true), "image3.jpg") == 2);

        host.click("保存并导出");
        await(host, "export choices", () -> host.findText("PDF") != null);
        host.screenshot("issue7-export");
        GeneralTableModel saved = FileOperationController.getInstance().queryGeneralTable().get(0);
        assertEquals(1, saved.getFileType());
        assertEquals(2, saved.getFileItemTableModelList().size());
        Bitmap cropped = BitmapFactory.decodeFile(page(saved.getFileItemTableModelList().get(0), 0));
        Bitmap filtered = BitmapFactory.decodeFile(page(saved.getFileItemTableModelList().get(0), 3));
        assertTrue(page(saved.getFileItemTableModelList().get(0), 3).startsWith(FileCommonUtils.getRootImagePath(false)));
        assertTrue(blackOrWhite(cropped) < 50 && blackOrWhite(filtered) > 90);

        host.click("PDF");
        File pdf = new File(FileCommonUtils.getRootFilePath(), saved.getFileName() + ".pdf");
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(2, document.getNumberOfPages());
        }

        host.back();
        host.top(MainActivity.class);
        host.close();
    }

    /** Home tool 4: one page from the camera (multiple mode), one from the gallery, cropped. */
    static void openEditorWithTwoPages(Host host) throws Exception {
        drawDocument(AppTestSupport.deviceFile("camera.jpg"), Color.rgb(40, 40, 40), false);
        File gallery = AppTestSupport.deviceFile("gallery.jpg");
        drawDocument(gallery, Color.rgb(30, 60, 40), false);
        gallery.setLastModified(System.currentTimeMillis() + 60000);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.click("多图翻译");
        host.top(CameraActivity.class);
        host.click("我知道了");
        host.click(R.id.tv_multiple_model);
        host.click(R.id.iv_camera);
        await(host, "the shot is kept", () -> host.findText("完成(1)") != null);
        host.screenshot("issue7-camera");
        host.click("相册");
        RecyclerView grid = recycler(host.top(SelectedPictureActivity.class).getWindow().getDecorView());
        host.click(grid.getChildAt(0));
        host.click("确定");
        await(host, "two pages cropped", () -> host.top() instanceof PhotoCropActivity
                && host.findText("1/2") != null && host.find(R.id.iv_crop_view) != null
                && ((me.pqpo.smartcropperlib.view.CropImageView) host.find(R.id.iv_crop_view)).getBitmap() != null);
        host.screenshot("issue7-crop");
        host.click("确定");
        host.top(PhotoEditActivity.class);
    }

    /** Waits in real time while the clock runs on (background work, layout and animation frames). */
    static void await(Host host, String what, BooleanSupplier condition) {
        host.waitUntil(what, 30000, () -> {
            host.idleFor(100);
            return condition.getAsBoolean();
        });
    }

    static int count(String dir, String name) {
        int n = 0;
        for (String path : FileCommonUtils.getFiles(dir)) {
            n += path.endsWith("/" + name) ? 1 : 0;
        }
        return n;
    }

    static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String page(FileItemTableModel item, int filter) {
        return FileCommonUtils.getAbsolutePath(item) + FileCommonUtils.getFileName(filter);
    }

    /** Percent of the pixels that are (nearly) pure black or white, sampled every 4 pixels. */
    static int blackOrWhite(Bitmap bitmap) {
        int count = 0;
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4, n++) {
                int v = Color.green(bitmap.getPixel(x, y));
                count += v < 20 || v > 245 ? 1 : 0;
            }
        }
        return count * 100 / n;
    }

    /** A sheet of paper with lines of "text", lying askew on a background; shadow darkens its left. */
    static void drawDocument(File file, int background, boolean shadow) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background);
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
        for (int y = 160; y < 640; y += 40) {
            canvas.drawRect(130, y, 440, y + 12, ink);
        }
        if (shadow) {
            Paint dark = new Paint();
            for (int x = 0; x < 300; x++) {
                dark.setColor(Color.argb(110 - x * 110 / 300, 0, 0, 0));
                canvas.drawRect(x, 0, x + 1, 800, dark);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 92, out);
        }
    }
}
