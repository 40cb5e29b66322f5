/*
 * Stores and lists the translation history in the shared DbOpenHelper database, fetching the
 * writable database on each call. Every read goes through one query helper that filters by
 * file_type, orders newest first and copies each column onto a TranslateDb. Writes upsert by _id
 * through SQLite's REPLACE conflict handling, and deletes go by id. None of the methods are
 * synchronized.
 */
package com.braredor.common.weight.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.braredor.common.weight.model.TranslateDb;

import java.util.ArrayList;
import java.util.List;

/**
 * The translation history (table translate_history). Lists are newest first.
 */
public class TranslateManager {

    /**
     * _id breaks ties in create_time, so of two records saved in the same millisecond, the later
     * insert comes first.
     */
    private static final String ORDER = "create_time DESC, _id DESC";
    private static TranslateManager instance;

    public static synchronized TranslateManager getInstance() {
        if (instance == null) {
            instance = new TranslateManager();
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return DbOpenHelper.getInstance().getWritableDatabase();
    }

    public List<TranslateDb> queryAllTop5Data(int fileType) {
        // The string "5" becomes the LIMIT clause. Fewer rows come back when fewer exist.
        return query("file_type = ?", new String[]{String.valueOf(fileType)}, "5");
    }

    public List<TranslateDb> queryAllData(int fileType) {
        return query("file_type = ?", new String[]{String.valueOf(fileType)}, null);
    }

    /** Records whose texts or file path contain text. */
    public List<TranslateDb> searchData(String text, int fileType) {
        // % or _ in the text still act as LIKE wildcards. A NULL column makes only its own LIKE
        // NULL, so a match in another column still selects the row. The type is bound as text, and
        // SQLite converts it to a number before comparing it with the INTEGER column.
        String like = "%" + text + "%";
        return query("file_type = ? AND (before_text LIKE ? OR after_text LIKE ? OR file_translate_path LIKE ?)",
                new String[]{String.valueOf(fileType), like, like, like}, null);
    }

    /**
     * Inserts the record, or replaces the stored one when its id is set. A missing create time is
     * set to now; the record gets its id.
     */
    public void insertOrReplace(TranslateDb bean) {
        // 0 means unset, and the current time replaces it.
        if (bean.getCreateTime() == 0) {
            bean.setCreateTime(System.currentTimeMillis());
        }
        ContentValues values = new ContentValues();
        // With an id, CONFLICT_REPLACE deletes any row with that id and inserts the new values, so
        // every column is rewritten. An id with no stored row inserts a row with that id. Without
        // an id, SQLite assigns the next AUTOINCREMENT value.
        if (bean.getId() != null) {
            values.put("_id", bean.getId());
        }
        values.put("before_text", bean.getBeforeText());
        values.put("after_text", bean.getAfterText());
        values.put("before_language", bean.getBeforeLanguage());
        values.put("after_language", bean.getAfterLanguage());
        values.put("file_type", bean.getFileType());
        values.put("create_time", bean.getCreateTime());
        values.put("file_translate_path", bean.getFileTranslatePath());
        values.put("preview_url", bean.getPreviewUrl());
        values.put("translate_voice_path", bean.getTranslateVoicePath());
        long id = db().insertWithOnConflict(DbOpenHelper.TABLE_TRANSLATE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // insertWithOnConflict returns -1 on failure, and the bean then keeps its old id, which is
        // null for a new record.
        if (id != -1) {
            bean.setId(id);
        }
    }

    public void delete(Long id) {
        if (id == null) {
            return;
        }
        // An id with no stored row deletes nothing and raises no error.
        db().delete(DbOpenHelper.TABLE_TRANSLATE, "_id = ?", new String[]{String.valueOf(id)});
    }

    private List<TranslateDb> query(String selection, String[] args, String limit) {
        List<TranslateDb> list = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor cursor = db().query(DbOpenHelper.TABLE_TRANSLATE, null, selection, args, null, null, ORDER, limit)) {
            while (cursor.moveToNext()) {
                TranslateDb bean = new TranslateDb();
                bean.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                bean.setBeforeText(cursor.getString(cursor.getColumnIndexOrThrow("before_text")));
                bean.setAfterText(cursor.getString(cursor.getColumnIndexOrThrow("after_text")));
                bean.setBeforeLanguage(cursor.getString(cursor.getColumnIndexOrThrow("before_language")));
                bean.setAfterLanguage(cursor.getString(cursor.getColumnIndexOrThrow("after_language")));
                bean.setFileType(cursor.getInt(cursor.getColumnIndexOrThrow("file_type")));
                bean.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("create_time")));
                bean.setFileTranslatePath(cursor.getString(cursor.getColumnIndexOrThrow("file_translate_path")));
                bean.setPreviewUrl(cursor.getString(cursor.getColumnIndexOrThrow("preview_url")));
                bean.setTranslateVoicePath(cursor.getString(cursor.getColumnIndexOrThrow("translate_voice_path")));
                list.add(bean);
            }
        }
        return list;
    }
}
