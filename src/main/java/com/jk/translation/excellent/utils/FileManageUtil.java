/*
 * Maps a camera mode code to the localized title text shown for that mode.
 */
package com.jk.translation.excellent.utils;

import android.content.Context;

import com.jk.translation.excellent.R;

public class FileManageUtil {
    //相机Title设置
    public static String setCameraTextTips(Context context, int type) {
        // Codes 1, 2, 4, 7, 8 and 10 have titles; any other code, for example 3, matches no case
        // and returns this empty string.
        String cameraText = "";
        switch (type) {
            case 1:
                cameraText = context.getResources().getString(R.string.str_camera_file_scan);
                break;
            case 2:
                cameraText = context.getResources().getString(R.string.str_camera_file_ocr);
                break;
            case 4:
                cameraText = context.getResources().getString(R.string.str_camera_file_excel);
                break;
            case 10:
                cameraText = context.getResources().getString(R.string.str_camera_file_area);
                break;
            case 7:
                cameraText = context.getResources().getString(R.string.str_camera_file_test_paper);
                break;
            case 8:
                cameraText = context.getResources().getString(R.string.str_camera_file_repair);
                break;
        }
        return cameraText;
    }
}
