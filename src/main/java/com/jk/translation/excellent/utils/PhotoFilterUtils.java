/*
 * Applies one of several native image filters chosen by the int type and returns the result. Type
 * 0 and any unlisted value return filterBitmap untouched, and path is read only for type 3.
 */
package com.jk.translation.excellent.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jk.camera.ImageNativeUtils;

import java.io.File;

public class PhotoFilterUtils {
    public static Bitmap setPhotoFilter(String path, Bitmap filterBitmap, int type
    ){
        switch (type) {
            case 0:
                break;
            case 1:
                filterBitmap = ImageNativeUtils.nativeImg2ZL(filterBitmap);
                break;
            case 2:
                //增强
                filterBitmap = ImageNativeUtils.nativeButiStrong(filterBitmap, 0);
                break;
            case 3:
                // Type 3 prefers a fresh decode of the file at path and then ignores filterBitmap.
                // Without the file, it first runs nativeButiStrong on filterBitmap and then passes
                // that result to nativeBandW.
                File file = new File(path);
                if (file.exists()) {
                    Bitmap rgb8888 = BitmapFactory.decodeFile(file.getPath());
                    filterBitmap = ImageNativeUtils.nativeBandW(rgb8888);
                }else {
                    filterBitmap = ImageNativeUtils.nativeButiStrong(filterBitmap, 0);
                    filterBitmap = ImageNativeUtils.nativeBandW(filterBitmap);

                }
                break;
            case 4:
                //普通黑
                filterBitmap = ImageNativeUtils.nativeImg2Gray(filterBitmap);
                break;
            // Type 5 makes the same call as type 2.
            case 5:
                filterBitmap = ImageNativeUtils.nativeButiStrong(filterBitmap, 0);
                break;

        }
        return filterBitmap;
    }
}
