package com.jk.translation.excellent.voice.util;

import android.content.Context;
import android.net.Uri;

import com.braredor.common.file.FileCommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files brought into the app: a free name for a copy, and the copy of a shared uri.
 */
public class FileUtils {

    /** path itself when no file has it yet, else the first free "name(n).ext" beside it. */
    public static String getFileNewName(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return path;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        int n = 1;
        File candidate;
        do {
            candidate = new File(file.getParentFile(), base + "(" + n++ + ")" + ext);
        } while (candidate.exists());
        return candidate.getAbsolutePath();
    }

    /** Copies what the uri holds to destPath; false when it cannot be read or written. */
    public static boolean copyFile(Context context, Uri uri, String destPath) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(destPath)) {
            if (in == null) {
                return false;
            }
            FileCommonUtils.copyStream(in, out);
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
