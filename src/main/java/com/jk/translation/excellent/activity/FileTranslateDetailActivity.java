/*
 * Shows one saved file translation, taken from the TranslateDb passed under "fileBean" in the
 * launching intent's "bundle" extra, and picks one of three viewers from the result path's
 * extension. PDF results load into the PDF viewer, and txt results are read into a text view
 * inside the scroll view. Any other extension shows the stored preview file as HTML in a WebView
 * that is configured first. The back button closes the screen and the share button offers the
 * result path. onDestroy tears down the WebView before the base class cleans up.
 */
package com.jk.translation.excellent.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.jk.fufeicommon.dialog.FufeiCommonShareDialog;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.utils.TextUtil;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.weight.model.TranslateDb;

import java.io.File;

/**
 * @Description:文件翻译结果
 */
public class FileTranslateDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_input_out)
    TextView tvInputOut;
    @BindView(R.id.tv_from_language)
    TextView tvFromLanguage;
    @BindView(R.id.tv_to_language)
    TextView tvToLanguage;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_translate_text)
    TextView tvTranslateText;
    @BindView(R.id.webView)
    WebView webView;


    /**
     * Set once in initView. The share listener reads it later, so it stays null when the bundle or
     * its entry is missing.
     */
    TranslateDb translateDb;
    @Override
    public int getLayoutId() {
        return R.layout.activity_file_translate_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isImmersionBarEnabled = false;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle nothing is read or loaded, and the language and viewer views keep
        // what the layout gives them.
        if (bundle == null) return;
        translateDb = (TranslateDb) bundle.getSerializable("fileBean");
        if (translateDb != null) {
            // The after-language value goes to the from-language view and the before-language
            // value to the to-language view. The progress screen stores the source language as
            // after and the target as before, so the labels line up.
            if (!TextUtils.isEmpty(translateDb.getAfterLanguage())) {
                tvFromLanguage.setText(translateDb.getAfterLanguage());
            }
            if (!TextUtils.isEmpty(translateDb.getBeforeLanguage())) {
                tvToLanguage.setText(translateDb.getBeforeLanguage());
            }
            String resultUrl = translateDb.getFileTranslatePath();
            String previewUrl = translateDb.getPreviewUrl();
            if (!TextUtils.isEmpty(resultUrl)) {
                // The suffix is everything after the last dot: "/out/report.PDF" gives "PDF",
                // which matches pdf ignoring case. A path with no dot gives lastIndexOf -1, so the
                // whole path becomes the suffix and falls to the WebView branch.
                String fileSuffix = resultUrl.substring(resultUrl.
                        lastIndexOf(".") + 1);
                if (fileSuffix.equalsIgnoreCase("pdf")) {
                    scrollView.setVisibility(View.GONE);
                    webView.setVisibility(View.GONE);
                    pdfView.setVisibility(View.VISIBLE);
                    // Opens the file from local storage at the first page, scrolling vertically
                    // with swipe enabled. The path is read again from translateDb and is the same
                    // string as resultUrl.
                    pdfView.fromFile(new File(
                            translateDb.getFileTranslatePath()))
                            .defaultPage(0)
                            .swipeHorizontal(false)
                            .enableSwipe(true)
                            .load();
                } else if (fileSuffix.equalsIgnoreCase("txt")) {
                    scrollView.setVisibility(View.VISIBLE);
                    pdfView.setVisibility(View.GONE);
                    webView.setVisibility(View.GONE);
                    // Only the txt branch reads the result file itself as text.
                    getTranslateText(resultUrl);
                } else {
                    webView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    pdfView.setVisibility(View.GONE);
                    // The client and settings are applied before the load so the first page already
                    // uses them. This branch shows previewUrl, not resultUrl, and previewUrl is
                    // not checked for emptiness.
                    initWebView();
                    // The preview file's contents are passed in as an HTML string with a null base
                    // URL rather than loaded by URL.
                    webView.loadDataWithBaseURL(null, TextUtil.readTxt(previewUrl), "text/html", "utf-8", null);//加载需要显示的网页
                }

            }
        }
    }

    /**
     * Installed by initWebView. Loading the URL in the same view and returning true keeps link
     * clicks inside this WebView instead of handing them to another app.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        //在webview中显示网页
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);

            return true;

        }

        //在开始加载网页时会回调
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Only logs; no progress UI is driven from here.
            Log.i("Info", "BaseWebActivity onPageStarted");

        }



    };

    /**
     * File access stays off in all three forms, so the preview is shown from the string passed in
     * rather than from a file URL.
     */
    private void initWebView() {

        webView.setWebViewClient(mWebViewClient);

        WebSettings webSetting = webView.getSettings();

        webSetting.setAllowFileAccess(false);

        webSetting.setAllowFileAccessFromFileURLs(false);

        webSetting.setAllowUniversalAccessFromFileURLs(false);

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSetting.setUseWideViewPort(true);

        webSetting.setSupportMultipleWindows(false);


        // 允许混合内容,https页面中可以加载http资源
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webSetting.setDomStorageEnabled(true);

        webSetting.setJavaScriptEnabled(true);

        webSetting.setGeolocationEnabled(true);

        webSetting.setUseWideViewPort(true);

        webSetting.setLoadWithOverviewMode(false);

        webSetting.setSupportZoom(true);

        webSetting.setBuiltInZoomControls(true);

        // Pinch zoom works through the built-in controls while their on-screen buttons stay
        // hidden.
        webSetting.setDisplayZoomControls(false);


        // A cached copy is used whenever one exists, even if stale, and the network is tried only
        // when there is none.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSetting.setAllowFileAccess(false); // 设置不可访问本地文件

        webSetting.setJavaScriptCanOpenWindowsAutomatically(true); // 设置支持通过JS打开窗口

        webSetting.setLoadsImagesAutomatically(true); // 设置打开页面图片加载

        webSetting.setDefaultTextEncodingName("utf-8"); // 设置编码



        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Scrollbars are overlaid inside the content, and both directions are then turned off, so
        // none are drawn.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.setHorizontalScrollBarEnabled(false);

        webView.setVerticalScrollBarEnabled(false);




    }

    @Override
    public void initListener() {
        // Back closes only this screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvInputOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click. The file path is given only when a result
                // path exists, and the dialog is shown either way.
                FufeiCommonShareDialog fufeiCommonVershareDialog = new FufeiCommonShareDialog(mContext);
                if (translateDb != null && !TextUtils.isEmpty(translateDb.getFileTranslatePath())) {
                    fufeiCommonVershareDialog.setFilePath(translateDb.getFileTranslatePath());
                }
                fufeiCommonVershareDialog.show();
            }
        });
    }


    /**
     * Reads the whole result file through TextUtil.readTxt. An empty or null result leaves the
     * text view as laid out.
     */
    private void getTranslateText(String resultUrl) {
        String fileTranslateText = TextUtil.readTxt(resultUrl);
        if (!TextUtils.isEmpty(fileTranslateText)) {
            tvTranslateText.setText(fileTranslateText);
        }
    }


    @Override
    protected void onDestroy() {
        // The WebView is stopped, emptied and cut off from its client before destroy, so later
        // page events no longer reach mWebViewClient. Destroy runs before super.onDestroy.
        if (webView != null) {
            webView.stopLoading();

            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.setWebViewClient(null);


            try {
                // CookieSyncManager.getInstance throws IllegalStateException if createInstance was
                // never called, so the call is wrapped. Any exception is only printed and teardown
                // continues.
                CookieSyncManager.getInstance().stopSync();
            } catch (Exception e) {
                e.printStackTrace();

            }


            webView.destroy();
        }
        super.onDestroy();
    }
}
