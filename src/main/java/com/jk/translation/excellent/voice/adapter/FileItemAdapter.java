/*
 * Binds VoiceBean rows and tracks one playing file in playingPath, shared by the play button, row
 * taps and the player's end callback. Each change redraws all rows with notifyDataSetChanged, so
 * at most one row shows the playing icon. The adapter registers itself with the shared player
 * whenever it starts playback, so an end or an error resets the icon. setType should be called
 * before the data is set, because it chooses the duration field and the tap action.
 */
package com.jk.translation.excellent.voice.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.utils.DateUtil;
import com.jk.translation.excellent.voice.bean.VoiceBean;
import com.jk.translation.excellent.voice.util.FileUtils;
import com.jk.translation.excellent.voice.util.VoicePlayUtils;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of audio files: name, duration, date and size, the cached translation, and a play button
 * for listening first. A tap on a row of the app's files (type 1) goes to the CheckListener; a
 * tap on a row of the device's audio (type 2) imports the file into the app's files and closes
 * the list.
 */
public class FileItemAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> implements VoicePlayUtils.voicePlayedCallBackListener {

    /**
     * Only 2 changes behaviour; any other value acts as 1.
     */
    private int type = 1;
    private CheckListener checkListener;
    /**
     * playingPath is null when nothing is playing, and is compared by path against each row.
     */
    private String playingPath;

    public FileItemAdapter() {
        super(R.layout.item_voice_file, new ArrayList<VoiceBean>());
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final VoiceBean item) {
        // Device rows take length from the media store; other rows take playtime read from the
        // file.
        long duration = type == 2 ? item.length : item.playtime;
        holder.setText(R.id.tv_name, new File(item.filePath).getName());
        holder.setText(R.id.tv_info, DateUtil.timeToHour(duration) + "   " + DateUtil.setCurrentTime(item.time)
                + "   " + FileCommonUtils.FormatFileSize(item.size));
        // The text is set to "" when hidden, so a recycled row does not keep an earlier row's
        // translation.
        holder.setText(R.id.tv_translate_text, item.isFirstTranslate ? item.beforeTranslateText : "");
        holder.setGone(R.id.tv_translate_text, item.isFirstTranslate && !TextUtils.isEmpty(item.beforeTranslateText));
        // filePath must be non-null, because equals is called on it here and in the click
        // handlers.
        holder.setImageResource(R.id.iv_play, item.filePath.equals(playingPath) ? R.mipmap.ic_plays : R.mipmap.ic_stop);
        holder.getView(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoicePlayUtils player = VoicePlayUtils.getInstance(mContext);
                // Tapping the playing row stops it. Tapping another row switches to that file,
                // since playVoice replaces the media item on the one shared player.
                if (item.filePath.equals(playingPath)) {
                    stopPlayVoice();
                    return;
                }
                playingPath = item.filePath;
                // The listener is set on every play, because the player is shared and another
                // screen may have set its own listener.
                player.setListener(FileItemAdapter.this);
                player.playVoice(item.filePath);
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback stops first, so audio does not continue after the import closes the
                // screen or the listener moves on.
                stopPlayVoice();
                if (type == 2) {
                    importFile(item);
                } else if (checkListener != null) {
                    checkListener.onSuccess(item);
                }
            }
        });
    }

    private void importFile(VoiceBean item) {
        // The file is copied under a free name. For example, an existing "a.mp3" gives "a(1).mp3".
        String target = FileUtils.getFileNewName(FileCommonUtils.rootFilePath + new File(item.filePath).getName());
        // On success, mContext is cast to an Activity and finished, so the adapter must be built
        // with an Activity context.
        if (FileCommonUtils.copy(item.filePath, target)) {
            ((Activity) mContext).finish();
        } else {
            ToastUtil.toast("导入失败，请重试");
        }
    }

    public void stopPlayVoice() {
        // When nothing is playing, this avoids a pause and a full refresh.
        if (playingPath != null) {
            playingPath = null;
            VoicePlayUtils.getInstance(mContext).onPause();
            notifyDataSetChanged();
        }
    }

    @Override
    public void playedCallBack() {
        // The player calls this when a clip ends or fails; it clears the playing icon without
        // pausing.
        playingPath = null;
        notifyDataSetChanged();
    }

    public interface CheckListener {
        void onSuccess(VoiceBean bean);
    }
}
