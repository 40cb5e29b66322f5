/*
 * Runs one file translation request while showing a progress bar, then saves the result and opens
 * the detail screen. initView reads the file bean and language pair from the intent, starts a
 * timed handler loop that moves the bar from 1% toward 99%, and sends the request. On success the
 * handler jumps to 100%, a TranslateDb row is stored and the detail screen is opened with it,
 * while failures show a toast and close. The isFinish flag gates finish(): until a result arrives
 * or the user confirms, finishing asks for confirmation instead of closing.
 */
package com.jk.translation.excellent.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jk.translation.excellent.R;
import com.jk.translation.excellent.interfaces.OnResultListener;
import com.jk.translation.excellent.utils.GetOkHttpRequestUtil;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.bean.PDFAnalysisBean;
import com.braredor.common.dialog.CommonDialog;
import com.braredor.common.http.bean.FileTranslateResultBean;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.view.MyToolbar;
import com.braredor.common.weight.manager.TranslateManager;
import com.braredor.common.weight.model.TranslateDb;

/**
 * @description 文件翻译进度
 */
public class FileTranslateProgressActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_from_language)
    TextView tvFromLanguage;
    @BindView(R.id.tv_to_language)
    TextView tvToLanguage;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    PDFAnalysisBean pdfAnalysisBean;
    private String fromLanguage;
    private String toLanguage;
    /**
     * Shared by both handler cases. It starts at 1 so the bar shows 1% before the loop runs.
     */
    int countNum = 1;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each tick shows the current value, adds one and reschedules itself in 200 ms.
                // The loop stops once the value reaches 100 or the activity is finishing. Starting
                // 100 ms after initView, 99% shows at 100 + 98 × 200 = 19,700 ms; the next tick
                // sees 100 and stops, so the bar waits at 99% for the result.
                case 0:
                    if (!FileTranslateProgressActivity.this.isFinishing() && countNum < 100) {
                        progressBar.setProgress(countNum);
                        tvProgress.setText(countNum + "%");
                        countNum++;
                        sendEmptyMessageDelayed(0, 200);
                    }
                    break;
                // Sent on success. Setting countNum to 100 also keeps any pending tick of case 0
                // from advancing further.
                case 1:
                    countNum = 100;
                    progressBar.setProgress(countNum);
                    tvProgress.setText(countNum + "%");
                    break;
            }
        }
    };
    GetOkHttpRequestUtil getOkhttpRequestUtil;
    /**
     * True once a result or failure has arrived or the user has confirmed leaving; finish() reads
     * it.
     */
    boolean isFinish = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_translate_progress;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isImmersionBarEnabled = false;
        setToolbarUp(toolbar, getResources().getString(R.string.str_file_translate));
        progressBar.setProgress(countNum);
        tvProgress.setText(countNum + "%");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) return;
        pdfAnalysisBean = (PDFAnalysisBean) bundle.getSerializable("fileBean");
        fromLanguage = bundle.getString(Constant.TRANSLATED_FROM_LANGUAGE);
        toLanguage = bundle.getString(Constant.TRANSLATED_TO_LANGUAGE);
        tvFromLanguage.setText(fromLanguage);
        tvToLanguage.setText(toLanguage);
        if (pdfAnalysisBean != null) {
            if (!TextUtils.isEmpty(pdfAnalysisBean.getFileName())) {
                tvFileName.setText(pdfAnalysisBean.getFileName());
            }
            // Only a non-empty path starts the progress loop and the request. Otherwise the screen
            // stays at 1% with nothing sent.
            if (!TextUtils.isEmpty(pdfAnalysisBean.getFilePath())) {
                mHandler.sendEmptyMessageDelayed(0, 100);
                getFileTranslateRequest(pdfAnalysisBean.getFilePath());
            }
        }
        progressBar.setIndeterminate(false);
    }

    @Override
    public void initListener() {

    }

    private void getFileTranslateRequest(String filePathUrl) {
        // Each callback posts its work with runOnUiThread before touching views or finishing.
        getOkhttpRequestUtil = new GetOkHttpRequestUtil(this, okHttpApi, new OnResultListener() {
            @Override
            public void onSuccess(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessageDelayed(1, 100);
                        // The source path's suffix decides how the response is read. For doc or
                        // docx it must be a FileTranslateResultBean carrying result and preview
                        // URLs; for anything else it must be a String path, and the other type
                        // would make the cast throw. Example: "notes.DOCX" gives "DOCX", which
                        // matches docx ignoring case.
                        String fileSuffix = filePathUrl.substring(filePathUrl.
                                lastIndexOf(".") + 1);
                        TranslateDb translateDb = new TranslateDb();
                        // The source language is stored as afterLanguage and the target as
                        // beforeLanguage. The detail screen reads them back in the same crossed
                        // way.
                        translateDb.setAfterLanguage(fromLanguage);
                        translateDb.setBeforeLanguage(toLanguage);
                        translateDb.setFileType(2);
                        translateDb.setCreateTime(System.currentTimeMillis());
                        if (fileSuffix.equalsIgnoreCase("docx") || fileSuffix.equalsIgnoreCase("doc")) {
                            FileTranslateResultBean fileTranslateResultBean = (FileTranslateResultBean) response;
                            if (fileTranslateResultBean != null) {
                                translateDb.setFileTranslatePath(fileTranslateResultBean.getResult_url());
                                translateDb.setPreviewUrl(fileTranslateResultBean.getPreview_url());
                            }
                        } else {
                            translateDb.setFileTranslatePath((String) response);
                        }
                        // The row is stored before navigation, so it exists even though this
                        // screen closes right after.
                        TranslateManager.getInstance().insertOrReplace(translateDb);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("fileBean", translateDb);
                        StartActivityUtil.startActivity(mContext, FileTranslateDetailActivity.class, bundle);
                        // isFinish is set before finish() so the override closes directly instead
                        // of asking for confirmation.
                        isFinish = true;
                        finish();
                    }
                });

            }

            @Override
            public void onException() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toast(getResources().getString(R.string.str_translate_fail_tips));
                        isFinish = true;
                        finish();
                    }
                });
            }

            @Override
            public void onFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isFinish = true;
                        ToastUtil.toast(getResources().getString(R.string.str_translate_fail_tips));
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(int progress) {

            }
        });
        // Sends the request; the listener above receives the outcome.
        getOkhttpRequestUtil.getFileTranslate(this, filePathUrl, fromLanguage, toLanguage);
    }


    /**
     * Every call to finish on this activity passes through this gate. With isFinish set, it flags
     * the request to stop, drops all pending handler messages so the progress loop ends, and
     * closes. Otherwise it shows a confirm dialog; confirming sets the flag and calls finish
     * again, which then takes the first branch. Declining leaves the translation running.
     */
    @Override
    public void finish() {
        if (isFinish) {
            if (getOkhttpRequestUtil != null) {
                getOkhttpRequestUtil.setStopHttpRequest(true);
            }
            mHandler.removeCallbacksAndMessages(null);
            super.finish();
        } else {
            CommonDialog commonDelDialog = new CommonDialog(this, getResources().getString(R.string.str_finish_translate_title), new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        isFinish = true;
                        finish();
                    }
                }
            });
            commonDelDialog.setTitle(getResources().getString(R.string.str_finish_translate_tips));
            commonDelDialog.show();
        }
    }

}
