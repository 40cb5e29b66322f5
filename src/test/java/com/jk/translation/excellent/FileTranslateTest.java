/*
 * Tests document translation from FileTranslateActivity, which the host starts directly. Before
 * each test, storage and audio are granted and DeviceDocuments answers media-store queries with
 * the device folder's files, so the app's file list shows what the helpers wrote. After each test
 * the host is closed, so every test assigns host. The helpers write txt, docx and pdf inputs;
 * openHome starts the screen, optionally as VIP; pick and awaitDetail drive add, confirm and the
 * wait for FileTranslateDetailActivity. Translations come back line by line with a language prefix
 * such as "[en] ".
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.braredor.common.Constant;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.weight.manager.TranslateManager;
import com.braredor.common.weight.model.TranslateDb;
import com.jk.translation.excellent.activity.FileInputActivity;
import com.jk.translation.excellent.activity.FileTranslateActivity;
import com.jk.translation.excellent.activity.FileTranslateDetailActivity;
import com.jk.translation.excellent.activity.FileTranslateProgressActivity;
import com.jk.translation.excellent.activity.QueryFileTranslateActivity;
import com.jk.translation.excellent.activity.UserVipActivity;
import com.jk.translation.excellent.voice.activity.InputFlowActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** Document translation, from the file-translation home the host starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class FileTranslateTest {

    private Host host;

    @Before
    public void device() {
        // Every test here needs storage to list the files; audio is granted as well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // "media" is the media store's authority, so the app's media-store queries reach
        // DeviceDocuments.
        Robolectric.setupContentProvider(DeviceDocuments.class, "media");
    }

    @After
    public void close() {
        // Runs after every test, so each test must have set host, even one that fails early.
        host.close();
    }

    @Test
    public void txtDocxAndPdfAreTranslatedAndShown() throws Exception {
        write("notes.txt", "第一行\nsecond line\n");
        docx("report.docx", "第一段", "second paragraph");
        pdf("paper.pdf", "Hello from a PDF");
        openHome(true);

        translate("notes.txt");
        // Each line is translated on its own: both lines get the prefix and keep their newlines.
        assertEquals("[en] 第一行\n[en] second line\n", text(R.id.tv_translate_text));
        host.back();

        translate("report.docx");
        WebView web = host.find(R.id.webView);
        assertTrue(web.isShown());
        // A docx result is shown as HTML paragraphs in the WebView, and the result file is again a
        // zip whose document.xml holds the translation.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>[en] 第一段</p>"));
        try (ZipFile zip = new ZipFile(resultFile())) {
            String xml = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(xml.contains("[en] second paragraph"));
        }
        host.screenshot("file-docx-detail");
        host.back();

        translate("paper.pdf");
        assertTrue(host.find(R.id.pdfView).isShown());
        try (PDDocument document = PDDocument.load(resultFile())) {
            assertTrue(new PDFTextStripper().getText(document).contains("[en] Hello from a PDF"));
        }
        // Sharing goes to a chooser no app handles; sharedFile reads the stream from the last such
        // intent.
        host.click("分享");
        assertEquals(resultFile().getPath(), AppTestSupport.sharedFile(host).getPath());
    }

    @Test
    public void historyRowsPreviewSearchAndDelete() throws Exception {
        write("alpha.txt", "甲\n");
        write("beta.txt", "乙\n");
        openHome(true);
        // Swapping the languages makes English the source, as the stored setting shows.
        host.click(R.id.iv_change);
        assertEquals("英文", SpUtil.getString(AppTestSupport.context(), Constant.TRANSLATED_FROM_LANGUAGE));
        host.click(R.id.tv_to_language);
        host.click("日语");
        assertEquals("日语", text(R.id.tv_to_language));
        translate("alpha.txt");
        // Japanese results carry the "[jp]" prefix.
        assertEquals("[jp] 甲\n", text(R.id.tv_translate_text));
        host.back();
        translate("beta.txt");
        host.back();
        host.screenshot("file-history");

        // The first preview link opens the detail page of that history row.
        host.click(host.findText("预览"));
        host.top(FileTranslateDetailActivity.class);
        host.back();
        host.click(R.id.tv_all_file);
        host.top(QueryFileTranslateActivity.class);
        ((EditText) host.find(R.id.et_search)).setText("nothing-like-this");
        assertTrue(host.findText("暂无数据") != null);
        // The first type-2 record is taken as beta's, and its file name is used as the search
        // text. The search narrows the list to that record, select all and delete remove it, and
        // one record is left.
        String beta = new File(TranslateManager.getInstance().queryAllData(2).get(0).getFileTranslatePath()).getName();
        ((EditText) host.find(R.id.et_search)).setText(beta);
        host.click(R.id.iv_check_all);
        host.click("全选");
        host.click(R.id.ll_word_delete);
        host.click("删除");
        assertEquals(1, TranslateManager.getInstance().queryAllData(2).size());
        assertTrue(TranslateManager.getInstance().searchData(beta, 2).isEmpty());
        // Cancelling selection mode and clearing the search brings back the remaining record,
        // which is then selected and deleted, so the list ends empty.
        host.click(R.id.tv_cancel);
        ((EditText) host.find(R.id.et_search)).setText("");
        host.click(R.id.iv_check_all);
        host.click("全选");
        host.screenshot("file-all-selected");
        host.click(R.id.ll_word_delete);
        host.click("删除");
        assertTrue(host.findText("暂无数据") != null);
        host.screenshot("file-all-deleted");
    }

    @Test
    public void importGuideOpensAndWithoutVipThePickStopsAtSignIn() throws Exception {
        write("notes.txt", "一\n");
        // No VIP here, so picking a file stops at sign-in instead of translating.
        openHome(false);
        host.click(R.id.tv_add_file);
        // The import-from-WeChat entry opens the guide, and back returns to the file list.
        host.click("从微信导入");
        host.top(InputFlowActivity.class);
        host.back();
        host.click("notes.txt");
        host.click("一键登录");
        host.top(UserVipActivity.class);
    }

    @Test
    public void oversizedFileIsRefusedAndAFailedJobEndsWithTheToast() throws Exception {
        try (RandomAccessFile big = new RandomAccessFile(AppTestSupport.deviceFile("big.txt"), "rw")) {
            // 11 MiB, just over the 10M limit that the toast states; setLength makes the file
            // without writing its contents.
            big.setLength(11L * 1024 * 1024);
        }
        // Only blank lines, so the job has nothing to translate and ends back on the home with the
        // failure toast.
        write("blank.txt", " \n \n");
        openHome(true);
        host.click(R.id.tv_add_file);
        host.click("big.txt");
        assertEquals("文件大小不能超过10M", ShadowToast.getTextOfLatestToast());
        host.click("blank.txt");
        host.click("确定");
        host.waitUntil("failure", 30000, () -> {
            host.idleFor(500);
            return host.top() instanceof FileTranslateActivity;
        });
        assertEquals("翻译失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingMidwayAsksAndStopsTheRequests() throws Exception {
        write("notes.txt", "一\n");
        openHome(true);
        pick("notes.txt");
        host.top(FileTranslateProgressActivity.class);
        host.back();
        host.click("确定");
        host.top(FileTranslateActivity.class);
        // Twelve seconds of clock and four of real time give any request that was not stopped the
        // chance to finish and save a record.
        for (int i = 0; i < 4; i++) {
            host.idleFor(3000);
            Thread.sleep(1000);
        }
        host.top(FileTranslateActivity.class);
        // Leaving midway must leave no type-2 record.
        assertTrue(TranslateManager.getInstance().queryAllData(2).isEmpty());
    }

    @Test
    public void aSharedDocumentIsListedAndTranslated() throws Exception {
        docx("shared.docx", "分享进来的文字");
        // The file is moved into the app's cache, outside the device folder, to act as a file
        // handed over from another app.
        File shared = new File(AppTestSupport.context().getCacheDir(), "shared.docx"); // another app's file
        AppTestSupport.deviceFile("shared.docx").renameTo(shared);
        AppTestSupport.makeVip();
        host = AppTestSupport.startToMain();
        // The send intent carries the file only as clip data. The app copies it in and opens
        // FileInputActivity with Chinese as the source language.
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/msword");
        send.setClipData(ClipData.newRawUri(null, Uri.fromFile(shared)));
        host.start(send);
        host.waitUntil("the copy", 10000, () -> {
            host.idleFor(500);
            return host.top() instanceof FileInputActivity;
        });
        assertEquals("中文", host.top().getIntent().getBundleExtra("bundle").getString(Constant.TRANSLATED_FROM_LANGUAGE));
        host.click("shared.docx");
        host.click("确定");
        awaitDetail("shared.docx");
        assertTrue(shadowOf((WebView) host.find(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("<p>[en] 分享进来的文字</p>"));
    }

    /** The file-translation home, which no screen of the app opens: the host starts it. */
    private void openHome(boolean vip) {
        // VIP must be written before startToMain so the start already sees it.
        if (vip) {
            AppTestSupport.makeVip();
        }
        host = AppTestSupport.startToMain();
        host.start(new Intent(AppTestSupport.context(), FileTranslateActivity.class));
    }

    /** From the file-translation home: add the file, confirm the languages, wait for the result. */
    private void translate(String name) {
        pick(name);
        awaitDetail(name);
    }

    private void awaitDetail(String name) {
        // Polls with half a second of clock each time, for up to 30 seconds of real time.
        host.waitUntil(name + " translated", 30000, () -> {
            host.idleFor(500);
            return host.top() instanceof FileTranslateDetailActivity;
        });
    }

    private void pick(String name) {
        host.click(R.id.tv_add_file);
        host.click(name);
        host.click("确定");
    }

    /**
     * The detail page's "fileBean" record holds the path of the translated file.
     */
    private File resultFile() {
        TranslateDb record = (TranslateDb) host.top(FileTranslateDetailActivity.class).getIntent()
                .getBundleExtra("bundle").getSerializable("fileBean");
        return new File(record.getFileTranslatePath());
    }

    private String text(int id) {
        View view = host.find(id);
        return ((TextView) view).getText().toString();
    }

    private static File write(String name, String text) throws Exception {
        File file = AppTestSupport.deviceFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Builds a minimal docx: a zip with only word/document.xml and one w:p run per paragraph. The
     * text goes in unescaped, so a paragraph must not contain < or &.
     */
    private static void docx(String name, String... paragraphs) throws Exception {
        StringBuilder xml = new StringBuilder("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>");
        for (String paragraph : paragraphs) {
            xml.append("<w:p><w:r><w:t>").append(paragraph).append("</w:t></w:r></w:p>");
        }
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(AppTestSupport.deviceFile(name)))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(xml.append("</w:body></w:document>").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void pdf(String name, String line) throws Exception {
        // PDFBox on Android needs its resources loaded before fonts are used.
        PDFBoxResourceLoader.init(AppTestSupport.context());
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream stream = new PDPageContentStream(document, page)) {
                stream.beginText();
                stream.setFont(PDType1Font.HELVETICA, 14);
                // One line of Helvetica 14 at (60, 700) from the page's bottom-left corner.
                stream.newLineAtOffset(60, 700);
                stream.showText(line);
                stream.endText();
            }
            document.save(AppTestSupport.deviceFile(name));
        }
    }

    /** The device's media store: the files in the device folder, queried as the caller asks. */
    public static class DeviceDocuments extends AppTestSupport.MediaStoreProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // An in-memory database with one _data column is rebuilt on every query from two
            // folders: the device folder and the app's root file path. The caller's projection,
            // selection and order are then applied to it.
            SQLiteDatabase db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_data TEXT)");
            // deviceFile("x").getParentFile() names the device folder, which deviceFile has
            // created, without creating x itself.
            for (File dir : new File[]{AppTestSupport.deviceFile("x").getParentFile(), new File(FileCommonUtils.rootFilePath)}) {
                for (File file : dir.listFiles()) {
                    ContentValues values = new ContentValues();
                    values.put("_data", file.getAbsolutePath());
                    db.insert("files", null, values);
                }
            }
            return db.query("files", projection, selection, args, null, null, order);
        }
    }
}
