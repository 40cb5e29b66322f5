package com.jk.translation.excellent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.jk.translation.excellent.activity.UserVipActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Method;

/** What the voice and dialogue tests share: the microphone's "recording" and a press-and-hold. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public abstract class VoiceTest {

    protected Host host;

    @After
    public void close() {
        if (host != null) {
            host.close();
        }
    }

    /** Without VIP, holding the tool's record button asks for sign-in, then the VIP page opens. */
    void recordWithoutVip(String tool, int button) throws Exception {
        host = AppTestSupport.startToMain();
        openVoiceTool(tool);
        speak("yes");
        hold(button);
        host.click("一键登录");
        host.top(UserVipActivity.class);
    }

    /** Opens a Home tool that asks for storage and then record permission, granting each. */
    void openVoiceTool(String name) throws InterruptedException {
        Thread.sleep(1000); // Home ignores a tool tapped within a second of the last one
        host.click(name);
        grantAsked();
        grantAsked();
    }

    /** Confirms the permission dialog and answers the system's request with "allow". */
    void grantAsked() {
        host.click(host.topDialog().getContext().getString(R.string.str_sure));
        Activity activity = host.top();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[request.requestedPermissions.length]);
        try {
            Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
            dispatch.setAccessible(true);
            dispatch.invoke(activity, request.requestCode, answer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        host.idle();
    }

    /** English speech made with espeak-ng, written where the microphone stand-in reads it. */
    File speak(String words) throws Exception {
        return speakTo(AppTestSupport.deviceFile("microphone.wav"), words);
    }

    File speakTo(File file, String words) throws Exception {
        Process p = new ProcessBuilder("espeak-ng", "-v", "en-us", "-s", "150", "-w", file.getAbsolutePath(), words)
                .redirectErrorStream(true).start();
        if (p.waitFor() != 0 || !file.isFile()) {
            throw new IllegalStateException("espeak-ng failed");
        }
        return file;
    }

    /** Presses the view, holds it and lets go, as a finger does. */
    void hold(int id) {
        View view = host.find(id);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        host.idleFor(800);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 10, 10, 0));
        host.idle();
    }
}
