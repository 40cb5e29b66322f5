package com.jk.camera.pdf;

/**
 * Stand-in for the maker's camera library (com.jk.camera.pdf): the placement of one signature
 * image on a PDF page (image file, rotation, size in percent, left and bottom offsets as
 * fractions of the page).
 */
public class PdfSignBean {
    private String imagePath;
    private float rotation;
    private float scalePercent;
    private float leftScale;
    private float bottomScale;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getScalePercent() {
        return scalePercent;
    }

    public void setScalePercent(float scalePercent) {
        this.scalePercent = scalePercent;
    }

    public float getLeftScale() {
        return leftScale;
    }

    public void setLeftScale(float leftScale) {
        this.leftScale = leftScale;
    }

    public float getBottomScale() {
        return bottomScale;
    }

    public void setBottomScale(float bottomScale) {
        this.bottomScale = bottomScale;
    }
}
