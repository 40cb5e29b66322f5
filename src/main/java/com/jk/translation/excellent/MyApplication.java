/*
 * Sets up the app process. onCreate hands the camera and VIP activity classes to the base
 * application and pre-initializes UMConfigure with the key from manifest metadata. Full setup runs
 * only after the "isAgreeUserAgreement" preference is true. initialize then starts UMConfigure,
 * loads the on-device model, starts ARouter, the paid-feature module and the keep-alive manager in
 * that order. initModel copies the model and label assets to external app storage the first time
 * only, then passes the paths to the base class's predictor.
 */
package com.jk.translation.excellent;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.statisticslib.keepalive.JkKeepAliveManager;
import com.jk.camera.ImageNativeUtils;
import com.jk.fufeicommon.utils.FufeiCommonUtil;
import com.jk.translation.excellent.activity.CameraActivity;
import com.jk.translation.excellent.activity.UserVipActivity;
import com.braredor.BaseCommonApplication;
import com.braredor.common.utils.AppKitUtil;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.Utils;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

public class MyApplication extends BaseCommonApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        // Fields held by the base application, which give shared modules the app's camera and VIP
        // screens.
        cameraClass = CameraActivity.class;
        vipClass = UserVipActivity.class;
        UMConfigure.preInit(this, AppKitUtil.getAppMetaData(this,"UMENG_APPKEY"),null);
        boolean isAgreeUserAgreement = SpUtil.getBoolean(this, "isAgreeUserAgreement");
        // Without agreement the app only pre-initializes; initialize is public so it can be called
        // once the user agrees.
        if (isAgreeUserAgreement){
            initialize();
        }
    }

    public void initialize() {
        UMConfigure.init(this,1,"");
        initModel();
        initRouter();
        FufeiCommonUtil.init(this, false);
        JkKeepAliveManager.initTjConfig(this,AppKitUtil.getAppMetaData(this, "SOFT"),AppKitUtil.getAppMetaData(this, "SOFT"));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex before any other class loading in the app.
        MultiDex.install(this);
    }

    @Override
    public void initModel() {
        int cpuThreadNum = 4;
        String modelPath = "models";
        String labelPath = "labels/labels.txt";
        String imageSize = "1,3,512,512";
        String meanValues = "1.0,1.0,1.0";
        String scaleValues = "255.0,255.0,255.0";
        Log.e("FDSAFDSAFDSA", "cpuThreadNum:" + cpuThreadNum);
        // "1,3,512,512" parses to the input shape {1,3,512,512}; the mean and scale strings parse
        // to three floats each.
        long[] inputImageShape = Utils.parseLongsFromString(imageSize, ",");
        float[] inputImageMean = null;
        float[] inputImageStd = null;
        inputImageMean = Utils.parseFloatsFromString(meanValues, ",");
        inputImageStd = Utils.parseFloatsFromString(scaleValues, ",");
        // modelPath has no slash, so moduleName is "models". The asset source is then
        // "models/scan", and the target is the external "models" directory.
        String moduleName = modelPath.split("/")[0];
        modelPath = getExternalFilesDir(modelPath).getPath();
        File file = new File(modelPath + "/lite.nb");
        // Copying is skipped when lite.nb already exists, so later launches reuse the extracted
        // files.
        if (!file.exists()){
            Utils.copyDirectoryFromAssets(this, moduleName + "/scan", modelPath);
        }
        // Labels go to the external "labels" directory, and are copied from assets only when
        // labels.txt is missing.
        labelPath = getExternalFilesDir("labels").getPath() + "/labels.txt";
        File file1 = new File(labelPath);
        if (!file1.exists()){
            Utils.copyFileFromAssets(this, "labels/labels.txt", labelPath);
        }
        String cpuPowerMode = "LITE_POWER_HIGH";
        predictor.init(modelPath, labelPath, cpuThreadNum, cpuPowerMode, inputImageShape, inputImageMean, inputImageStd, 3);
    }

    @Override
    public void releaseModel() {
        // Releases the predictor only when the base class has created one.
        if (predictor != null) {
            predictor.release();
        }
    }

    @Override
    public void initRouter() {
        ARouter.init(this);
    }
}
