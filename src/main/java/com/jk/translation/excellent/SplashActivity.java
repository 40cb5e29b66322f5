/*
 * Launch screen that loads server config, stores its flags and waits for privacy consent before
 * opening MainActivity. getServiceConfig chains two requests: the config JSON is parsed with Gson
 * and saved through SpUtil, then checkLogin runs, and its result or an error from either call
 * reaches getConfig. getConfig opens MainActivity only when consent is stored and the activity is
 * resumed; otherwise mGotoMainActivity makes onResume retry. Without consent a dialog is shown
 * whose agree path initializes the application and saves consent first.
 */
package com.jk.translation.excellent;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.jk.fufeicommon.dialog.FufeiCommonXYDialog;
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest;
import com.jk.translation.excellent.bean.ConfigBean;
import com.braredor.BaseCommonApplication;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;

/**
 * 启动页
 */
public class SplashActivity
        extends BaseActivity {
    /**
     * Set when getConfig runs while paused, so onResume repeats the navigation attempt.
     */
    private boolean mGotoMainActivity;
    private boolean mIsResume;
    private boolean isGetConfig = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        // A launcher start while this activity is not the task root finishes this copy without
        // loading any config.
        if (!isTaskRoot() && getIntent() != null) {
            String action = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }

        getServiceConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsResume = true;
        if (mGotoMainActivity) {
            getConfig();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResume = false;
    }

    /**
     * 获取服务端配置并检查登录状态
     */
    private void getServiceConfig() {
        FufeiCommonHttpRequest httpRequest = ViewModelProviders.of(this).get(FufeiCommonHttpRequest.class);
        httpRequest.getConfigData().observe(this, configData -> {
            // A null parse result skips the saves, but checkLogin still runs so startup goes on.
            ConfigBean bean = new Gson().fromJson(configData,ConfigBean.class);
            if(bean != null){
                SpUtil.saveBoolean(SplashActivity.this,"isPay",bean.isVip());
                SpUtil.saveBoolean(SplashActivity.this,"isTextOrExcel_Vip",bean.isTextOrExcel_Vip());
                SpUtil.saveBoolean(SplashActivity.this,"duozhang_vip",bean.isDuozhang_vip());
                SpUtil.saveBoolean(SplashActivity.this,"show_redpacket",bean.isShow_redpacket());
                SpUtil.saveString(SplashActivity.this,"shareMore",bean.getShareMore());
                SpUtil.saveBoolean(SplashActivity.this,"textTrial",bean.isText_trial());
                Log.e("www","配置接口成功"+configData);
            }
            httpRequest.checkLogin(SplashActivity.this);
        });

        httpRequest.getCheckLoginData().observe(this, b -> {
            Log.e("www","1");
            isGetConfig = true;
            getConfig();
        });

        httpRequest.getErrorEvent().observe(this, fufeiCommonHttpErrorBean -> {
            // Only failures of getConfig or checkLogin advance startup; errors reported for other
            // method names are ignored here.
            if(fufeiCommonHttpErrorBean.getMethodName().equals("getConfig") || fufeiCommonHttpErrorBean.getMethodName().equals("checkLogin")){
                Log.e("www","配置接口获取失败："+fufeiCommonHttpErrorBean.getError());
                isGetConfig = true;
                getConfig();
            }
        });

        httpRequest.getConfig(this);
    }


    /**
     * 同意隐私协议后跳转首页
     */
    private void getConfig() {
        // Because applyPrivacyPolicy sets isGetConfig to true whenever it returns true, the
        // isGetConfig check below passes whenever it is reached.
        if (!applyPrivacyPolicy()) return;
        if (mIsResume) {
            if(isGetConfig){
                setSplashAnimationView(true);
            }
        } else {
            mGotoMainActivity = true;
        }
    }


    /**
     * 隐私协议弹窗
     */
    public boolean applyPrivacyPolicy() {
        boolean isAgreeUserAgreement = SpUtil.getBoolean(mContext, "isAgreeUserAgreement");
        if (!isAgreeUserAgreement) {
            FufeiCommonXYDialog dialog = new FufeiCommonXYDialog(mContext);
            dialog.setCallBack(new FufeiCommonXYDialog.XYDialogCallback() {
                @Override
                public void exit() {
                    // Declining the agreement ends the whole process.
                    System.exit(0);
                }

                @Override
                public void yes() {
                    setSplashAnimationView(false);
                }
            });
            dialog.show();
            return false;
        }
        isGetConfig
                = true;
        return true;
    }


    /**
     * false is the first-consent path, where the application is initialized and the flag saved
     * before MainActivity starts; true only starts it, and both paths finish the splash.
     */
    private void setSplashAnimationView(boolean isAgreeUserAgreement) {
        if (!isAgreeUserAgreement) {
            ((MyApplication) BaseCommonApplication.getInstance()).initialize();
            SpUtil.saveBoolean(mContext, "isAgreeUserAgreement", true);
            StartActivityUtil.startActivity(SplashActivity.this, MainActivity.class);
        } else {
            StartActivityUtil.startActivity(SplashActivity.this, MainActivity.class);
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

}
