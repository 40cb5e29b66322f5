package com.braredor.common.bean;

/**
 * Shadow removal job: id to poll; index is the page the request was for (set on failures).
 */
public class ShadowBean {

    private String id;

    private int index;

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
