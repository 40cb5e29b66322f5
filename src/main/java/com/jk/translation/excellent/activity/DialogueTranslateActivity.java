/*
 * Runs a two-sided spoken translation screen in which each half has a hold-to-record button, a
 * ripple animation and a list of results. Holding a side's button sets isFlag to that side and
 * starts recording. The recorder's result callback checks the clip length and passes it to
 * getVoiceToText, which picks the language pair for that side and appends the returned bean to
 * that side's static list before refreshing that side's adapter and layout. Tapping a row plays
 * its saved audio, or first fetches speech for its text. The side and row are stored so
 * playedCallBack can clear the playing mark when audio ends, and finish empties both result lists
 * and pauses playback.
 */
package com.jk.translation.excellent.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jk.translation.excellent.R;
import com.jk.translation.excellent.adapter.DialogueTranslateAdapter;
import com.jk.translation.excellent.bean.VoiceToTextBean;
import com.jk.translation.excellent.interfaces.OnResultListener;
import com.jk.translation.excellent.utils.DateUtil;
import com.jk.translation.excellent.utils.GetOkHttpRequestUtil;
import com.jk.translation.excellent.utils.RecordManagerUtils;
import com.jk.translation.excellent.voice.util.Utils;
import com.jk.translation.excellent.voice.util.VoicePlayUtils;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.dialog.SelectLanguageDialog;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.http.bean.TextVoiceBean;
import com.braredor.common.selectpicture.view.ItemDecoration;
import com.braredor.common.utils.DisplayUtil;
import com.braredor.common.utils.LoadingDialogUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.view.WaveView;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 双向翻译（对话翻译）界面
 */
public class DialogueTranslateActivity extends BaseActivity implements VoicePlayUtils.voicePlayedCallBackListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_from_language)
    TextView tvFromLanguage;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_to_language)
    TextView tvToLanguage;
    @BindView(R.id.fl_from_voice)
    FrameLayout flFromVoice;
    @BindView(R.id.fromRecyclerView)
    RecyclerView fromRecyclerView;
    @BindView(R.id.from_waveView)
    WaveView fromWaveView;
    @BindView(R.id.tv_from_language_text)
    TextView tvFromLanguageText;
    @BindView(R.id.tv_from_text_tips)
    TextView tvFromTextTips;
    @BindView(R.id.fl_to_voice)
    FrameLayout flToVoice;
    @BindView(R.id.toRecyclerView)
    RecyclerView toRecyclerView;
    @BindView(R.id.to_waveView)
    WaveView toWaveView;
    @BindView(R.id.tv_to_language_text)
    TextView tvToLanguageText;
    @BindView(R.id.tv_to_text_tips)
    TextView tvToTextTips;
    private static List<VoiceToTextBean> translateList = new ArrayList<>();
    /**
     * afterTranslateList holds results recorded on the from side and beforeTranslateList those
     * from the to side; being static they outlive any one activity instance, which is why finish
     * clears both.
     */
    private static List<VoiceToTextBean> afterTranslateList = new ArrayList<>();
    private static List<VoiceToTextBean> beforeTranslateList = new ArrayList<>();
    /**
     * True while a press-and-hold recording is running; while it is set, a press on either side is
     * ignored until the current one is released.
     */
    boolean isPlaying;
    int clickType;
    boolean isPlay = false;
    String fromLanguage;
    String toLanguage;
    /**
     * Absolute path of the last finished recording, read by getVoiceToText.
     */
    String importPath;
    /**
     * Length of that recording as returned by Utils.getVoiceDuration; values under 500 are
     * rejected before translation.
     */
    int progressMaxValue;
    /**
     * true：fl_from_voice 一侧录音/播放（afterAdapter）；false：fl_to_voice 一侧录音/播放（beforeAdapter）
     */
    boolean isFlag;
    /**
     * fromRecyclerView 列表的翻译数据
     */
    DialogueTranslateAdapter afterAdapter;
    /**
     * toRecyclerView 列表的翻译数据
     */
    DialogueTranslateAdapter beforeAdapter;
    /**
     * 音频播放工具类
     */
    VoicePlayUtils voicePlayUtils;
    /**
     * 音频播放的位置
     */
    int position;
    /**
     * 正在播放的一侧与位置
     */
    boolean playingIsFlag;
    /**
     * Side and row captured when playback starts, so the end-of-playback reset still targets the
     * right item after isFlag or position change, for example when the other side records or
     * another row is tapped meanwhile.
     */
    int playingPosition;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Default pair; the header labels, the placeholder labels and both tips are all derived
        // from these by setLanguageView.
        fromLanguage = "中文";
        toLanguage = "English";
        setLanguageView(fromLanguage, toLanguage);
        //设置波纹扩散的颜色
        fromWaveView.setColor(getResources().getColor(R.color.colorAccent));
        fromWaveView.setDuration(1000);
        fromWaveView.setSpeed(1000);

        toWaveView.setColor(getResources().getColor(R.color.colorAccent));
        toWaveView.setDuration(1000);
        toWaveView.setSpeed(1000);

        // Registering this activity as the listener makes the player call playedCallBack when a
        // clip finishes.
        voicePlayUtils = VoicePlayUtils.getInstance(this);
        voicePlayUtils.setListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialogue2;
    }

    @Override
    public void initData() {
        //初始化 fromRecyclerView 的adapter
        initAfterAdapter();
        //初始化 toRecyclerView 的adapter
        initBeforeAdapter();
    }

    private void initAfterAdapter() {
        ItemDecoration decoration = new ItemDecoration(this,
                0, 12, 6);
        decoration.setDrawBorderLeftAndRight(true);
        decoration.setDrawBorderTopAndBottom(true);
        fromRecyclerView.addItemDecoration(decoration);

        // The adapter starts empty; setAfterAdapterDate later hands it afterTranslateList.
        afterAdapter = new DialogueTranslateAdapter(R.layout.item_dialogue_translate, new ArrayList<>());
        //item点击播放
        afterAdapter.setListener(new DialogueTranslateAdapter.onItemVoicePlayListener() {
            @Override
            public void itemVoicePlay(String content, String type, int position, String voicePath) {
                // Marking the from side and the row before playing lets setPlayVoiceFilePath set
                // the playing state on the right adapter and item.
                isFlag = true;
                DialogueTranslateActivity.this.position = position;
                // A saved clip that still exists on disk is replayed directly; otherwise speech is
                // requested for the row's text and played once the response is saved.
                if (!TextUtils.isEmpty(voicePath) && new File(voicePath).exists()) {
                    setPlayVoiceFilePath(voicePath);
                } else {
                    getTextToVoice(content, type);
                }
            }
        });
        fromRecyclerView.setAdapter(afterAdapter);
    }

    private void initBeforeAdapter() {
        ItemDecoration decoration = new ItemDecoration(this,
                0, 12, 6);
        decoration.setDrawBorderLeftAndRight(true);
        decoration.setDrawBorderTopAndBottom(true);
        toRecyclerView.addItemDecoration(decoration);

        beforeAdapter = new DialogueTranslateAdapter(R.layout.item_dialogue_translate, new ArrayList<>());
        //item点击播放
        beforeAdapter.setListener(new DialogueTranslateAdapter.onItemVoicePlayListener() {
            @Override
            public void itemVoicePlay(String content, String type, int position, String voicePath) {
                // Same flow as the from list, but marks the to side so beforeAdapter receives the
                // playing state.
                isFlag = false;
                DialogueTranslateActivity.this.position = position;
                if (!TextUtils.isEmpty(voicePath) && new File(voicePath).exists()) {
                    setPlayVoiceFilePath(voicePath);
                } else {
                    getTextToVoice(content, type);
                }

            }
        });
        toRecyclerView.setAdapter(beforeAdapter);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Press and hold to record: ACTION_DOWN starts and ACTION_UP or ACTION_CANCEL stops.
        // Returning true consumes the down event, so the rest of the gesture keeps arriving here.
        flFromVoice.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下
                        clickType = 1;
                        // Skipped while any recording runs, so pressing the other side
                        // mid-recording neither restarts the recorder nor switches isFlag.
                        if (!isPlaying) {
                            // When isVipIntercept holds, dealVipLogin runs instead and isPlaying
                            // stays false, so the matching release does nothing.
                            if (isVipIntercept()) {
                                dealVipLogin(mContext, true);
                            } else {
                                // isFlag must be set before recording starts because
                                // getVoiceToText reads it to choose the side and the language
                                // direction.
                                isFlag = true;
                                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                vibrator.vibrate(70);
                                isPlaying = true;
                                fromWaveView.start();
                                RecordManagerUtils.getInstance(mContext).statRecordManager();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Guarding on isPlaying keeps a release after an intercepted press from
                        // stopping a recorder that never started.
                        if (isPlaying) {
                            isPlaying = false;
                            fromWaveView.stop();
                            RecordManagerUtils.getInstance(mContext).stopRecordManager();
                        }
                        break;
                }
                return true;
            }
        });


        // Mirror of the from-side handler, except that it sets isFlag to false and animates
        // toWaveView.
        flToVoice.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下
                        clickType = 1;
                        if (!isPlaying) {
                            if (isVipIntercept()) {
                                dealVipLogin(mContext, true);
                            } else {
                                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                vibrator.vibrate(70);
                                isFlag = false;
                                isPlaying = true;
                                toWaveView.start();
                                RecordManagerUtils.getInstance(mContext).statRecordManager();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (isPlaying) {
                            isPlaying = false;
                            toWaveView.stop();
                            RecordManagerUtils.getInstance(mContext).stopRecordManager();
                        }
                        break;
                }
                return true;
            }
        });


        /**
         * 录音结果监听
         */
        RecordManagerUtils.getInstance(mContext).getRecordManager().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                if (result.exists()) {
                    importPath = result.getAbsolutePath();
                    progressMaxValue = Utils.getVoiceDuration(importPath);
                    // Clips below 500 by this measure only raise a toast and are never sent for
                    // translation.
                    if (progressMaxValue < 500) {
                        ToastUtil.toast("录音时长太短！");
                        return;
                    }
                    getVoiceToText();
                }

            }
        });
    }

    private void getVoiceToText() {
        // The to side speaks the right-hand language, so its pair is swapped. With 中文 on the left
        // and English on the right, a to-side recording goes from English to 中文. The swapped pair
        // is written into the fromLanguage and toLanguage fields.
        if (!isFlag) {
            String temp = tvFromLanguage.getText().toString();
            fromLanguage = tvToLanguage.getText().toString();
            toLanguage = temp;
        } else {
            String from = tvFromLanguage.getText().toString();
            String to = tvToLanguage.getText().toString();
            fromLanguage = from;
            toLanguage = to;
        }
        // The result arrives asynchronously; copying the target language and the side now keeps it
        // on the side that was recorded even if isFlag changes before the callback runs.
        final String requestToLanguage = toLanguage;
        final boolean requestIsFlag = isFlag;
        RecordManagerUtils.getInstance(this).getRecordResultListener(importPath, progressMaxValue, fromLanguage, toLanguage,
                okHttpApi, new RecordManagerUtils.onRecordResultListener() {
            @Override
            public void voiceToText(VoiceToTextBean bean) {
                if (bean != null) {
                    // The target language is stored on the bean itself, so each row keeps the
                    // language it was translated into.
                    bean.setToLanguage(requestToLanguage);
                    if (requestIsFlag) {
                        afterTranslateList.add(bean);
                        setAfterAdapterDate();
                    } else {
                        beforeTranslateList.add(bean);
                        setBeforeAdapterDate();
                    }
                }
            }

            @Override
            public void onFailResult(){
            }
        });
    }

    /**
     * 刷新 from 一侧的列表
     */
    private void setAfterAdapterDate() {
        // With at least one result, the list is shown, the placeholders are hidden and the record
        // button shrinks to 100 × 50 dp. setMargins takes raw pixels, unlike the dip2px sizes.
        if (null != afterTranslateList && afterTranslateList.size() > 0) {
            afterAdapter.setNewData(afterTranslateList);
            fromRecyclerView.setVisibility(View.VISIBLE);
            tvFromLanguageText.setVisibility(View.GONE);
            tvFromTextTips.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flFromVoice.getLayoutParams();
            layoutParams.width = DisplayUtil.dip2px(this, 100);
            layoutParams.height = DisplayUtil.dip2px(this, 50);
            layoutParams.setMargins(0, 20, 0, 20);
            flFromVoice.setLayoutParams(layoutParams);
            // The ripple's starting radius is set to 60 along with the smaller button.
            fromWaveView.setInitialRadius(60);
        } else {
            // With no results, the placeholder label and tips come back and the button is sized to
            // 200 × 150 dp.
            fromRecyclerView.setVisibility(View.GONE);
            tvFromLanguageText.setVisibility(View.VISIBLE);
            tvFromTextTips.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flFromVoice.getLayoutParams();
            layoutParams.width = DisplayUtil.dip2px(this, 200);
            layoutParams.height = DisplayUtil.dip2px(this, 150);
            flFromVoice.setLayoutParams(layoutParams);
        }
    }

    /**
     * 刷新 to 一侧的列表
     */
    private void setBeforeAdapterDate() {
        // Same layout switch as setAfterAdapterDate, applied to the to side's list, labels and
        // button.
        if (null != beforeTranslateList && beforeTranslateList.size() > 0) {
            beforeAdapter.setNewData(beforeTranslateList);
            toRecyclerView.setVisibility(View.VISIBLE);
            tvToLanguageText.setVisibility(View.GONE);
            tvToTextTips.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flToVoice.getLayoutParams();
            layoutParams.width = DisplayUtil.dip2px(this, 100);
            layoutParams.height = DisplayUtil.dip2px(this, 50);
            layoutParams.setMargins(0, 20, 0, 20);
            flToVoice.setLayoutParams(layoutParams);
            toWaveView.setInitialRadius(60);
        } else {
            toRecyclerView.setVisibility(View.GONE);
            tvToLanguageText.setVisibility(View.VISIBLE);
            tvToTextTips.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flToVoice.getLayoutParams();
            layoutParams.width = DisplayUtil.dip2px(this, 200);
            layoutParams.height = DisplayUtil.dip2px(this, 150);
            flToVoice.setLayoutParams(layoutParams);
        }

    }

    private void setLanguageText(boolean isFromLanguage) {
        // The dialog opens on the current pair; its callback replaces both fields and redraws
        // every label through setLanguageView.
        new SelectLanguageDialog(DialogueTranslateActivity.this, fromLanguage, toLanguage, isFromLanguage,
                2, new SelectLanguageDialog.onClickLanguageTextListener() {
            @Override
            public void onItemClickText(String fromLanguageText, String toLanguageText) {
                fromLanguage = fromLanguageText;
                toLanguage = toLanguageText;
                setLanguageView(fromLanguage, toLanguage);

            }
        }).show();
    }


    /**
     * 设置语音翻译汉字语言
     *
     * @param fromLanguage
     * @param toLanguage
     */
    public void setLanguageView(String fromLanguage, String toLanguage) {
        // The header labels and each side's placeholder show the same names, and the tips are
        // looked up per language by Constant.getVoiceTextTips.
        tvFromLanguage.setText(fromLanguage);
        tvToLanguage.setText(toLanguage);
        tvFromLanguageText.setText(fromLanguage);
        tvToLanguageText.setText(toLanguage);
        //改变提示语
        tvFromTextTips.setText(Constant.getVoiceTextTips(fromLanguage));
        tvToTextTips.setText(Constant.getVoiceTextTips(toLanguage));
    }

    /**
     * 文本转语音
     *
     * @param content
     * @param type
     */
    private void getTextToVoice(String content, String type) {
        // Returns only when both type and content are empty; a request is still made when just one
        // of them is empty.
        if (TextUtils.isEmpty(type) && TextUtils.isEmpty(content)) {
            return;
        }
        LoadingDialogUtil.showLoadingDialog(this, "");
        new GetOkHttpRequestUtil(this, okHttpApi, new OnResultListener() {
            @Override
            public void onSuccess(Object result) {
                TextVoiceBean voiceBean = (TextVoiceBean) result;
                if (voiceBean != null && !TextUtils.isEmpty(voiceBean.base64)) {
                    LoadingDialogUtil.closeLoadingDialog();
                    // Each response goes to a new file under
                    // FileCommonUtils.getRootImagePath(true), named by the current time in
                    // milliseconds with an .mp3 suffix.
                    String voicePath = FileCommonUtils.getRootImagePath(true) + System.currentTimeMillis() + ".mp3";
                    // Playback starts only if DateUtil reports that the base64 was written; the
                    // loading dialog has already been closed on this path.
                    if (DateUtil.generateBase64StringToFile(voiceBean.base64, voicePath)) {
                        setPlayVoiceFilePath(voicePath);
                    }
                } else {
                    LoadingDialogUtil.closeLoadingDialog();
                }
            }

            @Override
            public void onException() {
                LoadingDialogUtil.closeLoadingDialog();
            }

            @Override
            public void onFail() {
                LoadingDialogUtil.closeLoadingDialog();
            }

            @Override
            public void onProgress(int bytesWritten) {

            }
        }).getTextToVoice(content, type);

    }

    private void setPlayVoiceFilePath(String filePath) {
        // These two copies are what playedCallBack reads once the clip ends.
        playingIsFlag = isFlag;
        playingPosition = position;
        if (afterAdapter != null || beforeAdapter != null) {
            if (isFlag) {
                afterAdapter.setPlay(position, true);
            } else {
                beforeAdapter.setPlay(position, true);
            }
        }
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            voicePlayUtils.playVoice(filePath);
        }
    }


    @Override
    public void playedCallBack() {
        // Uses the side and position recorded when playback started.
        if (afterAdapter != null || beforeAdapter != null) {
            // Clears the mark on the adapter of the side that started playback. For example, a
            // to-side clip at row 2 resets beforeAdapter row 2 even if the from side has been
            // touched since.
            if (playingIsFlag) {
                afterAdapter.setPlay(playingPosition, false);
            } else {
                beforeAdapter.setPlay(playingPosition, false);
            }
        }
    }

    @Override
    public void finish() {
        // After super.finish, the two static result lists are emptied so a reopened screen starts
        // with no rows, and the player is paused so audio stops with the screen.
        super.finish();
        if (null != afterTranslateList || null != beforeTranslateList) {
            afterTranslateList.clear();
            beforeTranslateList.clear();

        }
        if (null != voicePlayUtils) {
            voicePlayUtils.onPause();
        }
    }
}
