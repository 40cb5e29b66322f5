/*
 * Robolectric tests of voice translation opened from Home's "语音翻译" tool. Each clip is made by
 * espeak-ng through VoiceTest.speak, written where the app's microphone reads it, then sent by
 * holding the record button and confirming. The expected translation is the recognised text
 * prefixed with "[en] ". Clips are cut short or silenced in place to reach the too-short and
 * failure paths, and audio also arrives from the DeviceAudio media provider and from an
 * ACTION_VIEW intent. Tests that expect a result call makeVip before launch; the two without it
 * end on the VIP page after sign-in.
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jk.translation.excellent.activity.UserVipActivity;
import com.jk.translation.excellent.activity.VoiceTranslateActivity;
import com.jk.translation.excellent.activity.VoiceTranslateDetailActivity;
import com.jk.translation.excellent.voice.activity.InputFileActivity;
import com.jk.translation.excellent.voice.activity.InputFlowActivity;
import com.jk.translation.excellent.voice.activity.SelectFileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

/** Voice translation, from Home's tool 0. */
public class VoiceTranslateTest extends VoiceTest {

    @Test
    public void twoSpokenClipsComeBackRecognisedTranslatedAndPlay() throws Exception {
        // Membership is set before launch so that holding the record button is not gated.
        AppTestSupport.makeVip();
        host = AppTestSupport.startToMain();
        openVoiceTool("语音翻译");
        host.top(VoiceTranslateActivity.class);

        say("yes please");
        // Up to 60 seconds for the clip to come back recognised and translated.
        host.waitUntil("the first translation", 60000, () -> host.text().contains("[en] yes please"));
        host.click(R.id.ll_play_layout);
        assertEquals(View.VISIBLE, host.find(R.id.cv_play_layout).getVisibility());
        // Copying puts the translation alone, prefix included, on the clipboard as its first item.
        host.click(R.id.ll_translate_copy);
        ClipboardManager cm = (ClipboardManager) host.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("[en] yes please", cm.getPrimaryClip().getItemAt(0).getText().toString());
        host.idleFor(300);
        host.screenshot("voice-result");

        // A second clip is recorded on the same screen and its own translation awaited.
        say("three");
        host.waitUntil("the second translation", 60000, () -> host.text().contains("[en] three"));
    }

    @Test
    public void aClipUnderHalfASecondSendsNothing() throws Exception {
        AppTestSupport.makeVip();
        host = AppTestSupport.startToMain();
        openVoiceTool("语音翻译");
        File wav = speak("yes");
        RandomAccessFile f = new RandomAccessFile(wav, "rw");
        // A WAV header is 44 bytes; keeping 22050 × 2 × 3 / 10 = 13230 data bytes leaves 0.3 s of
        // 22050 Hz, 16-bit mono speech, under the half second the test name gives.
        f.setLength(44 + 22050 * 2 * 3 / 10);
        f.close();
        hold(R.id.ll_voice);
        host.click(R.id.tv_confirm);
        assertEquals("录音时长太短！", ShadowToast.getTextOfLatestToast());
        assertTrue(host.topDialog() == null);
        // Nothing was sent, so the result box still shows the hint text.
        assertEquals(host.top().getString(R.string.str_translate_hint_tips),
                ((TextView) host.find(R.id.tv_translate_text)).getText().toString());
    }

    @Test
    public void aClipWithoutSpeechShowsTheFailure() throws Exception {
        AppTestSupport.makeVip();
        host = AppTestSupport.startToMain();
        openVoiceTool("语音翻译");
        RandomAccessFile f = new RandomAccessFile(speak("yes"), "rw");
        f.seek(44);
        // Zeroing every byte after the 44-byte header keeps the clip's length but leaves only
        // silence.
        f.write(new byte[(int) f.length() - 44]);
        f.close();
        hold(R.id.ll_voice);
        host.click(R.id.tv_confirm);
        host.waitUntil("the failure", 60000, () -> "音频翻译失败，请稍后重试或联系客服".equals(ShadowToast.getTextOfLatestToast()));
        host.idleFor(300);
        assertTrue(host.topDialog() == null);
    }

    @Test
    public void withoutVipRecordingLeadsToTheVipPage() throws Exception {
        recordWithoutVip("语音翻译", R.id.ll_voice);
    }

    @Test
    public void anAudioFileImportedFromTheDeviceIsRecognisedAndTranslated() throws Exception {
        AppTestSupport.makeVip();
        // The clip becomes memo.wav, the one file DeviceAudio serves under the "media" authority,
        // registered before the app starts.
        File song = speakTo(AppTestSupport.deviceFile("memo.wav"), "sorry");
        DeviceAudio.file = song;
        Robolectric.setupContentProvider(DeviceAudio.class, "media");
        host = AppTestSupport.startToMain();
        openVoiceTool("语音翻译");
        host.click(R.id.ll_input_voice);
        host.top(SelectFileActivity.class);
        host.click(R.id.tv_input);
        host.top(InputFileActivity.class);
        // The WeChat import path only shows instructions; back returns to the list, which loads
        // the device's audio.
        host.click("从微信导入");
        assertTrue(host.top(InputFlowActivity.class).getTitle() != null && host.text().contains("打开微信，找到要导入的文件"));
        host.back();
        host.waitUntil("the device's audio", 10000, () -> host.findText("memo.wav") != null);
        host.click("memo.wav");
        // Picking the file returns to SelectFileActivity with it listed; picking it again and
        // confirming starts recognition.
        host.waitUntil("the imported file", 10000, () -> host.top() instanceof SelectFileActivity && host.findText("memo.wav") != null);
        host.click("memo.wav");
        host.click(R.id.tv_confirm);
        host.waitUntil("the result screen", 60000, () -> host.top() instanceof VoiceTranslateDetailActivity);
        host.idleFor(300);
        assertEquals("sorry", ((TextView) host.find(R.id.tv_original_text)).getText().toString());
        assertEquals("[en] sorry", ((TextView) host.find(R.id.tv_translate_text)).getText().toString());
        host.screenshot("voice-import-result");
    }

    @Test
    public void aSharedAudioFileIsListedAndWithoutVipLeadsToTheVipPage() throws Exception {
        // Record and storage permissions are granted up front, as this path skips openVoiceTool's
        // grant steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File shared = speakTo(AppTestSupport.deviceFile("shared.wav"), "yes");
        host = AppTestSupport.startToMain();
        // The file reaches MainActivity as an ACTION_VIEW intent typed audio/wav, as a share from
        // another app would.
        host.start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(shared), "audio/wav")
                .setClass(host.top(), MainActivity.class));
        host.waitUntil("the file list", 10000, () -> {
            // Each poll first advances 200 ms so the main looper runs while the list is awaited.
            host.idleFor(200);
            return host.top() instanceof SelectFileActivity && host.findText("shared.wav") != null;
        });
        host.click("shared.wav");
        host.click(R.id.tv_confirm);
        // Without membership, confirming asks for sign-in and then opens the VIP page.
        host.click("一键登录");
        host.top(UserVipActivity.class);
    }

    /** The device's media store, holding one audio file. */
    public static class DeviceAudio extends AppTestSupport.MediaStoreProvider {
        /**
         * Set by the test before the provider is registered; every query reports this one file.
         */
        static File file;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The caller's projection names the columns, filled by position with name, path, size,
            // 900 and modification time in seconds, so the row matches only a projection in that
            // order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{file.getName(), file.getAbsolutePath(), file.length(), 900L, file.lastModified() / 1000});
            return cursor;
        }
    }

    /**
     * One spoken clip: write it to the microphone file, hold record, confirm the send.
     */
    private void say(String words) throws Exception {
        speak(words);
        hold(R.id.ll_voice);
        host.click(R.id.tv_confirm);
    }
}
