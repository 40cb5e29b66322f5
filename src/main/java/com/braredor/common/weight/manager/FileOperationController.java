/*
 * Reads and writes saved documents and their pages in the shared DbOpenHelper database, fetching
 * the writable database on each call. A document is one general_table row, and its pages are
 * file_item_table rows linked by general_id and ordered by sort_index. Queries load each
 * document's pages with a second query per document. Saving and deleting run in transactions and
 * are synchronized on the singleton, while the single-row updates and queries are not. Deleting a
 * document also removes its pages' folders under getRootImagePath(false).
 */
package com.braredor.common.weight.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved documents (table general_table) and their pages (table file_item_table, in
 * sort_index order). Lists are newest first.
 */
public class FileOperationController {

    private static FileOperationController instance;

    public static synchronized FileOperationController getInstance() {
        if (instance == null) {
            instance = new FileOperationController();
        }
        return instance;
    }

    /**
     * Goes through DbOpenHelper.getInstance() each time, so a helper rebuilt after an application
     * change is picked up by the next call.
     */
    private SQLiteDatabase db() {
        return DbOpenHelper.getInstance().getWritableDatabase();
    }

    /** All documents with their pages. */
    public List<GeneralTableModel> queryGeneralTable() {
        return queryGeneral(null, null);
    }

    /** Documents whose name contains text. */
    public List<GeneralTableModel> searchGeneralTable(String text) {
        // The text is bound as an argument, but any % or _ inside it still acts as a LIKE
        // wildcard, so "a_b" also matches "axb". A null text becomes the pattern "%null%" through
        // string concatenation.
        return queryGeneral("file_name LIKE ?", new String[]{"%" + text + "%"});
    }

    /**
     * Stores the document and its pages: a new document (no id) is inserted and gets its id, a
     * stored one is replaced. Pages get their ids; stored pages no longer in the list are removed.
     */
    public synchronized void saveFileToGeneralTable(GeneralTableModel model) {
        // A create time of 0 means unset. It is set here, on the model as well, so a new document
        // sorts first in the create_time DESC lists.
        if (model.getCreateTime() == 0) {
            model.setCreateTime(System.currentTimeMillis());
        }
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            ContentValues values = generalValues(model);
            Long id = model.getId();
            // Tries an update first and inserts only when no row matched. If the model's id no
            // longer names a row, a fresh row is inserted and the model's id is replaced with the
            // new one.
            if (id == null || db.update(DbOpenHelper.TABLE_GENERAL, values, "_id = ?", new String[]{String.valueOf(id)}) == 0) {
                id = db.insertOrThrow(DbOpenHelper.TABLE_GENERAL, null, values);
                model.setId(id);
            }
            // Holds the document id first, then one id per kept page, matching the "?"
            // placeholders that keep collects.
            List<String> args = new ArrayList<>();
            args.add(String.valueOf(id));
            StringBuilder keep = new StringBuilder();
            List<FileItemTableModel> items = model.getFileItemTableModelList();
            if (items != null) {
                int index = 0;
                for (FileItemTableModel item : items) {
                    if (item == null) {
                        continue;
                    }
                    ContentValues itemValues = itemValues(item);
                    itemValues.put("general_id", id);
                    // sort_index counts only non-null pages, so null entries leave no gap: [A,
                    // null, B] gives A 0 and B 1.
                    itemValues.put("sort_index", index++);
                    // The update also requires general_id to match. A page id stored under another
                    // document updates nothing and is inserted here as a new row, so the other
                    // document's row stays where it is.
                    if (item.getId() == null || db.update(DbOpenHelper.TABLE_FILE_ITEM, itemValues, "_id = ? AND general_id = ?",
                            new String[]{String.valueOf(item.getId()), String.valueOf(id)}) == 0) {
                        item.setId(db.insertOrThrow(DbOpenHelper.TABLE_FILE_ITEM, null, itemValues));
                    }
                    item.setGeneralId(id);
                    keep.append(keep.length() == 0 ? "?" : ",?");
                    args.add(String.valueOf(item.getId()));
                }
            }
            // Document 7 keeping pages 3 and 5 gives "general_id = ? AND _id NOT IN (?,?)" with
            // args [7, 3, 5]. With a null list or only null entries, every page of document 7 is
            // deleted.
            String where = "general_id = ?" + (keep.length() > 0 ? " AND _id NOT IN (" + keep + ")" : "");
            db.delete(DbOpenHelper.TABLE_FILE_ITEM, where, args.toArray(new String[0]));
            // Without this call endTransaction rolls back. If insertOrThrow throws, no rows
            // change, although ids already set on the models stay set.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Rewrites the stored document's own fields (name, types, cover, time); not its pages. */
    public void updateGeneralTable(GeneralTableModel model) {
        // A model without an id is skipped, and nothing is inserted.
        if (model == null || model.getId() == null) {
            return;
        }
        db().update(DbOpenHelper.TABLE_GENERAL, generalValues(model), "_id = ?", new String[]{String.valueOf(model.getId())});
    }

    /** Rewrites a stored page (paths, folder, extension JSON). */
    public void updateFileModelTable(FileItemTableModel item) {
        if (item == null || item.getId() == null) {
            return;
        }
        // itemValues leaves out general_id and sort_index, so the page keeps its document and its
        // position.
        db().update(DbOpenHelper.TABLE_FILE_ITEM, itemValues(item), "_id = ?", new String[]{String.valueOf(item.getId())});
    }

    /** Removes the document, its pages and the pages' folders. */
    public synchronized void deleteGeneralTable(GeneralTableModel model) {
        if (model == null || model.getId() == null) {
            return;
        }
        String[] args = new String[]{String.valueOf(model.getId())};
        // Folders come from the stored rows, not from the model's list. Only relative result paths
        // are joined to getRootImagePath(false). Absolute ones, such as a picture's own path
        // before processing, stay on disk.
        for (FileItemTableModel item : queryItems(model.getId())) {
            String folder = item.getResultPath();
            if (!TextUtils.isEmpty(folder) && !new File(folder).isAbsolute()) {
                FileCommonUtils.deleteFile(new File(FileCommonUtils.getRootImagePath(false) + folder));
            }
        }
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            db.delete(DbOpenHelper.TABLE_FILE_ITEM, "general_id = ?", args);
            db.delete(DbOpenHelper.TABLE_GENERAL, "_id = ?", args);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes the working page folders under getRootImagePath(true); loose files there stay. */
    public void clearCacheFolder() {
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // deleted.
        File[] files = new File(FileCommonUtils.getRootImagePath(true)).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                FileCommonUtils.deleteFile(file);
            }
        }
    }

    /**
     * Leaves out _id, so an update never changes a row's key.
     */
    private ContentValues generalValues(GeneralTableModel model) {
        ContentValues values = new ContentValues();
        values.put("file_name", model.getFileName());
        values.put("file_type", model.getFileType());
        values.put("file_child_type", model.getFileChildType());
        values.put("cover_pic", model.getCoverPic());
        values.put("create_time", model.getCreateTime());
        return values;
    }

    /**
     * Leaves out general_id and sort_index, which saveFileToGeneralTable adds for each page.
     * getExt gives the current bean's JSON once the bean has been read.
     */
    private ContentValues itemValues(FileItemTableModel item) {
        ContentValues values = new ContentValues();
        values.put("original_path", item.getOriginalPath());
        values.put("result_path", item.getResultPath());
        values.put("folder_name", item.getFolderName());
        values.put("ext", item.getExt());
        return values;
    }

    private List<GeneralTableModel> queryGeneral(String selection, String[] args) {
        List<GeneralTableModel> list = new ArrayList<>();
        // Ties in create_time are broken by _id, so the later insert comes first. The cursor is
        // closed before the page queries start.
        try (Cursor cursor = db().query(DbOpenHelper.TABLE_GENERAL, null, selection, args, null, null, "create_time DESC, _id DESC")) {
            while (cursor.moveToNext()) {
                GeneralTableModel model = new GeneralTableModel();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                model.setFileName(cursor.getString(cursor.getColumnIndexOrThrow("file_name")));
                model.setFileType(cursor.getInt(cursor.getColumnIndexOrThrow("file_type")));
                model.setFileChildType(cursor.getInt(cursor.getColumnIndexOrThrow("file_child_type")));
                model.setCoverPic(cursor.getString(cursor.getColumnIndexOrThrow("cover_pic")));
                model.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("create_time")));
                list.add(model);
            }
        }
        // One page query per document, so N documents cost N + 1 queries.
        for (GeneralTableModel model : list) {
            model.setFileItemTableModelList(queryItems(model.getId()));
        }
        return list;
    }

    private List<FileItemTableModel> queryItems(long generalId) {
        List<FileItemTableModel> items = new ArrayList<>();
        // Returns pages in the order saveFileToGeneralTable stored them, with _id breaking ties.
        try (Cursor cursor = db().query(DbOpenHelper.TABLE_FILE_ITEM, null, "general_id = ?",
                new String[]{String.valueOf(generalId)}, null, null, "sort_index ASC, _id ASC")) {
            while (cursor.moveToNext()) {
                FileItemTableModel item = new FileItemTableModel(cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("original_path")),
                        cursor.getString(cursor.getColumnIndexOrThrow("result_path")),
                        cursor.getString(cursor.getColumnIndexOrThrow("ext")));
                // generalId comes from the argument, and folder_name is set separately because the
                // constructor does not take either.
                item.setGeneralId(generalId);
                item.setFolderName(cursor.getString(cursor.getColumnIndexOrThrow("folder_name")));
                items.add(item);
            }
        }
        return items;
    }
}
