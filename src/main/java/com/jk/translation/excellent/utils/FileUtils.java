/*
 * Static helpers that turn files into Android Base64 text and back, and produce hex MD5 digests of
 * a file or a string. Failures are printed and reported as a null result or, when writing, simply
 * end the write.
 */
package com.jk.translation.excellent.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {
    public static String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from available() and filled by one read call; Base64 flag 0 is
            // DEFAULT, which pads the output and breaks lines every 76 characters.
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, 0);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Stays null when opening or reading fails; the stream is closed in finally either way.
        return base64;
    }


    public static void decoderBase64File(String base64Code, String savePath) {
        try {
            File fileResCache = new File(savePath);
            if (fileResCache.isFile() == true && fileResCache.exists() == true) {
                fileResCache.delete();
            }
            // Flag 0 is DEFAULT, which skips line breaks such as those fileToBase64 emits;
            // malformed input throws IllegalArgumentException, caught below, after the old file
            // has already been deleted and before anything is written.
            byte[] buffer = Base64.decode(base64Code,0);
            FileOutputStream out = new FileOutputStream(savePath);
            try {
                out.write(buffer);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getMd5ByFile(String path) {
        File file = new File(path);
        // Returns null for a missing path or a directory, and for any read or digest failure
        // below.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[2048];

        int len;
        try {
            in = new FileInputStream(file);
            digest = MessageDigest.getInstance("MD5");
            // Reads in 2048-byte chunks so a large file need not fit in memory; read returns -1 at
            // end of stream, which ends the loop.
            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            in.close();
            return md5ToString(digest.digest());
        } catch (Exception e) {
            System.out.println("error");
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each byte becomes two lowercase hex digits, zero-padded: 0x0a gives "0a" and 0xff gives
     * "ff", so a 16-byte MD5 yields 32 characters.
     */
    public static String md5ToString(byte[] b) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            int val = b[i] & 0xff;
            if (val < 0x10) {
                result.append("0");
            }
            result.append(Integer.toHexString(val));
        }
        return result.toString();
    }

    private static String getHashString(MessageDigest digest) {
        StringBuilder builder = new StringBuilder();

        for (byte b : digest.digest()) {
            // Masking with 0xf discards sign extension: byte -1 shifted right stays -1, masks to
            // 15 and prints "f", so the byte becomes "ff", as in md5ToString.
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }

        return builder.toString();
    }

    public static String getMD5(String message) {
        String md5str = null;
        try {
            // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");

            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that charset.
            md.update(message.getBytes());

            md5str = getHashString(md);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5str;
    }
}
