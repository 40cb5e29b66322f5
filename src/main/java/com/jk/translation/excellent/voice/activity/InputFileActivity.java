/*
 * Lists audio files from the device's media store, newest first, and offers four buttons that each
 * open an import guide. initData calls getVoiceAllList, which fills voiceBeanList on a background
 * executor through getVoiceFile and sorts it. It then switches back to the UI thread to show
 * either the list in mRecyclerView or the empty state. The list field is shared between the worker
 * and the UI callback, and a new list replaces it at the start of each load. Each guide button
 * passes a type constant to InputFlowActivity through a bundle.
 */
package com.jk.translation.excellent.voice.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jk.camera.MyExecutor;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.voice.bean.VoiceBean;
import com.jk.translation.excellent.voice.view.FileRecyclerView;
import com.braredor.BaseCommonApplication;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.view.SwitchContentLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InputFileActivity extends BaseActivity {
    List<VoiceBean> voiceBeanList;
    /**
     * The column order fixes the cursor indexes used in getVoiceFile: 0 name, 1 path, 2 size, 3
     * duration, 4 date added.
     */
    String projection[] = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED};
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_wx_layout)
    RelativeLayout rlWxLayout;
    @BindView(R.id.rl_qq_layout)
    RelativeLayout rlQQLayout;
    @BindView(R.id.rl_qy_wx_layout)
    RelativeLayout rlQyWxLayout;
    @BindView(R.id.rl_dd_layout)
    RelativeLayout rlDDLayout;
    @BindView(R.id.scl_all_document)
    SwitchContentLayout sclAllDocument;
    @BindView(R.id.mRecyclerView)
    FileRecyclerView mRecyclerView;
    /**
     * Passed to the recycler view along with the loaded list; the parameter of the same name in
     * fileInputType shadows it.
     */
    private static int inputType = 2;

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.str_input_voice));

    }

    @Override
    public void initData() {
        getVoiceAllList();
    }

    private void getVoiceAllList() {
        // A fresh list is created before the worker starts, so the background task always appends
        // to an empty list.
        voiceBeanList = new ArrayList<>();
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                getVoiceFile();
                if (voiceBeanList != null && voiceBeanList.size() > 0) {
                    // newest first
                    Collections.sort(voiceBeanList, new Comparator<VoiceBean>() {
                        @Override
                        public int compare(VoiceBean voiceVo, VoiceBean o1) {
                            if (voiceVo.time < o1.time) {
                                return 1;
                            } else if (voiceVo.time == o1.time) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });
                    // View updates must run on the main thread, so the result is posted back from
                    // the worker.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sclAllDocument.showContent();
                            mRecyclerView.setRecycleList(voiceBeanList, inputType);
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
            }
        });

    }

    private void getVoiceFile() {
        try {
            // Rows arrive ordered by title key; Collections.sort is stable, so this order survives
            // afterwards only among entries with equal times.
            Cursor cursor = BaseCommonApplication.getInstance().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                    null,
                    null,
                    MediaStore.Audio.Media.TITLE_KEY);
            while (cursor.moveToNext()) {
                try {
                    String name = cursor.getString(0);
                    String path = cursor.getString(1);
                    long size = cursor.getLong(2);
                    // The date added is in seconds, and multiplying by 1000 gives milliseconds, so
                    // 1,600,000,000 becomes 1,600,000,000,000.
                    long time = cursor.getLong(4) * 1000;
                    long length = cursor.getLong(3);
                    // Rows with zero or negative duration are dropped and never reach the list.
                    if (length > 0)
                        voiceBeanList.add(new VoiceBean(size, path, name, time, length));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlWxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileInputType(Constant.inputWX);
            }
        });
        rlQQLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileInputType(Constant.inputQQ);
            }
        });
        rlQyWxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileInputType(Constant.inputQYWX);
            }
        });
        rlDDLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileInputType(Constant.inputDD);
            }
        });
    }

    private void fileInputType(int inputType) {
        Bundle bundle = new Bundle();
        // The key "file_Type" must match the key InputFlowActivity reads in initView.
        bundle.putInt("file_Type", inputType);
        StartActivityUtil.startActivity(this, InputFlowActivity.class, bundle);
        // Zero for both animation resources turns off the transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_file;
    }
}
