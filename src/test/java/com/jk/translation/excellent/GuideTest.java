/*
 * Checks the guide flow from start to finish. The app is first brought to its main screen, and
 * then the guide is started over it. Each of the four pages must show its title, must survive a
 * back press, and must move on when next is clicked. After the offer that follows is left, exactly
 * one activity may remain.
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.braredor.common.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The guide, started by the host, pages through its four screens into MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideTest {

    @Test
    public void nextPagesThroughFourScreensIntoMain() {
        Host host = AppTestSupport.startToMain();
        host.start(new Intent(AppTestSupport.context(), GuideActivity.class));
        // The flag is already expected to be true while the guide is showing.
        assertTrue(SpUtil.getBoolean(AppTestSupport.context(), "isGuide"));
        String[] titles = {"拍照翻译", "语音翻译", "文字识别", "文件扫描"};
        for (int page = 0; page < titles.length; page++) {
            assertTrue(host.text(), host.text().contains(titles[page]));
            // Only the second page, at index 1, is captured.
            if (page == 1) {
                host.screenshot("guide-page2");
            }
            // Back is sent to the top activity as a down and up pair, as a key press arrives. The
            // check that follows requires the guide to still be on top. The title check in the
            // next round shows that back did not move the page.
            host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            host.idle();
            host.top(GuideActivity.class);
            host.click(R.id.ct_next);
        }
        AppTestSupport.leaveOffer(host);
        assertEquals(1, host.activities().size());
    }
}
