/*
 * Shows a narrowed renewal payment panel: init hands the web view to the base class, binds the
 * views, styles the status bar, sizes the root layout, loads price plans into the
 * FufeiCommonPayView and wires its callbacks. Plans come from FufeiCommonDataUtil's cached list,
 * or from a FufeiCommonHttpRequest fetch when that list is empty. The pay view's callbacks keep
 * currentPriceBean current, and the pay button starts the base class's pay only for a logged-in
 * user. Closing, the pay view's finish callback and a successful payment all finish with no
 * transition animation.
 */
package com.jk.translation.excellent;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jk.fufeicommon.base.VipBaseActivity;
import com.jk.fufeicommon.bean.FufeiCommonPlanBean;
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.braredor.common.utils.UIUtils;
import com.braredor.common.utils.UserConfigUtils;

import java.util.List;

public class RenewalVipActivity extends VipBaseActivity {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.payView)
    FufeiCommonPayView payView;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    public ImmersionBar mImmersionBar;
    /**
     * Null until getPriceDate runs; the network observer may replace it with the fetched list.
     */
    List<FufeiCommonPlanBean.PlanData> priceList;

    /**
     * Application context set in init and read later by the posted sizing task for the dp
     * conversion.
     */
    Context mContext;

    private Unbinder unbinder;

    /**
     * Last plan reported by the pay view, written by the clickItem, defaultItem and clickPayButton
     * callbacks.
     */
    private FufeiCommonPlanBean.PlanData currentPriceBean = null;

    @Override
    protected void init() {
        // ButterKnife.bind must come before any use of rootLayout, payView or imgClose, which stay
        // null until then.
        setWebview((WebView) findViewById(R.id.webView));
        unbinder = ButterKnife.bind(this);
        mContext = getApplicationContext();
        //沉浸式状态栏
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).keyboardEnable(false)
                .fitsLayoutOverlapEnable(true).transparentNavigationBar().init();
        // Posted so the width is set once the view is attached and its layout params exist; for
        // example, a getScreenWidth of 1080 and a dp2px result of 180 give a 900 px wide panel.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
                layoutParams.width = UIUtils.getScreenWidth(RenewalVipActivity.this) - UIUtils.dp2px(mContext, 60);
                rootLayout.setLayoutParams(layoutParams);
            }
        });
        initDate();

        initViewListener();
    }


    private void initDate() {
        getPriceDate();
    }

    /**
     * 获取价格列表
     */
    private void getPriceDate() {
        // A null list leaves the pay view empty and sends no request, an empty list triggers the
        // fetch below, and any other list is shown at once.
        priceList = FufeiCommonDataUtil.getPlanList(this);
        if (priceList != null) {
            if (priceList.size() == 0) {
                // The ViewModel is scoped to this activity; the observer is attached before
                // getPlanList starts the request, and it both stores the result and passes it to
                // payView.
                FufeiCommonHttpRequest httpRequest = ViewModelProviders.of(this).get(FufeiCommonHttpRequest.class);
                httpRequest.getPlanListData().observe(this, planListData -> {
                    priceList = planListData;
                    payView.setPlanList(RenewalVipActivity.this, planListData);
                });
                httpRequest.getPlanList(this);
            } else {
                payView.setPlanList(RenewalVipActivity.this, priceList);
            }
        }

    }


    private void initViewListener() {

        payView.setPayViewCallback(new FufeiCommonPayView.PayViewCallback() {
            @Override
            public void countdownEnd() {

            }

            @Override
            public void finishActivity() {
                finish();
                // Passing 0 and 0 suppresses the exit animation; the same pair follows every
                // finish in this class.
                overridePendingTransition(0, 0);
            }

            @Override
            public void getAgency(String agency) {
                setMAgency(agency);
            }

            @Override
            public void clickItem(FufeiCommonPlanBean.PlanData priceBean) {
                currentPriceBean = priceBean;

            }

            @Override
            public void defaultItem(FufeiCommonPlanBean.PlanData priceBean) {
                currentPriceBean = priceBean;
            }

            @Override
            public void clickPayButton(FufeiCommonPlanBean.PlanData priceBean) {
                currentPriceBean = priceBean;
                // A null plan makes the pay button do nothing; without login the login dialog
                // opens and no payment starts.
                if (currentPriceBean == null) return;
                if (UserConfigUtils.isLogin()) {
                    pay(currentPriceBean);
                } else {
                    UserConfigUtils.jumpLoginDialogPage(RenewalVipActivity.this);
                }

            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_renewal;
    }

    @Override
    protected void paySuccess() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // payView is released before unbind because unbind sets payView to null, which would skip
        // the release; the null checks cover a run where init never bound the views.
        if (payView != null) {
            payView.release();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here resets a non-default font scale before the base class handles
        // the change.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any scale other than 1, say 1.3 from system settings, is replaced by a default
        // configuration so layout text keeps its sizes; the same Resources object is updated in
        // place and returned.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public int setPayTypeCode() {
        return 3;
    }

    @Override
    public int setPaySuccessDialogType() {
        return 1;
    }
}
