/*
 * Shows a modal voice-playback loading dialog with a looping Lottie animation and a self-advancing
 * percentage, kept in static fields shared by all callers. showLoadingDialog ignores calls while
 * isLoading is true, so repeated calls do not stack dialogs. It posts message 0 to mHandler, which
 * raises countNum every 200 ms until it reaches 100. Callers end it with closeLoadingDialog, or
 * with getInstance().setEndProgressView(), which shows 100% and closes 200 ms later.
 */
package com.jk.translation.excellent.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.jk.translation.excellent.R;

/**
 * 定制App中的Dialog对话框。
 */
public class PlayVoiceLoadingDialogUtil {
    private static TextView progressText;
    private static ProgressBar progressBar;
    private static LottieAnimationView lottieAnim;
    private static AlertDialog dlg;
    private static boolean isLoading = false;
    /**
     * Shared percentage counter. It is reset to 1 only by message 1, not by closeLoadingDialog or
     * by showLoadingDialog. So a dialog closed directly leaves the next one counting on from the
     * old value.
     */
    static int countNum = 1;

    public static PlayVoiceLoadingDialogUtil mInstance;

    /**
     * Requires a shown dialog, since progressText is assigned only in showLoadingDialog.
     */
    public void setEndProgressView() {
        countNum = 100;
        progressText.setText(countNum + "%");
        mHandler.sendEmptyMessageDelayed(1, 200);
    }

    /**
     * Message 0 shows countNum and reschedules itself 200 ms later while countNum is below 100.
     * Message 1 closes the dialog and resets the counter.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (countNum < 100) {
                        progressText.setText(countNum + "%");
                        countNum++;
                        mHandler.sendEmptyMessageDelayed(0, 200);
                    }
                    break;
                case 1:
                    closeLoadingDialog();
                    countNum = 1;
                    break;
            }
        }
    };

    public static void showLoadingDialog(final Context mContext) {
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            // A second call while the dialog is up returns before touching dlg, so the existing
            // dialog and its tick chain are kept.
            if (isLoading())
                return;
            dlg = new AlertDialog.Builder(mContext, R.style.dialogStyle).create();
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_play_voice_loading, null);
            Window window = dlg.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setWindowAnimations(R.style.dialogWindowAnim);
            }
            dlg.show();
            dlg.setCancelable(false);
            dlg.setCanceledOnTouchOutside(false);
            dlg.setContentView(v);
            lottieAnim = v.findViewById(R.id.dialog_loading_img);
            progressText = v.findViewById(R.id.tv_progress_text);
            lottieAnim.setAnimation("animation/play_voice.json");
            lottieAnim.setImageAssetsFolder("animation/images/");
            lottieAnim.loop(true);
            lottieAnim.playAnimation();
            mHandler.sendEmptyMessageDelayed(0, 100);
            isLoading = true;
        }
    }

    public static boolean isLoading() {
        return isLoading;
    }

    public static void closeLoadingDialog() {
        if (dlg != null) {
            try {
                dlg.dismiss();
            }catch (Throwable e){

            }
        }
        // Clearing the flag lets the next showLoadingDialog build a new dialog. Removing message 0
        // ends the percentage ticks, but a pending message 1 stays queued.
        isLoading = false;
        mHandler.removeMessages(0);
    }

    public static PlayVoiceLoadingDialogUtil getInstance() {
        if (mInstance == null) {
            synchronized (PlayVoiceLoadingDialogUtil.class) {
                if (mInstance == null) {
                    mInstance = new PlayVoiceLoadingDialogUtil();
                }
            }
        }
        return mInstance;
    }
}
