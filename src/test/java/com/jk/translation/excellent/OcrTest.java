/*
 * Exercises text recognition from photo to saved result, plus its translation, Word export and the
 * image-to-Excel flow. shoot() draws the lines with draw() into the device file the camera reads,
 * shoots them, adds an album photo for a second page and waits for the crop screen. recognise()
 * then taps recognise and dismisses the result screen's first-time tips. The result screen has one
 * ViewPager2 page per photo, each with an editable text and one box per recognised line. page()
 * and tap() reach those views, keyboard() simulates the soft keyboard by shrinking the display,
 * and awaitTop() polls for the top screen. Every test stores its Host in the host field inherited
 * from VoiceTest.
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.TextToTxtUtil;
import com.braredor.common.view.ExtractTextImageView;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.model.ExtensionFieldBean;
import com.braredor.common.weight.model.GeneralTableModel;
import com.jk.translation.excellent.activity.CameraActivity;
import com.jk.translation.excellent.activity.PhotoCropActivity;
import com.jk.translation.excellent.activity.PhotoEditActivity;
import com.jk.translation.excellent.activity.PhotoExcelDetailActivity;
import com.jk.translation.excellent.activity.TextExtractActivity;
import com.jk.translation.excellent.activity.TextTranslateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/** Text recognition (Home tool 3), its translation and Word export, and image to Excel. */
public class OcrTest extends VoiceTest {

    @Test
    public void photoTextIsRecognisedIntoItsWordsAndAnEditedLineIsSaved() throws Exception {
        // The first page comes from the camera and the second from the album, giving two pager
        // pages.
        host = recognise(new String[]{"HELLO WORLD AGAIN", "OPEN THE WINDOW"}, new String[]{"GOOD MORNING"});
        ViewPager2 pages = host.find(R.id.mViewPager);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals("GOOD MORNING", ((EditText) page(pages, 1, R.id.mEditText)).getText().toString().trim());
        EditText text = (EditText) page(pages, 0, R.id.mEditText);
        // Lines of one photo are joined with CRLF, in the order they were drawn.
        assertEquals("HELLO WORLD AGAIN\r\nOPEN THE WINDOW", text.getText().toString().trim());
        ExtractTextImageView image = (ExtractTextImageView) page(pages, 0, R.id.image);
        // One point per recognised line on the first page, so index 1 is "OPEN THE WINDOW".
        assertEquals(2, image.getPoints().size());
        // Tapping a box selects its line by index; getSelectPos reports that index afterwards.
        tap(host, image, 1);
        assertEquals(1, image.getSelectPos());
        host.screenshot("ocr-text-extract");

        text.setText("HELLO WORLD AGAIN\r\nCLOSE THE WINDOW");
        host.click("保存");
        host.top(MainActivity.class);
        // Index 0 is the only record this test has saved. The text file it points to must hold the
        // edited text exactly, CRLF included.
        GeneralTableModel saved = FileOperationController.getInstance().queryGeneralTable().get(0);
        assertEquals(2, saved.getFileType());
        ExtensionFieldBean ext = saved.getFileItemTableModelList().get(0).getExtensionFieldBean();
        assertEquals("HELLO WORLD AGAIN\r\nCLOSE THE WINDOW", TextToTxtUtil.getFileContent(new File(ext.getTxtString())));
    }

    @Test
    public void withTheKeyboardUpABoxMovesTheCursorAndAnEditIsSavedToTheTxtAndTheBoxes() throws Exception {
        host = recognise(new String[]{"HELLO WORLD AGAIN", "OPEN THE WINDOW"});
        ViewPager2 pages = host.find(R.id.mViewPager);
        EditText text = (EditText) page(pages, 0, R.id.mEditText);
        ExtractTextImageView image = (ExtractTextImageView) page(pages, 0, R.id.image);
        // The display height drops from 720dp to 370dp, the way a raised keyboard shrinks the
        // visible window.
        keyboard(host, "370dp");
        tap(host, image, 1);
        // With the keyboard up, the tap puts the cursor at the start of line two. "HELLO WORLD
        // AGAIN" is 17 characters plus CRLF, so the cursor sits at 19.
        assertEquals("HELLO WORLD AGAIN\r\n".length(), text.getSelectionStart());

        // Moves the cursor past "OPEN" to 23, then replaces characters 19 to 23 with "SHUT",
        // leaving "SHUT THE WINDOW".
        text.setSelection(text.getSelectionStart() + 4);
        text.getText().replace(text.getSelectionStart() - 4, text.getSelectionStart(), "SHUT");
        // Lowering the keyboard brings up the save prompt for the changed content.
        keyboard(host, null);
        assertTrue(host.text().contains("内容已修改，是否保存？"));
        host.click("确定");
        // The saved model is read back from the bundle of the screen now on top, under
        // "filePictureList".
        ExtensionFieldBean ext = ((GeneralTableModel) host.top().getIntent().getBundleExtra("bundle")
                .getSerializable("filePictureList")).getFileItemTableModelList().get(0).getExtensionFieldBean();
        assertEquals("HELLO WORLD AGAIN\r\nSHUT THE WINDOW", TextToTxtUtil.getFileContent(new File(ext.getTxtString())));
        // The edit must reach both the text file and the stored box data, where the line appears
        // as a quoted string.
        assertTrue(FileCommonUtils.reader(ext.getOriginalStr()).contains("\"SHUT THE WINDOW\""));
    }

    @Test
    public void theEditorsPageOfAScanIsRecognisedAlone() throws Exception {
        host = AppTestSupport.startToMain();
        AppTestSupport.makeVip();
        // This is the multi-image translation tool, so two photos are taken, but only the page
        // open in the editor is recognised.
        shoot(host, "多图翻译", new String[]{"HELLO WORLD AGAIN"}, new String[]{"GOOD MORNING"});
        host.click("确定");
        host.top(PhotoEditActivity.class);
        host.click(R.id.rl_text_ocr_layout);
        awaitTop(host, TextExtractActivity.class);
        assertNotNull(host.findText("识别结果"));
        assertEquals("HELLO WORLD AGAIN", ((EditText) host.find(R.id.mEditText)).getText().toString().trim());
        // One pager page proves the second photo was not recognised along with the first.
        assertEquals(1, ((ViewPager2) host.find(R.id.mViewPager)).getAdapter().getItemCount());
    }

    @Test
    public void recognitionStopsAtTheVipGateForAUserWhoIsNotVip() throws Exception {
        host = AppTestSupport.startToMain();
        shoot(host, "文字识别", new String[]{"HELLO WORLD AGAIN"});
        host.click("识别");
        assertTrue(host.top() instanceof PhotoCropActivity);
        assertTrue(host.text().contains("一键登录"));
        // A non-VIP user stays on the crop screen behind the login prompt, and no .txt file may
        // appear in the root folder.
        assertTrue(FileCommonUtils.getFiles(FileCommonUtils.getRootFilePath()).stream().noneMatch(path -> path.endsWith(".txt")));
    }

    @Test
    public void aBlankPhotoIsReportedAsNotRecognised() throws Exception {
        host = AppTestSupport.startToMain();
        AppTestSupport.makeVip();
        // No lines, so draw() produces a blank white photo, which recognition must reject.
        shoot(host, "文字识别", new String[0]);
        host.click("识别");
        AppTestSupport.await(host, "the failure", () -> "文字识别失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.top() instanceof PhotoCropActivity);
        // After the failure, no progress or other dialog may remain open.
        assertNull(host.topDialog());
    }

    @Test
    public void recognisedTextIsTranslatedAndExportedAsWord() throws Exception {
        host = recognise(new String[]{"HELLO WORLD AGAIN", "OPEN THE WINDOW"});
        host.click("翻译");
        host.click(R.id.tv_confirm);
        TextView translation = host.top(TextTranslateActivity.class).findViewById(R.id.tv_translate_text);
        // Polls until the translation is filled in; the translated text starts with a bracketed
        // prefix.
        AppTestSupport.await(host, "the translation", () -> translation.getText().toString().startsWith("["));
        assertTrue(translation.getText().toString().contains("] OPEN THE WINDOW"));
        host.screenshot("ocr-text-translate");

        host.click("导出Word");
        // The Word file is a zip archive, and its body text lives in word/document.xml, one line
        // per w:t run.
        try (ZipFile zip = new ZipFile(AppTestSupport.sharedFile(host))) {
            String document = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(document.contains("] HELLO WORLD AGAIN</w:t>"));
        }
    }

    @Test
    public void aTablePhotoBecomesAnXlsWithOneRowALine() throws Exception {
        host = AppTestSupport.startToMain();
        AppTestSupport.makeVip();
        openExcelCamera(host);
        // Wide runs of spaces split each line into two cells. The tool argument is null because
        // the camera is already open.
        shoot(host, null, new String[]{"NAME          COLOUR", "APPLE         RED", "LEMON         YELLOW"});
        host.click("识别");
        PhotoExcelDetailActivity excel = awaitTop(host, PhotoExcelDetailActivity.class);
        host.screenshot("ocr-excel");
        GeneralTableModel saved = FileOperationController.getInstance().queryGeneralTable().get(0);
        ExtensionFieldBean ext = saved.getFileItemTableModelList().get(0).getExtensionFieldBean();
        String xls = new String(Files.readAllBytes(new File(ext.getTargetStr()).toPath()), StandardCharsets.UTF_8);
        // The three lines must appear as three consecutive Row elements, in order, each holding
        // its two words, followed directly by the end of the table.
        assertTrue(xls, java.util.regex.Pattern.compile("<Row>.*>NAME<.*>COLOUR<.*</Row>\\n<Row>.*>APPLE<.*>RED<.*</Row>\\n<Row>.*>LEMON<.*>YELLOW<.*</Row>\\n</Table>").matcher(xls).find());
        // The preview WebView loads the file at the original path as a file URL.
        assertEquals("file://" + ext.getOriginalStr(), shadowOf((WebView) excel.findViewById(R.id.webView)).getLastLoadedUrl());

        host.click(R.id.tv_center_text);
        ((EditText) ((ViewGroup) host.topDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("scores");
        host.click("确定");
        File renamed = new File(FileCommonUtils.getRootFilePath(), "scores.xls");
        // Renaming moves the .xls into the root folder under the new name, and nothing remains at
        // the old target path.
        assertTrue(renamed.exists() && !new File(ext.getTargetStr()).exists());
        assertEquals("scores", ((TextView) excel.findViewById(R.id.tv_center_text)).getText().toString());

        host.click(R.id.tv_share_file);
        host.click(R.id.tv_export_excel);
        // The exported file must match byte for byte the content read before the rename.
        assertEquals(xls, new String(Files.readAllBytes(AppTestSupport.sharedFile(host).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aFailedTableRecognitionClosesTheProgress() throws Exception {
        host = AppTestSupport.startToMain();
        AppTestSupport.makeVip();
        openExcelCamera(host);
        shoot(host, null, new String[0]);
        host.click("识别");
        // A table photo with no text fails the same way as plain recognition, with the toast, no
        // screen change and no dialog left open.
        AppTestSupport.await(host, "the failure", () -> "文字识别失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.top() instanceof PhotoCropActivity);
        assertNull(host.topDialog());
    }

    /** A VIP user's photo of the lines, recognised: the result screen after its first-time tips. */
    static Host recognise(String[]... pages) throws Exception {
        // Makes the user VIP first so that the recognise button passes the VIP gate.
        Host host = AppTestSupport.startToMain();
        AppTestSupport.makeVip();
        shoot(host, "文字识别", pages);
        host.click("识别");
        awaitTop(host, TextExtractActivity.class);
        host.click("我知道了");
        return host;
    }

    /**
     * Opens the tool's camera and photographs the first page's lines; a second page is a photo
     * from the album (the camera in its multiple mode). Waits for the crop.
     */
    static void shoot(Host host, String tool, String[]... pages) throws Exception {
        // Grants camera and storage permissions before the camera opens. The first page's lines go
        // into camera.jpg before the tool is tapped, so the shot picks them up.
        AppTestSupport.grantCameraAndStorage();
        draw(AppTestSupport.deviceFile("camera.jpg"), pages[0]);
        if (tool != null) {
            Thread.sleep(1000); // Home ignores a tool tapped within a second of the last one
            host.click(tool);
        }
        host.top(CameraActivity.class);
        // The first-time tip on the camera may or may not be shown, so it is dismissed only when
        // found.
        if (host.findText("我知道了") != null) {
            host.click("我知道了");
        }
        if (pages.length > 1) {
            // Multiple mode must be on before the shutter is pressed, so that the album can add a
            // second page afterwards.
            host.click(R.id.tv_multiple_model);
        }
        host.click(R.id.iv_camera);
        if (pages.length > 1) {
            // the shot is kept once saved in the background (its count may show before that)
            host.waitUntil("the shot", 20000, () -> ScanTest.count(FileCommonUtils.getFileName(-1)) == 1);
            Thread.sleep(300);
            File album = AppTestSupport.deviceFile("album.jpg");
            draw(album, pages[1]);
            // Dated a minute into the future, which makes the album photo newer than the camera
            // shot just saved.
            album.setLastModified(System.currentTimeMillis() + 60000);
            host.click("相册");
            AppTestSupport.pickFirstPicture(host);
        }
        AppTestSupport.awaitCrop(host);
    }

    /** A photo of printed lines. */
    static void draw(File file, String[] lines) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(64);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 80, 250 + 200 * i, paint);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /** The camera for image to Excel, which nothing in the app opens: started as the host would. */
    static void openExcelCamera(Host host) {
        Bundle bundle = new Bundle();
        // The bundle carries the file type and a limit of one picture, as the camera screen reads
        // them.
        bundle.putInt("file_Type", 4);
        bundle.putInt("maxSelectPictureNum", 1);
        host.start(new Intent(AppTestSupport.context(), CameraActivity.class).putExtra("bundle", bundle));
    }

    static <T extends Activity> T awaitTop(Host host, Class<T> type) {
        // Polls until an activity of the type is on top, then returns it typed. The simple class
        // name labels the wait.
        AppTestSupport.await(host, type.getSimpleName(), () -> type.isInstance(host.top()));
        return host.top(type);
    }

    /** The keyboard up (the window's visible part shrinks to visibleDp) or down (null). */
    static void keyboard(Host host, String visibleDp) {
        // Resizes the default display by changing its qualifiers; passing null restores the full
        // 720dp height the tests are configured with.
        ShadowDisplayManager.changeDisplay(Display.DEFAULT_DISPLAY, visibleDp == null ? "w360dp-h720dp-xhdpi" : "w360dp-h" + visibleDp + "-xhdpi");
        // Dispatching a global layout lets listeners that watch the visible window notice the new
        // height before the loop idles.
        host.top().getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        host.idle();
    }

    static android.view.View page(ViewPager2 pager, int position, int id) {
        // A ViewPager2's first child is its RecyclerView. findViewHolderForAdapterPosition returns
        // null for an unbound position, so the page must already be laid out.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** A tap in the middle of the point's box. */
    static void tap(Host host, ExtractTextImageView image, int point) {
        // The point's location gives left, top, width and height in image coordinates; these
        // become a left, top, right, bottom rectangle.
        RectF box = new RectF(image.getPoints().get(point).getLocation().getLeft(), image.getPoints().get(point).getLocation().getTop(),
                image.getPoints().get(point).getLocation().getLeft() + image.getPoints().get(point).getLocation().getWidth(),
                image.getPoints().get(point).getLocation().getTop() + image.getPoints().get(point).getLocation().getHeight());
        // The image matrix maps the box from bitmap coordinates to view coordinates, where touch
        // events are delivered.
        image.getImageMatrix().mapRect(box);
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart at the box centre form a tap. The 500 ms idle afterwards
        // lets the selection handling run.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, box.centerX(), box.centerY(), 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, box.centerX(), box.centerY(), 0));
        host.idleFor(500);
    }
}
