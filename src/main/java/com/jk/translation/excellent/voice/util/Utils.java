package com.jk.translation.excellent.voice.util;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.braredor.common.file.FileCommonUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;

/**
 * Audio file helpers of the voice screens.
 */
public class Utils {

    /**
     * Duration in ms of a local audio file or an http(s) address; 0 when it cannot be read. A WAV
     * file's duration comes from its header, anything else from MediaMetadataRetriever.
     */
    public static int getVoiceDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        int wav = getWavDuration(path);
        if (wav >= 0) {
            return wav;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    /** -1 when path is no readable RIFF/WAVE file. */
    private static int getWavDuration(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return -1;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] id = new byte[4];
            in.readFully(id);
            if (!"RIFF".equals(new String(id, "ISO-8859-1"))) {
                return -1;
            }
            in.seek(12);
            long byteRate = 0;
            while (in.getFilePointer() + 8 <= in.length()) {
                in.readFully(id);
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                long body = in.getFilePointer();
                String chunk = new String(id, "ISO-8859-1");
                if (chunk.equals("fmt ")) {
                    in.seek(body + 8);
                    byteRate = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                } else if (chunk.equals("data") && byteRate > 0) {
                    size = Math.min(size, in.length() - body);
                    return (int) (size * 1000 / byteRate);
                }
                in.seek(body + size + (size & 1));
            }
            return -1;
        } catch (IOException e) {
            return -1;
        }
    }

    /** The extension of a file name, without the dot ("" when it has none). */
    public static String getEndWith(String name) {
        if (name == null || name.lastIndexOf('.') < 0) {
            return "";
        }
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** The display name of a shared uri, or the last part of its path. */
    public static String getFileRealNameFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String name = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                ? FileCommonUtils.queryString(context, uri, OpenableColumns.DISPLAY_NAME) : null;
        return TextUtils.isEmpty(name) ? uri.getLastPathSegment() : name;
    }
}
