/*
 * Saves a document record and its pages on an AsyncTask that either constructor starts at once,
 * optionally showing a horizontal progress dialog. For image types 1 and 5, a first pass counts
 * pages whose filtered image file is missing, and the main pass then renders those files from each
 * page's base image. Each page whose result path differs from its original path has its folder
 * copied between the two root image paths, and its extension bean is written into its ext field as
 * JSON. Once the page counter reaches the last index, the cover, creation time and a default name
 * are set and the record is saved through FileOperationController. On completion the cache folder
 * is cleared, the listener is notified and the dialog is dismissed.
 */
package com.jk.translation.excellent.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.jk.translation.excellent.R;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.JsonUtil;
import com.braredor.common.weight.FileTypeManager;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.model.ExtensionFieldBean;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;

import java.io.File;
import java.util.List;

public class SaveFileCommonUtils {

    Context mContext;
    List<FileItemTableModel> fileItemTableModelList;
    FileItemTableModel fileItemTableModel;
    int fileType;
    /**
     * Number of pages whose filtered image file was missing before saving; the main pass only
     * checks whether it is above zero.
     */
    int filterCount = 0;
    GeneralTableModel generalTableModel;
    final int[] progress = { 0 };
    /**
     * Pages counted as processed, capped at list size minus one; it drives both the dialog
     * progress and the point where the record is saved.
     */
    int successCount = 0;
    ProgressDialog proDialog;
    boolean isShowProgressDialog = true;
    onSaveFileListen listen;
    String CoverPicPath;

    /**
     * All fields must be assigned before execute, because the task reads them as soon as it
     * starts.
     */
    public SaveFileCommonUtils(Context context, GeneralTableModel generalTableModel, boolean isShowProgressDialog, onSaveFileListen listen){
        this.mContext = context;
        this.generalTableModel = generalTableModel;
        this.isShowProgressDialog = isShowProgressDialog;
        this.listen = listen;
        new SaveFileCommonUtils.onSaveFileTask().execute();
    }

    /**
     * Leaves isShowProgressDialog at its default of true, so this form always shows the dialog.
     */
    public SaveFileCommonUtils(Context context, GeneralTableModel generalTableModel, onSaveFileListen listen){
        this.mContext = context;
        this.generalTableModel = generalTableModel;
        this.listen = listen;
        new SaveFileCommonUtils.onSaveFileTask().execute();
    }

    class onSaveFileTask extends AsyncTask<Void, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is built here on the UI thread, before any background work, so
            // doInBackground and onProgressUpdate can use proDialog.
            if (isShowProgressDialog) {
                proDialog = new ProgressDialog(mContext, 5);
                proDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                proDialog.setProgressDrawable(mContext.getDrawable(R.drawable.circular_progress_dialog));
                proDialog.setTitle(mContext.getResources().getString(R.string.str_save_loading));
                proDialog.setProgress(0);
                proDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                proDialog.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // With no model or no page list the task still returns true, so onPostExecute still
            // clears the cache and notifies the listener.
            if (generalTableModel == null || generalTableModel.getFileItemTableModelList() == null) {
                return true;
            }
            fileItemTableModelList = generalTableModel.getFileItemTableModelList();
            fileType = generalTableModel.getFileType();
            if (isShowProgressDialog){
                proDialog.setMax(fileItemTableModelList.size());
            }
            if (fileItemTableModelList != null && fileItemTableModelList.size() > 0) {
                // Pre-pass for image documents: if every filtered file already exists, filterCount
                // stays 0 and no bitmap is decoded below.
                if (fileType == 1 || fileType == 5) {
                    for (int k = 0; k < fileItemTableModelList.size(); k++) {
                        FileItemTableModel fileItemTableModel = fileItemTableModelList.get(k);
                        if (fileItemTableModel != null && fileItemTableModel.getExtensionFieldBean() != null) {
                            int filterType = fileItemTableModel.getExtensionFieldBean().getFilterSelectedPos();
                            String filterPath = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(filterType);
                            File filterPic = new File(filterPath);
                            if (!filterPic.exists()) {
                                filterCount++;
                            }
                        }
                    }
                }
                for (int i = 0; i < fileItemTableModelList.size(); i++) {
                    // The value published is the count before page i is handled, so the dialog
                    // trails by one page; only the first value is used by onProgressUpdate.
                    if (isShowProgressDialog && listen != null) {
                        publishProgress(successCount, fileItemTableModelList.size());
                    }
                    FileItemTableModel fileItemTableModel = fileItemTableModelList.get(i);
                    if (fileItemTableModel != null && fileItemTableModel.getExtensionFieldBean() != null) {
                        ExtensionFieldBean extensionFieldBean = fileItemTableModel.getExtensionFieldBean();
                        int filterType = extensionFieldBean.getFilterSelectedPos();
                        if (fileType == 1 || fileType == 5) {//图片处理
                            if (filterCount > 0) {
                                String filterPath = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(filterType);
                                File filterPic = new File(filterPath);
                                if (!filterPic.exists()) {//不存在添加滤镜文件
                                    // The filtered image is rendered from the file for name index
                                    // 0, with the file for index 2 passed as the watermark; if
                                    // decoding or filtering returns null, that page gets no
                                    // filtered file and the loop continues.
                                    Bitmap filterBitmap = BitmapFactory.decodeFile(FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(0));
                                    String watermark = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(2);
                                    if (filterBitmap != null) {
                                        Bitmap finalBitmap = PhotoFilterUtils.setPhotoFilter(watermark, filterBitmap, filterType);
                                        if (finalBitmap != null) {
                                            FileCommonUtils.saveBitmapToGallery(filterPath, finalBitmap);//保存滤镜图片
                                        }
                                    }
                                }
                            }
                        }
                        // A page whose result path equals its original path is not copied; after
                        // the copy, original is set to result, so a later save of the same page
                        // skips the copy.
                        if (!fileItemTableModel.getResultPath().equals(fileItemTableModel.getOriginalPath())) {
                            FileCommonUtils.copy(FileCommonUtils.getRootImagePath(true) + fileItemTableModel.getResultPath(),  FileCommonUtils.getRootImagePath(false) + fileItemTableModel.getResultPath() + "/");
                            fileItemTableModel.setOriginalPath(fileItemTableModel.getResultPath());
                            fileItemTableModel.setResultPath(fileItemTableModel.getResultPath());
                        }
                        // Persists the page's filter selection and other extension fields as a
                        // JSON string.
                        fileItemTableModel.setExt(JsonUtil.toJson(extensionFieldBean));
                        // Trace for three pages: the counter goes 0 to 1 on the first page, 1 to 2
                        // on the second, then stays at 2, so the block below runs on the second
                        // and third pages.
                        if (successCount != fileItemTableModelList.size() - 1) {
                            successCount++;
                        }
                        if (successCount == fileItemTableModelList.size() - 1 && listen != null && fileItemTableModelList != null && fileItemTableModelList.size() > 0) {
                            FileItemTableModel tableModel = fileItemTableModelList.get(0);
                            // The cover is the first page's filtered image path, built from that
                            // page's selected filter position.
                            generalTableModel.setCoverPic(FileCommonUtils.getAbsolutePath(tableModel) + FileCommonUtils.getFileName(tableModel.getExtensionFieldBean().getFilterSelectedPos()));
                            generalTableModel.setCreateTime(System.currentTimeMillis());
                            generalTableModel.setFileItemTableModelList(fileItemTableModelList);
                            // A default name is only set when the record has none: types 9 and 3
                            // take the child-type prefix, type 4 takes the result path, and every
                            // other type takes the original path of the first page.
                            if (TextUtils.isEmpty(generalTableModel.getFileName())) {
                                if (generalTableModel.getFileType() == 9 || generalTableModel.getFileType() == 3) {
                                    generalTableModel.setFileName(FileTypeManager.getFileNameType(generalTableModel.getFileChildType()) + tableModel.getOriginalPath());
                                } else if (generalTableModel.getFileType() == 4) {
                                    generalTableModel.setFileName(FileTypeManager.getFileNameType(generalTableModel.getFileType()) + tableModel.getResultPath());
                                } else {
                                    generalTableModel.setFileName(FileTypeManager.getFileNameType(generalTableModel.getFileType()) + tableModel.getOriginalPath());
                                }
                            }
                            FileOperationController.getInstance().saveFileToGeneralTable(generalTableModel);
                        }
                    }
                }
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (isShowProgressDialog && proDialog != null) {
                proDialog.setProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The cache folder is cleared even when nothing was saved.
            FileOperationController.getInstance().clearCacheFolder();
            // Types 2 and 4 receive the saved model itself, and every other type receives Boolean
            // true, so listeners must check the argument's type.
            if (generalTableModel != null && (generalTableModel.getFileType() == 2 || generalTableModel.getFileType() == 4)) {
                listen.onSaveFileSuccess(generalTableModel);
            } else {
                listen.onSaveFileSuccess(true);
            }
            if (isShowProgressDialog && proDialog != null && proDialog.isShowing()) {
                proDialog.dismiss();
            }
        }
    }

    /**
     * Single callback, called once from onPostExecute on the UI thread.
     */
    public interface onSaveFileListen {
        void onSaveFileSuccess(Object object);
    }
}
