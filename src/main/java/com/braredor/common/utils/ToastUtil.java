/*
 * Shows a short toast of a message with the application context from any thread: on the main
 * thread it is shown at once, and from any other thread it is posted to a handler on the main
 * looper.
 */
package com.braredor.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.braredor.BaseCommonApplication;

/**
 * Short toasts with the application context, shown on the main thread from any thread.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void toast(final String message) {
        // An empty or null message, or no application instance yet, shows nothing.
        if (TextUtils.isEmpty(message) || BaseCommonApplication.getInstance() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseCommonApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        } else {
            // The posted task reads the application instance again when it runs.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseCommonApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
