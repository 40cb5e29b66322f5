/*
 * Produces the processed output image for each item in a batch of FileItemTableModel entries whose
 * output file does not exist yet. Constructing an instance starts the work at once:
 * dealImageShadowRequestHttp counts the missing outputs, then setImageShadow uploads each item's
 * original image. getImageShadowCheck polls the server with the returned id until the result image
 * arrives, and setImageShadowDefault writes a locally filtered image when the remote path fails.
 * Each finished item raises successCountNum and advances the optional progress dialog, and the
 * listener is notified when the count reaches requestCountNum. imageShadowMap and preLoadMap carry
 * per-id state between these asynchronous callbacks.
 */
package com.jk.translation.excellent.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jk.camera.MyExecutor;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.interfaces.OnResultListener;
import com.braredor.common.bean.ShadowBean;
import com.braredor.common.bean.ShadowResultBean;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.http.Cb_NetApi;
import com.braredor.common.http.OkHttpApi;
import com.braredor.common.http.OkHttpService;
import com.braredor.common.http.bean.BaseBean;
import com.braredor.common.http.util.NetWorkListener;
import com.braredor.common.utils.AppKitUtil;
import com.braredor.common.utils.BitmapUtil;
import com.braredor.common.utils.MD5ToolsUtil;
import com.braredor.common.utils.UiUtils;
import com.braredor.common.weight.model.FileItemTableModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 对图片添加阴影的类
 * */
public class ImageShadowRequestUtil {
    private OkHttpApi okHttpApi;
    private OnResultListener listener;
    private Context mContext;
    private List<FileItemTableModel> fileItemTableModelList;
    /**
     * Number of items whose output file was missing at construction; the batch counts as done when
     * successCountNum equals it.
     */
    private int requestCountNum = 0;
    /**
     * Counts finished items, not only successful ones: upload network errors and failures without
     * data also add one, so the batch can still complete.
     */
    private int successCountNum = 0;
    /**
     * Optional sink for timestamped progress lines; the progress-dialog constructor leaves it
     * null.
     */
    private isShowHttpLog isShowHttpLog;
    /**
     * Scratch references rewritten on every loop step or fallback call, not per-request state.
     */
    private FileItemTableModel fileItemTableModel, fileItemTableModel1;
    /**
     * Maps the server id returned by an upload to the item's list index; it is filled before
     * polling starts, and the check and the fallback read it to find which item a result belongs
     * to.
     */
    private HashMap<String, Integer> imageShadowMap = new HashMap<>();
    private int currentIndex;
    /**
     * Counts how many times each id has been answered with code 102 (still processing), to cap
     * polling.
     */
    private HashMap<String, Integer> preLoadMap = new HashMap<>();
    private boolean isShowProgress = false;
    /**
     * Created only when showProgress is set and at least one output is missing; every other path
     * checks it for null.
     */
    ProgressDialog proDialog;


    /**
     * This constructor leaves isShowProgress false, so no dialog appears and progress shows only
     * through the log callback; requests start before it returns, so both callbacks must be ready
     * when passed.
     */
    public ImageShadowRequestUtil(Context context, List<FileItemTableModel> list, OnResultListener listener, isShowHttpLog isShowHttpLog) {
        mContext = context;
        fileItemTableModelList = list;
        this.listener = listener;
        this.isShowHttpLog = isShowHttpLog;
        okHttpApi = OkHttpService.getInstance().apiImageShadowService(context);
        dealImageShadowRequestHttp();
    }

    public ImageShadowRequestUtil(Context context, List<FileItemTableModel> list, boolean showProgress, OnResultListener listener) {
        mContext = context;
        fileItemTableModelList = list;
        this.isShowProgress = showProgress;
        this.listener = listener;
        okHttpApi = OkHttpService.getInstance().apiImageShadowService(context);
        //处理逻辑
        dealImageShadowRequestHttp();
    }

    /**
     * The output path joins the item's folder with the file name for its selected filter, while
     * uploads read the name for index 0, the original image. Counting runs first so the dialog
     * maximum and the completion target are fixed before the first request starts.
     */
    private void dealImageShadowRequestHttp() {
        //进度条是下载个数的格式
        for (int m = 0; m < fileItemTableModelList.size(); m++) {
            FileItemTableModel model = fileItemTableModelList.get(m);
            if (model != null) {
                String filePath = FileCommonUtils.getAbsolutePath(model) + FileCommonUtils.getFileName(model.getExtensionFieldBean().getFilterSelectedPos());
                File file = new File(filePath);
                if (!file.exists()) {
                    requestCountNum++;
                }
            }
        }
        if (isShowProgress && requestCountNum > 0) {
            proDialog = new ProgressDialog(mContext, 5);
            proDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            proDialog.setProgressDrawable(mContext.getDrawable(R.drawable.circular_progress_dialog));
            proDialog.setTitle(mContext.getResources().getString(R.string.str_loading_text));
            proDialog.setProgress(0);
            // Progress counts finished items: for example, 3 missing outputs give a 0 to 3 bar
            // that each completion advances by one.
            proDialog.setMax(requestCountNum);
            proDialog.show();
        }
        if (requestCountNum > 0) {
            // Every non-null item whose output does not exist yet is uploaded here.
            for (int n = 0; n < fileItemTableModelList.size(); n++) {
                fileItemTableModel = fileItemTableModelList.get(n);
                if (fileItemTableModel == null) {
                    continue;
                }
                // Uses the same existence test as the counting pass, so, if no file changes
                // between passes, exactly requestCountNum uploads start.
                if (new File(FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(fileItemTableModel.getExtensionFieldBean().getFilterSelectedPos())).exists()) {
                    continue;
                }
                String filePath = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(0);
                setImageShadow(mContext, n, filePath);
            }
        } else {
            if (proDialog != null) {
                proDialog.dismiss();
            }
            // Nothing to produce, so the listener gets an empty string straight away, inside the
            // constructor call.
            if (listener != null) {
                listener.onSuccess("");
            }
        }

    }

    /**
     * 获取图片阴影
     */
    public void setImageShadow(Context context, int index, String filePath) {
        BitmapUtil.getCompressPath(filePath, 2000);
        Map<String, String> params = new HashMap<>();
        String soft = AppKitUtil.getAppMetaData(context, "SOFT");
        String imageBase64 = MD5ToolsUtil.imageToBase64(filePath);
        // The sign is the MD5 of the SOFT metadata value, the MD5 of this file and a fixed key,
        // joined in that order; getImageShadowCheck signs with the id in place of the file hash.
        String sign = MD5ToolsUtil.getMD5(soft + MD5ToolsUtil.getFileMD5(new File(filePath)) + "YOUR_SIGN_KEY");
        params.put("soft", soft);
        params.put("image_base64", imageBase64);
        params.put("sign", sign);
        if (isShowHttpLog != null) {
            isShowHttpLog.onShowLog(DateUtil.getStringDateFile() + "开始上传");
        }
        // The callbacks below capture index, which ties each reply to its list position.
        Cb_NetApi.getImageShadow(okHttpApi, params, index, new NetWorkListener<BaseBean<ShadowBean>>() {
            @Override
            public void onSucc(BaseBean<ShadowBean> data) {
                // Only a reply with a non-empty id moves on; the id is stored in imageShadowMap
                // before polling so later lookups by id find it.
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getId())) {
                    imageShadowMap.put(data.getData().getId(), index);
                    if (isShowHttpLog != null) {
                        isShowHttpLog.onShowLog(DateUtil.getStringDateFile() + "===上传成功=id==" + data.getData().getId());
                    }
                    getImageShadowCheck(context, data.getData().getId());
                }
            }

            @Override
            public void onNetError(Throwable msg) {
                // A failed upload still counts as finished, with no output written, so the batch
                // can reach requestCountNum.
                successCountNum++;
                if (isShowHttpLog != null) {
                    isShowHttpLog.onShowLog(DateUtil.getStringDateFile() + "===上传异常" + index);
                }
                if (proDialog != null) {
                    proDialog.setProgress(successCountNum);
                }
                if (listener != null && successCountNum == requestCountNum) {
                    if (proDialog != null) {
                        proDialog.dismiss();
                    }
                    listener.onSuccess("");
                }
            }

            @Override
            public void onFail(BaseBean<ShadowBean> msg) {
                if (isShowHttpLog != null) {
                    isShowHttpLog.onShowLog(DateUtil.getStringDateFile() + "===上传失败" + index);
                }
                // When the failure carries data, its getIndex() picks the item for the local
                // fallback, which gets an empty id so it uses that index instead of a map lookup;
                // otherwise the item is only counted.
                if (msg != null && msg.getData() != null) {
                    setImageShadowDefault("", msg.getData().getIndex());
                } else {
                    successCountNum++;
                    if (proDialog != null) {
                        proDialog.setProgress(successCountNum);
                    }
                    if (listener != null && successCountNum == requestCountNum) {
                        if (proDialog != null) {
                            proDialog.dismiss();
                        }
                        listener.onSuccess("");
                    }
                }
            }
        });
    }

    /**
     * Asks the server for the result of an earlier upload by id. A 102 reply reschedules this same
     * call, and every other outcome either saves the returned image or hands the item to
     * setImageShadowDefault.
     */
    private void getImageShadowCheck(Context context, String id) {
        Map<String, String> params = new HashMap<>();

        String soft = AppKitUtil.getAppMetaData(context, "SOFT");

        String sign = MD5ToolsUtil.getMD5(soft + id + "YOUR_SIGN_KEY");
        params.put("soft", soft);
        params.put("id", id);
        params.put("sign", sign);
        Cb_NetApi.getImageShadowCheck(okHttpApi, params, id, new NetWorkListener<BaseBean<ShadowResultBean>>() {
            @Override
            public void onSucc(BaseBean<ShadowResultBean> data) {
                boolean saved = false;
                if (data.getCode() == 200) {
                    if (data.getData() != null) {
                        if (isShowHttpLog != null) {
                            isShowHttpLog.onShowLog(DateUtil.getStringDateFile() + "===图片" + id + "===200==");
                        }
                        // The list index is looked up by the reply's image id, a key that
                        // setImageShadow put into imageShadowMap.
                        int imgIndex = imageShadowMap.get(data.getData().getImgId());
                        FileItemTableModel item = fileItemTableModelList.get(imgIndex);
                        if (item != null) {
                            String path = FileCommonUtils.getAbsolutePath(item) + FileCommonUtils.getFileName(item.getExtensionFieldBean().getFilterSelectedPos());
                            Bitmap bitmapS = UiUtils.setImageShadow(data.getData().getImage_base64());
                            if (bitmapS != null) {
                                FileCommonUtils.saveBitmapToGallery(path, bitmapS);
                                // Counted here when the returned Base64 decodes to a bitmap;
                                // otherwise the local fallback runs.
                                successCountNum++;
                                saved = true;
                            }
                        }
                    }
                }
                // The fallback does its own counting, progress and listener call, so returning
                // here keeps the item from being counted twice.
                if (!saved) {
                    setImageShadowDefault(id, 0);
                    return;
                }
                if (proDialog != null) {
                    proDialog.setProgress(successCountNum);
                }
                if (listener != null && successCountNum == requestCountNum) {
                    if (proDialog != null) {
                        proDialog.dismiss();
                    }
                    // Only this path hands the listener the result bean; every other completion
                    // passes an empty string.
                    listener.onSuccess(data.getData());
                }
            }

            @Override
            public void onNetError(Throwable msg) {
                if (isShowHttpLog != null) {
                    isShowHttpLog.onShowLog(DateUtil.getStringDateFile() + "===图片" + id + "==onNetError==");
                }
                setImageShadowDefault(id, 0);
            }

            @Override
            public void onFail(BaseBean<ShadowResultBean> msg) {
                // Code 102 means the server is still working on the image; any other failure code
                // goes straight to the fallback.
                if (msg.getCode() == 102) {
                    //轮循，图片正在提取阴影
                    Integer preLoadCount = preLoadMap.get(id);
                    int iPreLoadCount = preLoadCount == null ? 0 : preLoadCount;
                    iPreLoadCount++;
                    preLoadMap.put(id, iPreLoadCount);
                    if (isShowHttpLog != null) {
                        isShowHttpLog.onShowLog(DateUtil.getStringDateFile() + "===图片" + id + "==102=====preLoadCount" + iPreLoadCount);
                    }
                    // The count is raised before this test, so the first 102 gives 1 and at most
                    // 49 re-checks are scheduled; the 50th 102 gives up and falls back.
                    if (iPreLoadCount < 50) {
                        // Each retry sleeps 100 ms inside a task given to MyExecutor, so 49
                        // retries add about 4.9 s of waiting plus request time; an interrupt
                        // during the sleep becomes a RuntimeException and that retry never runs.
                        MyExecutor.INSTANCE.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    throw new RuntimeException(e);
                                }
                                getImageShadowCheck(context, id);
                            }
                        });
                    } else {
                        if (isShowHttpLog != null) {
                            isShowHttpLog.onShowLog(DateUtil.getStringDateFile() + "===图片" + id + "==102的轮询50次后==");
                        }

                        setImageShadowDefault(id, 0);
                    }
                } else {
                    if (isShowHttpLog != null) {
                        isShowHttpLog.onShowLog(DateUtil.getStringDateFile() + "===图片" + id + "==500=====");
                    }
                    setImageShadowDefault(id, 0);
                }
            }
        });
    }

    /**
     * Local fallback: decodes the item's original image, passes it to
     * PhotoFilterUtils.setPhotoFilter with argument 2 and saves the result to the output path. An
     * empty imgId means the caller already knows the list index; otherwise the index comes from
     * imageShadowMap. The item is counted only when both the decode and the filter return a
     * bitmap.
     */
    private void setImageShadowDefault(String imgId, int index) {
        if (TextUtils.isEmpty(imgId)) {
            currentIndex = index;
        } else {
            currentIndex = imageShadowMap.get(imgId);
        }

        fileItemTableModel1 = fileItemTableModelList.get(currentIndex);
        if (fileItemTableModel1 != null) {
            String path = FileCommonUtils.getAbsolutePath(fileItemTableModel1) + FileCommonUtils.getFileName(fileItemTableModel1.getExtensionFieldBean().getFilterSelectedPos());
            Bitmap bitmapS = BitmapFactory.decodeFile(FileCommonUtils.getAbsolutePath(fileItemTableModel1) + FileCommonUtils.getFileName(0));
            if (bitmapS != null) {
                Bitmap photoFilter = PhotoFilterUtils.setPhotoFilter(path, bitmapS, 2);
                if (photoFilter != null) {
                    FileCommonUtils.saveBitmapToGallery(path, photoFilter);
                    successCountNum++;
                    if (isShowHttpLog != null) {
                        isShowHttpLog.onShowLog(DateUtil.getStringDateFile() + "===设置" + currentIndex + "默认的特效");
                    }
                    if (proDialog != null) {
                        proDialog.setProgress(successCountNum);
                    }
                    if (listener != null && successCountNum == requestCountNum) {
                        if (proDialog != null) {
                            proDialog.dismiss();
                        }
                        listener.onSuccess("");
                    }
                }
            }
        }
    }

    /**
     * Receives each log line, already prefixed with DateUtil.getStringDateFile().
     */
    public interface isShowHttpLog {
        void onShowLog(String value);
    }
}
