package com.braredor.common.http.bean;

/**
 * Upload answer: the stored file's id and its address on the server.
 */
public class UpLoadFileBean {

    private String id;

    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
