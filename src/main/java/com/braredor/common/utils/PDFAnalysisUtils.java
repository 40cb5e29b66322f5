package com.braredor.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.braredor.BaseCommonApplication;
import com.jk.camera.pdf.PdfSignBean;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.util.Matrix;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * PDF work of the common screens on PdfBox-Android: encryption with an open (user) and an edit
 * (owner) password, pages rendered as bitmaps, and signature images stamped onto pages.
 */
public class PDFAnalysisUtils {

    /** PDFSingActivity stores scalePercent as the sticker's scale times this factor, times 100. */
    private static final float SIGN_SCALE_FACTOR = 1.153f;
    private static PDFAnalysisUtils instance;

    public static synchronized PDFAnalysisUtils getInstance() {
        if (instance == null) {
            instance = new PDFAnalysisUtils();
        }
        return instance;
    }

    private static void init(Context context) {
        if (!PDFBoxResourceLoader.isReady()) {
            PDFBoxResourceLoader.init(context != null ? context : BaseCommonApplication.getInstance());
        }
    }

    /** Writes dst: src encrypted with a 128-bit key; userPwd opens it read-only, ownerPwd with all rights. */
    public boolean getPdfAddPassWord(String src, String dst, String userPwd, String ownerPwd) {
        init(null);
        try (PDDocument document = PDDocument.load(new File(src))) {
            AccessPermission permission = new AccessPermission();
            permission.setCanModify(false);
            StandardProtectionPolicy policy = new StandardProtectionPolicy(ownerPwd, userPwd, permission);
            policy.setEncryptionKeyLength(128);
            document.protect(policy);
            document.save(new File(dst));
            return true;
        } catch (Exception e) {
            Log.e("PDFAnalysisUtils", "encrypt failed: " + e);
            return false;
        }
    }

    /** Every page rendered to the screen's width; the pages read before a failure, or none. */
    public List<Bitmap> extractImage(Context context, String pdfPath) {
        init(context);
        List<Bitmap> pages = new ArrayList<>();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        try (PDDocument document = PDDocument.load(new File(pdfPath))) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                float scale = width / document.getPage(i).getCropBox().getWidth();
                pages.add(renderer.renderImage(i, scale, ImageType.RGB));
            }
        } catch (Exception e) {
            Log.e("PDFAnalysisUtils", "render failed: " + e);
        }
        return pages;
    }

    /**
     * Writes dst: src with each bean's image on its page (the map's key, one-based). The beans
     * come from a page view layoutWidth pixels wide: the image's rotated bounds start at
     * leftScale / bottomScale of the page, rotation is in degrees counter-clockwise.
     */
    public boolean addPdfSignImage(String src, String dst, Map<Integer, List<PdfSignBean>> signMap, int layoutWidth) {
        if (signMap == null || signMap.isEmpty() || layoutWidth <= 0) {
            return false;
        }
        init(null);
        try (PDDocument document = PDDocument.load(new File(src))) {
            for (Map.Entry<Integer, List<PdfSignBean>> entry : signMap.entrySet()) {
                PDPage page = document.getPage(entry.getKey() - 1);
                PDRectangle box = page.getCropBox();
                float pointsPerPixel = box.getWidth() / layoutWidth;
                try (PDPageContentStream stream = new PDPageContentStream(document, page,
                        PDPageContentStream.AppendMode.APPEND, true, true)) {
                    for (PdfSignBean bean : entry.getValue()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(bean.getImagePath());
                        if (bitmap == null) {
                            continue;
                        }
                        PDImageXObject image = LosslessFactory.createFromImage(document, bitmap);
                        float scale = bean.getScalePercent() / 100f / SIGN_SCALE_FACTOR * pointsPerPixel;
                        float w = bitmap.getWidth() * scale;
                        float h = bitmap.getHeight() * scale;
                        double angle = Math.toRadians(bean.getRotation());
                        float cos = (float) Math.abs(Math.cos(angle));
                        float sin = (float) Math.abs(Math.sin(angle));
                        float centerX = box.getLowerLeftX() + bean.getLeftScale() * box.getWidth() + (w * cos + h * sin) / 2;
                        float centerY = box.getLowerLeftY() + bean.getBottomScale() * box.getHeight() + (w * sin + h * cos) / 2;
                        Matrix matrix = Matrix.getTranslateInstance(centerX, centerY);
                        matrix.rotate(angle);
                        matrix.translate(-w / 2, -h / 2);
                        matrix.scale(w, h);
                        stream.drawImage(image, matrix);
                    }
                }
            }
            document.save(new File(dst));
            return true;
        } catch (Exception e) {
            Log.e("PDFAnalysisUtils", "sign failed: " + e);
            return false;
        }
    }
}
