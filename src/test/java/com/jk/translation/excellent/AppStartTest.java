/*
 * Checks the app's start as the launcher runs it, through the Host that drives the activities. The
 * first test agrees on the splash screen, leaves the VIP offer through AppTestSupport.leaveOffer,
 * then reads Home's tool list, the History tab and the Mine tab in that order. The second stores
 * the agreement flag before launching, so the start goes straight to MainActivity. The SpUtil key
 * "isAgreeUserAgreement" is the state both tests turn on.
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.braredor.common.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start from the launcher through the agreement into the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartAgreesThenShowsHomeHistoryAndMine() {
        Host host = Host.launch();
        assertTrue(host.top() instanceof SplashActivity);
        assertTrue(host.text().contains("用户协议与隐私政策"));

        host.click("同意");
        // Tapping agree must store the flag under the same key the second test sets by hand to
        // skip the dialog.
        assertTrue(SpUtil.getBoolean(AppTestSupport.context(), "isAgreeUserAgreement"));
        AppTestSupport.leaveOffer(host);

        RecyclerView tools = host.find(R.id.mRecyclerView);
        // Seven rows, one for each tool title checked in the loop below.
        assertEquals(7, tools.getAdapter().getItemCount());
        String home = host.text();
        for (String tool : new String[]{"语音翻译", "对话翻译", "文言文翻译", "文字识别", "多图翻译", "证件扫描", "试卷还原"}) {
            assertTrue(tool, home.contains(tool));
        }
        assertTrue(home.contains("English translation Examples"));

        host.click(R.id.rb_tab_history);
        // The history counter reads one: the English example that Home also shows.
        assertTrue(host.text().contains("全部翻译(1)"));
        assertTrue(host.text().contains("英语翻译示例"));

        host.click(R.id.rb_tab_me);
        assertTrue(host.text().contains("未登录"));
        // On Mine, Home's tool list is still found by its id but is no longer shown.
        assertFalse(host.find(R.id.mRecyclerView).isShown());
    }

    @Test
    public void laterStartSkipsTheAgreement() {
        // Stored before launch, because the splash screen reads it as the app starts.
        SpUtil.saveBoolean(AppTestSupport.context(), "isAgreeUserAgreement", true);
        Host host = Host.launch();
        // findText gives null when no view shows the text, so no agreement dialog came up.
        assertNull(host.findText("同意"));
        assertTrue(host.activities().get(0) instanceof MainActivity);
    }
}
