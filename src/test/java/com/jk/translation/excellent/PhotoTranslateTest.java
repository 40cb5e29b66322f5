/*
 * Runs photo translation end to end: it starts on Home, grants VIP, shoots a picture holding one
 * English line through OcrTest, confirms the translation and waits for PhotoTranslateActivity. It
 * then checks the recognised line on the image view, its box, the translation list and the Word
 * file that sharing produces. The host field it assigns is inherited from VoiceTest.
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import com.braredor.common.http.bean.ReadReportBean;
import com.braredor.common.view.ExtractTextImageView;
import com.jk.translation.excellent.activity.PhotoTranslateActivity;

import org.junit.Test;

/** Photo translation from Home's camera card. */
public class PhotoTranslateTest extends VoiceTest {

    @Test
    public void aPhotographedLineComesBackWithItsBoxAndTranslation() throws Exception {
        host = AppTestSupport.startToMain();
        AppTestSupport.makeVip();
        OcrTest.shoot(host, "拍照翻译", new String[]{"GOOD MORNING FRIENDS"});
        host.click("翻译");
        host.click(R.id.tv_confirm);
        OcrTest.awaitTop(host, PhotoTranslateActivity.class);
        host.screenshot("photo-translate");

        ExtractTextImageView image = host.find(R.id.iv_image);
        assertEquals(1, image.getPoints().size());
        ReadReportBean.WordsResultDTO line = image.getPoints().get(0);
        assertEquals("GOOD MORNING FRIENDS", line.getOriginalText());
        // The expected translation is the original text with a "[zh] " prefix, and the same string
        // is looked for on screen and in the shared file.
        assertEquals("[zh] GOOD MORNING FRIENDS", line.getWords());
        // The box is checked only loosely: it starts near the left edge, is wider than 400 and
        // taller than 20, so small shifts in recognition still pass.
        assertTrue(line.getLocation().getLeft() < 200 && line.getLocation().getWidth() > 400 && line.getLocation().getHeight() > 20);
        RecyclerView list = host.find(R.id.rv_translation);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(host.text().contains("[zh] GOOD MORNING FRIENDS"));

        host.click("分享");
        // The shared file is read as a zip because a .docx keeps its body in word/document.xml.
        // Matching ">text</w:t>" requires each string to be the whole end of one text run.
        try (ZipFile zip = new ZipFile(AppTestSupport.sharedFile(host))) {
            String document = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(document.contains(">GOOD MORNING FRIENDS</w:t>") && document.contains(">[zh] GOOD MORNING FRIENDS</w:t>"));
        }
    }
}
