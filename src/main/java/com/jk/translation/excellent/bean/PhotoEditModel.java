package com.jk.translation.excellent.bean;

import android.graphics.Bitmap;

/**
 * One thumbnail of the filter strip: the page drawn with one filter, its title, the filter
 * selected on the page (index) and the filter this thumbnail stands for.
 */
public class PhotoEditModel {
    private Bitmap bitmap;
    private String title;
    public int index;
    public int imgFilterPosition;

    public PhotoEditModel(Bitmap bitmap, String title, int index, int imgFilterPosition) {
        this.bitmap = bitmap;
        this.title = title;
        this.index = index;
        this.imgFilterPosition = imgFilterPosition;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getTitle() {
        return title;
    }

    public int getImgFilterPosition() {
        return imgFilterPosition;
    }
}
