/*
 * Plain holder that pairs a text with an integer drawable id, plus optional tips and a statistics
 * count; every field is public, so callers may read and write either directly or through the
 * accessors.
 */
package com.jk.translation.excellent.bean;

public class CommonModel {
    public String intro;
    public int drawableId;
    public String tips;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Has no accessor and is set only by the four-argument constructor; otherwise it stays 0.
     */
    public int statistics;

    public CommonModel() {
    }

    /**
     * Leaves tips null and statistics 0.
     */
    public CommonModel(String intro, int drawableId) {
        this.intro = intro;
        this.drawableId = drawableId;
    }


    public CommonModel(String intro, int drawableId, String tips) {
        this.intro = intro;
        this.drawableId = drawableId;
        this.tips = tips;
    }

    public CommonModel(String intro, int drawableId, String tips, int statistics) {
        this.intro = intro;
        this.drawableId = drawableId;
        this.tips = tips;
        this.statistics = statistics;
    }
}
