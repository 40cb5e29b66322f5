/*
 * Lists the documents that FileInputAnalysisUtils finds for "external" and lets the user pick one
 * to translate, or open InputFlowActivity for one of four import sources. The language pair comes
 * from the caller's "bundle" extra and is only used to prefill the language popup. A picked file
 * must be at most 10485760 bytes. It then passes the VIP check, either directly or through onVip.
 * The language popup then starts FileTranslateProgressActivity with the file and the confirmed
 * languages and closes this screen. The item click listener is attached only if initData has built
 * the adapter before initListener runs.
 */
package com.jk.translation.excellent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jk.translation.excellent.R;
import com.jk.translation.excellent.adapter.FileTranslateAdapter;
import com.jk.translation.excellent.utils.FileInputAnalysisUtils;
import com.jk.translation.excellent.voice.activity.InputFlowActivity;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.bean.PDFAnalysisBean;
import com.braredor.common.dialog.LanguageSelectorPopup;
import com.braredor.common.selectpicture.view.ItemDecoration;
import com.braredor.common.utils.CommonDialogUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.view.MyToolbar;
import com.braredor.common.view.SwitchContentLayout;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class FileInputActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.scl_all_document)
    SwitchContentLayout sclAllDocument;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_wx_layout)
    RelativeLayout rlWxLayout;
    @BindView(R.id.rl_qq_layout)
    RelativeLayout rlQqLayout;
    @BindView(R.id.rl_qy_wx_layout)
    RelativeLayout rlQyWxLayout;
    @BindView(R.id.rl_dd_layout)
    RelativeLayout rlDdLayout;
    /**
     * Result of the last getFileDate call; when it is null or empty, the empty layout is shown and
     * adapter stays null.
     */
    List<PDFAnalysisBean> pdfAnalysisBeanList;
    FileTranslateAdapter adapter;
    /**
     * File picked from the list, stored before the VIP check so that both the direct path and
     * onVip hand the same file to the next screen.
     */
    PDFAnalysisBean currentBean;
    /**
     * Language pair read from the caller's bundle; it stays null when no bundle arrived.
     */
    private String fromLanguage;
    private String toLanguage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_input;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getResources().getString(R.string.str_file_input);
        isImmersionBarEnabled = false;
        setToolbarUp(toolbar, title);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the caller's bundle the method stops here, so both languages stay null and the
        // list gets no item decoration.
        if (bundle == null) {
            return;
        }
        fromLanguage = bundle.getString(Constant.TRANSLATED_FROM_LANGUAGE);
        toLanguage = bundle.getString(Constant.TRANSLATED_TO_LANGUAGE);
        // RecyclerView
        ItemDecoration decoration = new ItemDecoration(this, 0, 10, 10);
        decoration.setDrawBorderLeftAndRight(true);
        decoration.setDrawBorderTopAndBottom(true);
        mRecyclerView.addItemDecoration(decoration);
    }

    @Override
    public void initData() {
        // Throws NullPointerException at once if the singleton is null, instead of failing inside
        // getFileDate.
        Objects.requireNonNull(FileInputAnalysisUtils.getInstance());
        getFileDate("external");
    }

    private void getFileDate(String type) {
        pdfAnalysisBeanList = FileInputAnalysisUtils.getInstance().getFileAll(FileInputActivity.this, type);
        // Only a non-empty list creates the adapter; otherwise adapter stays null and initListener
        // later skips the item listener.
        if (pdfAnalysisBeanList != null && pdfAnalysisBeanList.size() > 0) {
            sclAllDocument.showContent();
            adapter = new FileTranslateAdapter(R.layout.item_file_translate, pdfAnalysisBeanList);
            mRecyclerView.setAdapter(adapter);
        } else {
            sclAllDocument.showEmpty();
        }
    }

    @Override
    public void initListener() {
        rlWxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileInputType(Constant.inputWX);
            }
        });

        rlQqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileInputType(Constant.inputQQ);
            }
        });

        rlQyWxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileInputType(Constant.inputQYWX);
            }
        });

        rlDdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileInputType(Constant.inputDD);
            }
        });
        // With no files found there is no adapter and nothing to click, so only the four source
        // buttons are wired.
        if (adapter == null) {
            return;
        }
        adapter.setItemClickListener(new FileTranslateAdapter.ItemClickListener() {
            @Override
            public void itemClickListener(PDFAnalysisBean currentBean) {
                if (currentBean != null) {
                    FileInputActivity.this.currentBean = currentBean;
                    String fullPath = currentBean.getFilePath();
                    File file = new File(fullPath);
                    // files larger than 10 MB are rejected
                    if (file.length() > 10485760L) {
                        ToastUtil.toast(getString(R.string.str_file_translate_text_tips));
                        return;
                    }
                    // When the VIP check does not block, the language popup opens now; otherwise
                    // dealVipLogin is called, and onVip below continues with the saved
                    // currentBean.
                    if (!FileInputActivity.this.isVipIntercept()) {
                        startFileTranslateProgressActivity();
                    } else {
                        dealVipLogin(mContext, true);
                    }
                }

            }
        });
    }

    private void fileInputType(int fileType) {
        Bundle bundle = new Bundle();
        // The chosen source travels under the key file_Type, as one of the four Constant.input*
        // codes passed by the click listeners above.
        bundle.putInt("file_Type", fileType);
        StartActivityUtil.startActivity(this, InputFlowActivity.class, bundle);
        // Passing 0 and 0 turns off the enter and exit animations for this switch.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onVip() {
        super.onVip();
        // Continues the flow that the item click interrupted, using the currentBean saved there.
        startFileTranslateProgressActivity();
    }

    private void startFileTranslateProgressActivity() {
        // The popup starts from the incoming fromLanguage and toLanguage; the pair confirmed by
        // the user, not these fields, is what the next screen receives.
        CommonDialogUtil.getInstance().onShowVoiceLanguagePopup(mContext, fromLanguage, toLanguage, true, new LanguageSelectorPopup.OnLanguageSelectorListener() {
            @Override
            public void onConfirm(String selectedFromLanguage, String selectedToLanguage) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("fileBean", currentBean);
                bundle.putString(Constant.TRANSLATED_FROM_LANGUAGE, selectedFromLanguage);
                bundle.putString(Constant.TRANSLATED_TO_LANGUAGE, selectedToLanguage);
                StartActivityUtil.startActivity(FileInputActivity.this, FileTranslateProgressActivity.class, bundle);
                // Closing this screen after the hand-off means going back from the progress screen
                // skips the file list.
                finish();
            }
        });
    }
}
