package com.braredor.common.weight.model;

import java.io.Serializable;

/**
 * The extra data of one page, stored as JSON in {@link FileItemTableModel#getExt()}: the crop
 * corners, the selected filter, and the paths of the OCR word boxes (originalStr / targetStr), of
 * the text file (txtString) and the languages of a translation.
 */
public class ExtensionFieldBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Crop corners "x0,y0,x1,y1,x2,y2,x3,y3". */
    private String pointStr;
    private int filterSelectedPos;
    private String originalStr;
    private String targetStr;
    private String txtString;
    private String originalLanguage;
    private String targetLanguage;

    public String getPointStr() {
        return pointStr;
    }

    public void setPointStr(String pointStr) {
        this.pointStr = pointStr;
    }

    public int getFilterSelectedPos() {
        return filterSelectedPos;
    }

    public void setFilterSelectedPos(int filterSelectedPos) {
        this.filterSelectedPos = filterSelectedPos;
    }

    public String getOriginalStr() {
        return originalStr;
    }

    public void setOriginalStr(String originalStr) {
        this.originalStr = originalStr;
    }

    public String getTargetStr() {
        return targetStr;
    }

    public void setTargetStr(String targetStr) {
        this.targetStr = targetStr;
    }

    public String getTxtString() {
        return txtString;
    }

    public void setTxtString(String txtString) {
        this.txtString = txtString;
    }

    public String getOriginalLanguage() {
        return originalLanguage;
    }

    public void setOriginalLanguage(String originalLanguage) {
        this.originalLanguage = originalLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }
}
