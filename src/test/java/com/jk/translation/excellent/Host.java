/*
 * Keeps a list of Robolectric activity controllers as the back stack, with the last entry on top.
 * Each started activity becomes an entry that records its intent, its request code and the
 * activity that asked, so a result can be delivered when it finishes. idle() alternates between
 * draining the main looper and calling followStarted and followFinished until neither changes the
 * stack. start, back and every click end with idle(), so callers read a settled screen. Reading
 * and searching walk the decor views of the top activity and its shown dialogs, latest first, and
 * close() destroys whatever remains.
 */
package com.jk.translation.excellent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.test.platform.app.InstrumentationRegistry;

import com.braredor.common.file.FileCommonUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the app under Robolectric: starts the launcher activity named by the
 * manifest, then follows every activity the app starts (launch modes, results, finishing) the way
 * the system would, and lets a caller read the screen, click and take screenshots. It also starts
 * the stand-in server on the port of the manifest's SERVER_URL setting.
 */
public class Host {

    /**
     * One back-stack record. A request code of -1 marks a start that expects no result.
     */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Activity requester;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Activity requester) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.requester = requester;
        }

        /**
         * The controller returns the same activity instance on every call, so entries can be
         * matched by identity.
         */
        Activity activity() {
            return controller.get();
        }
    }

    /**
     * The back stack, with the last element as the top activity.
     */
    private final List<Entry> stack = new ArrayList<>();
    /** Intents that no activity of the app handles (a share chooser), in the order started. */
    public final List<Intent> unhandled = new ArrayList<>();

    /** Starts the stand-in server and the launcher activity, as a tap on the app's icon does. */
    public static Host launch() {
        startServer();
        FileCommonUtils.getRootFilePath(); // as in a new process, rootFilePath is this test's folder
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // When the package manager offers no launch intent, SplashActivity is started explicitly
        // as the launcher.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(context, SplashActivity.class.getName());
        }
        Host host = new Host();
        // The monitor is added before the first start, so the launcher intent's extras are copied
        // too.
        parcelStartedIntents();
        host.start(intent);
        return host;
    }

    /**
     * The system copies an intent's extras (through a Parcel) when the activity is started, so the
     * caller may change its objects afterwards; Robolectric keeps them by reference.
     */
    private static void parcelStartedIntents() {
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                if (intent.getExtras() != null) {
                    Parcel parcel = Parcel.obtain();
                    parcel.writeBundle(intent.getExtras());
                    // The parcel is rewound after writing so readBundle starts from the first
                    // byte.
                    parcel.setDataPosition(0);
                    intent.replaceExtras(parcel.readBundle(Host.class.getClassLoader()));
                    parcel.recycle();
                }
                // Returning null lets the start proceed normally; the monitor only rewrites the
                // extras.
                return null;
            }
        });
    }

    /** The stand-in server listens on the port of the manifest setting SERVER_URL. */
    public static void startServer() {
        try {
            Context context = RuntimeEnvironment.getApplication();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any failure, including a missing meta-data block or a missing SERVER_URL, surfaces
            // as the IllegalStateException below.
            String url = info.metaData.getString("SERVER_URL");
            translationserver.TranslationServer.start(java.net.URI.create(url).getPort());
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server", e);
        }
    }

    /** Starts an activity as the system would for this intent, then settles. */
    public Activity start(Intent intent) {
        // The request code -1 means followFinished delivers no result for this activity.
        launch(intent, -1, top());
        idle();
        // After idling, the top may be a different activity if the started one forwarded to
        // another and finished.
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        // A null top also fails this check, and the message names what was found instead.
        if (!type.isInstance(top)) {
            throw new AssertionError("expected " + type.getSimpleName() + " on top, found "
                    + (top == null ? "nothing" : top.getClass().getSimpleName()));
        }
        return (T) top;
    }

    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (Entry entry : stack) {
            list.add(entry.activity());
        }
        return list;
    }

    /** Runs what the main thread has queued and follows started and finished activities. */
    public void idle() {
        // The loop is capped at 50 rounds, so activities that keep starting one another cannot
        // spin forever. Past the cap it returns without an error.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The non-short-circuit operator makes both follow steps run in every round.
            boolean changed = followStarted() | followFinished();
            if (!changed) {
                return;
            }
        }
    }

    /** Lets the clock run on by the given time (posted delays), settling as it goes. */
    public void idleFor(long millis) {
        long step = 100;
        for (long done = 0; done < millis; done += step) {
            // The clock advances in steps of at most 100 ms, with idle() after each step. For
            // example, 250 ms runs as 100, 100 and 50. Activities started by delayed posts are
            // followed as they appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, millis - done)));
            idle();
        }
    }

    /** Waits in real time (background threads, the server) until the condition holds. */
    public void waitUntil(String what, long timeoutMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Idling first lets the condition see work the main thread had queued.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The timeout is checked after the condition, so a condition that holds at the
            // deadline still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen: " + text());
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // An interrupt ends the wait quietly, with no assertion.
                return;
            }
        }
    }

    public void back() {
        Dialog dialog = topDialog();
        // A showing dialog takes back before the activity does, as on a device.
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (top() != null) {
            // For activities with a dispatcher, this reaches the callback added in launch, which
            // finishes the activity.
            top().onBackPressed();
        }
        idle();
    }

    private boolean followStarted() {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        if (stack.isEmpty()) {
            return false;
        }
        ShadowActivity shadow = shadowOf(top());
        ShadowActivity.IntentForResult next;
        // Each pending start is inserted at the front, which reverses the order the shadow hands
        // them out.
        while ((next = shadow.getNextStartedActivityForResult()) != null) {
            started.add(0, next);
        }
        // The application keeps its own record of the same starts. Draining it keeps that record
        // from piling up across rounds.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the same starts, kept in a second list
        }
        for (ShadowActivity.IntentForResult item : started) {
            // Each start is given the current top as its requester. When one round holds two
            // starts, the second one's requester is whatever the first left on top.
            launch(item.intent, item.requestCode, top());
        }
        return !started.isEmpty();
    }

    private boolean followFinished() {
        boolean changed = false;
        // The loop walks from the top down, so removing an entry does not shift the indexes still
        // to be visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.activity();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            changed = true;
            if (!activity.isDestroyed()) {
                // An activity that called finish() but is not yet destroyed is driven through
                // pause, stop and destroy.
                entry.controller.pause().stop().destroy();
            }
            // A result is delivered only when a requester exists, the request code is 0 or more,
            // and the requester is still alive. It carries the code and data the finishing
            // activity set.
            if (entry.requester != null && entry.requestCode >= 0 && !entry.requester.isDestroyed()) {
                ShadowActivity shadow = shadowOf(activity);
                shadowOf(entry.requester).receiveResult(entry.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            // Only removing the top brings the entry below it back to the foreground. If that
            // entry is finishing, it is skipped here and removed when the loop reaches it.
            if (wasTop && !stack.isEmpty()) {
                Entry newTop = stack.get(stack.size() - 1);
                if (!newTop.activity().isFinishing()) {
                    newTop.controller.restart().resume().visible();
                }
            }
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode, Activity requester) {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        // An implicit intent is resolved through the package manager. If nothing matches, it is
        // recorded in unhandled and the stack stays as it was.
        if (component == null) {
            component = intent.resolveActivity(context.getPackageManager());
            if (component == null) {
                System.out.println("[host] no activity handles " + intent + " (shown as a chooser)");
                unhandled.add(intent);
                return;
            }
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("not an activity of the app: " + component, e);
        }
        int launchMode;
        try {
            // The launch mode is read from the manifest entry, and an activity missing from the
            // manifest fails here.
            launchMode = context.getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("activity not in the manifest: " + component, e);
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        // A singleTask or singleTop activity, or any intent with CLEAR_TOP, first looks for a live
        // instance of the same class, searching from the top.
        if (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || clearTop) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                if (entry.activity().getClass() == type && !entry.activity().isFinishing()) {
                    boolean isTop = i == stack.size() - 1;
                    // A singleTop match that is not on top, without CLEAR_TOP, ends the search, so
                    // a new instance is pushed instead.
                    if (launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && !isTop && !clearTop) {
                        break;
                    }
                    // Every entry above the match is finished and destroyed, which leaves the
                    // match on top.
                    while (stack.size() - 1 > i) {
                        Entry above = stack.remove(stack.size() - 1);
                        above.activity().finish();
                        above.controller.pause().stop().destroy();
                    }
                    // A buried instance is restarted from stopped, while one already on top is
                    // only paused. In both cases it then receives onNewIntent and resumes.
                    if (!isTop) {
                        entry.controller.restart();
                    } else {
                        entry.controller.pause();
                    }
                    entry.controller.newIntent(intent).resume().visible();
                    return;
                }
            }
        }
        // The requester is paused and stopped because the new activity covers it; a requester that
        // is already finishing is left alone.
        if (requester != null && !requester.isFinishing()) {
            for (Entry entry : stack) {
                if (entry.activity() == requester) {
                    entry.controller.pause().stop();
                }
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        Entry entry = new Entry(controller, intent, requestCode, requester);
        final Activity activity = controller.get();
        // Robolectric's own back handling skips finish(), so the callback added below restores it.
        if (activity instanceof ComponentActivity) {
            // as on a device, back ends in the activity's own finish() (Robolectric's shadow skips it)
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    activity.finish();
                }
            });
        }
        stack.add(entry);
        // setup() takes the new activity through create, start and resume until it is visible.
        controller.setup();
    }

    // ---- the screen ----

    /** The windows a user sees: the top activity and any dialogs shown over it. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        // Robolectric lists every dialog ever shown, so only those still showing count. They
        // follow the activity in the order shown, so a reversed search sees the latest one first.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    public Dialog topDialog() {
        Dialog last = null;
        // The last showing dialog in the list is taken as the one on top.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                last = dialog;
            }
        }
        return last;
    }

    /** Every visible text on screen, one per line. */
    public String text() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) {
            collectText(root, out);
        }
        // Trimming drops the final newline, and the result is an empty string when nothing shows
        // text.
        return out.toString().trim();
    }

    private static void collectText(View view, StringBuilder out) {
        // A view is not shown if it or any ancestor is hidden, so returning here prunes the whole
        // subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }

    /** The shown view whose text is exactly this, searched in the dialogs first. */
    public View findText(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = findText(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // The match must be exact, so a view whose text only contains the search string is not
        // found. The search is depth-first and the first match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view with this id, searched in the dialogs first. */
    @SuppressWarnings("unchecked")
    public <T extends View> T find(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            // findViewById does not check visibility, so unlike findText this can return a hidden
            // view.
            View found = roots.get(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    public void click(String text) {
        View view = findText(text);
        if (view == null) {
            // The failure message carries the whole screen text to show what was there instead.
            throw new AssertionError("no \"" + text + "\" on screen: " + text());
        }
        click(view);
    }

    public void click(int id) {
        View view = find(id);
        if (view == null) {
            throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
                    + " on screen: " + text());
        }
        click(view);
    }

    /** Clicks the view (a list row: its item click), or the nearest clickable parent, as a tap does. */
    public void click(View view) {
        // A direct child of an AdapterView gets an item click, since performClick on the row would
        // not reach the item listener. RecyclerView rows take the parent-climbing path below.
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
            idle();
            return;
        }
        View target = view;
        // The loop climbs to the nearest clickable ancestor. If none is found, the view itself is
        // clicked.
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target != null && target.isClickable() ? target : view).performClick();
        idle();
    }

    /** Draws the top window (and a dialog over it) into a PNG file under target/screenshots. */
    public File screenshot(String name) {
        View decor = top().getWindow().getDecorView();
        // Each side is kept at least 1, since a bitmap with a zero side cannot be created before
        // the first layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // The activity is dimmed with translucent black, and the dialog is drawn centred over
            // it.
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - dialogDecor.getWidth()) / 2f, (bitmap.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        // The base folder comes from the screenshot.dir system property and defaults to target. A
        // repeated name overwrites the earlier file.
        File dir = new File(System.getProperty("screenshot.dir", "target") , "screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Closes every activity, as the system does when the process goes. */
    public void close() {
        // Activities are closed from the top down, and those already destroyed are skipped.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).activity();
            if (!activity.isDestroyed()) {
                stack.get(i).controller.pause().stop().destroy();
            }
        }
        stack.clear();
    }
}
