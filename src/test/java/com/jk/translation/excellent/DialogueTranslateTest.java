/*
 * Tests dialogue translation on top of VoiceTest, which provides the host field and the helpers
 * openVoiceTool, speak, hold and recordWithoutVip. Each side records a phrase and must get back a
 * bubble prefixed with the target language. A tap on a bubble's play button must start the shared
 * player. Without VIP, recording leads to the VIP page instead.
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.jk.translation.excellent.activity.DialogueTranslateActivity;
import com.jk.translation.excellent.voice.util.VoicePlayUtils;

import org.junit.Test;

/** Dialogue translation, from Home's tool 1. */
public class DialogueTranslateTest extends VoiceTest {

    @Test
    public void eachSideRecordsAClipThatComesBackAsABubble() throws Exception {
        // VIP is set before the start so that recording is not sent to the VIP page.
        AppTestSupport.makeVip();
        host = AppTestSupport.startToMain();
        openVoiceTool("对话翻译");
        host.top(DialogueTranslateActivity.class);

        speak("yes please");
        hold(R.id.fl_from_voice);
        // The left side translates into English, and the reply carries an "[en] " prefix; the
        // timeout is 60 seconds of real time.
        host.waitUntil("the left bubble", 60000, () -> host.findText("[en] yes please") != null);
        speak("three");
        hold(R.id.fl_to_voice);
        host.waitUntil("the right bubble", 60000, () -> host.findText("[zh] three") != null);
        host.idleFor(300);
        assertTrue(host.findText("yes please") != null && host.findText("three") != null);
        host.screenshot("dialogue-bubbles");

        RecyclerView from = host.find(R.id.fromRecyclerView);
        // The play button of the first left bubble is tapped, and the player obtained through
        // VoicePlayUtils.getInstance must then be set to play.
        host.click(from.getChildAt(0).findViewById(R.id.iv_play));
        assertTrue(VoicePlayUtils.getInstance(host.top()).getPlayer().getPlayWhenReady());
    }

    @Test
    public void withoutVipRecordingLeadsToTheVipPage() throws Exception {
        recordWithoutVip("对话翻译", R.id.fl_from_voice);
    }
}
