package com.braredor.common.http.bean;

import java.io.Serializable;

/**
 * Document translation state: status 0 while the job runs, 1 when done. Then result_url is the
 * translated document and, for doc and docx, preview_url an html page of it.
 */
public class FileTranslateResultBean implements Serializable {

    private int status;

    private String result_url;

    private String preview_url;

    public int getStatus() {
        return status;
    }

    public String getResult_url() {
        return result_url;
    }

    public void setResult_url(String result_url) {
        this.result_url = result_url;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }
}
