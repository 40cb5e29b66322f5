/*
 * Checks the PDF password and PDF signing screens against files built with PDFBox. twoPagePdf()
 * writes a two-page A4 document, and open() wraps its path and name in the bundle those screens
 * read. The file shared at the end is reloaded with PDFBox. The password test opens the encrypted
 * copy with each password and compares the permissions. The signing tests render pages of the
 * original and the signed copy at the screen's width, and use changedBounds(), min() and max() to
 * match the signature's placed corners against the area that changed. Each test sets host, and
 * close() shuts it afterwards.
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braredor.common.signature.Sticker;
import com.braredor.common.signature.StickerLayout;
import com.braredor.common.ui.pdf.PDFAddPassWordActivity;
import com.braredor.common.ui.pdf.PDFSingActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** PDF password (PDFAddPassWordActivity) and PDF signing (PDFSingActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class PdfTest {

    private Host host;

    @After
    public void close() {
        host.close();
    }

    @Test
    public void encryptedCopyOpensOnlyWithItsPasswords() throws Exception {
        host = AppTestSupport.startToMain();
        File pdf = twoPagePdf();
        host.start(open(PDFAddPassWordActivity.class, pdf));
        // The dialog's edit fields are collected in layout order: the first takes the open
        // password and the second the edit password.
        List<EditText> fields = views(host.topDialog().getWindow().getDecorView(), EditText.class);
        fields.get(0).setText("open-1234");
        fields.get(1).setText("edit-5678");
        host.click("确定");
        host.screenshot("pdf-password");
        host.click(R.id.ct_share_pdf);

        // A copy must be shared, not the input file.
        File encrypted = AppTestSupport.sharedFile(host);
        assertNotEquals(pdf, encrypted);
        // Loading without a password must fail, which proves the copy is encrypted.
        assertThrows(InvalidPasswordException.class, () -> PDDocument.load(encrypted).close());
        try (PDDocument document = PDDocument.load(encrypted, "open-1234")) {
            assertEquals(2, document.getNumberOfPages());
            // The open password gives read access without modify rights, while the edit password
            // gives owner rights.
            assertFalse(document.getCurrentAccessPermission().canModify());
        }
        try (PDDocument document = PDDocument.load(encrypted, "edit-5678")) {
            assertTrue(document.getCurrentAccessPermission().isOwnerPermission());
        }

        // cancelling the passwords shares the original file again
        host.click("取消密码");
        host.click(R.id.ct_share_pdf);
        assertEquals(pdf, AppTestSupport.sharedFile(host));
    }

    @Test
    public void signedCopyShowsTheSignatureWherePlacedOnItsPageOnly() throws Exception {
        host = AppTestSupport.startToMain();
        File pdf = twoPagePdf();
        host.start(open(PDFSingActivity.class, pdf));
        RecyclerView pages = host.find(R.id.recycler_view);
        // Waits until both pages are bound and the content is taller than the list, so that
        // scrolling to page two has somewhere to go.
        host.waitUntil("the pages laid out", 20000, () -> pages.getAdapter().getItemCount() == 2
                && pages.computeVerticalScrollRange() > pages.getHeight());
        host.click("应用到所有页面");
        pages.smoothScrollToPosition(1);
        host.idleFor(1000);
        // The indicator shows the current page out of the total once the second page is in view.
        assertEquals("2/2", ((TextView) host.find(R.id.tv_page_num)).getText().toString());

        RecyclerView signs = host.find(R.id.sing_img_recycler_view);
        host.click(signs.getChildAt(0));
        host.idleFor(500);
        StickerLayout layout = host.find(R.id.sticker_layout);
        Sticker sticker = layout.getStickers().get(0);
        // Bound points are four corners as x, y pairs. Corners 0 and 3 (indices 0–1 and 6–7) are
        // diagonal, so their midpoint is the centre.
        float[] p = sticker.getMappedBoundPoints();
        float cx = (p[0] + p[6]) / 2, cy = (p[1] + p[7]) / 2;
        // Dragging from the centre moves the signature 150 pixels right and 250 pixels up.
        AppTestSupport.drag(host, layout, cx, cy, cx + 150, cy - 250);
        // the handle turns it by 30 degrees and scales it 1.5 times about its centre
        p = sticker.getMappedBoundPoints();
        cx = (p[0] + p[6]) / 2;
        cy = (p[1] + p[7]) / 2;
        double turn = Math.toRadians(30);
        float hx = p[6] - cx, hy = p[7] - cy;
        // Rotates the corner's offset from the centre by 30 degrees and scales it by 1.5. For
        // example, an offset of (100, 40) becomes (86.6 − 20, 50 + 34.6) = (66.6, 84.6), and then
        // (99.9, 126.9).
        AppTestSupport.drag(host, layout, p[6], p[7], cx + 1.5f * (float) (hx * Math.cos(turn) - hy * Math.sin(turn)),
                cy + 1.5f * (float) (hx * Math.sin(turn) + hy * Math.cos(turn)));
        assertEquals(30, sticker.getCurrentAngle(), 1);
        // a second signature, deleted again with its delete button
        host.click(signs.getChildAt(1));
        float[] q = layout.getStickers().get(1).getMappedBoundPoints();
        // A zero-length drag on the second signature's first corner taps its delete button, which
        // leaves one sticker.
        AppTestSupport.drag(host, layout, q[0], q[1], q[0], q[1]);
        assertEquals(1, layout.getStickers().size());
        host.screenshot("pdf-sign-placed");
        // The corners and layout width are captured before saving, for comparison with the
        // rendered output.
        float[] placed = sticker.getMappedBoundPoints();
        int width = layout.getWidth();
        host.click("保存签名");
        host.click("分享文档");
        // Waits up to 20 seconds until the host has recorded an unhandled intent, which is the
        // share of the signed copy.
        host.waitUntil("the signed copy", 20000, () -> !host.unhandled.isEmpty());
        host.screenshot("pdf-sign-saved");

        try (PDDocument before = PDDocument.load(pdf); PDDocument after = PDDocument.load(AppTestSupport.sharedFile(host))) {
            // Scale is pixels per PDF point, chosen so the rendered page is as wide as the layout;
            // a 720-pixel layout on a 595-point A4 page gives about 1.21.
            float scale = width / before.getPage(0).getCropBox().getWidth();
            // Page one must render pixel for pixel the same, since the signature was placed on
            // page two only.
            assertTrue(render(before, 0, scale).sameAs(render(after, 0, scale)));
            Bitmap page2 = render(before, 1, scale);
            Bitmap signed2 = render(after, 1, scale);
            // the changed pixels span the turned signature (less its rounded corners) ...
            int[] changed = changedBounds(page2, signed2);
            // The changed area's centre must lie within 2 pixels of the turned signature's
            // bounding-box centre, and its size within 16 pixels, since rounded corners leave some
            // of the box unchanged.
            assertEquals((min(placed, 0) + max(placed, 0)) / 2, (changed[0] + changed[2]) / 2f, 2);
            assertEquals((min(placed, 1) + max(placed, 1)) / 2, (changed[1] + changed[3]) / 2f, 2);
            assertEquals(max(placed, 0) - min(placed, 0), changed[2] - changed[0], 16);
            assertEquals(max(placed, 1) - min(placed, 1), changed[3] - changed[1], 16);
            // ... turned the way it was: near its top-left corner it covers the page
            int x = (int) ((placed[0] + placed[6]) / 2 * 0.2f + placed[0] * 0.8f);
            int y = (int) ((placed[1] + placed[7]) / 2 * 0.2f + placed[1] * 0.8f);
            assertNotEquals(page2.getPixel(x, y), signed2.getPixel(x, y));
        }
    }

    @Test
    public void aPageEditedAfterAnotherStartsWithOnlyItsOwnSignatures() throws Exception {
        host = AppTestSupport.startToMain();
        host.start(open(PDFSingActivity.class, twoPagePdf()));
        RecyclerView pages = host.find(R.id.recycler_view);
        // Only the page count is awaited here, since this test does not compare positions.
        host.waitUntil("the pages", 20000, () -> pages.getAdapter().getItemCount() == 2);
        host.click("应用到所有页面");
        RecyclerView signs = host.find(R.id.sing_img_recycler_view);
        host.click(signs.getChildAt(0));
        host.idleFor(500);
        host.click("保存签名");
        pages.smoothScrollToPosition(1);
        host.idleFor(1000);
        host.click(signs.getChildAt(1));
        host.idleFor(500);
        // After the first page's signature is saved and the list moves to page two, adding a
        // signature must leave just that new one in the layout.
        assertEquals(1, ((StickerLayout) host.find(R.id.sticker_layout)).getStickers().size());
    }

    @Test
    public void pickedAndHandwrittenPicturesBecomeSignaturesOfAllPages() throws Exception {
        host = AppTestSupport.startToMain();
        File pdf = twoPagePdf();
        Bitmap picture = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
        // A solid magenta 200 by 80 picture, saved as a PNG so that its pixels survive exactly.
        picture.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(AppTestSupport.deviceFile("seal.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.start(open(PDFSingActivity.class, pdf));
        RecyclerView pages = host.find(R.id.recycler_view);
        host.waitUntil("the pages", 20000, () -> pages.getAdapter().getItemCount() == 2);
        RecyclerView signs = host.find(R.id.sing_img_recycler_view);

        host.click("添加签名");
        host.click("从相册选择");
        AppTestSupport.pickFirstPicture(host);
        // Picking from the album adds the first signature to the list.
        host.waitUntil("the picked signature", 20000, () -> signs.getAdapter().getItemCount() == 1);

        host.click("添加签名");
        host.click("手写签名");
        // The handwriting pad is the first child of the dialog content's first child; the drag
        // draws a stroke on it.
        View pad = ((ViewGroup) host.topDialog().findViewById(android.R.id.content)).getChildAt(0);
        pad = ((ViewGroup) pad).getChildAt(0);
        AppTestSupport.drag(host, pad, 40, 40, 300, 120);
        host.click("确定");
        host.waitUntil("the handwritten signature", 20000, () -> signs.getAdapter().getItemCount() == 2);

        host.click(signs.getChildAt(0));
        host.idleFor(500);
        StickerLayout layout = host.find(R.id.sticker_layout);
        // The picked picture's pixel width of 200 is kept in the sticker's bitmap.
        assertEquals(200, layout.getStickers().get(0).getBitmap().getWidth());
        host.screenshot("pdf-sign-picked");
        int width = layout.getWidth();
        host.click("保存签名");
        host.click("分享文档");
        host.waitUntil("the signed copy", 20000, () -> !host.unhandled.isEmpty());
        try (PDDocument before = PDDocument.load(pdf); PDDocument after = PDDocument.load(AppTestSupport.sharedFile(host))) {
            float scale = width / before.getPage(0).getCropBox().getWidth();
            for (int page = 0; page < 2; page++) {
                // With the signature applied to all pages, both rendered pages must differ from
                // the original.
                assertFalse(render(before, page, scale).sameAs(render(after, page, scale)));
            }
        }
    }

    private static Intent open(Class<?> screen, File pdf) {
        Bundle bundle = new Bundle();
        // The signing and password screens take the file path under "data" and its display name
        // under "file_name".
        bundle.putString("data", pdf.getPath());
        bundle.putString("file_name", pdf.getName());
        return new Intent(AppTestSupport.context(), screen).putExtra("bundle", bundle);
    }

    /** Two A4 pages, each with a coloured block and its number. */
    private static File twoPagePdf() throws Exception {
        // PDFBox needs its resource loader set up with a context before documents and fonts are
        // used.
        PDFBoxResourceLoader.init(AppTestSupport.context());
        File file = AppTestSupport.deviceFile("contract.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 1; i <= 2; i++) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream stream = new PDPageContentStream(document, page)) {
                    // The green component differs per page, 0.4 on page one and 0.8 on page two,
                    // so the two pages never render alike.
                    stream.setNonStrokingColor(0.2f, 0.4f * i, 0.8f);
                    // The block is placed in PDF points from the bottom-left corner: 200 by 120 at
                    // (60, 560), with the page number below it at (60, 480).
                    stream.addRect(60, 560, 200, 120);
                    stream.fill();
                    stream.beginText();
                    stream.setFont(PDType1Font.HELVETICA, 28);
                    stream.newLineAtOffset(60, 480);
                    stream.showText("Page " + i);
                    stream.endText();
                }
            }
            document.save(file);
        }
        return file;
    }

    private static Bitmap render(PDDocument document, int page, float scale) throws Exception {
        // A scale of 1 renders at 72 pixels per inch; the callers pass layout pixels per point.
        return new PDFRenderer(document).renderImage(page, scale);
    }

    /** left, top, right, bottom of the pixels that differ. */
    private static int[] changedBounds(Bitmap a, Bitmap b) {
        // Starts inverted, so if no pixel differs the result stays {MAX_VALUE, MAX_VALUE, -1, -1}.
        // Both bitmaps must be the same size, and the bounds found are inclusive.
        int[] bounds = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) {
                    bounds[0] = Math.min(bounds[0], x);
                    bounds[1] = Math.min(bounds[1], y);
                    bounds[2] = Math.max(bounds[2], x);
                    bounds[3] = Math.max(bounds[3], y);
                }
            }
        }
        return bounds;
    }

    private static float min(float[] points, int axis) {
        // Axis 0 reads the x values and axis 1 the y values of the four interleaved corner pairs.
        return Math.min(Math.min(points[axis], points[axis + 2]), Math.min(points[axis + 4], points[axis + 6]));
    }

    private static float max(float[] points, int axis) {
        return Math.max(Math.max(points[axis], points[axis + 2]), Math.max(points[axis + 4], points[axis + 6]));
    }

    /**
     * Collects matches depth-first, each parent before its children, so the list follows layout
     * order.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
