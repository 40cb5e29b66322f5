/*
 * Shows the membership purchase screen: it binds its views, fills in the logged-in user's name and
 * avatar, loads plan prices from a local cache or a network request, and mirrors the selected
 * plan's price in a bottom bar that appears after scrolling. Plan choices and pay taps arrive
 * through the pay view callback, update currentPriceBean, and feed setSelectPlanDate or pay. VIP
 * status and the isSave and isBack flags decide whether finish closes at once or first shows a
 * detainment dialog or opens MainActivity. getResources forces the font scale back to the default.
 */
package com.jk.translation.excellent.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jk.fufeicommon.base.VipBaseActivity;
import com.jk.fufeicommon.bean.FufeiCommonPlanBean;
import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.jk.translation.excellent.MainActivity;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.dialog.DetainmentDialog;
import com.jk.translation.excellent.utils.StatisticsUtils;
import com.braredor.common.imageloader.ILFactory;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.UserConfigUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserVipActivity extends VipBaseActivity {

    Context mContext ;

    @BindView(R.id.iv_back) ImageView ivBack ;
    @BindView(R.id.tv_title) TextView tvTitle ;
    @BindView(R.id.iv_user_avatar) ImageView ivUserAvatar ;
    @BindView(R.id.tv_user_id) TextView tvUserId ;
    @BindView(R.id.tv_vip_text_tips) TextView tvVipTextTips ;
    @BindView(R.id.payView) FufeiCommonPayView payView ;
    @BindView(R.id.nsv_scroll_view) NestedScrollView nestedScrollView ;
    @BindView(R.id.bottom_pay_container) RelativeLayout bottomPayContainer ;
    @BindView(R.id.iv_back_to_top) ImageView ivBackToTop ;
    @BindView(R.id.tv_selected_price) TextView tvSelectedPrice ;
    @BindView(R.id.tv_selected_type) TextView tvSelectedType ;
    @BindView(R.id.line) View line ;
    @BindView(R.id.tv_selected_original_cost) TextView tvSelectedOriginalCost ;
    @BindView(R.id.tv_pay) AppCompatTextView tvPay ;

    public ImmersionBar mImmersionBar ;

    private Unbinder unbinder ;

    /**
     * Plans shown by payView; replaced by the observer in getPriceDate when the cached list was
     * empty.
     */
    List<FufeiCommonPlanBean.PlanData> priceList ;

    //当前选中的金额
    private FufeiCommonPlanBean.PlanData currentPriceBean = null ;
    //默认选中的
    private FufeiCommonPlanBean.PlanData defaultCurrentPriceBean = null ;

    /**
     * Read from the launching bundle's "is_save" key; when true, finish closes without the
     * detainment dialog.
     */
    boolean isSave ;
    /**
     * Set just before finish when leaving must not be intercepted, as after payment success or
     * confirming the dialog.
     */
    boolean isBack ;

    /**
     * Result of FufeiCommonDataUtil.isNewPay, fixed in init; when true, trial and first-month
     * prices replace the normal price in the bottom bar.
     */
    boolean payMethods ;
    @Override
    protected void init() {
        setWebview(findViewById(R.id.webView));
        // Views must be bound before tvTitle is set and before initViewListener attaches
        // listeners, or those fields are still null.
        unbinder = ButterKnife.bind(this);

        mContext = getApplicationContext() ;
        StatisticsUtils.getInstance(mContext).onClickStatistics("99003");
        // Without a "bundle" extra isSave stays false, so leaving may be intercepted by the
        // dialog.
        Bundle bundle = getIntent().getBundleExtra("bundle") ;
        if (bundle!=null){
            isSave = bundle.getBoolean("is_save");
        }

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true)
                .keyboardEnable(false)
                .fitsLayoutOverlapEnable(true)
                .navigationBarColor(R.color.white)
                .init();

        // Must be read before initData, because setDefaultPlanDate calls setSelectPlanDate, which
        // checks it.
        payMethods = FufeiCommonDataUtil.isNewPay(this) ;
        tvTitle.setText(getString(R.string.str_vip_center));
        initData();
        initViewListener();
    }

    private void initData() {
        setUserInfo();
        getPriceDate();
    }

    private void setUserInfo() {
        // For a logged-out user the header keeps the layout's defaults.
        if (UserConfigUtils.isLogin()) {
            String avatar = FufeiCommonDataUtil.getUserAvatar(this);
            String name = FufeiCommonDataUtil.getUserName(this);
            String userId = FufeiCommonDataUtil.getUserId(this);
            ILFactory.getLoader().loadAvatar(ivUserAvatar, avatar);
            tvUserId.setText(name + "（ID:" + userId + "）");
            tvVipTextTips.setText(getResources().getString(R.string.str_not_vip_tips));
        }
    }

    private void getPriceDate() {
        // A null list skips everything below; an empty list triggers a network request; a filled
        // list is shown at once.
        priceList = FufeiCommonDataUtil.getPlanList(this);
        if (priceList != null) {
            if (priceList.size() == 0) {
                // The observer replaces priceList and refreshes payView when the response arrives,
                // but does not rerun setDefaultPlanDate.
                FufeiCommonHttpRequest requestModel = ViewModelProviders.of(this).get(FufeiCommonHttpRequest.class);
                requestModel.getPlanListData().observe(this, planList -> {
                    priceList = planList;
                    payView.setPlanList(this,priceList);
                });
                requestModel.getPlanList(this);
            } else {
                payView.setPlanList(this,priceList);
            }
            // On the empty-list path this runs before any response, so the loop finds nothing and
            // defaultCurrentPriceBean stays null.
            setDefaultPlanDate();
        }
    }

    private void setDefaultPlanDate() {
        // Every item with is_default 1 is applied in order, so with two defaults the later one
        // becomes both the current and the default plan.
        for (FufeiCommonPlanBean.PlanData item : priceList) {
            if (item != null && item.is_default() == 1) {
                defaultCurrentPriceBean = item;
                currentPriceBean = item;
                setSelectPlanDate();
            }
        }
    }

    private void setSelectPlanDate() {
        if (currentPriceBean != null) {
            // Prices are in cents and a trial price wins over a first-month price: trial 990 shows
            // "9.9"; trial 0 with first-month 1500 shows "15.0".
            if (payMethods && (currentPriceBean.getTrial_price()>0 || currentPriceBean.getFirst_month_price()>0)){
                if (currentPriceBean.getTrial_price()>0){
                    tvSelectedPrice.setText(String.valueOf(currentPriceBean.getTrial_price()/100.0));
                }else {
                    tvSelectedPrice.setText(String.valueOf(currentPriceBean.getFirst_month_price()/100.0));
                }
                tvSelectedType.setVisibility(View.INVISIBLE);
                line.setVisibility(View.INVISIBLE);
                tvSelectedOriginalCost.setVisibility(View.INVISIBLE);
            }else {
                // Integer division drops the cents: price 1999 shows "19" and original price 3000
                // shows "原价30元".
                int originalPrice = currentPriceBean.getOriginal_price() / 100;
                int price = currentPriceBean.getPrice() / 100;
                tvSelectedPrice.setText((price+""));
                tvSelectedType.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tvSelectedOriginalCost.setVisibility(View.VISIBLE);
                tvSelectedType.setText("已选" + currentPriceBean.getName());
                tvSelectedOriginalCost.setText("原价" + originalPrice + "元");
                // setFlags replaces every paint flag with strike-through, which clears
                // anti-aliasing, so the next line turns it back on.
                tvSelectedOriginalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvSelectedOriginalCost.getPaint().setAntiAlias(true);
            }
        }
    }

    @Override
    protected void paySuccess(){
        // Setting isBack lets finish skip the detainment check.
        isBack = true ;
        finish();
    }

    private void initViewListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is in pixels; between 1 and 400 the visibility is left as it was, so the
                // bar and top button keep their last state.
                if (scrollY == 0) {
                    bottomPayContainer.setVisibility(View.GONE);
                    ivBackToTop.setVisibility(View.GONE);
                } else if (scrollY > 400) {
                    bottomPayContainer.setVisibility(View.VISIBLE);
                    ivBackToTop.setVisibility(View.VISIBLE);
                }
            }
        });

        ivBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nestedScrollView.scrollTo(0, 0);
            }
        });


        payView.setPayViewCallback(new FufeiCommonPayView.PayViewCallback() {
            @Override
            public void countdownEnd() {
                // When the countdown ends, prices are reloaded and the default plan applied again.
                getPriceDate();
            }

            @Override
            public void finishActivity() {
                isBack = true ;
                finish();
            }

            @Override
            public void getAgency(String agency) {
                // Hands the agency string to the base class through setMAgency.
                setMAgency(agency);
            }

            @Override
            public void clickItem(FufeiCommonPlanBean.PlanData fufeiCommonPlanBean) {
                currentPriceBean = fufeiCommonPlanBean;
                setSelectPlanDate();
            }

            @Override
            public void defaultItem(FufeiCommonPlanBean.PlanData fufeiCommonPlanBean) {
                currentPriceBean = fufeiCommonPlanBean;
                setSelectPlanDate();
            }

            @Override
            public void clickPayButton(FufeiCommonPlanBean.PlanData fufeiCommonPlanBean) {
                currentPriceBean = fufeiCommonPlanBean;
                // currentPriceBean is assigned before the null check, so a null item also clears
                // the selection.
                if (currentPriceBean == null) return;
                if (UserConfigUtils.isLogin()) {
                    pay(currentPriceBean);
                } else {
                    // After login, onReceiveEvent resumes payment with the stored
                    // currentPriceBean.
                    UserConfigUtils.jumpLoginDialogPage(UserVipActivity.this);
                }
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPriceBean == null) return;
                if (UserConfigUtils.isLogin()) {
                    pay(currentPriceBean);
                } else {
                    UserConfigUtils.jumpLoginDialogPage(UserVipActivity.this);
                }
            }
        });
    }

    /**
     * Runs on the main thread because it may call finish or pay, which touch the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FufeiCommonEventMessage<Object> event) {
        switch (event.getCode()){
            case LOGIN_SUCCESS:
                // A user who is already VIP after logging in passes the isVip check in finish and
                // leaves directly.
                if (UserConfigUtils.isVip()){
                    finish();
                }else {
                    if (currentPriceBean!=null){
                        pay(currentPriceBean);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_user_vip;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if init never ran, so unbind is skipped.
        if (unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void finish() {
        // Closes at once for a VIP, after isBack is set, or when the screen was opened with
        // is_save.
        if (UserConfigUtils.isVip() || isBack || isSave) {
            super.finish();
        } else {
            // The dialog appears when the default plan has a trial or first-month price, or while
            // the index pay time limit is not over; otherwise MainActivity is started and this
            // screen closes.
            if ((defaultCurrentPriceBean!=null && (defaultCurrentPriceBean.getTrial_price()>0 || defaultCurrentPriceBean.getFirst_month_price()>0)) || !FufeiCommonDataUtil.getIndexPayTimeLimitIsOver(this)){
                DetainmentDialog dialog = new DetainmentDialog(this);
                dialog.setOnDialogClickListener(new DetainmentDialog.OnDialogClickListener() {
                    @Override
                    public void onClose(boolean status) {
                        // true sets isBack so the repeated finish call closes; false keeps the
                        // screen open.
                        if (status) {
                            isBack = true;
                            finish();
                        }
                    }
                });
                // Showing a dialog on an activity that is already finishing is skipped.
                if (!isFinishing()) {
                    dialog.show();
                }
            }else {
                StartActivityUtil.startActivity(this, MainActivity.class);
                super.finish();
            }
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //非默认值
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Reapplies the reset when the system font size changes while the screen is open.
        if (configuration.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    public int setPaySuccessDialogType() {
        return 1;
    }

    @Override
    public int setPayTypeCode() {
        return 2;
    }
}
