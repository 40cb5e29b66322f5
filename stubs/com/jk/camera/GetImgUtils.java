package com.jk.camera;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the maker's camera library (com.jk.camera): finds the device's newest pictures
 * (MediaStore images, plus the image files in getExternalFilesDir("device")).
 */
public class GetImgUtils {

    public static class ImgBean {
        public String imgUrl;
        long time;

        ImgBean(String imgUrl, long time) {
            this.imgUrl = imgUrl;
            this.time = time;
        }
    }

    /** Up to max pictures, newest first. */
    public static List<ImgBean> getLatestImages(Context context, int max) {
        List<ImgBean> list = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext() && list.size() < max) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    list.add(new ImgBean(path, cursor.getLong(1) * 1000));
                }
            }
        } catch (RuntimeException e) {
            Log.e("GetImgUtils", "MediaStore query failed: " + e.getMessage());
        }
        File dir = context.getExternalFilesDir("device");
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg")
                        || name.endsWith(".png") || name.endsWith(".webp"))) {
                    list.add(new ImgBean(file.getPath(), file.lastModified()));
                }
            }
        }
        Collections.sort(list, new Comparator<ImgBean>() {
            @Override
            public int compare(ImgBean a, ImgBean b) {
                return Long.compare(b.time, a.time);
            }
        });
        return list.size() > max ? new ArrayList<>(list.subList(0, max)) : list;
    }
}
