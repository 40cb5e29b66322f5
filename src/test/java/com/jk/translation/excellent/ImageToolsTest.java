/*
 * Drives the three image-editing screens under Robolectric with native graphics, and checks the
 * picture each one hands back. Each test writes a synthetic paper photo with paper(), launches a
 * tool on it with startTool(), then waits with board() until the scrawl board has its bitmap. It
 * then performs touches and clicks through a Host. Last, result() reads the finished activity's
 * result and decodes the saved file. Pixel checks go through luma(), with loose thresholds so that
 * JPEG noise on the grey paper and the black bar does not matter.
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jk.translation.excellent.activity.ClearHandwritingActivity;
import com.jk.translation.excellent.activity.HandwrittenNotationActivity;
import com.jk.translation.excellent.activity.TextPistilActivity;
import com.jk.translation.excellent.view.scrawl.ScrawlBoardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The three image tools, each started with an image, return an edited file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ImageToolsTest {

    /** Grey paper with a black bar of print across its middle. */
    private static File paper() throws Exception {
        // The 600 by 800 size matches the width and height that startTool() puts in the bundle.
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Grey 0xDD in every channel has a luma of 221, which sits between the "unchanged" bound
        // (below 235) and the "white" bound (above 240) used later.
        canvas.drawColor(0xFFDDDDDD);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // The bar covers x 50 to 550 and y 360 to 440, so the image centre (300, 400) starts black
        // and is only white if a stroke covers it.
        canvas.drawRect(50, 360, 550, 440, paint);
        File file = AppTestSupport.deviceFile("paper.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 keeps edges close to the drawn values, but pixels are still compared
            // against ranges, not exact colours.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /**
     * The tool reads its input from a bundle under the "bundle" extra: the image size plus the
     * file path under "file_image_path".
     */
    private static Activity startTool(Host host, Class<?> tool, File image) {
        Bundle bundle = new Bundle();
        bundle.putInt("width", 600);
        bundle.putInt("height", 800);
        bundle.putString("file_image_path", image.getPath());
        return host.start(new Intent(AppTestSupport.context(), tool).putExtra("bundle", bundle));
    }

    /** The saved file the tool returned with result 1001. */
    private static Bitmap result(Activity tool) {
        // The tool must already be finishing with result code 1001 before its result intent is
        // read. decodeFile returns null for a missing or non-image path, and the assert message
        // then shows that path.
        assertTrue(tool.isFinishing());
        assertEquals(1001, shadowOf(tool).getResultCode());
        String path = shadowOf(tool).getResultIntent().getStringExtra("file_image_path");
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertNotNull(path, saved);
        return saved;
    }

    /**
     * Weights 299, 587 and 114 per thousand, with integer division. For example, the paper grey
     * gives (221·299 + 221·587 + 221·114) / 1000 = 221, and black gives 0.
     */
    private static int luma(int c) {
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
    }

    private static ScrawlBoardView board(Host host, Activity tool) {
        ScrawlBoardView board = tool.findViewById(R.id.iv_image);
        // Waits up to 10 seconds. Until the board has its bitmap, its size and the picture's
        // placement are not ready, and every coordinate derived from them would be wrong.
        host.waitUntil("the board", 10000, () -> board.getSaveBoardBitmap() != null);
        return board;
    }

    @Test
    public void clearHandwritingPaintsOverTheMarksAndUndoes() throws Exception {
        Host host = AppTestSupport.startToMain();
        Activity tool = startTool(host, ClearHandwritingActivity.class, paper());
        ScrawlBoardView board = board(host, tool);
        float cx = board.getWidth() / 2f, cy = board.getHeight() / 2f;
        Bitmap shown = board.getSaveBoardBitmap();
        // The picture is centred in the board, so left and top are the margins. The saved picture
        // shares its coordinates with the shown one, which is why board offsets of 100 to 200 are
        // checked at saved pixels 110 and 190.
        float left = (board.getWidth() - shown.getWidth()) / 2f, top = (board.getHeight() - shown.getHeight()) / 2f;
        assertTrue("the picture leaves a margin", top > 100);
        // a white stroke across the print, a kept rectangle near the top, then a rectangle that is undone
        AppTestSupport.drag(host, board, cx - 40, cy, cx + 40, cy);
        host.click(R.id.rb_rectangle_eraser);
        AppTestSupport.drag(host, board, left + 100, top + 100, left + 200, top + 200);
        // This rectangle is centred 80 pixels left of centre on the bar. After the undo, the saved
        // pixel at w/2 − 80 must still be dark.
        AppTestSupport.drag(host, board, cx - 100, cy - 10, cx - 60, cy + 10);
        // Per the test's own comment, this click undoes the last rectangle only, so the earlier
        // rectangle stays.
        host.click(R.id.left_checkBox);
        host.screenshot("clear-handwriting");
        host.click(R.id.iv_save);

        Bitmap saved = result(tool);
        // the saved picture is the board as shown, centred in the view
        int w = saved.getWidth(), h = saved.getHeight();
        assertTrue("stroke is white", luma(saved.getPixel(w / 2, h / 2)) > 240);
        assertTrue("undone rectangle left the print", luma(saved.getPixel(w / 2 - 80, h / 2)) < 60);
        assertTrue("kept rectangle is white", luma(saved.getPixel(110, 110)) > 240 && luma(saved.getPixel(190, 190)) > 240);
        // These points lie 15 pixels outside the kept rectangle on each axis, so they must still
        // read as grey paper.
        assertTrue("paper outside it unchanged", luma(saved.getPixel(150, 215)) < 235 && luma(saved.getPixel(215, 150)) < 235);
        host.close();
    }

    @Test
    public void handwrittenNotationDrawsInTheChosenColour() throws Exception {
        Host host = AppTestSupport.startToMain();
        Activity tool = startTool(host, HandwrittenNotationActivity.class, paper());
        ScrawlBoardView board = board(host, tool);
        // the fifth colour is blue
        androidx.recyclerview.widget.RecyclerView colours = tool.findViewById(R.id.recyclerView);
        // Index 4 is the fifth colour. The list's children must already be laid out for getChildAt
        // to return it.
        host.click(colours.getChildAt(4));
        // The stroke runs 100 pixels above the centre, on grey paper clear of the bar, so a blue
        // reading can only come from the stroke.
        float cx = board.getWidth() / 2f, y = board.getHeight() / 2f - 100;
        AppTestSupport.drag(host, board, cx - 40, y, cx + 40, y);
        host.screenshot("handwritten-notation");
        host.click(R.id.iv_save);

        Bitmap saved = result(tool);
        int c = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2 - 100);
        // Blue above 200 with red below 150 rules out both the grey paper (red 221) and the black
        // bar (blue 0).
        assertTrue("blue stroke: " + Integer.toHexString(c), Color.blue(c) > 200 && Color.red(c) < 150);
        host.close();
    }

    @Test
    public void textPistilWritesTheNote() throws Exception {
        Host host = AppTestSupport.startToMain();
        Activity tool = startTool(host, TextPistilActivity.class, paper());
        View canvas = tool.findViewById(R.id.fl_container);
        // Runs pending layout so that fl_container has a real size before x and y are taken from
        // it.
        host.idle();
        float x = canvas.getWidth() / 4f, y = canvas.getHeight() / 5f;
        // A drag with equal start and end points acts as a tap, placing the text box at (x, y).
        AppTestSupport.drag(host, canvas, x, y, x, y);
        EditText editText = tool.findViewById(R.id.editText);
        editText.setText("批注 NOTE");
        host.click(R.id.tv_finish);
        host.screenshot("text-postil");
        host.click(R.id.tv_next);

        Bitmap saved = result(tool);
        int dark = 0;
        // Scans a 200 by 60 pixel window starting at the tap point, counting pixels darker than
        // luma 100. The paper's 221 never counts, so more than 50 dark pixels means text was drawn
        // there.
        for (int dx = 0; dx < 200; dx++) {
            for (int dy = 0; dy < 60; dy++) {
                dark += luma(saved.getPixel((int) x + dx, (int) y + dy)) < 100 ? 1 : 0;
            }
        }
        assertTrue("text pixels: " + dark, dark > 50);
        host.close();
    }
}
