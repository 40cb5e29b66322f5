package com.braredor.common.bean;

/**
 * Shadow removal result: imgId is the polled job, image_base64 the cleaned picture (JPEG) once the
 * job is done.
 */
public class ShadowResultBean {

    private String imgId;

    private String image_base64;

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getImage_base64() {
        return image_base64;
    }
}
