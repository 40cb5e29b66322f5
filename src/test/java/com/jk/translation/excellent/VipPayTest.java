/*
 * Robolectric tests that walk the app's paid-membership flows through the shared Host driver. They
 * cover the guide pay page after first-launch consent, the VIP page opened from Home's banner or
 * the Mine tab, the renewal page, and the VIP gate on online translation's speech and on dialogue
 * recording. Every pay attempt here ends in the "支付未完成" (payment not completed) toast, and a back
 * press from a pay page usually raises the retention dialog. Membership is granted only by writing
 * the "vip" flag into the "fufei_common_user" preferences, and VoiceTest closes the host after
 * each test.
 */
package com.jk.translation.excellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.UserConfigUtils;
import com.jk.translation.excellent.activity.DialogueTranslateActivity;
import com.jk.translation.excellent.activity.OnLineTranslateActivity;
import com.jk.translation.excellent.activity.UserVipActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The pay pages, their retention dialog, the VIP gate and the Mine tab. */
public class VipPayTest extends VoiceTest {

    @Test
    public void payPagesShowPlansRefusePaymentAndOfferRetention() {
        host = Host.launch();
        // Agreeing to the first-launch prompt leads straight to the guide pay page, which lists
        // the yearly plan.
        host.click("同意");
        host.top(GuidePayActivity.class);
        assertTrue(host.text().contains("无限次翻译"));
        assertTrue(host.text().contains("年度会员"));

        // paying asks for a sign-in first, then the payment is refused
        host.click("立即开通");
        host.click("一键登录");
        assertTrue(UserConfigUtils.isLogin());
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        host.top(GuidePayActivity.class);

        // Back raises the limited-time retention offer; "继续开通" keeps the pay page, so a second
        // back is needed before "残忍放弃" lets Home show.
        host.back();
        assertTrue(host.text().contains("限时优惠即将结束"));
        host.click("继续开通");
        host.top(GuidePayActivity.class);
        host.back();
        host.click("残忍放弃");
        host.top(MainActivity.class);

        // the Home banner opens the VIP page with the user and the plans
        host.click(R.id.iv_vip);
        host.top(UserVipActivity.class);
        String vipPage = host.text();
        assertTrue(vipPage, vipPage.contains("会员中心"));
        assertTrue(vipPage.contains("您还不是会员"));
        assertTrue(vipPage.contains("月度会员"));
        // The plan row is named by its full displayed text, spacing and both prices included, so a
        // changed price breaks this click.
        host.click("月度会员    ¥28    原价¥38");
        assertEquals("已选月度会员", ((TextView) host.find(R.id.tv_selected_type)).getText().toString());
        // Cleared so that the toast checked next comes from this second pay attempt, not from the
        // one on the guide page.
        ShadowToast.reset();
        host.click("立即开通");
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(UserConfigUtils.isVip());
        host.screenshot("user-vip");

        // Back from the VIP page raises the same retention dialog as the guide page.
        host.back();
        assertNotNull(host.findText("残忍放弃"));
        host.screenshot("vip-retention");
        host.click("残忍放弃");
        host.top(MainActivity.class);
        // The user is still not a member, so Home keeps its VIP banner.
        assertEquals(View.VISIBLE, host.find(R.id.iv_vip).getVisibility());
    }

    @Test
    public void mineTabShowsTheStateAndTheBannerFollowsSignInAndOut() {
        host = AppTestSupport.startToMain();
        host.click(R.id.rb_tab_me);
        assertTrue(host.text().contains("未登录"));
        assertTrue(host.text().contains("未开通VIP"));
        host.click("开通VIP");
        host.top(UserVipActivity.class);
        host.click("立即开通");
        host.click("一键登录");
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The page's own back button also leads to the retention dialog before returning to Mine.
        host.click(R.id.iv_back);
        host.click("残忍放弃");
        host.top(MainActivity.class);
        assertTrue(host.text().contains("未开通VIP"));
        host.click("退出登录");
        assertTrue(host.text().contains("未登录"));

        // a member signs in (the membership is set by test code alone): Home's banner goes
        AppTestSupport.context().getSharedPreferences("fufei_common_user", 0).edit().putBoolean("vip", true).commit();
        // With the flag already written, signing in shows the member state and hides Home's
        // banner; signing out brings the banner back.
        host.click("登录");
        host.click("一键登录");
        assertTrue(host.text().contains("VIP会员"));
        assertEquals(View.GONE, host.find(R.id.iv_vip).getVisibility());
        host.click("退出登录");
        assertEquals(View.VISIBLE, host.find(R.id.iv_vip).getVisibility());
    }

    @Test
    public void gatedSpeechStopsAtVipPageForNonVip() throws Exception {
        host = AppTestSupport.startToMain();
        translateOnline(host);
        // Playing the translation aloud is gated: a signed-out user is asked to sign in, then a
        // non-member lands on the VIP page.
        host.click(R.id.ll_play);
        host.click("一键登录");
        host.top(UserVipActivity.class);
        host.click("立即开通");
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        host.click(R.id.iv_back);
        host.click("残忍放弃");
        host.top(OnLineTranslateActivity.class);
        // An empty "is_voice_path" shows that no speech was made for the refused play request.
        assertEquals("", SpUtil.getString(AppTestSupport.context(), "is_voice_path"));
    }

    @Test
    public void gatedSpeechResumesAfterSignInForVip() throws Exception {
        host = AppTestSupport.startToMain();
        // The flag is written before the translation so that sign-in at the gate finds a member.
        AppTestSupport.context().getSharedPreferences("fufei_common_user", 0).edit().putBoolean("vip", true).commit();
        translateOnline(host);
        host.click(R.id.ll_play);
        // A member goes back to the translation instead of the VIP page; the wait then polls for
        // up to 30 seconds until the speech path is stored.
        host.click("一键登录");
        host.top(OnLineTranslateActivity.class);
        host.waitUntil("speech", 30000, () -> !SpUtil.getString(AppTestSupport.context(), "is_voice_path").isEmpty());
        // Back from the translation asks for a "确定" confirmation before Home returns.
        host.back();
        host.click("确定");
        host.top(MainActivity.class);
    }

    @Test
    public void vipPageOpenedWithIsSaveClosesWithoutRetention() throws Exception {
        host = AppTestSupport.startToMain();
        host.click(R.id.rb_tab_me);
        // Signing in here means the recording gate skips sign-in and opens the VIP page directly.
        host.click("登录");
        host.click("一键登录");
        host.click(R.id.rb_tab_home);
        openVoiceTool("对话翻译");
        speak("yes");
        hold(R.id.fl_from_voice);
        host.top(UserVipActivity.class);
        // The VIP page opened from the record button closes on back with no retention dialog.
        host.back();
        assertNull(host.topDialog());
        host.top(DialogueTranslateActivity.class);
    }

    @Test
    public void renewalPageShowsThePlansAndCloses() {
        host = AppTestSupport.startToMain();
        // The renewal page has no entry point in these tests, so it is started by an explicit
        // intent.
        host.start(new Intent(AppTestSupport.context(), RenewalVipActivity.class));
        assertTrue(host.text().contains("季度会员"));
        host.screenshot("vip-renewal");
        host.click(R.id.img_close);
        host.top(MainActivity.class);
    }

    private static void translateOnline(Host host) throws InterruptedException {
        // Storage permissions are granted ahead so the online tool opens without permission
        // dialogs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(1000); // Home ignores a tool tapped within a second of the last one
        host.click(R.id.fl_online_translate);
        host.top(OnLineTranslateActivity.class);
        ((EditText) host.find(R.id.et_original_text)).setText("你好");
        host.click(R.id.ct_translate_text);
        // The translate tap is followed by the free-trial prompt and a confirm dialog, each
        // dismissed before the result is awaited.
        host.click("继续免费试用");
        host.click(R.id.tv_confirm);
        // Polls for up to 30 seconds until the translated text box is no longer empty.
        host.waitUntil("translation", 30000, () -> ((TextView) host.find(R.id.et_translate_text)).length() > 0);
    }
}
