package com.braredor.common.http.bean;

/**
 * Document translation job: the id to poll for its result.
 */
public class FileTranslateBean {

    private int id;

    public int getId() {
        return id;
    }
}
