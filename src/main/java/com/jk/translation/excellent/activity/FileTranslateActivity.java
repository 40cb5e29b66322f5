/*
 * Home screen of file translation. It shows the source and target language, lists recent
 * translation records from TranslateManager, and opens FileInputActivity to add a file with the
 * current pair. The pair is loaded from SpUtil in initView and changed by the dialog or the swap
 * button. Every change goes through setLanguageView, which updates both views and saves the pair.
 * Each record can be previewed or shared; both actions pass the VIP check, and clickType remembers
 * which one onVip should resume.
 */
package com.jk.translation.excellent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.shape.view.ShapeTextView;
import com.jk.fufeicommon.dialog.FufeiCommonShareDialog;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.adapter.FileTranslateHistoryAdapter;
import com.jk.translation.excellent.utils.StatisticsUtils;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.dialog.SelectLanguageDialog;
import com.braredor.common.selectpicture.view.ItemDecoration;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.view.SwitchContentLayout;
import com.braredor.common.weight.manager.TranslateManager;
import com.braredor.common.weight.model.TranslateDb;

import java.util.ArrayList;
import java.util.List;

public class FileTranslateActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_add_file)
    ShapeTextView tvAddFile;
    @BindView(R.id.tv_file_tips)
    TextView tvFileTips;
    @BindView(R.id.tv_all_file)
    TextView tvAllFile;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_from_language)
    TextView tvFromLanguage;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_to_language)
    TextView tvToLanguage;
    /**
     * Records from the last onResume query; tvAllFile reads its size to decide whether to open the
     * full list.
     */
    List<TranslateDb> translateDbList;
    FileTranslateHistoryAdapter adapter;
    TranslateDb currentBean;
    @BindView(R.id.scl_all_document)
    SwitchContentLayout sclAllDocument;
    private String fromLanguage;
    private String toLanguage;

    /**
     * Raw pair read from storage; it is kept only to decide whether the defaults are needed.
     */
    private String spFromLanguage;
    private String spToLanguage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The string resource's format placeholder is filled with a literal "<".
        String fileTips = String.format(getResources().getString(R.string.str_add_file_tips), "<");
        tvFileTips.setText(fileTips);

        spFromLanguage = SpUtil.getString(this, Constant.TRANSLATED_FROM_LANGUAGE);
        spToLanguage = SpUtil.getString(this, Constant.TRANSLATED_TO_LANGUAGE);

        // If either stored value is empty, both fall back together to the fixed pair 中文 → 英文, so a
        // half-saved pair is never shown.
        if (TextUtils.isEmpty(spFromLanguage) || TextUtils.isEmpty(spToLanguage)) {
            fromLanguage = "中文";
            toLanguage = "英文";
        } else {
            fromLanguage = spFromLanguage;
            toLanguage = spToLanguage;
        }

        // Going through setLanguageView also writes the resolved pair back to storage, so the
        // defaults become stored values on first launch.
        setLanguageView(fromLanguage, toLanguage);
        initFileAdapter();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so records added while another screen was in front show up
        // when the user returns.
        translateDbList = TranslateManager.getInstance().queryAllTop5Data(2);
        if (translateDbList != null && translateDbList.size() > 0) {
            sclAllDocument.showContent();
            // adapter is never null here because initFileAdapter already ran from initView.
            adapter.setNewData(translateDbList);
        } else {
            sclAllDocument.showEmpty();
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvFromLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLanguageText(true);
            }
        });

        ivChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swap example: with from 中文 and to 英文, the views become 英文 and 中文; the trimmed
                // view texts then become the fields and are saved.
                String from = tvFromLanguage.getText().toString();
                String to = tvToLanguage.getText().toString();
                tvToLanguage.setText(from);
                tvFromLanguage.setText(to);
                // 对调后的东西再赋值给fromLanguage和toLanguage
                fromLanguage = FileTranslateActivity.this.tvFromLanguage.getText().toString().trim();
                toLanguage = FileTranslateActivity.this.tvToLanguage.getText().toString().trim();
                //修改对应的东西
                setLanguageView(fromLanguage, toLanguage);
            }
        });

        tvToLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLanguageText(false);
            }
        });

        tvAddFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a click event before leaving for the file list.
                StatisticsUtils.getInstance(mContext).onClickStatistics("20011");
                Bundle bundle = new Bundle();
                // The current pair is handed on so FileInputActivity can prefill its language
                // popup.
                bundle.putString(Constant.TRANSLATED_FROM_LANGUAGE, fromLanguage);
                bundle.putString(Constant.TRANSLATED_TO_LANGUAGE, toLanguage);
                StartActivityUtil.startActivity(FileTranslateActivity.this, FileInputActivity.class, bundle);
            }
        });

        tvAllFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list only when the last onResume query found at least one record.
                if (translateDbList.size() > 0)
                    StartActivityUtil.startActivity(FileTranslateActivity.this, QueryFileTranslateActivity.class);
            }
        });


    }

    private void initFileAdapter() {
        ItemDecoration decoration = new ItemDecoration(this, 0, 15, 14);
        decoration.setDrawBorderLeftAndRight(true);
        decoration.setDrawBorderTopAndBottom(true);
        mRecyclerView.addItemDecoration(decoration);
        // Starts empty; onResume fills it through setNewData.
        adapter = new FileTranslateHistoryAdapter(R.layout.item_file_translate, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new FileTranslateHistoryAdapter.ItemClickListener() {
            @Override
            public void itemPreviewFile(TranslateDb currentBean) {
                FileTranslateActivity.this.currentBean = currentBean;
                // Tells onVip that a preview is pending.
                clickType = 1;
                if (!isVipIntercept()) {
                    onPreViewFile();
                } else {
                    dealVipLogin(FileTranslateActivity.this, true);
                }
            }

            @Override
            public void itemInPutFile(TranslateDb currentBean) {
                FileTranslateActivity.this.currentBean = currentBean;
                // Tells onVip that sharing is pending.
                clickType = 2;
                if (!isVipIntercept()) {
                    onInputFile();
                } else {
                    dealVipLogin(FileTranslateActivity.this, true);
                }
            }
        });
    }

    private void onInputFile() {
        FufeiCommonShareDialog shareDialog = new FufeiCommonShareDialog(FileTranslateActivity.this);
        // The share dialog gets a file only if the record has a non-empty translated path;
        // otherwise it opens without one.
        if (currentBean != null && !TextUtils.isEmpty(currentBean.getFileTranslatePath())) {
            shareDialog.setFilePath(currentBean.getFileTranslatePath());
        }
        shareDialog.show();
    }

    private void onPreViewFile() {
        if (currentBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("fileBean", currentBean);
            StartActivityUtil.startActivity(mContext, FileTranslateDetailActivity.class, bundle);
        }
    }

    /**
     * Pending action for onVip: 1 means preview, and any other value, including the initial 0,
     * means share.
     */
    int clickType;

    @Override
    public void onVip() {
        super.onVip();
        // Only 1 selects the preview; every other value, such as 2, opens the share dialog for
        // currentBean.
        if (clickType == 1) {
            onPreViewFile();
        } else {
            onInputFile();
        }
    }

    private void setLanguageText(boolean isShowFromLanguage) {
        // isShowFromLanguage tells the dialog which side is being changed; the callback replaces
        // both fields with the pair the dialog returns.
        SelectLanguageDialog selectLanguageDialog = new SelectLanguageDialog(mContext, fromLanguage, toLanguage, isShowFromLanguage, 2, new SelectLanguageDialog.onClickLanguageTextListener() {
            @Override
            public void onItemClickText(String checkFromLanguage, String checkToLanguage) {
                fromLanguage = checkFromLanguage;
                toLanguage = checkToLanguage;
                setLanguageView(fromLanguage, toLanguage);
            }
        });
        selectLanguageDialog.show();
    }

    /**
     * 设置textview和保存到本地
     *
     * @param checkFromLanguage
     * @param checkToLanguage
     */
    public void setLanguageView(String checkFromLanguage, String checkToLanguage) {
        tvFromLanguage.setText(checkFromLanguage);
        tvToLanguage.setText(checkToLanguage);
        // Saving both values under the keys initView reads makes the pair survive a restart of
        // this screen.
        SpUtil.saveString(mContext, Constant.TRANSLATED_FROM_LANGUAGE, checkFromLanguage);
        SpUtil.saveString(mContext, Constant.TRANSLATED_TO_LANGUAGE, checkToLanguage);
    }
}
