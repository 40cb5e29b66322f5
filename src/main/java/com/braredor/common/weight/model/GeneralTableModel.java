package com.braredor.common.weight.model;

import java.io.Serializable;
import java.util.List;

/**
 * A saved document (table general_table) with its pages. Passed between screens under
 * "filePictureList". fileType is the scan feature (1 document scan, 2 text OCR, 3 certificate,
 * 4 Excel, 6 photo translation, 7 test paper, 9 count, 11 classify), fileChildType the certificate /
 * count / classify code.
 */
public class GeneralTableModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String fileName;
    private int fileType;
    private int fileChildType;
    private String coverPic;
    private long createTime;
    private List<FileItemTableModel> fileItemTableModelList;

    public GeneralTableModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getFileChildType() {
        return fileChildType;
    }

    public void setFileChildType(int fileChildType) {
        this.fileChildType = fileChildType;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<FileItemTableModel> getFileItemTableModelList() {
        return fileItemTableModelList;
    }

    public void setFileItemTableModelList(List<FileItemTableModel> fileItemTableModelList) {
        this.fileItemTableModelList = fileItemTableModelList;
    }
}
