/*
 * Shows a piece of text next to its machine translation, lets the user copy either one, and
 * exports the translation as a shareable file. The text, the two languages, a file model and a
 * picture index come from the launching bundle. Both text views first show the source text until
 * the translation request returns and replaces the lower one. Exporting is gated by a VIP check.
 * When the check passes, the file is built and shared at once; otherwise dealVipLogin runs, and
 * the onVip callback later shares the file.
 */
package com.jk.translation.excellent.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jk.fufeicommon.dialog.FufeiCommonShareDialog;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.interfaces.OnResultListener;
import com.jk.translation.excellent.utils.GetOkHttpRequestUtil;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.LoadingDialogUtil;
import com.braredor.common.utils.TextOrImageToWordUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.view.DrawableTextView;
import com.braredor.common.weight.FileTypeManager;
import com.braredor.common.weight.model.GeneralTableModel;

public class TextTranslateActivity extends BaseActivity {

    /**
     * Starts as an empty model so shareFile can still read a file type when the bundle gives none.
     */
    private GeneralTableModel generalTableModel = new GeneralTableModel();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_from_language)
    TextView tvFromLanguage;
    @BindView(R.id.iv_language_change)
    ImageView ivLanguageChange;
    @BindView(R.id.tv_to_language)
    TextView tvToLanguage;
    @BindView(R.id.iv_original_text_copy)
    ImageView ivOriginalTextCopy;
    @BindView(R.id.iv_translate_text_copy)
    ImageView ivTranslateTextCopy;
    @BindView(R.id.tv_original_text)
    TextView tvOriginalText;
    @BindView(R.id.tv_translate_text)
    TextView tvTranslateText;
    @BindView(R.id.tv_export_file)
    DrawableTextView tvExportFile;


    /**
     * 待翻译文字
     */
    String translateText;
    /**
     * 原文文字
     */
    String mFromText;
    /**
     * 翻译后文字
     */
    String mToText;

    /**
     * 翻译原始语言
     */
    String fromLanguage;
    /**
     * 翻译目标语言
     */
    String toLanguage;

    int languagePosition;

    /**
     * 被选中提取文字的照片的索引
     */
    int position;
    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a bundle all inputs stay null, and initData then sends a request with null text
        // and languages.
        if (bundle == null) {
            return;
        }
        isImmersionBarEnabled = false;
        generalTableModel = (GeneralTableModel)bundle.getSerializable("filePictureList");
        translateText = bundle.getString(Constant.FILE_TRANSLATED_TEXT);
        fromLanguage = bundle.getString(Constant.TRANSLATED_FROM_LANGUAGE);
        toLanguage = bundle.getString(Constant.TRANSLATED_TO_LANGUAGE);
        position = bundle.getInt(Constant.SELECTED_PICTURE_POSITION);
    }

    @Override
    public void initData() {
        // Both views show the source text at first. mToText therefore holds the untranslated text
        // until a translation succeeds.
        if (!TextUtils.isEmpty(translateText)){
            tvOriginalText.setText(translateText);
            tvTranslateText.setText(translateText);
            mFromText = tvOriginalText.getText().toString();
            mToText = tvTranslateText.getText().toString();
        }
        if (!TextUtils.isEmpty(fromLanguage)){
            tvFromLanguage.setText(fromLanguage);
        }
        if (!TextUtils.isEmpty(toLanguage)){
            tvToLanguage.setText(toLanguage);
        }
        // The request is sent even when the text is empty.
        getTranslateTextRequest();

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivOriginalTextCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both copy buttons put the text shown in the view, not the stored field, on the
                // clipboard as plain text with no label.
                ClipboardManager clipboard = (ClipboardManager)getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, tvOriginalText.getText().toString());
                clipboard.setPrimaryClip(clip);
                ToastUtil.toast("已复制到粘贴板");
            }
        });

        ivTranslateTextCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager)getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, tvTranslateText.getText().toString());
                clipboard.setPrimaryClip(clip);
                ToastUtil.toast("已复制到粘贴板");
            }
        });

        tvExportFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-VIP users are routed to dealVipLogin instead of exporting.
                if (!isVipIntercept()){
                    shareFile();
                }else{
                    dealVipLogin();
                }
            }
        });
    }

    private void shareFile() {
        // Nothing happens while there is no translated or source text to export.
        if (!TextUtils.isEmpty(mToText)){
            // 获取当前文件类型
            String imagePathName = FileTypeManager.getFileNameType(generalTableModel.getFileType());
            String time = FileCommonUtils.createImagePathGetFileName(false);
            // The file name is the type name for the model's file type, followed by a timestamp
            // string.
            String name = imagePathName + time;
            String newPathAndName = TextOrImageToWordUtil.createTxtWordFile(this,mToText,name);
            // The share dialog only opens when the file creation returned a path.
            if (!TextUtils.isEmpty(newPathAndName)){
                FufeiCommonShareDialog dialog = new FufeiCommonShareDialog(this);
                dialog.setFilePath(newPathAndName);
                dialog.show();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_translate;
    }


    /**
     * Called back on the VIP path, so export continues after the VIP check succeeds.
     */
    @Override
    public void onVip() {
        shareFile();
    }

    boolean languageState = false;

    private void getTranslateTextRequest() {
        GetOkHttpRequestUtil getOkHttpRequestUtil = new GetOkHttpRequestUtil(this,this.okHttpApi,new OnResultListener() {
            @Override
            public void onSuccess(Object o) {
                // On success the loading dialog is closed. A non-empty result then replaces the
                // shown text and becomes the text that shareFile exports.
                LoadingDialogUtil.closeLoadingDialog();
                String result = (String) o;
                if (!TextUtils.isEmpty(result)) {
                    tvTranslateText.setText(result);
                    mToText = result;
                }
            }

            @Override
            public void onException() {
                // Exceptions and failures both show the same translate-failure toast and leave the
                // source text in place.
                ToastUtil.toast(getResources().getString(R.string.str_translate_fail_tips));

            }

            @Override
            public void onFail() {
                ToastUtil.toast(getResources().getString(R.string.str_translate_fail_tips));

            }

            @Override
            public void onProgress(int progress) {

            }
        });
        // Sends the source text with both languages; its result arrives on the listener above.
        getOkHttpRequestUtil.getTranslateTextRequest(translateText,fromLanguage,toLanguage);

    }
}
