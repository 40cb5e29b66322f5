package com.braredor.common.utils;

import android.util.Base64;

import com.braredor.common.file.FileCommonUtils;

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
        return toHex(digest.digest());
    }

    /** MD5 of a text, used to tell whether a text has changed. */
    public static String getStrMD5(String text) {
        return getMD5(text);
    }

    /** MD5 of the file's bytes, or "" when it cannot be read. */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        MessageDigest digest = md5();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return toHex(digest.digest());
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

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0xf, 16));
            builder.append(Character.forDigit(b & 0xf, 16));
        }
        return builder.toString();
    }
}
