/*
 * Shows a dialogue translation history as a sectioned list, where header rows and ordinary rows
 * both display a pair of texts taken from the entity's bean. The adapter keeps one shared play
 * state: the playing row's adapter position and a flag, which the host sets through setPlay. Each
 * bind compares its own position against that state to choose the playing or idle icon. Taps on a
 * row's play button go to the registered listener with the text, language, position and an audio
 * URL.
 */
package com.jk.translation.excellent.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.bean.VoiceToTextEntity;

import java.util.List;

public class DialogueTranslate2Adapter extends BaseSectionQuickAdapter<VoiceToTextEntity, BaseViewHolder> {

    /**
     * This stays null until setListener is called, and play taps do nothing while it is null.
     */
    onItemVoicePlayListener listener;

    public void setListener(onItemVoicePlayListener listener) {
        this.listener = listener;
    }

    boolean isPlay;
    /**
     * -1 matches no adapter position, so no row shows the playing icon until setPlay is called.
     */
    int position = -1;

    public void setPlay(int position, boolean isPlay) {
        this.position = position;
        this.isPlay = isPlay;
        // Every row is rebound because the previously playing row also has to switch back to the
        // idle icon.
        notifyDataSetChanged();
    }

    public DialogueTranslate2Adapter(int layoutResId, int sectionHeadResId, List<VoiceToTextEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, VoiceToTextEntity item) {
        if (item != null) {
            holder.setText(R.id.tv_after_text, item.getBean().getTranslateText());
            holder.setText(R.id.tv_before_text, item.getBean().getOriginatesText());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, VoiceToTextEntity item) {
        ImageView iv_play = holder.getView(R.id.iv_play);
        if (item != null) {

            holder.setText(R.id.tv_after_text, item.getBean().getOriginatesText());
            holder.setText(R.id.tv_before_text, item.getBean().getTranslateText());

            if (!TextUtils.isEmpty(item.getBean().getUrlTranslate())) {
                iv_play.setVisibility(View.VISIBLE);
            } else {
                iv_play.setVisibility(View.GONE);
            }
            // Only the row whose adapter position equals the stored position, while isPlay is
            // true, gets the playing image. Every other row is reset to the idle icon, which also
            // clears recycled views.
            if (position == holder.getAdapterPosition() && isPlay) {
                Glide.with(mContext).load(R.mipmap.ic_dialogue_item_play_g).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_play);
            } else {
                iv_play.setImageResource(R.mipmap.ic_dialogue_item_play);
            }

            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing isPlay here rebinds no row, so the icons change only on the next
                    // setPlay or data refresh.
                    if (position != holder.getAdapterPosition()) {
                        isPlay = false;
                    }
                    if (listener != null) {
                        // When the URL is non-empty, it is passed as it is. The else branch turns
                        // a null or empty URL into "", so the listener never receives null from
                        // this call.
                        if (!TextUtils.isEmpty(item.getBean().getUrlTranslate())) {
                            listener.itemVoicePlay(item.getBean().getTranslateText(), item.getBean().getToLanguage(), holder.getAdapterPosition(), item.getBean().getUrlTranslate());
                        } else {
                            listener.itemVoicePlay(item.getBean().getTranslateText(), item.getBean().getToLanguage(), holder.getAdapterPosition(), "");
                        }
                    }
                }
            });


        }
    }


    public interface onItemVoicePlayListener {
        void itemVoicePlay(String str, String language, int position, String url);
    }
}
