/*
 * start runs the copy on a background thread, guarded by the running flag and the saved pref.
 * copyAll does the work: it lists the old files, picks those whose copy is missing or has another
 * length, records their total size and copies them one by one. Progress and the end are posted to
 * the main thread, to whichever listener is set at that moment, so a screen can attach or swap its
 * listener while the copy runs.
 */
package com.braredor.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.interfaces.OnFileCopyListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * First-run file migration: copies the files that earlier versions kept under
 * {@link FileCommonUtils#getOldRootPath(Context)} into the app's files dir
 * ({@link FileCommonUtils#getAppRootPath()}), keeping their relative paths. When done (or when
 * there is nothing to copy) the pref "isFileCopyFinish" is saved true.
 */
public class FileCopyManager {

    public static final String SP_IS_FILE_COPY_FINISH = "isFileCopyFinish";

    private static FileCopyManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the posted runnables read it while screens set it from the main thread.
     */
    private volatile OnFileCopyListener listener;
    private volatile boolean running;
    /**
     * Total bytes of the files this run will copy. The worker writes it before copying, and
     * getAllProgress reads it.
     */
    private volatile long allProgress;

    public static synchronized FileCopyManager getInstance() {
        if (instance == null) {
            instance = new FileCopyManager();
        }
        return instance;
    }

    public void setListener(OnFileCopyListener listener) {
        this.listener = listener;
    }

    /** The total size to copy, formatted. */
    public String getAllProgress() {
        return FileCommonUtils.FormatFileSize(allProgress);
    }

    /**
     * Synchronized together with the running flag. A second call while a copy is under way, or any
     * call after a finished one, returns without starting another thread.
     */
    public synchronized void start(AppCompatActivity activity) {
        final Context context = activity.getApplicationContext();
        if (running || SpUtil.getBoolean(context, SP_IS_FILE_COPY_FINISH)) {
            return;
        }
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean finished = copyAll(context);
                // The pref is saved only when every file copied. After a failure the next start
                // tries again, skipping files already copied with the right length.
                if (finished) {
                    SpUtil.saveBoolean(context, SP_IS_FILE_COPY_FINISH, true);
                }
                running = false;
                // onFinish is posted whether or not the copy succeeded, and after running has been
                // cleared, so the listener may call start again from it.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OnFileCopyListener l = listener;
                        if (l != null) {
                            l.onFinish();
                        }
                    }
                });
            }
        }, "FileCopyManager").start();
    }

    /** Returns false when the old folder exists but cannot be read (no storage permission yet). */
    private boolean copyAll(Context context) {
        File oldRoot = new File(FileCommonUtils.getOldRootPath(context));
        if (!oldRoot.isDirectory()) {
            return true;
        }
        if (oldRoot.listFiles() == null) {
            return false;
        }
        List<String> paths = FileCommonUtils.getFiles(oldRoot.getAbsolutePath());
        List<File> toCopy = new ArrayList<>();
        long total = 0;
        String newRoot = FileCommonUtils.getAppRootPath();
        // This prefix is cut off each path to get the relative part. With an old root of /a/old,
        // the file /a/old/x/y.jpg becomes x/y.jpg and is written to newRoot followed by x/y.jpg.
        String oldPrefix = oldRoot.getAbsolutePath() + "/";
        for (String path : paths) {
            File source = new File(path);
            File target = new File(newRoot + path.substring(oldPrefix.length()));
            if (!target.exists() || target.length() != source.length()) {
                toCopy.add(source);
                total += source.length();
            }
        }
        allProgress = total;
        long copied = 0;
        boolean ok = true;
        for (File source : toCopy) {
            String relative = source.getAbsolutePath().substring(oldPrefix.length());
            // Any failed file makes the result false, but the loop still goes on with the
            // remaining files.
            ok &= FileCommonUtils.copyFile(source, new File(newRoot + relative));
            // Counts each file's size even when its copy failed, so the last progress value equals
            // allProgress.
            copied += source.length();
            final long progress = copied;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    OnFileCopyListener l = listener;
                    if (l != null) {
                        l.onProgress(progress);
                    }
                }
            });
        }
        return ok;
    }
}
