/*
 * Covers the History tab and the saved-files list, using data written before the app starts.
 * Translations are inserted through TranslateManager and a scanned document through
 * FileOperationController, and then the main screen is reached through AppTestSupport. Each test
 * drives the lists with Host: it counts adapter rows, types into the search box, checks rows in
 * delete mode and confirms the dialog. It then checks the database and the files on disk as well
 * as the screen. The last test places a file under the old root path and waits for the first start
 * to move both the file and its stored path.
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.ui.ChooseCertificateTypeActivity;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.manager.TranslateManager;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;
import com.braredor.common.weight.model.TranslateDb;
import com.jk.translation.excellent.activity.OnLineTranslateActivity;
import com.jk.translation.excellent.activity.PhotoEditActivity;
import com.jk.translation.excellent.activity.QueryAllFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** The History tab and the saved-files screen list, search, delete and reopen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h800dp")
public class HistoryTest {

    /** Two saved translations beside the sample row that Home writes on the first start. */
    private static Host startWithHistory() {
        // These rows are inserted before the app starts, so the History list reads them on its
        // first load.
        saveTranslation("apple pie", "苹果派");
        saveTranslation("banana split", "香蕉船");
        Host host = AppTestSupport.startToMain();
        // This click lands on the History tab, which the first test confirms through rbTabHistory.
        host.click(R.id.tv_more);
        return host;
    }

    private static void saveTranslation(String before, String after) {
        TranslateDb db = new TranslateDb();
        db.setBeforeText(before);
        db.setAfterText(after);
        db.setBeforeLanguage("英文");
        db.setAfterLanguage("中文");
        // Type 1 is the kind that queryAllData(1) and searchData(text, 1) count in the tests
        // below.
        db.setFileType(1);
        TranslateManager.getInstance().insertOrReplace(db);
    }

    /** The shown list holding this text. */
    private static int rows(Host host, String text) {
        // The loop climbs from the text view to its enclosing RecyclerView. The count comes from
        // the adapter, so rows scrolled out of view are counted too. If the text is not shown,
        // findText returns null and the loop fails with a NullPointerException.
        View view = host.findText(text);
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return ((RecyclerView) view).getAdapter().getItemCount();
    }

    private static void search(Host host, String text) {
        ((EditText) host.find(R.id.et_search)).setText(text);
        // Idling runs what the text change posted, so the list reflects the new query before it is
        // read.
        host.idle();
    }

    private static View checkboxOf(Host host, String text) {
        View row = host.findText(text);
        // The loop climbs until an ancestor holds a checkbox, which is the row that contains the
        // text. Absent text fails here with a NullPointerException.
        while (row.findViewById(R.id.checkbox) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.checkbox);
    }

    @Test
    public void deleteModeRemovesTheTwoCheckedRows() {
        Host host = startWithHistory();
        assertTrue(((MainActivity) host.top()).rbTabHistory.isChecked());
        // The count 3 is the two inserted rows plus the sample row.
        assertTrue(host.text().contains("全部翻译(3)"));

        // After iv_check_all no row is checked yet, so the delete that follows must only warn
        // through a toast.
        host.click(R.id.iv_check_all);
        host.click(R.id.ll_word_delete);
        assertEquals("请选择要删除的选项", ShadowToast.getTextOfLatestToast());

        host.click(checkboxOf(host, "apple pie"));
        host.click(checkboxOf(host, "banana split"));
        host.screenshot("history-delete-mode");
        host.click(R.id.ll_word_delete);
        // The confirm button lives in a dialog, which click(String) searches first.
        host.click("删除");

        // Only the sample row is left: 3 rows minus the 2 checked ones.
        assertEquals(1, rows(host, "English translation Examples"));
        assertTrue(host.text().contains("全部翻译(1)"));
        assertTrue(host.text().contains("English translation Examples"));
        assertFalse(host.text().contains("apple pie"));
        // The database agrees with the screen, holding one type-1 row.
        assertEquals(1, TranslateManager.getInstance().queryAllData(1).size());
    }

    @Test
    public void searchNarrowsTheListAndARowReopens() {
        Host host = startWithHistory();
        search(host, "香蕉");
        // Of the 3 rows only the banana one matches, and clearing the query brings all 3 back.
        assertEquals(1, rows(host, "banana split"));
        search(host, "");
        assertEquals(3, rows(host, "banana split"));

        // A tap on a row reopens that translation and shows its stored result.
        host.click("apple pie");
        OnLineTranslateActivity online = host.top(OnLineTranslateActivity.class);
        assertTrue(host.text().contains("苹果派"));
    }

    @Test
    public void deleteInASearchTakesOnlyTheRowsFound() {
        Host host = startWithHistory();
        search(host, "香蕉");
        host.click(R.id.iv_check_all);
        host.click(checkboxOf(host, "banana split"));
        host.click(R.id.ll_word_delete);
        host.click("删除");
        // Only the row found by the search is deleted, so 3 rows become 2.
        assertEquals(2, TranslateManager.getInstance().queryAllData(1).size());
        assertTrue(TranslateManager.getInstance().searchData("banana", 1).isEmpty());

        search(host, "apple");
        // Select-all inside the apple search takes only that row, so 2 become 1 and the sample row
        // survives.
        host.click(R.id.tv_select_all);
        host.click(R.id.ll_word_delete);
        host.click("删除");
        assertEquals(1, TranslateManager.getInstance().queryAllData(1).size());
        assertTrue(TranslateManager.getInstance().searchData("apple", 1).isEmpty());
    }

    /** A saved one-page document as a scan leaves it: its page folder under image/ and its rows. */
    private static void saveDocument(String name, String folder) throws Exception {
        // The page folder lies under the image root, and its first page gets the name that
        // getFileName(0) gives.
        File dir = new File(FileCommonUtils.getRootImagePath(false) + folder);
        dir.mkdirs();
        File picture = new File(dir, FileCommonUtils.getFileName(0));
        // A plain 60 by 80 JPEG is enough to serve as the cover picture.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(235, 232, 225));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The single page record refers to the folder by name in both of its set fields.
        FileItemTableModel page = new FileItemTableModel(null, folder, folder, null);
        GeneralTableModel document = new GeneralTableModel();
        document.setFileName(name);
        document.setFileType(1);
        document.setCoverPic(picture.getAbsolutePath());
        document.setFileItemTableModelList(new ArrayList<>(Collections.singletonList(page)));
        FileOperationController.getInstance().saveFileToGeneralTable(document);
    }

    @Test
    public void savedFilesListAScanThenSearchOpenAndDelete() throws Exception {
        // The document is saved before start, so the list holds it beside the scan made during the
        // test.
        saveDocument("文件扫描收据", "1002");
        Host host = AppTestSupport.startToMain();
        AppTestSupport.makeVip();
        // ScanTest builds a two-page scan, and saving it waits until the export choices show. The
        // two back presses then return to the main screen.
        ScanTest.openEditorWithTwoPages(host);
        host.click("保存并导出");
        AppTestSupport.await(host, "export choices", () -> host.findText("PDF") != null);
        host.back();
        host.back();
        // The count shows 2 files: the saved document plus the new scan.
        assertTrue(host.text().contains("2个文件"));
        host.click(R.id.rl_file_layout);
        host.top(QueryAllFileActivity.class);
        // The scan's generated name is read from the first row of the table and used to find its
        // row.
        String scan = FileOperationController.getInstance().queryGeneralTable().get(0).getFileName();
        assertEquals(2, rows(host, scan));
        search(host, "收据");
        assertEquals(1, rows(host, "文件扫描收据"));
        search(host, "");

        host.click(scan);
        host.top(PhotoEditActivity.class);
        // The page indicator shows that the scan opened with both of its pages.
        assertTrue(host.text().contains("1/2"));
        host.back();
        host.top(QueryAllFileActivity.class);

        // The receipt row is checked, and then select-all is pressed while the search shows only
        // that row. After the search is cleared, the delete must still take just that row and
        // leave the scan.
        host.click(R.id.iv_check_all);
        host.click(checkboxOf(host, "文件扫描收据"));
        search(host, "收据");
        host.click(R.id.tv_select_all);
        search(host, "");
        // One second of posted delays is run so the screenshot shows the settled list.
        host.idleFor(1000);
        host.screenshot("saved-files-delete-mode");
        host.click(R.id.ll_word_delete);
        host.click("删除");
        assertEquals(1, rows(host, scan));
        assertNull(host.findText("文件扫描收据"));
        assertEquals(1, FileOperationController.getInstance().queryGeneralTable().size());
        // Deleting the document also removes its page folder from disk.
        assertFalse(new File(FileCommonUtils.getRootImagePath(false) + "1002").exists());

        host.click(R.id.rl_certificates_layout);
        host.top(ChooseCertificateTypeActivity.class);
    }

    @Test
    public void firstStartMovesOldFilesAndTheirStoredPaths() throws Exception {
        // A file under the old root, with a type-2 row pointing at it, is what the first start
        // must move.
        String oldPath = FileCommonUtils.getOldRootPath(AppTestSupport.context()) + "file/report.txt";
        new File(oldPath).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(oldPath)) {
            out.write("translated".getBytes());
        }
        TranslateDb db = new TranslateDb();
        db.setFileType(2);
        db.setFileTranslatePath(oldPath);
        TranslateManager.getInstance().insertOrReplace(db);

        Host host = AppTestSupport.startToMain();
        // The move runs off the main thread, so the wait polls in real time until both flags are
        // set.
        host.waitUntil("migration", 10000, () -> SpUtil.getBoolean(AppTestSupport.context(), "isFileCopyFinish")
                && SpUtil.getBoolean(AppTestSupport.context(), "isMigrateDataFinish"));
        String newPath = TranslateManager.getInstance().queryAllData(2).get(0).getFileTranslatePath();
        assertEquals(FileCommonUtils.getAppRootPath() + "file/report.txt", newPath);
        // The value 10 is the byte length of "translated", which shows the content came through
        // the copy intact.
        assertEquals(10, new File(newPath).length());
    }
}
