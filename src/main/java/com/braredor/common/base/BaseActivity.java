/*
 * Base for activities that inflate the layout from getLayoutId and then call the subclass hooks
 * initView, initData and initListener in that order inside onCreate, with ButterKnife binding,
 * EventBus registration and AppManager tracking around them. It also holds a VIP gate.
 * dealVipLogin sends a blocked user to login or the VIP page and sets isDealVip, and
 * onReceiveEvent then calls the onVip hook after a later login or payment event. isVipIntercept
 * decides who is blocked from the "isPay" preference and the login and VIP state, onResume asks
 * the FufeiCommonHttpRequest view model to recheck VIP status, and getResources keeps the font
 * scale at its default.
 */
package com.braredor.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jk.common.R;
import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.braredor.BaseCommonApplication;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.event.EventMessage;
import com.braredor.common.http.OkHttpApi;
import com.braredor.common.http.OkHttpService;
import com.braredor.common.utils.AppManager;
import com.braredor.common.utils.FileTypeSharePopupUtils;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.UserConfigUtils;
import com.braredor.common.view.MyToolbar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    public String TAG = this.getClass().getSimpleName();
    public Context mContext;
    public OkHttpApi okHttpApi;
    private ImmersionBar mImmersionBar;
    public Unbinder unbinder;
    private boolean isConfigChange = false;
    private FufeiCommonHttpRequest httpRequest;
    public boolean isCanScreenRecording = true;
    public boolean isImmersionBarEnabled = true;
    private boolean isDealVip = false;
    private boolean isSave = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        okHttpApi = OkHttpService.getInstance().apiService(this);
        // Created before the subclass hooks run, so onResume, which always follows onCreate, finds
        // it set.
        httpRequest =  ViewModelProviders.of(this).get(FufeiCommonHttpRequest.class);
        isConfigChange = false;
        // Must run before setContentView, since Android rejects requestWindowFeature once content
        // has been set.
        doBeforeSetcontentView();
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it follows setContentView and comes before
        // initView, where subclasses use the bound views.
        unbinder = ButterKnife.bind(this);
        EvenBusUtil.instance().register(this);
        mContext = this;
        initView(savedInstanceState);
        // Runs after initView, so a subclass can change isImmersionBarEnabled there before
        // initStatusBar reads it.
        setAndroidNativeLightStatusBar(this, true);
        initStatusBar();
        initData();
        initListener();

        // Read after the hooks, so a subclass that clears isCanScreenRecording in initView or
        // initData gets FLAG_SECURE, which blocks screenshots and recording, but only while
        // isVipIntercept reports the user as blocked.
        if(!isCanScreenRecording && isVipIntercept()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * 强制不保存缓存
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops everything the framework just saved, so a recreated activity
        // gets no saved view or fragment state back from this bundle.
        outState.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when FufeiCommonDataUtil.isNewPay reports true.
        if(httpRequest != null && !FufeiCommonDataUtil.isNewPay(this)){
            httpRequest.checkVip(this);
        }
    }

    private void doBeforeSetcontentView(){
        AppManager.getAppManager().addActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    //状态栏接口
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean z) {
        android.view.View decorView = activity.getWindow().getDecorView();
        if (z) {
            // true lays content under the status bar with dark status bar icons; false keeps the
            // full-screen layout with stable insets instead.
            decorView.setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    //设置透明状态栏
    public void initStatusBar(){
        mImmersionBar = ImmersionBar.with(this);
        // Enabled: dark icons on a transparent status bar over the content, with a white
        // navigation bar. Disabled: content fitted below a white status bar.
        if(isImmersionBarEnabled){
            //初始化，默认透明状态栏和白色导航栏
            mImmersionBar.statusBarDarkFont(true)
                    .keyboardEnable(false)
                    .fitsLayoutOverlapEnable(true)
                    .statusBarColor(R.color.transparent)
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
        // A null title becomes empty, so setTitle never receives null.
        if (null == toolbarTitle) {
            toolbarTitle = "";
        }
        toolbar.setTitle(toolbarTitle);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        // Only MyToolbar gets the back button, title size 19 and option routing; a plain Toolbar
        // keeps just its title and title color.
        if (toolbar instanceof MyToolbar) {
            MyToolbar myToolbar = (MyToolbar) toolbar;
            myToolbar.setBackVisible(true);
            myToolbar.setBackTextDrawable(getResources().getDrawable(R.mipmap.ic_common_black_back));
            myToolbar.setTitleTextSize(19);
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


    /**
     * 带返回箭头头部的配置
     * @param toolbarTitle
     */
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
     * Does nothing here; setToolbarUp sends every MyToolbar option other than back to it, so a
     * subclass overrides it to handle those clicks.
     */
    public void menuItemClick(View v){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder != null){
            unbinder.unbind();
        }
        // Once a configuration change has reached this activity, destroying it leaves the
        // AppManager entry alone.
        if(!isConfigChange) {
            AppManager.getAppManager().finishActivity(this);
        }
        EvenBusUtil.instance().unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage){
    }

    /**
     * Example: with "isPay" set, a logged-in non-VIP user is intercepted, so isDealVip is set and
     * the VIP page opens, and onVip runs later from onReceiveEvent. A user who is not blocked gets
     * onVip at once.
     */
    public void dealVipLogin(){
        if(isVipIntercept()){
            isDealVip = true;
            if(UserConfigUtils.isLogin()){
                StartActivityUtil.startActivity(this, BaseCommonApplication.vipClass);
            }else{
                UserConfigUtils.jumpLoginDialogPage(this);
            }
        }else{
            onVip();
        }
    }

    public void dealVipLogin(Context context, boolean isSave){
        this.isSave = isSave;
        // Set on both paths; the login path clears it again when the "isPay" preference is false,
        // so a later LOGIN_SUCCESS does not call onVip.
        isDealVip = true;
        if(UserConfigUtils.isLogin()){
            Bundle  bundle = new Bundle();
            // Passes the caller's save choice to the VIP page under "is_save".
            bundle.putBoolean("is_save", this.isSave);
            StartActivityUtil.startActivity(context, BaseCommonApplication.vipClass, bundle);
        }else{
            if(!SpUtil.getBoolean(context, "isPay")){
                isDealVip = false;
            }
            UserConfigUtils.jumpLoginDialogPage(context);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FufeiCommonEventMessage<Object> event){
        switch (event.getCode()){
            case LOGIN_SUCCESS:
                // Events from a flow this activity did not start are ignored.
                if(!isDealVip){
                    return;
                }
                // A Boolean true payload ends handling here and leaves isDealVip set.
                if(event.getData() != null && (boolean)event.getData()){
                    return;
                }
                if(UserConfigUtils.isVip()){
                    onVip();
                    isDealVip = false;
                }else {
                    // A logged-in user who is still not VIP is sent on to the VIP page; isDealVip
                    // stays set so the PAY_SUCCESS case can call onVip.
                    Bundle  bundle = new Bundle();
                    StartActivityUtil.startActivity(this, BaseCommonApplication.vipClass, bundle);
                }

                break;
            case PAY_SUCCESS:
                if(!isDealVip){
                    return;
                }
                onVip();
                isDealVip = false;
                break;
        }
    }

    /**
     * Hook that the VIP gate calls once the user passes it; empty here.
     */
    public void onVip(){

    }

    public boolean isVipIntercept(){
        // With "isPay" set, it blocks anyone who is not logged in or not VIP; without it, it
        // blocks only users who are not logged in.
        return SpUtil.getBoolean(BaseCommonApplication.getInstance(), "isPay") ? (!UserConfigUtils.isLogin() || !UserConfigUtils.isVip()) : !UserConfigUtils.isLogin();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources applies the font-scale reset before super handles the new
        // configuration.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
        isConfigChange = true;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: a system font scale of 1.3 is replaced with a default Configuration, so text
        // sizes resolve at scale 1.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (RuntimeException e) {
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When FileTypeSharePopupUtils.dismissDialog returns true, the key press is consumed and
        // not passed on.
        if(FileTypeSharePopupUtils.getInstance().dismissDialog()){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
