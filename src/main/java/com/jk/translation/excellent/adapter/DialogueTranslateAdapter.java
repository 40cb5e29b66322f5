/*
 * Lists dialogue translation entries, each showing original and translated text with a play
 * button, and hands play taps to a listener. It uses a single play state: setPlay stores one
 * playing position and flag, then rebinds every row. At bind time each row records an MD5 of the
 * original text shown in its view. On a tap that text is hashed again, and the stored audio URL is
 * passed on only if the hash still matches; otherwise the listener gets an empty URL.
 */
package com.jk.translation.excellent.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.bean.VoiceToTextBean;
import com.braredor.common.utils.MD5ToolsUtil;

import java.util.List;

public class DialogueTranslateAdapter extends BaseQuickAdapter<VoiceToTextBean, BaseViewHolder> {

    onItemVoicePlayListener listener;

    public void setListener(onItemVoicePlayListener listener) {
        this.listener = listener;
    }

    boolean isPlay;
    int position = -1;

    public void setPlay(int position, boolean isPlay) {
        this.position = position;
        this.isPlay = isPlay;
        notifyDataSetChanged();
    }

    /**
     * This field is overwritten on every bind, so it holds only the last bound row's hash. Each
     * row's check uses the rowMd5 copy captured in convert.
     */
    private String originalMd5;

    public DialogueTranslateAdapter(int layoutResId, @Nullable List<VoiceToTextBean> data) {
        super(layoutResId, data);
    }

    /**
     * This field is also replaced on each bind, so the click handler reads the row's own view
     * through rowAfterText instead.
     */
    private TextView tv_after_text;

    @Override
    protected void convert(BaseViewHolder holder, VoiceToTextBean item) {
        ImageView iv_play = holder.getView(R.id.iv_play);
        tv_after_text = holder.getView(R.id.tv_after_text);
        tv_after_text.setText(item.getOriginatesText());
        originalMd5 = MD5ToolsUtil.getStrMD5(tv_after_text.getText().toString());
        final String rowMd5 = originalMd5;
        final TextView rowAfterText = tv_after_text;
        holder.setText(R.id.tv_before_text, item.getTranslateText());

        if (position == holder.getAdapterPosition() && isPlay) {
            Glide.with(mContext).load(R.mipmap.ic_dialogue_item_play_g).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_play);
        } else {
            iv_play.setImageResource(R.mipmap.ic_dialogue_item_play);
        }

        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != holder.getAdapterPosition()) {
                    isPlay = false;
                }
                if (listener != null) {

                    // The URL is sent only when the text now in this row's view hashes the same as
                    // at bind time, the hash is not empty, and the item has a URL. If any of these
                    // checks fails, "" is sent, so the listener gets no stored audio to use.
                    String nowMd5 = MD5ToolsUtil.getStrMD5(rowAfterText.getText().toString());
                    if (!rowMd5.equals(nowMd5)) {
                        listener.itemVoicePlay(item.getTranslateText(), item.getToLanguage(), holder.getAdapterPosition(), "");
                    } else if (TextUtils.isEmpty(nowMd5)) {
                        listener.itemVoicePlay(item.getTranslateText(), item.getToLanguage(), holder.getAdapterPosition(), "");
                    } else {
                        if (TextUtils.isEmpty(item.getUrlTranslate())) {
                            listener.itemVoicePlay(item.getTranslateText(), item.getToLanguage(), holder.getAdapterPosition(), "");
                        } else {
                            listener.itemVoicePlay(item.getTranslateText(), item.getToLanguage(), holder.getAdapterPosition(), item.getUrlTranslate());
                        }
                    }

                }
            }
        });
    }


    public interface onItemVoicePlayListener {
        void itemVoicePlay(String str, String language, int position, String url);
    }
}
