/*
 * Runs a text-translation screen. The user types or pastes source text and picks a language pair;
 * the text is sent to a translation request in pieces of at most 2000 characters, and the returned
 * pieces are joined and shown with copy and playback controls. Playback converts the translation
 * to speech in pieces of at most 300 characters, joins the returned base64 strings into one mp3
 * file and plays it through the shared VoicePlayUtils player, while a Timer drives the seek bar.
 * The language pair, the last clipboard text offered, the trial counter and the current voice file
 * path are kept in SpUtil preferences between calls. Both request chains are sequential: each
 * success callback issues the next piece, so the piece lists and counters are reset only when a
 * new run starts.
 */
package com.jk.translation.excellent.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jk.camera.MyExecutor;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.dialog.FreeTipsDialog;
import com.jk.translation.excellent.interfaces.OnResultListener;
import com.jk.translation.excellent.utils.DateUtil;
import com.jk.translation.excellent.utils.GetOkHttpRequestUtil;
import com.jk.translation.excellent.utils.LoadingDialogUtil;
import com.jk.translation.excellent.utils.StatisticsUtils;
import com.jk.translation.excellent.utils.TextUtil;
import com.jk.translation.excellent.voice.util.Utils;
import com.jk.translation.excellent.voice.util.VoicePlayUtils;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.dialog.CommonDialog;
import com.braredor.common.dialog.LanguageSelectorPopup;
import com.braredor.common.dialog.SelectLanguageDialog;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.http.bean.TextVoiceBean;
import com.braredor.common.utils.CommonDialogUtil;
import com.braredor.common.utils.DisplayUtil;
import com.braredor.common.utils.MD5ToolsUtil;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.utils.UserConfigUtils;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.weight.manager.TranslateManager;
import com.braredor.common.weight.model.TranslateDb;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OnLineTranslateActivity extends BaseActivity implements VoicePlayUtils.voicePlayedCallBackListener {

    @BindView(R.id.iv_translate_back)
    ImageView ivTranslateBack;
    @BindView(R.id.tv_from_language)
    TextView tvFromLanguage;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_to_language)
    TextView tvToLanguage;
    @BindView(R.id.et_original_text)
    EditText etOriginalText;
    @BindView(R.id.iv_clear_text)
    ImageView ivClearText;
    @BindView(R.id.ct_translate_text)
    CustomTextView ctTranslateText;
    @BindView(R.id.et_translate_text)
    TextView tvTranslateText;
    @BindView(R.id.ct_copy)
    CustomTextView ctCopy;
    @BindView(R.id.iv_play_state)
    ImageView ivPlayState;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.cv_play_layout)
    CardView cvPlayLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_from_img)
    ImageView ivFromImg;
    @BindView(R.id.iv_to_img)
    ImageView ivToImg;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ll_text_layout)
    LinearLayout llTextLayout;
    @BindView(R.id.cv_text_copy)
    CardView cvTextCopy;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_copy_text)
    TextView tvCopyText;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    /**
     * Clipboard read by setClipData; the two copy buttons look up their own ClipboardManager
     * instead.
     */
    private ClipboardManager cm;
    /**
     * Trimmed text of the first clipboard item, shown in the paste card and put into the input
     * when the card is tapped.
     */
    private String urlMsg;
    /**
     * Current language pair; every request reads these at call time, and setLanguageView writes
     * them to preferences.
     */
    String fromLanguage;
    String toLanguage;

    /**
     * Player taken from VoicePlayUtils in onResume; setStopMediaPlayerView releases it and sets it
     * to null, so each use checks for null.
     */
    SimpleExoPlayer mediaPlayer;

    /**
     * Source pieces still to translate; the chain is done when translateBeforeList, which collects
     * results in arrival order, reaches the same size.
     */
    List<String> translateAfterList = new ArrayList<>();
    List<String> translateBeforeList = new ArrayList<>();

    /**
     * Same scheme as the translate lists: text pieces to synthesize and the base64 audio strings
     * returned for them.
     */
    List<String> voiceAfterList = new ArrayList<>();
    List<String> voiceBeforeList = new ArrayList<>();

    /**
     * Joined translation, kept in a field so the runOnUiThread block in getDateRequest can read
     * it.
     */
    StringBuffer stringBuffer;
    private String startTime = "00:00";
    private String endTime = "00:00";
    /**
     * MD5s of the last translated input, target language and result; getTextTranslateRequest
     * compares the first two to skip a repeat request.
     */
    private String translateMd5;
    private String originalMd5;
    private String LanguageMd5;
    /**
     * Path of the current audio file; setPlayVoiceFilePath reloads it from "is_voice_path", and
     * onSaveTranslateText stores it in the record.
     */
    private String voicePath;
    /**
     * beforeText receives the joined translation and afterText the trimmed source text when a
     * translation finishes; onSaveTranslateText saves both.
     */
    private String beforeText;
    private String afterText;
    /**
     * Ticks every 50 ms while audio plays to move the seek bar; it is replaced on each play and
     * cancelled on clear, stop and destroy.
     */
    private Timer timer;
    /**
     * True while the user drags the seek bar, so timer ticks do not overwrite the drag;
     * setStopMediaPlayerView also sets it to stop further ticks.
     */
    private boolean isSeekBarChanging;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    VoicePlayUtils voicePlayUtils;
    /**
     * Set once the input has changed or a history record was loaded; finish() asks for
     * confirmation only while it is true, and the clear button resets it.
     */
    private boolean isTranslateFlay = false;
    private boolean isFormLanguage = true;
    String spFromLanguage;
    String spToLanguage;
    /**
     * Index of the piece currently requested in each chain; it is advanced after every successful
     * piece that does not complete the set.
     */
    int translateCount, voiceCount;
    /**
     * Set after the exit dialog is confirmed, so the second finish() call goes straight to
     * super.finish and pending UI ticks return early.
     */
    boolean isFinish;
    /**
     * Toggled on each call to setPlayVoiceFilePath; true means the last toggle started playback.
     */
    boolean isPlayFlag;
    /**
     * Playback position in milliseconds, saved on pause and restored with seekTo on the next play;
     * reset to 0 for new audio and when playback ends.
     */
    private int currentPosition;
    /**
     * Last action before a possible VIP prompt: 1 for play and 2 for translate; onVip reads it to
     * resume that action.
     */
    private int isClick;
    /**
     * Becomes true once a translation request starts; the exit dialog saves a record only when it
     * is true.
     */
    boolean isClickTranslateBt = false;
    /**
     * Running count of successful translated pieces, mirrored to the "textTrialNum" preference
     * that gates the free trial.
     */
    private int isClickFreeNum = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_online;
    }

    /**
     * Taken from the intent extra first; a "bundle" extra overrides it in initView.
     */
    int fileType;
    TranslateDb translateDb;

    @Override
    public void initView(Bundle savedInstanceState) {
        //状态栏字体颜色
        isImmersionBarEnabled = false;

        // With 201 the screen records a statistics click and loads the saved language pair; any
        // bundle below can still replace this setup.
        fileType = getIntent().getIntExtra("file_Type", 0);
        if (fileType == 201) {
            StatisticsUtils.getInstance(mContext).onClickStatistics("99001");
            setDefaultTranslateView();
        }
        Bundle extras = getIntent().getBundleExtra("bundle");
        cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Runs after layout so llBottomLayout has a measured height; the scroll view gets a bottom
        // margin of that height so its content is not covered.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int height = DisplayUtil.getWidgetHeight(llBottomLayout);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, height);
                scrollView.setLayoutParams(layoutParams);
            }
        });
        isClickFreeNum = SpUtil.getInt(this, "textTrialNum");
        // The history load below runs only when the intent carries a bundle.
        if (extras == null) return;
        fileType = extras.getInt("file_Type");
        translateDb = (TranslateDb) extras.getSerializable("translateBean");
        //默认单翻译
        if (fileType == 202) {

            // The labels show "文言文" to "白话文", but requests send toLanguage "中文"; both pickers and
            // the swap button are disabled for this mode.
            tvFromLanguage.setText("文言文");
            tvToLanguage.setText("白话文");
            fromLanguage = "文言文";
            toLanguage = "中文";
            tvFromLanguage.setEnabled(false);
            tvToLanguage.setEnabled(false);
            ivChange.setEnabled(false);
            ivFromImg.setVisibility(View.GONE);
            ivToImg.setVisibility(View.GONE);
            ivChange.setImageResource(R.mipmap.ic_translate_single_change);
        } else {
            setDefaultTranslateView();
        }
        // Reopens a saved record: its afterLanguage and afterText become the source, its
        // beforeLanguage and beforeText the target, as onSaveTranslateText stored them. The MD5s
        // are seeded so that tapping translate again without edits reuses the shown result.
        if (translateDb != null) {
            fromLanguage = translateDb.getAfterLanguage();
            toLanguage = translateDb.getBeforeLanguage();
            setLanguageView(fromLanguage, toLanguage);
            etOriginalText.setText(translateDb.getAfterText());
            tvTranslateText.setText(translateDb.getBeforeText());
            originalMd5 = MD5ToolsUtil.getStrMD5(etOriginalText.getText().toString());
            LanguageMd5 = MD5ToolsUtil.getStrMD5(toLanguage);
            translateMd5 = MD5ToolsUtil.getStrMD5(tvTranslateText.getText().toString());
            voicePath = translateDb.getTranslateVoicePath();
            ivClearText.setVisibility(View.VISIBLE);
            llTextLayout.setVisibility(View.VISIBLE);
            // The saved path is put in "is_voice_path" so the play buttons reuse the file.
            // Durations under 1000 ms show 1000 ms as the end label, while the seek bar max stays
            // the raw duration; a 600 ms clip shows timeToHour(1000) with max 600.
            if (!TextUtils.isEmpty(voicePath)) {
                SpUtil.saveString(mContext, "is_voice_path", voicePath);
                cvPlayLayout.setVisibility(View.VISIBLE);
                tvStartTime.setText(startTime);
                if (Utils.getVoiceDuration(voicePath) < 1000) {
                    tvEndTime.setText(DateUtil.timeToHour(1000L));
                } else {
                    tvEndTime.setText(DateUtil.timeToHour((long) Utils.getVoiceDuration(voicePath)));
                }
                seekBar.setMax(Utils.getVoiceDuration(voicePath));
            }
            isTranslateFlay = true;
        }
    }

    //在线翻译设置所有默认值
    private void setDefaultTranslateView() {
        ivFromImg.setVisibility(View.VISIBLE);
        ivToImg.setVisibility(View.VISIBLE);

        spFromLanguage = SpUtil.getString(this, Constant.TRANSLATED_FROM_LANGUAGE);
        spToLanguage = SpUtil.getString(this, Constant.TRANSLATED_TO_LANGUAGE);
        if (!TextUtils.isEmpty(spFromLanguage) && !TextUtils.isEmpty(spToLanguage)) {
            fromLanguage = spFromLanguage;
            toLanguage = spToLanguage;
        } else {
            fromLanguage = "自动检测";
            toLanguage = "英文";
        }
        setLanguageView(fromLanguage, toLanguage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        voicePlayUtils = VoicePlayUtils.getInstance(this);
        mediaPlayer = voicePlayUtils.getPlayer();
        voicePlayUtils.setListener(this);
        seekBar.setOnSeekBarChangeListener(new MySeekBar());

        setClipData();
    }

    //播放显示view ---取消翻译
    public void setCancelTranslateStatue() {
        tvTranslateText.setText("");
        llTextLayout.setVisibility(View.GONE);
        cvPlayLayout.setVisibility(View.GONE);
        seekBar.setProgress(0);
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        ivPlayState.setImageResource(R.mipmap.ic_stop);
        voicePath = "";
        if (voicePlayUtils != null) {
            voicePlayUtils.onPause();
        }
    }

    private void setClipData() {
        // After a 500 ms delay, reads the first clipboard item and shows the paste card only if
        // its text differs, ignoring case, from the "is_copy_text" preference. The new text is
        // saved there so it is offered once: copying "Hello" shows the card, and resuming later
        // with "hello" still on the clipboard hides it. An item without text makes toString throw,
        // which the catch swallows.
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    ClipData primaryClip = cm.getPrimaryClip();
                    if (primaryClip != null) {
                        ClipData.Item itemAt = primaryClip.getItemAt(0);
                        urlMsg = itemAt.getText().toString().trim();
                        String str = SpUtil.getString(mContext, "is_copy_text");
                        if (!TextUtils.isEmpty(urlMsg)) {
                            if (TextUtils.isEmpty(str) || !str.equalsIgnoreCase(urlMsg)) {
                                cvTextCopy.setVisibility(View.VISIBLE);
                                tvCopyText.setText(urlMsg);
                                SpUtil.saveString(mContext, "is_copy_text", urlMsg);
                            } else {
                                cvTextCopy.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        };
        handler.postDelayed(runnable, 500);
    }

    @Override
    public void initListener() {
        // This watcher stops playback on any edit; the second watcher below drives the clear icon
        // and the exit prompt.
        etOriginalText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivTranslateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {

                // When the source is "自动检测", the swap does not exchange the labels but sets source
                // "英文" and target "中文"; for example, 自动检测 to 日文 becomes 英文 to 中文.
                String textLanguage = tvFromLanguage.getText().toString();
                String textLanguageTwo = tvToLanguage.getText().toString();
                if (textLanguage.equals("自动检测")) {
                    textLanguage = "中文";
                    textLanguageTwo = "英文";
                }
                tvToLanguage.setText(textLanguage);
                tvFromLanguage.setText(textLanguageTwo);
                fromLanguage = tvFromLanguage.getText().toString().trim();
                toLanguage = tvToLanguage.getText().toString().trim();
                setLanguageView(fromLanguage, toLanguage);
            }
        });

        tvToLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLanguageText(false);
            }
        });

        cvTextCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the input with the clipboard text and moves the cursor to its end, then
                // clears any shown result because it belonged to the old text.
                etOriginalText.setText(urlMsg);
                etOriginalText.setSelection(etOriginalText.getText().length());
                setCancelTranslateStatue();
                cvTextCopy.setVisibility(View.GONE);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cvTextCopy.setVisibility(View.GONE);
            }
        });

        ctCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the translation to the clipboard; an empty result does nothing apart from
                // the statistics event. llInput below does the same with another event code.
                StatisticsUtils.getInstance(mContext).onClickStatistics("20001");
                String transLateText = tvTranslateText.getText().toString().trim();
                if (!TextUtils.isEmpty(transLateText)) {
                    ClipboardManager cm = (ClipboardManager) getBaseContext().getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(null, transLateText);
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.toast("已复制到粘贴板");
                }
            }
        });

        llInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtils.getInstance(mContext).onClickStatistics("30001");
                String transLateText = tvTranslateText.getText().toString().trim();
                if (!TextUtils.isEmpty(transLateText)) {
                    ClipboardManager cm = (ClipboardManager) getBaseContext().getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(null, transLateText);
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.toast("已复制到粘贴板");
                }
            }
        });

        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClick is set before the VIP check so that onVip can replay playback after the
                // user gains VIP.
                isClick = 1;
                StatisticsUtils.getInstance(mContext).onClickStatistics("40001");
                if (!isVipIntercept()) {
                    setTextToVoicePlay();
                } else {
                    dealVipLogin();
                }
            }
        });

        ivPlayState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles play or pause using the stored path.
                setPlayVoiceFilePath(SpUtil.getString(mContext, "is_voice_path"));
            }
        });

        ctTranslateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a hint. Otherwise the stored voice path is cleared so the next
                // play synthesizes audio for the new result. Mode 202 requests directly;
                // otherwise, when the "textTrial" preference is on and the user is intercepted
                // with fewer than 2 trial uses, the free-tips dialog comes first, and in every
                // other case the language popup.
                if (TextUtils.isEmpty(etOriginalText.getText())) {
                    ToastUtil.toast(getString(R.string.str_top_hint));
                    return;
                }
                isClick = 2;
                SpUtil.saveString(mContext, "is_voice_path", "");
                if (cvPlayLayout.getVisibility() == View.VISIBLE) {
                    cvPlayLayout.setVisibility(View.GONE);
                }
                if (fileType == 202) {
                    getTextTranslateRequest();
                } else {
                    if (SpUtil.getBoolean(OnLineTranslateActivity.this, "textTrial")) {
//                        免费试用功能
                        if (isVipIntercept() && SpUtil.getInt(OnLineTranslateActivity.this, "textTrialNum") < 2) {
                            dealFreeTipsDialog();
                        } else {
                            isShowLanguagePopView();
                        }
                    } else {
                        isShowLanguagePopView();
                    }
                }

            }
        });
        etOriginalText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当文本改变时，触发调用
                if (!TextUtils.isEmpty(etOriginalText.getText().toString())) {
                    ivClearText.setVisibility(View.VISIBLE);
                } else {
                    ivClearText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for programmatic setText calls, such as loading a history record or
                // pasting from the card, so those also trigger the exit prompt.
                isTranslateFlay = true;
            }
        });

        ivClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also resets isTranslateFlay, so leaving right after gives no save
                // prompt.
                etOriginalText.setHint(getResources().getString(R.string.str_original_hint));
                etOriginalText.setText("");
                setCancelTranslateStatue();
                isTranslateFlay = false;
            }
        });
    }

    /**
     * Lets the user confirm or change the pair before translating; on confirm the pair is stored
     * and getTextTranslateRequest runs its trial and repeat checks.
     */
    private void isShowLanguagePopView() {
        CommonDialogUtil.getInstance().onShowVoiceLanguagePopup(mContext, fromLanguage, toLanguage, false, new LanguageSelectorPopup.OnLanguageSelectorListener() {
            @Override
            public void onConfirm(String beforeLanguage, String afterLanguage) {
                fromLanguage = beforeLanguage;
                toLanguage = afterLanguage;
                setLanguageView(fromLanguage, toLanguage);
                getTextTranslateRequest();
            }
        });
    }

    /**
     * The dialog shows the current trial count; "continue" opens the language popup, and any other
     * choice leads to the VIP page when logged in or to the login dialog when not.
     */
    private void dealFreeTipsDialog() {
        FreeTipsDialog freeTipsDialog = new FreeTipsDialog(this, isClickFreeNum);
        freeTipsDialog.setListener(new FreeTipsDialog.OnDialogClickListener() {
            @Override
            public void onClickListener(boolean isContinue) {
                if (isContinue) {
                    isShowLanguagePopView();
                } else {
                    //                    结束本次
                    if (UserConfigUtils.isLogin()) {
                        StartActivityUtil.startActivity(OnLineTranslateActivity.this, UserVipActivity.class);
                    } else {
                        UserConfigUtils.jumpLoginDialogPage(OnLineTranslateActivity.this);
                    }
                }
            }
        });
        freeTipsDialog.show();
    }

    //播放声音
    private void setTextToVoicePlay() {
        if (!TextUtils.isEmpty(tvTranslateText.getText())) {
            if (!TextUtils.isEmpty(SpUtil.getString(mContext, "is_voice_path"))) {
                setPlayVoiceFilePath(SpUtil.getString(mContext, "is_voice_path"));
            } else {
                setTextToVoice();
            }
        }
    }

    private void getTextTranslateRequest() {
//        经过权限判断吧
        if (isVipIntercept() && SpUtil.getInt(this, "textTrialNum") >= 2) {
            dealVipLogin();
        } else {
            if (llBottomLayout.getVisibility() == View.VISIBLE) {
                llBottomLayout.setVisibility(View.GONE);
            }
            String md5 = MD5ToolsUtil.getStrMD5(etOriginalText.getText().toString());
            String languageMd5 = MD5ToolsUtil.getStrMD5(toLanguage);
            if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(languageMd5)
                    && !TextUtils.isEmpty(originalMd5) && !TextUtils.isEmpty(LanguageMd5)
                    && originalMd5.equals(md5) && LanguageMd5.equals(languageMd5)) {
                llBottomLayout.setVisibility(View.VISIBLE);
                llTextLayout.setVisibility(View.VISIBLE);
                return;
            }
            getTranslateTextRequest();
        }
    }

    private void setTextToVoice() {
        // Text of up to 300 characters is one piece; longer text is handed to TextUtil.split with
        // 300. Only the first piece is requested here; getTextToVoice chains the rest.
        String text = tvTranslateText.getText().toString();
        voiceBeforeList.clear();
        voiceCount = 0;
        if (text.length() <= 300) {
            voiceAfterList = new ArrayList<>();
            voiceAfterList.add(text);
        } else {
            voiceAfterList = TextUtil.split(text, 300);
        }
        if (voiceAfterList != null && voiceAfterList.size() > 0) {
            LoadingDialogUtil.showLoadingDialog(mContext, mContext.getResources().getString(R.string.str_loading_voice));
            getTextToVoice(voiceAfterList.get(0), toLanguage);
        }
    }


    @Override
    public void onVip() {
        super.onVip();
        if (isClick == 1) {
            setTextToVoicePlay();
        } else {
            getTranslateTextRequest();
        }
    }

    private void setLanguageText(boolean isFormLanguage) {
        // After a pick, the new pair is stored and saved, and both the result and audio panels are
        // hidden.
        SelectLanguageDialog selectLanguageDialog = new SelectLanguageDialog(this, fromLanguage, toLanguage, isFormLanguage, 1, new SelectLanguageDialog.onClickLanguageTextListener() {
            @Override
            public void onItemClickText(String fromLanguage, String toLanguage) {
                OnLineTranslateActivity.this.fromLanguage = fromLanguage;
                OnLineTranslateActivity.this.toLanguage = toLanguage;
                setLanguageView(fromLanguage, toLanguage);
                if (cvPlayLayout.getVisibility() == View.VISIBLE) {
                    cvPlayLayout.setVisibility(View.GONE);
                }

                if (llTextLayout.getVisibility() == View.VISIBLE) {
                    llTextLayout.setVisibility(View.GONE);
                }
            }
        });
        selectLanguageDialog.show();
    }

    /**
     * Persisting here is what lets setDefaultTranslateView restore the last pair, including a pair
     * loaded from a history record.
     */
    public void setLanguageView(String fromLanguage, String toLanguage) {
        tvFromLanguage.setText(fromLanguage);
        tvToLanguage.setText(toLanguage);
        SpUtil.saveString(mContext, Constant.TRANSLATED_FROM_LANGUAGE, fromLanguage);
        SpUtil.saveString(mContext, Constant.TRANSLATED_TO_LANGUAGE, toLanguage);
    }

    private void getTextToVoice(String text, String toLanguage) {
        // Each success appends one base64 piece. While fewer pieces have arrived than were sent,
        // voiceCount advances and the next piece is requested with the same target language; with
        // two pieces, the first success requests piece 1 and the second completes the set. On
        // completion the strings are joined in order, written to one mp3 named by the current
        // millisecond, and played from position 0. A missing or empty bean or a failure closes the
        // loading dialog and ends the chain.
        GetOkHttpRequestUtil okHttpRequestUtil = new GetOkHttpRequestUtil(OnLineTranslateActivity.this, okHttpApi, new OnResultListener() {
            @Override
            public void onSuccess(Object object) {
                TextVoiceBean bean = (TextVoiceBean) object;
                if (bean != null && !TextUtils.isEmpty(bean.base64)) {
                    voiceBeforeList.add(bean.base64);
                    if (voiceBeforeList.size() == voiceAfterList.size()) {
                        LoadingDialogUtil.closeLoadingDialog();
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < voiceBeforeList.size(); i++) {
                            stringBuffer.append(voiceBeforeList.get(i));
                        }
                        String voicePath = FileCommonUtils.getVoicePath() + System.currentTimeMillis() + ".mp3";
                        boolean b = DateUtil.generateBase64StringToFile(stringBuffer.toString(), voicePath);
                        if (b) {
                            SpUtil.saveString(mContext, "is_voice_path", voicePath);
                            cvPlayLayout.setVisibility(View.VISIBLE);
                            tvStartTime.setText(startTime);
                            if (Utils.getVoiceDuration(voicePath) < 1000) {
                                tvEndTime.setText(DateUtil.timeToHour(1000L));
                            } else {
                                tvEndTime.setText(DateUtil.timeToHour((long) Utils.getVoiceDuration(voicePath)));
                            }
                            seekBar.setMax(Utils.getVoiceDuration(voicePath));
                            currentPosition = 0;
                            setPlayVoiceFilePath(voicePath);
                        }
                        voiceBeforeList.clear();
                        voiceAfterList.clear();
                        voiceCount = 0;
                    } else {
                        voiceCount++;
                        if (voiceAfterList.size() > 0 && voiceCount <= voiceAfterList.size() - 1) {
                            String next = voiceAfterList.get(voiceCount);
                            getTextToVoice(next, toLanguage);
                        }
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
            public void onProgress(int progress) {

            }
        });
        okHttpRequestUtil.getTextToVoice(text, toLanguage);
    }

    private void getTranslateTextRequest() {
        // Trimmed input of up to 2000 characters is one piece, longer input goes to TextUtil.split
        // with 2000; only the first piece is requested here and getDateRequest chains the rest.
        if (TextUtils.isEmpty(etOriginalText.getText().toString().trim())) {
            ToastUtil.toast(getString(R.string.str_original_hint));
            return;
        }
        isClickTranslateBt = true;

        translateBeforeList.clear();
        translateCount = 0;
        if (etOriginalText.getText().toString().trim().length() <= 2000) {
            translateAfterList = new ArrayList<>();
            translateAfterList.add(etOriginalText.getText().toString().trim());
        } else {
            translateAfterList = TextUtil.split(etOriginalText.getText().toString().trim(), 2000);

        }
        if (translateAfterList != null && translateAfterList.size() > 0) {
            LoadingDialogUtil.showLoadingDialog(this, getResources().getString(R.string.str_loading));
            getDateRequest(translateAfterList.get(0));
        }

    }

    private void getDateRequest(String text) {
        // The request is built on MyExecutor, and the view updates after completion are posted
        // with runOnUiThread. Every non-empty piece adds one to the trial counter, so input split
        // into three pieces uses three trial counts; an empty result adds no piece and requests no
        // further piece.
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                GetOkHttpRequestUtil getOkHttpRequestUtil = new GetOkHttpRequestUtil(OnLineTranslateActivity.this, okHttpApi, new OnResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        //处理成功执行事件
                        String string = (String) object;
                        if (!TextUtils.isEmpty(string)) {
                            translateBeforeList.add(string);
                            if (translateBeforeList.size() == translateAfterList.size()) {
                                stringBuffer = new StringBuffer();
                                for (int i = 0; i < translateBeforeList.size(); i++) {
                                    stringBuffer.append(translateBeforeList.get(i));
                                }
                                // Source and result are captured here for onSaveTranslateText; the
                                // MD5s set below make an unchanged retry skip the network.
                                afterText = etOriginalText.getText().toString().trim();
                                beforeText = stringBuffer.toString();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        llBottomLayout.setVisibility(View.VISIBLE);
                                        tvTranslateText.setText(stringBuffer.toString());
                                        llTextLayout.setVisibility(View.VISIBLE);
                                        originalMd5 = MD5ToolsUtil.getStrMD5(etOriginalText.getText().toString());
                                        LanguageMd5 = MD5ToolsUtil.getStrMD5(toLanguage);
                                        translateMd5 = MD5ToolsUtil.getStrMD5(tvTranslateText.getText().toString());
                                        // The speech button is offered only for "中文" or "英文"
                                        // targets.
                                        if (toLanguage.equals("中文") || toLanguage.equals("英文")) {
                                            llPlay.setVisibility(View.VISIBLE);
                                        } else {
                                            llPlay.setVisibility(View.GONE);
                                        }
                                        LoadingDialogUtil.closeLoadingDialog();
                                        translateAfterList.clear();
                                        translateBeforeList.clear();
                                        translateCount = 0;
                                    }
                                });

                            } else {
                                translateCount++;
                                if (translateAfterList.size() > 0 && translateCount <= translateAfterList.size() - 1) {
                                    String next = translateAfterList.get(translateCount);
                                    getDateRequest(next);
                                }
                            }
                            isClickFreeNum++;
                            SpUtil.saveInt(OnLineTranslateActivity.this, "textTrialNum", isClickFreeNum);
                        }
                    }

                    //请求异常执行事件
                    @Override
                    public void onException() {
                        LoadingDialogUtil.closeLoadingDialog();
                        ToastUtil.toast(getResources().getString(R.string.str_translate_fail_tips));

                    }

                    //请求失败执行事件
                    @Override
                    public void onFail() {
                        LoadingDialogUtil.closeLoadingDialog();
                        ToastUtil.toast(getResources().getString(R.string.str_translate_fail_tips));

                    }

                    //进度执行事件
                    @Override
                    public void onProgress(int progress) {
                    }
                });
                // fromLanguage and toLanguage are read when the runnable runs, so a language
                // change during a chain affects later pieces.
                getOkHttpRequestUtil.getTranslateTextRequest(text, fromLanguage, toLanguage);
            }
        });
    }

    /**
     * Each call flips between play and pause. Playing starts the path, seeks to the saved position
     * and replaces the timer; the seek-bar ticks run only when the "is_voice_path" preference is
     * non-empty. Pausing saves the position so the next play resumes there.
     */
    private void setPlayVoiceFilePath(String path) {
        seekBar.setProgress(0);
        voicePath = SpUtil.getString(mContext, "is_voice_path");
        isPlayFlag = !isPlayFlag;
        if (isPlayFlag) {
            ivPlayState.setImageResource(R.mipmap.ic_plays);
            voicePlayUtils.playVoice(path);
            if (!TextUtils.isEmpty(voicePath)) {
                if (mediaPlayer == null) {
                    return;
                }
                mediaPlayer.seekTo(currentPosition);
                if (null != timer) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Skips ticks while the user drags, while finishing, or after the player
                        // was released.
                        if (isSeekBarChanging || isFinishing() || mediaPlayer == null) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinish || mediaPlayer == null) {
                                    return;
                                }
                                seekBar.setProgress((int) mediaPlayer.getCurrentPosition());
                            }
                        });
                        mainHandler.post(updateUI);
                    }

                    Runnable updateUI = new Runnable() {

                        public void run() {
                            if (mediaPlayer == null) return;
                            // Positions under 1000 ms show as 1000 ms, the same floor as the end
                            // label; at 300 ms the label shows timeToHour(1000).
                            if (mediaPlayer.getCurrentPosition() < 1000L) {
                                tvStartTime.setText(DateUtil.timeToHour(1000L));
                            } else {
                                tvStartTime.setText(DateUtil.timeToHour(mediaPlayer.getCurrentPosition()));

                            }
                        }
                    };

                }, 0, 50);
            }
        } else {
            ivPlayState.setImageResource(R.mipmap.ic_stop);
            if (mediaPlayer != null) {
                currentPosition = (int) mediaPlayer.getCurrentPosition();
            }
            if (voicePlayUtils != null) {
                voicePlayUtils.onPause();
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void playedCallBack() {
        if (!isFinishing()) {
            ivPlayState.setImageResource(R.mipmap.ic_stop);
            isPlayFlag = false;
            currentPosition = 0;
        }
    }


    /**
     * Dragging pauses the seek-bar ticks. Releasing seeks the player to the chosen progress,
     * resumes playback and marks it as playing, so the next tap pauses.
     */
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = false;
            ivPlayState.setImageResource(R.mipmap.ic_plays);
            mediaPlayer.seekTo(seekBar.getProgress());
            mediaPlayer.setPlayWhenReady(true);
            isPlayFlag = true;
        }
    }

    @Override
    public void finish() {
        if (!isFinish && isTranslateFlay) {
            CommonDialog commonDialog = new CommonDialog(this, getResources().getString(R.string.str_close_text_translate_title),
                    new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                //另存为-------------------
                                setStopMediaPlayerView();
                                if (!TextUtils.isEmpty(tvTranslateText.getText().toString()) && isClickTranslateBt) {
                                    onSaveTranslateText();
                                }
                                isFinish = true;
                                OnLineTranslateActivity.this.finish();
                            }
                        }
                    });
            commonDialog.setPositiveButtonColor(getResources().getColor(R.color.color_333333));
            commonDialog.setTitle(getResources().getString(R.string.str_close_text_translate_tips));
            commonDialog.show();
        } else {
            super.finish();
        }

    }

    /**
     * Removing the main-handler callbacks drops pending start-time updates, and setting
     * isSeekBarChanging stops any tick already running before the timer is cancelled; the player
     * and VoicePlayUtils are released, so onResume must fetch them again.
     */
    public void setStopMediaPlayerView() {
        mainHandler.removeCallbacksAndMessages(null);
        ivPlayState.setImageResource(R.mipmap.ic_stop);
        isSeekBarChanging = true;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (voicePlayUtils != null) {
            voicePlayUtils.onPause();
            voicePlayUtils.release();
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    //保存文本翻译记录
    private void onSaveTranslateText() {
        TranslateDb translateText = new TranslateDb();
        if (!TextUtils.isEmpty(afterText)) {
            translateText.setAfterText(afterText);
        }
        if (!TextUtils.isEmpty(beforeText)) {
            translateText.setBeforeText(beforeText);
        }
        if (!TextUtils.isEmpty(fromLanguage)) {
            translateText.setAfterLanguage(fromLanguage);
        }
        if (!TextUtils.isEmpty(toLanguage)) {
            translateText.setBeforeLanguage(toLanguage);
        }
        if (!TextUtils.isEmpty(voicePath)) {
            translateText.setTranslateVoicePath(voicePath);
        }
        translateText.setFileType(1);
        TranslateManager.getInstance().insertOrReplace(translateText);

    }


}
