package com.braredor.common.bean;

/**
 * One function row of a chooser list: title, icon and description.
 */
public class HomeFunctionBean {
    private String title;
    private int drawableId;
    private String desc;

    public HomeFunctionBean(String title, int drawableId, String desc) {
        this.title = title;
        this.drawableId = drawableId;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getDesc() {
        return desc;
    }
}
