/**
 * Stand-in for ZlwAudioRecorder's RecordManager (com.zlw.main.recorderlib). The microphone is a
 * device, so a "recording" is an audio file named by the manifest meta-data MICROPHONE_INPUT (a
 * path relative to getExternalFilesDir(null), default device/microphone.wav). start() notes the
 * time; stop() copies that file into the record directory as record_<start time>.wav and hands it
 * to the RecordResultListener on the main thread. When the input file is missing, stop() logs it
 * and calls no result.
 */
package com.zlw.main.recorderlib;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {

    private static final String TAG = "RecordManager";
    private static final String INPUT_KEY = "MICROPHONE_INPUT";
    private static final String DEFAULT_INPUT = "device/microphone.wav";
    private static volatile RecordManager instance;

    private Context context;
    private String recordDir;
    private long startTime;
    private boolean recording;
    private RecordResultListener resultListener;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * showLog is ignored in this stub, while in the library it switches the library's own logging
     * on or off.
     */
    public void init(Application application, boolean showLog) {
        this.context = application;
    }

    /** The directory the recordings are written to; default <external files>/Record. */
    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public void start() {
        if (context == null) {
            Log.w(TAG, "start() before init()");
            return;
        }
        if (recording) {
            return;
        }
        startTime = System.currentTimeMillis();
        recording = true;
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        File input = new File(context.getExternalFilesDir(null), inputPath());
        if (!input.isFile()) {
            Log.w(TAG, "microphone input file missing: " + input);
            return;
        }
        File dir = recordDir != null ? new File(recordDir) : new File(context.getExternalFilesDir(null), "Record");
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date(startTime)) + ".wav";
        final File result = new File(dir, name);
        try {
            copy(input, result);
        } catch (IOException e) {
            Log.w(TAG, "cannot write recording " + result, e);
            return;
        }
        final RecordResultListener listener = resultListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(result);
                }
            }
        });
    }

    private String inputPath() {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.getString(INPUT_KEY) != null) {
                return metaData.getString(INPUT_KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info", e);
        }
        return DEFAULT_INPUT;
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
