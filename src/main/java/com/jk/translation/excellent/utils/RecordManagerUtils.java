/*
 * Keeps one recorder wrapper per application context and sends audio files to the voice
 * translation service. getInstance rebuilds the wrapper when the application context differs and
 * always records the caller as the last screen. Start and stop pass straight through to
 * RecordManager. The translation call shows a loading dialog and builds the request on MyExecutor.
 * On an answer it either builds a VoiceToTextBean, writing any translated speech to an mp3, or
 * calls onFailResult; both paths close the dialog before calling the listener.
 */
package com.jk.translation.excellent.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.jk.camera.MyExecutor;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.bean.VoiceToTextBean;
import com.jk.translation.excellent.voice.util.Utils;
import com.braredor.common.Constant;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.http.Cb_NetApi;
import com.braredor.common.http.OkHttpApi;
import com.braredor.common.http.bean.BaseBean;
import com.braredor.common.http.bean.VoiceTranslateBean;
import com.braredor.common.http.util.NetWorkListener;
import com.braredor.common.utils.AppKitUtil;
import com.braredor.common.utils.MD5ToolsUtil;
import com.zlw.main.recorderlib.RecordManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Recording through the recorder library (its recordings go to FileCommonUtils.getVoicePath()),
 * and speech translation of an audio file: the file goes to the server's voice translation, whose
 * recognised text, translation and translated speech (saved as an mp3) come back as a
 * VoiceToTextBean.
 */
public class RecordManagerUtils {

    private static RecordManagerUtils instance;
    private final RecordManager recordManager = RecordManager.getInstance();
    private final Context application;
    /** The screen that asked last: it shows the progress dialog of the 6-argument call. */
    private WeakReference<Context> mContextRef;

    private RecordManagerUtils(Context context) {
        application = context.getApplicationContext();
        // With this folder set, every recording lands in the same voice folder that also receives
        // the translated mp3 files.
        recordManager.init((Application) application, false);
        recordManager.changeRecordDir(FileCommonUtils.getVoicePath());
    }

    public static synchronized RecordManagerUtils getInstance(Context context) {
        // Compared by identity: a different application context rebuilds the wrapper and repeats
        // its RecordManager set-up.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new RecordManagerUtils(context);
        }
        // Replaced on every call, so the overload without a context uses the screen of the most
        // recent getInstance.
        instance.mContextRef = new WeakReference<>(context);
        return instance;
    }

    public RecordManager getRecordManager() {
        return recordManager;
    }

    public void statRecordManager() {
        recordManager.start();
    }

    public void stopRecordManager() {
        recordManager.stop();
    }

    public void getRecordResultListener(String voicePath, int duration, String fromLanguage, String toLanguage, OkHttpApi okHttpApi, onRecordResultListener listener) {
        getRecordResultListener(mContextRef.get(), voicePath, duration, fromLanguage, toLanguage, okHttpApi, listener);
    }

    /**
     * Sends the file at voicePath (duration in ms) and answers on the main thread, behind the
     * progress dialog.
     */
    public void getRecordResultListener(final Context context, final String voicePath, int duration, final String fromLanguage, final String toLanguage, final OkHttpApi okHttpApi, final onRecordResultListener listener) {
        // Shown on the calling thread before the work moves to MyExecutor, so this method must be
        // called on the main thread.
        LoadingDialogUtil.showLoadingDialog(context, context.getString(R.string.str_loading_voice));
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(voicePath);
                Map<String, Object> map = new HashMap<>();
                map.put("soft", AppKitUtil.getAppMetaData(context, "SOFT"));
                map.put("jwt", FufeiCommonDataUtil.getJWT(context));
                // The whole file is read into memory as Base64.
                map.put("voice", FileUtils.fileToBase64(file));
                map.put("sign", MD5ToolsUtil.getMD5(MD5ToolsUtil.getFileMD5(file) + "YOUR_SIGN_KEY"));
                // Language names are sent to the server as codes from Constant.getLanguageType.
                map.put("from", Constant.getLanguageType(fromLanguage));
                map.put("to", Constant.getLanguageType(toLanguage));
                map.put("format", Utils.getEndWith(file.getName()).toLowerCase());
                Cb_NetApi.getVoiceTranslate(okHttpApi, map, new NetWorkListener<BaseBean<VoiceTranslateBean>>() {
                    @Override
                    public void onSucc(BaseBean<VoiceTranslateBean> data) {
                        VoiceTranslateBean bean = data.getData();
                        // An answer with no recognised source text counts as a failure, the same
                        // as a server or network error.
                        if (bean == null || TextUtils.isEmpty(bean.source)) {
                            fail(listener);
                            return;
                        }
                        VoiceToTextBean result = new VoiceToTextBean(bean.source, bean.target);
                        result.setVoicePath(voicePath);
                        result.setToLanguage(toLanguage);
                        // Translated speech is optional: without it no mp3 is written and no
                        // speech path is set on the bean.
                        if (!TextUtils.isEmpty(bean.target_tts)) {
                            // Named by the current time in ms, so each answer gets its own file.
                            String audio = FileCommonUtils.getVoicePath() + System.currentTimeMillis() + ".mp3";
                            FileUtils.decoderBase64File(bean.target_tts, audio);
                            result.setUrlTranslate(audio);
                        }
                        // The dialog closes before the listener runs, just as in fail. The
                        // listener must not be null, because it is called without a check.
                        LoadingDialogUtil.getInstance().setEndProgressView();
                        listener.voiceToText(result);
                    }

                    @Override
                    public void onFail(BaseBean<VoiceTranslateBean> error) {
                        fail(listener);
                    }

                    @Override
                    public void onNetError(Throwable error) {
                        fail(listener);
                    }
                });
            }
        });
    }

    /**
     * Shared by the three failure cases: an empty answer, a server failure and a network error.
     */
    private static void fail(onRecordResultListener listener) {
        LoadingDialogUtil.getInstance().setEndProgressView();
        listener.onFailResult();
    }

    public interface onRecordResultListener {
        void voiceToText(VoiceToTextBean bean);

        void onFailResult();
    }
}
