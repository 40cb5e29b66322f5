package com.jk.translation.excellent;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jk.imageSlected.SelectedPictureActivity;

import com.jk.translation.excellent.activity.CameraActivity;
import com.jk.translation.excellent.activity.PhotoCropActivity;

import me.pqpo.smartcropperlib.view.CropImageView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What many tests share: the first start into MainActivity, a VIP user, the device inputs. */
public final class AppTestSupport {

    /** Each picture's length at the previous poll of finished(). */
    private static final Map<String, Long> polledLengths = new HashMap<>();

    private AppTestSupport() {
    }

    /**
     * The first start as a user makes it: agree, then leave the VIP offer that opens over the main
     * screen (giving up the offer when the retention dialog asks).
     */
    public static Host startToMain() {
        Host host = Host.launch();
        host.click("同意");
        return leaveOffer(host);
    }

    /** Leaves the VIP offer over the main screen, giving it up when the retention dialog asks. */
    public static Host leaveOffer(Host host) {
        for (int i = 0; i < 5 && !(host.top() instanceof MainActivity); i++) {
            if (host.topDialog() != null && host.find(R.id.ct_cancel) != null) {
                host.click(R.id.ct_cancel);
            } else {
                host.back();
            }
        }
        host.top(MainActivity.class);
        return host;
    }

    /** Signs the user in and makes them VIP in the pay stand-in's store (test code only). */
    public static void makeVip() {
        context().getSharedPreferences("fufei_common_user", Context.MODE_PRIVATE).edit()
                .putBoolean("login", true).putString("user_id", "test").putBoolean("vip", true).commit();
    }

    /** A device input file (camera picture, microphone recording, pictures the picker lists). */
    public static File deviceFile(String name) {
        File dir = new File(context().getExternalFilesDir(null), "device");
        dir.mkdirs();
        return new File(dir, name);
    }

    /** Waits in real time while the clock runs on (background work, layout and animation frames). */
    public static void await(Host host, String what, BooleanSupplier condition) {
        host.waitUntil(what, 30000, () -> {
            host.idleFor(100);
            return condition.getAsBoolean();
        });
    }

    /**
     * The picture at path is whole: the app writes pictures straight to their final path on a
     * background thread, so it must decode and its length be unchanged since the previous poll.
     */
    public static boolean finished(String path) {
        long length = new File(path).length();
        Long before = polledLengths.put(path, length);
        return length > 0 && before != null && before == length && BitmapFactory.decodeFile(path) != null;
    }

    /** Waits for the crop screen to show its picture. */
    public static void awaitCrop(Host host) {
        await(host, "the crop screen", () -> host.top() instanceof PhotoCropActivity && host.find(R.id.iv_crop_view) != null
                && ((CropImageView) host.find(R.id.iv_crop_view)).getBitmap() != null);
    }

    /** Taps a camera tool of Home as a user who grants camera and storage, past the first-use guide. */
    public static CameraActivity openCameraTool(Host host, String tool) throws InterruptedException {
        Thread.sleep(1000); // Home ignores a tool tapped within a second of the last one
        grantCameraAndStorage();
        host.click(tool);
        if (host.findText("我知道了") != null) {
            host.click("我知道了");
        }
        return host.top(CameraActivity.class);
    }

    /** A finger put down at (x0, y0), moved to (x1, y1) and lifted there. */
    public static void drag(Host host, View view, float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x1, y1, 0));
        host.idle();
    }

    /** In the picture picker: taps the first picture and confirms. */
    public static void pickFirstPicture(Host host) {
        host.click(recycler(host.top(SelectedPictureActivity.class).getWindow().getDecorView()).getChildAt(0));
        host.click("确定");
    }

    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The file the last share chooser offers. */
    public static File sharedFile(Host host) {
        Intent send = host.unhandled.get(host.unhandled.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        return new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    /** The user has granted the camera and the storage. */
    public static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device's media store as the tests give it: it answers queries and nothing else. */
    public abstract static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
