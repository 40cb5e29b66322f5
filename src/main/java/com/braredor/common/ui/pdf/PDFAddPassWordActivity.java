/*
 * Lets the user preview a PDF, choose an open password and an edit password, and then share either
 * the original file or a password-protected copy. initData reads the source path from the intent
 * bundle, loads it into the viewer, fixes an output path and opens the password dialog. The dialog
 * callback stores both passwords and refreshes the cancel button. The share click writes the
 * protected copy when both passwords are set, then uses cancelPassWordState to pick which file to
 * hand to the share dialog.
 */
package com.braredor.common.ui.pdf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.jk.fufeicommon.dialog.FufeiCommonShareDialog;
import com.braredor.common.R;
import com.braredor.common.R2;
import com.braredor.common.base.BaseCommonActivity;
import com.braredor.common.bean.BaseConstant;
import com.braredor.common.dialog.PDFAddPassWordDialog;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.PDFAnalysisUtils;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.view.MyToolbar;

import java.io.File;

public class PDFAddPassWordActivity extends BaseCommonActivity {

    @BindView(R2.id.toolbar)
    MyToolbar toolbar;
    @BindView(R2.id.pdfView)
    PDFView pdfView;
    @BindView(R2.id.tv_add_password)
    TextView tvAddPassword;
    @BindView(R2.id.tv_cancel_password)
    TextView tvCancelPassword;
    @BindView(R2.id.ct_share_pdf)
    CustomTextView ctSharePdf;
    String filePath, fileName, outputFilePath, visitPassWord, editPassWord;
    boolean passwordTypeState;
    //是否取消密码
    boolean cancelPassWordState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_password_pdf;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isImmersionBarEnabled = false;
        setToolbarUp(toolbar, getString(R.string.str_pdf_encryption));
        // No password is set yet, so the cancel button starts grey with the un-cancel icon.
        setCancelPassWordView();
    }

    @Override
    public void initData() {
        Bundle mBundle = getIntent().getBundleExtra(BaseConstant.BUNDLE);
        // Without a bundle, nothing loads, outputFilePath stays null and the password dialog is
        // not shown.
        if (mBundle != null) {
            filePath = mBundle.getString("data");
            fileName = mBundle.getString("file_name");

            pdfView.fromFile(new File(filePath)).defaultPage(0)
                    .swipeHorizontal(false).enableSwipe(true).load();
            // Built once per launch as root path plus the encryption label plus the current
            // millis, so every share from this screen targets the same output file.
            outputFilePath = FileCommonUtils.getRootImagePath(true)
                    + "" + getString(R.string.str_pdf_encryption)
                    + System.currentTimeMillis() + ".pdf";
            showAddPassWordDialog();
        }
    }

    @Override
    public void initListener() {
        tvAddPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPassWordDialog();
            }
        });
        tvCancelPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when both passwords are set. Clearing them means the next share skips
                // encryption and sends the original file.
                if (!TextUtils.isEmpty(visitPassWord) && !TextUtils.isEmpty(editPassWord)) {
                    cancelPassWordState = true;
                    ToastUtil.toast(mContext.getResources().getString(R.string.str_pdf_password_cancel_success));
                    visitPassWord = "";
                    editPassWord = "";
                    setCancelPassWordView();
                }
            }
        });

        ctSharePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Encryption runs at share time, not when the passwords are entered. The state is
                // reset after the call whatever its result, so the output file is offered.
                if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(visitPassWord) && !TextUtils.isEmpty(editPassWord)) {
                    PDFAnalysisUtils.getInstance().getPdfAddPassWord(filePath, outputFilePath, visitPassWord, editPassWord);
                    cancelPassWordState = false;
                }
                FufeiCommonShareDialog shareDialog = new FufeiCommonShareDialog(mContext);

                // After a cancel, both passwords are empty, so the encryption step is skipped and
                // the original path is used. If no password was ever set, the flag is false and
                // the output file does not exist, so the dialog opens with no file path.
                if (cancelPassWordState) {//取消密码
                    if (!TextUtils.isEmpty(filePath)) {
                        shareDialog.setFilePath(filePath);
                    }
                } else {//添加密码
                    if (!TextUtils.isEmpty(outputFilePath) && new File(outputFilePath).exists()) {
                        shareDialog.setFilePath(outputFilePath);
                    }
                }

                shareDialog.show();
            }
        });
    }

    /**
     * 动态设置密码
     */
    private void showAddPassWordDialog() {
        PDFAddPassWordDialog passWordDialog = new PDFAddPassWordDialog(this);
        // Each confirm replaces both earlier passwords. cancelPassWordState is left as it is and
        // only changes on the next share.
        passWordDialog.setClickListener((visitPassWord1, editPassWord1) -> {
            visitPassWord = visitPassWord1;
            editPassWord = editPassWord1;
            setCancelPassWordView();
        });
        passWordDialog.show();
    }

    /**
     * 设置取消密码按钮的文字颜色和图标
     */
    private void setCancelPassWordView() {
        // Both passwords must be non-empty, the same rule the cancel and share clicks use.
        if (!TextUtils.isEmpty(visitPassWord) && !TextUtils.isEmpty(editPassWord)) {//添加了密码
            tvCancelPassword.setTextColor(getResources().getColor(R.color.color_333333));
            setTopImg(this, tvCancelPassword, R.mipmap.ic_pdf_cancel_password);
        } else {//未添加密码
            tvCancelPassword.setTextColor(getResources().getColor(R.color.color_CCCCCC));
            setTopImg(this, tvCancelPassword, R.mipmap.ic_pdf_uncancel_password);
        }
    }

    public static void setTopImg(Context mContext, TextView tv_content, int resId) {
        // Bounds must be set because setCompoundDrawables draws with the drawable's current
        // bounds. Without them the icon has zero size. A null TextView is skipped.
        Drawable drawable = mContext.getResources().getDrawable(resId);
        /// 设置边界
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        /// 设置drawable
        if (tv_content != null)
            tv_content.setCompoundDrawables(null, drawable, null, null);
    }
}
