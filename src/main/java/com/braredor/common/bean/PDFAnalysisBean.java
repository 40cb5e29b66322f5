/*
 * Serializable holder for one document file found on the device. Each field has a plain getter and
 * setter, and nothing here checks or derives a value. So time and date stay in step only if the
 * caller sets both from the same moment.
 */
package com.braredor.common.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * A document file found on the device: name, path, formatted size, modification time (as text
 * and as a Date) and a selection flag.
 */
public class PDFAnalysisBean implements Serializable {
    private String fileName;
    private String filePath;
    private String fileSize;
    private String time;
    private Date date;
    /**
     * Starts false on a new object and changes only through setChecked.
     */
    private boolean checked;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
