/*
 * exportFile first collects, for each page of the model, its picture path and its text, plus the
 * first existing Excel file. It then shows a bottom popup whose buttons appear only for formats
 * that have material. A click builds that format's file, closes the popup, and then either shows a
 * failure toast or opens the share dialog with the path. Certificate scans are first composed onto
 * one A4 picture at their printed size before the picture or PDF export. The single popup
 * reference lets dismissDialog close the popup from outside, and each new export replaces the
 * previous popup.
 */
package com.braredor.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.braredor.common.R;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.weight.FileTypeManager;
import com.braredor.common.weight.model.ExtensionFieldBean;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;
import com.jk.fufeicommon.dialog.FufeiCommonShareDialog;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The export popup of saved files: it offers the formats that fit the document (the pages as one
 * picture or as a PDF, its recognised text as txt or Word, the table of an Excel scan), writes the
 * chosen file under FileCommonUtils.getRootFilePath() and hands it to the share dialog.
 */
public class FileTypeSharePopupUtils {

    private static volatile FileTypeSharePopupUtils instance;

    /** The export popup while it is shown; exportFile sets it. */
    private Dialog exportDialog;

    private FileTypeSharePopupUtils() {
    }

    /**
     * Double-checked locking; the volatile instance makes a thread that skips the lock see a fully
     * built object.
     */
    public static FileTypeSharePopupUtils getInstance() {
        if (instance == null) {
            synchronized (FileTypeSharePopupUtils.class) {
                if (instance == null) {
                    instance = new FileTypeSharePopupUtils();
                }
            }
        }
        return instance;
    }

    /** Pixels of the joined picture of all pages at most (memory bound). */
    private static final int MAX_IMAGE_PIXELS = 16000000;

    /**
     * Exports with no watermark, under the document's own name.
     */
    public void exportFile(Context context, GeneralTableModel model) {
        exportFile(context, model, null, null);
    }

    /**
     * @param waterMark drawn over every page picture when not null
     * @param fileName  name of the exported file without extension; null takes the document's name
     */
    public void exportFile(final Context context, final GeneralTableModel model, final Bitmap waterMark, String fileName) {
        // A null model or a null page list shows nothing.
        if (model == null || model.getFileItemTableModelList() == null) {
            return;
        }
        // Closes a popup still open from an earlier call before building the new one.
        dismissDialog();
        String name = TextUtils.isEmpty(fileName) ? model.getFileName() : fileName;
        if (TextUtils.isEmpty(name)) {
            // When there is no name at all, a type label followed by the current time in
            // milliseconds is used.
            name = FileTypeManager.getFileNameType(model.getFileType()) + System.currentTimeMillis();
        }
        // Replaces backslash, slash, colon, star, question mark, quote, angle brackets, bar and
        // whitespace with an underscore. For example, "My scan: 1" becomes "My_scan__1".
        final String baseName = name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
        final List<String> pages = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        String excel = null;
        for (FileItemTableModel item : model.getFileItemTableModelList()) {
            String page = pagePath(item);
            if (page != null) {
                pages.add(page);
            }
            ExtensionFieldBean ext = item.getExtensionFieldBean();
            if (ext == null) {
                continue;
            }
            if (!TextUtils.isEmpty(ext.getTxtString())) {
                String content = TextToTxtUtil.getFileContent(new File(ext.getTxtString()));
                if (!TextUtils.isEmpty(content)) {
                    // Page texts are joined with a blank line between them. Pages without text, or
                    // whose text file reads as empty, add nothing.
                    text.append(text.length() > 0 ? "\n\n" : "").append(content);
                }
            }
            // Only the first page whose target is an existing file supplies the Excel export.
            if (excel == null && !TextUtils.isEmpty(ext.getTargetStr()) && new File(ext.getTargetStr()).isFile()) {
                excel = ext.getTargetStr();
            }
        }
        // Type 3 documents are laid out as a certificate, unless the child type is 304 or no page
        // has a picture.
        final boolean certificate = model.getFileType() == 3 && model.getFileChildType() != 304 && !pages.isEmpty();
        final int childType = model.getFileChildType();
        final String allText = text.toString();
        final String excelPath = excel;

        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_export_file);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                String path = null;
                // For a certificate, the page list is replaced by the one composed A4 picture,
                // saved under the image folder with the document's name. The image export
                // therefore saves that page, and the PDF holds it as its only page.
                if (certificate && (id == R.id.tv_export_image || id == R.id.tv_export_pdf)) {
                    String page = certificatePage(pages, childType, FileCommonUtils.getRootImagePath(true) + baseName + ".jpg");
                    pages.clear();
                    pages.add(page);
                }
                if (id == R.id.tv_export_image) {
                    path = joinPages(pages, waterMark, FileCommonUtils.getRootFilePath() + baseName + ".jpg");
                } else if (id == R.id.tv_export_pdf) {
                    path = pagesToPdf(pages, waterMark, FileCommonUtils.getRootFilePath() + baseName + ".pdf");
                } else if (id == R.id.tv_export_txt) {
                    path = TextToTxtUtil.writeTextFile(allText, baseName);
                } else if (id == R.id.tv_export_word) {
                    path = TextOrImageToWordUtil.createTxtWordFile(context, allText, baseName);
                } else if (id == R.id.tv_export_excel) {
                    path = excelPath;
                }
                // Every click closes the popup, cancel included, before the result is checked.
                dismissDialog();
                if (id == R.id.tv_cancel) {
                    return;
                }
                // Any format whose builder returned null or an empty path ends here, with the
                // failure toast and no share dialog.
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.toast(context.getString(R.string.str_export_fail));
                    return;
                }
                FufeiCommonShareDialog shareDialog = new FufeiCommonShareDialog(context);
                shareDialog.setFilePath(path);
                shareDialog.show();
            }
        };
        // Picture and PDF need at least one page picture, txt and Word need text, and Excel needs
        // a found file. Cancel is always shown.
        show(dialog, R.id.tv_export_image, !pages.isEmpty(), listener);
        show(dialog, R.id.tv_export_pdf, !pages.isEmpty(), listener);
        show(dialog, R.id.tv_export_txt, !allText.isEmpty(), listener);
        show(dialog, R.id.tv_export_word, !allText.isEmpty(), listener);
        show(dialog, R.id.tv_export_excel, excelPath != null, listener);
        show(dialog, R.id.tv_cancel, true, listener);
        exportDialog = dialog;
        dialog.show();
    }

    private static void show(Dialog dialog, int id, boolean visible, View.OnClickListener listener) {
        View view = dialog.findViewById(id);
        // Each id must exist in dialog_export_file, since the view is used without a null check.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        view.setOnClickListener(listener);
    }

    /** The page's picture with its selected filter, else its cropped picture, else its own file. */
    private static String pagePath(FileItemTableModel item) {
        // Candidates are tried in order and the first existing file wins. The order is the picture
        // for the page's chosen filter, then file 0 in the same folder, then the result path.
        String dir = FileCommonUtils.getAbsolutePath(item);
        List<String> candidates = new ArrayList<>();
        if (item.getExtensionFieldBean() != null) {
            candidates.add(dir + FileCommonUtils.getFileName(item.getExtensionFieldBean().getFilterSelectedPos()));
        }
        candidates.add(dir + FileCommonUtils.getFileName(0));
        candidates.add(item.getResultPath());
        for (String path : candidates) {
            if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
                return path;
            }
        }
        return null;
    }

    private static Bitmap pageBitmap(String path, Bitmap waterMark) {
        Bitmap page = BitmapFactory.decodeFile(path);
        if (page == null || waterMark == null) {
            return page;
        }
        // Decoded bitmaps may be immutable, so the watermark is drawn on a mutable copy and
        // stretched over the whole page.
        page = page.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(page).drawBitmap(waterMark, null, new Rect(0, 0, page.getWidth(), page.getHeight()), null);
        return page;
    }

    /**
     * A certificate's pictures laid out on one A4 page (2479 x 3508, 300 dpi) at the certificate's
     * size, centred: one under the other, side by side for 311.
     */
    private static String certificatePage(List<String> pages, int childType, String out) {
        // Example for child type 302 with two pictures stacked: each is 1011 x 638 with a gap of
        // 300, so left is (2479 - 1011) / 2 = 734 and top is (3508 - 2 * 638 - 300) / 2 = 966. For
        // 311 with two pictures side by side, each 1130 x 1600 with a gap of 80, left is (2479 -
        // 2260 - 80) / 2 = 69 and top is (3508 - 1600) / 2 = 954.
        int w = BitmapUtil.getCertificateWidth(childType), h = BitmapUtil.getCertificateHeight(childType);
        boolean row = childType == 311;
        int gap = row ? 80 : 300, n = pages.size();
        // RGB_565 uses two bytes per pixel instead of four for this large page. It has no alpha
        // channel, which the opaque white fill does not need.
        Bitmap a4 = Bitmap.createBitmap(2479, 3508, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(a4);
        canvas.drawColor(0xFFFFFFFF);
        int left = row ? (2479 - n * w - (n - 1) * gap) / 2 : (2479 - w) / 2;
        int top = row ? (3508 - h) / 2 : (3508 - n * h - (n - 1) * gap) / 2;
        for (String path : pages) {
            Bitmap picture = BitmapFactory.decodeFile(path);
            // A picture that fails to decode leaves an empty white slot, and the position still
            // moves on to the next slot.
            if (picture != null) {
                canvas.drawBitmap(picture, null, new Rect(left, top, left + w, top + h), null);
            }
            left += row ? w + gap : 0;
            top += row ? 0 : h + gap;
        }
        return FileCommonUtils.saveBitmapToGallery(out, a4);
    }

    /** All pages one under the other in one JPEG, each as wide as the picture. */
    private static String joinPages(List<String> pages, Bitmap waterMark, String out) {
        // The first pass decodes only the sizes and sums the height with every page scaled to 1080
        // wide, so the canvas size is known before any picture is decoded.
        int width = 1080;
        long height = 0;
        for (String path : pages) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            height += (long) options.outHeight * width / Math.max(1, options.outWidth);
        }
        // Above the bound, both sides shrink by the square root of the ratio, which keeps the
        // aspect. For 1080 x 20000, which is 21.6 million pixels, the scale is sqrt(16 / 21.6),
        // about 0.861, giving 929 x 17213.
        if (height * width > MAX_IMAGE_PIXELS) {
            double scale = Math.sqrt(MAX_IMAGE_PIXELS / (double) (height * width));
            width = (int) (width * scale);
            height = (long) (height * scale);
        }
        Bitmap joined = Bitmap.createBitmap(width, (int) Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(joined);
        int top = 0;
        for (String path : pages) {
            Bitmap page = pageBitmap(path, waterMark);
            if (page == null) {
                continue;
            }
            // Each page is drawn at the final width with its height in proportion, one under
            // another. A page that fails to decode is skipped without moving top.
            int pageHeight = page.getHeight() * width / page.getWidth();
            canvas.drawBitmap(page, null, new Rect(0, top, width, top + pageHeight), null);
            top += pageHeight;
        }
        return FileCommonUtils.saveBitmapToGallery(out, joined);
    }

    /** One A4 page per picture, the picture fitted in the middle. */
    private static String pagesToPdf(List<String> pages, Bitmap waterMark, String out) {
        // The document is closed even on error. Any IOException returns null, which the click
        // turns into the failure toast.
        try (PDDocument document = new PDDocument()) {
            for (String path : pages) {
                Bitmap page = pageBitmap(path, waterMark);
                if (page == null) {
                    continue;
                }
                // Each page is embedded as a JPEG at quality 0.9.
                PDImageXObject image = JPEGFactory.createFromImage(document, page, 0.9f);
                PDRectangle box = PDRectangle.A4;
                // Fits the picture inside A4 in PDF points, about 595 x 842. A 1080 x 1920 picture
                // gets min(0.551, 0.438) = 0.438, so it is drawn at about 474 x 842 with about 61
                // points of margin on each side.
                float scale = Math.min(box.getWidth() / image.getWidth(), box.getHeight() / image.getHeight());
                float w = image.getWidth() * scale;
                float h = image.getHeight() * scale;
                PDPage pdfPage = new PDPage(box);
                document.addPage(pdfPage);
                try (PDPageContentStream stream = new PDPageContentStream(document, pdfPage)) {
                    stream.drawImage(image, (box.getWidth() - w) / 2, (box.getHeight() - h) / 2, w, h);
                }
            }
            FileCommonUtils.createFile(out);
            document.save(new File(out));
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Closes the export popup if it is showing; true when it was. */
    public boolean dismissDialog() {
        if (exportDialog != null && exportDialog.isShowing()) {
            exportDialog.dismiss();
            // The field is cleared in both branches, so a popup that is no longer showing is not
            // kept.
            exportDialog = null;
            return true;
        }
        exportDialog = null;
        return false;
    }
}
