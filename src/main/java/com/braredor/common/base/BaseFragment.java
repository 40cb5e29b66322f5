/*
 * Base for fragments that inflate getLayoutResource once and then call initView, initStatusBar,
 * initData and initListener in onCreateView. Each time the view is created it binds ButterKnife
 * and registers with EventBus, and onDestroyView undoes both. It carries the same VIP gate as
 * BaseActivity: dealVipLogin sets isDealVip and opens login or the VIP page through the host
 * activity, and onReceiveEvent calls onVip after a later login or payment event. The immersion bar
 * defaults to off here, which gives a white status bar.
 */
package com.braredor.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jk.common.R;
import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.braredor.BaseCommonApplication;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.event.EventMessage;
import com.braredor.common.http.OkHttpApi;
import com.braredor.common.http.OkHttpService;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.UserConfigUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    public OkHttpApi okHttpApi;
    public FragmentActivity mActivity;
    protected View rootView;
    public Unbinder unbinder;
    public ImmersionBar mImmersionBar;
    public boolean isImmersionBarEnabled = false;
    private boolean isDealVip = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so a view created again reuses the first inflated
        // layout, while ButterKnife and EventBus are bound anew on every call.
        if (null == rootView) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        mActivity = getActivity();
        okHttpApi = OkHttpService.getInstance().apiService(mActivity);
        // Each registration here is paired with the unregister in onDestroyView, so a recreated
        // view does not register twice.
        EvenBusUtil.instance().register(this);
        initView(container, savedInstanceState);
        initStatusBar();
        initData();
        initListener();
        return rootView;
    }

    protected boolean isImmersionBarEnabled() {
        return isImmersionBarEnabled;
    }

    public void initStatusBar(){
        mImmersionBar = ImmersionBar.with(this);
        // Enabled: dark icons with transparent status and navigation bars over the content.
        if(isImmersionBarEnabled){
            //初始化，默认透明状态栏和透明导航栏
            mImmersionBar.statusBarDarkFont(true)
                    .keyboardEnable(false)
                    .fitsLayoutOverlapEnable(true)
                    .statusBarColor(R.color.transparent)
                    .transparentNavigationBar()
                    .init();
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again after being hidden reapplies its own bar settings.
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.init();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // mActivity is refreshed in onAttach and onStart as well as in onCreateView, so it follows
        // the current host.
        mActivity = getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null){
            unbinder.unbind();
        }
        EvenBusUtil.instance().unRegister(this);
    }


    protected abstract int getLayoutResource();
    protected abstract void initView(ViewGroup container, Bundle savedInstanceState);
    protected abstract void initListener();
    protected abstract void initData();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage){
    }

    public void dealVipLogin(){
        // Navigation goes through the host activity, but isDealVip belongs to this fragment, so
        // only its own onReceiveEvent reacts to the later events.
        if(isVipIntercept()){
            isDealVip = true;
            if(UserConfigUtils.isLogin()){
                StartActivityUtil.startActivity(getActivity(), BaseCommonApplication.vipClass);
            }else{
                UserConfigUtils.jumpLoginDialogPage(getActivity());
            }
        }else{
            onVip();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FufeiCommonEventMessage<Object> event){
        switch (event.getCode()){
            case LOGIN_SUCCESS:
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
                    // A logged-in non-VIP user is sent on to the VIP page; the flag stays set so
                    // PAY_SUCCESS can call onVip.
                    Bundle  bundle = new Bundle();
                    StartActivityUtil.startActivity(getActivity(), BaseCommonApplication.vipClass, bundle);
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

    public void onVip(){

    }

    public boolean isVipIntercept(){
        // Same rule as BaseActivity: with "isPay" set, it blocks anyone who is not logged in or
        // not VIP; otherwise it blocks only users who are not logged in.
        return SpUtil.getBoolean(BaseCommonApplication.getInstance(), "isPay") ? (!UserConfigUtils.isLogin() || !UserConfigUtils.isVip()) : !UserConfigUtils.isLogin();
    }
}
