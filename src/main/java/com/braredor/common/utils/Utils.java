/*
 * Parses delimited number lists into long or float arrays, and copies bundled asset files or whole
 * asset folders to a directory on disk. The folder copy walks the asset tree recursively and hands
 * each leaf to the single-file copy, which streams it through FileCommonUtils.copyStream. Copy
 * failures are printed and swallowed, so callers get no signal that a copy was incomplete.
 */
package com.braredor.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.braredor.common.file.FileCommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Model set-up helpers: number lists from text, and asset copies.
 */
public class Utils {

    /** "1,3,512,512" split by delimiter into longs. */
    public static long[] parseLongsFromString(String text, String delimiter) {
        // The delimiter is a regular expression and trailing empty parts are dropped, so "1,3,"
        // gives two values; an empty text gives one empty part, which parseLong rejects with
        // NumberFormatException.
        String[] parts = text.split(delimiter);
        long[] values = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Long.parseLong(parts[i].trim());
        }
        return values;
    }

    /** "1.0,1.0,1.0" split by delimiter into floats. */
    public static float[] parseFloatsFromString(String text, String delimiter) {
        String[] parts = text.split(delimiter);
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Float.parseFloat(parts[i].trim());
        }
        return values;
    }

    /** Copies the asset folder assetDir, with its sub-folders, into destDir. */
    public static void copyDirectoryFromAssets(Context context, String assetDir, String destDir) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(assetDir);
            if (names == null) {
                return;
            }
            new File(destDir).mkdirs();
            for (String name : names) {
                String assetPath = assetDir + "/" + name;
                String destPath = destDir + File.separator + name;
                // An entry that lists children is treated as a folder and recursed into; anything
                // listing none is copied as a file.
                String[] children = assets.list(assetPath);
                if (children != null && children.length > 0) {
                    copyDirectoryFromAssets(context, assetPath, destPath);
                } else {
                    copyFileFromAssets(context, assetPath, destPath);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Copies one asset file to destPath, creating its folder. */
    public static void copyFileFromAssets(Context context, String assetPath, String destPath) {
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(dest)) {
            FileCommonUtils.copyStream(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partly written file so a failed copy leaves no truncated output behind.
            dest.delete();
        }
    }
}
