package com.braredor.common.weight.model;

import com.braredor.common.utils.JsonUtil;

import java.io.Serializable;

/**
 * One page (picture) of a saved document (table file_item_table).
 * <p>
 * resultPath names the page's folder once the page has been processed (before that it may be the
 * picture's own path). While resultPath differs from originalPath the folder lies in the working
 * tree {@code getRootImagePath(true)}; saving copies it to {@code getRootImagePath(false)} and sets
 * originalPath to resultPath. The extension bean is kept as JSON in ext.
 */
public class FileItemTableModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long generalId;
    private String originalPath;
    private String resultPath;
    private String folderName;
    private String ext;
    private ExtensionFieldBean extensionFieldBean;
    private boolean edit;

    public FileItemTableModel() {
    }

    public FileItemTableModel(Long id, String originalPath, String resultPath, String ext) {
        this.id = id;
        this.originalPath = originalPath;
        this.resultPath = resultPath;
        this.ext = ext;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGeneralId() {
        return generalId;
    }

    public void setGeneralId(Long generalId) {
        this.generalId = generalId;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getResultPath() {
        return resultPath;
    }

    public void setResultPath(String resultPath) {
        this.resultPath = resultPath;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * The JSON of the extension bean: once the bean has been read it is the current state of that
     * bean, otherwise the stored text.
     */
    public String getExt() {
        if (extensionFieldBean != null) {
            return JsonUtil.toJson(extensionFieldBean);
        }
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
        this.extensionFieldBean = null;
    }

    /**
     * The page's extension bean, read from ext on first use (a new bean when ext is empty). Changes
     * to it are part of the page.
     */
    public ExtensionFieldBean getExtensionFieldBean() {
        if (extensionFieldBean == null) {
            extensionFieldBean = JsonUtil.parseJsonToBean(ext, ExtensionFieldBean.class);
            if (extensionFieldBean == null) {
                extensionFieldBean = new ExtensionFieldBean();
            }
        }
        return extensionFieldBean;
    }

    public void setExtensionFieldBean(ExtensionFieldBean extensionFieldBean) {
        this.extensionFieldBean = extensionFieldBean;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
