package com.braredor.common.utils;

import android.util.Base64;

import com.braredor.common.file.FileCommonUtils;
import com.jk.translation.excellent.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests (lower-case hex) of texts and files, and Base64 of image files.
 */
public class MD5ToolsUtil {

    public static String getMD5(String text) {
        if (text == null) {
            return "";
        }
        MessageDigest digest = md5();
        digest.update(text.getBytes(StandardCharsets.UTF_8));
        return FileUtils.md5ToString(digest.digest());
    }

    /** MD5 of a text, used to tell whether a text has changed. */
    public static String getStrMD5(String text) {
        return getMD5(text);
    }

    /** MD5 of the file's bytes, or "" when it cannot be read. */
    public static String getFileMD5(File file) {
        String md5 = file == null ? null : FileUtils.getMd5ByFile(file.getPath());
        return md5 == null ? "" : md5;
    }

    /** Base64 (no line breaks) of the file at path, or null when it cannot be read. */
    public static String imageToBase64(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return Base64.encodeToString(FileCommonUtils.readAll(in), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
