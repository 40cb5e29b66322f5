/*
 * Scans the shared root folder on a background thread for audio files, builds a list of VoiceBean
 * entries sorted newest first, and shows that list or an empty state. Each entry is merged with a
 * JSON record cached in SpUtil under the file's absolute path, so a file already translated into
 * the current target language opens the detail screen directly. Any other selection goes through a
 * language popup, a duration check and a membership check before RecordManagerUtils runs the
 * translation. On success the result is cached under the bean's filePath, the chosen languages are
 * saved and the detail screen replaces this one.
 */
package com.jk.translation.excellent.voice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jk.camera.MyExecutor;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.activity.VoiceTranslateDetailActivity;
import com.jk.translation.excellent.bean.VoiceToTextBean;
import com.jk.translation.excellent.utils.RecordManagerUtils;
import com.jk.translation.excellent.voice.adapter.FileItemAdapter;
import com.jk.translation.excellent.voice.bean.VoiceBean;
import com.jk.translation.excellent.voice.util.JsonUtils;
import com.jk.translation.excellent.voice.util.Utils;
import com.jk.translation.excellent.voice.view.FileRecyclerView;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.dialog.LanguageSelectorPopup;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.CommonDialogUtil;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.view.SwitchContentLayout;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectFileActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Path of the file picked in the language popup; getHttpVoiceToText and onVip do nothing while
     * it is empty.
     */
    String importPath;

    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.scl_all_document)
    SwitchContentLayout sclAllDocument;
    @BindView(R.id.mRecyclerView)
    FileRecyclerView mRecyclerView;

    /**
     * Passed to setRecycleList on every scan; nothing in this class changes it from 1.
     */
    private static int selectType = 1;  //文件操作类型
    /**
     * Replaced by a fresh list at the start of each scan, and addFileVoice appends to it, so
     * addFileVoice is only meaningful inside a scan.
     */
    List<VoiceBean> voiceBeanList;
    /**
     * Serializes scans, so two runs queued by quick onResume calls never interleave their appends.
     */
    private final Object scanLock = new Object();
    @BindView(R.id.ct_input_voice)
    CustomTextView ctInputVoice;

    private String fromLanguage;
    private String toLanguage;
    private VoiceBean voiceBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selelct_file;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Languages come from the "bundle" extra; without it both stay null until the popup sets
        // them.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            fromLanguage = bundle.getString(Constant.TRANSLATED_FROM_LANGUAGE);
            toLanguage = bundle.getString(Constant.TRANSLATED_TO_LANGUAGE);
        }
        isImmersionBarEnabled = false;
        tvTitle.setText(getString(R.string.str_voice_translate));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescans on every resume, so files added through InputFileActivity appear when the user
        // comes back.
        getFileList();
    }

    private void getFileList() {
        // Listing files, reading durations and parsing cached JSON happen per file, so the work
        // runs on MyExecutor and only view updates are posted with runOnUiThread.
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (scanLock) {
                voiceBeanList = new ArrayList<>();
                File file = new File(FileCommonUtils.rootFilePath);
                if (file.exists()) {
                    // The filter is used only for its side effect: it hands every entry to
                    // addFileVoice and returns false, so the array listFiles returns is empty and
                    // ignored. Only direct children of the root folder are examined.
                    file.listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            File imgFile = new File(dir, name);
                            addFileVoice(imgFile, name, imgFile.length(), imgFile.getAbsolutePath());
                            return false;
                        }
                    });
                    if (voiceBeanList != null && voiceBeanList.size() > 0) {
                        try {
                            // Orders by lastModified, newest first: times 300, 100 and 200 end up
                            // as 300, 200, 100.
                            Collections.sort(voiceBeanList, new Comparator<VoiceBean>() {
                                @Override
                                public int compare(VoiceBean o1, VoiceBean o2) {
                                    // 按照修改时间 降序
                                    if (o1.time < o2.time) return 1;
                                    if (o1.time == o2.time) return 0;
                                    return -1;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Kept in a final local so the posted runnable shows this scan's list even
                        // if a later scan has already reassigned voiceBeanList.
                        final List<VoiceBean> scannedList = voiceBeanList;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sclAllDocument.showContent();
                                mRecyclerView.setRecycleList(scannedList, selectType);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sclAllDocument.showEmpty();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sclAllDocument.showEmpty();
                        }
                    });
                }
                }
            }
        });
    }

    /**
     * Accepts seven extensions, compared in lower case: "Song.MP3" qualifies, "song.mp3.txt" does
     * not. Non-matching names are skipped.
     */
    private void addFileVoice(File imgFile, String name, long length, String absolutePath) {
        if (name.toLowerCase().endsWith(".m4a") || name.toLowerCase().endsWith(".mp3") ||
                name.toLowerCase().endsWith(".wav") || name.toLowerCase().endsWith(".wma") ||
                name.toLowerCase().endsWith(".flac") || name.toLowerCase().endsWith(".aac") ||
                name.toLowerCase().endsWith(".amr")) {
            VoiceBean voice = new VoiceBean(length, absolutePath, name, imgFile.lastModified(), 1L);
            // Cached record keyed by absolute path; a missing or unparsable entry yields null and
            // the else branch reads the duration from the file.
            VoiceBean parse = JsonUtils.parseJsonToBean(SpUtil.getString(SelectFileActivity.this, absolutePath), VoiceBean.class);
            if (parse != null) {
                voice.playtime = parse.playtime;
                voice.type = parse.type;
                // A cached translation is reused only when its stored target language equals the
                // current toLanguage; otherwise isFirstTranslate is cleared, so selecting the file
                // asks for languages and translates again.
                if (toLanguage.equals(parse.toTranslateLanguage)) {
                    voice.isFirstTranslate = parse.isFirstTranslate;
                    voice.afterTranslateText = parse.afterTranslateText;
                    voice.beforeTranslateText = parse.beforeTranslateText;
                } else {
                    voice.isFirstTranslate = false;
                }
            } else {
                // No cache yet, so the duration comes from the file itself.
                voice.playtime = Utils.getVoiceDuration(absolutePath);
                voice.isContent = false;
                voice.suffix = Utils.getEndWith(name);
            }
            voiceBeanList.add(voice);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startInputFileActivity();
            }
        });
        ctInputVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startInputFileActivity();
            }
        });
        // A bean with isFirstTranslate set already carries its texts and goes straight to the
        // detail screen without a network call.
        mRecyclerView.adapter.setCheckListener(new FileItemAdapter.CheckListener() {
            @Override
            public void onSuccess(VoiceBean bean) {
                voiceBean = bean;
                if (voiceBean.isFirstTranslate) {
                    VoiceToTextBean voiceToTextBean = new VoiceToTextBean();
                    voiceToTextBean.setUrlTranslate(voiceBean.voiceFilePath);
                    voiceToTextBean.setOriginatesText(voiceBean.afterTranslateText);
                    voiceToTextBean.setTranslateText(voiceBean.beforeTranslateText);
                    goToVoiceTranslateDetailActivity(voiceToTextBean);
                } else {
                    // Confirming the popup records the chosen languages and the file, then starts
                    // the translation.
                    CommonDialogUtil.getInstance().onShowVoiceLanguagePopup(mContext, fromLanguage, toLanguage, true,
                            new LanguageSelectorPopup.OnLanguageSelectorListener() {
                                @Override
                                public void onConfirm(String msg, String toTranslateLanguage) {
                                    importPath = bean.filePath;
                                    // Duration is re-read from the file here; getHttpVoiceToText
                                    // rejects values below 500.
                                    progressMaxValue = Utils.getVoiceDuration(importPath);
                                    fromLanguage = msg;
                                    toLanguage = toTranslateLanguage;
                                    getHttpVoiceToText();
                                }
                            });
                }
            }
        });
    }

    private void startInputFileActivity() {
        StartActivityUtil.startActivity(SelectFileActivity.this, InputFileActivity.class);
    }

    /**
     * progressMaxValue holds the selected file's duration, checked against 500 and passed to
     * RecordManagerUtils as the progress maximum.
     */
    int itemPosition, progressMaxValue;

    private void getHttpVoiceToText() {
        // When isVipIntercept holds, dealVipLogin runs instead and nothing is translated; onVip
        // performs the same check and start.
        if (isVipIntercept()) {
            dealVipLogin();
        } else {
            if (!TextUtils.isEmpty(importPath)) {
                // A duration of 499 shows a toast and stops; 500 proceeds.
                if (progressMaxValue < 500) {
                    ToastUtil.toast("录音时长太短！");
                    return;
                }
                showVoiceProgressDialog();
            }
        }
    }

    private void showVoiceProgressDialog() {
        // RecordManagerUtils receives the path, duration, both languages and okHttpApi, and
        // reports back through the listener below.
        RecordManagerUtils.getInstance(SelectFileActivity.this).getRecordResultListener(mContext, importPath, progressMaxValue,
                fromLanguage, toLanguage, okHttpApi, new RecordManagerUtils.onRecordResultListener() {
                    @Override
                    public void voiceToText(VoiceToTextBean optionBean) {
                        // A null result is dropped without any message.
                        if (optionBean != null) {
                            // voiceBean is the item from the last selection; its fields are
                            // updated, serialized to JSON and stored under its filePath.
                            if (voiceBean != null) {
                                voiceBean.setAfterTranslateText(optionBean.getOriginatesText());
                                voiceBean.setBeforeTranslateText(optionBean.getTranslateText());
                                voiceBean.setVoiceFilePath(optionBean.getUrlTranslate());
                                voiceBean.setFirstTranslate(true);
                                voiceBean.setToTranslateLanguage(toLanguage);
                                String beanString = JsonUtils.toJson(voiceBean);
                                SpUtil.saveString(mContext, voiceBean.filePath, beanString);
                            }
                            // The chosen languages are saved under the Constant keys whether or
                            // not a bean was selected.
                            SpUtil.saveString(mContext, Constant.TRANSLATED_FROM_LANGUAGE, fromLanguage);
                            SpUtil.saveString(mContext, Constant.TRANSLATED_TO_LANGUAGE, toLanguage);
                            goToVoiceTranslateDetailActivity(optionBean);
                        }
                    }

                    @Override
                    public void onFailResult() {
                        ToastUtil.toast("音频翻译失败，请稍后重试或联系客服");
                    }
                });
    }

    /**
     * The detail screen receives the result as the serializable "voiceBean"; finishing here means
     * Back does not return to this list.
     */
    private void goToVoiceTranslateDetailActivity(VoiceToTextBean optionBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("voiceBean", optionBean);
        StartActivityUtil.startActivity(mContext, VoiceTranslateDetailActivity.class, bundle);
        finish();
    }

    @Override
    public void onVip() {
        super.onVip();
        if (!TextUtils.isEmpty(importPath)) {
            if (progressMaxValue < 500) {
                ToastUtil.toast("录音时长太短！");
                return;
            }
            showVoiceProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any playback the adapter started before the activity is torn down.
        if (mRecyclerView.adapter != null) {
            mRecyclerView.adapter.stopPlayVoice();
        }
        super.onDestroy();
    }
}
