package com.jk.translation.excellent.voice.util;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * The app's one audio player (ExoPlayer), shared by the screens that play speech. The listener
 * set last is told when a clip has played to its end or could not be played.
 */
public class VoicePlayUtils {

    private static VoicePlayUtils instance;
    private final Context application;
    private SimpleExoPlayer player;
    private voicePlayedCallBackListener listener;

    private VoicePlayUtils(Context context) {
        application = context.getApplicationContext();
        player = new SimpleExoPlayer.Builder(application).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) {
                    played();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                played();
            }
        });
    }

    public static synchronized VoicePlayUtils getInstance(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new VoicePlayUtils(context);
        }
        return instance;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setListener(voicePlayedCallBackListener listener) {
        this.listener = listener;
    }

    /** Plays the file or address from its start. */
    public void playVoice(String path) {
        if (player == null) {
            return;
        }
        player.setMediaItem(MediaItem.fromUri(path));
        player.prepare();
        player.play();
    }

    public void onPause() {
        if (player != null) {
            player.pause();
        }
    }

    /** Frees the player; the next getInstance makes a new one. */
    public void release() {
        synchronized (VoicePlayUtils.class) {
            if (player != null) {
                player.release();
                player = null;
            }
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void played() {
        if (listener != null) {
            listener.playedCallBack();
        }
    }

    public interface voicePlayedCallBackListener {
        void playedCallBack();
    }
}
