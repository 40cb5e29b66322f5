/*
 * Dialog showing an image file with a line sweeping over it, plus a tip chosen by fileType: 7
 * selects the test-paper text and any other value the translation text. The animator is built once
 * in the constructor, started in show and cancelled in dismiss.
 */
package com.jk.translation.excellent.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jk.translation.excellent.R;

/**
 * Shown while a picture is sent to the server: the picture with a scan line running over it, and
 * what is being done to it (fileType 6 photo translation, 7 test paper).
 */
public class ScanAnimationDialog extends Dialog {

    private final ObjectAnimator animator;

    public ScanAnimationDialog(Context context, String imagePath, int fileType, boolean cancelable) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_scan_animation);
        // cancelable governs only the back key; touches outside never close the dialog.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        ImageView ivImage = findViewById(R.id.iv_scan_image);
        // decodeFile returns null for a missing or unreadable file, and the image then stays
        // empty.
        ivImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        ((TextView) findViewById(R.id.tv_scan_tips)).setText(fileType == 7 ? R.string.str_scan_test_paper : R.string.str_scan_translate);
        View line = findViewById(R.id.view_scan_line);
        int height = context.getResources().getDimensionPixelSize(R.dimen.scan_image_height);
        // The line moves down by the image height over 1500 ms and, in REVERSE mode, back up
        // again, so one round trip takes 3 s and repeats until dismiss.
        animator = ObjectAnimator.ofFloat(line, "translationY", 0, height);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
    }

    @Override
    public void show() {
        super.show();
        animator.start();
    }

    @Override
    public void dismiss() {
        // Cancelled before the window goes, so the animation never runs on a hidden view.
        animator.cancel();
        super.dismiss();
    }
}
