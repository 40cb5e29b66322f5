/*
 * Lists the document files on a MediaStore volume as PDFAnalysisBean entries for a file picker.
 * getFileAll queries the Files table for paths ending in .pdf, .txt, .doc or .docx and drops rows
 * that are not non-empty, visible, regular files. It builds one bean per file, using the two date
 * helpers for its display time and its Date. It then removes the app's own root folder, the share
 * demo files and a recycler folder, and reverses the order. A single instance comes from
 * getInstance through a lazily loaded holder class.
 */
package com.jk.translation.excellent.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.braredor.common.bean.PDFAnalysisBean;
import com.braredor.common.file.FileCommonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class FileInputAnalysisUtils {
    public final int WX_EXPORT = 1;
    public final int QQ_EXPORT = 2;
    public final int DD_EXPORT = 3;
    public final String WX_PATH = FileCommonUtils.rootPath + "Download/WeiXin/";
    public final String QQ_PATH = FileCommonUtils.rootPath + "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/";
    public final String DD_PATH = FileCommonUtils.rootPath + "DingTalk/";
    public final String BD_PATH = FileCommonUtils.rootPath + "BaiduNetdisk/";

    /**
     * MediaStore's name for the external storage volume, a value getFileAll accepts as exportFlag
     * to search all external files.
     */
    public final String FILE_ALL = MediaStore.VOLUME_EXTERNAL;
    /**
     * Each LIKE pattern needs the path to end with that extension, so '%.doc' does not also catch
     * .docx, which has its own clause; SQLite LIKE ignores ASCII case, so .PDF matches too.
     */
    static String selection = MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf'"
            + " OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.txt'"
            + " OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.doc'"
            + " OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.docx'"
            + " ";
    /**
     * Only the path column is fetched, which is why rows are read with getString(0).
     */
    static String[] projection = {MediaStore.Files.FileColumns.DATA};


    private FileInputAnalysisUtils() {
    }

    /**
     * The JVM loads this holder on the first getInstance call, so the instance is created lazily
     * and exactly once without any locking here.
     */
    private static class SingleInnerHolder {
        private static FileInputAnalysisUtils instance = new FileInputAnalysisUtils();
    }

    public static FileInputAnalysisUtils getInstance() {
        return SingleInnerHolder.instance;
    }

    public List<PDFAnalysisBean> getFileAll(Context activity, String exportFlag) {
        List<PDFAnalysisBean> filterList = new ArrayList<>();
        // No sort order is passed, so rows come in the provider's default order, which the final
        // reverse flips.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri(exportFlag), projection, selection, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                File f = new File(path);
                // A row whose file is gone or is a directory, is empty, or has a hidden name
                // starting with a dot is skipped before any bean is built.
                if (!f.isFile()) {
                    continue;
                }
                if (f.length() <= 0) {
                    continue;
                }
                if (f.getName().startsWith(".")) {
                    continue;
                }

                PDFAnalysisBean pdfAnalysisBean = new PDFAnalysisBean();
                pdfAnalysisBean.setFileName(f.getName());
                String pdfSize = FileCommonUtils.FormatFileSize(f.length());
                pdfAnalysisBean.setFileSize(pdfSize);
                pdfAnalysisBean.setFilePath(f.getAbsolutePath());
                pdfAnalysisBean.setTime(getFileLastModifiedTime(f));
                pdfAnalysisBean.setDate(getFileTime(f));
                pdfAnalysisBean.setChecked(false);
                filterList.add(pdfAnalysisBean);
            }
            cursor.close();
        }
        // Removal goes through the iterator so the list can shrink while it is walked; removing
        // inside a for-each loop would throw ConcurrentModificationException.
        Iterator<PDFAnalysisBean> iterator = filterList.iterator();
        while (iterator.hasNext()) {
            PDFAnalysisBean pdfAnalysisBean = iterator.next();
            if (pdfAnalysisBean.getFilePath().contains(FileCommonUtils.getRootFilePath()) ||
                    pdfAnalysisBean.getFileName().startsWith("share_text_word_demo") ||
                    pdfAnalysisBean.getFileName().startsWith("share_image_word_demo") ||
                    pdfAnalysisBean.getFileName().startsWith("share_image_text_word_demo")) {
                iterator.remove();
            } else if (pdfAnalysisBean.getFilePath().contains("/.FileManagerRecycler/")) {
                iterator.remove();
            }
        }
        Collections.reverse(filterList);

        return filterList;
    }

    public String getFileLastModifiedTime(File f) {
        return getFileLastModifiedTime(f, "yyyy-MM-dd HH:mm");
    }

    /**
     * Formats in the default locale and time zone; a missing file has lastModified 0, so it shows
     * the epoch instant instead of failing.
     */
    public String getFileLastModifiedTime(File f, String formatStr) {
        Calendar cal = Calendar.getInstance();
        // 这种是得到毫秒数
        long time = f.lastModified();
        SimpleDateFormat formatter = new SimpleDateFormat(formatStr);
        cal.setTimeInMillis(time);
        return formatter.format(cal.getTime());
    }

    /**
     * Gives the same instant as getFileLastModifiedTime, returned unformatted as a Date.
     */
    public Date getFileTime(File f) {
        Calendar cal = Calendar.getInstance();
        long time = f.lastModified();
        cal.setTimeInMillis(time);
        return cal.getTime();
    }
}
