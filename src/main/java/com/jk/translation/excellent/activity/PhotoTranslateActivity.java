/*
 * Shows the result of a photo translation: the page image with its recognised lines drawn over it,
 * plus a list pairing each source line with its translation. initView takes the GeneralTableModel
 * from the intent. initData reads the languages and the lines' JSON file from the first page,
 * fills wordsList, and hands that one list to both the image view and the adapter. The listeners
 * then toggle the overlay, focus a tapped line, and copy, edit or share text, building that text
 * through joinLines over the same wordsList.
 */
package com.jk.translation.excellent.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jk.fufeicommon.dialog.FufeiCommonShareDialog;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.databinding.ActivityPhotoTranslateBinding;
import com.braredor.common.adapter.CommonBaseRVAdapter;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.http.bean.ReadReportBean;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.TextOrImageToWordUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.weight.FileTypeManager;
import com.braredor.common.weight.model.ExtensionFieldBean;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;
import com.braredor.common.weight.model.TranslateDb;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a photo translation (fileType 6): the photo with each recognised line covered by its
 * translation, the list of source and translated lines, copy, edit the source as a text
 * translation, and share as a Word document. Reads what PhotoCropActivity stored on the first
 * page: the lines' JSON (originalStr; words = translation, originalText = source, location) and
 * the languages.
 */
public class PhotoTranslateActivity extends BaseActivity {

    private ActivityPhotoTranslateBinding binding;
    private GeneralTableModel generalTableModel;
    private List<ReadReportBean.WordsResultDTO> wordsList = new ArrayList<>();
    private String fromLanguage;
    private String toLanguage;
    private CommonBaseRVAdapter<ReadReportBean.WordsResultDTO> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_translate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isImmersionBarEnabled = false;
        // The layout's root is the first child of the content frame, and binding to it gives typed
        // access to its views.
        binding = ActivityPhotoTranslateBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            generalTableModel = (GeneralTableModel) bundle.getSerializable("filePictureList");
        }
    }

    @Override
    public void initData() {
        // get(0) needs all three checks to pass. If any fails, the languages stay null, no image
        // is set and wordsList stays empty.
        if (generalTableModel != null && generalTableModel.getFileItemTableModelList() != null
                && !generalTableModel.getFileItemTableModelList().isEmpty()) {
            FileItemTableModel item = generalTableModel.getFileItemTableModelList().get(0);
            ExtensionFieldBean bean = item.getExtensionFieldBean();
            fromLanguage = bean.getOriginalLanguage();
            toLanguage = bean.getTargetLanguage();
            binding.tvFromLanguage.setText(fromLanguage);
            binding.tvToLanguage.setText(toLanguage);
            // getOriginalStr holds a file path whose content is read as JSON. An empty path skips
            // the read entirely.
            String json = TextUtils.isEmpty(bean.getOriginalStr()) ? null : FileCommonUtils.reader(bean.getOriginalStr());
            if (!TextUtils.isEmpty(json)) {
                // This replaces the list object rather than filling it. The adapter is created
                // after this step so that it receives the parsed list and not the initial empty
                // one.
                wordsList = JSON.parseArray(json, ReadReportBean.WordsResultDTO.class);
            }
            // The base picture is the page's index-0 file name in its directory.
            binding.ivImage.setImageBitmap(BitmapFactory.decodeFile(FileCommonUtils.getAbsolutePath(item) + FileCommonUtils.getFileName(0)));
            binding.ivImage.setZoomEnabled(true);
        }
        // The image view gets each line's location and text, and starts with the translations
        // drawn over the picture.
        binding.ivImage.setPoints(wordsList);
        binding.ivImage.setShowWords(true);
        adapter = new CommonBaseRVAdapter<ReadReportBean.WordsResultDTO>(R.layout.item_photo_translate, wordsList) {
            @Override
            protected void convertData(BaseViewHolder helper, ReadReportBean.WordsResultDTO item) {
                helper.setText(R.id.tv_original_text, item.getOriginalText());
                helper.setText(R.id.tv_translate_text, item.getWords());
            }
        };
        binding.rvTranslation.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.cbLanguage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking hides the overlay to show the plain photo. The label then offers to
                // show the translation again.
                binding.ivImage.setShowWords(!isChecked);
                buttonView.setText(isChecked ? R.string.str_show_translation : R.string.str_show_original_image);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes wordsList directly, because the adapter was built on
                // that same list.
                binding.ivImage.translateImage(wordsList.get(position));
            }
        });
        binding.tvCopyOriginalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText(joinLines(true, false));
            }
        });
        binding.tvCopyTranslation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText(joinLines(false, true));
            }
        });
        binding.tvEditOriginalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source lines and source language go into the after fields, and the
                // translation and target language into the before fields. OnLineTranslateActivity
                // receives them as file type 201.
                TranslateDb translateDb = new TranslateDb();
                translateDb.setAfterText(joinLines(true, false));
                translateDb.setBeforeText(joinLines(false, true));
                translateDb.setAfterLanguage(fromLanguage);
                translateDb.setBeforeLanguage(toLanguage);
                Bundle bundle = new Bundle();
                bundle.putInt("file_Type", 201);
                bundle.putSerializable("translateBean", translateDb);
                StartActivityUtil.startActivity(mContext, OnLineTranslateActivity.class, bundle);
            }
        });
        binding.llShareContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Word file holds each line's source followed by its translation. It is named
                // after file type 6 plus the current milliseconds, so shares made at different
                // times get different names.
                String path = TextOrImageToWordUtil.createTxtWordFile(mContext, joinLines(true, true),
                        FileTypeManager.getFileNameType(6) + System.currentTimeMillis());
                // An empty or null path means no file was produced, so no dialog opens.
                if (!TextUtils.isEmpty(path)) {
                    FufeiCommonShareDialog dialog = new FufeiCommonShareDialog(mContext);
                    dialog.setFilePath(path);
                    dialog.show();
                }
            }
        });
    }

    /** The lines' source and/or translation, one per line. */
    private String joinLines(boolean source, boolean translation) {
        // Each part is added only when non-empty, one per line. For lines ("你好", "Hello") and ("",
        // "Bye"), joinLines(true, true) gives "你好\nHello\nBye". trim drops the last newline, and
        // an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (ReadReportBean.WordsResultDTO words : wordsList) {
            if (source && !TextUtils.isEmpty(words.getOriginalText())) {
                sb.append(words.getOriginalText()).append("\n");
            }
            if (translation && !TextUtils.isEmpty(words.getWords())) {
                sb.append(words.getWords()).append("\n");
            }
        }
        return sb.toString().trim();
    }

    private void copyText(String text) {
        // Empty text changes nothing and shows no toast, for example when no lines were
        // recognised.
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, text));
            ToastUtil.toast("已复制到粘贴板");
        }
    }
}
