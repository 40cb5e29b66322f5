package com.jk.translation.excellent.bean;

/**
 * Holds a drawable id, a checked flag and two colour ids, all set by the one constructor;
 * afterwards only the flag and the colours can change, since drawableId has no setter.
 */
public class PostilBean {
    private int drawableId;
    private boolean isChecked;
    private int colorId;
    private int aColorId;

    public int getDrawableId() {
        return drawableId;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    /**
     * Accessor names keep the lower-case a of aColorId, giving getaColorId and setaColorId.
     */
    public int getaColorId() {
        return aColorId;
    }

    public void setaColorId(int aColorId) {
        this.aColorId = aColorId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public PostilBean(int drawableId,boolean isChecked, int colorId, int aColorId) {
        this.drawableId = drawableId;
        this.isChecked=isChecked;
        this.colorId = colorId;
        this.aColorId = aColorId;
    }
}
