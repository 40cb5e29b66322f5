/*
 * One process-wide SQLiteOpenHelper owns a single database file with three tables. The managers in
 * this package reach it through getInstance() and call getWritableDatabase(), and on the first
 * open the framework runs onCreate. The helper is tied to the application context it was built
 * with. If that context changes, the old helper is closed and a new one takes its place. Schema
 * changes need DB_VERSION raised, and onUpgrade only reruns the create statements.
 */
package com.braredor.common.weight.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.braredor.BaseCommonApplication;

/**
 * The app's database: the translation history and the saved documents with their pages.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "translation.db";
    /**
     * Raising this runs onUpgrade on existing databases. Because every statement there is CREATE
     * ... IF NOT EXISTS, new tables and indexes appear, but columns added to an existing table do
     * not.
     */
    public static final int DB_VERSION = 1;

    public static final String TABLE_TRANSLATE = "translate_history";
    public static final String TABLE_GENERAL = "general_table";
    public static final String TABLE_FILE_ITEM = "file_item_table";

    private static DbOpenHelper instance;
    /**
     * The application the helper was built for. getInstance compares it by reference to decide
     * whether to rebuild.
     */
    private final Context context;

    /** The helper of the running application (a new one when the application changes). */
    public static synchronized DbOpenHelper getInstance() {
        Context app = BaseCommonApplication.getInstance();
        if (instance == null || instance.context != app) {
            // The old helper's database is closed before it is replaced. Any SQLiteDatabase object
            // someone still holds from it stops working.
            if (instance != null) {
                instance.close();
            }
            instance = new DbOpenHelper(app);
        }
        return instance;
    }

    private DbOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_TRANSLATE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "before_text TEXT, "
                + "after_text TEXT, "
                + "before_language TEXT, "
                + "after_language TEXT, "
                + "file_type INTEGER NOT NULL DEFAULT 1, "
                + "create_time INTEGER NOT NULL DEFAULT 0, "
                + "file_translate_path TEXT, "
                + "preview_url TEXT, "
                + "translate_voice_path TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_GENERAL + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "file_name TEXT, "
                + "file_type INTEGER NOT NULL DEFAULT 0, "
                + "file_child_type INTEGER NOT NULL DEFAULT 0, "
                + "cover_pic TEXT, "
                + "create_time INTEGER NOT NULL DEFAULT 0)");
        // Pages link to their document only through general_id, with no foreign key. Deleting a
        // general_table row therefore leaves its pages unless the caller deletes them too.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_FILE_ITEM + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "general_id INTEGER NOT NULL, "
                + "sort_index INTEGER NOT NULL DEFAULT 0, "
                + "original_path TEXT, "
                + "result_path TEXT, "
                + "folder_name TEXT, "
                + "ext TEXT)");
        // Serves the per-document page lookups and deletes that filter on general_id.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_file_item_general ON " + TABLE_FILE_ITEM + " (general_id)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every statement uses IF NOT EXISTS, so rerunning them leaves existing tables and their
        // rows as they are.
        onCreate(db);
    }
}
