package com.braredor.common.utils;

import com.braredor.common.file.FileCommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text files of recognised text, kept in the app's root folder.
 */
public class TextToTxtUtil {

    /** The whole file as UTF-8 text, or "" when it cannot be read. */
    public static String getFileContent(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Writes content to fileName (".txt" is added when missing) in the root folder, replacing an
     * earlier file of that name. Returns the file's path, or null when it cannot be written.
     */
    public static String writeTextFile(String content, String fileName) {
        String name = fileName.endsWith(".txt") ? fileName : fileName + ".txt";
        File file = new File(FileCommonUtils.getRootFilePath(), name);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, false)) {
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
