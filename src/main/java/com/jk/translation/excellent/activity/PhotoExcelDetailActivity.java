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

import butterknife.BindView;

import com.jk.translation.excellent.R;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.CommonDialogUtil;
import com.braredor.common.utils.FileTypeSharePopupUtils;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.model.ExtensionFieldBean;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;

import java.io.File;

/**
 * Excel处理界面
 */
public class PhotoExcelDetailActivity extends BaseActivity {

    /**
     * 文件的总数据模型
     */
    private GeneralTableModel generalTableModel;

    /**
     * The first entry of the model's file list, set in initData; the rename callback reads the
     * list directly instead of this field.
     */
    FileItemTableModel fileItemTableModel;


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_share_file)
    CustomTextView tvShareFile;


    @Override
    public void initView(Bundle savedInstanceState) {
        // Set before the bundle check, so it applies even when the activity starts without the
        // extra.
        isImmersionBarEnabled = false;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the "bundle" extra the model stays null. initData then loads nothing, and the
        // rename click and onVip return without acting.
        if (bundle == null) {
            return;
        }
        generalTableModel = (GeneralTableModel) bundle.getSerializable("filePictureList");
        // An empty name leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(generalTableModel.getFileName())) {
            tvCenterText.setText(generalTableModel.getFileName());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_excel_detail;
    }

    @Override
    public void initData() {
        // The WebView is configured before any URL is loaded, so the client and settings apply to
        // the first page.
        initWebView();
        if (generalTableModel != null) {//绘制数据
            // Only index 0 is used; any other files in the list are not shown on this screen.
            if (generalTableModel.getFileItemTableModelList() != null && generalTableModel.getFileItemTableModelList().get(0) != null) {
                //只取第一个文件进行展示
                fileItemTableModel = generalTableModel.getFileItemTableModelList().get(0);
                if (fileItemTableModel != null && fileItemTableModel.getExtensionFieldBean() != null) {
                    ExtensionFieldBean extensionFieldBean = fileItemTableModel.getExtensionFieldBean();
                    if (!TextUtils.isEmpty(extensionFieldBean.getOriginalStr())) {
                        webView.loadUrl("file://" + extensionFieldBean.getOriginalStr());
                    }
                }
            }
        }
    }

    @Override
    public void initListener() {
        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden finish, so the go-back-main event is posted.
                finish();
            }
        });
        //点击重命名
        tvCenterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (generalTableModel == null) {
                    return;
                }
                // The callback receives the entered name; the title, the file on disk, the item
                // table and then the main table are updated in that order.
                CommonDialogUtil.getInstance().editFileName(PhotoExcelDetailActivity.this, generalTableModel.getFileName(), new CommonDialogUtil.onChangeFileNameListener() {
                    @Override
                    public void onChangeFileNameSuccess(String dialogFileName) {
                        //点击确定后刷新界面
                        tvCenterText.setText(dialogFileName);
                        // The file that is moved is the one at targetStr, not the originalStr file
                        // shown in the WebView.
                        String fileOriginalPath = generalTableModel.getFileItemTableModelList().get(0).getExtensionFieldBean().getTargetStr();
                        //修改文件名称
                        String fileTargetPath = FileCommonUtils.getRootFilePath() + dialogFileName + ".xls";
                        // For the name "Budget" the new path is the root path plus "Budget.xls".
                        // If no file exists at the old path, the move is skipped, but the name is
                        // still saved below.
                        if (new File(fileOriginalPath).exists()) {
                            //执行修改文件名称
                            boolean isSuccess = FileCommonUtils.changeFileName(new File(fileOriginalPath), new File(fileTargetPath));
                            // Only a successful move rewrites targetStr and the item row; a failed
                            // move leaves the stored path unchanged.
                            if (isSuccess) {
                                //修改新地址
                                generalTableModel.getFileItemTableModelList().get(0).getExtensionFieldBean().setTargetStr(fileTargetPath);
                                //修改二级表分享地址
                                FileOperationController.getInstance().updateFileModelTable(generalTableModel.getFileItemTableModelList().get(0));
                            }
                        }
                        //修改名称
                        generalTableModel.setFileName(dialogFileName);
                        //修改主表文件名
                        FileOperationController.getInstance().updateGeneralTable(generalTableModel);
                    }
                });
            }
        });
        //分享文件，非VIP时先处理VIP登录
        tvShareFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isVipIntercept returns false, the whole model is exported at once;
                // otherwise the base activity's dealVipLogin runs instead.
                if (!isVipIntercept()) {
                    FileTypeSharePopupUtils.getInstance().exportFile(PhotoExcelDetailActivity.this, generalTableModel);
                } else {
                    dealVipLogin();
                }
            }
        });

    }

    /**
     * Runs the export that the share click skipped when intercepted; the null check covers a
     * screen opened without a model.
     */
    @Override
    public void onVip() {
        super.onVip();
        if (generalTableModel!=null) {
            FileTypeSharePopupUtils.getInstance().exportFile(this, generalTableModel);
        }
    }

    /**
     * ----初始化webview
     */
    private void initWebView() {
        // The client is set first so that link loads go through mWebViewClient, which already
        // exists because field initializers run at construction.
        webView.setWebViewClient(mWebViewClient);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setDomStorageEnabled(true);
        // 是否允许JS执行
        settings.setJavaScriptEnabled(true);
        // 定位参数
        settings.setGeolocationEnabled(true);
        // 增加缩放，该功能使实际显示内容跟手机屏幕宽度一致
        settings.setUseWideViewPort(true);
        // 自动宽度
        settings.setLoadWithOverviewMode(false);
        // 支持放大缩小
        settings.setSupportZoom(true);
        // 显示缩放按钮
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        //优先使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //允许读取本地文件
        settings.setAllowFileAccess(true);
        // 允许JS自动打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
// 设置在h5页面中同时使用http和https
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Scroll bars are placed inside the content and then both directions are turned off, so
        // none are drawn over the page.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    /**
     * Built when the activity object is constructed, so it is ready before initWebView runs.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link is loaded again in this same WebView; returning true marks the URL as
            // handled, so no other app is asked to open it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            Log.i("Info", "BaseWebActivity onPageStarted");
        }
    };


    @Override
    protected void onDestroy() {
        // Loading is stopped, child views removed and the client detached before destroy, and all
        // of this happens before super.onDestroy.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.setWebViewClient(null);
            // CookieSyncManager.getInstance throws IllegalStateException when createInstance was
            // never called, so that failure is only printed and destroy still runs.
            try {
                CookieSyncManager.getInstance().stopSync();
            } catch (Exception e) {
                e.printStackTrace();
            }
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        //通知返回首页
        EvenBusUtil.instance().postEventMesage(Constant.EVENT_GO_BACK_MAIN);
        // The event is posted before super.finish, so listeners receive it on each exit through
        // finish, including the back icon.
        super.finish();
    }
}
