/*
 * Runs an image-erasing screen. It reads an image path and a size from the launching intent's
 * "bundle" extra, loads the image with Glide into the MyView canvas, and forwards the eraser shape
 * and width choices to that view. Each rectangle that MyView reports becomes a white bitmap placed
 * on the StickerView at the rectangle's top-left corner. The two check boxes work as undo and redo
 * over MyView's drawn and removed path lists, and each one enables the other. Saving writes the
 * board bitmap to the gallery and returns its path with result code 1001; any other exit goes
 * through a confirmation dialog in finish().
 */
package com.jk.translation.excellent.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.view.mySticker.MyView;
import com.jk.translation.excellent.view.mySticker.StickerView;
import com.braredor.common.base.BaseCommonActivity;
import com.braredor.common.dialog.CommonDialog;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.ImageUtil;
import com.braredor.common.view.CustomTextView;

public class ClearHandwritingActivity extends BaseCommonActivity {

    @BindView(R.id.iv_image)
    MyView ivImage;
    @BindView(R.id.rb_circle_eraser)
    RadioButton rbCircleEraser;
    @BindView(R.id.rb_rectangle_eraser)
    RadioButton rbRectangleEraser;
    @BindView(R.id.rg_eraser)
    RadioGroup rgEraser;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_clear_text)
    AppCompatTextView tvClearText;
    @BindView(R.id.left_checkBox)
    CheckBox leftCheckBox;
    @BindView(R.id.right_checkBox)
    CheckBox rightCheckBox;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.mStickerView)
    StickerView mStickerView;
    @BindView(R.id.tv_clear_tips)
    CustomTextView tvClearTips;

    /**
     * Set only from the intent bundle in initView; if no bundle is passed it stays null, and
     * initData then loads no image.
     */
    String imgPath;
    /**
     * Bundle.getInt returns 0 for a missing key, so both are 0 when the extras lack them.
     */
    int width, height;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clear_handwriting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle b = getIntent().getBundleExtra("bundle");
        // Without the bundle, the zoom setup below is skipped as well as the fields.
        if (b == null) {
            return;
        }
        width = b.getInt("width");
        height = b.getInt("height");
        imgPath = b.getString("file_image_path");

        // Zooming is switched on and read mode off, then the zoomer is asked to zoom by 3; this
        // runs before initData starts the image load.
        ivImage.setZoomEnabled(true);
        ivImage.getZoomer().setReadMode(false);
        ivImage.getZoomer().zoom(3, true);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(imgPath)) {
            // Glide loads asynchronously and delivers the bitmap later on the main thread, so the
            // code after this block cannot assume the image is already set.
            Glide.with(this).asBitmap().load(imgPath).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource == null) return;
                    ivImage.setPaintNormalColor(R.color.white);
                    ivImage.setPaintColor(R.color.white);
                    if (!resource.isRecycled()) {
                        ivImage.setImageBitmap(resource);
                        // Posting defers the resize until after the current layout pass, so the
                        // view has its size when it is handed to ImageUtil.resizeBitmap.
                        ivImage.post(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = ImageUtil.resizeBitmap(resource, ivImage);
                                ivImage.setBackground(bitmap);
                            }
                        });
                    }
                }
            });
        }
        // After 500 ms the sticker layer's height is set to ivImage's height, so that white
        // patches added in getRect cover the same area as the image; if ivImage has not been laid
        // out by then, getHeight returns 0.
        ivImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = mStickerView.getLayoutParams();
                params.height = ivImage.getHeight();
                mStickerView.setLayoutParams(params);
            }
        }, 500);

        // The tip hides itself after 2 seconds; the null check covers the bindings having been
        // cleared if the screen closed first.
        tvClearTips.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvClearTips != null) tvClearTips.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void initListener() {
        ivImage.setCallback(new MyView.Callback() {
            @Override
            public void getRect(RectF rectF) {
                // Width and height are cast to int before the check, so a 0.7 by 10 rectangle
                // gives width 0 and is dropped, because Bitmap.createBitmap throws on a zero
                // dimension.
                if ((int) (rectF.right - rectF.left) <= 0 || (int) (rectF.bottom - rectF.top) <= 0) return;
                Bitmap bitmap = Bitmap.createBitmap((int) (rectF.right - rectF.left), (int) (rectF.bottom - rectF.top),
                        Bitmap.Config.ARGB_8888);
                // A new ARGB_8888 bitmap starts fully transparent, so it is filled white to cover
                // what lies beneath it.
                bitmap.eraseColor(Color.WHITE);
                mStickerView.addBitImage(bitmap, rectF.left, rectF.top);
            }

            @Override
            public void onTouch() {
                llWithdraw.setVisibility(View.VISIBLE);
                tvClearText.setVisibility(View.GONE);
                leftCheckBox.setChecked(true);
                leftCheckBox.setEnabled(true);
                // Redo is cleared and disabled only when this stroke is the first path in the draw
                // list; later strokes leave redo as it was.
                if (ivImage.getDrawPathList().size() == 1) {
                    rightCheckBox.setChecked(false);
                    rightCheckBox.setEnabled(false);
                }
            }
        });
        rgEraser.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the circle button, including the rectangle button,
                // switches MyView to rectangle mode.
                if (checkedId == R.id.rb_circle_eraser) {
                    ivImage.setRect(false);
                } else {
                    ivImage.setRect(true);
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The raw progress value is used as the paint width, so the seek bar's range is
                // the width range, and progress 0 gives width 0.
                ivImage.setPaintWidth(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the overridden finish(), so closing asks for confirmation
                // unless isBack is already set.
                finish();
            }
        });
        leftCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo: if the draw list is empty after cancelPath, undo is disabled; redo is
                // enabled after every undo click.
                ivImage.cancelPath();
                if (ivImage.getDrawPathList().size() == 0) {
                    leftCheckBox.setChecked(false);
                    leftCheckBox.setEnabled(false);
                } else {
                    leftCheckBox.setChecked(true);
                    leftCheckBox.setEnabled(true);
                }
                rightCheckBox.setChecked(true);
                rightCheckBox.setEnabled(true);
            }
        });
        rightCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redo mirrors undo: if the removed list is empty after recoverPath, redo is
                // disabled, and undo is enabled after every redo click.
                ivImage.recoverPath();
                if (ivImage.getRemovePathList().size() == 0) {
                    rightCheckBox.setChecked(false);
                    rightCheckBox.setEnabled(false);
                } else {
                    rightCheckBox.setChecked(true);
                    rightCheckBox.setEnabled(true);
                }
                leftCheckBox.setChecked(true);
                leftCheckBox.setEnabled(true);
            }
        });
        ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = ivImage.getSaveBoardBitmap();
                // A null or recycled board bitmap ends the click with nothing saved and the screen
                // still open.
                if (bitmap == null || bitmap.isRecycled()) return;
                // The same string serves as the write target and as the returned extra, so the
                // caller gets exactly the path passed to saveBitmapToGallery.
                String savePath = FileCommonUtils.getRootImagePath(true) +
                        FileCommonUtils.createImagePathGetFileName(true) + "/" + FileCommonUtils.getFileName(0);
                FileCommonUtils.saveBitmapToGallery(savePath, bitmap);
                Intent intent = new Intent();
                intent.putExtra("file_image_path", savePath);
                // The caller receives code 1001 with the "file_image_path" extra; isBack is set
                // before finish() so the screen closes without the dialog.
                setResult(1001, intent);
                isBack = true;
                finish();
            }
        });
    }

    // Set once leaving is confirmed, so finish() skips the confirmation dialog
    private boolean isBack = false;

    /**
     * Every exit passes through here. While isBack is false, a dialog is shown instead of closing;
     * confirming sets isBack and calls finish() again, which then reaches super.finish().
     * Declining leaves the screen open.
     */
    @Override
    public void finish() {
        if (isBack) {
            super.finish();
            return;
        }
        CommonDialog commonDialog = new CommonDialog(this, getResources().getString(R.string.str_finish_page_title)
                , new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    isBack = true;
                    finish();
                }
            }
        });
        commonDialog.setTitle(getResources().getString(R.string.str_common_dialog_tips));
        commonDialog.show();
    }
}
