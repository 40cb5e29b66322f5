/*
 * Bundles an int position with a list of FileItemTableModel entries and a separate single entry;
 * all three fields are public and also have accessors, and nothing here ties the single entry to
 * the list or the position to either.
 */
package com.jk.translation.excellent.bean;

import com.braredor.common.weight.model.FileItemTableModel;

import java.util.List;

public class EventEditBean {
    public int mPosition;

    /**
     * The accessors drop the m prefix of mPosition.
     */
    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public List<FileItemTableModel> fileItemTableModelList;

    public List<FileItemTableModel> getFileItemTableModelList() {
        return fileItemTableModelList;
    }

    public void setFileItemTableModelList(List<FileItemTableModel> fileItemTableModelList) {
        this.fileItemTableModelList = fileItemTableModelList;
    }

    public FileItemTableModel getFileItemTableModel() {
        return fileItemTableModel;
    }

    public void setFileItemTableModel(FileItemTableModel fileItemTableModel) {
        this.fileItemTableModel = fileItemTableModel;
    }

    public FileItemTableModel fileItemTableModel;

}
