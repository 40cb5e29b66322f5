/*
 * Drives the online translation screen, reached through a Home card, the classical-Chinese tile
 * and the launcher shortcut. Each test keeps one Host in a field, which openOnline() fills when it
 * is still empty. close() shuts that Host after each test, so each test must assign it. Storage
 * permissions are granted before each test. type() fills the source field, translateFreeTry()
 * walks a non-VIP user through the free-trial prompt, and waitForResult() polls the result field.
 * leaveSaving() backs out to Home through the save confirmation. Translations are expected in the
 * form "[code] source" plus a newline.
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braredor.common.Constant;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.SpUtil;
import com.jk.translation.excellent.activity.OnLineTranslateActivity;
import com.jk.translation.excellent.activity.UserVipActivity;
import com.jk.translation.excellent.voice.util.VoicePlayUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

/** Online text translation and classical Chinese. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class OnlineTranslateTest {

    private Host host;

    @After
    public void close() {
        // Runs after every test; host is never null here because every test sets it.
        host.close();
    }

    @Before
    public void storageAllowed() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void translatedTextLandsInHistoryAndReopens() throws Exception {
        openOnline(R.id.fl_online_translate);
        host.click(R.id.ct_translate_text);
        // Translating with an empty source only shows a toast asking for input.
        assertEquals("请输入要翻译的内容", ShadowToast.getTextOfLatestToast());

        // The first free use leaves two more, and the prompt says so.
        translateFreeTry("你好世界", "您还可以免费使用2次");
        host.screenshot("online-result");
        leaveSaving();
        assertTrue(host.text().contains("你好世界"));

        host.click(R.id.rb_tab_history);
        // The history entry shows the language pair used, here auto-detect to English.
        assertTrue(host.text().contains("自动检测 → 英文"));
        host.click("你好世界");
        host.top(OnLineTranslateActivity.class);
        assertEquals("你好世界", text(R.id.et_original_text));
        // The result field keeps a trailing newline, but the copied text below has none.
        assertEquals("[en] 你好世界\n", text(R.id.et_translate_text));
        host.click("复制");
        ClipboardManager clipboard = (ClipboardManager) AppTestSupport.context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("[en] 你好世界", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void classicalChineseIsTranslatedAndSpoken() throws Exception {
        // Making the user VIP before opening the screen skips the free-trial prompt entirely.
        AppTestSupport.makeVip();
        openOnline(0);
        assertEquals("文言文", text(R.id.tv_from_language));
        assertEquals("白话文", text(R.id.tv_to_language));
        type("学而时习之");
        host.click(R.id.ct_translate_text);
        waitForResult("[zh] 学而时习之\n");

        host.click(R.id.ll_play);
        // Waits up to 30 seconds for the play layout to appear, which shows the speech file is
        // ready.
        host.waitUntil("speech", 30000, () -> host.find(R.id.cv_play_layout).isShown());
        File mp3 = new File(SpUtil.getString(AppTestSupport.context(), "is_voice_path"));
        assertTrue(mp3.getPath().startsWith(FileCommonUtils.getVoicePath()));
        byte[] head = Files.readAllBytes(mp3.toPath());
        // An MP3 starts with an ID3 tag ('I') or an MPEG frame sync byte (0xFF). More than 1000
        // bytes rules out an empty or error body.
        assertTrue(head.length > 1000 && (head[0] == 'I' || (head[0] & 0xff) == 0xff));
        assertTrue(VoicePlayUtils.getInstance(host.top()).getPlayer().getPlayWhenReady());
        host.screenshot("classical-spoken");
        leaveSaving();
        // Leaving the screen must empty the shared player's playlist.
        assertTrue(VoicePlayUtils.getInstance(host.top()).getPlayer().getMediaItemCount() == 0);
    }

    @Test
    public void serverDownGivesTheFailureToast() throws Exception {
        AppTestSupport.makeVip();
        host = AppTestSupport.startToMain();
        int port;
        // Port 0 lets the system pick a free port, and closing the socket leaves nothing listening
        // there, so every request to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The server URL is read from application metadata, so changing the package info redirects
        // the app to the dead port.
        shadowOf(AppTestSupport.context().getPackageManager()).getInternalMutablePackageInfo(AppTestSupport.context().getPackageName())
                .applicationInfo.metaData.putString("SERVER_URL", "http://127.0.0.1:" + port + "/");
        // Home ignores a tap within a second of the previous one.
        Thread.sleep(1000);
        host.click(R.id.fl_online_translate);
        type("你好");
        host.click(R.id.ct_translate_text);
        host.click("确定");
        host.waitUntil("failure toast", 20000, () -> "翻译失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the result field stays empty.
        assertEquals("", text(R.id.et_translate_text));
    }

    @Test
    public void languagesPasteAndClearWorkAsWritten() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) AppTestSupport.context().getSystemService(Context.CLIPBOARD_SERVICE);
        // Filled before the screen opens, so the paste button has text to insert.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "剪贴板里的话"));
        openOnline(R.id.fl_online_translate);
        // Waits 600 ms before tapping paste.
        host.idleFor(600);
        host.click(R.id.cv_text_copy);
        assertEquals("剪贴板里的话", text(R.id.et_original_text));
        host.click(R.id.iv_clear_text);
        assertEquals("", text(R.id.et_original_text));

        host.click(R.id.tv_to_language);
        host.click("日语");
        // The swap stores the two languages in shared preferences, and the asserts read them back
        // from there.
        host.click(R.id.iv_change);
        assertEquals("英文", SpUtil.getString(AppTestSupport.context(), Constant.TRANSLATED_FROM_LANGUAGE));
        assertEquals("中文", SpUtil.getString(AppTestSupport.context(), Constant.TRANSLATED_TO_LANGUAGE));
        host.click(R.id.tv_from_language);
        host.click("德语");
        assertEquals("德语", text(R.id.tv_from_language));
        // Choosing a source language updates both the label and the stored preference.
        assertEquals("德语", SpUtil.getString(AppTestSupport.context(), Constant.TRANSLATED_FROM_LANGUAGE));
    }

    @Test
    public void launcherShortcutCountsFreeTriesAndOffersTheClipboard() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host = AppTestSupport.startToMain();
        ClipboardManager clipboard = (ClipboardManager) AppTestSupport.context().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "第一句"));
        ShortcutManager shortcuts = AppTestSupport.context().getSystemService(ShortcutManager.class);
        // Only the dynamic shortcut with id "translate" is started; other shortcuts are skipped.
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            if (shortcut.getId().equals("translate")) {
                host.start(shortcut.getIntent());
            }
        }
        host.top(OnLineTranslateActivity.class);
        // Opened from the shortcut, the screen shows the auto-detect to English defaults.
        assertEquals("自动检测", text(R.id.tv_from_language));
        assertEquals("英文", text(R.id.tv_to_language));
        host.idleFor(600);
        host.click(R.id.cv_text_copy);
        assertEquals("第一句", text(R.id.et_original_text));

        translateFreeTry("第一句", "您还可以免费使用2次");
        // Each free use lowers the remaining count by one: 2 after the first, 1 after the second.
        translateFreeTry("第二句", "您还可以免费使用1次");
        // The third attempt goes through the login prompt to the VIP screen instead of
        // translating.
        type("第三句");
        host.click(R.id.ct_translate_text);
        host.click("确定");
        host.click("一键登录");
        host.top(UserVipActivity.class);
    }

    /** Opens the screen from Home: a card id, or 0 for the classical Chinese tile. */
    private void openOnline(int card) throws InterruptedException {
        // Creates the Host only when the test has not already started one.
        if (host == null) {
            host = AppTestSupport.startToMain();
        }
        Thread.sleep(1000); // Home ignores a tap within a second of the last one
        // The classical-Chinese tile is found by its label, while other cards are found by view
        // id.
        if (card == 0) {
            host.click("文言文翻译");
        } else {
            host.click(card);
        }
        host.top(OnLineTranslateActivity.class);
    }

    private void translateFreeTry(String source, String tips) {
        type(source);
        host.click(R.id.ct_translate_text);
        // The tips text must be on screen, or findText returns null and the test fails here.
        assertNotNull(host.findText(tips));
        host.click("继续免费试用");
        host.click("确定");
        // Non-VIP translation here targets English, giving "[en] " plus the source and a newline.
        waitForResult("[en] " + source + "\n");
    }

    private void leaveSaving() {
        // Backing out raises a save confirmation, which must be accepted before Home is on top.
        host.back();
        host.click("确定");
        host.top(MainActivity.class);
    }

    private void type(String source) {
        ((EditText) host.find(R.id.et_original_text)).setText(source);
    }

    private void waitForResult(String expected) {
        // Polls for up to 20 seconds until the field holds exactly the expected text.
        host.waitUntil("translation", 20000, () -> expected.equals(text(R.id.et_translate_text)));
    }

    private String text(int id) {
        View view = host.find(id);
        // Returns null rather than failing when the view is not found.
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
