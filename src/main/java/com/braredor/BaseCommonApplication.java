package com.braredor;

import android.app.Application;
import android.content.Context;

import com.jk.camera.ImageNativeUtils;
import com.jk.camera.QRAndBarcodeNativeUtils;

/**
 * Base application of the common module. It keeps the running instance, the screens the common
 * code opens (camera and VIP, set by the app) and the shared native helpers. The app overrides
 * initModel, releaseModel and initRouter.
 */
public class BaseCommonApplication extends Application {

    private static BaseCommonApplication instance;

    /** The app's camera screen, opened by the common choosers. */
    public static Class<?> cameraClass;
    /** The app's VIP screen, opened by the VIP gate of the base screens. */
    public static Class<?> vipClass;
    /** QR and barcode decoder, created with the application. */
    public static QRAndBarcodeNativeUtils qrAndBarcodeNativeUtils;
    /** Document scan model: one object for the whole process, loaded by initModel. */
    public static ImageNativeUtils predictor = new ImageNativeUtils();

    public static BaseCommonApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        qrAndBarcodeNativeUtils = new QRAndBarcodeNativeUtils();
    }

    @Override
    public void onTerminate() {
        releaseModel();
        super.onTerminate();
    }

    public void initModel() {
    }

    public void releaseModel() {
    }

    public void initRouter() {
    }
}
