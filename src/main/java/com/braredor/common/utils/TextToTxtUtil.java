package com.braredor.common.utils;

import com.braredor.common.file.FileCommonUtils;

import java.io.File;

/**
 * Text files of recognised text, kept in the app's root folder.
 */
public class TextToTxtUtil {

    /** The whole file as UTF-8 text, or "" when it cannot be read. */
    public static String getFileContent(File file) {
        String text = file == null ? null : FileCommonUtils.reader(file.getPath());
        return text == null ? "" : text;
    }

    /**
     * Writes content to fileName (".txt" is added when missing) in the root folder, replacing an
     * earlier file of that name. Returns the file's path, or null when it cannot be written.
     */
    public static String writeTextFile(String content, String fileName) {
        String name = fileName.endsWith(".txt") ? fileName : fileName + ".txt";
        String path = new File(FileCommonUtils.getRootFilePath(), name).getAbsolutePath();
        return FileCommonUtils.saveDataToFile(path, content) ? path : null;
    }
}
