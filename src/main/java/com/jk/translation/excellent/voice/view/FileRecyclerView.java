package com.jk.translation.excellent.voice.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jk.translation.excellent.voice.adapter.FileItemAdapter;
import com.jk.translation.excellent.voice.bean.VoiceBean;

import java.util.List;

/**
 * A vertical list of audio files; its adapter exists from construction on.
 */
public class FileRecyclerView extends RecyclerView {

    public FileItemAdapter adapter = new FileItemAdapter();

    public FileRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    /** type 1: the app's audio files, 2: the device's audio (a tap imports it). */
    public void setRecycleList(List<VoiceBean> list, int type) {
        adapter.setType(type);
        adapter.setNewData(list);
    }
}
