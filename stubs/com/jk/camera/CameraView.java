package com.jk.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's camera library (com.jk.camera): the camera preview. The camera is a
 * device, so this view's picture is an image file: the manifest meta-data CAMERA_INPUT names it,
 * relative to getExternalFilesDir(null) (default "device/camera.jpg"). The view shows that image
 * (grey without it). takePicture() hands the file's JPEG bytes to every callback. In scan mode
 * (setActivity(Activity), the QR scanner's form) an opened camera hands the image to the
 * callbacks as NV21 preview frames of getPreviewWidth() x getPreviewHeight() instead.
 */
public class CameraView extends FrameLayout {
    private static final String TAG = "CameraView";
    private static final String INPUT_META_DATA = "CAMERA_INPUT";
    private static final String DEFAULT_INPUT = "device/camera.jpg";
    /** Longest side of a preview frame, as a camera's preview size. */
    private static final int FRAME_SIZE = 1280;
    private static final long FRAME_INTERVAL_MS = 500;

    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageView preview;
    private final View maskView;
    private boolean scanMode;
    private boolean opened;
    private boolean repeating;
    /** 0 = off, 1 = on (the file picture does not change with it). */
    private int flash;
    private int previewWidth;
    private int previewHeight;
    private byte[] frame;
    private ClickPointListener clickPointListener;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!opened || !repeating || frame == null) {
                return;
            }
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onPictureTaken(CameraView.this, frame);
            }
            mainHandler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.GRAY);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new MaskView(context);
        maskView.setVisibility(GONE);
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Scan form: an opened camera delivers preview frames to onPictureTaken. */
    public void setActivity(Activity activity) {
        scanMode = true;
    }

    /** Photo form: pictures come from takePicture(); owner is the screen the camera lives in. */
    public void setActivity(Activity activity, LifecycleOwner owner) {
        scanMode = false;
    }

    public void addCallback(Callback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void setClickPointListener(ClickPointListener listener) {
        clickPointListener = listener;
    }

    /** Shows or hides the framing guide over the preview. */
    public void setZZVisibility(boolean visible) {
        maskView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public int getFlash() {
        return flash;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public boolean isCameraOpened() {
        return opened;
    }

    public void start() {
        if (opened) {
            return;
        }
        opened = true;
        loadPreview();
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraOpened(this);
        }
        startRepeating();
    }

    public void stop() {
        if (!opened) {
            return;
        }
        opened = false;
        repeating = false;
        mainHandler.removeCallbacks(frameTask);
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraClosed(this);
        }
    }

    /** Resumes the preview (after a picture); in scan mode the frames flow again. */
    public void startRepeating() {
        if (!opened) {
            return;
        }
        repeating = true;
        if (scanMode && frame != null) {
            mainHandler.removeCallbacks(frameTask);
            mainHandler.post(frameTask);
        }
    }

    /** Reads the input image file and hands its JPEG bytes to every callback on the main thread. */
    public void takePicture() {
        if (!opened) {
            Log.w(TAG, "takePicture: camera not opened");
            return;
        }
        File input = inputFile();
        if (input == null || !input.isFile()) {
            Log.e(TAG, "takePicture: no camera input at " + input);
            return;
        }
        final byte[] data;
        try {
            data = Files.readAllBytes(input.toPath());
        } catch (IOException e) {
            Log.e(TAG, "takePicture: " + e.getMessage());
            return;
        }
        repeating = false;
        mainHandler.removeCallbacks(frameTask);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Callback callback : new ArrayList<>(callbacks)) {
                    callback.onPictureTaken(CameraView.this, data);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickPointListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            clickPointListener.getPoint(event.getX(), event.getY());
        }
        return true;
    }

    /** The image file the manifest meta-data CAMERA_INPUT names (or the default). */
    private File inputFile() {
        Context context = getContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            return null;
        }
        String path = DEFAULT_INPUT;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.getString(INPUT_META_DATA) != null) {
                path = metaData.getString(INPUT_META_DATA);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "inputFile: " + e.getMessage());
        }
        return new File(base, path);
    }

    /** Shows the input image and, in scan mode, builds the NV21 preview frame from it. */
    private void loadPreview() {
        File input = inputFile();
        Bitmap bitmap = null;
        if (input != null && input.isFile()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(input.getPath(), options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= FRAME_SIZE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(input.getPath(), options);
            if (bitmap != null) {
                bitmap = BitmapUtils.INSTANCE.rotateBitmapByDegree(bitmap,
                        BitmapUtils.INSTANCE.getBitmapDegree(input.getPath()));
            }
        }
        preview.setImageBitmap(bitmap);
        if (bitmap == null) {
            Log.e(TAG, "no camera input at " + input);
            frame = null;
            previewWidth = 0;
            previewHeight = 0;
            return;
        }
        previewWidth = bitmap.getWidth();
        previewHeight = bitmap.getHeight();
        if (scanMode) {
            float factor = Math.min(1f, FRAME_SIZE / (float) Math.max(previewWidth, previewHeight));
            previewWidth = Math.max(2, Math.round(previewWidth * factor) & ~1);
            previewHeight = Math.max(2, Math.round(previewHeight * factor) & ~1);
            frame = toNv21(Bitmap.createScaledBitmap(bitmap, previewWidth, previewHeight, true));
        }
    }

    /** NV21: the full-size Y plane, then interleaved V and U at half resolution (BT.601). */
    private static byte[] toNv21(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] data = new byte[w * h * 3 / 2];
        int uv = w * h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = pixels[y * w + x];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                data[y * w + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0) {
                    data[uv++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    data[uv++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return data;
    }

    /** Camera events. onPictureTaken gets a JPEG from takePicture() or a preview frame. */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    /** A tap on the preview (where to focus), in the view's pixels. */
    public interface ClickPointListener {
        void getPoint(float x, float y);
    }

    /** The framing guide: a light frame with the outside dimmed. */
    private static class MaskView extends View {
        private final Paint shade = new Paint();
        private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context) {
            super(context);
            shade.setColor(0x66000000);
            frame.setColor(Color.WHITE);
            frame.setStyle(Paint.Style.STROKE);
            frame.setStrokeWidth(4);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            float left = w * 0.08f;
            float top = h * 0.08f;
            float right = w - left;
            float bottom = h - top;
            canvas.drawRect(0, 0, w, top, shade);
            canvas.drawRect(0, bottom, w, h, shade);
            canvas.drawRect(0, top, left, bottom, shade);
            canvas.drawRect(right, top, w, bottom, shade);
            canvas.drawRect(left, top, right, bottom, frame);
        }
    }
}
