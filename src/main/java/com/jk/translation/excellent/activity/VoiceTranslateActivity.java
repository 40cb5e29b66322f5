/*
 * Lets the user record speech by holding a button, or pick an audio file, then sends the recording
 * with a source and target language for speech-to-text translation and shows the returned text,
 * which can be copied or played back. The language pair lives in two fields, the two header labels
 * and SpUtil preferences, and setLanguageView keeps these in step. Releasing the record button
 * stops RecordManagerUtils; its result listener shows a language popup, and confirming runs
 * getHttpVoiceToText, then showVoiceProgressDialog, then setTranslateTextVIew. Playback uses the
 * shared VoicePlayUtils player fetched in onResume and is toggled by setPlayVoiceFilePath, with a
 * Timer driving the seek bar and elapsed-time label.
 */
package com.jk.translation.excellent.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.bean.VoiceToTextBean;
import com.jk.translation.excellent.utils.DateUtil;
import com.jk.translation.excellent.utils.RecordManagerUtils;
import com.jk.translation.excellent.voice.activity.SelectFileActivity;
import com.jk.translation.excellent.voice.util.Utils;
import com.jk.translation.excellent.voice.util.VoicePlayUtils;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.dialog.LanguageSelectorPopup;
import com.braredor.common.dialog.SelectLanguageDialog;
import com.braredor.common.utils.CommonDialogUtil;
import com.braredor.common.utils.RequestPermissionDialogUtils;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.ToastUtil;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the VoicePlayUtils playback-finished callback so the play control can reset when a
 * clip ends.
 */
public class VoiceTranslateActivity extends BaseActivity implements VoicePlayUtils.voicePlayedCallBackListener {
    /**
     * The view fields below are filled by id in the binding class's constructor and set back to
     * null on unbind.
     */
    @BindView(R.id.iv_translate_back)
    ImageView ivTranslateBack;
    @BindView(R.id.tv_from_language)
    TextView tvFromLanguage;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_to_language)
    TextView tvToLanguage;
    @BindView(R.id.ll_input_voice)
    LinearLayout llInputVoice;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rlBottomLayout;
    @BindView(R.id.iv_voice_play)
    ImageView ivVoicePlay;
    @BindView(R.id.tv_translate_text)
    TextView tvTranslateText;
    @BindView(R.id.ll_translate_layout)
    LinearLayout llTranslateLayout;
    @BindView(R.id.ll_play_layout)
    LinearLayout llPlayLayout;
    @BindView(R.id.iv_translate_play)
    ImageView ivTranslatePlay;
    @BindView(R.id.ll_translate_copy)
    LinearLayout llTranslateCopy;
    @BindView(R.id.cv_play_layout)
    CardView cvPlayLayout;
    @BindView(R.id.iv_play_state)
    ImageView ivPlayState;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Shared player helper, fetched again on every resume and released in onDestroy.
     */
    private VoicePlayUtils voicePlayUtils;
    /**
     * Current pair as display names; every change goes through setLanguageView so the labels and
     * preferences match these fields.
     */
    private String fromLanguage;
    private String toLanguage;
    /**
     * Player taken from voicePlayUtils; it is set to null once released, and the timer and
     * playback code check for that.
     */
    SimpleExoPlayer mediaPlayer;
    /**
     * Fires every 50 ms while playing to refresh the seek bar and elapsed time; it is replaced on
     * each play and cancelled on destroy.
     */
    private Timer timer;
    private String startTime = "00:00", endTime = "00:00";
    /**
     * isSeekBarChanging stops timer updates while the user drags. isPlaying is true only while the
     * record button is held, so repeated ACTION_DOWN events do not restart recording.
     */
    private boolean isSeekBarChanging, isPlaying;
    /**
     * Play/pause toggle flipped on every call to setPlayVoiceFilePath; true means the last tap
     * started playback.
     */
    boolean isPlayFlag;
    /**
     * Millisecond position saved on pause and restored with seekTo on the next play; reset to 0
     * when a clip ends.
     */
    private int currentPosition;
    /**
     * url_translate is the translated-audio URL from the last result; importPath is the recorded
     * file sent for translation.
     */
    private String url_translate, importPath;
    /**
     * progressMaxValue is the recording length in ms, checked against 500 before upload; clickType
     * is 1 after a hold-to-record touch and 2 after file import.
     */
    private int progressMaxValue, clickType;
    private String spFromLanguage, spToLanguage;
    private RecordManagerUtils recordManagerUtils;
    /**
     * Lets the timer thread post the elapsed-time label update to the main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());


    @Override
    public int getLayoutId() {
        return R.layout.activity_voice;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // If the saved source is "自动检测", it is overwritten in preferences with "中文" before use. If
        // either saved value is empty, both fall back to "中文" and "英文", whatever the other held.
        isImmersionBarEnabled = false;
        spFromLanguage = SpUtil.getString(this, Constant.TRANSLATED_FROM_LANGUAGE);
        spToLanguage = SpUtil.getString(this, Constant.TRANSLATED_TO_LANGUAGE);
        if (!TextUtils.isEmpty(spFromLanguage) && !TextUtils.isEmpty(spToLanguage)) {
            if (spFromLanguage.equals("自动检测")) {
                SpUtil.saveString(this, Constant.TRANSLATED_FROM_LANGUAGE, "中文");
                spFromLanguage = SpUtil.getString(this, Constant.TRANSLATED_FROM_LANGUAGE);
            }
            fromLanguage = spFromLanguage;
            toLanguage = spToLanguage;
        } else {
            fromLanguage = "中文";
            toLanguage = "英文";
        }
        // Shows the pair and writes it back, so a fallback pair becomes the saved one.
        setLanguageView(fromLanguage, toLanguage);
        recordManagerUtils = RecordManagerUtils.getInstance(this);
        initTranslateView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on each resume so mediaPlayer points at whatever player VoicePlayUtils currently
        // holds, with this activity registered for the end-of-clip callback.
        voicePlayUtils = VoicePlayUtils.getInstance(this);
        mediaPlayer = voicePlayUtils.getPlayer();
        voicePlayUtils.setListener(this);
        MySeekBar mySeekBar = new MySeekBar();
        seekBar.setOnSeekBarChangeListener(mySeekBar);
    }


    /**
     * Resets the result area to the grey hint and hides the result panel. It runs at start and
     * after each picker change, so an old result is not shown against a new pair.
     */
    private void initTranslateView() {
        tvTranslateText.setText(getResources().getText(R.string.str_translate_hint_tips));
        tvTranslateText.setTextColor(getResources().getColor(R.color.color_999999));
        llTranslateLayout.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        ivTranslateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvFromLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLanguageText(true);
            }
        });
        ivChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the two labels, then reads them back trimmed into the fields so the
                // swapped pair is also saved.
                String tranceText = tvFromLanguage.getText().toString();
                String tranceText2 = tvToLanguage.getText().toString();
                tvToLanguage.setText(tranceText);
                tvFromLanguage.setText(tranceText2);

                fromLanguage = tvFromLanguage.getText().toString().trim();
                toLanguage = tvToLanguage.getText().toString().trim();
                setLanguageView(fromLanguage, toLanguage);

            }
        });
        tvToLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLanguageText(false);
            }
        });
        llInputVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // File import: only after storage permission is granted does it open
                // SelectFileActivity, passing the current pair in the bundle.
                RequestPermissionDialogUtils.getInstance((AppCompatActivity) mContext)
                        .requestStoragePermissionDialog(new RequestPermissionDialogUtils.OnResultListener() {
                            @Override
                            public void onSuccess() {
                                clickType = 2;
                                Bundle bundle = new Bundle();
                                bundle.putString(Constant.TRANSLATED_FROM_LANGUAGE, fromLanguage);
                                bundle.putString(Constant.TRANSLATED_TO_LANGUAGE, toLanguage);
                                StartActivityUtil.startActivity(mContext, SelectFileActivity.class, bundle);
                            }
                        });
            }
        });
        // Hold-to-record. ACTION_DOWN starts recording and shows the animated GIF; ACTION_UP or
        // ACTION_CANCEL stops it. Returning true consumes every event, so this view keeps getting
        // the gesture until release.
        llVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        clickType = 1;
                        // isPlaying blocks a second start. A user stopped by isVipIntercept gets
                        // the login prompt, and no recording begins.
                        if (!isPlaying) {
                            if (isVipIntercept()) {
                                dealVipLogin(VoiceTranslateActivity.this, true);
                                return true;
                            }
                            isPlaying = true;
                            rlBottomLayout.setVisibility(View.VISIBLE);
                            Glide.with(VoiceTranslateActivity.this)
                                    .asGif()
                                    .load(R.mipmap.voice_play)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(ivVoicePlay);
                            if (recordManagerUtils != null) recordManagerUtils.statRecordManager();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    // CANCEL is handled like UP, so a gesture taken over by a parent view still
                    // stops the recorder and hides the bottom panel.
                    case MotionEvent.ACTION_CANCEL:
                        if (isPlaying) {
                            isPlaying = false;
                            rlBottomLayout.setVisibility(View.GONE);
                            if (recordManagerUtils != null) recordManagerUtils.stopRecordManager();
                        }
                        break;
                }
                return true;
            }
        });
        // Runs when the recorder delivers a file. The duration is measured first because
        // getHttpVoiceToText refuses recordings under 500 ms. The user then confirms or changes
        // the pair in a popup before upload.
        recordManagerUtils.getRecordManager().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                if (result.exists()) {
                    importPath = result.getAbsolutePath();
                    progressMaxValue = Utils.getVoiceDuration(importPath);
                    CommonDialogUtil.getInstance().onShowVoiceLanguagePopup(mContext, fromLanguage, toLanguage, true, new LanguageSelectorPopup.OnLanguageSelectorListener() {
                        @Override
                        public void onConfirm(String fromText, String toText) {
                            fromLanguage = fromText;
                            toLanguage = toText;
                            setLanguageView(fromLanguage, toLanguage);
                            getHttpVoiceToText();
                        }
                    });
                }
            }
        });
        llTranslateCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With empty label text nothing is copied.
                if (!TextUtils.isEmpty(tvTranslateText.getText().toString())) {
                    //获取剪贴板管理器
                    ClipboardManager cm = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(null, tvTranslateText.getText().toString());
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.toast("已复制到粘贴板");
                }
            }
        });
        // The play row and the play/pause icon both toggle the translated audio, but only when
        // result text and its URL both exist.
        llPlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(tvTranslateText.getText().toString()) && !TextUtils.isEmpty(url_translate)) {
                    setPlayVoiceFilePath(url_translate);
                }
            }
        });
        ivPlayState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(tvTranslateText.getText().toString()) && !TextUtils.isEmpty(url_translate)) {
                    setPlayVoiceFilePath(url_translate);
                }
            }
        });
    }

    /**
     * Toggles playback of voicePath. Each call shows the player card, resets the elapsed label and
     * recomputes the end label and seek-bar max. It then flips isPlayFlag: true plays from
     * currentPosition with a fresh 50 ms timer, false saves the position and pauses.
     */
    private void setPlayVoiceFilePath(String voicePath) {
        if (TextUtils.isEmpty(voicePath)) return;
        cvPlayLayout.setVisibility(View.VISIBLE);
        tvStartTime.setText(startTime);
        // Clips under one second are labelled as 1000 ms: a 600 ms clip shows the same end time as
        // a 1000 ms clip, while the seek-bar max still uses the real 600.
        if (Utils.getVoiceDuration(voicePath) < 1000) {
            tvEndTime.setText(DateUtil.timeToHour(1000L));
        } else {
            tvEndTime.setText(DateUtil.timeToHour((long) Utils.getVoiceDuration(voicePath)));
        }
        seekBar.setMax(Utils.getVoiceDuration(voicePath));
        isPlayFlag = !isPlayFlag;
        if (isPlayFlag) {
            ivPlayState.setImageResource(R.mipmap.ic_plays);
            voicePlayUtils.playVoice(voicePath);
            if (mediaPlayer != null) {
                // Resumes from the last paused position, or from 0 after a clip has finished.
                mediaPlayer.seekTo(currentPosition);
                // Cancels any earlier timer so only one task updates the UI.
                if (timer != null) timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Skips updates while the user drags the thumb, so the timer does not
                        // fight the drag, and once the activity is finishing.
                        if (!isSeekBarChanging && !isFinishing()) {
                            /*播放实时进度值*/
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mediaPlayer != null) seekBar.setProgress((int) mediaPlayer.getCurrentPosition());
                                }
                            });
                            // The progress update uses runOnUiThread and the time label uses
                            // mainHandler; both run on the main thread.
                            mainHandler.post(updateUI);
                        }
                    }

                    Runnable updateUI = new Runnable() {
                        @Override
                        public void run() {
                            /*播放实时时间值*/
                            if (mediaPlayer == null) return;
                            // Positions under 1000 ms show as 1000 ms, the same floor used for the
                            // end label.
                            if (mediaPlayer.getCurrentPosition() < 1000) {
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
            // Stores the position so the next play resumes here.
            if (mediaPlayer != null) currentPosition = (int) mediaPlayer.getCurrentPosition();
            if (voicePlayUtils != null) {
                voicePlayUtils.onPause();
            }
        }
    }

    /**
     * Checks run before upload. Users stopped by isVipIntercept get the login flow. With no
     * recorded path nothing happens. Recordings under 500 ms get a toast instead: progressMaxValue
     * 420 stops here, while 500 goes on.
     */
    private void getHttpVoiceToText() {
        if (isVipIntercept()) {
            dealVipLogin();
            return;
        }
        if (!TextUtils.isEmpty(importPath)) {
            if (progressMaxValue < 500) {
                ToastUtil.toast("录音时长太短！");
                return;
            }
            showVoiceProgressDialog();
        }
    }

    /**
     * Hands the file, its duration and the pair to RecordManagerUtils along with okHttpApi. A null
     * bean from the success callback is ignored, and a failure only shows a toast.
     */
    private void showVoiceProgressDialog() {
        RecordManagerUtils.getInstance(VoiceTranslateActivity.this)
                .getRecordResultListener(mContext, importPath, progressMaxValue, fromLanguage, toLanguage, okHttpApi, new RecordManagerUtils.onRecordResultListener() {
                    @Override
                    public void voiceToText(VoiceToTextBean dataBean) {
                        if (dataBean != null) {
                            setTranslateTextVIew(dataBean);
                        }
                    }

                    @Override
                    public void onFailResult() {
                        ToastUtil.toast("音频翻译失败，请稍后重试或联系客服");
                    }
                });
    }

    /**
     * Shows the translation only when its text is non-empty; otherwise only the panel is hidden.
     * The play row appears only when the result carries an audio URL.
     */
    private void setTranslateTextVIew(VoiceToTextBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getTranslateText())) {
            // Stored even when empty, in which case both play handlers do nothing because of their
            // isEmpty checks.
            url_translate = dataBean.getUrlTranslate();
            tvTranslateText.setText(dataBean.getTranslateText());
            tvTranslateText.setTextColor(getResources().getColor(R.color.color_333333));
            llTranslateLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(dataBean.getUrlTranslate())) {
                llPlayLayout.setVisibility(View.VISIBLE);
            } else {
                llPlayLayout.setVisibility(View.GONE);
            }
        } else {
            llTranslateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the picker, with isFlag true when tapped from the source label and false from the
     * target label. A chosen source of "自動検測" is not kept: "自动检测" is stored as "中文". Any pick
     * clears the current result through initTranslateView.
     */
    private void setLanguageText(boolean isFlag) {
        SelectLanguageDialog languageDialog = new SelectLanguageDialog(mContext, fromLanguage, toLanguage, isFlag, 2
                , new SelectLanguageDialog.onClickLanguageTextListener() {
            @Override
            public void onItemClickText(String fromLanguageStr, String toLanguageStr) {
                String temLanguageStr = "中文";
                if (fromLanguageStr.equals("自动检测")) {
                    fromLanguage = temLanguageStr;
                } else {
                    fromLanguage = fromLanguageStr;
                }
                toLanguage = toLanguageStr;
                setLanguageView(fromLanguage, toLanguage);
                initTranslateView();
            }
        });
        languageDialog.show();
    }


    /**
     * Every language change in this class passes through here, so the header labels and the saved
     * preferences hold the same pair.
     */
    public void setLanguageView(String fromLanguage, String toLanguage) {
        tvFromLanguage.setText(fromLanguage);
        tvToLanguage.setText(toLanguage);
        SpUtil.saveString(mContext, Constant.TRANSLATED_FROM_LANGUAGE, fromLanguage);
        SpUtil.saveString(mContext, Constant.TRANSLATED_TO_LANGUAGE, toLanguage);
    }

    /**
     * Seek-bar listener attached in onResume. Starting a drag sets isSeekBarChanging so the timer
     * leaves the thumb alone; releasing seeks the player to the thumb position.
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
            //播放情况下
            if (mediaPlayer.isPlaying()) {
                //设置当前播放的位置
                mediaPlayer.seekTo(seekBar.getProgress());
            } else {
                // If paused, releasing also seeks and resumes, and sets isPlayFlag so the next tap
                // on a play control pauses.
                mediaPlayer.seekTo(seekBar.getProgress());
                mediaPlayer.setPlayWhenReady(true);
                isPlayFlag = true;
            }
        }
    }

    /**
     * Teardown on destroy: shows the stopped icon, blocks timer updates, stops and releases the
     * player, nulls mediaPlayer so later null checks skip it, then releases the helper and cancels
     * the timer.
     */
    public void setStopMediaPlayerView() {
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
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Called by VoicePlayUtils when a clip ends. It shows the stopped icon and clears isPlayFlag
     * and currentPosition, so the next tap plays from the start; it does nothing once the activity
     * is finishing.
     */
    @Override
    public void playedCallBack() {
        if (!isFinishing()) {
            ivPlayState.setImageResource(R.mipmap.ic_stop);
            isPlayFlag = false;
            currentPosition = 0;
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is torn down before the base class runs its own teardown.
        setStopMediaPlayerView();
        super.onDestroy();
    }
}
