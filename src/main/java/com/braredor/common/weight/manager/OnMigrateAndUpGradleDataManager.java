/*
 * Rewrites stored file paths once, on a background thread, and reports back on the main thread.
 * start() returns early while a run is going, and only notifies when the finish preference is
 * already set. Otherwise a thread runs migrate(), which opens the database and, in one
 * transaction, replaces the old root with the app root in six path columns. The thread then saves
 * the preference, clears the flag and posts the listener. A start() call made during a run returns
 * without ever notifying its listener.
 */
package com.braredor.common.weight.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.braredor.BaseCommonApplication;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.SpUtil;

/**
 * First-run data migration: opens the database (creating or upgrading its tables) and points the
 * stored paths that still name the old storage folder ({@link FileCommonUtils#getOldRootPath}) at
 * the app's files dir, where FileCopyManager puts those files. Runs once; the pref
 * "isMigrateDataFinish" records it.
 */
public class OnMigrateAndUpGradleDataManager {

    public static final String SP_IS_MIGRATE_DATA_FINISH = "isMigrateDataFinish";

    public interface OnMigrateListener {
        void onFinish();
    }

    private static OnMigrateAndUpGradleDataManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guarded by the instance lock. start sets it, and the worker thread clears it under the same
     * lock.
     */
    private boolean running;

    public static synchronized OnMigrateAndUpGradleDataManager getInstance() {
        if (instance == null) {
            instance = new OnMigrateAndUpGradleDataManager();
        }
        return instance;
    }

    /** @param listener told on the main thread when the data is ready; may be null */
    public synchronized void start(final OnMigrateListener listener) {
        final Context context = BaseCommonApplication.getInstance();
        if (running) {
            return;
        }
        // Once the preference is true, every later call only posts the listener, and the migration
        // does not run again.
        if (SpUtil.getBoolean(context, SP_IS_MIGRATE_DATA_FINISH)) {
            notifyFinish(listener);
            return;
        }
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                migrate(context);
                // Written only after migrate returns normally. If migrate throws, the preference
                // stays false, so a later process runs the migration again.
                SpUtil.saveBoolean(context, SP_IS_MIGRATE_DATA_FINISH, true);
                synchronized (OnMigrateAndUpGradleDataManager.this) {
                    running = false;
                }
                notifyFinish(listener);
            }
        }, "MigrateData").start();
    }

    private void notifyFinish(final OnMigrateListener listener) {
        if (listener == null) {
            return;
        }
        // Posting to the main looper means onFinish runs after start() returns, even when the
        // migration had already finished.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        });
    }

    private void migrate(Context context) {
        // getWritableDatabase creates or upgrades the tables first, so the UPDATE statements below
        // find every column.
        SQLiteDatabase db = DbOpenHelper.getInstance().getWritableDatabase();
        String oldRoot = FileCommonUtils.getOldRootPath(context);
        String newRoot = FileCommonUtils.getAppRootPath();
        db.beginTransaction();
        try {
            replacePath(db, DbOpenHelper.TABLE_TRANSLATE, "file_translate_path", oldRoot, newRoot);
            replacePath(db, DbOpenHelper.TABLE_TRANSLATE, "translate_voice_path", oldRoot, newRoot);
            replacePath(db, DbOpenHelper.TABLE_GENERAL, "cover_pic", oldRoot, newRoot);
            replacePath(db, DbOpenHelper.TABLE_FILE_ITEM, "original_path", oldRoot, newRoot);
            replacePath(db, DbOpenHelper.TABLE_FILE_ITEM, "result_path", oldRoot, newRoot);
            // ext holds JSON, and the old root is replaced wherever it appears inside it,
            // including the word-box and text-file paths.
            replacePath(db, DbOpenHelper.TABLE_FILE_ITEM, "ext", oldRoot, newRoot);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void replacePath(SQLiteDatabase db, String table, String column, String oldRoot, String newRoot) {
        // SQLite's replace() swaps every occurrence, not only a leading one. For example, with
        // "/a" to "/b", "/a/x.jpg" becomes "/b/x.jpg". The instr() guard limits the UPDATE to rows
        // that contain oldRoot, and NULL columns are skipped because instr on NULL gives NULL.
        db.execSQL("UPDATE " + table + " SET " + column + " = replace(" + column + ", ?, ?) WHERE instr(" + column + ", ?) > 0",
                new Object[]{oldRoot, newRoot, oldRoot});
    }
}
