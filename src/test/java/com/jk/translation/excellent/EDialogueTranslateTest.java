package com.jk.translation.excellent;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.jk.translation.excellent.activity.DialogueTranslateActivity;
import com.jk.translation.excellent.activity.UserVipActivity;
import com.jk.translation.excellent.voice.util.VoicePlayUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Issue E: dialogue translation, from Home's tool 1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class EDialogueTranslateTest {

    private Host host;

    @After
    public void close() {
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void eachSideRecordsAClipThatComesBackAsABubble() throws Exception {
        AppTestSupport.makeVip();
        host = AppTestSupport.startToMain();
        VoiceTestSupport.openVoiceTool(host, "对话翻译");
        host.top(DialogueTranslateActivity.class);

        VoiceTestSupport.speak("yes please");
        VoiceTestSupport.hold(host, R.id.fl_from_voice);
        host.waitUntil("the left bubble", 60000, () -> host.findText("[en] yes please") != null);
        VoiceTestSupport.speak("three");
        VoiceTestSupport.hold(host, R.id.fl_to_voice);
        host.waitUntil("the right bubble", 60000, () -> host.findText("[zh] three") != null);
        host.idleFor(300);
        assertTrue(host.findText("yes please") != null && host.findText("three") != null);
        host.screenshot("E-dialogue-bubbles");

        RecyclerView from = host.find(R.id.fromRecyclerView);
        host.click(from.getChildAt(0).findViewById(R.id.iv_play));
        assertTrue(VoicePlayUtils.getInstance(host.top()).getPlayer().getPlayWhenReady());
    }

    @Test
    public void withoutVipRecordingLeadsToTheVipPage() throws Exception {
        host = AppTestSupport.startToMain();
        VoiceTestSupport.openVoiceTool(host, "对话翻译");
        VoiceTestSupport.speak("yes");
        VoiceTestSupport.hold(host, R.id.fl_from_voice);
        host.click("一键登录");
        host.top(UserVipActivity.class);
    }
}
