/*
 * Holds one translate_history row: TranslateManager.query fills it column by column, and
 * insertOrReplace writes it back. A null id marks a record not yet saved, and that is how
 * insertOrReplace chooses between inserting and replacing. A createTime of 0 means unset and
 * becomes the current time on save. checked is transient, so Java serialization drops it and no
 * table column holds it.
 */
package com.braredor.common.weight.model;

import java.io.Serializable;

/**
 * One row of the translation history (table translate_history). fileType 1 is a text translation,
 * 2 a file translation. A text record keeps the source in the "after" fields and the result in the
 * "before" fields, as the callers write them.
 */
public class TranslateDb implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until a save or a query sets it, and null is what makes insertOrReplace insert a new
     * row.
     */
    private Long id;
    private String beforeText;
    private String afterText;
    private String beforeLanguage;
    private String afterLanguage;
    /**
     * Every history query filters on this value, so a record is listed only under the type it was
     * saved with.
     */
    private int fileType;
    /**
     * Milliseconds from System.currentTimeMillis when TranslateManager fills it. The history lists
     * sort on it.
     */
    private long createTime;
    private String fileTranslatePath;
    private String previewUrl;
    private String translateVoicePath;
    /** Selection state of the history lists; not stored. */
    private transient boolean checked;

    public TranslateDb() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBeforeText() {
        return beforeText;
    }

    public void setBeforeText(String beforeText) {
        this.beforeText = beforeText;
    }

    public String getAfterText() {
        return afterText;
    }

    public void setAfterText(String afterText) {
        this.afterText = afterText;
    }

    public String getBeforeLanguage() {
        return beforeLanguage;
    }

    public void setBeforeLanguage(String beforeLanguage) {
        this.beforeLanguage = beforeLanguage;
    }

    public String getAfterLanguage() {
        return afterLanguage;
    }

    public void setAfterLanguage(String afterLanguage) {
        this.afterLanguage = afterLanguage;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFileTranslatePath() {
        return fileTranslatePath;
    }

    public void setFileTranslatePath(String fileTranslatePath) {
        this.fileTranslatePath = fileTranslatePath;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getTranslateVoicePath() {
        return translateVoicePath;
    }

    public void setTranslateVoicePath(String translateVoicePath) {
        this.translateVoicePath = translateVoicePath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
