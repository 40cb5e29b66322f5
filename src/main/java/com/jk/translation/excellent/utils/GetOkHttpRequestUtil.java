/*
 * Sends scanned images and documents to remote services for text recognition, table-to-spreadsheet
 * conversion, handwriting removal, text and photo translation, text-to-speech, whole-file
 * translation and shadow removal, and reports every outcome through one shared OnResultListener.
 * Before an image is uploaded it is shrunk with Luban, and the compressed bitmap is written back
 * over the source path. Remote results that are files (zip, html, xls, translated documents) are
 * fetched with DownloadUtil into the root file path, and the listener receives local paths.
 * Instance fields carry state across the asynchronous callbacks, so they hold the values of
 * whichever operation ran last: the recognition counters, fileType, the poll counter and the stop
 * flag.
 */
package com.jk.translation.excellent.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ZipUtils;
import com.jk.camera.MyExecutor;
import com.jk.fufeicommon.utils.DeviceUtils;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.jk.translation.excellent.MyApplication;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.interfaces.OnResultListener;
import com.braredor.common.Constant;
import com.braredor.common.bean.BaseConstant;
import com.braredor.common.bean.ShadowBean;
import com.braredor.common.bean.ShadowResultBean;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.http.Cb_NetApi;
import com.braredor.common.http.OkHttpApi;
import com.braredor.common.http.bean.BaseBean;
import com.braredor.common.http.bean.FileOCRExcelResultBean;
import com.braredor.common.http.bean.FileTranslateBean;
import com.braredor.common.http.bean.FileTranslateResultBean;
import com.braredor.common.http.bean.ImgTranslateBean;
import com.braredor.common.http.bean.ReadReportBean;
import com.braredor.common.http.bean.TestPaperBean;
import com.braredor.common.http.bean.TextVoiceBean;
import com.braredor.common.http.bean.TranslateBean;
import com.braredor.common.http.util.NetWorkListener;
import com.braredor.common.utils.AppKitUtil;
import com.braredor.common.utils.DownloadUtil;
import com.braredor.common.utils.JsonUtil;
import com.braredor.common.utils.MD5ToolsUtil;
import com.braredor.common.utils.TextToTxtUtil;
import com.braredor.common.utils.TimeUtil;
import com.braredor.common.weight.model.ExtensionFieldBean;
import com.braredor.common.weight.model.FileItemTableModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * One instance keeps a single listener and API handle. Every request method reports to that
 * listener, so callers that need different callbacks set the listener or build another instance.
 */
public class GetOkHttpRequestUtil {
    /**
     * Used by Luban, by the app metadata lookup for the "SOFT" value and by DownloadUtil. It must
     * be set by the three-argument constructor or a getMultipleTextOcr call before any request
     * runs.
     */
    public Context mContext;
    OkHttpApi okHttpApi;
    public OnResultListener listener;
    /**
     * Items in this list have their ext JSON updated in place by text recognition. The same list
     * is handed back in onSuccess when fileType is not 6.
     */
    public List<FileItemTableModel> fileItemTableModelList;
    /**
     * Reassigned on each step of the batch loop. getTextOcr works on the item passed to it as a
     * parameter, not on this field.
     */
    FileItemTableModel fileItemTableModel;
    /**
     * Shared scratch bean: the counting loop fills it from each item, and getTextOcr replaces it
     * with the recognised item's bean before serialising it.
     */
    ExtensionFieldBean extensionFieldBean;
    /*提取单个或多个文件 文件内容*/
    String originalStrPath, targetStrPath, ocrTxtPath;
    /**
     * Shapes the results. 6 makes recognition completion deliver text instead of the list, and 2
     * indents translated text with a full-width space. Only the five-argument getMultipleTextOcr
     * sets it; otherwise it stays 0.
     */
    int fileType;
    /**
     * -1 selects batch mode over every item. Any other value is the index of the single item to
     * recognise.
     */
    int selectPosition = -1;
    /**
     * getTextOcrCount is how many recognition answers must succeed before completion.
     * textOcrSuccessSize is the 1-based ordinal of the success being handled, which is why it
     * starts at 1 rather than 0.
     */
    int getTextOcrCount = 0,textOcrSuccessSize = 1;
    /**
     * Counts "still pending" answers while polling a file translation job, and decides when
     * polling gives up.
     */
    private int countNum = 0;
    /**
     * Set through setStopHttpRequest. The file translation callbacks and downloads check it and
     * return without notifying the listener.
     */
    private boolean isStopFlag = false;

    /**
     * Leaves the context, API and listener null. Only the getMultipleTextOcr entry points fill
     * them in, so the other public request methods need the three-argument constructor.
     */
    public GetOkHttpRequestUtil() {
    }

    /**
     * Binds the collaborators used by every request method. No request starts until one of those
     * methods is called.
     */
    public GetOkHttpRequestUtil(Context context, OkHttpApi api, OnResultListener listener) {
        this.mContext = context;
        this.okHttpApi = api;
        this.listener = listener;
    }

    /*批量提取多个文件*/
    public void getMultipleTextOcr(Context context, OkHttpApi okHttpApi,
                                   List<FileItemTableModel> fileItemTableModelList, OnResultListener l) {
        // selectPosition keeps its current value, which is -1 on a fresh instance. In that case
        // every item whose text is still missing is recognised.
        this.mContext = context;
        this.okHttpApi = okHttpApi;
        this.fileItemTableModelList = fileItemTableModelList;
        this.listener = l;
        // The task does its compression and upload work off the main thread. Results arrive only
        // through the listener, never through the task's return value.
        new getOkHttpRequestTask().execute();
    }

    /**
     * Recognises only the item at pos, whether or not it already has text.
     */
    public void getMultipleTextOcr(Context context, OkHttpApi okHttpApi, int pos,
                                   List<FileItemTableModel> fileItemTableModelList, OnResultListener l) {
        this.mContext = context;
        this.okHttpApi = okHttpApi;
        this.selectPosition = pos;
        this.fileItemTableModelList = fileItemTableModelList;
        this.listener = l;
        new getOkHttpRequestTask().execute();
    }

    /**
     * Like the positional overload, but also sets fileType, so 6 makes completion deliver the
     * recognised text instead of the list.
     */
    public void getMultipleTextOcr(Context context, OkHttpApi okHttpApi, int type, int pos,
                                   List<FileItemTableModel> fileItemTableModelList, OnResultListener l) {
        this.mContext = context;
        this.okHttpApi = okHttpApi;
        this.fileType = type;
        this.selectPosition = pos;
        this.fileItemTableModelList = fileItemTableModelList;
        this.listener = l;
        new getOkHttpRequestTask().execute();
    }


    /*提取文字异步请求*/
    class getOkHttpRequestTask extends AsyncTask<Void, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Works in two passes. The first counts the items that still need text, so the completion
         * check in getTextOcr knows its target. The second compresses and uploads exactly those
         * items.
         */
        @Override
        protected Boolean doInBackground(Void... voids) {
            if (selectPosition == -1) {
                for (int k = 0; k < fileItemTableModelList.size(); k++) {
                    FileItemTableModel itemTableModel = fileItemTableModelList.get(k);
                    // Items without an extension bean are left out of the count and are not
                    // sent in the second loop.
                    if (itemTableModel == null || itemTableModel.getExtensionFieldBean() == null) {
                        continue;
                    }

                    // When ext JSON is present it wins over the in-memory bean, because getTextOcr
                    // writes its results into ext.
                    if (!TextUtils.isEmpty(itemTableModel.getExt())) {
                        extensionFieldBean = JsonUtil.parseJsonToBean(itemTableModel.getExt(), ExtensionFieldBean.class);
                    } else {
                        extensionFieldBean = itemTableModel.getExtensionFieldBean();
                    }

                    // An empty txt path means the item has no recognised text yet. With 5 items
                    // where 2 already have text, the count becomes 3.
                    if (TextUtils.isEmpty(extensionFieldBean.getTxtString())) {
                        getTextOcrCount++;
                    }
                }

                // If every item already has text, nothing is sent and no listener callback happens
                // at all.
                if (getTextOcrCount > 0) {
                    for (int i = 0; i < fileItemTableModelList.size(); i++) {
                        fileItemTableModel = fileItemTableModelList.get(i);
                        // needsTextOcr repeats the same null and txt checks, so the items sent
                        // match the count. The list index i is passed on as the request position.
                        if (fileItemTableModel != null && needsTextOcr(fileItemTableModel)) {
                            getLuBanImage(fileItemTableModel, i);
                        }
                    }
                }

            } else {
                // Single-item mode skips the txt check. The target is forced to 1 so the first
                // success completes, and position 0 is sent instead of the index.
                fileItemTableModel = fileItemTableModelList.get(selectPosition);
                if (fileItemTableModel != null) {
                    getTextOcrCount = 1;
                    getLuBanImage(fileItemTableModel, 0);
                }
            }

            // onPostExecute does nothing with this value, so the result has no meaning.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }

    /**
     * 取消http请求
     * @param flag
     */
    public void setStopHttpRequest(boolean flag){
        // Affects only the file translation chain. Text recognition and the other requests ignore
        // this flag.
        isStopFlag = flag;
    }

    /**
     * Same decision the counting loop makes: parsed ext JSON takes priority, and the item needs
     * text when its txt path is empty.
     */
    private boolean needsTextOcr(FileItemTableModel item) {
        if (item.getExtensionFieldBean() == null) {
            return false;
        }
        ExtensionFieldBean bean = !TextUtils.isEmpty(item.getExt())
                ? JsonUtil.parseJsonToBean(item.getExt(), ExtensionFieldBean.class)
                : item.getExtensionFieldBean();
        return TextUtils.isEmpty(bean.getTxtString());
    }

    /**
     * Posts to the main looper because the compression failures that call it happen on the task's
     * background thread.
     */
    private void notifyOcrFail() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /*request 压缩图片*/
    private void getLuBanImage(FileItemTableModel fileItemTableModel, int position) {

        // The filter index picks which processed variant of the page to upload. Index 0 is the
        // base image, used as a fallback.
        int filterPos = fileItemTableModel.getExtensionFieldBean().getFilterSelectedPos();
        String fileName = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(filterPos);
        String fileOldName = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(0);
        // Uses the filtered variant only if it exists on disk; otherwise it takes the base image.
        if (new File(fileName).exists()) {

            try {
                // Luban's get() compresses synchronously on the calling thread, here the task's
                // background thread. Images at or below the 300 KB threshold are not compressed.
                List<File> list = Luban.with(mContext)
                        .load(fileName)
                        .ignoreBy(300)
                        .setTargetDir(FileCommonUtils.getAbsolutePath(fileItemTableModel))
                        .get();

                if (!TextUtils.isEmpty(list.get(0).getPath())) {
                    // The compressed bitmap overwrites the source path, so the Base64 upload in
                    // getTextOcr reads the smaller image.
                    FileCommonUtils.saveBitmapToGallery(fileName, BitmapFactory.decodeFile(list.get(0).getPath()));
                    getTextOcr(fileName,position, fileItemTableModel);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A compression failure reports onFail and never advances the success counter, so
                // in batch mode onSuccess is then not reached.
                notifyOcrFail();
            }
        } else {

            try {
                // Same steps as above, applied to the base image.
                List<File> list = Luban.with(mContext)
                        .load(fileOldName)
                        .ignoreBy(300)
                        .setTargetDir(FileCommonUtils.getAbsolutePath(fileItemTableModel))
                        .get();

                if (!TextUtils.isEmpty(list.get(0).getPath())) {
                    FileCommonUtils.saveBitmapToGallery(fileOldName, BitmapFactory.decodeFile(list.get(0).getPath()));
                    getTextOcr(fileOldName,position, fileItemTableModel);
                }
            } catch (IOException e) {
                e.printStackTrace();
                notifyOcrFail();
            }
        }
    }

    /*request 文字识别请求*/
    private void getTextOcr(String fileName, int position, FileItemTableModel fileItemTableModel) {

        // The whole compressed image is sent as Base64, together with the position given by the
        // caller.
        String base64 = MD5ToolsUtil.imageToBase64(fileName);
        Cb_NetApi.accurate(okHttpApi, base64, position, new NetWorkListener<BaseBean<ReadReportBean>>() {
            @Override
            public void onSucc(BaseBean<ReadReportBean> result) {
                // An empty or missing word list counts as a failure, and the success counter stays
                // where it is.
                if (result == null || result.getData() == null || result.getData().getWordsResult()== null || result.getData().getWordsResult().size() <= 0) {
                    if (listener != null) {
                        listener.onFail();
                    }
                } else {
                    // Joins the recognised lines with CRLF. For example, the words "Hello" and
                    // "World" become "Hello\r\nWorld\r\n".
                    StringBuffer stringBuffer = new StringBuffer();
                    List<String> filterList = new ArrayList<>();
                    for (int j = 0; j < result.getData().getWordsResult().size(); j++) {
                        stringBuffer.append(result.getData().getWordsResult().get(j).getWords() + "\r\n");
                        filterList.add(result.getData().getWordsResult().get(j).getWords());
                    }
                    // Both JSON files go under the item's result path and receive identical
                    // content, so the original and target word lists start out the same.
                    originalStrPath = FileCommonUtils.getRootFilePath() + fileItemTableModel.getResultPath() + "1.json";
                    targetStrPath = FileCommonUtils.getRootFilePath() + fileItemTableModel.getResultPath() + "2.json";
                    FileCommonUtils.saveDataToFile(originalStrPath, JsonUtil.toJson(result.getData().getWordsResult()));
                    FileCommonUtils.saveDataToFile(targetStrPath, JsonUtil.toJson(result.getData().getWordsResult()));

                    // Storing the txt path is what makes needsTextOcr skip this item on later
                    // runs.
                    String txtPath = TextToTxtUtil.writeTextFile(stringBuffer.toString(), fileItemTableModel.getResultPath());
                    extensionFieldBean = fileItemTableModel.getExtensionFieldBean();
                    extensionFieldBean.setTxtString(txtPath);
                    if (!TextUtils.isEmpty(originalStrPath) && !TextUtils.isEmpty(targetStrPath)) {
                        extensionFieldBean.setOriginalStr(originalStrPath);
                        extensionFieldBean.setTargetStr(targetStrPath);
                    }

                    // Writes the updated bean back into ext on the same object held in
                    // fileItemTableModelList. This is how the list passed to onSuccess carries the
                    // results.
                    fileItemTableModel.setExt(JsonUtil.toJson(extensionFieldBean));
                    if (listener != null) {
                        // Reports the ordinal of this success. On the final success, onProgress
                        // fires twice with the same value.
                        listener.onProgress(textOcrSuccessSize);
                    }

                    // Completion fires when the 1-based success counter equals getTextOcrCount.
                    // That count includes only items whose txt string was empty, and only
                    // those items are sent. With 3 items needing text,
                    // progress reports 1, 2, 3, and the third success also triggers onSuccess. A
                    // failed item never advances the counter, so onSuccess is then never reached.
                    if (listener != null && getTextOcrCount == textOcrSuccessSize) {
                        listener.onProgress(textOcrSuccessSize);
                        // onSuccess follows the last progress report after 200 ms. In fileType 6,
                        // the text delivered is only that of the response that completed the
                        // batch.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (fileType != 6) {
                                    listener.onSuccess(fileItemTableModelList);
                                } else {
                                    listener.onSuccess(stringBuffer.toString());
                                }
                            }
                        }, 200);
                    } else {
                        // Advanced only on successes that do not complete the batch.
                        textOcrSuccessSize++;
                    }
                }
            }

            // A service-side failure goes to onFail, which is distinct from the onException used
            // for network errors below.
            @Override
            public void onFail(BaseBean<ReadReportBean> result) {
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onNetError(Throwable e) {
                if (listener != null) {
                    listener.onException();
                }
            }
        });
    }

    /**
     * excel识别
     *
     * @param fileItemTableModel
     */
    public void getExcelOcrRequest(FileItemTableModel fileItemTableModel) {
        // Always uploads the base image, index 0. Compression runs synchronously on the caller's
        // thread, and a null item does nothing.
        if (fileItemTableModel != null) {
            String fileName = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(0);
            try {
                List<File> list = Luban.with(mContext)
                        .load(fileName)
                        .ignoreBy(300)
                        .setTargetDir(FileCommonUtils.getAbsolutePath(fileItemTableModel))
                        .get();

                if (!TextUtils.isEmpty(list.get(0).getPath())) {
                    FileCommonUtils.saveBitmapToGallery(fileName, BitmapFactory.decodeFile(list.get(0).getPath()));
                    getExcelOcr(fileName);
                }
            } catch (IOException e) {
                // A compression failure is only printed, and the listener is not told.
                e.printStackTrace();
            }
        }
    }

    private void getExcelOcr(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        // The sign is the MD5 of soft, then the compressed file's MD5, then the constant. The file
        // is hashed after compression, so it matches the Base64 that is sent.
        Map params = new HashMap();
        String imgBase64 = MD5ToolsUtil.imageToBase64(fileName);
        String soft = AppKitUtil.getAppMetaData(mContext, "SOFT");
        String sign = MD5ToolsUtil.getMD5(soft + MD5ToolsUtil.getFileMD5(new File(fileName)) + "YOUR_SIGN_SECRET");
        params.put("soft", soft);
        params.put("fileType", "png");
        params.put("imageBase64", imgBase64);
        params.put("sign", sign);
        params.put("needHtml", 1);

        Cb_NetApi.imageToExcel(okHttpApi, params, new NetWorkListener<BaseBean<FileOCRExcelResultBean>>() {
            @Override
            public void onSucc(BaseBean<FileOCRExcelResultBean> result) {
                if (result != null && result.getData() != null) {
                    // Starts a two-step download chain, first the html and then the xls. The
                    // listener hears only after both have finished.
                    DownloadExcelHtml(result.getData());
                } else if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onFail(BaseBean<FileOCRExcelResultBean> result) {
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onNetError(Throwable e) {
                if (listener != null) {
                    listener.onException();
                }
            }
        });
    }

    public void getTestPaperRequest(FileItemTableModel fileItemTableModel) {

        // Runs on MyExecutor so that decoding and re-saving the bitmap stay off the caller's
        // thread.
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                if (fileItemTableModel != null) {
                    String fileName = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(0);
                    // If the base image cannot be decoded, bitmap is null and nothing is uploaded
                    // or reported.
                    Bitmap bitmap = BitmapFactory.decodeFile(fileName);
                    // Saves a copy into the index-2 slot before upload; the base file itself is
                    // what gets sent.
                    String newFileName = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(2);

                    if (bitmap != null) {
                        FileCommonUtils.saveBitmapToGallery(newFileName, bitmap);
                        initUpLoadImage(fileName);
                    }
                }
            }
        });

    }

    /**
     * Unlike the other signed requests, this sign leaves soft out: it is the MD5 of the file MD5
     * followed by the constant.
     */
    private void initUpLoadImage(String fileName) {
        List<File> images = new ArrayList<>();
        String secretKey = "YOUR_SIGN_SECRET";
        String sign = MD5ToolsUtil.getFileMD5(new File(fileName));
        images.add(new File(fileName));
        String enSign = MD5ToolsUtil.getMD5(sign + secretKey);
        String soft = AppKitUtil.getAppMetaData(mContext, "SOFT");
        Map parts = new HashMap();
        // A null media type creates plain text form parts for the multipart upload.
        RequestBody signBody = RequestBody.create(null, enSign);
        RequestBody softBody = RequestBody.create(null, soft);
        RequestBody jobs = RequestBody.create(null, "image_clear.handwrite");
        parts.put("sign",signBody);
        parts.put("soft",softBody);
        parts.put("jobs",jobs);
        Cb_NetApi.imageClear(okHttpApi, parts, images, new NetWorkListener<BaseBean<TestPaperBean>>() {
            @Override
            public void onSucc(BaseBean<TestPaperBean> result) {
                if (result != null && result.getData() != null) {
                    // A response without data is reported as a failure below.
                    if (result.getData().getResult() != null && !TextUtils.isEmpty(result.getData().getResult().getZip())) {
                        // A non-empty zip URL leads to a download. If the result or zip is
                        // missing, no listener callback happens.
                        onDownLoadImage(result.getData().getResult().getZip());
                    }
                } else {
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            }

            @Override
            public void onFail(BaseBean<TestPaperBean> result) {
                if (listener != null) {
                    listener.onFail();
                }
            }

            // Network errors are reported as onFail here, unlike text recognition, which uses
            // onException.
            @Override
            public void onNetError(Throwable e) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * test 试卷去手写下载图片
     *
     * @param zipFile
     */
    private void onDownLoadImage(String zipFile) {
        // The zip is named after the app name plus a timestamp, and it is unpacked into a folder
        // of the same name beside it.
        final String zipSavePath = FileCommonUtils.getRootFilePath();//保存的路径
        final String zipSaveName = MyApplication.getInstance().getString(R.string.app_name) + TimeUtil.getStringDateFile();//保存的文件名
        DownloadUtil.get().download(mContext, zipFile, zipSavePath, zipSaveName + ".zip", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                try {
                    ZipUtils.unzipFile(zipSavePath + zipSaveName + ".zip", zipSavePath + zipSaveName);
                    // Each extracted file is delivered through its own onSuccess call, so the
                    // listener can receive several successes for one request.
                    List<String> listPath = FileCommonUtils.getFiles(zipSavePath + zipSaveName);
                    if (listPath != null && listPath.size() > 0) {
                        for (int i = 0; i < listPath.size(); i++) {
                            File file = new File(listPath.get(i));
                            if (!TextUtils.isEmpty(file.getName())) {
                                if (listener != null) {
                                    listener.onSuccess(listPath.get(i));
                                }
                            }
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            }

            @Override
            public void onDownloading(int progress) {
                // Download progress is forwarded as is, sharing onProgress with the other
                // operations.
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }


            @Override
            public void onDownloadFailed() {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * 文字翻译
     *
     * @param q    文字
     * @param from 源语种
     * @param to   目标语种
     */
    public void getTranslateTextRequest(String q, String from, String to) {
        // An empty query returns without any listener callback.
        if (TextUtils.isEmpty(q)) return;
        // Epoch seconds are both signed and sent, so the "time" value and the sign always agree.
        long time = System.currentTimeMillis() / 1000;

        // The sign is the MD5 of the query text, then the seconds value, then the constant,
        // concatenated in that order.
        String sign = MD5ToolsUtil.getMD5(q + time + "YOUR_SIGN_SECRET");
        Map map = new HashMap();
        map.put("q", q);
        map.put("sign", sign);
        map.put("time", time + "");
        // Language names from the caller are mapped to service codes through Constant.
        map.put("from", Constant.getLanguageType(from));
        map.put("to", Constant.getLanguageType(to));

        Cb_NetApi.translate(okHttpApi, map, new NetWorkListener<BaseBean<TranslateBean>>() {
            @Override
            public void onSucc(BaseBean<TranslateBean> result) {
                // Missing data is reported as onException, the same as failures and network errors
                // in this method.
                if (result == null || result.getData() == null) {
                    if (listener != null) {
                        listener.onException();
                    }
                } else {
                    StringBuffer stringBuffer = new StringBuffer();

                    // fileType 2 prepends a full-width space to indent the paragraph. Both
                    // branches end the text with a newline.
                    if (fileType == 2) {
                        stringBuffer.append("　" + result.getData().getTranslation() + "\n");
                    } else {
                        stringBuffer.append(result.getData().getTranslation() + "\n");
                    }
                    if (listener != null) {
                        listener.onSuccess(stringBuffer.toString());
                    }
                }
            }

            @Override
            public void onFail(BaseBean<TranslateBean> result) {
                if (listener != null) {
                    listener.onException();
                }
            }

            @Override
            public void onNetError(Throwable e) {
                if (listener != null) {
                    listener.onException();
                }
            }
        });
    }


    /**
     * test excel文件下载
     */
    private void DownloadExcelHtml(FileOCRExcelResultBean bean) {
        // Downloads the html preview first, then replaces the bean's html field with the local
        // path before fetching the xls.
        final String excelSavePath = FileCommonUtils.getRootFilePath();//保存的路径

        final String excelSaveName = MyApplication.getInstance().getString(R.string.app_name) + TimeUtil.getStringDateFile() + ".html";//保存的文件名
        // No progress is reported during this html step.
        DownloadUtil.get().download(mContext, bean.getHtml(), excelSavePath, excelSaveName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                bean.setHtml(excelSavePath + excelSaveName);
                DownloadExcelPath(bean);

            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * excel文件下载
     */
    private void DownloadExcelPath(FileOCRExcelResultBean fileOCRExcelResultBean) {
        final String excelSavePath = FileCommonUtils.getRootFilePath();//保存的路径

        // The html and xls names come from separate timestamp calls, and their extensions keep
        // them distinct even when the timestamps match.
        final String excelSaveName = MyApplication.getInstance().getString(R.string.app_name) + TimeUtil.getStringDateFile() + ".xls";//保存的文件名
        DownloadUtil.get().download(mContext, fileOCRExcelResultBean.getFilepath(), excelSavePath, excelSaveName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                if (listener != null) {
                    // Reports progress 1, then hands over the bean with local paths in both html
                    // and filepath. Nothing is reported when the listener is null.
                    listener.onProgress(1);
                    fileOCRExcelResultBean.setFilepath(excelSavePath + excelSaveName);
                    listener.onSuccess(fileOCRExcelResultBean);
                }
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * 拍照翻译
     *
     * @param fromLanguage
     * @param toLanguage
     */
    public void getTranslateImgCompress(FileItemTableModel itemTableModel, String fileName, String fromLanguage, String toLanguage) {
        // Compresses synchronously on the caller's thread, overwrites fileName with the result and
        // then uploads it. A compression failure is only printed.
        try {
            List<File> list = Luban.with(mContext)
                    .load(fileName)
                    .ignoreBy(300)
                    .setTargetDir(FileCommonUtils.getAbsolutePath(itemTableModel))
                    .get();

            if (!TextUtils.isEmpty(list.get(0).getPath())) {
                FileCommonUtils.saveBitmapToGallery(fileName, BitmapFactory.decodeFile(list.get(0).getPath()));
                getImgTranslateTextRequest(fileName, fromLanguage, toLanguage);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片翻译
     *
     * @param files
     * @param from
     * @param to
     */
    private void getImgTranslateTextRequest(String files, String from, String to) {
        // Also sends the JWT. The language codes come from BaseConstant, not Constant as in text
        // translation.
        String soft = AppKitUtil.getAppMetaData(mContext, "SOFT");
        String jwt = FufeiCommonDataUtil.getJWT(mContext);
        // The sign is the MD5 of soft, then the compressed file's MD5, then the constant.
        String sign = MD5ToolsUtil.getMD5(soft + MD5ToolsUtil.getFileMD5(new File(files)) + "YOUR_SIGN_SECRET");

        RequestBody softBody = RequestBody.create(null, soft);
        RequestBody softToken = RequestBody.create(null, jwt);
        RequestBody tokenBody = RequestBody.create(null, sign);
        RequestBody fromBody = RequestBody.create(null, BaseConstant.getLanguageType(from));
        RequestBody toBody = RequestBody.create(null, BaseConstant.getLanguageType(to));

        Map parts = new HashMap();
        parts.put("soft", softBody);
        parts.put("jwt", softToken);
        parts.put("sign", tokenBody);
        parts.put("from", fromBody);
        parts.put("to", toBody);

        // The compressed file travels as the multipart file part next to the text parts.
        Cb_NetApi.imgTranslate(okHttpApi, parts, new File(files), new NetWorkListener<BaseBean<ImgTranslateBean>>() {
            @Override
            public void onSucc(BaseBean<ImgTranslateBean> result) {
                if (result == null || result.getData() == null) {
                    if (listener != null) {
                        listener.onFail();
                    }
                } else {
                    if (listener != null) {
                        listener.onSuccess(result.getData());
                    }
                }
            }

            @Override
            public void onFail(BaseBean<ImgTranslateBean> result) {
                if (listener != null) {
                    listener.onFail();
                }
            }

            // Network errors surface as onFail in this method.
            @Override
            public void onNetError(Throwable e) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }


    /**
     * 文字转语音
     *
     * @param text
     * @param fromLanguage
     */
    public void getTextToVoice(String text, String fromLanguage) {
        // Empty text returns without any callback.
        if (TextUtils.isEmpty(text)) return;

        Map map = new HashMap();
        String soft = AppKitUtil.getAppMetaData(mContext, "SOFT");
        String vioce_type;
        // Only the exact string "中文" selects the first voice type; any other language gets the
        // second.
        if (fromLanguage.equals("中文")) {
            vioce_type = "BV011_streaming";
        } else {
            vioce_type = "BV027_streaming";
        }
        map.put("soft", soft);
        map.put("text", text);
        map.put("voice", "other");
        map.put("voice_type", vioce_type);
        map.put("style_name", "happy");
        // The sign concatenates soft, text, "other" and the voice type in that order. It must
        // follow the same order as the values sent.
        map.put("sign", MD5ToolsUtil.getMD5(soft + text + "other" + vioce_type + "YOUR_SIGN_SECRET"));
        map.put("encoding", "mp3");

        Cb_NetApi.getTextToVoice(okHttpApi, map, new NetWorkListener<BaseBean<TextVoiceBean>>() {
            @Override
            public void onSucc(BaseBean<TextVoiceBean> result) {
                if (result == null || result.getData() == null) {
                    if (listener != null) {
                        listener.onFail();
                    }
                } else {
                    if (listener != null) {
                        listener.onSuccess(result.getData());
                    }
                }
            }

            @Override
            public void onFail(BaseBean<TextVoiceBean> result) {
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onNetError(Throwable e) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /***
     * 文件翻译
     * @param context
     * @param fileName
     * @param languageCode
     * @param allLanguageCode
     */
    public void getFileTranslate(Context context, String fileName, String languageCode, String allLanguageCode) {
        /*创建RequestBody 这个方法源码中 如果不是文件 第一个参数可传null*/
        String sign = MD5ToolsUtil.getMD5(MD5ToolsUtil.getFileMD5(new File(fileName)) + "YOUR_SIGN_SECRET");
        // Device id goes in "mn" and the JWT in "jwt"; the sign covers only the file MD5 plus the
        // constant.
        Map parts = new HashMap();
        RequestBody jwtBody = RequestBody.create(null, FufeiCommonDataUtil.getJWT(context));
        RequestBody mnBody = RequestBody.create(null, DeviceUtils.getDeviceId(context));
        RequestBody signBody = RequestBody.create(null, sign);
        RequestBody fromBody = RequestBody.create(null, Constant.getLanguageType(languageCode));
        RequestBody toBody = RequestBody.create(null, Constant.getLanguageType(allLanguageCode));
        parts.put("jwt", jwtBody);
        parts.put("mn", mnBody);
        parts.put("sign", signBody);
        parts.put("from", fromBody);
        parts.put("to", toBody);
        // Takes the text after the last dot, so "docs/report.docx" gives "docx". A name with no
        // dot yields the whole name, because -1 + 1 is 0.
        String fileTypeName = fileName.substring(fileName.lastIndexOf(".") + 1);
        parts.put("input_format", RequestBody.create(null, fileTypeName));
        // Input and output formats are the same, so the translated file keeps the source's type.
        parts.put("output_formats", RequestBody.create(null, fileTypeName));

        Cb_NetApi.getFileTranslate(okHttpApi, parts, new File(fileName), new NetWorkListener<BaseBean<FileTranslateBean>>() {
            @Override
            public void onSucc(BaseBean<FileTranslateBean> result) {
                // Once stopped, even a valid job id is dropped without notifying the listener.
                if(isStopFlag){
                    return;
                }

                // An id of 0 means no job was created, and then the listener gets onFail.
                if (result != null && result.getData() != null && result.getData().getId() != 0) {
                    // Resets the poll counter, so every new job gets its full quota of pending
                    // answers.
                    countNum = 0;
                    getFileTranslateResult(context, result.getData().getId(), fileTypeName);
                } else if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onFail(BaseBean<FileTranslateBean> result) {
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onNetError(Throwable e) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * Polls one job by id. The file suffix travels through every poll so the download can name the
     * result and choose the html preview path.
     */
    public void getFileTranslateResult(Context context, int fileId, String fileTypeSuffix) {
        Map map = new HashMap<>();
        map.put("jwt", FufeiCommonDataUtil.getJWT(context));
        map.put("mn", DeviceUtils.getDeviceId(context));
        map.put("id", fileId + "");

        Cb_NetApi.getFileTranslateResult(okHttpApi, map, new NetWorkListener<BaseBean<FileTranslateResultBean>>() {
            @Override
            public void onSucc(BaseBean<FileTranslateResultBean> result) {
                // A response without data produces no listener callback.
                if (result != null && result.getData() != null) {

                    if(isStopFlag){
                        return;
                    }

                    FileTranslateResultBean fileTranslateResultBean = result.getData();
                    if (listener != null) {
                        if (fileTranslateResultBean.getStatus() == 0) {
                            // Status 0 means the job is still pending, so this re-polls every 3000
                            // ms. countNum has already been incremented when each answer arrives,
                            // so answers at 0 to 5 each schedule another poll. The seventh pending
                            // answer fails, after about 18 s of delays. countNum is not reset
                            // here; getFileTranslate resets it when a new job is created.
                            if (countNum > 5) {
                                listener.onFail();
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //递归
                                        getFileTranslateResult(context, fileId, fileTypeSuffix);
                                        countNum++;
                                    }
                                }, 3000);
                            }
                        } else if (fileTranslateResultBean.getStatus() == 1) {
                            // Status 1 is the finished state. If the result URL is empty, or the
                            // stop flag is set, no callback happens.
                            if(!TextUtils.isEmpty(fileTranslateResultBean.getResult_url()) && !isStopFlag){
                                DownloadTranslateFile(fileTranslateResultBean.getResult_url(), fileTypeSuffix, fileTranslateResultBean);
                            }
                        } else {
                            // Any status other than 0 or 1 ends the job with onFail.
                            listener.onFail();
                        }
                    }
                }
            }

            @Override
            public void onFail(BaseBean<FileTranslateResultBean> result) {
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onNetError(Throwable e) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /*翻译文件下载*/
    private void DownloadTranslateFile(String resultUrl, String fileTypeName, FileTranslateResultBean fileTranslateResultBean) {

        // Checked again here because a stop can arrive between the poll and the download.
        if(isStopFlag){
            return;
        }

        String fileSavePath = FileCommonUtils.getRootFilePath();
        // Names the file from a string resource, the current milliseconds and the original suffix,
        // keeping the source type.
        String fileSaveName = MyApplication.getInstance().getString(R.string.str_file_translate) + System.currentTimeMillis() + "." + fileTypeName;
        DownloadUtil.get().download(mContext, resultUrl, fileSavePath, fileSaveName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // doc and docx results also fetch an html preview, and the listener then gets the
                // bean. Other types deliver just the local path string.
                if (fileTypeName.equalsIgnoreCase("docx") || fileTypeName.equalsIgnoreCase("doc")) {
                    DownloadTranslateHtml(fileSavePath + fileSaveName, fileTranslateResultBean);

                } else {
                    listener.onSuccess(fileSavePath + fileSaveName);
                }
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * Fetches the preview_url html, then rewrites preview_url and result_url to local paths, so
     * the listener's bean points only to downloaded files.
     */
    private void DownloadTranslateHtml(String path, FileTranslateResultBean data) {

        if(isStopFlag){
            return;
        }

        String fileSavePath = FileCommonUtils.getRootFilePath();
        String fileSaveName = MyApplication.getInstance().getString(R.string.str_file_translate) + System.currentTimeMillis() + ".html";
        DownloadUtil.get().download(mContext, data.getPreview_url(), fileSavePath, fileSaveName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                data.setPreview_url(fileSavePath + fileSaveName);
                data.setResult_url(path);

                listener.onSuccess(data);
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * 阴影处理
     */
    public void setImageShadow(Context context, String img) {
        // The sign is the MD5 of soft, then the image file's MD5, then the constant. The image is
        // sent as Base64.
        Map map = new HashMap();
        String soft = AppKitUtil.getAppMetaData(context, "SOFT");
        String imgBase64 = MD5ToolsUtil.imageToBase64(img);
        String sign = MD5ToolsUtil.getMD5(soft + MD5ToolsUtil.getFileMD5(new File(img)) + "YOUR_SIGN_SECRET");
        map.put("soft", soft);
        map.put("image_base64", imgBase64);
        map.put("sign", sign);

        Cb_NetApi.getImageShadow(okHttpApi, map, 0, new NetWorkListener<BaseBean<ShadowBean>>() {
            @Override
            public void onSucc(BaseBean<ShadowBean> result) {
                // A response without an id produces no callback. A valid id moves on to the result
                // check.
                if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getId())) {
                    getImageShadowCheck(context, result.getData().getId());
                }
            }

            @Override
            public void onFail(BaseBean<ShadowBean> result) {
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onNetError(Throwable e) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * The sign here covers soft, the job id and the constant, because the check carries no image.
     */
    private void getImageShadowCheck(Context context, String id) {
        Map map = new HashMap();
        String soft = AppKitUtil.getAppMetaData(context, "SOFT");
        String sign = MD5ToolsUtil.getMD5(soft + id + "YOUR_SIGN_SECRET");
        map.put("soft", soft);
        map.put("id", id);
        map.put("sign", sign);

        Cb_NetApi.getImageShadowCheck(okHttpApi, map, id, new NetWorkListener<BaseBean<ShadowResultBean>>() {
            @Override
            public void onSucc(BaseBean<ShadowResultBean> result) {
                // Only code 200 counts as done, and the listener gets the result data; any other
                // code in a success response is reported as onFail.
                if (result.getCode() == 200) {
                    Log.e("test","======111111111111111==============");
                    listener.onSuccess(result.getData());
                } else {
                    Log.e("test","======2222222222222==============");
                    listener.onFail();
                }
            }

            @Override
            public void onFail(BaseBean<ShadowResultBean> result) {
                Log.e("test","======33333333333==============");
                // A failed check retries after 100 ms with the same id. No counter limits these
                // retries, unlike the file translation polling.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("test","======00000000000==============");
                        getImageShadowCheck(context, id);
                    }
                }, 100);
            }

            @Override
            public void onNetError(Throwable e) {
            }
        });
    }
}
