package com.braredor.common.file;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.braredor.BaseCommonApplication;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's files, all under its external files dir:
 * <pre>
 *   file/          getRootFilePath(): OCR json, txt, downloads
 *   shared/        rootFilePath: files shared into the app, audio imported for SelectFileActivity
 *   image_cache/   getRootImagePath(true): working page folders, cleared after a save
 *   image/         getRootImagePath(false): page folders of saved documents
 *   voice/         getVoicePath(): synthesised speech
 * </pre>
 * A page folder holds getFileName(-1) (the uncropped picture), getFileName(0) (the cropped
 * picture) and getFileName(n) (the picture with filter n; 5 is the shadow-removed one).
 */
public class FileCommonUtils {

    /** Root of the device storage, ending with "/". */
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    /** Outside {@link #getRootFilePath()}, whose files the document list leaves out; refreshed by each call of it. */
    public static String rootFilePath = makeDir(getAppRootPath() + "shared/");

    /** The app's external files dir, ending with "/". */
    public static String getAppRootPath() {
        Context context = BaseCommonApplication.getInstance();
        File dir = null;
        if (context != null) {
            dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
        }
        if (dir == null) {
            dir = Environment.getExternalStorageDirectory();
        }
        return dir.getAbsolutePath() + "/";
    }

    /** Where earlier versions kept their files: a folder named after the package on the device storage. */
    public static String getOldRootPath(Context context) {
        return rootPath + context.getPackageName() + "/";
    }

    public static String getRootFilePath() {
        rootFilePath = makeDir(getAppRootPath() + "shared/");
        return makeDir(getAppRootPath() + "file/");
    }

    /**
     * @param isCache true for the working tree of unsaved pages, false for saved documents
     */
    public static String getRootImagePath(boolean isCache) {
        return makeDir(getAppRootPath() + (isCache ? "image_cache/" : "image/"));
    }

    public static String getVoicePath() {
        return makeDir(getAppRootPath() + "voice/");
    }

    private static String makeDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    /** Creates a new, uniquely named page folder under getRootImagePath(isCache) and returns its name. */
    public static String createImagePathGetFileName(boolean isCache) {
        String root = getRootImagePath(isCache);
        long time = System.currentTimeMillis();
        while (new File(root + time).exists()) {
            time++;
        }
        String name = String.valueOf(time);
        new File(root + name).mkdirs();
        return name;
    }

    /** Creates the page folder fileName under getRootImagePath(isCache) and returns the name. */
    public static String createImagePathGetFileName(boolean isCache, String fileName) {
        makeDir(getRootImagePath(isCache) + fileName);
        return fileName;
    }

    /**
     * File name inside a page folder: -1 the uncropped picture, 0 the cropped picture, n the
     * picture with filter n.
     */
    public static String getFileName(int index) {
        if (index < 0) {
            return "original.jpg";
        }
        return "image" + index + ".jpg";
    }

    /** The folder of a page, ending with "/". */
    public static String getAbsolutePath(FileItemTableModel model) {
        String resultPath = model.getResultPath();
        if (TextUtils.isEmpty(resultPath)) {
            return getRootImagePath(true);
        }
        File file = new File(resultPath);
        if (file.isAbsolute()) {
            // Not processed yet: resultPath is still the picture's own path. Its working folder
            // is the one named by folderName.
            if (!TextUtils.isEmpty(model.getFolderName())) {
                return getRootImagePath(true) + model.getFolderName() + "/";
            }
            return file.getParentFile().getAbsolutePath() + "/";
        }
        return getRootImagePath(!resultPath.equals(model.getOriginalPath())) + resultPath + "/";
    }

    /** The cropped picture (getFileName(0)) of every page that has one. */
    public static List<Bitmap> getCertificateImageToOriginal(GeneralTableModel model) {
        if (model == null || model.getFileItemTableModelList() == null) {
            return null;
        }
        List<Bitmap> bitmaps = new ArrayList<>();
        for (FileItemTableModel item : model.getFileItemTableModelList()) {
            if (item == null) {
                continue;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(getAbsolutePath(item) + getFileName(0));
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
        return bitmaps.isEmpty() ? null : bitmaps;
    }

    public static boolean createFile(String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.exists();
    }

    /** Keeps the gallery out of a folder by putting a ".nomedia" file in it. */
    public static void addIgnore(String dir) {
        if (!TextUtils.isEmpty(dir)) {
            createFile(new File(dir, ".nomedia").getAbsolutePath());
        }
    }

    public static String FormatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /** The text of a file, or null when it cannot be read. */
    public static String reader(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean saveDataToFile(String path, String data) {
        createFile(path);
        try (OutputStream out = new FileOutputStream(path)) {
            out.write((data == null ? "" : data).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes the bitmap as PNG when the path ends with ".png", as JPEG otherwise. */
    public static boolean saveBitmapToFile(String path, Bitmap bitmap) {
        if (TextUtils.isEmpty(path) || bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // Written beside the picture and renamed onto it once whole, so a reader finds no picture or a whole one.
        File part = new File(path + ".part");
        boolean written;
        try (OutputStream out = new FileOutputStream(part)) {
            written = bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            written = false;
        }
        if (written && part.renameTo(file)) {
            return true;
        }
        part.delete();
        return false;
    }

    /** Saves the bitmap at path; returns the path, or null when nothing was written. */
    public static String saveBitmapToGallery(String path, Bitmap bitmap) {
        return saveBitmapToFile(path, bitmap) ? path : null;
    }

    /** Saves the bitmap as fileName directly under getRootImagePath(isCache). */
    public static String saveBitmapToGallery(boolean isCache, String fileName, Bitmap bitmap) {
        return saveBitmapToGallery(getRootImagePath(isCache) + fileName, bitmap);
    }

    /** Saves the bitmap as fileName in the page folder folderName under getRootImagePath(isCache). */
    public static String saveBitmapToGallery(boolean isCache, String folderName, String fileName, Bitmap bitmap) {
        return saveBitmapToGallery(getRootImagePath(isCache) + folderName + "/" + fileName, bitmap);
    }

    public static byte[] bmpToByte(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * A file path for the uri: the path of a file uri, the media store's path of a content uri, or
     * else a copy of the content under getRootFilePath().
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        String path = queryString(context, uri, MediaStore.MediaColumns.DATA);
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        String name = queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        if (!TextUtils.isEmpty(name)) {
            name = new File(name).getName();
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : String.valueOf(System.currentTimeMillis());
        }
        File target = new File(getRootFilePath() + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            copyStream(in, out);
            return target.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String queryString(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // The provider does not offer this column.
        }
        return null;
    }

    /** Paths of all files under dir, folders walked, in name order. */
    public static List<String> getFiles(String dir) {
        List<String> paths = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                paths.addAll(getFiles(file.getAbsolutePath()));
            } else {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /** Copies the file or the folder's content src into the folder dst. */
    public static boolean copy(String src, String dst) {
        File from = new File(src);
        File to = new File(dst);
        if (from.isDirectory()) {
            to.mkdirs();
            File[] files = from.listFiles();
            boolean ok = files != null;
            if (files != null) {
                for (File file : files) {
                    ok &= copy(file.getAbsolutePath(), new File(to, file.getName()).getAbsolutePath()
                            + (file.isDirectory() ? "/" : ""));
                }
            }
            return ok;
        }
        if (dst.endsWith("/") || to.isDirectory()) {
            to = new File(to, from.getName());
        }
        return copyFile(from, to);
    }

    public static boolean copyFile(File from, File to) {
        if (!from.isFile()) {
            return false;
        }
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copyStream(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean changeFileName(File from, File to) {
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        if (from.renameTo(to)) {
            return true;
        }
        return copyFile(from, to) && from.delete();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static long copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
            total += len;
        }
        return total;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copyStream(in, out);
        return out.toByteArray();
    }
}
