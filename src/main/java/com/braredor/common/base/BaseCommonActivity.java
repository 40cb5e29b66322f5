/*
 * Base for activities that lock the screen to portrait, inflate getLayoutId and call the subclass
 * hooks initView, initData and initListener in order, with ButterKnife binding, EventBus
 * registration and AppManager tracking around them. onResume asks the FufeiCommonHttpRequest view
 * model, created at the end of onCreate, to recheck VIP status, and getResources keeps the font
 * scale at its default. isActionSend turns a VIEW or SEND intent into a file path.
 * onActivityResult forwards the result for request code 1025 to RequestPermissionDialogUtils. It
 * has no VIP gate, and it sets FLAG_SECURE from isCanScreenRecording alone.
 */
package com.braredor.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.braredor.common.R;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.event.EventMessage;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.http.OkHttpApi;
import com.braredor.common.http.OkHttpService;
import com.braredor.common.utils.AppManager;
import com.braredor.common.utils.RequestPermissionDialogUtils;
import com.braredor.common.view.MyToolbar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCommonActivity extends AppCompatActivity {

    public Context mContext;
    public OkHttpApi okHttpApi;
    private Unbinder unbinder;
    private ImmersionBar mImmersionBar;
    private boolean isConfigChange = false;
    FufeiCommonHttpRequest httpRequest;
    public boolean isCanScreenRecording = true;
    public boolean isImmersionBarEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is fixed to portrait before any content is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        okHttpApi = OkHttpService.getInstance().apiService(this);
        // Must come before setContentView, since Android rejects requestWindowFeature once content
        // has been set.
        doBeforeSetcontentView();
        setContentView(getLayoutId());
        // Binding follows setContentView so the views exist, and precedes initView, where
        // subclasses use them.
        unbinder = ButterKnife.bind(this);
        EvenBusUtil.instance().register(this);
        mContext = this;
        initView(savedInstanceState);
        setAndroidNativeLightStatusBar(this, true);
        initStatusBar();
        initData();
        initListener();

        // Checked after the hooks, so a subclass that clears isCanScreenRecording in initView or
        // initData gets FLAG_SECURE whatever the login state.
        if(!isCanScreenRecording){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Created last, so initView, initData and initListener run while httpRequest is still
        // null; onResume follows onCreate and finds it set.
        httpRequest =  ViewModelProviders.of(this).get(FufeiCommonHttpRequest.class);
    }

    /**
     * 强制不保存缓存
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops everything the framework saved, so a recreated activity gets
        // no saved view or fragment state from this bundle.
        outState.clear();
    }

    private void doBeforeSetcontentView(){
        AppManager.getAppManager().addActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private static void setAndroidNativeLightStatusBar(Activity activity, boolean z) {
        android.view.View decorView = activity.getWindow().getDecorView();
        if (z) {
            decorView.setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No null check here; this relies on onCreate having created httpRequest, and it is
        // skipped when isNewPay reports true.
        if(!FufeiCommonDataUtil.isNewPay(this)){
            httpRequest.checkVip(this);
        }
    }

    public void initStatusBar(){
        mImmersionBar = ImmersionBar.with(this);
        // Enabled: dark icons with content under the status bar and a white navigation bar; no
        // status bar color is set in this branch.
        if(isImmersionBarEnabled){
            //初始化，白色导航栏
            mImmersionBar.statusBarDarkFont(true)
                    .keyboardEnable(false)
                    .fitsLayoutOverlapEnable(true)
                    .navigationBarColor(R.color.white).init();
        }else{
            mImmersionBar.keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .fitsLayoutOverlapEnable(false)
                    .navigationBarColor(R.color.white)
                    .statusBarColor(R.color.white)
                    .init();
        }
    }

    public abstract int getLayoutId();
    public abstract void initView(Bundle savedInstanceState);
    public abstract void initListener();
    public abstract void initData();

    public void setToolbarUp(Toolbar toolbar, String toolbarTitle) {
        setSupportActionBar(toolbar);
        if (null == toolbarTitle) {
            toolbarTitle = "";
        }
        toolbar.setTitle(toolbarTitle);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        if (toolbar instanceof MyToolbar) {
            MyToolbar myToolbar = (MyToolbar) toolbar;
            myToolbar.setBackVisible(true);
            myToolbar.setBackTextDrawable(getResources().getDrawable(R.mipmap.ic_common_black_back));
            // Same setup as BaseActivity.setToolbarUp except the title size, 16 here.
            myToolbar.setTitleTextSize(16);
            myToolbar.setOnOptionItemClickListener(new MyToolbar.OnOptionItemClickListener() {
                @Override
                public void onOptionItemClick(View v) {
                    if (v.getId() == R.id.back) {
                        onBackPressed();
                    } else {
                        menuItemClick(v);
                    }
                }
            });
        }
    }

    public void setToolbarHome(Toolbar toolbar, String toolbarTitle){
        setSupportActionBar(toolbar);
        toolbar.setTitle(toolbarTitle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Does nothing here; setToolbarUp routes every MyToolbar option other than back to it for
     * subclasses to override.
     */
    public void menuItemClick(View v){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder != null){
            unbinder.unbind();
        }
        if(!isConfigChange) {
            AppManager.getAppManager().finishActivity(this);
        }
        EvenBusUtil.instance().unRegister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources applies the font-scale reset before super handles the new
        // configuration.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: a system font scale of 1.3 is replaced with a default Configuration, so text
        // resolves at scale 1.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage){
    }

    public String isActionSend(){
        // Example: an ACTION_SEND intent with type "application/pdf" and no data URI falls back to
        // the EXTRA_STREAM URI. Any other action, no intent, or an empty type returns null.
        if((getIntent() != null && getIntent().getAction() != null && (getIntent().getAction().equals(Intent.ACTION_VIEW) || getIntent().getAction().equals(Intent.ACTION_SEND))
                && !TextUtils.isEmpty(getIntent().getType()))){
            Uri uri = getIntent().getData();
            if(uri == null){
                uri =  getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
            }
            // Turning the URI into a path is left to FileCommonUtils.getRealPathFromURI.
            return FileCommonUtils.getRealPathFromURI(this, uri);
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1025){
            // Environment.isExternalStorageManager exists from Android 11 (R), so older versions
            // skip the check; the callback runs only when all-files access is now granted.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                if (Environment.isExternalStorageManager()) {
                    RequestPermissionDialogUtils.onManagePermissionCallBack();
                }
            }
        }
    }
}
