/*
 * Shows a modal loading dialog that cannot be cancelled. It has a looping Lottie animation and a
 * percentage text that climbs on its own. All of it is held in static fields that refer to the
 * latest dialog shown. A show call inflates the layout, starts the animation and posts message 0
 * to mHandler, which then advances countNum every 200 ms up to 99%. Callers finish either with
 * closeLoadingDialog directly or through getInstance().setEndProgressView(), which jumps to 100%
 * and posts message 1 to close the dialog 200 ms later.
 */
package com.jk.translation.excellent.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.jk.translation.excellent.R;

/**
 * 定制App中的Dialog对话框。
 */
public class LoadingDialogUtil {
    private static TextView tvText;
    private static TextView progressText;
    private static ProgressBar progressBar;
    private static LottieAnimationView lottieAnim;
    private static AlertDialog dlg;
    private static boolean isLoading = false;
    /**
     * Next percentage to display. It starts at 1, and the handler stops rescheduling once it
     * reaches 100.
     */
    static int countNum = 1;

    private static FrameLayout rootLayout;

    public static LoadingDialogUtil mInstance;

    /**
     * A dialog must already be shown, because progressText is only assigned by a show call and is
     * null before that.
     */
    public void setEndProgressView() {
        countNum = 100;
        progressText.setText(countNum + "%");
        mHandler.sendEmptyMessageDelayed(1, 200);
    }

    /**
     * Message 0 is a progress tick and message 1 is the delayed close. The first tick runs 100 ms
     * after show and displays 1%, and each later tick follows 200 ms apart. So 99% appears at 100
     * + 98 × 200 = 19,700 ms; that tick raises countNum to 100, and the next tick posts nothing
     * more.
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
                    // The counter is reset so the next dialog starts from 1.
                    countNum = 1;
                    break;
            }
        }
    };

    /**
     * mContext must be an Activity because it is cast to one. A null or finishing Activity shows
     * nothing. An empty msg keeps the layout's default text.
     */
    public static void showLoadingDialog(final Context mContext, String msg) {
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            dlg = new AlertDialog.Builder(mContext, R.style.dialogStyle).create();
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_play_voice_loading, null);
            Window window = dlg.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so no window background is drawn behind the
                // inflated layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setWindowAnimations(R.style.dialogWindowAnim);
            }
            dlg.show();
            dlg.setCancelable(false);
            dlg.setCanceledOnTouchOutside(false);
            // The content view is set after show(), replacing the AlertDialog's own layout in the
            // displayed window.
            dlg.setContentView(v);
            lottieAnim = (LottieAnimationView) v.findViewById(R.id.dialog_loading_img);
            progressText = (TextView) v.findViewById(R.id.tv_progress_text);
            tvText = (TextView) v.findViewById(R.id.tv_text);

            if (!TextUtils.isEmpty(msg)) {
                tvText.setText(msg);
            }
            lottieAnim.setAnimation("animation/play_voice.json");
            lottieAnim.setImageAssetsFolder("animation/images/");
            lottieAnim.loop(true);
            lottieAnim.playAnimation();
            // Starts the tick chain in mHandler. isLoading stays true until closeLoadingDialog
            // runs.
            mHandler.sendEmptyMessageDelayed(0, 100);
            isLoading = true;
        }
    }

    /**
     * Behaves like the two-argument form, except that isUpright false turns the whole root layout
     * 180 degrees so the dialog reads upside down.
     */
    public static void showLoadingDialog(final Context mContext, String msg, boolean isUpright) {
        if (mContext != null && !((Activity) mContext).isFinishing()) {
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
            lottieAnim = (LottieAnimationView) v.findViewById(R.id.dialog_loading_img);
            progressText = (TextView) v.findViewById(R.id.tv_progress_text);
            tvText = (TextView) v.findViewById(R.id.tv_text);
            rootLayout = (FrameLayout) v.findViewById(R.id.rootLayout);
            if (isUpright){
                rootLayout.setRotation(0);
            }else {
                rootLayout.setRotation(180);
            }
            if (!TextUtils.isEmpty(msg)) {
                tvText.setText(msg);
            }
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

    /**
     * Dismiss errors are swallowed so the counter and flag resets below still run. Removing
     * message 0 stops the percentage chain, while a queued message 1 still fires later.
     */
    public static void closeLoadingDialog() {
        if (dlg != null) {
            try {
                dlg.dismiss();
            }catch (Throwable e){

            }
        }
        mHandler.removeMessages(0);
        countNum = 1;
        isLoading = false;
    }

    /**
     * Lazily creates the single instance, which is only needed to reach the instance method
     * setEndProgressView. The null check is repeated inside the lock so two threads cannot both
     * create it.
     */
    public static LoadingDialogUtil getInstance() {
        if (mInstance == null) {
            synchronized (LoadingDialogUtil.class) {
                if (mInstance == null) {
                    mInstance = new LoadingDialogUtil();
                }
            }
        }
        return mInstance;
    }
}
