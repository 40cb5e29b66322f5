/*
 * Shows one finished translation of an audio file and plays its translated speech. initView fills
 * the texts from the bundle, and initListener wires back, copy, play and seek. setPlayVoice drives
 * the player from VoicePlayUtils using two flags: isLoaded (the speech was handed to the player)
 * and isPlaying. While isPlaying holds, the progress runnable moves the seek bar and start time on
 * the main thread. playedCallBack clears both flags when the speech ends, and onDestroy stops the
 * runnable and pauses the player.
 */
package com.jk.translation.excellent.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.bean.VoiceToTextBean;
import com.jk.translation.excellent.databinding.ActivityVoiceDetailBinding;
import com.jk.translation.excellent.utils.DateUtil;
import com.jk.translation.excellent.voice.util.Utils;
import com.jk.translation.excellent.voice.util.VoicePlayUtils;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.utils.ToastUtil;

/**
 * The result of an imported audio file's translation (bundle "voiceBean", a VoiceToTextBean): the
 * recognised text and its translation, each with copy, and the translation's speech with a seek
 * bar.
 */
public class VoiceTranslateDetailActivity extends BaseActivity implements VoicePlayUtils.voicePlayedCallBackListener {

    private ActivityVoiceDetailBinding binding;
    private VoiceToTextBean voiceBean;
    private VoicePlayUtils voicePlayUtils;
    /**
     * isLoaded chooses between resuming the player and loading the file again. isPlaying chooses
     * whether a click pauses or plays, and it keeps the progress loop alive.
     */
    private boolean isPlaying, isLoaded;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 50 ms only while isPlaying is true, so a pause or the end of the speech
     * stops the loop at its next tick without removing it. It is first posted from setPlayVoice,
     * after voicePlayUtils has been assigned.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            SimpleExoPlayer player = voicePlayUtils.getPlayer();
            if (isPlaying && player != null) {
                // The seek bar's max is the duration in ms, so the player's position in ms maps
                // straight onto it.
                binding.seekBar.setProgress((int) player.getCurrentPosition());
                binding.tvStartTime.setText(DateUtil.timeToHour(player.getCurrentPosition()));
                handler.postDelayed(this, 50);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds to the view already placed as the content root's first child instead of inflating
        // a second copy.
        binding = ActivityVoiceDetailBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        Bundle bundle = getIntent().getBundleExtra("bundle");
        voiceBean = bundle == null ? null : (VoiceToTextBean) bundle.getSerializable("voiceBean");
        // A missing bundle or bean becomes an empty bean, so the getters below never run on null.
        if (voiceBean == null) {
            voiceBean = new VoiceToTextBean();
        }
        binding.tvTitle.setText(R.string.str_voice_translate);
        binding.tvOriginalText.setText(voiceBean.getOriginatesText());
        binding.tvTranslateText.setText(voiceBean.getTranslateText());
        // The play row appears only when the bean carries a path to translated speech; the player
        // card stays hidden until the first play.
        binding.llPlayLayout.setVisibility(TextUtils.isEmpty(voiceBean.getUrlTranslate()) ? View.GONE : View.VISIBLE);
        binding.cvPlayLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivOriginalCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(binding.tvOriginalText.getText().toString());
            }
        });
        binding.ivTranslateCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(binding.tvTranslateText.getText().toString());
            }
        });
        View.OnClickListener play = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPlayVoice();
            }
        };
        binding.llPlayLayout.setOnClickListener(play);
        binding.ivTranslatePlay.setOnClickListener(play);
        binding.ivPlayState.setOnClickListener(play);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking before the first play, or after the speech ended and cleared isLoaded,
                // is ignored. The short-circuit also keeps voicePlayUtils from being touched while
                // it is still null.
                if (isLoaded && voicePlayUtils.getPlayer() != null) {
                    voicePlayUtils.getPlayer().seekTo(seekBar.getProgress());
                }
            }
        });
    }

    private void copy(String text) {
        // Empty text copies nothing and shows no toast.
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
            ToastUtil.toast("已复制到粘贴板");
        }
    }

    /** Starts, pauses or resumes the translation's speech. */
    private void setPlayVoice() {
        String url = voiceBean.getUrlTranslate();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The listener is set again on each click so that this screen receives playedCallBack.
        voicePlayUtils = VoicePlayUtils.getInstance(this);
        voicePlayUtils.setListener(this);
        binding.cvPlayLayout.setVisibility(View.VISIBLE);
        // A click while playing pauses but keeps isLoaded, so the next click resumes from the same
        // position.
        if (isPlaying) {
            isPlaying = false;
            voicePlayUtils.onPause();
            binding.ivPlayState.setImageResource(R.mipmap.ic_stop);
            return;
        }
        int duration = Utils.getVoiceDuration(url);
        binding.seekBar.setMax(duration);
        binding.tvStartTime.setText(DateUtil.timeToHour(0L));
        // The end time shows at least 1000 ms, so a reported duration of 0 shows as 1000.
        binding.tvEndTime.setText(DateUtil.timeToHour((long) Math.max(duration, 1000)));
        // After playedCallBack has cleared isLoaded, the file is loaded again through playVoice,
        // which starts over instead of resuming.
        if (isLoaded && voicePlayUtils.getPlayer() != null) {
            voicePlayUtils.getPlayer().play();
        } else {
            voicePlayUtils.playVoice(url);
            isLoaded = true;
        }
        isPlaying = true;
        binding.ivPlayState.setImageResource(R.mipmap.ic_plays);
        handler.post(progress);
    }

    @Override
    public void playedCallBack() {
        isPlaying = false;
        isLoaded = false;
        binding.ivPlayState.setImageResource(R.mipmap.ic_stop);
    }

    @Override
    protected void onDestroy() {
        // The runnable is removed first so it cannot touch the binding after the screen is gone.
        handler.removeCallbacks(progress);
        if (voicePlayUtils != null) {
            voicePlayUtils.onPause();
        }
        super.onDestroy();
    }
}
