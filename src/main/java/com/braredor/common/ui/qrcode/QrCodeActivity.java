/*
 * Screen that reads QR codes and barcodes either from live camera frames or from one picture
 * picked in an album screen. Camera frames arrive in a CameraView callback, are decoded by the
 * application's shared native decoder on a dedicated HandlerThread, and accepted results go back
 * to the UI thread; album picks are decoded on MyExecutor instead. Both paths meet in dealQrCode,
 * which stops the camera, vibrates, draws the code outlines in qrResultView and, when exactly one
 * code was found, opens QrCodeResultActivity with qrCodeBean. The isScanCode flag marks a shown
 * result: it drops late frame results and turns finish() into a return to live scanning, while
 * isScan holds the selected mode.
 */
package com.braredor.common.ui.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.jk.camera.BitmapUtils;
import com.jk.camera.CameraView;
import com.jk.camera.MyExecutor;
import com.jk.camera.QRAndBarcodeInfo;
import com.jk.camera.QRAndBarcodeNativeUtils;
import com.jk.camera.QrResultView;
import com.jk.fufeicommon.utils.FufeiCommonLogUtil;
import com.jk.imageSlected.ImagineBean;
import com.jk.imageSlected.SelectedPictureActivity;
import com.braredor.BaseCommonApplication;
import com.braredor.common.R;
import com.braredor.common.R2;
import com.braredor.common.base.BaseCommonActivity;
import com.braredor.common.bean.BaseConstant;
import com.braredor.common.bean.QrCodeBean;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.UIUtils;
import com.braredor.common.utils.ViewUtils;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 二维码扫描
 */
public class QrCodeActivity extends BaseCommonActivity {
    private int EXECUTION_FREQUENCY = 20;
    private int PREVIEW_RETURN_IMAGE_COUNT = 0;
    @BindView(R2.id.flash_on_or_close)
    AppCompatTextView flashOnOrClose;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.camera)
    CameraView camera;
    @BindView(R2.id.qr_result_view)
    QrResultView qrResultView;
    @BindView(R2.id.iv_image)
    ImageView ivImage;
    @BindView(R2.id.tv_scan_code)
    AppCompatTextView tvScanCode;
    @BindView(R2.id.tv_photo_album)
    AppCompatTextView tvPhotoAlbum;
    @BindView(R2.id.fl_camera_root)
    FrameLayout flCameraRoot;
    @BindView(R2.id.rl_top_container)
    RelativeLayout rlTopContainer;
    /**
     * Screen width from initCamera; the camera frame is sized deviceWidth by deviceWidth*4/3, and
     * the same target size goes to setPoints so outlines line up with that area.
     */
    int deviceWidth;
    private int deviceHeight;
    /**
     * Thread and handler that decode preview frames one at a time in post order; created in
     * initView and cleared in onDestroy.
     */
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    /**
     * Latest decode result, written on the UI thread for camera frames and on the MyExecutor
     * worker for album images, then read by dealQrCode and the outline click listener.
     */
    QRAndBarcodeInfo mQRAndBarcodeInfo;
    /**
     * True while a result is on screen; set by dealQrCode and goDetails, cleared at the start of
     * each frame callback.
     */
    boolean isScanCode = false;
    /**
     * True in camera mode, false in album mode; starts true and only updateScanType flips it.
     */
    private boolean isScan = true;
    /**
     * One bean reused for every result and refilled field by field before each goDetails call.
     */
    private QrCodeBean qrCodeBean = new QrCodeBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The handler must exist before the first frame callback posts to it, otherwise that post
        // throws a NullPointerException.
        startBackgroundThread();
        initCamera();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        qrResultView.setOnQrResultViewListener(new QrResultView.OnQrResultViewListener() {
            @Override
            public void onClick(int index) {
                // The tapped outline index selects both the crop and the matching entries of
                // vecCode and vecType; the path is reset first so a missing crop does not keep the
                // previous result's path.
                Bitmap bitmap = mQRAndBarcodeInfo.getRectBitmapByIndex(index);
                qrCodeBean.setPath(null);
                if (bitmap != null) {
                    // The crop is saved under the current time in milliseconds, for example
                    // 1700000000000.jpg.
                    String path = FileCommonUtils.saveBitmapToGallery(true, System.currentTimeMillis() + ".jpg", bitmap);
                    qrCodeBean.setPath(path);
                }
                qrCodeBean.setName(mQRAndBarcodeInfo.vecCode.get(index));
                qrCodeBean.setTime(System.currentTimeMillis());
                qrCodeBean.setType(mQRAndBarcodeInfo.vecType.get(index));
                goDetails();
            }
        });
        camera.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, final byte[] data) {
                super.onPictureTaken(cameraView, data);
                // Frames are ignored once the activity is finishing.
                if (mContext != null && !((AppCompatActivity) mContext).isFinishing()) {
                    if (data == null) return;
                    // Clearing the flag on every delivered frame means a shown result blocks later
                    // decode results only until the next frame arrives.
                    isScanCode = false;
                    // The preview size is read here, before posting, so the decoder and setPoints
                    // use the size this frame was delivered at.
                    final int width = camera.getPreviewWidth();
                    final int height = camera.getPreviewHeight();
                    if (data != null)
                        mBackgroundHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                final QRAndBarcodeInfo info = BaseCommonApplication.qrAndBarcodeNativeUtils.DecodeQRAndBarcodeByByteArray(data, width, height, QRAndBarcodeNativeUtils.DETECT_ALL);
                                // A result counts only when vecPoint holds at least four entries;
                                // anything less is dropped silently.
                                if (info != null && (info.vecPoint.size() >= 4)) {
                                    // The codes are joined with "-----" only for the debug log
                                    // below.
                                    String code = "";
                                    for (String s : info.vecCode) {
                                        code = code + s + "-----";
                                    }
                                    FufeiCommonLogUtil.e("wwwwwww", info.vecCode.size() + "code====" + code);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Checking and setting the flag on the UI thread keeps
                                            // two results posted back to back from both reaching
                                            // dealQrCode.
                                            if (isScanCode) return;
                                            isScanCode = true;
                                            mQRAndBarcodeInfo = info;
                                            dealQrCode(width, height, true);
                                        }
                                    });
                                }
                            }
                        });
                }
            }
        });
        flashOnOrClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFlashMode();
            }
        });
        tvScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts in album mode: it restarts the preview, hides the outlines and flips
                // back to camera mode.
                if (!isScan) {
                    camera.start();
                    qrResultView.setVisibility(View.GONE);
                    updateScanType();
                }
            }
        });
        tvPhotoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectedPictureActivity.class);
                intent.putExtra("maxSelectedCount", 1);
                // The picker is asked for exactly one image under request code 888;
                // onActivityResult does not check the request code.
                intent.putExtra("forceSelectedCount",0);
                startActivityForResult(intent, 888);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume and switches to album mode first, so after a pick
        // the preview stays stopped here.
        if (isScan) {
            qrResultView.setVisibility(View.GONE);
            camera.start();
        }
        boolean isOpenFlashLight = SpUtil.getBoolean(mContext, "isOpenFlashLight");
        // The saved preference is applied only when the camera reports flash 0, because
        // updateFlashMode toggles, turning 0 into 1.
        if (isOpenFlashLight && camera.getFlash() == 0) {
            updateFlashMode();
        }
    }

    /**
     * 更改选择状态
     */
    final void updateScanType() {
        // Flip first, then restyle: the selected tab gets the button background and accent color,
        // the other tab the unselected background and white; album mode also hides the outlines
        // and shows ivImage.
        isScan = !isScan;
        if (isScan) {
            ivImage.setVisibility(View.GONE);
            ViewUtils.setBottomImg(this, tvScanCode, R.drawable.drawable_qr_code_button_bg);
            tvScanCode.setTextColor(this.getColor(R.color.colorAccent));
            ViewUtils.setBottomImg(this, tvPhotoAlbum, R.drawable.drawable_qr_code_button_unselected_bg);
            tvPhotoAlbum.setTextColor(this.getColor(R.color.white));
        } else {
            qrResultView.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            ViewUtils.setBottomImg(this, tvPhotoAlbum, R.drawable.drawable_qr_code_button_bg);
            tvPhotoAlbum.setTextColor(this.getColor(R.color.colorAccent));
            ViewUtils.setBottomImg(this, tvScanCode, R.drawable.drawable_qr_code_button_unselected_bg);
            tvScanCode.setTextColor(this.getColor(R.color.white));
        }
    }

    /**
     * 更新闪光灯模式
     */
    private void updateFlashMode() {
        // Toggles between flash values 0 and 1 and persists the choice under "isOpenFlashLight" so
        // onResume can restore it.
        if (camera.getFlash() == 0) {
            camera.setFlash(1);
            ViewUtils.setLeftImg(this, flashOnOrClose, R.mipmap.ic_flash_light);
            flashOnOrClose.setText(getString(R.string.str_open));
            SpUtil.saveBoolean(mContext, "isOpenFlashLight", true);
        } else {
            camera.setFlash(0);
            ViewUtils.setLeftImg(this, flashOnOrClose, R.mipmap.ic_flash_close);
            flashOnOrClose.setText(getString(R.string.str_close));
            SpUtil.saveBoolean(mContext, "isOpenFlashLight", false);
        }
    }

    private void initCamera() {
        deviceWidth = UIUtils.getWidth(this);
        deviceHeight = UIUtils.getHeight(this);
        ViewGroup.LayoutParams layoutParams = flCameraRoot.getLayoutParams();
        layoutParams.width = deviceWidth;
        // A 3:4 portrait area, for example a width of 1080 gives a height of 1440.
        layoutParams.height = deviceWidth * 4 / 3;
        flCameraRoot.setLayoutParams(layoutParams);
        camera.setActivity(this);
        camera.setZZVisibility(true);
    }


    /**
     * Packs the Y plane and then every pixelStride-th byte of U and V into one array; returns null
     * with fewer than three planes.
     */
    private byte[] getByteArray(Image.Plane[] planes, int width, int height) {
        if (planes != null && planes.length >= 3) {
            ByteBuffer yBuffer = planes[0].getBuffer();
            ByteBuffer uBuffer = planes[1].getBuffer();
            ByteBuffer vBuffer = planes[2].getBuffer();

            // Sized to all remaining plane bytes, so with a pixel stride of 2 the tail stays zero;
            // for 640x480 with U remaining 153599, the loop copies indices 0, 2 … 153598, which is
            // 76800 bytes.
            byte[] bytes = new byte[yBuffer.remaining() + uBuffer.remaining() + vBuffer.remaining()];
            int index = width * height;
            // Copies exactly width*height bytes, so the Y rows must have no padding beyond width.
            yBuffer.get(bytes, 0, index);

            int pixelStride = planes[1].getPixelStride();
            int remaining = uBuffer.remaining();
            for (int i = 0; i < remaining; i += pixelStride) {
                bytes[index++] = uBuffer.get(i);
            }
            pixelStride = planes[2].getPixelStride();
            remaining = vBuffer.remaining();
            for (int i = 0; i < remaining; i += pixelStride) {
                bytes[index++] = vBuffer.get(i);
            }
            return bytes;
        }
        return null;
    }

    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    @Override
    protected void onDestroy() {
        if (mBackgroundThread != null) {
            // quitSafely lets already due decode jobs run before the looper stops, and join waits
            // for that; on interruption the fields stay set.
            mBackgroundThread.quitSafely();
            try {
                mBackgroundThread.join();
                mBackgroundThread = null;
                mBackgroundHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        camera.stop();
    }

    @Override
    public void finish() {
        // While a result is shown, finish resumes scanning instead of closing; the flag is not
        // cleared here, so only after the next frame callback clears it does a further finish
        // close the screen.
        if (isScanCode) {
            if (camera != null) {
                camera.start();
                qrResultView.setVisibility(View.GONE);
            }
        } else {
            super.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The old mode is kept so a file that fails to decode into a bitmap can switch back to
            // camera mode.
            final boolean wasScan = isScan;
            if (isScan) updateScanType();
            List<ImagineBean> resultList = data.getParcelableArrayListExtra(BaseConstant.SELECTED_RESULT_LIST);
            if (resultList != null && resultList.size() > 0) {
                // The rotation is read for the file path and, when non-zero, applied before the
                // bitmap is shown and decoded.
                int bitmapDegree = BitmapUtils.INSTANCE.getBitmapDegree(resultList.get(0).getFilePath());
                Bitmap bitmap = BitmapFactory.decodeFile(resultList.get(0).getFilePath());
                if (bitmap == null) {
                    if (wasScan) updateScanType();
                    return;
                }
                if (bitmapDegree != 0) bitmap = BitmapUtils.INSTANCE.rotateBitmapByDegree(bitmap, bitmapDegree);
                ivImage.setImageBitmap(bitmap);
                final Bitmap finalBitmap = bitmap;
                MyExecutor.INSTANCE.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The rotated bitmap's own size is the source size for setPoints, with
                        // isCamera false.
                        int width = finalBitmap.getWidth();
                        int height = finalBitmap.getHeight();

                        // The shared field is assigned on the worker thread, before dealQrCode
                        // moves to the UI thread.
                        mQRAndBarcodeInfo = BaseCommonApplication.qrAndBarcodeNativeUtils.DecodeBarcode(finalBitmap, QRAndBarcodeNativeUtils.DETECT_ALL);
                        if (mQRAndBarcodeInfo != null && (mQRAndBarcodeInfo.vecPoint.size() >= 4))
                            dealQrCode(width, height, false);
                    }
                });

            }
        }
    }

    /**
     * 处理二维码图片
     */
    private void dealQrCode(final int width, final int height, final boolean isCamera) {
        // Posted to the UI thread because the album path calls this from a worker thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (camera == null) return;
                camera.stop();
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if (vibrator.hasVibrator()) {
                    // A 70 ms vibration, only on devices that report a vibrator.
                    vibrator.vibrate(70);
                }
                isScanCode = true;
                qrResultView.setVisibility(View.VISIBLE);
                // Points are scaled from the source size to the deviceWidth by deviceWidth*4/3
                // view area; isCamera tells the view which source produced them.
                qrResultView.setPoints(mQRAndBarcodeInfo.vecPoint, width, height, deviceWidth, deviceWidth * 4 / 3, isCamera);
                // The 100 ms delay lets the outlines appear before the detail screen opens; only a
                // single code opens it automatically, several codes wait for a tap on an outline.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mQRAndBarcodeInfo.vecCode.size() == 1) {
                            Bitmap bitmap = mQRAndBarcodeInfo.getRectBitmapByIndex(0);
                            qrCodeBean.setPath(null);
                            if (bitmap != null) {
                                String path = FileCommonUtils.saveBitmapToGallery(true, System.currentTimeMillis() + ".jpg", bitmap);
                                qrCodeBean.setPath(path);
                            }
                            qrCodeBean.setName(mQRAndBarcodeInfo.vecCode.get(0));
                            qrCodeBean.setTime(System.currentTimeMillis());
                            qrCodeBean.setType(mQRAndBarcodeInfo.vecType.get(0));
                            goDetails();
                            // After a single album result the screen returns to camera mode, so
                            // onResume restarts the preview when the detail screen closes.
                            if (!isScan) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateScanType();
                                    }
                                });
                            }
                        }
                    }
                }, 100);
            }
        });
    }

    /**
     * Passes the bean under the key "data" and sets isScanCode so finish returns to scanning
     * instead of closing.
     */
    private void goDetails() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", qrCodeBean);
        StartActivityUtil.startActivity(mContext, QrCodeResultActivity.class, bundle);
        isScanCode = true;
    }
}
