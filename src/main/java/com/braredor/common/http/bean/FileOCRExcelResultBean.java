package com.braredor.common.http.bean;

/**
 * Picture-to-table answer: filepath is the spreadsheet's address and html a preview of the same
 * table. The caller replaces both with the downloaded local paths.
 */
public class FileOCRExcelResultBean {

    private String filepath;

    private String html;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
